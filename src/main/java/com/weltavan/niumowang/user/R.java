package com.weltavan.niumowang.user;

public final class R {
    private R() {}

    public static final class anim {
        public static int login_in = 2130772026;
        public static int login_out = 2130772027;

        private anim() {}
    }

    public static final class attr {
        public static int user_item_permission_dec = 2130970165;
        public static int user_item_permission_detail_desc = 2130970166;
        public static int user_item_permission_detail_title = 2130970167;
        public static int user_item_permission_rule = 2130970168;
        public static int user_item_permission_title = 2130970169;

        private attr() {}
    }

    public static final class dimen {
        public static int LargerPadding26 = 2131165184;
        public static int LargestPadding36 = 2131165185;
        public static int MidBigPadding14 = 2131165186;
        public static int NormalPadding12 = 2131165187;
        public static int dimension_border_width = 2131165437;
        public static int dimension_corner_radius = 2131165438;
        public static int dimension_line_height = 2131165439;
        public static int dimension_margin_vertical = 2131165440;
        public static int dp_24 = 2131165493;
        public static int font_text_1 = 2131165576;

        private dimen() {}
    }

    public static final class drawable {
        public static int binding_timeliness_hint_bg = 2131230853;
        public static int ic_login_agreement = 2131231488;
        public static int ic_login_agreement_normal = 2131231489;
        public static int ic_login_agreement_select = 2131231490;
        public static int ic_needing_attention = 2131231503;
        public static int ic_unregister_failed = 2131231528;
        public static int ic_unregister_success = 2131231529;
        public static int ic_venue_address = 2131231532;
        public static int login_close = 2131231587;
        public static int login_logo = 2131231588;
        public static int mine_icon_setting = 2131231651;
        public static int mine_integral = 2131231652;
        public static int mine_invide_gift = 2131231653;
        public static int mine_listview_divider = 2131231654;
        public static int mine_msg_btn = 2131231655;
        public static int mine_order_list_more_shadow_bg = 2131231657;
        public static int mine_order_list_shadow_bg = 2131231658;
        public static int mine_order_list_white_bg = 2131231659;
        public static int sex_man_btn_bg = 2131232093;
        public static int sex_woman_btn_bg = 2131232094;
        public static int user_avatar_no = 2131232489;
        public static int user_bg_gray_troke_radius = 2131232490;
        public static int user_btn_red_stroke_radius_bg = 2131232491;
        public static int user_dialog_operation_btn_bg = 2131232492;
        public static int user_letter_bg = 2131232493;
        public static int user_login_ok_icon = 2131232494;
        public static int user_mine_order_normal = 2131232495;
        public static int user_mine_order_oversea = 2131232496;
        public static int user_name_edit_delete = 2131232497;
        public static int user_unregister_main_btn_bg = 2131232498;
        public static int user_vip_darker = 2131232499;
        public static int user_vip_light = 2131232500;
        public static int user_vip_next_darker = 2131232501;
        public static int user_vip_next_light = 2131232502;

        private drawable() {}
    }

