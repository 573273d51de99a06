package com.weltavan.niumowang.order;

public final class R {
  private R() {}

  public static final class anim {
    public static int red_packet_anim = 2130772031;

    public static int red_packet_cycle = 2130772032;

    private anim() {}
  }

  public static final class attr {
    public static int LoadingStyle = 2130968581;

    public static int horizontalSpacing = 2130969202;

    public static int loading_view_size = 2130969445;

    public static int maxLine = 2130969509;

    public static int verticalSpacing = 2130970184;

    private attr() {}
  }

  public static final class color {
    public static int look_express_textcolor = 2131100211;

    public static int order_delivery_textcolor = 2131100692;

    private color() {}
  }

  public static final class dimen {
    public static int order_ensure_edit_title_tv_width = 2131166019;

    public static int order_process_cycle_inside_height = 2131166020;

    public static int order_process_cycle_outside_height = 2131166021;

    public static int order_translate_fragment_bg_radius = 2131166022;

    private dimen() {}
  }

  public static final class drawable {
    public static int agreement_select_bg = 2131230813;

    public static int app_result_order_no_data = 2131230822;

    public static int bg_image_sms_code_verify = 2131230848;

    public static int bg_seat_desc = 2131230850;

    public static int blue_edged_white_solid_bg = 2131230855;

    public static int buy_item_bg = 2131230866;

    public static int contact_customer_service_bg = 2131231213;

    public static int ensure_buy_assist_tips_bg = 2131231362;

    public static int ensure_buy_speed_package_tip = 2131231363;

    public static int ensure_buy_total_price_arrow = 2131231364;

    public static int ensure_buy_total_price_arrow_down = 2131231365;

    public static int exchange_card_bg = 2131231366;

    public static int gray_edged_white_solid_bg = 2131231372;

    public static int ic_bind_agreement_normal = 2131231468;

    public static int ic_bind_agreement_select = 2131231469;

    public static int ic_bottom_more_operation = 2131231470;

    public static int ic_clock_red = 2131231475;

    public static int ic_dialog_close = 2131231477;

    public static int ic_ensure_buy_grap_ticket_receiving_place = 2131231481;

    public static int ic_eticket_refund = 2131231482;

    public static int ic_order_noun_explanation_close = 2131231505;

    public static int ic_order_payment_expend = 2131231506;

    public static int ic_ticket_bind_agreement = 2131231521;

    public static int ic_ticket_id_card_hint = 2131231522;

    public static int ic_ticket_id_card_hint_complete = 2131231523;

    public static int ic_urge_tickets_state_checked = 2131231530;

    public static int ic_urge_tickets_state_unchecked = 2131231531;

    public static int mtl_show_buy_extra_price = 2131231679;

    public static int order_audience_bg = 2131231711;

    public static int order_audience_index_flag = 2131231712;

    public static int order_audience_info_no_edit_notify = 2131231713;

    public static int order_blue_btn_radius_bg = 2131231714;

    public static int order_buy_btn = 2131231715;

    public static int order_contact_seller_failed = 2131231716;

    public static int order_dash = 2131231717;

    public static int order_detail_aptitude_text_bg = 2131231718;

    public static int order_detail_bottom_operation_bubble_bg = 2131231719;

    public static int order_detail_delivery = 2131231720;

    public static int order_detail_eticket_icon = 2131231721;

    public static int order_detail_express_icon = 2131231722;

    public static int order_detail_guarantee_cancel_apply = 2131231723;

    public static int order_detail_icon_location = 2131231724;

    public static int order_detail_icon_time = 2131231725;

    public static int order_detail_refund_bg = 2131231726;

    public static int order_detail_sms_code_bg = 2131231727;

    public static int order_detail_top_status_entry = 2131231728;

    public static int order_ensure_buy_express_type_bg = 2131231730;

    public static int order_ensure_buy_guarantee_in_bg = 2131231731;

    public static int order_ensure_buy_guarantee_selected = 2131231732;

    public static int order_ensure_buy_guarantee_title = 2131231733;

    public static int order_ensure_buy_insure_blinking_bg = 2131231734;

    public static int order_ensure_buy_insure_icon = 2131231735;

    public static int order_ensure_buy_insure_selected_normal = 2131231736;

    public static int order_ensure_buy_insure_selected_plus = 2131231737;

    public static int order_ensure_buy_price_loc = 2131231738;

    public static int order_ensure_buy_title = 2131231739;

    public static int order_ensure_grab_baozhang = 2131231740;

    public static int order_ensure_grab_dp_guide_bg = 2131231741;

    public static int order_ensure_grab_guide_now = 2131231742;

    public static int order_ensure_grab_guide_seekbar_process = 2131231743;

    public static int order_ensure_icon_address = 2131231744;

    public static int order_ensure_icon_notice = 2131231745;

    public static int order_ensure_icon_time = 2131231746;

    public static int order_ensure_notify_text_bg = 2131231747;

    public static int order_ensure_shape_radius_4dp = 2131231748;

    public static int order_eticket_count_tv_bg = 2131231749;

    public static int order_eticket_v3_voucher_look = 2131231750;

    public static int order_etieckt_v3_bg_top = 2131231751;

