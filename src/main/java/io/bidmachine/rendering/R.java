package io.bidmachine.rendering;

public final class R {

    private R() {
    }

    public static final class layout {
        public static final int bm_privacy_sheet = 2131558464;

        private layout() {
        }
    }

    public static final class anim {
        public static final int bm_bottom_sheet_slide_in = 2130771982;
        public static final int bm_bottom_sheet_slide_out = 2130771983;

        private anim() {
        }
    }

    public static final class dimen {
        public static final int bm_bottom_sheet_round_radius = 2131165311;

        private dimen() {
        }
    }

    public static final class style {
        public static final int Bm_Animation_BottomSheetDialog = 2132017463;
        public static final int Bm_BottomSheetDialog = 2132017464;

        private style() {
        }
    }

    public static final class drawable {
        public static final int bm_bg_privacy_button = 2131231027;
        public static final int bm_bg_privacy_divider = 2131231028;
        public static final int bm_bg_privacy_sheet = 2131231029;
        public static final int bm_bg_ripple_circle = 2131231030;
        public static final int bm_ic_close = 2131231031;

        private drawable() {
        }
    }

    public static final class id {
        public static final int bmPrivacySheetActionButtonsContainer = 2131361975;
        public static final int bmPrivacySheetClose = 2131361976;
        public static final int bmPrivacySheetSubtitle = 2131361977;
        public static final int bmPrivacySheetTitle = 2131361978;

        private id() {
        }
    }

    public static final class integer {
        public static final int bm_bottom_sheet_slide_duration = 2131427337;

        private integer() {
        }
    }

    public static final class color {
        public static final int bm_privacy_button_bg_color = 2131099738;
        public static final int bm_privacy_button_icon_color = 2131099739;
        public static final int bm_privacy_button_ripple_color = 2131099740;
        public static final int bm_privacy_button_text_color = 2131099741;
        public static final int bm_privacy_icon_ripple_color = 2131099742;
        public static final int bm_privacy_sheet_bg_color = 2131099743;
        public static final int bm_privacy_subtitle_color = 2131099744;
        public static final int bm_privacy_title_color = 2131099745;

        private color() {
        }
    }
}
