/*
 * Stand-in for the generated R of the publisher's library: only the attr constants ApplicationDemo's
 * switch uses, each distinct.
 */
package com.buongiorno.newton;

public final class R {
	public static final class attr {
		public static final int colorSwitchThumbNormal = 0x7f0a0001;
		public static final int commitIcon = 0x7f0a0002;
		public static final int contentInsetEnd = 0x7f0a0003;
		public static final int contentInsetEndWithActions = 0x7f0a0004;
		public static final int contentInsetLeft = 0x7f0a0005;
		public static final int contentInsetRight = 0x7f0a0006;
	}
}
