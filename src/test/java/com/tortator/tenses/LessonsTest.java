/*
 * Checks, under Robolectric, that each lesson web activity loads the asset page matching the
 * button id it is given. For every expected page, assertLessons builds the activity with that
 * button's id under "Key", reads the URL its WebView last loaded, and opens that path from the
 * app's assets to prove the page exists and is not empty. A final run with no "Key" must load
 * nothing.
 */
package com.tortator.tenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    /**
     * Pages pair with ids by index, so page i is expected for BUTTONS[i]; the conditional list is
     * the only one that uses all five.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};
    private static final String ASSETS = "file:///android_asset/";

    /**
     * setup() takes the activity through create, start and resume, so the URL read here is
     * whatever it loaded while starting; null means no load happened.
     */
    private static String loadedUrl(Class<? extends Activity> web, Intent intent) {
        Activity activity = Robolectric.buildActivity(web, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The i-th page is loaded for the i-th button, and opens from the assets; no "Key" loads nothing. */
    private static void assertLessons(Class<? extends Activity> web, String... pages) throws IOException {
        for (int i = 0; i < pages.length; i++) {
            Intent intent = new Intent().putExtra("Key", BUTTONS[i]);
            String url = loadedUrl(web, intent);
            assertEquals(ASSETS + "tenses/" + pages[i], url);
            try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length()))) {
                // read returns -1 only at end of stream, so a zero-byte page fails here.
                assertTrue(page.read() >= 0);
            }
        }
        assertNull(loadedUrl(web, new Intent()));
    }

    @Test
    public void presentLessons() throws IOException {
        assertLessons(Present_tense_WebActivity.class, "present/present_simple1.html",
                "present/present_continuous2.html", "present/present_perfect3.html",
                "present/present_perfect_continuous4.html");
    }

    @Test
    public void pastLessons() throws IOException {
        assertLessons(Past_tense_WebActivity.class, "past/past_simple1.html", "past/past_continuous2.html",
                "past/past_perfect3.html", "past/past_perfect_continuous4.html");
    }

    @Test
    public void futureLessons() throws IOException {
        assertLessons(Future_tense_WebActivity.class, "future/future_simple1.html",
                "future/future_continuous2.html", "future/future_perfect3.html",
                "future/future_perfect_continuous4.html");
    }

    @Test
    public void conditionalLessons() throws IOException {
        assertLessons(Condictional_WebActivity.class, "condictinol/conditional_tenses_in_english1.html",
                "condictinol/type_1_conditional2.html", "condictinol/type_2_conditional3.html",
                "condictinol/type_3_conditional4.html", "condictinol/mixed_conditional5.html");
    }
}
