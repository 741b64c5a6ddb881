package com.tortavia.app;

public final class R {

    public static final class string {
        private string() {}

        public static final int fa_truck_pickup_solid = 2131887523;
        public static final int fa_truck_solid = 2131887524;
        public static final int fa_tshirt_solid = 2131887525;
        public static final int fa_tty_solid = 2131887526;
        public static final int fa_tumblr = 2131887527;
        public static final int fa_tumblr_square = 2131887528;
        public static final int fa_tv_solid = 2131887529;
        public static final int fa_twitch = 2131887530;
        public static final int fa_twitter = 2131887531;
        public static final int fa_twitter_square = 2131887532;
        public static final int fa_typo3 = 2131887533;
        public static final int fa_uber = 2131887534;
        public static final int fa_ubuntu = 2131887535;
        public static final int fa_uikit = 2131887536;
        public static final int fa_umbrella_beach_solid = 2131887537;
        public static final int fa_umbrella_solid = 2131887538;
        public static final int fa_underline_solid = 2131887539;
        public static final int fa_undo_alt_solid = 2131887540;
        public static final int fa_undo_solid = 2131887541;
        public static final int fa_uniregistry = 2131887542;
        public static final int fa_universal_access_solid = 2131887543;
        public static final int fa_university_solid = 2131887544;
        public static final int fa_unlink_solid = 2131887545;
        public static final int fa_unlock_alt_solid = 2131887546;
        public static final int fa_unlock_solid = 2131887547;
        public static final int fa_untappd = 2131887548;
        public static final int fa_upload_solid = 2131887549;
        public static final int fa_ups = 2131887550;
        public static final int fa_usb = 2131887551;
        public static final int fa_user = 2131887552;
        public static final int fa_user_alt_slash_solid = 2131887553;
        public static final int fa_user_alt_solid = 2131887554;
        public static final int fa_user_astronaut_solid = 2131887555;
        public static final int fa_user_check_solid = 2131887556;
        public static final int fa_user_circle = 2131887557;
        public static final int fa_user_circle_solid = 2131887558;
        public static final int fa_user_clock_solid = 2131887559;
        public static final int fa_user_cog_solid = 2131887560;
        public static final int fa_user_edit_solid = 2131887561;
        public static final int fa_user_friends_solid = 2131887562;
        public static final int fa_user_graduate_solid = 2131887563;
        public static final int fa_user_injured_solid = 2131887564;
        public static final int fa_user_lock_solid = 2131887565;
        public static final int fa_user_md_solid = 2131887566;
        public static final int fa_user_minus_solid = 2131887567;
        public static final int fa_user_ninja_solid = 2131887568;
        public static final int fa_user_nurse_solid = 2131887569;
        public static final int fa_user_plus_solid = 2131887570;
        public static final int fa_user_secret_solid = 2131887571;
        public static final int fa_user_shield_solid = 2131887572;
        public static final int fa_user_slash_solid = 2131887573;
        public static final int fa_user_solid = 2131887574;
        public static final int fa_user_tag_solid = 2131887575;
        public static final int fa_user_tie_solid = 2131887576;
        public static final int fa_user_times_solid = 2131887577;
        public static final int fa_users_cog_solid = 2131887578;
        public static final int fa_users_solid = 2131887579;
        public static final int fa_usps = 2131887580;
        public static final int fa_ussunnah = 2131887581;
        public static final int fa_utensil_spoon_solid = 2131887582;
        public static final int fa_utensils_solid = 2131887583;
        public static final int fa_vaadin = 2131887584;
        public static final int fa_vector_square_solid = 2131887585;
        public static final int fa_venus_double_solid = 2131887586;
        public static final int fa_venus_mars_solid = 2131887587;
        public static final int fa_venus_solid = 2131887588;
        public static final int fa_viacoin = 2131887589;
        public static final int fa_viadeo = 2131887590;
        public static final int fa_viadeo_square = 2131887591;
        public static final int fa_vial_solid = 2131887592;
        public static final int fa_vials_solid = 2131887593;
        public static final int fa_viber = 2131887594;
        public static final int fa_video_slash_solid = 2131887595;
        public static final int fa_video_solid = 2131887596;
        public static final int fa_vihara_solid = 2131887597;
        public static final int fa_vimeo = 2131887598;
        public static final int fa_vimeo_square = 2131887599;
        public static final int fa_vimeo_v = 2131887600;
        public static final int fa_vine = 2131887601;
        public static final int fa_vk = 2131887602;
        public static final int fa_vnv = 2131887603;
        public static final int fa_volleyball_ball_solid = 2131887604;
        public static final int fa_volume_down_solid = 2131887605;
        public static final int fa_volume_mute_solid = 2131887606;
        public static final int fa_volume_off_solid = 2131887607;
        public static final int fa_volume_up_solid = 2131887608;
        public static final int fa_vote_yea_solid = 2131887609;
        public static final int fa_vr_cardboard_solid = 2131887610;
        public static final int fa_vuejs = 2131887611;
        public static final int fa_walking_solid = 2131887612;
        public static final int fa_wallet_solid = 2131887613;
        public static final int fa_warehouse_solid = 2131887614;
        public static final int fa_water_solid = 2131887615;
        public static final int fa_weebly = 2131887616;
        public static final int fa_weibo = 2131887617;
        public static final int fa_weight_hanging_solid = 2131887618;
        public static final int fa_weight_solid = 2131887619;
        public static final int fa_weixin = 2131887620;
        public static final int fa_whatsapp = 2131887621;
        public static final int fa_whatsapp_square = 2131887622;
        public static final int fa_wheelchair_solid = 2131887623;
        public static final int fa_whmcs = 2131887624;
        public static final int fa_wifi_solid = 2131887625;
        public static final int fa_wikipedia_w = 2131887626;
        public static final int fa_wind_solid = 2131887627;
        public static final int fa_window_close = 2131887628;
        public static final int fa_window_close_solid = 2131887629;
        public static final int fa_window_maximize = 2131887630;
        public static final int fa_window_maximize_solid = 2131887631;
        public static final int fa_window_minimize = 2131887632;
        public static final int fa_window_minimize_solid = 2131887633;
        public static final int fa_window_restore = 2131887634;
        public static final int fa_window_restore_solid = 2131887635;
        public static final int fa_windows = 2131887636;
        public static final int fa_wine_bottle_solid = 2131887637;
        public static final int fa_wine_glass_alt_solid = 2131887638;
        public static final int fa_wine_glass_solid = 2131887639;
        public static final int fa_wix = 2131887640;
        public static final int fa_wizards_of_the_coast = 2131887641;
        public static final int fa_wolf_pack_battalion = 2131887642;
        public static final int fa_won_sign_solid = 2131887643;
        public static final int fa_wordpress = 2131887644;
        public static final int fa_wordpress_simple = 2131887645;
        public static final int fa_wpbeginner = 2131887646;
        public static final int fa_wpexplorer = 2131887647;
        public static final int fa_wpforms = 2131887648;
        public static final int fa_wpressr = 2131887649;
        public static final int fa_wrench_solid = 2131887650;
        public static final int fa_x_ray_solid = 2131887651;
        public static final int fa_xbox = 2131887652;
        public static final int fa_xing = 2131887653;
        public static final int fa_xing_square = 2131887654;
        public static final int fa_y_combinator = 2131887655;
        public static final int fa_yahoo = 2131887656;
        public static final int fa_yandex = 2131887657;
        public static final int fa_yandex_international = 2131887658;
        public static final int fa_yarn = 2131887659;
        public static final int fa_yelp = 2131887660;
        public static final int fa_yen_sign_solid = 2131887661;
        public static final int fa_yin_yang_solid = 2131887662;
        public static final int fa_yoast = 2131887663;
        public static final int fa_youtube = 2131887664;
        public static final int fa_youtube_square = 2131887665;
        public static final int fa_zhihu = 2131887666;
        public static final int firebase_database_url = 2131887673;
        public static final int gcm_defaultSenderId = 2131887674;
        public static final int google_api_key = 2131887675;
        public static final int google_app_id = 2131887676;
        public static final int google_crash_reporting_api_key = 2131887677;
        public static final int google_storage_bucket = 2131887678;
        public static final int hello_blank_fragment = 2131887679;
        public static final int hello_first_fragment = 2131887680;
        public static final int hello_second_fragment = 2131887681;
        public static final int home_fragment = 2131887683;
        public static final int image_picker_provider_authority_suffix = 2131887685;
        public static final int tortavia_notification_channel_id = 2131887729;
        public static final int tortavia_notification_channel_name = 2131887730;
        public static final int next = 2131887793;
        public static final int permission_camera_denied = 2131887799;
        public static final int permissionx_access_background_location = 2131887800;
        public static final int permissionx_body_sensor_background = 2131887801;
        public static final int permissionx_manage_external_storage = 2131887802;
        public static final int permissionx_post_notification = 2131887803;
        public static final int permissionx_request_install_packages = 2131887804;
        public static final int permissionx_system_alert_window = 2131887805;
        public static final int permissionx_write_settings = 2131887806;
        public static final int previous = 2131887807;
        public static final int project_id = 2131887808;
        public static final int quickie_please_wait = 2131887809;
        public static final int quickie_scan_qr_code = 2131887810;
        public static final int splash_fragment = 2131887817;
        public static final int synchronize_fragment = 2131887819;
        public static final int time_ago_days = 2131887820;
        public static final int time_ago_full_days = 2131887821;
        public static final int time_ago_full_hour = 2131887822;
        public static final int time_ago_full_hours = 2131887823;
        public static final int time_ago_full_minute = 2131887824;
        public static final int time_ago_full_minutes = 2131887825;
        public static final int time_ago_full_month = 2131887826;
        public static final int time_ago_full_months = 2131887827;
        public static final int time_ago_full_seconds = 2131887828;
        public static final int time_ago_full_yesterday_at = 2131887829;
        public static final int time_ago_hour = 2131887830;
        public static final int time_ago_hours = 2131887831;
        public static final int time_ago_minute = 2131887832;
        public static final int time_ago_minutes = 2131887833;
        public static final int time_ago_month = 2131887834;
        public static final int time_ago_months = 2131887835;
        public static final int time_ago_now = 2131887836;
        public static final int time_ago_seconds = 2131887837;
        public static final int time_ago_yesterday_at = 2131887838;
        public static final int title_camera = 2131887839;
        public static final int title_choose_image_provider = 2131887840;
        public static final int title_gallery = 2131887841;
        public static final int ucrop_crop = 2131887842;
        public static final int ucrop_label_edit_photo = 2131887843;
        public static final int ucrop_label_original = 2131887844;
        public static final int ucrop_menu_crop = 2131887845;
        public static final int ucrop_rotate = 2131887846;
        public static final int ucrop_scale = 2131887847;
    }

