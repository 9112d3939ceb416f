package com.facebook.ads;

public final class R {
    public static final class attr {
        public static final int adSize = 2130772005;
        public static final int adSizes = 2130772006;
        public static final int adUnitId = 2130772007;
        public static final int buttonSize = 2130772197;
        public static final int circleCrop = 2130772160;
        public static final int colorScheme = 2130772198;
        public static final int imageAspectRatio = 2130772159;
        public static final int imageAspectRatioAdjust = 2130772158;
        public static final int layoutManager = 2130772171;
        public static final int reverseLayout = 2130772173;
        public static final int scopeUris = 2130772199;
        public static final int spanCount = 2130772172;
        public static final int stackFromEnd = 2130772174;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131492979;
        public static final int common_google_signin_btn_text_dark_default = 2131492908;
        public static final int common_google_signin_btn_text_dark_disabled = 2131492909;
        public static final int common_google_signin_btn_text_dark_focused = 2131492910;
        public static final int common_google_signin_btn_text_dark_pressed = 2131492911;
        public static final int common_google_signin_btn_text_light = 2131492980;
        public static final int common_google_signin_btn_text_light_default = 2131492912;
        public static final int common_google_signin_btn_text_light_disabled = 2131492913;
        public static final int common_google_signin_btn_text_light_focused = 2131492914;
        public static final int common_google_signin_btn_text_light_pressed = 2131492915;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230944;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230945;
        public static final int item_touch_helper_swipe_escape_velocity = 2131230946;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837645;
        public static final int common_google_signin_btn_icon_dark = 2130837646;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837647;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837648;
        public static final int common_google_signin_btn_icon_light = 2130837651;
        public static final int common_google_signin_btn_icon_light_focused = 2130837652;
        public static final int common_google_signin_btn_icon_light_normal = 2130837653;
        public static final int common_google_signin_btn_text_dark = 2130837655;
        public static final int common_google_signin_btn_text_dark_focused = 2130837656;
        public static final int common_google_signin_btn_text_dark_normal = 2130837657;
        public static final int common_google_signin_btn_text_light = 2130837660;
        public static final int common_google_signin_btn_text_light_focused = 2130837661;
        public static final int common_google_signin_btn_text_light_normal = 2130837662;
    }

    public static final class id {
        public static final int ad_container = 2131624075;
        public static final int adjust_height = 2131623975;
        public static final int adjust_width = 2131623976;
        public static final int auto = 2131623985;
        public static final int button = 2131623994;
        public static final int center = 2131623996;
        public static final int dark = 2131623986;
        public static final int icon_only = 2131623982;
        public static final int item_touch_helper_previous_elevation = 2131623941;
        public static final int light = 2131623987;
        public static final int none = 2131623960;
        public static final int normal = 2131623956;
        public static final int radio = 2131624030;
        public static final int standard = 2131623983;
        public static final int text = 2131624151;
        public static final int text2 = 2131624149;
        public static final int wide = 2131623984;
        public static final int wrap_content = 2131623971;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131361799;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131165226;
        public static final int common_google_play_services_enable_text = 2131165227;
        public static final int common_google_play_services_enable_title = 2131165228;
        public static final int common_google_play_services_install_button = 2131165229;
        public static final int common_google_play_services_install_text = 2131165230;
        public static final int common_google_play_services_install_title = 2131165231;
        public static final int common_google_play_services_notification_ticker = 2131165232;
        public static final int common_google_play_services_unknown_issue = 2131165233;
        public static final int common_google_play_services_unsupported_text = 2131165234;
        public static final int common_google_play_services_update_button = 2131165235;
        public static final int common_google_play_services_update_text = 2131165236;
        public static final int common_google_play_services_update_title = 2131165237;
        public static final int common_google_play_services_updating_text = 2131165238;
        public static final int common_google_play_services_wear_update_text = 2131165239;
        public static final int common_open_on_phone = 2131165240;
        public static final int common_signin_button_text = 2131165241;
        public static final int common_signin_button_text_long = 2131165242;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131296547;
    }

    public static final class styleable {
        public static final int[] AdsAttrs;
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        static {
            AdsAttrs = new int[]{R.attr.adSize, R.attr.adSizes, R.attr.adUnitId};
            LoadingImageView = new int[]{R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
            RecyclerView = new int[]{16842948, 16842993, R.attr.layoutManager, R.attr.spanCount, R.attr.reverseLayout, R.attr.stackFromEnd};
            SignInButton = new int[]{R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        }
    }
}
