package com.cyvatro.sdk;

public final class R {
    public static final class array {
    }

    public static final class attr {
        public static final int adSize = 2130772001;
        public static final int adSizes = 2130772002;
        public static final int adUnitId = 2130772003;
        public static final int buttonSize = 2130772261;
        public static final int circleCrop = 2130772203;
        public static final int code = 2130772133;
        public static final int colorScheme = 2130772262;
        public static final int font = 2130772195;
        public static final int fontProviderAuthority = 2130772188;
        public static final int fontProviderCerts = 2130772191;
        public static final int fontProviderFetchStrategy = 2130772192;
        public static final int fontProviderFetchTimeout = 2130772193;
        public static final int fontProviderPackage = 2130772189;
        public static final int fontProviderQuery = 2130772190;
        public static final int fontStyle = 2130772194;
        public static final int fontWeight = 2130772196;
        public static final int hide_after = 2130772136;
        public static final int hide_close_button = 2130772138;
        public static final int imageAspectRatio = 2130772202;
        public static final int imageAspectRatioAdjust = 2130772201;
        public static final int scopeUris = 2130772263;
        public static final int show_after = 2130772135;
        public static final int show_again_after = 2130772137;
        public static final int size = 2130772134;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131492864;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131624042;
        public static final int common_google_signin_btn_text_dark_default = 2131623959;
        public static final int common_google_signin_btn_text_dark_disabled = 2131623960;
        public static final int common_google_signin_btn_text_dark_focused = 2131623961;
        public static final int common_google_signin_btn_text_dark_pressed = 2131623962;
        public static final int common_google_signin_btn_text_light = 2131624043;
        public static final int common_google_signin_btn_text_light_default = 2131623963;
        public static final int common_google_signin_btn_text_light_disabled = 2131623964;
        public static final int common_google_signin_btn_text_light_focused = 2131623965;
        public static final int common_google_signin_btn_text_light_pressed = 2131623966;
        public static final int common_google_signin_btn_tint = 2131624044;
        public static final int notification_action_color_filter = 2131623936;
        public static final int notification_icon_bg_color = 2131624000;
        public static final int notification_material_background_media_default_color = 2131624001;
        public static final int primary_text_default_material_dark = 2131624006;
        public static final int ripple_material_light = 2131624011;
        public static final int secondary_text_default_material_dark = 2131624012;
        public static final int secondary_text_default_material_light = 2131624013;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131361882;
        public static final int compat_button_inset_vertical_material = 2131361883;
        public static final int compat_button_padding_horizontal_material = 2131361884;
        public static final int compat_button_padding_vertical_material = 2131361885;
        public static final int compat_control_corner_material = 2131361886;
        public static final int notification_action_icon_size = 2131361932;
        public static final int notification_action_text_size = 2131361933;
        public static final int notification_big_circle_margin = 2131361934;
        public static final int notification_content_margin_start = 2131361818;
        public static final int notification_large_icon_height = 2131361935;
        public static final int notification_large_icon_width = 2131361936;
        public static final int notification_main_column_padding_top = 2131361819;
        public static final int notification_media_narrow_margin = 2131361820;
        public static final int notification_right_icon_size = 2131361937;
        public static final int notification_right_side_padding_top = 2131361816;
        public static final int notification_small_icon_background_padding = 2131361938;
        public static final int notification_small_icon_size_as_large = 2131361939;
        public static final int notification_subtext_size = 2131361940;
        public static final int notification_top_pad = 2131361941;
        public static final int notification_top_pad_large_text = 2131361942;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837592;
        public static final int common_google_signin_btn_icon_dark = 2130837593;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837594;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837595;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2130837596;
        public static final int common_google_signin_btn_icon_disabled = 2130837597;
        public static final int common_google_signin_btn_icon_light = 2130837598;
        public static final int common_google_signin_btn_icon_light_focused = 2130837599;
        public static final int common_google_signin_btn_icon_light_normal = 2130837600;
        public static final int common_google_signin_btn_icon_light_normal_background = 2130837601;
        public static final int common_google_signin_btn_text_dark = 2130837602;
        public static final int common_google_signin_btn_text_dark_focused = 2130837603;
        public static final int common_google_signin_btn_text_dark_normal = 2130837604;
        public static final int common_google_signin_btn_text_dark_normal_background = 2130837605;
        public static final int common_google_signin_btn_text_disabled = 2130837606;
        public static final int common_google_signin_btn_text_light = 2130837607;
        public static final int common_google_signin_btn_text_light_focused = 2130837608;
        public static final int common_google_signin_btn_text_light_normal = 2130837609;
        public static final int common_google_signin_btn_text_light_normal_background = 2130837610;
        public static final int googleg_disabled_color_18 = 2130837623;
        public static final int googleg_standard_color_18 = 2130837624;
        public static final int notification_action_background = 2130837651;
        public static final int notification_bg = 2130837652;
        public static final int notification_bg_low = 2130837653;
        public static final int notification_bg_low_normal = 2130837654;
        public static final int notification_bg_low_pressed = 2130837655;
        public static final int notification_bg_normal = 2130837656;
        public static final int notification_bg_normal_pressed = 2130837657;
        public static final int notification_icon_background = 2130837658;
        public static final int notification_template_icon_bg = 2130837679;
        public static final int notification_template_icon_low_bg = 2130837680;
        public static final int notification_tile_bg = 2130837659;
        public static final int notify_panel_notification_icon_bg = 2130837660;
    }

