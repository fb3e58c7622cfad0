/*
 * Turns taps on an on-screen Tamil keyboard into a TSCII search word and passes it to
 * TamilSearchActivity. onCreate picks the layout by orientation, adds the ad banner, sets the text
 * typeface and registers this activity as click listener for every key id in the three arrays.
 * onClick keeps the word as the letters list plus bareConsonant. A consonant key appends a letter,
 * and a following vowel or dot key rewrites that letter through sign or DEAD_FORMS. The field is
 * redrawn from the list after each key, and the help key opens the dialog built in onCreateDialog.
 */
package com.sylanix.apps.tamil.dictionary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyboard screen. The Tamil keys build the word as TSCII text, one character per TSCII byte, in
 * searchText; doSearch opens the results screen with that text in the "Q" extra.
 */
public class TamilKeyboardActivity extends Activity implements View.OnClickListener {

    /**
     * Dialog id passed to showDialog from onClick and matched again in onCreateDialog.
     */
    static final int HELP_DIALOG = 0;

    // The vowel keys, and the TSCII of each vowel standing alone, in the same order.
    private static final int[] VOWEL_KEYS = {R.id.keyA, R.id.keyAA, R.id.keyE, R.id.keyEE, R.id.keyU, R.id.keyUU,
            R.id.keyAe, R.id.keyAee, R.id.keyI, R.id.keyO, R.id.keyOO, R.id.keyOV};
    /**
     * Indexed by a key's position in VOWEL_KEYS. The same index v also picks the sign in
     * SIGN_FORMS, or, for u and uu, sends sign to U_FORMS or UU_FORMS.
     */
    private static final String VOWELS = "«¬þ®¯°±²³´µ¶";
    // A vowel's sign on a consonant, '%' standing for the consonant; u and uu are single characters,
    // taken from U_FORMS and UU_FORMS.
    private static final String[] SIGN_FORMS = {"%", "%¡", "%¢", "%£", null, null, "¦%", "§%", "¨%", "¦%¡", "§%¡", "¦%ª"};

    // The consonant keys, each consonant's TSCII, and its forms with u, with uu and dead, in the same order.
    private static final int[] CONSONANT_KEYS = {R.id.keyKa, R.id.keyNya, R.id.keyCha, R.id.keyZnya, R.id.keyDa,
            R.id.keyNaa, R.id.keyTa, R.id.keyNa, R.id.keyPa, R.id.keyMa, R.id.keyYa, R.id.keyRa, R.id.keyLa,
            R.id.keyVa, R.id.keyZhla, R.id.keyZa, R.id.keyRaa, R.id.keyNna};
    /**
     * Index c here is shared with U_FORMS, UU_FORMS and DEAD_FORMS. Each of them is read with
     * substring(c, c + 1), so all four must keep eighteen characters in this order, or the lookups
     * shift or throw.
     */
    private static final String CONSONANTS = "¸¹º»¼½¾¿ÀÁÂÃÄÅÆÇÈÉ";
    private static final String U_FORMS = "Ì\u0099Í\u009aÎÏÐÑÒÓÔÕÖ×ØÙÚÛ";
    private static final String UU_FORMS = "Ü\u009bÝ\u009cÞßàáâãäåæçèéêë";
    private static final String DEAD_FORMS = "ìíîïðñòóôõö÷øùúûüý";

    /**
     * These keys are handled by id inside onClick rather than by array index; they are listed here
     * so onCreate registers them.
     */
    private static final int[] OTHER_KEYS = {R.id.keyDel, R.id.keyAk, R.id.keySpace, R.id.keyHelp, R.id.keyDot,
            R.id.doSearch};

    private AdView adView;
    /**
     * Shows the joined letters. Its text is also what doSearch sends, so it is rewritten after
     * every edit.
     */
    private TextView searchText;

