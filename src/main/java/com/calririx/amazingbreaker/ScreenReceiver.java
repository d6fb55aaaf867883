/*
 * Pauses and resumes the game's audio in response to system broadcasts. Screen-off clears the
 * shared playMusicAllowed flag and pauses music. Unlocking sets the flag again and resumes music
 * only while Cocos2dxActivity.isActive is true. An incoming ring pauses both music and effects.
 */
package com.calririx.amazingbreaker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ScreenReceiver extends BroadcastReceiver {
	public static boolean wasScreenOn = true;

	@Override
	public void onReceive(final Context context, final Intent intent) {
		Log.e("Broadcasts:", "recieve");
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			Cocos2dxActivity.playMusicAllowed = false;

			ApplicationDemo.pauseBackgroundMusic();
		} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
			// music stays paused until the user unlocks the device
		} else if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
			Cocos2dxActivity.playMusicAllowed = true;

			// The flag is re-allowed even when the activity is not active, so music stays paused
			// here but is no longer blocked.
			if (Cocos2dxActivity.isActive)
				ApplicationDemo.resumeBackgroundMusic();
		} else if (intent.getAction().equals(Intent.ACTION_ANSWER)) {
			// nothing to do
		} else if (intent.getAction().equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {

			String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			Log.e("Broadcasts:", "state 1 " + TelephonyManager.EXTRA_STATE_RINGING);

			// The constant is compared first, so a missing state extra gives false instead of a
			// null dereference.
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {

				ApplicationDemo.pauseBackgroundMusic();
				ApplicationDemo.pauseAllEffects();
			}
		}

	}
}