    public static final class id {
        public static final int LARGE = 2131689514;
        public static final int SMALL = 2131689515;
        public static final int WIDE = 2131689516;
        public static final int action0 = 2131689737;
        public static final int action_container = 2131689734;
        public static final int action_divider = 2131689741;
        public static final int action_image = 2131689735;
        public static final int action_text = 2131689736;
        public static final int actions = 2131689750;
        public static final int adjust_height = 2131689542;
        public static final int adjust_width = 2131689543;
        public static final int async = 2131689536;
        public static final int auto = 2131689517;
        public static final int blocking = 2131689537;
        public static final int cancel_action = 2131689738;
        public static final int center = 2131689519;
        public static final int chronometer = 2131689746;
        public static final int dark = 2131689556;
        public static final int end_padder = 2131689752;
        public static final int forever = 2131689538;
        public static final int icon = 2131689584;
        public static final int icon_group = 2131689751;
        public static final int icon_only = 2131689553;
        public static final int info = 2131689747;
        public static final int italic = 2131689539;
        public static final int light = 2131689557;
        public static final int line1 = 2131689478;
        public static final int line3 = 2131689479;
        public static final int media_actions = 2131689740;
        public static final int none = 2131689497;
        public static final int normal = 2131689493;
        public static final int notification_background = 2131689748;
        public static final int notification_main_column = 2131689743;
        public static final int notification_main_column_container = 2131689742;
        public static final int radio = 2131689603;
        public static final int right_icon = 2131689749;
        public static final int right_side = 2131689744;
        public static final int standard = 2131689554;
        public static final int status_bar_latest_event_content = 2131689739;
        public static final int text = 2131689483;
        public static final int text2 = 2131689484;
        public static final int time = 2131689745;
        public static final int title = 2131689487;
        public static final int toolbar = 2131689770;
        public static final int webViewDisplay;
        public static final int wide = 2131689555;
        public static final int wrap_content = 2131689513;

        static {
            webViewDisplay = 2131689678;
        }
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int google_play_services_version = 2131558406;
        public static final int status_bar_notification_info_maxnum = 2131558409;
    }

    public static final class layout {
        public static final int b6sdk_activity_display;
        public static final int notification_action = 2130968639;
        public static final int notification_action_tombstone = 2130968640;
        public static final int notification_media_action = 2130968641;
        public static final int notification_media_cancel_action = 2130968642;
        public static final int notification_template_big_media = 2130968643;
        public static final int notification_template_big_media_custom = 2130968644;
        public static final int notification_template_big_media_narrow = 2130968645;
        public static final int notification_template_big_media_narrow_custom = 2130968646;
        public static final int notification_template_custom_big = 2130968647;
        public static final int notification_template_icon_group = 2130968648;
        public static final int notification_template_lines_media = 2130968649;
        public static final int notification_template_media = 2130968650;
        public static final int notification_template_media_custom = 2130968651;
        public static final int notification_template_part_chronometer = 2130968652;
        public static final int notification_template_part_time = 2130968653;

        static {
            b6sdk_activity_display = 2130968609;
        }
    }

    public static final class raw {
    }