    public static int order_etieckt_v3_code_bg_normal = 2131231752;

    public static int order_etieckt_v3_code_bg_select = 2131231753;

    public static int order_exchange_code_dialog_bg = 2131231754;

    public static int order_friend_got_qq_bg = 2131231755;

    public static int order_friend_got_weixin_bg = 2131231756;

    public static int order_friend_operate_btn_bg = 2131231757;

    public static int order_grap_ticket_best_package = 2131231758;

    public static int order_grap_ticket_max_speed_package = 2131231759;

    public static int order_grap_ticket_normal_speed_package = 2131231760;

    public static int order_grap_ticket_slow_speed_package = 2131231761;

    public static int order_grap_ticket_speed_package_notify = 2131231762;

    public static int order_help_gray_radius_rv_bg = 2131231763;

    public static int order_help_request_success = 2131231764;

    public static int order_help_requested_yet = 2131231765;

    public static int order_im_customer_choose_icon = 2131231766;

    public static int order_list_delivery = 2131231767;

    public static int order_list_item_click_main_btn = 2131231768;

    public static int order_list_item_tip_bg = 2131231769;

    public static int order_mode_speed_package_bg_multi_max = 2131231770;

    public static int order_mode_speed_package_bg_multi_normal = 2131231771;

    public static int order_mode_speed_package_bg_multi_slow = 2131231772;

    public static int order_mode_speed_package_bg_one_max = 2131231773;

    public static int order_mode_speed_package_bg_one_normal = 2131231774;

    public static int order_mode_speed_package_bg_one_slow = 2131231775;

    public static int order_mode_speed_package_icon_max = 2131231776;

    public static int order_mode_speed_package_icon_normal = 2131231777;

    public static int order_mode_speed_package_icon_slow = 2131231778;

    public static int order_operation_layout_top_shadow = 2131231779;

    public static int order_pay_time_bg = 2131231781;

    public static int order_payment_method_item_fq_bg = 2131231782;

    public static int order_process_current_point = 2131231783;

    public static int order_process_normal_point = 2131231784;

    public static int order_question_item_bg = 2131231785;

    public static int order_seat_connected = 2131231786;

    public static int order_select_bg = 2131231787;

    public static int order_shape_bg_gray_radius = 2131231788;

    public static int order_shape_bg_pink_radius_half_10 = 2131231789;

    public static int order_shape_bg_white_radius_10 = 2131231790;

    public static int order_shape_eticket_content_bg = 2131231791;

    public static int order_shape_stroke_radius_2dp = 2131231792;

    public static int order_shape_stroke_radius_blue_2dp = 2131231793;

    public static int order_shape_yellow_radius_2dp = 2131231794;

    public static int order_success = 2131231795;

    public static int order_success_content_bg = 2131231796;

    public static int order_success_gif_00 = 2131231797;

    public static int order_success_gif_01 = 2131231798;

    public static int order_success_gif_02 = 2131231799;

    public static int order_success_gif_03 = 2131231800;

    public static int order_success_gif_04 = 2131231801;

    public static int order_success_gif_05 = 2131231802;

    public static int order_success_gif_06 = 2131231803;

    public static int order_success_gif_07 = 2131231804;

    public static int order_success_gif_08 = 2131231805;

    public static int order_success_gif_09 = 2131231806;

    public static int order_success_gif_10 = 2131231807;

    public static int order_success_gif_11 = 2131231808;

    public static int order_success_gif_12 = 2131231809;

    public static int order_success_gif_13 = 2131231810;

    public static int order_success_gif_14 = 2131231811;

    public static int order_success_gif_15 = 2131231812;

    public static int order_success_gif_16 = 2131231813;

    public static int order_success_gif_17 = 2131231814;

    public static int order_success_gif_18 = 2131231815;

    public static int order_success_gif_19 = 2131231816;

    public static int order_success_gif_20 = 2131231817;

    public static int order_success_gif_21 = 2131231818;

    public static int order_success_gif_22 = 2131231819;

    public static int order_success_gif_23 = 2131231820;

    public static int order_success_gif_24 = 2131231821;

    public static int order_success_gif_25 = 2131231822;

    public static int order_success_gif_26 = 2131231823;

    public static int order_success_gif_27 = 2131231824;

    public static int order_success_gif_28 = 2131231825;

    public static int order_success_gif_29 = 2131231826;

    public static int order_success_gif_30 = 2131231827;

    public static int order_success_gif_31 = 2131231828;

    public static int order_success_gif_32 = 2131231829;

    public static int order_success_gif_33 = 2131231830;

    public static int order_success_gif_34 = 2131231831;

    public static int order_success_gif_35 = 2131231832;

    public static int order_success_gif_36 = 2131231833;

    public static int order_success_gif_37 = 2131231834;

    public static int order_tab_indicator_order_list_v2 = 2131231835;

    public static int order_ticket_code_arrow = 2131231836;

    public static int order_ticket_code_bg = 2131231837;

    public static int order_ticket_code_call = 2131231838;

    public static int order_ticket_code_empty = 2131231840;

    public static int order_ticket_code_location = 2131231841;

    public static int order_ticket_code_location_small = 2131231842;

    public static int order_ticket_code_time_bg = 2131231843;

