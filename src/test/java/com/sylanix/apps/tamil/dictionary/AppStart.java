/*
 * Drives the whole app the way a user would and prints each screen's view tree. It reuses the
 * launch, keyboard and search helpers from the other tests, so it takes the same steps they check.
 * The site is started first because the search helper waits for a listed result, and the app's
 * lookup reaches the site through the proxy settings that the site's start writes. show walks each
 * activity's content view recursively, printing leaves, lists and views that carry an app id, and
 * adds a Unicode reading after the TSCII text fields.
 */
package com.sylanix.apps.tamil.dictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.sylanix.apps.tamil.dictionary.util.TSCIIUtil;

import dictionarysite.DictionarySite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here (see README): opens the launcher activity with the
 * dictionary site's stand-in up, taps continue, the keys named in -Dkeys, then search, and prints
 * what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Must come before the search, which fails if no results are listed within a minute.
        DictionarySite.start();
        Tamil2EnglishTxActivity entry = EntryScreenTest.launch();
        show("entry screen", entry);
        TamilKeyboardActivity keyboard = KeyboardTest.openKeyboard(entry);
        // -Dkeys takes key names separated by whitespace, and each becomes the id name "key" +
        // name, so "Dot" taps keyDot. A name with no such id gets 0 from getIdentifier, finds no
        // view and ends the run with an exception.
        for (String key : System.getProperty("keys", "A Ma Dot Ma AA").trim().split("\\s+")) {
            keyboard.findViewById(keyboard.getResources().getIdentifier("key" + key, "id", keyboard.getPackageName()))
                    .performClick();
        }
        show("keyboard screen", keyboard);

        show("results screen", SearchTest.search(keyboard));
    }

    /**
     * Nothing clears the latest toast, so a toast shown on an earlier screen is printed again
     * under each later one.
     */
    private static void show(String screen, Activity activity) {
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        show(activity.findViewById(android.R.id.content), "");
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    private static void show(View view, String indent) {
        // App resource ids have 0x7f as their top byte (e.g. 0x7f0a0012 >>> 24 == 0x7f), so only
        // those are named. A view with no id has -1, whose top byte is 0xff, and it gets an empty
        // name instead of a failing lookup.
        String id = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        String what = view.getClass().getSimpleName() + " " + id;
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Only searchText and tamilText hold TSCII, so only they get the decoded Unicode
            // appended.
            what += " \"" + text + "\"" + (view.getId() == R.id.searchText || view.getId() == R.id.tamilText
                    ? " (TSCII, reads " + TSCIIUtil.tsc2unicode(text) + ")" : "");
        } else if (view instanceof ImageView) {
            // Names the drawable resource the image was created from, as Robolectric's shadow
            // recorded it.
            what += " image " + view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
        } else if (view instanceof AdView) {
            what += " (ad banner stand-in)";
        }
        // Layouts without an id are neither printed nor indented, so their children appear at the
        // parent's level. A ListView always prints because its rows follow under it.
        if (!(view instanceof ViewGroup) || view instanceof ListView || !id.isEmpty()) {
            System.out.println(indent + what.trim());
        }
        if (view instanceof ListView) {
            // Each row is built fresh by getView with no recycled view, so all getCount rows print
            // whether or not the list has laid them out as children.
            ListAdapter rows = ((ListView) view).getAdapter();
            for (int i = 0; i < rows.getCount(); i++) {
                show(rows.getView(i, null, (ListView) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
            }
        }
    }
}