    public static final class string {
        public static final int app_name = 2131296307;
        public static final int b6sdk_bi;
        public static final int b6sdk_display;
        public static final int b6sdk_dom;
        public static final int b6sdk_end;
        public static final int b6sdk_js;
        public static final int b6sdk_midx;
        public static final int b6sdk_midy;
        public static final int b6sdk_none;
        public static final int b6sdk_ob;
        public static final int b6sdk_pk;
        public static final int b6sdk_placeholder;
        public static final int b6sdk_prefix;
        public static final int b6sdk_ref;
        public static final int b6sdk_sl;
        public static final int b6sdk_storage;
        public static final int b6sdk_to;
        public static final int b6sdk_tp;
        public static final int b6sdk_tracking;
        public static final int b6sdk_ts;
        public static final int b6sdk_url;
        public static final int b6sdk_useragent;
        public static final int b6sdk_xy;
        public static final int common_google_play_services_enable_button = 2131296276;
        public static final int common_google_play_services_enable_text = 2131296277;
        public static final int common_google_play_services_enable_title = 2131296278;
        public static final int common_google_play_services_install_button = 2131296279;
        public static final int common_google_play_services_install_text = 2131296280;
        public static final int common_google_play_services_install_title = 2131296281;
        public static final int common_google_play_services_notification_ticker = 2131296282;
        public static final int common_google_play_services_unknown_issue = 2131296283;
        public static final int common_google_play_services_unsupported_text = 2131296284;
        public static final int common_google_play_services_update_button = 2131296285;
        public static final int common_google_play_services_update_text = 2131296286;
        public static final int common_google_play_services_update_title = 2131296287;
        public static final int common_google_play_services_updating_text = 2131296288;
        public static final int common_google_play_services_wear_update_text = 2131296289;
        public static final int common_open_on_phone = 2131296290;
        public static final int common_signin_button_text = 2131296291;
        public static final int common_signin_button_text_long = 2131296292;
        public static final int status_bar_notification_info_overflow = 2131296301;

        static {
            b6sdk_tracking = 2131296308;
            b6sdk_display = 2131296416;
            b6sdk_pk = 2131296424;
            b6sdk_prefix = 2131296426;
            b6sdk_ref = 2131296427;
            b6sdk_sl = 2131296428;
            b6sdk_none = 2131296422;
            b6sdk_to = 2131296430;
            b6sdk_ts = 2131296432;
            b6sdk_url = 2131296433;
            b6sdk_js = 2131296419;
            b6sdk_dom = 2131296417;
            b6sdk_ob = 2131296423;
            b6sdk_useragent = 2131296434;
            b6sdk_bi = 2131296415;
            b6sdk_midx = 2131296420;
            b6sdk_midy = 2131296421;
            b6sdk_tp = 2131296431;
            b6sdk_xy = 2131296435;
            b6sdk_storage = 2131296429;
            b6sdk_placeholder = 2131296425;
            b6sdk_end = 2131296418;
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131427473;
        public static final int TextAppearance_Compat_Notification_Info = 2131427474;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131427475;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131427605;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131427606;
        public static final int TextAppearance_Compat_Notification_Media = 2131427476;
        public static final int TextAppearance_Compat_Notification_Time = 2131427477;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131427478;
        public static final int TextAppearance_Compat_Notification_Title = 2131427479;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131427480;
        public static final int Theme_IAPTheme = 2131427637;
        public static final int Widget_Compat_NotificationActionContainer = 2131427483;
        public static final int Widget_Compat_NotificationActionText = 2131427484;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AdsAttrs = {2130772001, 2130772002, 2130772003};
        public static final int Banner_code = 0;
        public static final int Banner_hide_after = 3;
        public static final int Banner_hide_close_button = 5;
        public static final int Banner_show_after = 2;
        public static final int Banner_show_again_after = 4;
        public static final int Banner_size = 1;
        public static final int[] Banner = {2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 3;
        public static final int FontFamily_fontProviderFetchStrategy = 4;
        public static final int FontFamily_fontProviderFetchTimeout = 5;
        public static final int FontFamily_fontProviderPackage = 1;
        public static final int FontFamily_fontProviderQuery = 2;
        public static final int[] FontFamily = {2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193};
        public static final int FontFamilyFont_font = 1;
        public static final int FontFamilyFont_fontStyle = 0;
        public static final int FontFamilyFont_fontWeight = 2;
        public static final int[] FontFamilyFont = {2130772194, 2130772195, 2130772196};
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] LoadingImageView = {2130772201, 2130772202, 2130772203};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] SignInButton = {2130772261, 2130772262, 2130772263};
    }
}