    public static int order_ticket_indicator_normal = 2131231844;

    public static int order_ticket_semicircle_left = 2131231845;

    public static int order_ticket_semicircle_right = 2131231846;

    public static int order_transparent_content_bg = 2131231847;

    public static int order_transparent_dialog_bottom_gray_bg = 2131231848;

    public static int order_white_bottom_radius_bg = 2131231849;

    public static int order_white_radius_bg = 2131231850;

    public static int order_white_top_radius_12dp_bg = 2131231851;

    public static int order_white_top_radius_bg = 2131231852;

    public static int other_btn_blue = 2131231853;

    public static int other_btn_full_blue_bg = 2131231854;

    public static int payment_pcredit = 2131231874;

    public static int payment_pcredit_fenqi = 2131231875;

    public static int payment_weixin = 2131231876;

    public static int payment_zhifubao = 2131231877;

    public static int payment_zhima = 2131231878;

    public static int select_delivery_method_bg = 2131232088;

    public static int shape_order_sms_code_bg = 2131232104;

    public static int show_tag_non_refund = 2131232302;

    public static int sms_code_box_bg = 2131232317;

    public static int success_ticket_reminder_bg = 2131232319;

    public static int to_bind_button_bg = 2131232328;

    public static int urge_tickets_dialog_bg = 2131232484;

    public static int urge_tickets_dialog_top_bg = 2131232485;

    public static int urge_tickets_gray_line_1dp = 2131232486;

    public static int urge_tickets_state_check_selector = 2131232487;

    public static int urge_tickets_state_text_color_selector = 2131232488;

    private drawable() {}
  }

  public static final class id {
    public static int QRCodeIv = 2131296270;

    public static int activity_look_express = 2131296363;

    public static int add = 2131296368;

    public static int address = 2131296384;

    public static int addressGroupLayout = 2131296387;

    public static int addressLl = 2131296390;

    public static int addressNoneLayout = 2131296391;

    public static int addressNoneTitle = 2131296392;

    public static int addressNormalAddress = 2131296393;

    public static int addressNormalArrow = 2131296394;

    public static int addressNormalLayout = 2131296395;

    public static int addressNormalUserName = 2131296396;

    public static int addressNormalUserTel = 2131296397;

    public static int addressTv = 2131296400;

    public static int audienceChoose = 2131296453;

    public static int audienceDetailRecycler = 2131296454;

    public static int audienceHintText = 2131296455;

    public static int audienceQuickRecycler = 2131296456;

    public static int audienceTitle = 2131296457;

    public static int audienceTitleHint = 2131296458;

    public static int audienceTitleLayout = 2131296459;

    public static int audienceView = 2131296460;

    public static int backIv = 2131296503;

    public static int backTv = 2131296505;

    public static int blank = 2131296538;

    public static int bottomLayout = 2131296545;

    public static int bottomView = 2131296550;

    public static int btnClose = 2131296564;

    public static int callSellerLl = 2131296599;

    public static int callSellerTv = 2131296600;

    public static int cancel_btn = 2131296611;

    public static int cellphone = 2131296662;

    public static int cellphone_tv = 2131296664;

    public static int chooseClose = 2131296766;

    public static int chooseCustomerLayout = 2131296767;

    public static int chooseImLayout = 2131296768;

    public static int closeIv = 2131296800;

    public static int codeTv = 2131296808;

    public static int comment = 2131296812;

    public static int confirm = 2131296821;

    public static int confirmCommentTv = 2131296823;

    public static int confirmTv = 2131296824;

    public static int contactSellerTv = 2131296829;

    public static int content = 2131296840;

    public static int contentFl = 2131296841;

    public static int contentLayout = 2131296842;

    public static int contentSv = 2131296845;

    public static int createTime = 2131296926;

    public static int deliveryDesc = 2131296970;

    public static int deliveryLayout = 2131296972;

    public static int deliveryMore = 2131296973;

    public static int deliveryName = 2131296974;

    public static int deliveryTag = 2131296975;

    public static int deliveryTags = 2131296976;

    public static int deliveryView = 2131296977;

    public static int descTv = 2131296980;

    public static int detailClose = 2131296988;

    public static int detailContentLayout = 2131296989;

    public static int detailDesc = 2131296990;

    public static int detailName = 2131296994;

    public static int dotLayout = 2131297041;

    public static int eTicketCountTv = 2131297065;

    public static int editTextCode = 2131297070;

    public static int emptyCl = 2131297087;

    public static int emptyCodeTv = 2131297088;

    public static int emptyPriceTv = 2131297093;

    public static int emptySeatTv = 2131297094;

    public static int ensureSeatInfoRecycler = 2131297104;

    public static int etSmsCode = 2131297117;

    public static int eticket_content_tv = 2131297124;

    public static int exchangeCodeLl = 2131297126;

    public static int exchangeCodeTv = 2131297127;

    public static int expressBack = 2131297140;

    public static int expressClose = 2131297141;

    public static int expressDetailCode = 2131297142;

    public static int expressDetailExt = 2131297143;

    public static int expressDetailLayout = 2131297144;

    public static int expressDetailStatus = 2131297145;

    public static int expressFee = 2131297146;

    public static int expressInfo = 2131297147;

