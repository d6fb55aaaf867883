/*
 * Robolectric tests of the broadcasts a launched ApplicationDemo reacts to: screen off, unlock and
 * phone state changes. send() broadcasts through the application and idles the main looper, which
 * delivers the broadcast to registered receivers before the checks. Results are read from the
 * public static music and effects flags on Cocos2dxActivity. Each test sets the flags it depends
 * on first, so earlier state cannot decide the outcome.
 */
package com.calririx.amazingbreaker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreenReceiverTest {
    static void send(String action, String phoneState) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action).putExtra(TelephonyManager.EXTRA_STATE, phoneState));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void screenOffStopsTheMusicUntilTheUserUnlocks() {
        Robolectric.buildActivity(ApplicationDemo.class).setup();
        Cocos2dxActivity.musicPaused = false;
        send(Intent.ACTION_SCREEN_OFF, null);
        assertFalse(Cocos2dxActivity.playMusicAllowed);
        assertTrue(Cocos2dxActivity.musicPaused);
        // While the activity is still resumed, unlocking both allows music and resumes it.
        send(Intent.ACTION_USER_PRESENT, null);
        assertTrue(Cocos2dxActivity.playMusicAllowed);
        assertFalse(Cocos2dxActivity.musicPaused);
    }

    @Test
    public void unlockingInTheBackgroundAndPhoneStates() {
        ActivityController<ApplicationDemo> controller = Robolectric.buildActivity(ApplicationDemo.class).setup();
        Cocos2dxActivity.musicPaused = false;
        Cocos2dxActivity.effectsPaused = false;
        // Off-hook leaves the sound untouched; only ringing pauses both the music and the effects.
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_OFFHOOK);
        assertFalse(Cocos2dxActivity.musicPaused || Cocos2dxActivity.effectsPaused);
        send(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(Cocos2dxActivity.musicPaused && Cocos2dxActivity.effectsPaused);

        // With the activity paused, unlocking allows music again but leaves the music paused,
        // unlike the resumed case in the first test.
        controller.pause();
        // Cleared first, so the next assertion shows that the unlock set it.
        Cocos2dxActivity.playMusicAllowed = false;
        send(Intent.ACTION_USER_PRESENT, null);
        assertTrue(Cocos2dxActivity.playMusicAllowed);
        assertTrue(Cocos2dxActivity.musicPaused);
    }
}