    public static final class id {
        public static int about_me = 2131296280;
        public static int acPermission = 2131296281;
        public static int acPermissionNext = 2131296282;
        public static int acPermissionTitle = 2131296283;
        public static int acPrivacySummary = 2131296284;
        public static int acRecommendTitle = 2131296285;
        public static int acThirdSDK = 2131296286;
        public static int acatar_rect = 2131296287;
        public static int appVersion = 2131296434;
        public static int asTitleView = 2131296443;
        public static int aspAudio = 2131296444;
        public static int aspCamera = 2131296445;
        public static int aspClip = 2131296446;
        public static int aspExportLayout = 2131296447;
        public static int aspLocation = 2131296448;
        public static int aspNotify = 2131296449;
        public static int aspStorage = 2131296450;
        public static int avatar = 2131296497;
        public static int bind = 2131296534;
        public static int call_onlineService_tv = 2131296603;
        public static int cancel_tv = 2131296614;
        public static int cardTypeV2Layout = 2131296625;
        public static int cardTypeV3Layout = 2131296626;
        public static int cellphone = 2131296662;
        public static int cellphoneError = 2131296663;
        public static int cellphone_tv = 2131296664;
        public static int city_name_tv = 2131296781;
        public static int closeBtn = 2131296796;
        public static int code = 2131296807;
        public static int couponTv = 2131296904;
        public static int detailHome = 2131296992;
        public static int detailImLocation = 2131296993;
        public static int detailShowInfo = 2131296996;
        public static int detailSite = 2131296997;
        public static int detailTitle = 2131296998;
        public static int etImgCode = 2131297114;
        public static int etSmsCode = 2131297117;
        public static int feedback = 2131297186;
        public static int filterIcon = 2131297215;
        public static int filterLayout = 2131297216;
        public static int filterNow = 2131297217;
        public static int filterTitle = 2131297223;
        public static int flVip = 2131297249;
        public static int imgCodeEdit = 2131297541;
        public static int imgCodeIv = 2131297542;
        public static int imgCodeLayout = 2131297543;
        public static int img_code_layout = 2131297548;
        public static int integralLayout = 2131297603;
        public static int ivAgree = 2131297643;
        public static int ivAgreeLicense = 2131297644;
        public static int ivImg = 2131297649;
        public static int ivImgCode = 2131297650;
        public static int ivNotifyClose = 2131297653;
        public static int ivVip = 2131297661;
        public static int lacBtnNo = 2131297735;
        public static int lacBtnYes = 2131297736;
        public static int lacContent = 2131297737;
        public static int lacTitle = 2131297738;
        public static int letter_tv = 2131297761;
        public static int llAccount = 2131297783;
        public static int llAccountSecurity = 2131297784;
        public static int llAgreeLicense = 2131297785;
        public static int llRecommend = 2131297791;
        public static int llRecommendSwitch = 2131297792;
        public static int login = 2131297852;
        public static int loginLogoIv = 2131297853;
        public static int loginMainLayout = 2131297854;
        public static int loginNotifyTv = 2131297855;
        public static int loginProtocolLayout = 2131297856;
        public static int loginRootView = 2131297857;
        public static int loginSwitch = 2131297858;
        public static int loginTitleTv = 2131297859;
        public static int loginWh = 2131297860;
        public static int login_cellphone_layout = 2131297861;
        public static int logout = 2131297863;
        public static int mineAddressTv = 2131297966;
        public static int mineIntegralTv = 2131297967;
        public static int mineLineV = 2131297968;
        public static int mineMainLayout = 2131297969;
        public static int mineOrderCardView = 2131297970;
        public static int minePointLayout = 2131297971;
        public static int minePointText = 2131297972;
        public static int minePointTriangle = 2131297973;
        public static int mineSettingBtn = 2131297974;
        public static int myAddressManager = 2131298064;
        public static int myAudienceManager = 2131298065;
        public static int myCoupon = 2131298066;
        public static int myFavour = 2131298067;
        public static int myTransferOrder = 2131298068;
        public static int notificationLayout = 2131298123;
        public static int onlineService = 2131298148;
        public static int onlineService_tv = 2131298150;
        public static int openNotificationBtn = 2131298161;
        public static int orderNormalV2 = 2131298181;
        public static int orderNormalV2Card = 2131298182;
        public static int orderNormalV3 = 2131298183;
        public static int orderOverseaV2 = 2131298187;
        public static int orderOverseaV2Card = 2131298188;
        public static int orderOverseaV3 = 2131298189;
        public static int permissionDec = 2131298266;
        public static int permissionForward = 2131298267;
        public static int permissionRule = 2131298268;
        public static int permissionStatus = 2131298269;
        public static int permissionSwitch = 2131298270;
        public static int permissionTitle = 2131298271;
        public static int pointImage = 2131298297;
        public static int privacyHint = 2131298339;
        public static int privacyNext = 2131298340;
        public static int privacyNextIcon = 2131298341;
        public static int privacyRecyclerView = 2131298342;
        public static int privacySubtitle = 2131298343;
        public static int privacyTitle = 2131298344;
        public static int pullrefreshLayout = 2131298368;
        public static int question = 2131298372;
        public static int rangeA = 2131298391;
        public static int rangeAIcon = 2131298392;
        public static int rangeATitle = 2131298393;
        public static int rangeB = 2131298394;
        public static int rangeBIcon = 2131298395;
        public static int rangeBTitle = 2131298396;
        public static int rangeC = 2131298397;
        public static int rangeCIcon = 2131298398;
        public static int rangeCTitle = 2131298399;
        public static int rangeClose = 2131298400;
        public static int scrollView = 2131298623;
        public static int scrollview = 2131298628;
        public static int sendCode = 2131298724;
        public static int settingPrivacy = 2131298753;
        public static int statusBar = 2131298935;
        public static int tel = 2131299037;
        public static int telephone = 2131299038;
        public static int titleBar = 2131299128;
        public static int titleView = 2131299140;
        public static int tvBackToHome = 2131299232;
        public static int tvCellPhone = 2131299236;
        public static int tvConfirm = 2131299241;
        public static int tvDesc = 2131299250;
        public static int tvNext = 2131299261;
        public static int tvResult = 2131299285;
        public static int tvSendSmsCode = 2131299292;
        public static int tvVipName = 2131299327;
        public static int tvVipRight = 2131299328;
        public static int userInfoIconLayout = 2131299485;
        public static int userInfoIconSdv = 2131299486;
        public static int userInfoNameLayout = 2131299487;
        public static int userLoginLayout = 2131299488;
        public static int userNotifyTv = 2131299489;
        public static int user_activity_setting = 2131299490;
        public static int user_info_cellphone_layout = 2131299495;
        public static int user_info_cellphone_tv = 2131299496;
        public static int user_info_main_layout = 2131299497;
        public static int user_info_name_tv = 2131299498;
        public static int username = 2131299505;
        public static int webView = 2131299596;
        public static int whClose = 2131299604;
        public static int whTitle = 2131299605;

        private id() {}
    }