    public static int expressPointView = 2131297149;

    public static int expressRecycler = 2131297150;

    public static int expressTitle = 2131297151;

    public static int feedbackEt = 2131297187;

    public static int firstLayout = 2131297230;

    public static int first_code = 2131297232;

    public static int fiveRatingBarContainer = 2131297244;

    public static int flContainer = 2131297247;

    public static int flowDesc = 2131297267;

    public static int flowIndex = 2131297268;

    public static int flowLeftLayout = 2131297269;

    public static int flowRightLayout = 2131297270;

    public static int flowTitle = 2131297271;

    public static int fourth_code = 2131297312;

    public static int glLeft = 2131297343;

    public static int glRight = 2131297344;

    public static int gotTicketSuccessIv = 2131297348;

    public static int gotTicketSuccessTv = 2131297349;

    public static int gotTicketTv = 2131297350;

    public static int groupCheck = 2131297357;

    public static int guaranteeLayout = 2131297439;

    public static int guaranteeSelected = 2131297440;

    public static int guaranteeText = 2131297441;

    public static int guideLayout = 2131297444;

    public static int guideLeft = 2131297445;

    public static int guideRight = 2131297446;

    public static int helpCusServiceTv = 2131297454;

    public static int helpSuccessIv = 2131297455;

    public static int helpSuccessTv = 2131297456;

    public static int helpTv = 2131297457;

    public static int hintKeep = 2131297464;

    public static int hintMessage = 2131297465;

    public static int hintSubmit = 2131297466;

    public static int iconIv = 2131297505;

    public static int imageVerifyCode = 2131297522;

    public static int imgCodeEdit = 2131297541;

    public static int imgCodeIv = 2131297542;

    public static int inClose = 2131297569;

    public static int inFlowDynamic = 2131297570;

    public static int inFlowLayout = 2131297571;

    public static int inNext = 2131297572;

    public static int inProtocol = 2131297573;

    public static int inRecyclerView = 2131297574;

    public static int inRuleDynamic = 2131297575;

    public static int inRuleLayout = 2131297576;

    public static int insureCancelA = 2131297590;

    public static int insureCancelB = 2131297591;

    public static int insureDescLayout = 2131297592;

    public static int insureDescText = 2131297593;

    public static int insureDivider = 2131297594;

    public static int insureIcon = 2131297595;

    public static int insureItemLayout = 2131297596;

    public static int insureLayout = 2131297597;

    public static int insurePrice = 2131297598;

    public static int insureRecyclerView = 2131297599;

    public static int insureTitle = 2131297600;

    public static int insureTitleIcon = 2131297601;

    public static int insureView = 2131297602;

    public static int itemFqDesc = 2131297622;

    public static int itemFqLayout = 2131297623;

    public static int itemFqTitle = 2131297624;

    public static int ivCheck = 2131297646;

    public static int ivClose = 2131297647;

    public static int iv_allocation = 2131297663;

    public static int iv_delivery = 2131297678;

    public static int iv_invoiced = 2131297688;

    public static int line = 2131297768;

    public static int llCabinetEmptyTop = 2131297786;

    public static int llConfirm = 2131297787;

    public static int llNavigator = 2131297789;

    public static int llNext = 2131297790;

    public static int methodRv = 2131297961;

    public static int minPrice = 2131297965;

    public static int minus = 2131297976;

    public static int moreInfoEnter = 2131297997;

    public static int next = 2131298092;

    public static int onSiteHelpRv = 2131298146;

    public static int orderContentLayout = 2131298172;

    public static int orderMoneyText = 2131298178;

    public static int orderNumber = 2131298184;

    public static int orderOperateRecycler = 2131298186;

    public static int orderRv = 2131298190;

    public static int orderShowName = 2131298191;

    public static int orderSrl = 2131298193;

    public static int orderStatus = 2131298194;

    public static int orderTabLayout = 2131298197;

    public static int orderViewPager2 = 2131298202;

    public static int originalPrice = 2131298211;

    public static int payCheckStandRv = 2131298243;

    public static int payClose = 2131298244;

    public static int payMethodRv = 2131298245;

    public static int payMethodView = 2131298246;

    public static int payRefundRuleText = 2131298247;

    public static int payTimeHint = 2131298248;

    public static int payTitle = 2131298249;

    public static int payToNext = 2131298250;

    public static int paymentBottomLayout = 2131298253;

    public static int paymentTypeMoreLayout = 2131298256;

    public static int phoneTv = 2131298275;

    public static int pointView = 2131298300;

    public static int popScrollView = 2131298301;

    public static int poster = 2131298315;

    public static int posterView = 2131298316;

    public static int priceDesc = 2131298323;

    public static int priceInfoRecycler = 2131298324;

    public static int priceName = 2131298326;

    public static int priceSelectIcon = 2131298327;

    public static int priceTag = 2131298331;

    public static int priceTitle = 2131298332;

    public static int priceValue = 2131298335;

    public static int priceView = 2131298336;

    public static int problemTypeFl = 2131298345;

    public static int processBack = 2131298346;

    public static int processClose = 2131298347;

    public static int processTitle = 2131298348;

    public static int protocolNameTv = 2131298365;

    public static int qrCodeLl = 2131298369;