    public static final class style {
        private style() {}

        public static final int ActionSheetStyleiOS6 = 2131951616;
        public static final int ActionSheetStyleiOS7 = 2131951617;
        public static final int BaseBottomSheetDialog = 2131951899;
        public static final int BottomDialogButtonsSeparator = 2131951900;
        public static final int BottomDiaologTitleStyle = 2131951901;
        public static final int BottomSheet = 2131951902;
        public static final int BottomSheetDialogTheme = 2131951903;
        public static final int ButtonDialogButtonText = 2131951904;
        public static final int CustomBottomSheetDialogTheme = 2131951908;
        public static final int CustomBottomSheetStyle = 2131951909;
        public static final int LessCornerCardView = 2131951910;
        public static final int LoginTextInputLayoutStyle = 2131951911;
        public static final int PermissionXDefaultDialog = 2131951932;
        public static final int ShapeAppearanceOverlay_CardView = 2131952000;
        public static final int ShapeAppearance_App_CircleImageView = 2131951964;
        public static final int ShapeAppearance_App_RoundedImageView = 2131951965;
        public static final int Theme_Tortavia = 2131952242;
        public static final int Theme_Tortavia_AppBarOverlay = 2131952243;
        public static final int Theme_Tortavia_NoActionBar = 2131952244;
        public static final int Theme_Tortavia_PopupOverlay = 2131952245;
        public static final int alert_dialog_dark = 2131952729;
        public static final int alert_dialog_light = 2131952730;
        public static final int dialog_blue_button = 2131952731;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ActionSheet = {
                2130903076, 2130903077, 2130903079, 2130903199, 2130903200, 2130903201, 2130903945,
                2130903946, 2130903947, 2130903948, 2130903949, 2130903950
        };
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 1;
        public static final int ActionSheet_actionSheetTextSize = 2;
        public static final int ActionSheet_cancelButtonBackground = 3;
        public static final int ActionSheet_cancelButtonMarginTop = 4;
        public static final int ActionSheet_cancelButtonTextColor = 5;
        public static final int ActionSheet_otherButtonBottomBackground = 6;
        public static final int ActionSheet_otherButtonMiddleBackground = 7;
        public static final int ActionSheet_otherButtonSingleBackground = 8;
        public static final int ActionSheet_otherButtonSpacing = 9;
        public static final int ActionSheet_otherButtonTextColor = 10;
        public static final int ActionSheet_otherButtonTopBackground = 11;

