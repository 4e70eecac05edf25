package com.teltetec.jewelslegend;

public final class R {

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};

        public static final int AdsAttrs_adSize = 0;

        public static final int AdsAttrs_adSizes = 1;

        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {2130771971, 2130771972, 2130771973};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int[] RecyclerView = {16842948, 16842993, 2130771974, 2130771975, 2130771976, 2130771977};
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int[] SignInButton = {2130771978, 2130771979, 2130771980};
        public static final int SignInButton_scopeUris = 2;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131099648;
        public static final int common_google_signin_btn_text_dark_default = 2131099649;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099650;
        public static final int common_google_signin_btn_text_dark_focused = 2131099651;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099652;
        public static final int common_google_signin_btn_text_light_default = 2131099653;
        public static final int common_google_signin_btn_text_light_disabled = 2131099654;
        public static final int common_google_signin_btn_text_light_focused = 2131099655;
        public static final int common_google_signin_btn_text_light_pressed = 2131099656;
        public static final int common_plus_signin_btn_text_dark_default = 2131099657;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099658;
        public static final int common_plus_signin_btn_text_dark_focused = 2131099659;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099660;
        public static final int common_plus_signin_btn_text_light_default = 2131099661;
        public static final int common_plus_signin_btn_text_light_disabled = 2131099662;
        public static final int common_plus_signin_btn_text_light_focused = 2131099663;
        public static final int common_plus_signin_btn_text_light_pressed = 2131099664;
        public static final int common_google_signin_btn_text_light = 2131099666;
        public static final int common_google_signin_btn_text_dark = 2131099665;
        public static final int common_plus_signin_btn_text_dark = 2131099667;
        public static final int common_plus_signin_btn_text_light = 2131099668;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837508;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837510;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light_focused = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal = 2130837515;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837516;
        public static final int common_google_signin_btn_text_dark = 2130837517;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837521;
        public static final int common_google_signin_btn_text_light = 2130837522;
        public static final int common_google_signin_btn_text_light_disabled = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_pressed = 2130837526;
        public static final int common_ic_googleplayservices = 2130837527;
        public static final int common_plus_signin_btn_icon_dark = 2130837528;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2130837529;
        public static final int common_plus_signin_btn_icon_dark_focused = 2130837530;
        public static final int common_plus_signin_btn_icon_dark_normal = 2130837531;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2130837532;
        public static final int common_plus_signin_btn_icon_light = 2130837533;
        public static final int common_plus_signin_btn_icon_light_disabled = 2130837534;
        public static final int common_plus_signin_btn_icon_light_focused = 2130837535;
        public static final int common_plus_signin_btn_icon_light_normal = 2130837536;
        public static final int common_plus_signin_btn_icon_light_pressed = 2130837537;
        public static final int common_plus_signin_btn_text_dark = 2130837538;
        public static final int common_plus_signin_btn_text_dark_disabled = 2130837539;
        public static final int common_plus_signin_btn_text_dark_focused = 2130837540;
        public static final int common_plus_signin_btn_text_dark_normal = 2130837541;
        public static final int common_plus_signin_btn_text_dark_pressed = 2130837542;
        public static final int common_plus_signin_btn_text_light = 2130837543;
        public static final int common_plus_signin_btn_text_light_disabled = 2130837544;
        public static final int common_plus_signin_btn_text_light_focused = 2130837545;
        public static final int common_plus_signin_btn_text_light_normal = 2130837546;
        public static final int common_plus_signin_btn_text_light_pressed = 2130837547;
        public static final int ic_plusone_medium_off_client = 2130837550;
        public static final int ic_plusone_small_off_client = 2130837551;
        public static final int ic_plusone_standard_off_client = 2130837552;
        public static final int ic_plusone_tall_off_client = 2130837553;
        public static final int bottom = 2130837505;
        public static final int bg = 2130837504;
        public static final int company_logo = 2130837548;
        public static final int ic_launcher = 2130837549;
    }

    public static final class id {
        public static final int adjust_height = 2131165185;
        public static final int adjust_width = 2131165186;
        public static final int none = 2131165187;
        public static final int icon_only = 2131165188;
        public static final int standard = 2131165189;
        public static final int wide = 2131165190;
        public static final int auto = 2131165191;
        public static final int dark = 2131165192;
        public static final int light = 2131165193;
        public static final int item_touch_helper_previous_elevation = 2131165184;
        public static final int ADLayout = 2131165194;
        public static final int adView = 2131165195;
        public static final int game_gl_surfaceview = 2131165196;
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 2131034113;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131034115;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131034114;
        public static final int activity_horizontal_margin = 2131034112;
        public static final int item_touch_helper_swipe_escape_velocity = 2131034116;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int loading = 2130903041;
        public static final int main = 2130903040;
    }

    public static final class string {
        public static final int decline = 2130968612;
        public static final int accept = 2130968605;
        public static final int create_calendar_message = 2130968610;
        public static final int common_google_play_services_install_text_tablet = 2130968582;
        public static final int common_google_play_services_enable_button = 2130968577;
        public static final int common_google_play_services_network_error_text = 2130968586;
        public static final int store_picture_title = 2130968616;
        public static final int common_google_play_services_enable_title = 2130968579;
        public static final int app_name = 2130968607;
        public static final int common_google_play_services_install_text_phone = 2130968581;
        public static final int common_google_play_services_enable_text = 2130968578;
        public static final int common_google_play_services_unsupported_title = 2130968595;
        public static final int common_signin_button_text = 2130968603;
        public static final int create_calendar_title = 2130968611;
        public static final int common_open_on_phone = 2130968602;
        public static final int auth_google_play_services_client_facebook_display_name = 2130968608;
        public static final int common_google_play_services_unsupported_text = 2130968594;
        public static final int common_google_play_services_wear_update_text = 2130968601;
        public static final int common_google_play_services_api_unavailable_text = 2130968576;
        public static final int store_picture_message = 2130968615;
        public static final int common_google_play_services_notification_ticker = 2130968588;
        public static final int leaderboard_level_top2 = 2130968614;
        public static final int common_signin_button_text_long = 2130968604;
        public static final int common_google_play_services_install_button = 2130968580;
        public static final int common_google_play_services_install_title = 2130968583;
        public static final int common_google_play_services_updating_title = 2130968600;
        public static final int auth_google_play_services_client_google_display_name = 2130968609;
        public static final int common_google_play_services_restricted_profile_text = 2130968589;
        public static final int common_google_play_services_update_button = 2130968596;
        public static final int common_google_play_services_restricted_profile_title = 2130968590;
        public static final int common_google_play_services_invalid_account_title = 2130968585;
        public static final int common_google_play_services_network_error_title = 2130968587;
        public static final int common_google_play_services_update_text = 2130968597;
        public static final int common_google_play_services_sign_in_failed_text = 2130968591;
        public static final int common_google_play_services_invalid_account_text = 2130968584;
        public static final int leaderboard_level_top1 = 2130968613;
        public static final int common_google_play_services_updating_text = 2130968599;
        public static final int common_google_play_services_sign_in_failed_title = 2130968592;
        public static final int app_id = 2130968606;
        public static final int common_google_play_services_unknown_issue = 2130968593;
        public static final int common_google_play_services_update_title = 2130968598;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int dialog_splash = 2131296258;
        public static final int Theme_IAPTheme = 2131296257;
    }

    public static final class attr {
        public static final int colorScheme = 2130771979;
        public static final int imageAspectRatio = 2130771972;
        public static final int layoutManager = 2130771974;
        public static final int spanCount = 2130771975;
        public static final int buttonSize = 2130771978;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int circleCrop = 2130771973;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int reverseLayout = 2130771976;
        public static final int stackFromEnd = 2130771977;
        public static final int scopeUris = 2130771980;
        public static final int adSize = 2130771968;
    }
}