    public static int quickText = 2131298379;

    public static int radiusLeftIv = 2131298388;

    public static int radiusRightIv = 2131298389;

    public static int recCancel = 2131298426;

    public static int recChangeIcon = 2131298427;

    public static int recChangeLayout = 2131298428;

    public static int recChangeName = 2131298429;

    public static int recClose = 2131298430;

    public static int recConfirm = 2131298431;

    public static int recItemDesc = 2131298432;

    public static int recItemTitle = 2131298433;

    public static int recRv = 2131298434;

    public static int recTitle = 2131298435;

    public static int receiver = 2131298437;

    public static int recyclerView = 2131298457;

    public static int refreshLl = 2131298461;

    public static int refreshNameTv = 2131298462;

    public static int refreshTv = 2131298463;

    public static int rootView = 2131298573;

    public static int ruleTitle = 2131298583;

    public static int rvDelivery = 2131298584;

    public static int rvOrder = 2131298587;

    public static int scrollView = 2131298623;

    public static int scrollview = 2131298628;

    public static int seatPlanDesc = 2131298693;

    public static int seatTicketCount = 2131298696;

    public static int seatTicketInfo = 2131298697;

    public static int seatTv = 2131298698;

    public static int seatplan = 2131298699;

    public static int second_code = 2131298702;

    public static int selectIv = 2131298705;

    public static int seller_cellphones_container = 2131298723;

    public static int sessionName = 2131298738;

    public static int shadowV = 2131298756;

    public static int showContent = 2131298777;

    public static int showDiscount = 2131298797;

    public static int showLocation = 2131298813;

    public static int showLocationArrow = 2131298814;

    public static int showLocationIcon = 2131298815;

    public static int showLocationText = 2131298816;

    public static int showMoney = 2131298820;

    public static int showName = 2131298822;

    public static int showNameCity = 2131298823;

    public static int showNameLayout = 2131298825;

    public static int showNameUI = 2131298827;

    public static int showPoster = 2131298832;

    public static int showSession = 2131298836;

    public static int showStatus = 2131298839;

    public static int showTime = 2131298846;

    public static int showTimeSession = 2131298847;

    public static int showTimeSessionTag = 2131298849;

    public static int showTimeSessionText = 2131298850;

    public static int showTimeTv = 2131298851;

    public static int showTitleTv = 2131298854;

    public static int soldout = 2131298886;

    public static int spaceV = 2131298900;

    public static int standText = 2131298923;

    public static int statusFinishedIv = 2131298936;

    public static int tagIconImage = 2131298974;

    public static int tagTv = 2131298978;

    public static int third_code = 2131299076;

    public static int ticketCodeTv = 2131299081;

    public static int ticketCodeVp = 2131299082;

    public static int ticketContainerFl = 2131299083;

    public static int ticketIdentityInfo = 2131299086;

    public static int ticketIndicatorL = 2131299088;

    public static int ticketLl = 2131299090;

    public static int ticketPrice = 2131299095;

    public static int ticketRefundReminderLayout = 2131299097;

    public static int ticketTimeTv = 2131299103;

    public static int time = 2131299107;

    public static int tinfoDesc = 2131299114;

    public static int tinfoIcon = 2131299115;

    public static int tinfoTitleLayout = 2131299116;

    public static int tinfoTitleSellerTag = 2131299117;

    public static int tinfoTitleText = 2131299118;

    public static int tipsIv = 2131299124;

    public static int tipsTv = 2131299125;

    public static int titleTv = 2131299139;

    public static int titleView = 2131299140;

    public static int topCloseIcon = 2131299157;

    public static int topCloseLayout = 2131299158;

    public static int topExpandIcon = 2131299159;

    public static int topExpandLayout = 2131299160;

    public static int topInfoView = 2131299163;

    public static int topPopMask = 2131299169;

    public static int topPopTip = 2131299170;

    public static int topPopView = 2131299171;

    public static int totalPrice = 2131299183;

    public static int totalPriceLayout = 2131299184;

    public static int totalPriceLoc = 2131299185;

    public static int tvAddress = 2131299228;

    public static int tvAddressName = 2131299229;

    public static int tvBack = 2131299231;

    public static int tvCancelOrder = 2131299235;

    public static int tvComment = 2131299238;

    public static int tvConfirm = 2131299241;

    public static int tvConform = 2131299242;

    public static int tvCountDown = 2131299247;

    public static int tvCustomer = 2131299248;

    public static int tvCutPrice = 2131299249;

    public static int tvHint = 2131299253;

    public static int tvMethodType = 2131299257;

    public static int tvNavigator = 2131299260;

    public static int tvNextTip = 2131299262;

    public static int tvNextTitle = 2131299263;

    public static int tvNotice = 2131299264;

    public static int tvNoticeName = 2131299265;

    public static int tvNum = 2131299266;

    public static int tvOperateTips = 2131299267;

    public static int tvOrderPriceName = 2131299270;

    public static int tvOriginalPrice = 2131299274;

    public static int tvOriginalPriceComment = 2131299275;

    public static int tvPaymentName = 2131299278;

    public static int tvPrice = 2131299281;

    public static int tvRefund = 2131299284;

    public static int tvSeatInfo = 2131299287;

