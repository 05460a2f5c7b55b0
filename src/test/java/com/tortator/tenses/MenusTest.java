/*
 * Checks navigation between screens by driving each activity in Robolectric and reading the intent
 * it started from its shadow, without launching the target. The main menu's first four buttons
 * must open the four tense menus. Each lesson button must open its menu's web activity with the
 * button's own id under "Key", and each menu's banner must hold an AdView as its first child. Back
 * on any screen must finish it and start the screen one level up.
 */
package com.tortator.tenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /**
     * Same order as in LessonsTest, so the ids sent as "Key" here are the ones whose pages
     * LessonsTest checks.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5};

    /** Taps the button in a new activity and returns what it started, checking that it finished. */
    private static Intent tap(Class<? extends Activity> screen, int button) {
        // Each tap uses a freshly set-up activity, and the finishing check means every button
        // tested here, lesson buttons included, must close its screen.
        Activity activity = Robolectric.setupActivity(screen);
        activity.findViewById(button).performClick();
        assertTrue(activity.isFinishing());
        // Null when nothing was started, which makes the caller's getComponent fail.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarts(Class<?> expected, Intent intent) {
        // Compares fully qualified names, so the intent must name an explicit component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void mainMenuButtonsStartTheirMenus() {
        Class<?>[] menus = {Present_tense_MainActivity.class, Past_tense_MainActivity.class,
                Future_tense_MainActivity.class, Conditinol_Tenses_Main.class};
        for (int i = 0; i < menus.length; i++) {
            assertStarts(menus[i], tap(MainActivity.class, BUTTONS[i]));
        }
    }

    /** Each lesson button opens the web activity with its own id as "Key"; the banner holds the ad. */
    private static void assertMenu(Class<? extends Activity> menu, int banner, Class<?> web, int lessons) {
        // Only the first child is checked; the banner view must be a LinearLayout or this
        // assignment throws ClassCastException.
        LinearLayout container = Robolectric.setupActivity(menu).findViewById(banner);
        assertTrue(container.getChildAt(0) instanceof AdView);
        for (int i = 0; i < lessons; i++) {
            Intent intent = tap(menu, BUTTONS[i]);
            assertStarts(web, intent);
            // A missing extra reads as 0 and would not match the button id.
            assertEquals(BUTTONS[i], intent.getIntExtra("Key", 0));
        }
    }

    @Test
    public void lessonButtonsOpenTheirLessons() {
        assertMenu(Present_tense_MainActivity.class, R.id.banner_fb_Main_present, Present_tense_WebActivity.class, 4);
        assertMenu(Past_tense_MainActivity.class, R.id.banner_fb_Main_Past, Past_tense_WebActivity.class, 4);
        assertMenu(Future_tense_MainActivity.class, R.id.banner_fb_Main_future, Future_tense_WebActivity.class, 4);
        assertMenu(Conditinol_Tenses_Main.class, R.id.banner_fb_condition_main, Condictional_WebActivity.class, 5);
    }

    private static void assertBack(Class<? extends Activity> screen, Class<?> expected) {
        Activity activity = Robolectric.setupActivity(screen);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertStarts(expected, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backGoesUpOneScreen() {
        assertBack(Present_tense_WebActivity.class, Present_tense_MainActivity.class);
        assertBack(Past_tense_WebActivity.class, Past_tense_MainActivity.class);
        assertBack(Future_tense_WebActivity.class, Future_tense_MainActivity.class);
        assertBack(Condictional_WebActivity.class, Conditinol_Tenses_Main.class);
        assertBack(Present_tense_MainActivity.class, MainActivity.class);
        assertBack(Past_tense_MainActivity.class, MainActivity.class);
        assertBack(Future_tense_MainActivity.class, MainActivity.class);
        assertBack(Conditinol_Tenses_Main.class, MainActivity.class);
    }
}
