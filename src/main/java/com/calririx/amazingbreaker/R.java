package com.calririx.amazingbreaker;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}

        public static final int banner_height=0x7f010000;
    }
    public static final class drawable {
        private drawable() {}

        public static final int button_blue=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        private id() {}

        public static final int cancel=0x7f030000;
        public static final int helloworld_gl_surfaceview=0x7f030001;
        public static final int message=0x7f030002;
        public static final int rate=0x7f030003;
        public static final int rateLater=0x7f030004;
        public static final int textField=0x7f030005;
    }
    public static final class layout {
        private layout() {}

        public static final int appirater=0x7f040000;
        public static final int helloworld_demo=0x7f040001;
    }
    public static final class string {
        private string() {}

        public static final int app_name=0x7f050000;
        public static final int app_name_free=0x7f050001;
        public static final int app_title=0x7f050002;
        public static final int days_before_reminding=0x7f050003;
        public static final int days_until_prompt=0x7f050004;
        public static final int launches_until_prompt=0x7f050005;
        public static final int market_url=0x7f050006;
        public static final int rate=0x7f050007;
        public static final int rate_cancel=0x7f050008;
        public static final int rate_later=0x7f050009;
        public static final int rate_message=0x7f05000a;
        public static final int rate_title=0x7f05000b;
        public static final int sig_events_until_prompt=0x7f05000c;
        public static final int test_mode=0x7f05000d;
    }
}