    public static int tvSendSmsCode = 2131299292;

    public static int tvTel = 2131299301;

    public static int tvTicketAddress = 2131299304;

    public static int tvTicketCodeTips = 2131299305;

    public static int tvTime = 2131299308;

    public static int tvTimeName = 2131299309;

    public static int tvTip = 2131299310;

    public static int tvTips = 2131299311;

    public static int tvTitle = 2131299312;

    public static int tvToPayment = 2131299313;

    public static int tvViewTicket = 2131299325;

    public static int tv_allocation = 2131299330;

    public static int tv_contact_customer_service = 2131299359;

    public static int tv_delivery = 2131299363;

    public static int tv_desc = 2131299364;

    public static int tv_exchange_code = 2131299368;

    public static int tv_invoiced = 2131299384;

    public static int tv_operation = 2131299407;

    public static int tv_success_ticket_reminder = 2131299435;

    public static int tv_title = 2131299441;

    public static int tv_urge_tickets_desc = 2131299443;

    public static int txtCountTv = 2131299455;

    public static int vDeliveryLine = 2131299508;

    public static int v_line = 2131299509;

    public static int venue = 2131299514;

    public static int venueAddress = 2131299515;

    public static int venueAddressTv = 2131299516;

    public static int venueName = 2131299520;

    public static int verifyCodeView = 2131299523;

    public static int verifyDesc = 2131299524;

    public static int verifyInfo = 2131299525;

    public static int verifySubTitle = 2131299526;

    public static int verifySure = 2131299527;

    public static int verifyTitle = 2131299528;

    public static int viewLine = 2131299547;

    public static int view_eticket_btn = 2131299556;

    public static int viewpager = 2131299574;

    private id() {}
  }

  public static final class layout {
    public static int activity_mtl_order = 2131492902;

    public static int activity_ticket_code = 2131492909;

    public static int eticket_exchange_code = 2131493114;

    public static int eticket_sms_code = 2131493115;

    public static int fragment_eticket = 2131493122;

    public static int fragment_evaluation_seller = 2131493123;

    public static int fragment_got_ticket_success = 2131493124;

    public static int fragment_help_success = 2131493125;

    public static int fragment_help_tips = 2131493126;

    public static int fragment_on_site_help = 2131493128;

    public static int fragment_order_other_problems = 2131493129;

    public static int fragment_order_ticket = 2131493130;

    public static int fragment_order_ticket_list = 2131493131;

    public static int item_recycle_operation = 2131493217;

    public static int layout_item_other_problem_tv = 2131493225;

    public static int order_activity_ensure_buy = 2131493358;

    public static int order_activity_eticket_v3_verify = 2131493359;

    public static int order_activity_process_detail = 2131493360;

    public static int order_delivery_adapter_item = 2131493361;

    public static int order_detail_urge_tickets_dialog = 2131493362;

    public static int order_dialog_payment = 2131493363;

    public static int order_dialog_payment_recovery = 2131493364;

    public static int order_dialog_payment_recovery_item = 2131493365;

    public static int order_dialog_point_use_rule = 2131493366;

    public static int order_ensure_buy_audience_detail_item = 2131493367;

    public static int order_ensure_buy_audience_quick_item = 2131493368;

    public static int order_ensure_buy_audience_view = 2131493369;

    public static int order_ensure_buy_delivery_select_dialog = 2131493370;

    public static int order_ensure_buy_delivery_select_dialog_item = 2131493371;

    public static int order_ensure_buy_delivery_view = 2131493372;

    public static int order_ensure_buy_guarantee_view = 2131493373;

    public static int order_ensure_buy_insure_item_first_view = 2131493374;

    public static int order_ensure_buy_insure_item_view = 2131493375;

    public static int order_ensure_buy_insure_notice_dialog = 2131493376;

    public static int order_ensure_buy_insure_notice_dialog_flow = 2131493377;

    public static int order_ensure_buy_insure_notice_dialog_rule = 2131493378;

    public static int order_ensure_buy_insure_view = 2131493379;

    public static int order_ensure_buy_pay_method_view = 2131493380;

    public static int order_ensure_buy_price_view = 2131493381;

    public static int order_ensure_buy_price_view_item = 2131493382;

    public static int order_ensure_buy_ticket_info_item = 2131493383;

    public static int order_ensure_buy_top_info_view = 2131493384;

    public static int order_ensure_buy_top_pop_view = 2131493385;

    public static int order_ensure_dialog_see_more = 2131493386;

    public static int order_express_detail_activity = 2131493387;

    public static int order_express_detail_head_view = 2131493388;

    public static int order_express_detail_item = 2131493389;

    public static int order_fragment_order_list_v2 = 2131493390;

    public static int order_grab_rule_adapter_item = 2131493391;

    public static int order_help_custom_toolbar_layout = 2131493392;

    public static int order_im_customer_choose_dialog = 2131493393;

    public static int order_item_eticket_code_check = 2131493394;

    public static int order_item_seller_default = 2131493395;

    public static int order_item_ticket_code_empty = 2131493396;

    public static int order_layout_order_item = 2131493397;

    public static int order_layout_order_lock_item = 2131493398;

    public static int order_list_header_view = 2131493399;

