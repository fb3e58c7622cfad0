/*
 * Checks the entry screen and holds the launch helper that the keyboard and search tests and
 * AppStart begin from. launch resolves the activity through the package manager's launch intent,
 * so a manifest naming another launcher fails the assertion before any activity is built.
 */
package com.sylanix.apps.tamil.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EntryScreenTest {

    /** The entry screen as the user opens it: the app's launcher activity, as the manifest names it. */
    static Tamil2EnglishTxActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.sylanix.apps.tamil.dictionary");
        assertEquals(Tamil2EnglishTxActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the layout is attached and
        // its views can be clicked.
        return Robolectric.buildActivity(Tamil2EnglishTxActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherShowsTheAdBannerAndContinueOpensTheKeyboard() {
        Tamil2EnglishTxActivity entry = launch();
        LinearLayout banner = (LinearLayout) entry.findViewById(R.id.adMobBannerMain);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        entry.findViewById(R.id.continueBtn).performClick();
        // Robolectric records started activities instead of running them, so the test reads the
        // intent that continue sent.
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(TamilKeyboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
