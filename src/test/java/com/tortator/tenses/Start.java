/*
 * Runs the whole app inside Robolectric as an interactive terminal session. It launches the app's
 * launcher activity, and for each input line act taps the matching button or presses Back. Then
 * follow brings a hand-kept back stack in line with whatever the current activity started or
 * finished, and print shows the top screen's button labels and the text of any page its WebView
 * loaded. The loop stops at end of input or once no activity is left.
 */
package com.tortator.tenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Starts the app under Robolectric, its host here, and lets a terminal use it: each line of standard
 * input is a button's label to tap, or "back". Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final String ASSETS = "file:///android_asset/";

    private final Application app = RuntimeEnvironment.getApplication();
    /** Activities that are not destroyed; the current one on top. */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    /**
     * JUnitCore runs the class through its Robolectric runner, which supplies the Android
     * environment; the exit code is 0 only if run passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The stack is checked before reading, so no line is read after the last activity closes;
        // readLine returns null at end of input.
        while (!stack.isEmpty() && (line = in.readLine()) != null) {
            act(stack.peek().get(), line);
            follow();
            print();
        }
    }

    /** Presses Back, or taps the button that has the line as its label. */
    private static void act(Activity current, String line) {
        // Matched exactly, so a button labelled back can never be tapped from the terminal.
        if (line.equals("back")) {
            current.onBackPressed();
            return;
        }
        // Labels are compared exactly, case included; with duplicate labels the first button in
        // depth-first order wins.
        for (Button button : find(current.getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals(line)) {
                button.performClick();
                return;
            }
        }
        System.out.println("No button \"" + line + "\" on this screen.");
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, whose class is then loaded by name.
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(activity, intent).setup());
    }

    /** Does what Android does after the current activity started another or finished. */
    private void follow() throws ClassNotFoundException {
        ActivityController<? extends Activity> top = stack.peek();
        // Reading the next started intent consumes it, and only one is taken per step.
        Intent started = shadowOf(app).getNextStartedActivity();
        // For example, a main menu tap starts a tense menu and then finishes: the main menu is
        // popped and destroyed, nothing below is resumed, and the menu is launched on top. A
        // finish with no start instead restarts and resumes the activity beneath.
        if (top.get().isFinishing()) {
            stack.pop();
            top.pause().stop().destroy();
            if (started == null && !stack.isEmpty()) {
                stack.peek().restart().start().resume();
            }
        } else if (started != null) {
            // Started without finishing: the old top is only stopped and stays on the stack for a
            // later Back.
            top.pause().stop();
        }
        if (started != null) {
            launch(started);
        }
    }

    private void print() throws IOException {
        if (stack.isEmpty()) {
            System.out.println("(no activity left)");
            return;
        }
        Activity current = stack.peek().get();
        System.out.println("== " + current.getClass().getSimpleName());
        View root = current.getWindow().getDecorView();
        for (Button button : find(root, Button.class)) {
            System.out.println("[" + button.getText() + "]");
        }
        for (WebView webView : find(root, WebView.class)) {
            String url = shadowOf(webView).getLastLoadedUrl();
            System.out.println(url == null ? "(no page loaded)" : url);
            // Only asset pages can be read; other URLs are printed without text.
            if (url != null && url.startsWith(ASSETS)) {
                try (InputStream page = app.getAssets().open(url.substring(ASSETS.length()))) {
                    String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
                    // Tags are removed and whitespace around each line break collapsed, so
                    // "<p>Hi</p>\n  <p>there</p>" prints as Hi and there on two lines.
                    System.out.println(text.replaceAll("<[^>]*>", "").replaceAll("\\s*\n\\s*", "\n").trim());
                }
            }
        }
        System.out.println();
    }

    /**
     * Depth-first, in child order; a view that matches is added without searching its own
     * children.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