    public static int order_lock_activity = 2131493400;

    public static int order_near_start_hint_dialog = 2131493401;

    public static int order_payment_method_item = 2131493402;

    public static int order_payment_method_item_fq = 2131493403;

    public static int order_payment_tips_stand = 2131493404;

    public static int order_process_detail_item = 2131493405;

    public static int order_seller_cellphon_item = 2131493406;

    public static int order_seller_cellphons_dialog = 2131493407;

    public static int photo_activity_photo_view = 2131493426;

    public static int recycle_item_on_site_help = 2131493433;

    public static int view_image_sms_code_verify = 2131493644;

    private layout() {}
  }

  public static final class mipmap {
    public static int red_packet = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static int account_desc = 2131820933;

    public static int account_password = 2131820934;

    public static int add_shipping_address = 2131820946;

    public static int app_name = 2131821016;

    public static int audience_identity_placeholder = 2131821025;

    public static int audience_identity_title = 2131821026;

    public static int audience_name_placeholder = 2131821028;

    public static int audience_name_title = 2131821029;

    public static int buy_coupon_no_used_tip = 2131821060;

    public static int buy_coupon_num_tip = 2131821061;

    public static int cancel_order = 2131821067;

    public static int cancel_snap_up_order_number = 2131821068;

    public static int cancel_ticket_seek_order = 2131821069;

    public static int code_copy = 2131821207;

    public static int comment_colon = 2131821209;

    public static int compensate_protocol = 2131821222;

    public static int confirm = 2131821224;

    public static int confirm_payment = 2131821225;

    public static int confirm_ticket_info = 2131821226;

    public static int confirm_title = 2131821227;

    public static int contact_customer_service = 2131821239;

    public static int copy_succeed = 2131821285;

    public static int cut_immediately_d_yuan = 2131821306;

    public static int cut_s_unit = 2131821307;

    public static int d_s = 2131821308;

    public static int d_yuan = 2131821309;

    public static int d_yuanUnit = 2131821310;

    public static int done = 2131821329;

    public static int exchange_title = 2131821347;

    public static int feedback_hint = 2131821352;

    public static int general_erro_hint = 2131821379;

    public static int go_to_bind = 2131821381;

    public static int identity_colon = 2131821477;

    public static int modify_address = 2131821600;

    public static int need_sms = 2131821662;

    public static int need_sms_button = 2131821663;

    public static int need_sms_code_tip = 2131821664;

    public static int need_sms_count_down_desc = 2131821665;

    public static int no_supporting_seven_days = 2131821671;

    public static int order_accelerate_rule = 2131821674;

    public static int order_accelerate_title = 2131821675;

    public static int order_address = 2131821676;

    public static int order_agree_buy = 2131821677;

    public static int order_agree_update = 2131821678;

    public static int order_agree_use = 2131821679;

    public static int order_canceled = 2131821680;

    public static int order_complaint_count_tips = 2131821681;

    public static int order_contact_telphone = 2131821682;

    public static int order_count = 2131821683;

    public static int order_coupon_price = 2131821684;

    public static int order_deliver_method_express = 2131821685;

    public static int order_deliver_method_onsite = 2131821686;

    public static int order_deliver_method_visit = 2131821687;

    public static int order_delivery_eticket_with_blank = 2131821688;

    public static int order_delivery_express = 2131821689;

    public static int order_delivery_onsite = 2131821690;

    public static int order_delivery_visit = 2131821691;

    public static int order_detail_take_ticket_self_notify = 2131821692;

    public static int order_detail_ticket_cabinet_notify = 2131821693;

    public static int order_dialog_compensate_content = 2131821694;

    public static int order_dialog_compensate_title = 2131821695;

    public static int order_ensume_buy_notify_text = 2131821696;

    public static int order_ensure_grab_assist_service_tips = 2131821697;

    public static int order_eticket_code_view_tips = 2131821698;

    public static int order_final_price_colon = 2131821699;

    public static int order_gray_ticket_number = 2131821700;

    public static int order_help_already = 2131821701;

    public static int order_help_problem_title = 2131821702;

    public static int order_help_success_title = 2131821703;

    public static int order_help_time_desc = 2131821704;

    public static int order_identity_card = 2131821705;

    public static int order_identity_card_hint = 2131821706;

    public static int order_left_payment_time = 2131821707;

    public static int order_left_payment_time_over_one_day = 2131821708;

    public static int order_left_payment_time_over_one_hour = 2131821709;

    public static int order_lock_next_tip = 2131821710;

    public static int order_lock_next_title = 2131821711;

    public static int order_lock_total = 2131821712;

    public static int order_notice_text2 = 2131821713;

    public static int order_number = 2131821714;

    public static int order_originalPrice = 2131821715;

    public static int order_payment_money = 2131821716;

    public static int order_phone_protect_dialog_content = 2131821717;

    public static int order_phone_protect_dialog_title = 2131821718;

    public static int order_red_packet_share_text = 2131821719;

    public static int order_red_packet_share_title = 2131821720;

    public static int order_refund_entry_desc = 2131821721;

    public static int order_refund_tips = 2131821722;

    public static int order_seller_brand = 2131821723;

    public static int order_send_sms_code = 2131821724;

