package com.weltavan.niumowang.app;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int loading_dialog_fade = 2130772023;
        public static int toast_enter = 2130772047;
        public static int toast_exit = 2130772048;
        public static int transparent_activity_push_in = 2130772051;
        public static int transparent_activity_push_out = 2130772052;
        public static int window_activity_push_in = 2130772059;
        public static int window_activity_push_out = 2130772060;

        private anim() {
        }
    }

    public static final class attr {
        public static int ListDividerDrawable = 2130968576;
        public static int ListDividerEmptyDrawable = 2130968577;
        public static int ListDividerMarginLeft = 2130968578;
        public static int ListDividerMarginRight = 2130968579;
        public static int ListDividerTransparentStyle = 2130968580;
        public static int MTLActionBarSize = 2130968582;

        public static int hasStickyHeaders = 2130969181;
        public static int highlightPointDrawable = 2130969193;
        public static int ios = 2130969245;
        public static int isDrawingListUnderStickyHeader = 2130969248;
        public static int iv_circleType = 2130969288;
        public static int iv_enableCorner = 2130969289;
        public static int iv_errorDrawable = 2130969290;
        public static int iv_fade = 2130969291;
        public static int iv_fadeTime = 2130969292;
        public static int iv_placeHolder = 2130969293;
        public static int iv_radius = 2130969294;
        public static int iv_strokeColor = 2130969295;
        public static int iv_strokeWidth = 2130969296;
        public static int leftSwipe = 2130969411;
        public static int luxbtn_disable_bg_color = 2130969450;
        public static int luxbtn_disable_stroke_color = 2130969451;
        public static int luxbtn_disable_text_color = 2130969452;
        public static int luxbtn_normal_bg_color = 2130969453;
        public static int luxbtn_normal_stroke_color = 2130969454;
        public static int luxbtn_normal_text_color = 2130969455;
        public static int luxbtn_radius = 2130969456;
        public static int luxbtn_radius_type = 2130969457;
        public static int luxbtn_stroke_width = 2130969458;
        public static int luxbtn_type = 2130969459;
        public static int mhrv_maxHeight = 2130969524;
        public static int normalPointDrawable = 2130969577;
        public static int pointPadding = 2130969629;
        public static int processLineColor = 2130969643;
        public static int processLineWidth = 2130969644;
        public static int stickyListHeadersListViewStyle = 2130969905;
        public static int swipeEnable = 2130969928;
        public static int tsquare_dayBackground = 2130970127;
        public static int tsquare_dayTextColor = 2130970128;
        public static int tsquare_displayAlwaysDigitNumbers = 2130970129;
        public static int tsquare_displayDayNamesHeaderRow = 2130970130;
        public static int tsquare_displayHeader = 2130970131;
        public static int tsquare_dividerColor = 2130970132;
        public static int tsquare_headerTextColor = 2130970133;
        public static int tsquare_state_current_month = 2130970134;
        public static int tsquare_state_highlighted = 2130970135;
        public static int tsquare_state_holiday = 2130970136;
        public static int tsquare_state_range_first = 2130970137;
        public static int tsquare_state_range_last = 2130970138;
        public static int tsquare_state_range_middle = 2130970139;
        public static int tsquare_state_selectable = 2130970140;
        public static int tsquare_state_today = 2130970141;
        public static int tsquare_state_weekend = 2130970142;
        public static int tsquare_titleTextStyle = 2130970143;
        public static int vcv_et_bg_done = 2130970173;
        public static int vcv_et_bg_ing = 2130970174;
        public static int vcv_et_bg_todo = 2130970175;
        public static int vcv_et_cursor = 2130970176;
        public static int vcv_et_inputType = 2130970177;
        public static int vcv_et_number = 2130970178;
        public static int vcv_et_text_color = 2130970179;
        public static int vcv_et_text_size = 2130970180;
        public static int vcv_et_width = 2130970181;

        private attr() {
        }
    }

    public static final class color {
        public static int calendar_text_selector = 2131099695;
        public static int order_other_problem_textcolor = 2131100694;
        public static int show_sub_category_tab_tv_color = 2131100736;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_edit_cursor_color = 2131230815;
        public static int app_icon_selected = 2131230817;
        public static int app_icon_selected_black = 2131230818;
        public static int app_select_preference_main = 2131230824;
        public static int app_show_poster_logo = 2131230825;
        public static int app_show_status_icon_comleted = 2131230826;
        public static int app_show_status_icon_disabled = 2131230827;
        public static int app_toolbar_bottom_shadow_xml = 2131230829;
        public static int calendar_bg_selector = 2131230867;
        public static int close_btn = 2131231051;
        public static int five_rating_bar = 2131231371;
        public static int ic_app_license = 2131231464;
        public static int ic_license_normal = 2131231486;
        public static int ic_license_select = 2131231487;
        public static int ic_next_gray = 2131231504;
        public static int ic_question_mark = 2131231517;
        public static int ic_subscrible = 2131231520;
        public static int icon_enter = 2131231545;
        public static int icon_share_new = 2131231546;
        public static int kill_icon = 2131231578;
        public static int list_discount_circle_small_bg = 2131231581;
        public static int list_divider = 2131231582;
        public static int list_divider_empty = 2131231583;
        public static int list_divider_none = 2131231584;
        public static int loading_dialog_bg = 2131231585;
        public static int msg_num_bg = 2131231672;
        public static int mtl_app_arrow_right_gray = 2131231673;
        public static int mtl_btn_blue_radius = 2131231675;
        public static int mtl_center_dialog_bottom_close = 2131231676;
        public static int mtl_notification_dialog_bg = 2131231678;
        public static int mtl_star_empty = 2131231680;
        public static int mtl_star_full = 2131231681;
        public static int mtl_star_half = 2131231682;
        public static int order_edittext_bg = 2131231729;
        public static int order_other_problem_tv_bg = 2131231780;
        public static int order_ticket_code_close_white = 2131231839;
        public static int progress_bar_horzin = 2131231893;
        public static int push = 2131231894;
        public static int push_small = 2131231895;
        public static int shape_gradient_vip1 = 2131232097;
        public static int shape_gradient_vip2 = 2131232098;
        public static int shape_gradient_vip3 = 2131232099;
        public static int shape_gradient_vip4 = 2131232100;
        public static int shape_gradient_vip5 = 2131232101;
        public static int shape_gradient_vip6 = 2131232102;
        public static int shape_gradient_vip_default = 2131232103;
        public static int share_qq = 2131232107;
        public static int share_qq_zone = 2131232108;
        public static int share_show_poster = 2131232109;
        public static int share_show_poster_qq = 2131232110;
        public static int share_show_poster_qq_zone = 2131232111;
        public static int share_show_poster_save = 2131232112;
        public static int share_show_poster_sina = 2131232113;
        public static int share_show_poster_weixin = 2131232114;
        public static int share_show_poster_weixin_cycle = 2131232115;
        public static int share_weixin = 2131232116;
        public static int share_weixin_cycle = 2131232117;
        public static int show_detail_dialog_cancel = 2131232184;
        public static int show_detail_dialog_out_stock = 2131232185;
        public static int show_detail_dialog_pendding = 2131232186;
        public static int small_five_rating_bar = 2131232316;
        public static int upload_phote_icon = 2131232483;

        private drawable() {
        }
    }

    public static final class id {
        public static int all = 2131296411;
        public static int btns_layout = 2131296585;
        public static int calendar_grid = 2131296594;
        public static int cancel = 2131296608;
        public static int cancel_btn = 2131296611;
        public static int center_btn = 2131296668;
        public static int center_btn_split_line = 2131296669;
        public static int circle = 2131296772;
        public static int close_btn = 2131296804;
        public static int commonFloatContent = 2131296817;
        public static int commonFloatTitle = 2131296818;
        public static int container = 2131296838;
        public static int contentRuleRecycler = 2131296844;
        public static int contentTv = 2131296846;
        public static int content_btns_split_line = 2131296847;
        public static int custom = 2131296932;
        public static int darkRed = 2131296948;
        public static int day_names_header_row = 2131296956;
        public static int day_view_adapter_class = 2131296957;
        public static int dialog_root_view = 2131297006;
        public static int emptyIcon = 2131297089;
        public static int emptyMessage = 2131297091;
        public static int emptyMoreBtn = 2131297092;
        public static int emptyText = 2131297095;
        public static int footer_result = 2131297286;
        public static int footer_result_loading = 2131297287;
        public static int footer_result_no_data = 2131297288;
        public static int hideBottom = 2131297458;
        public static int hideLeft = 2131297459;
        public static int hideRight = 2131297460;
        public static int hideTop = 2131297461;
        public static int hollowBlack = 2131297471;
        public static int hollowRed = 2131297472;
        public static int iconIv = 2131297505;
        public static int ivClose = 2131297647;
        public static int iv_comment_image = 2131297674;
        public static int iv_kill = 2131297691;
        public static int iv_select = 2131297704;
        public static int left_btn = 2131297752;
        public static int left_btn_split_line = 2131297753;
        public static int lightWhite = 2131297764;
        public static int loadingProgressBar = 2131297844;
        public static int locationClose = 2131297847;
        public static int locationKeep = 2131297848;
        public static int locationNext = 2131297849;
        public static int locationTitle = 2131297851;
        public static int luxAlertCancel = 2131297868;
        public static int luxAlertClose = 2131297869;
        public static int luxAlertConfirm = 2131297870;
        public static int luxAlertLayout = 2131297871;
        public static int luxAlertMessage = 2131297872;
        public static int luxAlertTitle = 2131297873;
        public static int luxSingleClose = 2131297874;
        public static int luxSingleHintConfirm = 2131297875;
        public static int luxSingleHintContent = 2131297876;
        public static int luxSingleHintTitle = 2131297877;
        public static int message = 2131297942;
        public static int none = 2131298101;
        public static int nounClose = 2131298129;
        public static int nounRv = 2131298130;
        public static int nounTitle = 2131298131;
        public static int number = 2131298137;
        public static int numberPassword = 2131298138;
        public static int onlyBottom = 2131298151;
        public static int onlyLeft = 2131298152;
        public static int onlyLeftBottom = 2131298153;
        public static int onlyLeftTop = 2131298154;
        public static int onlyRight = 2131298155;
        public static int onlyRightBottom = 2131298156;
        public static int onlyRightTop = 2131298157;
        public static int onlyTop = 2131298158;
        public static int openAlbum = 2131298159;
        public static int openCamera = 2131298160;
        public static int open_notification_btn = 2131298163;
        public static int preloadProgress = 2131298318;
        public static int preloadProgressBar = 2131298319;
        public static int preloadProgressTv = 2131298320;
        public static int preloadTitle = 2131298321;
        public static int refundItemLayout = 2131298464;
        public static int riDiscount = 2131298502;
        public static int riImage = 2131298503;
        public static int riPrice = 2131298504;
        public static int riPriceLayout = 2131298505;
        public static int riRecommendDesc = 2131298506;
        public static int riShowName = 2131298507;
        public static int riShowStatus = 2131298508;
        public static int riShowTime = 2131298509;
        public static int riSiteName = 2131298510;
        public static int riSupply = 2131298511;
        public static int riTypeName = 2131298512;
        public static int right_btn = 2131298518;
        public static int ruleItemFirst = 2131298581;
        public static int ruleItemSecond = 2131298582;
        public static int serviceEnsureImage = 2131298730;
        public static int shareGV = 2131298757;
        public static int shareTxt = 2131298759;
        public static int share_flag_tv = 2131298761;
        public static int share_recyclerview = 2131298762;
        public static int share_show_name_tv = 2131298763;
        public static int share_show_poster_bg_iv = 2131298764;
        public static int share_show_poster_cardview = 2131298765;
        public static int share_show_poster_sdv = 2131298766;
        public static int share_show_time_tv = 2131298767;
        public static int share_show_venue_tv = 2131298768;
        public static int showDelaySure = 2131298779;
        public static int showDelayText = 2131298780;
        public static int showTagText = 2131298845;
        public static int show_poster_content_bg_iv = 2131298862;
        public static int show_qrcode_iv = 2131298863;
        public static int square = 2131298912;
        public static int text = 2131299044;
        public static int textPassword = 2131299048;
        public static int titleTv = 2131299139;
        public static int toastIcon = 2131299148;
        public static int toastState = 2131299149;
        public static int toastTvMsg = 2131299150;
        public static int tv_select_picture = 2131299423;
        public static int v2enText = 2131299507;

        private id() {
        }
    }

    public static final class layout {
        public static int app_commen_alert_dialog = 2131492926;
        public static int app_show_poster_share_dialog = 2131492927;
        public static int comment_image_layout = 2131492992;
        public static int common_adapter_empty_view = 2131492995;
        public static int common_dialog_location_switch = 2131492999;
        public static int common_dialog_lux_alert = 2131493000;
        public static int common_dialog_lux_alert_ver = 2131493001;
        public static int common_dialog_lux_single_hint = 2131493002;
        public static int common_dialog_noun_desc = 2131493003;
        public static int common_dialog_noun_desc_item_default = 2131493004;
        public static int common_dialog_noun_desc_item_single = 2131493005;
        public static int common_dialog_noun_desc_item_table = 2131493006;
        public static int common_dialog_service_ensure = 2131493007;
        public static int common_dialog_show_delay = 2131493008;
        public static int common_order_operate_v2en_item = 2131493010;
        public static int common_permission_float_view = 2131493012;
        public static int common_provider_recommend_item = 2131493015;
        public static int common_table_rule_cell_adapter = 2131493016;
        public static int common_toast_layout = 2131493017;
        public static int common_video_process_dialog = 2131493018;
        public static int common_view_show_state_tag = 2131493019;
        public static int dialog_take_photo_choice = 2131493111;
        public static int layout_footer_view_common = 2131493223;
        public static int layout_loading_dialog = 2131493226;
        public static int layout_logo_bottom = 2131493227;
        public static int month = 2131493309;
        public static int mtl_dialog_open_notification = 2131493311;
        public static int select_image_item_view = 2131493443;
        public static int selected_image_item_view = 2131493444;
        public static int share_layout_dialog = 2131493445;
        public static int share_layout_item = 2131493446;
        public static int week = 2131493646;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int app_icon = 2131623936;
        public static int app_result_show_no_data = 2131623937;
        public static int star_border_anim_00 = 2131623939;
        public static int star_border_anim_01 = 2131623940;
        public static int star_border_anim_02 = 2131623941;
        public static int star_border_anim_03 = 2131623942;
        public static int star_border_anim_04 = 2131623943;
        public static int star_border_anim_05 = 2131623944;
        public static int star_border_anim_06 = 2131623945;
        public static int star_border_anim_07 = 2131623946;
        public static int star_border_anim_08 = 2131623947;
        public static int star_border_anim_09 = 2131623948;
        public static int star_border_anim_10 = 2131623949;
        public static int star_border_anim_11 = 2131623950;
        public static int star_border_anim_12 = 2131623951;
        public static int star_border_anim_13 = 2131623952;
        public static int star_border_hide = 2131623953;
        public static int star_border_show = 2131623954;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int keep = 2131755008;

        private raw() {
        }
    }

    public static final class string {
        public static int app_no_result_look_more_text = 2131821019;
        public static int day_name_format = 2131821318;
        public static int month_only_name_format = 2131821622;
        public static int mtl_support_seat_detail = 2131821625;
        public static int net_limit_tip = 2131821666;
        public static int result_no_network_tips = 2131821843;
        public static int result_service_error = 2131821846;
        public static int year_only_format = 2131822187;

        private string() {
        }
    }

    public static final class style {
        public static int ActionBarMenu = 2131886080;
        public static int AppTheme = 2131886091;
        public static int AppTheme_NoActionBar = 2131886095;
        public static int AppTheme_StartActivityTheme = 2131886096;

        public static int CalendarCell = 2131886363;
        public static int CalendarCell_CalendarDate = 2131886364;
        public static int CalendarCell_DayHeader = 2131886365;
        public static int CalendarTitle = 2131886368;

        public static int CommonDialogMiddleAnimation = 2131886388;
        public static int CommonMtlV2DialogFragmentAnimation = 2131886389;
        public static int Dialog = 2131886395;
        public static int Dialog_ThemeTop = 2131886398;
        public static int FullScreenTheme = 2131886402;
        public static int MTLButton = 2131886404;
        public static int MTLButton_mainBottom = 2131886405;

        public static int NMWAnimation = 2131886429;
        public static int NMWAnimation_Toast = 2131886430;
        public static int NMWAppLine = 2131886431;
        public static int NMWAppLine_HorizontalLineWithMargin = 2131886432;
        public static int NMWAppLine_HorizontalLine_Bottom = 2131886433;
        public static int NMWAppLine_HorizontalLine_Toolbar = 2131886434;
        public static int NMWAppLine_VerticalLine_Bottom = 2131886435;
        public static int NMWAppTheme = 2131886436;
        public static int NMWAppTheme_ActivityAnimation = 2131886437;
        public static int NMWAppTheme_AppBarOverlay = 2131886438;
        public static int NMWAppTheme_CommonLayoutItem = 2131886439;
        public static int NMWAppTheme_HorizontalLine = 2131886440;
        public static int NMWAppTheme_HorizontalSpace = 2131886441;
        public static int NMWAppTheme_PopupOverlay = 2131886442;
        public static int NMWAppTheme_ShadeBtn = 2131886443;
        public static int NMWAppTheme_ShortHorizontalLine = 2131886444;
        public static int NMWAppTheme_ShowStatus = 2131886445;
        public static int NMWAppTheme_Toolbar = 2131886446;
        public static int NMWAppTheme_ToolbarTransparent = 2131886447;
        public static int NMWAppTheme_Toolbar_appearance = 2131886448;
        public static int NMWAppTheme_VerticalLine = 2131886449;
        public static int NMWAppTheme_showStatusLabelStyle = 2131886450;
        public static int NMWAppTheme_titleTextAppearance = 2131886451;
        public static int NMWButtom = 2131886452;
        public static int NMWButtom_commonBottom = 2131886453;
        public static int NMWDialog = 2131886454;
        public static int NMWDialog_ActivityTheme = 2131886455;
        public static int NMWTheme = 2131886467;
        public static int NoTitleHalfTransparetTheme = 2131886471;
        public static int NoTitleTranslucentTheme = 2131886472;
        public static int SystemTheme = 2131886561;
        public static int TabLayoutTextStyle = 2131886584;
        public static int TranslucentFullScreenTheme = 2131886937;
        public static int TransparentActivityAnim = 2131886939;
        public static int fiveRatingBar = 2131887302;
        public static int smallFiveRatingBar = 2131887304;

        private style() {
        }
    }

    public static final class styleable {
        public static int CalendarPickerView_android_background = 0;
        public static int CalendarPickerView_tsquare_dayBackground = 1;
        public static int CalendarPickerView_tsquare_dayTextColor = 2;
        public static int CalendarPickerView_tsquare_displayAlwaysDigitNumbers = 3;
        public static int CalendarPickerView_tsquare_displayDayNamesHeaderRow = 4;
        public static int CalendarPickerView_tsquare_displayHeader = 5;
        public static int CalendarPickerView_tsquare_dividerColor = 6;
        public static int CalendarPickerView_tsquare_headerTextColor = 7;
        public static int CalendarPickerView_tsquare_titleTextStyle = 8;
        public static int LuxButton_luxbtn_disable_bg_color = 0;
        public static int LuxButton_luxbtn_disable_stroke_color = 1;
        public static int LuxButton_luxbtn_disable_text_color = 2;
        public static int LuxButton_luxbtn_normal_bg_color = 3;
        public static int LuxButton_luxbtn_normal_stroke_color = 4;
        public static int LuxButton_luxbtn_normal_text_color = 5;
        public static int LuxButton_luxbtn_radius = 6;
        public static int LuxButton_luxbtn_radius_type = 7;
        public static int LuxButton_luxbtn_stroke_width = 8;
        public static int LuxButton_luxbtn_type = 9;
        public static int MFImageView_iv_circleType = 0;
        public static int MFImageView_iv_enableCorner = 1;
        public static int MFImageView_iv_errorDrawable = 2;
        public static int MFImageView_iv_fade = 3;
        public static int MFImageView_iv_fadeTime = 4;
        public static int MFImageView_iv_placeHolder = 5;
        public static int MFImageView_iv_radius = 6;
        public static int MFImageView_iv_strokeColor = 7;
        public static int MFImageView_iv_strokeWidth = 8;
        public static int MTLProcessPoint_highlightPointDrawable = 0;
        public static int MTLProcessPoint_normalPointDrawable = 1;
        public static int MTLProcessPoint_pointPadding = 2;
        public static int MTLProcessPoint_processLineColor = 3;
        public static int MTLProcessPoint_processLineWidth = 4;
        public static int MaxHeightRecyclerView_mhrv_maxHeight = 0;
        public static int StickyListHeadersListView_android_cacheColorHint = 14;
        public static int StickyListHeadersListView_android_choiceMode = 17;
        public static int StickyListHeadersListView_android_clipToPadding = 8;
        public static int StickyListHeadersListView_android_divider = 15;
        public static int StickyListHeadersListView_android_dividerHeight = 16;
        public static int StickyListHeadersListView_android_drawSelectorOnTop = 10;
        public static int StickyListHeadersListView_android_fadingEdgeLength = 7;
        public static int StickyListHeadersListView_android_fastScrollAlwaysVisible = 20;
        public static int StickyListHeadersListView_android_fastScrollEnabled = 18;
        public static int StickyListHeadersListView_android_listSelector = 9;
        public static int StickyListHeadersListView_android_overScrollMode = 19;
        public static int StickyListHeadersListView_android_padding = 1;
        public static int StickyListHeadersListView_android_paddingBottom = 5;
        public static int StickyListHeadersListView_android_paddingLeft = 2;
        public static int StickyListHeadersListView_android_paddingRight = 4;
        public static int StickyListHeadersListView_android_paddingTop = 3;
        public static int StickyListHeadersListView_android_requiresFadingEdge = 21;
        public static int StickyListHeadersListView_android_scrollbarStyle = 0;
        public static int StickyListHeadersListView_android_scrollbars = 6;
        public static int StickyListHeadersListView_android_scrollingCache = 12;
        public static int StickyListHeadersListView_android_stackFromBottom = 11;
        public static int StickyListHeadersListView_android_transcriptMode = 13;
        public static int StickyListHeadersListView_hasStickyHeaders = 22;
        public static int StickyListHeadersListView_isDrawingListUnderStickyHeader = 23;
        public static int StickyListHeadersListView_stickyListHeadersListViewStyle = 24;
        public static int SwipeMenuLayout_ios = 0;
        public static int SwipeMenuLayout_leftSwipe = 1;
        public static int SwipeMenuLayout_swipeEnable = 2;
        public static int VerifyCodeView_vcv_et_bg_done = 0;
        public static int VerifyCodeView_vcv_et_bg_ing = 1;
        public static int VerifyCodeView_vcv_et_bg_todo = 2;
        public static int VerifyCodeView_vcv_et_cursor = 3;
        public static int VerifyCodeView_vcv_et_inputType = 4;
        public static int VerifyCodeView_vcv_et_number = 5;
        public static int VerifyCodeView_vcv_et_text_color = 6;
        public static int VerifyCodeView_vcv_et_text_size = 7;
        public static int VerifyCodeView_vcv_et_width = 8;
        public static int calendar_cell_tsquare_state_current_month = 0;
        public static int calendar_cell_tsquare_state_highlighted = 1;
        public static int calendar_cell_tsquare_state_holiday = 2;
        public static int calendar_cell_tsquare_state_range_first = 3;
        public static int calendar_cell_tsquare_state_range_last = 4;
        public static int calendar_cell_tsquare_state_range_middle = 5;
        public static int calendar_cell_tsquare_state_selectable = 6;
        public static int calendar_cell_tsquare_state_today = 7;
        public static int calendar_cell_tsquare_state_weekend = 8;
        public static int[] CalendarPickerView = new int[]{16842964, 2130970127, 2130970128, 2130970129, 2130970130, 2130970131, 2130970132, 2130970133, 2130970143};
        public static int[] LuxButton = new int[]{2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459};
        public static int[] MFImageView = new int[]{2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296};
        public static int[] MTLProcessPoint = new int[]{2130969193, 2130969577, 2130969629, 2130969643, 2130969644};
        public static int[] MaxHeightRecyclerView = new int[]{2130969524};
        public static int[] StickyListHeadersListView = new int[]{16842879, 16842965, 16842966, 16842967, 16842968, 16842969, 16842974, 16842976, 16842987, 16843003, 16843004, 16843005, 16843006, 16843008, 16843009, 16843049, 16843050, 16843051, 16843302, 16843457, 16843573, 16843685, R.attr.hasStickyHeaders, R.attr.isDrawingListUnderStickyHeader, R.attr.stickyListHeadersListViewStyle};
        public static int[] SwipeMenuLayout = new int[]{R.attr.ios, R.attr.leftSwipe, R.attr.swipeEnable};
        public static int[] VerifyCodeView = new int[]{2130970173, R.attr.vcv_et_bg_ing, R.attr.vcv_et_bg_todo, R.attr.vcv_et_cursor, R.attr.vcv_et_inputType, R.attr.vcv_et_number, R.attr.vcv_et_text_color, R.attr.vcv_et_text_size, R.attr.vcv_et_width};
        public static int[] calendar_cell = new int[]{R.attr.tsquare_state_current_month, R.attr.tsquare_state_highlighted, R.attr.tsquare_state_holiday, R.attr.tsquare_state_range_first, R.attr.tsquare_state_range_last, R.attr.tsquare_state_range_middle, R.attr.tsquare_state_selectable, R.attr.tsquare_state_today, R.attr.tsquare_state_weekend};

        private styleable() {
        }
    }

    public static final class xml {
        public static int appupdate_provider_paths = 2132017153;
        public static int file_paths_public = 2132017154;

        private xml() {
        }
    }
}
