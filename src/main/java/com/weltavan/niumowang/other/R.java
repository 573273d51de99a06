package com.weltavan.niumowang.other;

public final class R {

    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int other_coupon_title_textcolor = 2131100695;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int address_default_select_bg = 2131230809;
        public static int address_icon_add_address = 2131230810;
        public static int address_save_bg = 2131230811;
        public static int app_edit = 2131230814;
        public static int app_edittext_clear_img = 2131230816;
        public static int app_result_address_no_data = 2131230820;
        public static int app_result_coupon_no_data = 2131230821;
        public static int coupon_cash_left = 2131231302;
        public static int coupon_cash_right = 2131231303;
        public static int coupon_input_bg = 2131231304;
        public static int coupon_invalid_left = 2131231305;
        public static int coupon_invalid_right = 2131231306;
        public static int coupon_normal_left = 2131231307;
        public static int coupon_normal_right = 2131231308;
        public static int coupon_unusable_tips_icon = 2131231309;
        public static int other_coupon_comment_bg = 2131231855;
        public static int other_coupon_item_bg_nouse = 2131231856;
        public static int other_coupon_item_explain_bg = 2131231857;
        public static int other_coupon_item_price_bg = 2131231858;
        public static int other_coupon_no_result = 2131231859;
        public static int other_coupon_selected = 2131231860;
        public static int other_coupon_status_expire = 2131231861;
        public static int other_coupon_status_got = 2131231862;
        public static int other_coupon_status_used = 2131231863;
        public static int other_coupon_status_usless = 2131231864;
        public static int other_coupon_unselected = 2131231865;
        public static int other_icon_map_director = 2131231866;
        public static int other_location_map_select = 2131231867;
        public static int other_location_map_select_todo = 2131231868;
        public static int other_logo = 2131231869;
        public static int other_map_my_location_icon = 2131231870;
        public static int other_map_select_item_checked = 2131231871;
        public static int other_selected = 2131231872;
        public static int other_tab_indicator_coupon_list = 2131231873;
    }

    public static final class id {
        private id() {
        }

        public static int add_coupon = 2131296371;
        public static int add_coupon_layout = 2131296372;
        public static int address = 2131296384;
        public static int addressDefaultCheckBox = 2131296385;
        public static int addressEditIv = 2131296386;
        public static int addressLayout = 2131296388;
        public static int addressLine = 2131296389;
        public static int addressSaveTv = 2131296398;
        public static int addressTipsLayout = 2131296399;
        public static int cellphone = 2131296662;
        public static int closeCellphone = 2131296797;
        public static int closeDetail = 2131296798;
        public static int closeName = 2131296802;
        public static int confirm = 2131296821;
        public static int couponAdd = 2131296887;
        public static int couponAddLayout = 2131296888;
        public static int couponBgExplainIv = 2131296889;
        public static int couponConditionValueTv = 2131296890;
        public static int couponEdit = 2131296892;
        public static int couponLimitLayout = 2131296895;
        public static int couponLimitTv = 2131296896;
        public static int couponRecycler = 2131296898;
        public static int couponSrl = 2131296899;
        public static int couponStatusIv = 2131296900;
        public static int couponStatusLayout = 2131296901;
        public static int couponTabLayout = 2131296902;
        public static int couponTitleTv = 2131296903;
        public static int couponUseBtn = 2131296905;
        public static int couponValidTimeTv = 2131296906;
        public static int couponValueTv = 2131296907;
        public static int couponViewPager2 = 2131296909;
        public static int coupon_bg_explain_iv = 2131296910;
        public static int coupon_bg_iv = 2131296911;
        public static int coupon_bg_price_iv = 2131296912;
        public static int coupon_condition_value_tv = 2131296913;
        public static int coupon_edit = 2131296914;
        public static int coupon_left_layout = 2131296915;
        public static int coupon_limit_layout = 2131296916;
        public static int coupon_limit_tv = 2131296917;
        public static int coupon_right_layout = 2131296918;
        public static int coupon_select = 2131296919;
        public static int coupon_status_iv = 2131296920;
        public static int coupon_title_tv = 2131296921;
        public static int coupon_type_split_line = 2131296922;
        public static int coupon_use_btn = 2131296923;
        public static int coupon_valid_time_tv = 2131296924;
        public static int coupon_value_tv = 2131296925;
        public static int default_address_flag = 2131296962;
        public static int detail = 2131296987;
        public static int emptyLayout = 2131297090;
        public static int feedback_text = 2131297188;
        public static int itemDesc = 2131297621;
        public static int itemSelectIcon = 2131297625;
        public static int itemTitle = 2131297626;
        public static int ivIcon = 2131297648;
        public static int main_content = 2131297884;
        public static int mapChooseBaidu = 2131297885;
        public static int mapChooseCancel = 2131297886;
        public static int mapChooseDivider = 2131297887;
        public static int mapChooseGD = 2131297888;
        public static int mapLocationIcon = 2131297889;
        public static int mapRecyclerView = 2131297890;
        public static int mapRefreshLayout = 2131297891;
        public static int mapSearchClear = 2131297892;
        public static int mapSearchEdit = 2131297893;
        public static int mapView = 2131297894;
        public static int name = 2131298069;
        public static int nameAndPhoneLayout = 2131298070;
        public static int navigationBtn = 2131298072;
        public static int notice = 2131298112;
        public static int num_notice = 2131298136;
        public static int priceUnit = 2131298334;
        public static int price_layout = 2131298338;
        public static int progress = 2131298352;
        public static int progressBar = 2131298353;
        public static int pullrefreshLayout = 2131298368;
        public static int receiver = 2131298437;
        public static int recycler = 2131298456;
        public static int result_image = 2131298498;
        public static int result_message = 2131298499;
        public static int rootView = 2131298573;
        public static int saveBtn = 2131298610;
        public static int snippetTv = 2131298882;
        public static int titleBtn = 2131299129;
        public static int titleRightText = 2131299135;
        public static int titleTv = 2131299139;
        public static int titleView = 2131299140;
        public static int tvAgreement = 2131299230;
        public static int tvCopyRight = 2131299245;
        public static int unUsableReasonLl = 2131299464;
        public static int unUsableReasonTv = 2131299465;
        public static int unusable_recyclerView = 2131299475;
        public static int usable_recyclerView = 2131299479;
        public static int use_no_coupon_tv = 2131299481;
        public static int versionName = 2131299530;
        public static int veryImageViewpager = 2131299534;
        public static int veryImageViewpagerText = 2131299535;
        public static int videoView = 2131299536;
        public static int view1 = 2131299546;
        public static int webview = 2131299599;
        public static int zoom_image_view = 2131299625;
    }

    public static final class layout {
        private layout() {
        }

        public static int address_activity_add_address = 2131492919;
        public static int address_activity_address = 2131492920;
        public static int address_activity_select_city = 2131492921;
        public static int address_layout_address_item = 2131492922;
        public static int address_layout_select_item = 2131492923;
        public static int feedback_activity_feedback = 2131493116;
        public static int other_activity_about = 2131493408;
        public static int other_activity_coupon_list = 2131493409;
        public static int other_activity_coupon_select = 2131493410;
        public static int other_activity_show_coupon = 2131493411;
        public static int other_coupon_list_item = 2131493412;
        public static int other_fragment_coupon = 2131493413;
        public static int other_layout_coupon_item = 2131493414;
        public static int other_mf_map_activity = 2131493415;
        public static int other_mf_map_choose_dialog = 2131493416;
        public static int other_mf_map_float_view = 2131493417;
        public static int other_mf_map_select_activity = 2131493418;
        public static int other_mf_map_select_item = 2131493419;
        public static int other_show_coupon_title_item = 2131493420;
        public static int other_view_big_image_activity = 2131493421;
        public static int other_view_big_image_vp = 2131493422;
        public static int other_view_video_activity = 2131493423;
        public static int question_activity_question = 2131493431;
    }

    public static final class string {
        private string() {
        }

        public static int about_text = 2131820927;
        public static int about_title_activity_about = 2131820928;
        public static int about_version_info = 2131820929;
        public static int add_coupon = 2131820938;
        public static int address_ = 2131820947;
        public static int address_cellphone = 2131820948;
        public static int address_cellphone_hint = 2131820949;
        public static int address_detail = 2131820950;
        public static int address_detail_hint = 2131820951;
        public static int address_empty = 2131820952;
        public static int address_empty_desc = 2131820953;
        public static int address_is_default = 2131820954;
        public static int address_please_select = 2131820955;
        public static int address_receiver = 2131820956;
        public static int address_receiver_hint = 2131820957;
        public static int address_title_activity_add_address = 2131820958;
        public static int address_title_activity_address = 2131820959;
        public static int address_title_activity_select_location = 2131820960;
        public static int app_name = 2131821016;
        public static int audience_idNo_hint = 2131821022;
        public static int audience_idNo_title = 2131821023;
        public static int audience_idType_title = 2131821024;
        public static int audience_name_hint = 2131821027;
        public static int audience_name_title = 2131821029;
        public static int audience_title_activity_add_audience = 2131821031;
        public static int audience_title_activity_audience = 2131821032;
        public static int copyright = 2131821288;
        public static int coupon_received_success = 2131821294;
        public static int coupon_title_activity_coupon = 2131821295;
        public static int coupon_un_usable_reason_desc = 2131821296;
        public static int coupon_use_condition = 2131821297;
        public static int deleted = 2131821323;
        public static int feedback_hint = 2131821352;
        public static int feedback_title_activity_feedback = 2131821353;
        public static int please_input_coupon = 2131821783;
        public static int question_title_activity_question = 2131821801;
        public static int real_name_audience = 2131821807;
        public static int select_real_name_audience_tips = 2131821866;
        public static int title_activity_select_coupon = 2131822022;
    }
}