    // The typed word, a letter an entry, so that delete takes off a whole letter.
    private final List<String> letters = new ArrayList<String>();
    // Index in CONSONANTS of the last letter while it is a consonant just typed, with no sign yet; else -1.
    private int bareConsonant = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every key id in the three arrays must exist in both layouts. findViewById returns null
        // for an absent id, and the listener loop below would then throw.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.tamil_search_layout_landscape);
        } else {
            setContentView(R.layout.tamil_search_layout);
        }

        // Banner of size AdSize.BANNER, added to the adMobBannerTSP container and loaded at once;
        // the same instance is destroyed in onDestroy.
        adView = new AdView(this, AdSize.BANNER, getResources().getString(R.string.adMobPubID));
        LinearLayout layout = findViewById(R.id.adMobBannerTSP);
        layout.addView(adView);
        adView.loadAd(new AdRequest());

        searchText = findViewById(R.id.searchText);
        AssetManager mgr = getAssets();
        // The text holds TSCII characters, not Tamil Unicode, so it is drawn with the typeface
        // loaded from the asset path in fontFaceURL.
        searchText.setTypeface(Typeface.createFromAsset(mgr, this.getResources().getString(R.string.fontFaceURL)));

        for (int[] keys : new int[][] {VOWEL_KEYS, CONSONANT_KEYS, OTHER_KEYS}) {
            for (int key : keys) {
                findViewById(key).setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The query is the TSCII text as shown. Search and help return before the letter logic, so
        // they leave bareConsonant as it was.
        if (id == R.id.doSearch) {
            Intent intent = new Intent(this, TamilSearchActivity.class);
            intent.putExtra("Q", searchText.getText().toString());
            startActivity(intent);
            return;
        }
        if (id == R.id.keyHelp) {
            showDialog(HELP_DIALOG);
            return;
        }
        // A key id is in at most one of the arrays, so at most one of vowel and consonant is
        // non-negative.
        int vowel = indexOf(VOWEL_KEYS, id);
        int consonant = indexOf(CONSONANT_KEYS, id);
        // A consonant starts a new letter even right after another bare consonant, which then
        // stays bare.
        if (consonant >= 0) {
            letters.add(CONSONANTS.substring(consonant, consonant + 1));
        } else if (vowel >= 0 && bareConsonant >= 0) {
            // bareConsonant is non-negative only right after a consonant was appended, so the list
            // is not empty here. Example: ka then aa gives sign(0, 1). That is "%¡" with "¸" put
            // in, and the last entry becomes the two-character letter "¸¡".
            letters.set(letters.size() - 1, sign(bareConsonant, vowel));
        } else if (vowel >= 0) {
            // With no bare consonant to attach to, the vowel is appended in its standalone form.
            letters.add(VOWELS.substring(vowel, vowel + 1));
        } else if (id == R.id.keyDot && bareConsonant >= 0) {
            // Dot after a bare consonant swaps it for its dead form. Dot at any other time leaves
            // the list unchanged.
            letters.set(letters.size() - 1, DEAD_FORMS.substring(bareConsonant, bareConsonant + 1));
        } else if (id == R.id.keyAk) {
            letters.add("·");
        } else if (id == R.id.keySpace) {
            letters.add(" ");
        } else if (id == R.id.keyDel && !letters.isEmpty()) {
            // Delete removes the whole last letter, signed consonant included; on an empty list it
            // does nothing.
            letters.remove(letters.size() - 1);
        }
        // Every key but a consonant sets this to -1. So a vowel typed after a vowel, a signed
        // consonant, a space or a delete is standalone, even when the letter now last is a bare
        // consonant.
        bareConsonant = consonant;
        // The field is rebuilt from the whole list each time rather than edited in place.
        searchText.setText(TextUtils.join("", letters));
    }

    // TSCII of the consonant at index c of CONSONANTS with the sign of the vowel at index v of VOWELS.
    private static String sign(int c, int v) {
        char consonant = CONSONANTS.charAt(c);
        // ட's i and ii are checked first, since SIGN_FORMS would otherwise build a
        // consonant-plus-sign pair for them.
        if (consonant == '¼' && (v == 2 || v == 3)) {
            // ட takes i and ii as single characters.
            return v == 2 ? "Ê" : "Ë";
        } else if (v == 4) {
            // u and uu are answered before SIGN_FORMS is read, because their entries there are
            // null and replace on null would throw.
            return U_FORMS.substring(c, c + 1);
        } else if (v == 5) {
            return UU_FORMS.substring(c, c + 1);
        }
        // Example: c = 0, v = 6 (e) turns "¦%" into "¦¸", with the sign character before the
        // consonant. v = 0 (a) gives the consonant unchanged.
        return SIGN_FORMS[v].replace('%', consonant);
    }

    /**
     * Linear search over the id array. It returns -1 when the id is absent, which onClick reads as
     * "not this kind of key".
     */
    private static int indexOf(int[] keys, int id) {
        for (int i = 0; i < keys.length; i++) {
            if (keys[i] == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * showDialog builds a managed dialog through this method the first time an id is used and
     * reuses it afterwards.
     */
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;

        switch(id) {
        case HELP_DIALOG:
            // The keyboard help image, shown until it is dismissed by back or a touch outside it.
            dialog = new Dialog(this);
            ImageView helpImage = new ImageView(this);
            helpImage.setImageResource(R.drawable.keyboard_help_text);
            dialog.setContentView(helpImage);
            dialog.setCanceledOnTouchOutside(true);
            break;
        default:
            // Any other id goes to Activity's own handling.
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
