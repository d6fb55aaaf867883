/*
 * Stand-in for the Cocos2d-x engine's host activity (the engine is not part of this project). It keeps
 * the package name and plain paused states for the music and the effects; nothing is played.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	public static boolean playMusicAllowed = true;
	public static boolean isActive = false;
	public static boolean musicPaused = false;
	public static boolean effectsPaused = false;
	public static String packageName;

	public void setPackageName(String packageName) {
		Cocos2dxActivity.packageName = packageName;
	}

	public static void pauseBackgroundMusic() {
		musicPaused = true;
	}

	public static void resumeBackgroundMusic() {
		musicPaused = false;
	}

	public static void pauseAllEffects() {
		effectsPaused = true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isActive = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActive = false;
	}
}