        public static final int[] ActionSheets = {
                2130903078
        };
        public static final int ActionSheets_actionSheetStyle = 0;

        public static final int[] ExpandableFab = {
                2130903442, 2130903443, 2130903444, 2130903445, 2130903446, 2130903447, 2130903448, 2130903449,
                2130903450, 2130903459, 2130903460, 2130903461, 2130903462, 2130903676, 2130903677, 2130903678,
                2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684, 2130903685, 2130903686,
                2130903687
        };
        public static final int ExpandableFab_efab_closingAnimationDurationMs = 0;
        public static final int ExpandableFab_efab_closingAnticipateTension = 1;
        public static final int ExpandableFab_efab_color = 2;
        public static final int ExpandableFab_efab_enabled = 3;
        public static final int ExpandableFab_efab_fabOptionPosition = 4;
        public static final int ExpandableFab_efab_fabOptionSize = 5;
        public static final int ExpandableFab_efab_firstFabOptionMarginPx = 6;
        public static final int ExpandableFab_efab_icon = 7;
        public static final int ExpandableFab_efab_iconAnimationRotationDeg = 8;
        public static final int ExpandableFab_efab_openingAnimationDurationMs = 9;
        public static final int ExpandableFab_efab_orientation = 10;
        public static final int ExpandableFab_efab_size = 11;
        public static final int ExpandableFab_efab_successiveFabOptionMarginPx = 12;
        public static final int ExpandableFab_label_backgroundColor = 13;
        public static final int ExpandableFab_label_elevation = 14;
        public static final int ExpandableFab_label_font = 15;
        public static final int ExpandableFab_label_hiddenToVisibleAnimationDurationMs = 16;
        public static final int ExpandableFab_label_marginPx = 17;
        public static final int ExpandableFab_label_overshootTension = 18;
        public static final int ExpandableFab_label_position = 19;
        public static final int ExpandableFab_label_text = 20;
        public static final int ExpandableFab_label_textColor = 21;
        public static final int ExpandableFab_label_textSize = 22;
        public static final int ExpandableFab_label_translationXPx = 23;
        public static final int ExpandableFab_label_visibleToHiddenAnimationDurationMs = 24;

