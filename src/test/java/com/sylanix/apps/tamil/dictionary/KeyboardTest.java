/*
 * Exercises the Tamil keyboard by clicking its key views and reading searchText, which holds the
 * typed word in TSCII; where a Unicode comparison reads more plainly, the tests convert with
 * tsc2unicode first. openKeyboard and type are shared with SearchTest and AppStart, so the
 * keyboard is reached through the entry screen's continue, as in the app. typeFresh builds a new
 * activity for each call, so every expectation starts from an empty field and no earlier keys can
 * combine with the new ones.
 */
package com.sylanix.apps.tamil.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylanix.apps.tamil.dictionary.util.TSCIIUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    /** The keyboard as the user reaches it: the entry screen's continue. */
    static TamilKeyboardActivity openKeyboard(Tamil2EnglishTxActivity entry) {
        // The click only records the intent, and the keyboard is then built from that intent so it
        // receives whatever extras continue sets.
        entry.findViewById(R.id.continueBtn).performClick();
        Intent next = shadowOf(entry).getNextStartedActivity();
        return Robolectric.buildActivity(TamilKeyboardActivity.class, next).setup().get();
    }

    /** Taps the keys and returns what searchText shows. */
    static String type(TamilKeyboardActivity keyboard, int... keys) {
        for (int key : keys) {
            keyboard.findViewById(key).performClick();
        }
        // Returns the raw TSCII text, not Unicode; callers convert it before comparing it with
        // Tamil letters.
        return ((TextView) keyboard.findViewById(R.id.searchText)).getText().toString();
    }

    private static String typeFresh(int... keys) {
        // Built without an intent, so unlike openKeyboard the activity gets no extras from the
        // entry screen.
        return TSCIIUtil.tsc2unicode(type(Robolectric.buildActivity(TamilKeyboardActivity.class).setup().get(), keys));
    }

    @Test
    public void typedWordIsHandedToTheSearch() {
        TamilKeyboardActivity keyboard = openKeyboard(EntryScreenTest.launch());
        String typed = type(keyboard, R.id.keyA, R.id.keyMa, R.id.keyDot, R.id.keyMa, R.id.keyAA);
        // Compared in TSCII, the form the field holds.
        assertEquals("«õÁ¡", typed);

        keyboard.findViewById(R.id.doSearch).performClick();
        Intent search = shadowOf(keyboard).getNextStartedActivity();
        assertEquals(TamilSearchActivity.class.getName(), search.getComponent().getClassName());
        // The word is handed over under extra "Q" still in TSCII; only decoding it here yields the
        // Unicode word.
        assertEquals("அம்மா", TSCIIUtil.tsc2unicode(search.getStringExtra("Q")));
    }

    @Test
    public void vowelKeysAfterAConsonantGiveItsSign() {
        // After a bare consonant, each vowel key gives that consonant's sign instead of the
        // standalone vowel. The key names do not follow the sounds: keyE gives the short i sign,
        // keyEE the long ii, keyI the ai and keyAe the short e.
        assertEquals("கொ", typeFresh(R.id.keyKa, R.id.keyO));
        assertEquals("பெ", typeFresh(R.id.keyPa, R.id.keyAe));
        assertEquals("கௌ", typeFresh(R.id.keyKa, R.id.keyOV));
        assertEquals("மோ", typeFresh(R.id.keyMa, R.id.keyOO));
        assertEquals("தை", typeFresh(R.id.keyTa, R.id.keyI));
        assertEquals("கு", typeFresh(R.id.keyKa, R.id.keyU));
        assertEquals("மூ", typeFresh(R.id.keyMa, R.id.keyUU));
        assertEquals("டி", typeFresh(R.id.keyDa, R.id.keyE));
        assertEquals("டீ", typeFresh(R.id.keyDa, R.id.keyEE));
        assertEquals("நீ", typeFresh(R.id.keyNa, R.id.keyEE));
    }

    @Test
    public void vowelsStandAloneWhereNoConsonantWaitsForASign() {
        // A vowel at the start, or right after another vowel, stands alone.
        assertEquals("அஇ", typeFresh(R.id.keyA, R.id.keyE));
        // அ gives the consonant its own vowel, so the next vowel stands alone.
        assertEquals("கஇ", typeFresh(R.id.keyKa, R.id.keyA, R.id.keyE));
        // Once the consonant has taken a sign it no longer waits, so the next vowel stands alone.
        assertEquals("கிஉ", typeFresh(R.id.keyKa, R.id.keyE, R.id.keyU));
        // A consonant made dead by Dot takes no sign either.
        assertEquals("க்எ", typeFresh(R.id.keyKa, R.id.keyDot, R.id.keyAe));
        // Aytham and space leave nothing waiting, so keyAee gives the standalone long e.
        assertEquals("ஃ ஏ", typeFresh(R.id.keyAk, R.id.keySpace, R.id.keyAee));
    }

    @Test
    public void dotMakesOnlyABareConsonantDead() {
        // Dot on a bare consonant adds the virama.
        assertEquals("க்", typeFresh(R.id.keyKa, R.id.keyDot));
        assertEquals("ன்", typeFresh(R.id.keyNna, R.id.keyDot));
        // Dot after a signed consonant, or after a vowel, leaves the text unchanged.
        assertEquals("கா", typeFresh(R.id.keyKa, R.id.keyAA, R.id.keyDot));
        assertEquals("அ", typeFresh(R.id.keyA, R.id.keyDot));
    }

    @Test
    public void deleteTakesOffTheLastLetterWhole() {
        // One activity is reused so that each delete acts on what the previous type call left.
        TamilKeyboardActivity keyboard = Robolectric.buildActivity(TamilKeyboardActivity.class).setup().get();
        assertEquals("¦¸¡", type(keyboard, R.id.keyKa, R.id.keyO, R.id.keyPa, R.id.keyAe, R.id.keyDel));
        // Delete on an empty field leaves it empty rather than failing, which the next line checks
        // a second time.
        assertEquals("", type(keyboard, R.id.keyDel));
        assertEquals("", type(keyboard, R.id.keyDel));
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeUsesItsOwnLayout() {
        // The "land" qualifier makes Robolectric pick the landscape layout resources for this test
        // only.
        TamilKeyboardActivity keyboard = Robolectric.buildActivity(TamilKeyboardActivity.class).setup().get();
        // In landscape, searchText stands above doSearch, beside the keys.
        LinearLayout column = (LinearLayout) keyboard.findViewById(R.id.searchText).getParent();
        // The vertical parent shows that the landscape layout was loaded; typing is checked as
        // well, so the keys in that layout are known to be wired.
        assertEquals(LinearLayout.VERTICAL, column.getOrientation());
        assertEquals("À¢", type(keyboard, R.id.keyPa, R.id.keyE));
    }

    @Test
    public void helpShowsTheKeyboardHelpImageUntilDismissed() {
        TamilKeyboardActivity keyboard = Robolectric.buildActivity(TamilKeyboardActivity.class).setup().get();
        keyboard.findViewById(R.id.keyHelp).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        // The image is the first child of the dialog's content view.
        ImageView image = (ImageView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.keyboard_help_text, shadowOf(image.getDrawable()).getCreatedFromResId());
        // cancel acts as the user dismissing the dialog.
        help.cancel();
        assertFalse(help.isShowing());
    }
}
