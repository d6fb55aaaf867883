/*
 * Stand-in for the publisher's wrapper SDK utilities: both end a process through
 * android.os.Process.killProcess.
 */
package com.buongiorno.wrapper.util;

import android.os.Process;

public class Utils {
	public static void kill(int pid) {
		Process.killProcess(pid);
	}

	/**
	 * Ends the app's own process; the status is not passed on.
	 */
	public static void exit(int status) {
		Process.killProcess(Process.myPid());
	}
}