        public static final int[] ExpandableFabLayout = {
                2130903451, 2130903452, 2130903453, 2130903454, 2130903455, 2130903456, 2130903457, 2130903458
        };
        public static final int ExpandableFabLayout_efab_layout_expandableFabClosingAnimationDurationMs = 0;
        public static final int ExpandableFabLayout_efab_layout_expandableFabOpeningAnimationDurationMs = 1;
        public static final int ExpandableFabLayout_efab_layout_fabOptionClosingAnimationDurationMs = 2;
        public static final int ExpandableFabLayout_efab_layout_fabOptionOpeningAnimationDurationMs = 3;
        public static final int ExpandableFabLayout_efab_layout_labelHiddenToVisibleAnimationDurationMs = 4;
        public static final int ExpandableFabLayout_efab_layout_labelVisibleToHiddenAnimationDurationMs = 5;
        public static final int ExpandableFabLayout_efab_layout_overlayClosingAnimationDurationMs = 6;
        public static final int ExpandableFabLayout_efab_layout_overlayOpeningAnimationDurationMs = 7;

        public static final int[] FabOption = {
                2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903523, 2130903524, 2130903676,
                2130903677, 2130903678, 2130903679, 2130903680, 2130903681, 2130903682, 2130903683, 2130903684,
                2130903685, 2130903686, 2130903687
        };
        public static final int FabOption_fab_closingAnimationDurationMs = 0;
        public static final int FabOption_fab_color = 1;
        public static final int FabOption_fab_enabled = 2;
        public static final int FabOption_fab_icon = 3;
        public static final int FabOption_fab_openingAnimationDurationMs = 4;
        public static final int FabOption_fab_openingOvershootTension = 5;
        public static final int FabOption_fab_orientation = 6;
        public static final int FabOption_label_backgroundColor = 7;
        public static final int FabOption_label_elevation = 8;
        public static final int FabOption_label_font = 9;
        public static final int FabOption_label_hiddenToVisibleAnimationDurationMs = 10;
        public static final int FabOption_label_marginPx = 11;
        public static final int FabOption_label_overshootTension = 12;
        public static final int FabOption_label_position = 13;
        public static final int FabOption_label_text = 14;
        public static final int FabOption_label_textColor = 15;
        public static final int FabOption_label_textSize = 16;
        public static final int FabOption_label_translationXPx = 17;
        public static final int FabOption_label_visibleToHiddenAnimationDurationMs = 18;

