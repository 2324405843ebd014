package com.huawei.hms.baselegacyapi;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131034308;
        public static final int emui_color_gray_10 = 2131034309;
        public static final int emui_color_gray_7 = 2131034310;

        private color() {
        }
    }

    public static final class id {
        public static final int enable_service_text = 2131232332;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427610;

        private layout() {
        }
    }

    public static final class string {
        public static final int hms_apk_not_installed_hints = 2131755308;
        public static final int hms_bindfaildlg_message = 2131755309;
        public static final int hms_bindfaildlg_title = 2131755310;
        public static final int hms_confirm = 2131755311;
        public static final int hms_is_spoof = 2131755312;
        public static final int hms_spoof_hints = 2131755314;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131820774;

        private style() {
        }
    }
}