    public static final class layout {
        public static int activity_account_security = 2131492892;
        public static int activity_unregister_result = 2131492915;
        public static int activity_unregister_step_one = 2131492916;
        public static int activity_unregister_step_two = 2131492917;
        public static int user_activity_login = 2131493624;
        public static int user_activity_setting = 2131493625;
        public static int user_activity_setting_permission = 2131493626;
        public static int user_activity_setting_permission_location = 2131493627;
        public static int user_activity_user_info = 2131493628;
        public static int user_city_list_item = 2131493629;
        public static int user_city_list_letter_item = 2131493630;
        public static int user_dialog_online_service = 2131493631;
        public static int user_fragment_mine = 2131493632;
        public static int user_login_agreement_confirm_cancel = 2131493633;
        public static int user_login_agreement_confirm_dialog = 2131493634;
        public static int user_login_agreement_confirm_switch_msg = 2131493635;
        public static int user_login_wh_bind_dialog = 2131493636;
        public static int user_mine_order_card_view = 2131493637;
        public static int user_seller_cellphon_item = 2131493638;
        public static int user_setting_privacy_adapter = 2131493639;
        public static int user_setting_privacy_common_activity = 2131493640;
        public static int user_setting_privacy_range_dialog = 2131493641;
        public static int user_view_setting_permission = 2131493642;
        public static int user_view_setting_permission_detail = 2131493643;

        private layout() {}
    }

    public static final class string {
        public static int account_desc = 2131820933;
        public static int account_security = 2131820935;
        public static int account_unregister_next = 2131820936;
        public static int agreement_close_think_again = 2131821011;
        public static int app_name = 2131821016;
        public static int audience_title = 2131821030;
        public static int close_notification_title = 2131821206;
        public static int code_copy = 2131821207;
        public static int confirm_ticket_info = 2131821226;
        public static int contact_customer_service = 2131821239;
        public static int contact_seller = 2131821262;
        public static int login_click_btn = 2131821515;
        public static int login_enter_sms_code = 2131821516;
        public static int login_get_sms_code = 2131821517;
        public static int login_img_code_hint = 2131821518;
        public static int login_login_btn = 2131821519;
        public static int login_sms_code_hint = 2131821520;
        public static int login_sms_count = 2131821521;
        public static int login_title_activity_login = 2131821522;
        public static int login_username_cellphone_hint = 2131821523;
        public static int logout = 2131821524;
        public static int logout_cancel = 2131821525;
        public static int logout_confirm = 2131821526;
        public static int logout_dialog_message = 2131821527;
        public static int logout_dialog_title = 2131821528;
        public static int mine_about_me = 2131821583;
        public static int mine_account_clear = 2131821584;
        public static int mine_account_confirm = 2131821585;
        public static int mine_back_to_home = 2131821586;
        public static int mine_feedback = 2131821587;
        public static int mine_license_agree = 2131821588;
        public static int mine_my_comment = 2131821589;
        public static int mine_my_coupon = 2131821590;
        public static int mine_my_favour = 2131821591;
        public static int mine_my_favour_artist = 2131821592;
        public static int mine_my_transfer_order = 2131821593;
        public static int mine_online_service = 2131821594;
        public static int mine_question = 2131821595;
        public static int mine_telephone = 2131821596;
        public static int mine_unregister_failed = 2131821597;
        public static int mine_unregister_success = 2131821598;
        public static int mine_unregister_success_desc = 2131821599;
        public static int next_ensure_step = 2131821668;
        public static int password_desc = 2131821766;
        public static int receive_account_title = 2131821809;
        public static int require_img_code_failed = 2131821840;
        public static int screenshot_of_ticket_issuance = 2131821859;
        public static int unregister_current_phone = 2131822148;
        public static int unregister_step_one = 2131822149;
        public static int unregister_step_two = 2131822150;
        public static int user_title_activity_setting = 2131822172;
        public static int verify_sms_count = 2131822173;
        public static int view_account_password = 2131822176;
        public static int view_exchange_code = 2131822177;
        public static int vip_center = 2131822179;
        public static int vip_right = 2131822182;

        private string() {}
    }

    public static final class style {
        public static int AppTheme_Login = 2131886093;
        public static int AppTheme_LoginActivityAnimation = 2131886094;
        public static int NMWUserTheme = 2131886468;
        public static int NMWUserTheme_MineItem = 2131886469;
        public static int NMWUserTheme_MineItemText = 2131886470;
        public static int style_mine_order_status_tv = 2131887306;

        private style() {}
    }

    public static final class styleable {
        public static int[] user_PermissionDetailView = {2130970166, 2130970167};
        public static int user_PermissionDetailView_user_item_permission_detail_desc = 0;
        public static int user_PermissionDetailView_user_item_permission_detail_title = 1;
        public static int[] user_PermissionView = {2130970165, 2130970168, 2130970169};
        public static int user_PermissionView_user_item_permission_dec = 0;
        public static int user_PermissionView_user_item_permission_rule = 1;
        public static int user_PermissionView_user_item_permission_title = 2;

        private styleable() {}
    }
}
