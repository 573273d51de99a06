package com.weltavan.niumowang.home;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static int home_pagedirector_item_height = 2131165598;
        public static int home_pagedirector_item_margin = 2131165599;
        public static int home_pagedirector_item_width = 2131165600;
        public static int home_searchview_elevation = 2131165601;
        public static int home_searchview_max_height = 2131165602;
        public static int home_searchview_min_height = 2131165603;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int advertisement_click_bg = 2131230812;
        public static int discovery_article_shadow_bg = 2131231318;
        public static int home_announcement_close = 2131231420;
        public static int home_announcement_tips = 2131231421;
        public static int home_banner_poster_default_bg = 2131231422;
        public static int home_dialog_close_btn = 2131231423;
        public static int home_fragment_v2_bg_top = 2131231424;
        public static int home_guide_btn_bg = 2131231425;
        public static int home_guide_discount_0 = 2131231426;
        public static int home_guide_hot_0 = 2131231427;
        public static int home_guide_version_0 = 2131231428;
        public static int home_guide_vr_0 = 2131231429;
        public static int home_icon_hot_show_white = 2131231430;
        public static int home_listview_divider = 2131231431;
        public static int home_loading_logo = 2131231432;
        public static int home_loading_static = 2131231433;
        public static int home_msg_icon = 2131231434;
        public static int home_new_user_notice_close = 2131231435;
        public static int home_oval_background_half_transparent = 2131231437;
        public static int home_provider_sub_title_bg = 2131231439;
        public static int home_recycle_venue_mix_item_bg = 2131231440;
        public static int home_sec_kill_top_icon = 2131231460;
        public static int home_service_guarantee_icon = 2131231461;
        public static int home_show_horizontal_tag_red_bg = 2131231462;
        public static int ic_logo_with_text = 2131231491;
        public static int loading_logo_bg = 2131231586;
        public static int mtl_discovery_article_view_num = 2131231677;
        public static int select_dot = 2131232089;
        public static int show_type_expand = 2131232306;
        public static int splash_guide_start_new_bg = 2131232318;
        public static int unselect_dot = 2131232476;
    }

    public static final class id {
        private id() {
        }

        public static int action_share = 2131296355;
        public static int activity_guide_page = 2131296362;
        public static int adBottomLogoIv = 2131296364;
        public static int adImg = 2131296365;
        public static int adInfoRl = 2131296366;
        public static int adVideoVv = 2131296367;
        public static int agreement_toolbar = 2131296402;
        public static int bannerDefaultImage = 2131296524;
        public static int caregoryCardView = 2131296627;
        public static int categoryImage = 2131296632;
        public static int categoryRecycler = 2131296635;
        public static int categoryText = 2131296639;
        public static int circleIndicator = 2131296773;
        public static int cityIndexBar = 2131296778;
        public static int cityName = 2131296779;
        public static int cityRecycler = 2131296780;
        public static int closeBtn = 2131296796;
        public static int closeTv = 2131296803;
        public static int discountItemDiscount = 2131297019;
        public static int discountItemGlide = 2131297020;
        public static int discountItemImage = 2131297021;
        public static int discountItemPrice = 2131297022;
        public static int discountItemRecommendDesc = 2131297023;
        public static int discountItemShowName = 2131297024;
        public static int discountItemShowTime = 2131297025;
        public static int discountItemSiteName = 2131297026;
        public static int discountItemSupply = 2131297027;
        public static int discountItemTitle = 2131297028;
        public static int discountItemVenueName = 2131297029;
        public static int discountRecycler = 2131297031;
        public static int discountRecyclerTag = 2131297032;
        public static int discountSubShowType = 2131297033;
        public static int discountTagValue = 2131297034;
        public static int duaBtnNo = 2131297059;
        public static int duaBtnYes = 2131297060;
        public static int duaContent = 2131297061;
        public static int duaRecommend = 2131297062;
        public static int duaRecommendIcon = 2131297063;
        public static int duaTitle = 2131297064;
        public static int guideActionTv = 2131297443;
        public static int guideTopImage = 2131297447;
        public static int guide_pagedirector = 2131297448;
        public static int homeBanner = 2131297475;
        public static int homeLocation = 2131297476;
        public static int homeLocationClose = 2131297477;
        public static int homeLocationOpen = 2131297478;
        public static int homeRecycler = 2131297479;
        public static int homeRefresh = 2131297480;
        public static int homeSearch = 2131297481;
        public static int home_new_user_notice_iv = 2131297482;
        public static int hotShowCity = 2131297489;
        public static int hotShowState = 2131297490;
        public static int hotShowStateIcon = 2131297491;
        public static int hotShowStateLayout = 2131297492;
        public static int hotShowViewSwitcher = 2131297493;
        public static int hpNext = 2131297495;
        public static int hpRemark = 2131297496;
        public static int hpRemarkLayout = 2131297497;
        public static int hpTitle = 2131297498;
        public static int hpcRecycler = 2131297499;
        public static int hphsRecycler = 2131297500;
        public static int hphsiImage = 2131297501;
        public static int hphsiTitle = 2131297502;
        public static int imageTitle = 2131297521;
        public static int load_more_load_complete_view = 2131297839;
        public static int load_more_load_end_view = 2131297840;
        public static int load_more_load_fail_view = 2131297841;
        public static int load_more_loading_view = 2131297842;
        public static int loading_progress = 2131297845;
        public static int loading_text = 2131297846;
        public static int logoIv = 2131297862;
        public static int nextTv = 2131298095;
        public static int notifyBtn = 2131298127;
        public static int notifyText = 2131298128;
        public static int orderCardView = 2131298171;
        public static int orderImage = 2131298174;
        public static int orderLocation = 2131298176;
        public static int orderMuchItem = 2131298179;
        public static int orderMuchVp2 = 2131298180;
        public static int orderSingle = 2131298192;
        public static int orderStatus = 2131298194;
        public static int orderStatusLayout = 2131298195;
        public static int orderStatusRed = 2131298196;
        public static int orderTime = 2131298198;
        public static int orderTitle = 2131298201;
        public static int progress = 2131298352;
        public static int recommendNext = 2131298444;
        public static int recommendTitle = 2131298445;
        public static int root_view = 2131298575;
        public static int saveBtn = 2131298610;
        public static int saveLayout = 2131298611;
        public static int selectIcon = 2131298704;
        public static int showTimeSession = 2131298847;
        public static int showTimeSessionIcon = 2131298848;
        public static int showTimeSessionTag = 2131298849;
        public static int showTimeSessionText = 2131298850;
        public static int titleNext = 2131299133;
        public static int titleSubImage = 2131299136;
        public static int titleSubText = 2131299137;
        public static int titleText = 2131299138;
        public static int titleView = 2131299140;
        public static int tv_prompt = 2131299410;
        public static int viewpager = 2131299574;
        public static int vstBg = 2131299588;
        public static int vstLocation = 2131299589;
        public static int vstSearch = 2131299590;
        public static int vstSearchLayout = 2131299591;
        public static int vstSplit = 2131299592;
        public static int webOverseaContainer = 2131299594;
        public static int webProgress = 2131299595;
        public static int webViewLayout = 2131299598;
        public static int webview = 2131299599;
    }

    public static final class layout {
        private layout() {
        }

        public static int agrement_activity_web = 2131492924;
        public static int guide_activity_guide_page = 2131493164;
        public static int home_activity_web = 2131493165;
        public static int home_activity_web_oversea = 2131493166;
        public static int home_activity_web_pdf = 2131493167;
        public static int home_banner_custom_viewpager = 2131493168;
        public static int home_dialog_user_agreement = 2131493169;
        public static int home_dialog_user_agreement_update = 2131493170;
        public static int home_fragment_v2 = 2131493171;
        public static int home_guide_view_item = 2131493172;
        public static int home_hot_show_up_down_view = 2131493173;
        public static int home_new_user_notice_dialog = 2131493174;
        public static int home_provider_banner = 2131493175;
        public static int home_provider_category = 2131493176;
        public static int home_provider_category_item = 2131493177;
        public static int home_provider_discount = 2131493178;
        public static int home_provider_discount_item = 2131493179;
        public static int home_provider_discount_item_tag = 2131493180;
        public static int home_provider_hot_show = 2131493181;
        public static int home_provider_hot_show_item = 2131493182;
        public static int home_provider_order_much = 2131493183;
        public static int home_provider_order_much_item = 2131493184;
        public static int home_provider_order_single = 2131493185;
        public static int home_provider_recommend_title = 2131493186;
        public static int home_provider_title_image = 2131493187;
        public static int home_provider_title_one = 2131493188;
        public static int home_sec_kill_web_top_layout = 2131493189;
        public static int home_site_select_activity = 2131493190;
        public static int home_site_select_location_provider = 2131493191;
        public static int home_site_select_normal_item_provider = 2131493192;
        public static int home_site_select_span_item_provider = 2131493193;
        public static int home_site_select_title_provider = 2131493194;
        public static int home_view_custom_load_more = 2131493195;
        public static int home_view_location_float = 2131493196;
        public static int home_view_order_item = 2131493197;
        public static int home_view_orderh_foot = 2131493198;
        public static int home_view_search_title = 2131493199;
        public static int loading_fragment_ad = 2131493229;
    }

    public static final class menu {
        private menu() {
        }

        public static int web_menu = 2131558402;
    }

    public static final class string {
        private string() {
        }

        public static int activity_title_city_select = 2131820937;
        public static int app_name = 2131821016;
        public static int home_license = 2131821471;
        public static int home_result_not_discovery_text = 2131821472;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme_Launcher = 2131886092;
        public static int style_home_service_guarantee_tv = 2131887305;
    }
}
