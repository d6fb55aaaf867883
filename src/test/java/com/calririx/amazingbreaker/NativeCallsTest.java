/*
 * Robolectric tests that call ApplicationDemo's static entry points directly, with a freshly
 * launched activity from @Before. Every check on a dialog first idles the main looper, so the work
 * the call posted has run. Process ends are observed through ShadowProcess.wasKilled, and the test
 * JVM keeps running. Static fields such as progress and amazonVersion stay set across calls, so
 * the last test restores amazonVersion in a finally block.
 */
package com.calririx.amazingbreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.Gravity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** The static calls the native game makes, called as it calls them. */
@RunWith(RobolectricTestRunner.class)
public class NativeCallsTest {
    /**
     * Kept so tests can drive lifecycle steps and reach the launched activity.
     */
    ActivityController<ApplicationDemo> controller;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
    }

    /**
     * Robolectric's paused looper mode does not run posted work by itself; this runs everything
     * queued on the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog latestAlert() {
        idle();
        // The most recent AlertDialog shown in this test, or null if there is none.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showDialogShowsTheMessageCentredAndOkClosesIt() {
        ApplicationDemo.ShowDialog("Level cleared");
        AlertDialog dialog = latestAlert();
        TextView text = (TextView) shadowOf(dialog).getView();
        assertEquals("Level cleared", text.getText().toString());
        // Masks off the vertical gravity bits so only the horizontal centring is compared.
        assertEquals(Gravity.CENTER_HORIZONTAL, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        // The dialog's OK button is the neutral button.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void progressDialogShowsOnceAndHides() {
        ApplicationDemo.ShowProgressDialog();
        idle();
        // Kept before the second call, to check that the same dialog is still the one showing.
        Dialog progress = ApplicationDemo.progress;
        ApplicationDemo.ShowProgressDialog();
        idle();
        // A second Show while one is up adds no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(progress.isShowing());
        ApplicationDemo.HideProgressDialog();
        idle();
        assertFalse(progress.isShowing());
        // Hide also clears the static, so the next Show has to create a fresh dialog.
        assertEquals(null, ApplicationDemo.progress);
        // two calls before the first show runs still give one dialog, and Hide closes it
        ApplicationDemo.ShowProgressDialog();
        ApplicationDemo.ShowProgressDialog();
        idle();
        ApplicationDemo.HideProgressDialog();
        idle();
        // Two shown in all: one from the first round and only one from the two back-to-back calls
        // of this round.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void exitRequestNoClosesAndYesEndsTheProcess() {
        ApplicationDemo.ExitRequest();
        AlertDialog dialog = latestAlert();
        // Negative is No: the dialog closes and the process is not ended.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ApplicationDemo.ExitRequest();
        // Positive is Yes, which ends the process.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void openUrlAndFullVersionUrlStartTheLinks() {
        ApplicationDemo.OpenURL("http://store.example/news");
        // OpenURL's intent is read without idling, so it is started directly. OpenFullVersionURL
        // needs the looper run first.
        assertEquals("http://store.example/news", shadowOf(controller.get()).getNextStartedActivity().getDataString());
        ApplicationDemo.OpenFullVersionURL();
        idle();
        assertEquals("http://store.example/g.php?n=666", shadowOf(controller.get()).getNextStartedActivity().getDataString());
    }

    @Test
    public void toBackMovesTheTaskToTheBack() {
        ApplicationDemo.toBack();
        // Robolectric only records the move; no real task changes.
        assertTrue(shadowOf(controller.get()).isTaskMovedToBack());
    }

    @Test
    public void showDialogByIdOkEndsTheProcess() {
        // showDialog(int) goes through the activity's onCreateDialog for this id, and the positive
        // button of the dialog it builds ends the process.
        controller.get().showDialog(1);
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void deviceModelAndVersionAreNeverNull() {
        // With both Build fields null the getters must give empty strings, not null; a model that
        // is set comes back unchanged.
        ShadowBuild.setModel(null);
        ShadowBuild.setVersionRelease(null);
        assertEquals("", ApplicationDemo.getDeviceModel());
        assertEquals("", ApplicationDemo.getVersion());
        ShadowBuild.setModel("Pixel");
        assertEquals("Pixel", ApplicationDemo.getDeviceModel());
    }

    @Test
    public void amazonBuildEndsTheProcessOnStop() {
        // A static flag, reset in finally so that a failing stop cannot leave it set for later
        // tests.
        ApplicationDemo.amazonVersion = true;
        try {
            // Pause comes before stop to keep the normal lifecycle order. Stopping must both
            // finish the activity and end the process.
            controller.pause().stop();
        } finally {
            ApplicationDemo.amazonVersion = false;
        }
        assertTrue(controller.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