    public static int order_service_tel_colon = 2131821725;

    public static int order_sms_code_hint = 2131821726;

    public static int order_sms_count = 2131821727;

    public static int order_take_eticket_comment_value = 2131821728;

    public static int order_take_now_eticket_notice_value = 2131821729;

    public static int order_take_now_ticket_address_value = 2131821730;

    public static int order_take_now_ticket_time_value = 2131821731;

    public static int order_take_ticket_address = 2131821732;

    public static int order_take_ticket_address_colon = 2131821733;

    public static int order_take_ticket_comment = 2131821734;

    public static int order_take_ticket_comment_colon = 2131821735;

    public static int order_take_ticket_comment_value = 2131821736;

    public static int order_take_ticket_receiver = 2131821737;

    public static int order_take_ticket_self_notify = 2131821738;

    public static int order_take_ticket_time = 2131821739;

    public static int order_take_ticket_time_colon = 2131821740;

    public static int order_think_again = 2131821741;

    public static int order_ticket_cabinet_empty_desc = 2131821742;

    public static int order_ticket_cabinet_empty_tips = 2131821743;

    public static int order_ticket_code_customer = 2131821744;

    public static int order_ticket_code_help = 2131821745;

    public static int order_ticket_code_navigator = 2131821746;

    public static int order_time = 2131821747;

    public static int order_title_activity_ensure_order = 2131821748;

    public static int order_title_activity_grap_ensure_order = 2131821749;

    public static int order_title_activity_look_express = 2131821750;

    public static int order_title_activity_order = 2131821751;

    public static int order_title_activity_order_detail = 2131821752;

    public static int order_title_activity_seek_ensure_order = 2131821753;

    public static int order_title_activity_seller_aptitude = 2131821754;

    public static int order_title_activity_ticket_got_comment = 2131821755;

    public static int order_title_grap_ticket_order = 2131821756;

    public static int order_title_issue_ticket_screenshot = 2131821757;

    public static int order_update_vip = 2131821758;

    public static int order_view_eticket = 2131821759;

    public static int order_vip_agreement = 2131821760;

    public static int order_vip_hold = 2131821761;

    public static int order_vip_period = 2131821762;

    public static int order_vip_right = 2131821763;

    public static int password_desc = 2131821766;

    public static int payment_more = 2131821772;

    public static int payment_time_out_tips = 2131821773;

    public static int phoneProtect = 2131821774;

    public static int please_input_comment = 2131821782;

    public static int pointValue = 2131821784;

    public static int real_name_information_supplement = 2131821808;

    public static int refresh_now = 2131821818;

    public static int refresh_qr_name = 2131821819;

    public static int refunds_with_conditional = 2131821820;

    public static int replenishment_of_shipping_address = 2131821835;

    public static int result_no_order = 2131821844;

    public static int result_no_order_desc = 2131821845;

    public static int rmb = 2131821853;

    public static int see_more = 2131821863;

    public static int shipping_address = 2131821878;

    public static int snap_up_order_number = 2131821960;

    public static int successful_ticket_reminder = 2131822003;

    public static int successful_ticket_reminder_hint = 2131822004;

    public static int ticket_eticket_delivery_method_tips = 2131822015;

    public static int ticket_seek_order_number = 2131822016;

    public static int ticket_supplier = 2131822017;

    public static int to_payment = 2131822030;

    public static int unpaid_orders = 2131822144;

    public static int unpaid_orders_tips = 2131822145;

    public static int unpaid_orders_tips_d = 2131822146;

    public static int urge_tickets_title = 2131822169;

    public static int use_s_x1 = 2131822170;

    public static int vip_desc = 2131822180;

    public static int vip_only = 2131822181;

    public static int vip_show = 2131822183;

    public static int yuan = 2131822402;

    private string() {}
  }

  public static final class style {
    public static int MTLOrderTheme = 2131886406;

    public static int MTLOrderTheme_OperationBtn = 2131886407;

    public static int NMWOrderTheme = 2131886456;

    public static int NMWOrderTheme_EnsureBuyAlert = 2131886457;

    public static int NMWOrderTheme_EnsureBuyEdit = 2131886458;

    public static int NMWOrderTheme_EnsureBuyItem = 2131886459;

    public static int NMWOrderTheme_EnsureBuyItemNoPadding = 2131886460;

    public static int NMWOrderTheme_EnsureBuyText = 2131886461;

    public static int NMWOrderTheme_EnsureBuyTip = 2131886462;

    public static int NMWOrderTheme_OrderDetailItem = 2131886463;

    public static int TransBottomSheetDialogStyle = 2131886936;

    public static int style_order_list_status_tv = 2131887307;

    private style() {}
  }

  public static final class styleable {
    public static int AdjustFlexViewGroup_horizontalSpacing = 0;

    public static int AdjustFlexViewGroup_maxLine = 1;

    public static int AdjustFlexViewGroup_verticalSpacing = 2;

    public static int LoadingView_android_color = 0;

    public static int LoadingView_loading_view_size = 1;

    public static int[] AdjustFlexViewGroup = {2130969202, 2130969509, 2130970184};

    public static int[] LoadingView = {16843173, 2130969445};

    private styleable() {}
  }
}
