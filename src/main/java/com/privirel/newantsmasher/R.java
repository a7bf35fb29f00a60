package com.privirel.newantsmasher;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adUnitId = 2130771969;
        public static final int cameraBearing = 2130771971;
        public static final int cameraTargetLat = 2130771972;
        public static final int cameraTargetLng = 2130771973;
        public static final int cameraTilt = 2130771974;
        public static final int cameraZoom = 2130771975;
        public static final int mapType = 2130771970;
        public static final int uiCompass = 2130771976;
        public static final int uiRotateGestures = 2130771977;
        public static final int uiScrollGestures = 2130771978;
        public static final int uiTiltGestures = 2130771979;
        public static final int uiZoomControls = 2130771980;
        public static final int uiZoomGestures = 2130771981;
        public static final int useViewLifecycle = 2130771982;
        public static final int zOrderOnTop = 2130771983;
    }

    public static final class bool {
        public static final int ga_autoActivityTracking = 2131296256;
        public static final int ga_reportUncaughtExceptions = 2131296257;
    }

    public static final class color {
        public static final int black = 2131034124;
        public static final int common_action_bar_splitter = 2131034121;
        public static final int common_signin_btn_dark_text_default = 2131034112;
        public static final int common_signin_btn_dark_text_disabled = 2131034114;
        public static final int common_signin_btn_dark_text_focused = 2131034115;
        public static final int common_signin_btn_dark_text_pressed = 2131034113;
        public static final int common_signin_btn_default_background = 2131034120;
        public static final int common_signin_btn_light_text_default = 2131034116;
        public static final int common_signin_btn_light_text_disabled = 2131034118;
        public static final int common_signin_btn_light_text_focused = 2131034119;
        public static final int common_signin_btn_light_text_pressed = 2131034117;
        public static final int common_signin_btn_text_dark = 2131034125;
        public static final int common_signin_btn_text_light = 2131034126;
        public static final int darkred = 2131034122;
        public static final int white = 2131034123;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131361792;
        public static final int activity_vertical_margin = 2131361793;
    }

    public static final class drawable {
        public static final int about_text = 2130837504;
        public static final int about_text_1 = 2130837505;
        public static final int achievements = 2130837506;
        public static final int ant_smasher = 2130837507;
        public static final int bg = 2130837508;
        public static final int bg_1 = 2130837509;
        public static final int close_1 = 2130837510;
        public static final int close_btn = 2130837511;
        public static final int common_signin_btn_icon_dark = 2130837512;
        public static final int common_signin_btn_icon_disabled_dark = 2130837513;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837514;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837515;
        public static final int common_signin_btn_icon_disabled_light = 2130837516;
        public static final int common_signin_btn_icon_focus_dark = 2130837517;
        public static final int common_signin_btn_icon_focus_light = 2130837518;
        public static final int common_signin_btn_icon_light = 2130837519;
        public static final int common_signin_btn_icon_normal_dark = 2130837520;
        public static final int common_signin_btn_icon_normal_light = 2130837521;
        public static final int common_signin_btn_icon_pressed_dark = 2130837522;
        public static final int common_signin_btn_icon_pressed_light = 2130837523;
        public static final int common_signin_btn_text_dark = 2130837524;
        public static final int common_signin_btn_text_disabled_dark = 2130837525;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837526;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837527;
        public static final int common_signin_btn_text_disabled_light = 2130837528;
        public static final int common_signin_btn_text_focus_dark = 2130837529;
        public static final int common_signin_btn_text_focus_light = 2130837530;
        public static final int common_signin_btn_text_light = 2130837531;
        public static final int common_signin_btn_text_normal_dark = 2130837532;
        public static final int common_signin_btn_text_normal_light = 2130837533;
        public static final int common_signin_btn_text_pressed_dark = 2130837534;
        public static final int common_signin_btn_text_pressed_light = 2130837535;
        public static final int contacturl = 2130837536;
        public static final int exit = 2130837537;
        public static final int game_bottom_bar_bg = 2130837538;
        public static final int game_gas_button = 2130837539;
        public static final int game_pause_bg = 2130837540;
        public static final int game_pause_button = 2130837541;
        public static final int game_paused_cont_button = 2130837542;
        public static final int game_paused_hs_button = 2130837543;
        public static final int game_paused_quit_button = 2130837544;
        public static final int game_spray_button = 2130837545;
        public static final int game_swat_button = 2130837546;
        public static final int game_swatter_tap = 2130837547;
        public static final int ground_bg = 2130837548;
        public static final int help_btn = 2130837549;
        public static final int help_img = 2130837550;
        public static final int high_scores_full_bg = 2130837551;
        public static final int ic_dialog_alert = 2130837552;
        public static final int ic_launcher = 2130837553;
        public static final int ic_plusone_medium_off_client = 2130837554;
        public static final int ic_plusone_small_off_client = 2130837555;
        public static final int ic_plusone_standard_off_client = 2130837556;
        public static final int ic_plusone_tall_off_client = 2130837557;
        public static final int infoicon = 2130837558;
        public static final int leaderboards = 2130837559;
        public static final int leaves_bg = 2130837560;
        public static final int logo_ant_smasher = 2130837561;
        public static final int main_menu_bg = 2130837562;
        public static final int menu_exit = 2130837563;
        public static final int menu_high = 2130837564;
        public static final int menu_play = 2130837565;
        public static final int more_apps = 2130837566;
        public static final int rate_this_app = 2130837567;
        public static final int semi_img = 2130837568;
        public static final int share = 2130837569;
        public static final int sign_out_btn = 2130837570;
        public static final int signin_btn = 2130837571;
        public static final int text_1 = 2130837572;
        public static final int wood_home_bg = 2130837573;
        public static final int x_wrong = 2130837574;
    }

    public static final class id {
        public static final int achvmntsBtn = 2131099675;
        public static final int action_settings = 2131099681;
        public static final int adView = 2131099657;
        public static final int button1 = 2131099678;
        public static final int button2 = 2131099679;
        public static final int canvas = 2131099666;
        public static final int closeSubmenu = 2131099676;
        public static final int contactUrl = 2131099671;
        public static final int exitappBtn = 2131099656;
        public static final int hybrid = 2131099652;
        public static final int imageButton1 = 2131099660;
        public static final int imageButton2 = 2131099661;
        public static final int imageButton4 = 2131099662;
        public static final int imageButton5 = 2131099664;
        public static final int imageButton6 = 2131099663;
        public static final int leaderBrdBtn = 2131099674;
        public static final int linearLayout1 = 2131099658;
        public static final int linearLayout2 = 2131099659;
        public static final int linearLayout3 = 2131099667;
        public static final int listView1 = 2131099669;
        public static final int moreAppUrl = 2131099672;
        public static final int none = 2131099648;
        public static final int normal = 2131099649;
        public static final int popup_element = 2131099670;
        public static final int popup_element2 = 2131099668;
        public static final int popup_element3 = 2131099673;
        public static final int popup_element4 = 2131099653;
        public static final int rateAppBtn = 2131099654;
        public static final int relativeLayout1 = 2131099665;
        public static final int satellite = 2131099650;
        public static final int shareAppBtn = 2131099655;
        public static final int terrain = 2131099651;
        public static final int timePicker1 = 2131099677;
        public static final int webview = 2131099680;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131230720;
    }

    public static final class layout {
        public static final int backbuttonalert = 2130903040;
        public static final int game_home = 2130903041;
        public static final int gameplay = 2130903042;
        public static final int helppopup = 2130903043;
        public static final int highscore = 2130903044;
        public static final int list_item = 2130903045;
        public static final int popup = 2130903046;
        public static final int submenu = 2130903047;
        public static final int time = 2130903048;
        public static final int twitter = 2130903049;
    }

    public static final class menu {
        public static final int main = 2131492864;
    }

    public static final class raw {
        public static final int button = 2130968576;
    }

    public static final class string {
        public static final int Top_1000 = 2131165216;
        public static final int Top_10000 = 2131165218;
        public static final int Top_15000 = 2131165219;
        public static final int Top_30000 = 2131165220;
        public static final int Top_5000 = 2131165217;
        public static final int about = 2131165235;
        public static final int achievements_not_available = 2131165236;
        public static final int action_settings = 2131165223;
        public static final int app_id = 2131165215;
        public static final int app_name = 2131165222;
        public static final int auth_client_needs_enabling_title = 2131165205;
        public static final int auth_client_needs_installation_title = 2131165206;
        public static final int auth_client_needs_update_title = 2131165207;
        public static final int auth_client_play_services_err_notification_msg = 2131165208;
        public static final int auth_client_requested_by_msg = 2131165209;
        public static final int auth_client_using_bad_version_title = 2131165204;
        public static final int common_google_play_services_enable_button = 2131165190;
        public static final int common_google_play_services_enable_text = 2131165189;
        public static final int common_google_play_services_enable_title = 2131165188;
        public static final int common_google_play_services_install_button = 2131165187;
        public static final int common_google_play_services_install_text_phone = 2131165185;
        public static final int common_google_play_services_install_text_tablet = 2131165186;
        public static final int common_google_play_services_install_title = 2131165184;
        public static final int common_google_play_services_invalid_account_text = 2131165196;
        public static final int common_google_play_services_invalid_account_title = 2131165195;
        public static final int common_google_play_services_network_error_text = 2131165194;
        public static final int common_google_play_services_network_error_title = 2131165193;
        public static final int common_google_play_services_unknown_issue = 2131165197;
        public static final int common_google_play_services_unsupported_date_text = 2131165200;
        public static final int common_google_play_services_unsupported_text = 2131165199;
        public static final int common_google_play_services_unsupported_title = 2131165198;
        public static final int common_google_play_services_update_button = 2131165201;
        public static final int common_google_play_services_update_text = 2131165192;
        public static final int common_google_play_services_update_title = 2131165191;
        public static final int common_signin_button_text = 2131165202;
        public static final int common_signin_button_text_long = 2131165203;
        public static final int ga_trackingId = 2131165214;
        public static final int gamehelper_app_misconfigured = 2131165211;
        public static final int gamehelper_license_failed = 2131165212;
        public static final int gamehelper_sign_in_failed = 2131165210;
        public static final int gamehelper_unknown_error = 2131165213;
        public static final int hello_world = 2131165224;
        public static final int leaderboard = 2131165221;
        public static final int leaderboards_not_available = 2131165234;
        public static final int sign_in_to_upload_this_score = 2131165231;
        public static final int sign_in_why = 2131165225;
        public static final int sign_out = 2131165229;
        public static final int signed_out_greeting = 2131165232;
        public static final int signing_in = 2131165226;
        public static final int signing_out = 2131165227;
        public static final int title_activity_main = 2131165233;
        public static final int you_are_signed_in = 2131165228;
        public static final int you_win = 2131165230;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131427328;
        public static final int AppTheme = 2131427329;
        public static final int NoActionBar = 2131427330;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adUnitId = 1;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
        public static final int[] AdsAttrs = {2130771968, 2130771969};
        public static final int[] MapAttrs = {2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983};
    }
}
