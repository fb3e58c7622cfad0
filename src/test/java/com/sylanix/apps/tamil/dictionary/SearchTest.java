/*
 * Tests the search screen end to end against the dictionary site, which is started before each
 * test, and holds the search helper that AppStart uses. search clicks doSearch, builds the results
 * activity from the recorded intent, then runs the main looper until the list gets an adapter,
 * because the lookup's result arrives as a message posted to the activity's handler. The tests
 * then read the rows, the progress dialog and the latest toast to check a found word, no match, an
 * unreachable site and a screen left during the lookup.
 */
package com.sylanix.apps.tamil.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.sylanix.apps.tamil.dictionary.util.UnicodeUtil;

import dictionarysite.DictionarySite;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * A fresh server for each test; starting it also writes its port into the JVM's proxy
     * settings, which the app's request uses.
     */
    private HttpServer site;

    @Before
    public void startSite() throws Exception {
        site = DictionarySite.start();
    }

    @After
    public void stopSite() {
        site.stop(0);
    }

    /** Searches for the typed word, as doSearch starts it, and waits until the results are listed. */
    static TamilSearchActivity search(TamilKeyboardActivity keyboard) {
        keyboard.findViewById(R.id.doSearch).performClick();
        Intent intent = shadowOf(keyboard).getNextStartedActivity();
        TamilSearchActivity results = Robolectric.buildActivity(TamilSearchActivity.class, intent).setup().get();
        ListView list = (ListView) results.findViewById(R.id.listViewAV);
        // Gives up after a minute of wall time. Each idle runs the tasks posted so far, so the
        // loop ends once the lookup's result has set an adapter, and spins while the lookup is
        // still running.
        long deadline = System.currentTimeMillis() + 60000;
        while (list.getAdapter() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no results within a minute", list.getAdapter());
        return results;
    }

    @Test
    public void typedWordListsEveryEntryThatBeginsWithIt() {
        TamilKeyboardActivity keyboard = KeyboardTest.openKeyboard(EntryScreenTest.launch());
        KeyboardTest.type(keyboard, R.id.keyA, R.id.keyMa, R.id.keyDot, R.id.keyMa, R.id.keyAA);
        TamilSearchActivity results = search(keyboard);

        // The latest dialog must be the progress dialog the search showed, and by the time results
        // are listed it must be dismissed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog);
        assertFalse(progress.isShowing());
        ListView list = (ListView) results.findViewById(R.id.listViewAV);
        ListAdapter rows = list.getAdapter();
        // The site lists every entry that begins with the word, so two entries come back, in the
        // word list's order.
        assertEquals(2, rows.getCount());
        String[][] expected = {{"அம்மா", "mother"}, {"அம்மாள்", "lady, mother"}};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getView(i, null, list);
            TextView tamil = (TextView) row.findViewById(R.id.tamilText);
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.englishText)).getText().toString());
            // Rows show TSCII, so the expected Unicode is encoded before comparing, and the Tamil
            // cell must use the very typeface object the activity holds.
            assertEquals(UnicodeUtil.unicode2tsc(expected[i][0]), tamil.getText().toString());
            assertSame(results.typeface, tamil.getTypeface());
        }
        // A search that finds entries shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wordWithNoEntryShowsNoResults() {
        TamilKeyboardActivity keyboard = KeyboardTest.openKeyboard(EntryScreenTest.launch());
        KeyboardTest.type(keyboard, R.id.keyKa, R.id.keyKa);
        TamilSearchActivity results = search(keyboard);
        // An empty adapter, not a missing one, so search returned, and the toast explains the
        // empty list.
        assertEquals(0, ((ListView) results.findViewById(R.id.listViewAV)).getAdapter().getCount());
        assertEquals("No results found, please check spelling or try different tamil word...",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreachableSiteAsksToCheckTheConnection() {
        // The proxy settings still name the stopped server's port, so the lookup's connection
        // fails.
        site.stop(0);
        TamilKeyboardActivity keyboard = KeyboardTest.openKeyboard(EntryScreenTest.launch());
        KeyboardTest.type(keyboard, R.id.keyA, R.id.keyMa, R.id.keyDot, R.id.keyMa, R.id.keyAA);
        TamilSearchActivity results = search(keyboard);
        assertEquals(0, ((ListView) results.findViewById(R.id.listViewAV)).getAdapter().getCount());
        assertEquals("Please check your internet connection...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingBeforeTheLookupEndsShowsNothingOnTheLeftScreen() throws Exception {
        site.stop(0);
        // Accepts a connection but never answers, which holds the lookup open; a backlog of 1 on
        // loopback is enough for its single connection.
        ServerSocket slowSite = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Points the app's HTTP proxy at this socket instead of the port the site's start set.
        System.setProperty("http.proxyPort", String.valueOf(slowSite.getLocalPort()));
        TamilKeyboardActivity keyboard = KeyboardTest.openKeyboard(EntryScreenTest.launch());
        KeyboardTest.type(keyboard, R.id.keyA);
        keyboard.findViewById(R.id.doSearch).performClick();
        ActivityController<TamilSearchActivity> results = Robolectric.buildActivity(
                TamilSearchActivity.class, shadowOf(keyboard).getNextStartedActivity()).setup();
        // Waits until the lookup connects, so the screen is torn down while its request is in
        // flight.
        Socket lookup = slowSite.accept();
        results.pause().stop().destroy();
        // Closing the connection makes the lookup end only after the activity is destroyed.
        lookup.close();
        slowSite.close();
        // Polls until the lookup's message (what 0) is queued on the handler, so the idle below
        // surely delivers it rather than running before it arrives.
        while (!results.get().handler.hasMessages(0)) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The destroyed screen must neither set an adapter nor show a toast.
        assertNull(((ListView) results.get().findViewById(R.id.listViewAV)).getAdapter());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
