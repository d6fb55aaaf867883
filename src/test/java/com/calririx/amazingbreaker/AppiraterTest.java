/*
 * Robolectric tests of the rating prompt. Each test turns the prompt on, launches ApplicationDemo
 * some number of times to build up the launch count, then reports significant events and inspects
 * the latest shown dialog. event() idles the main looper after the call, so work the call posted
 * has run before the dialog is read. The counts live in Appirater's SharedPreferences, which
 * Robolectric gives each test fresh, while the static flag is reset in @After so it does not stay
 * set for later tests.
 */
package com.calririx.amazingbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppiraterTest {
    Activity activity;

    @Before
    public void enable() {
        ApplicationDemo.appiraterEnabled = true;
    }

    @After
    public void disable() {
        ApplicationDemo.appiraterEnabled = false;
    }

    /**
     * Each pass builds and fully sets up a new ApplicationDemo, and only the last one is kept in
     * activity, which the Rate test reads for the started intent. What adds up across passes is
     * the launch count the prompt relies on.
     */
    void launch(int times) {
        for (int i = 0; i < times; i++) {
            activity = Robolectric.buildActivity(ApplicationDemo.class).setup().get();
        }
    }

    static Dialog event() {
        ApplicationDemo.AppiraterSignificantEvent();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when no dialog has been shown in this test; otherwise the most recent one, which
        // may be older than this call, so later tests compare shown counts rather than identity.
        return ShadowDialog.getLatestDialog();
    }

    /** Launches five times (launches_until_prompt), then a significant event brings the prompt. */
    Dialog prompt() {
        launch(5);
        Dialog dialog = event();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void promptComesOnlyOnceTheLaunchesAreReached() {
        // Four launches are one short of launches_until_prompt, so this event shows nothing. The
        // fifth launch itself shows no prompt either, and only the next event brings it.
        launch(4);
        assertNull(event());
        launch(1);
        assertNull(ShadowDialog.getLatestDialog());
        Dialog dialog = event();
        assertEquals("If you enjoy playing Amazing Breaker, would you mind taking a moment to rate it? Thanks for your support!",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }

    @Test
    public void promptComesOnlyOnceTheEventsAreReached() {
        // One launch, then nine events that stay below the event threshold; the tenth event
        // reaches it and the prompt shows.
        launch(1);
        for (int i = 1; i < 10; i++) {
            assertNull(event());
        }
        assertTrue(event().isShowing());
    }

    @Test
    public void rateOpensTheStorePageAndNeverAsksAgain() {
        // Rate starts a view intent on the last launched activity and ends the prompt, so the
        // extra event leaves the shown count at one.
        prompt().findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://store.example/details?id=com.calririx.amazingbreaker", intent.getDataString());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        event();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void laterKeepsThePromptAway() {
        // Later records a reminder time, and an event right after it brings no second dialog.
        prompt().findViewById(R.id.rateLater).performClick();
        event();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noKeepsThePromptAway() {
        // No behaves like Later here: the next event brings no new dialog.
        prompt().findViewById(R.id.cancel).performClick();
        event();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