        public static final int[] FontTextView = {
                2130903173, 2130904080
        };
        public static final int FontTextView_brand_icon = 0;
        public static final int FontTextView_solid_icon = 1;

        public static final int[] Overlay = {
                2130903953, 2130903954, 2130903955, 2130903956, 2130903957
        };
        public static final int Overlay_overlay_alpha = 0;
        public static final int Overlay_overlay_closingAnimationDurationMs = 1;
        public static final int Overlay_overlay_color = 2;
        public static final int Overlay_overlay_openingAnimationDurationMs = 3;
        public static final int Overlay_overlay_orientation = 4;

        public static final int[] ProgressWheel = {
                2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807,
                2130903808, 2130903809
        };
        public static final int ProgressWheel_matProg_barColor = 0;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 1;
        public static final int ProgressWheel_matProg_barWidth = 2;
        public static final int ProgressWheel_matProg_circleRadius = 3;
        public static final int ProgressWheel_matProg_fillRadius = 4;
        public static final int ProgressWheel_matProg_linearProgress = 5;
        public static final int ProgressWheel_matProg_progressIndeterminate = 6;
        public static final int ProgressWheel_matProg_rimColor = 7;
        public static final int ProgressWheel_matProg_rimWidth = 8;
        public static final int ProgressWheel_matProg_spinSpeed = 9;

        public static final int[] Rotate3dAnimation = {
                2130903581, 2130903982, 2130903983, 2130904023, 2130904270
        };
        public static final int Rotate3dAnimation_fromDeg = 0;
        public static final int Rotate3dAnimation_pivotX = 1;
        public static final int Rotate3dAnimation_pivotY = 2;
        public static final int Rotate3dAnimation_rollType = 3;
        public static final int Rotate3dAnimation_toDeg = 4;

        public static final int[] app = {
                2130903226, 2130903334, 2130903335
        };
        public static final int app_checked = 0;
        public static final int app_color_off = 1;
        public static final int app_color_on = 2;
    }

    public static final class xml {
        private xml() {}

        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int image_picker_provider_paths = 2132082690;
    }
}
