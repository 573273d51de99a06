package com.weltavan.niumowang.show;

public final class R {
  private R() {}

  public static final class anim {
    public static int rotate_3d_enter=2130772033;
    public static int rotate_3d_exit=2130772034;
    public static int rotate_3d_pop_enter=2130772035;
    public static int rotate_3d_pop_exit=2130772036;
    public static int show_anim_blank_background_in=2130772037;
    public static int show_anim_blank_background_out=2130772038;
    public static int show_anim_listview_in=2130772039;
    public static int show_anim_listview_out=2130772040;
    public static int show_dialog_alpha_in=2130772041;
    public static int show_dialog_alpha_out=2130772042;
    public static int show_dialog_scale_in=2130772043;
    public static int show_dialog_scale_out=2130772044;
    public static int show_listview_in=2130772045;
    public static int show_listview_out=2130772046;

    private anim() {}
  }

  public static final class attr {
    public static int calendarBackground=2130968746;
    public static int dayBackground=2130969015;
    public static int dayTextColor=2130969019;
    public static int itemHeight=2130969261;
    public static int lineColor=2130969422;
    public static int lineHeight=2130969424;
    public static int loadingDefaultData=2130969444;
    public static int mcv_dayBackground=2130969513;
    public static int mcv_dayTextColor=2130969514;
    public static int mcv_itemHeight=2130969515;
    public static int mcv_todayBackground=2130969516;
    public static int mcv_todayTextColor=2130969517;
    public static int mcv_weekdayTextColor=2130969518;
    public static int mcv_weekdayTextSize=2130969519;
    public static int todayBackground=2130970093;
    public static int todayTextColor=2130970094;
    public static int weekdayBackground=2130970201;
    public static int weekdayTextColor=2130970202;
    public static int weekdayTextSize=2130970203;

    private attr() {}
  }

  public static final class color {
    public static int show_calendar_day_textcolor=2131100726;
    public static int show_calendar_reset_txt_color=2131100727;
    public static int show_calendar_text_selector=2131100728;
    public static int show_calendar_today_textcolor=2131100729;
    public static int show_calendar_today_textcolor_list=2131100730;
    public static int show_calendar_week_txt_color=2131100731;
    public static int show_detail_anchor_textcolor=2131100732;
    public static int show_seat_show_session_textcolor=2131100733;
    public static int show_seat_sort_txt_color=2131100734;
    public static int show_seek_seat_smart_tab_text_color=2131100735;
    public static int show_text_style2_color=2131100737;
    public static int ticket_seek_seat_selector_color=2131100756;

    private color() {}
  }

  public static final class dimen {
    public static int show_buy_seek_top_margin=2131166041;
    public static int show_cristicsm_avatar_width=2131166042;
    public static int show_detail_anchor_height=2131166043;
    public static int show_detail_anchor_margin_top=2131166044;
    public static int show_detail_anchor_radius=2131166045;
    public static int show_detail_cover_margin_top=2131166046;
    public static int show_detail_poster_margin=2131166047;
    public static int show_seek_actionbar_left_margin=2131166048;
    public static int show_seek_edit_text_height=2131166049;
    public static int show_seek_seat_common_diff_padding=2131166050;
    public static int show_seek_seat_container_bottom_margin=2131166051;
    public static int show_seek_seat_container_bottom_padding=2131166052;
    public static int show_venue_map_vr_img_height=2131166053;
    public static int show_venue_map_vr_img_width=2131166054;

    private dimen() {}
  }

  public static final class drawable {
    public static int bg_search_hot_activity=2131230849;
    public static int bottom_gradient_mask=2131230857;
    public static int ic_arrow_bottom_white=2131231465;
    public static int ic_pick_seat_tips_arron=2131231511;
    public static int ic_pick_seat_tips_bg=2131231512;
    public static int ic_show_item_empty_seller=2131231519;
    public static int ic_subscrible=2131231520;
    public static int icon_support_vip=2131231547;
    public static int icon_vip=2131231548;
    public static int mtl_blue_pencil=2131231674;
    public static int select_show_seek_price_bg=2131232090;
    public static int shape_show_group_item_bg=2131232105;
    public static int shape_show_group_select_item_bg=2131232106;
    public static int show_arrow_bottom=2131232138;
    public static int show_arrow_top=2131232139;
    public static int show_blue_btn_radius_bg=2131232140;
    public static int show_buy_btn_noticket=2131232141;
    public static int show_buy_btn_pendding=2131232142;
    public static int show_buy_btn_pendding_right_radius=2131232143;
    public static int show_buy_btn_pick_ticket=2131232144;
    public static int show_buy_btn_presale=2131232145;
    public static int show_buy_btn_presale_right_radius=2131232146;
    public static int show_buy_btn_right_noticket_round=2131232147;
    public static int show_buy_btn_to_cancel=2131232148;
    public static int show_buy_btn_to_wx_program=2131232149;
    public static int show_buy_btn_viewprice=2131232150;
    public static int show_buy_flag_discount=2131232151;
    public static int show_buy_flag_grap=2131232152;
    public static int show_calendar_bg=2131232153;
    public static int show_calendar_bg_circle_selected=2131232154;
    public static int show_calendar_bg_circle_today=2131232155;
    public static int show_calendar_bg_range_first=2131232156;
    public static int show_calendar_bg_range_last=2131232157;
    public static int show_calendar_bg_range_middle=2131232158;
    public static int show_calendar_bg_reset_tv=2131232159;
    public static int show_calendar_bg_selector=2131232160;
    public static int show_calendar_day_bg=2131232161;
    public static int show_calendar_filter_bg=2131232162;
    public static int show_calendar_lowest_price_tag_bg=2131232163;
    public static int show_calendar_today_bg=2131232164;
    public static int show_calendar_today_bg_list=2131232165;
    public static int show_category_close=2131232166;
    public static int show_category_icon=2131232167;
    public static int show_category_icon_all=2131232168;
    public static int show_category_icon_child=2131232169;
    public static int show_category_icon_concert=2131232170;
    public static int show_category_icon_dance=2131232171;
    public static int show_category_icon_display=2131232172;
    public static int show_category_icon_drama=2131232173;
    public static int show_category_icon_music=2131232174;
    public static int show_category_icon_opera=2131232175;
    public static int show_category_icon_shop=2131232176;
    public static int show_category_icon_sport=2131232177;
    public static int show_cristicsm_vip=2131232178;
    public static int show_detail_active_stroke_bg=2131232179;
    public static int show_detail_anchor_indicator_bg=2131232180;
    public static int show_detail_content_top_white_half_radiu_bg=2131232181;
    public static int show_detail_coupon_left_bg=2131232182;
    public static int show_detail_coupon_right_bg=2131232183;
    public static int show_detail_dialog_promotion_notify=2131232187;
    public static int show_detail_left_radius_ffb60d=2131232188;
    public static int show_detail_location=2131232189;
    public static int show_detail_location_icon=2131232190;
    public static int show_detail_new_user_gift01=2131232191;
    public static int show_detail_new_user_gift02=2131232192;
    public static int show_detail_new_user_gift03=2131232193;
    public static int show_detail_new_user_gift04=2131232194;
    public static int show_detail_new_user_gift05=2131232195;
    public static int show_detail_new_user_gift06=2131232196;
    public static int show_detail_new_user_gift07=2131232197;
    public static int show_detail_new_user_gift08=2131232198;
    public static int show_detail_new_user_gift09=2131232199;
    public static int show_detail_new_user_gift10=2131232200;
    public static int show_detail_new_user_gift11=2131232201;
    public static int show_detail_new_user_gift12=2131232202;
    public static int show_detail_new_user_gift13=2131232203;
    public static int show_detail_new_user_gift14=2131232204;
    public static int show_detail_new_user_gift15=2131232205;
    public static int show_detail_new_user_gift16=2131232206;
    public static int show_detail_notifycation=2131232207;
    public static int show_detail_operation_layout_icon_bg=2131232208;
    public static int show_detail_primise_noticket_compendate=2131232209;
    public static int show_detail_primise_quikly_deliver=2131232210;
    public static int show_detail_promise=2131232211;
    public static int show_detail_promise_real_ticket=2131232212;
    public static int show_detail_shape1=2131232213;
    public static int show_detail_shape_vip_bg=2131232214;
    public static int show_detail_spread_bg=2131232215;
    public static int show_detail_status_layout_bg=2131232216;
    public static int show_detail_status_out_stock_white=2131232217;
    public static int show_detail_status_pendding_white=2131232218;
    public static int show_detail_status_presale_white=2131232219;
    public static int show_detail_time=2131232220;
    public static int show_entry_gray=2131232221;
    public static int show_faq_bg=2131232222;
    public static int show_filter_del=2131232223;
    public static int show_gray_gradient=2131232224;
    public static int show_group_left_bg=2131232225;
    public static int show_group_mid_bg=2131232226;
    public static int show_group_right_bg=2131232227;
    public static int show_home_indicator=2131232228;
    public static int show_home_search_layout_bg=2131232229;
    public static int show_horizontal_show_shadow=2131232230;
    public static int show_icon_detail_down=2131232231;
    public static int show_icon_detail_up=2131232232;
    public static int show_icon_expand_down=2131232233;
    public static int show_icon_expand_down_v2=2131232234;
    public static int show_icon_expand_up=2131232235;
    public static int show_icon_expand_up_v2=2131232236;
    public static int show_icon_left_enter=2131232237;
    public static int show_icon_location_25=2131232238;
    public static int show_icon_map_director=2131232239;
    public static int show_icon_right_enter=2131232240;
    public static int show_icon_selected=2131232241;
    public static int show_icon_session_limit_bg=2131232242;
    public static int show_icon_session_selector_delay_en=2131232243;
    public static int show_icon_share_new_transparent=2131232244;
    public static int show_icon_switch_off=2131232245;
    public static int show_icon_switch_on=2131232246;
    public static int show_logo_oversea_mts=2131232247;
    public static int show_map_marker_bg=2131232248;
    public static int show_map_my_location_icon=2131232249;
    public static int show_navigator_top_shadow_xml=2131232250;
    public static int show_nice_comment=2131232251;
    public static int show_no_seat_bg=2131232252;
    public static int show_notice_icon=2131232253;
    public static int show_notify_text_bg_yellow=2131232254;
    public static int show_number_choice_item_bg=2131232255;
    public static int show_register_success_left=2131232256;
    public static int show_register_success_right=2131232257;
    public static int show_result_favor_artist_no_data=2131232258;
    public static int show_scroll_top=2131232259;
    public static int show_search_delete_word=2131232260;
    public static int show_search_history_clear=2131232261;
    public static int show_search_record_item_bg=2131232262;
    public static int show_seat_btn_sort_bg=2131232263;
    public static int show_seat_buy_drag_btn_bg=2131232264;
    public static int show_seat_buy_drag_shadow=2131232265;
    public static int show_seat_close=2131232266;
    public static int show_seat_close_new=2131232267;
    public static int show_seat_mode_only_visual=2131232268;
    public static int show_seat_mode_seat_nor=2131232269;
    public static int show_seat_mode_seat_selected=2131232270;
    public static int show_seat_mode_visual_nor=2131232271;
    public static int show_seat_mode_visual_selected=2131232272;
    public static int show_seat_see_more_seatplan_here_bg=2131232273;
    public static int show_seat_see_more_seatplan_here_close=2131232274;
    public static int show_seat_vr_tips_bg=2131232275;
    public static int show_seatbuy_session_support_seat=2131232276;
    public static int show_select_action_down=2131232277;
    public static int show_select_action_more=2131232278;
    public static int show_select_action_up=2131232279;
    public static int show_select_seat_calendar=2131232280;
    public static int show_select_seat_paixu=2131232281;
    public static int show_select_seat_plan_discount_bg=2131232282;
    public static int show_select_seat_plan_down=2131232283;
    public static int show_select_seat_plan_end_shadow=2131232284;
    public static int show_select_seat_plan_up=2131232285;
    public static int show_select_seat_shadow=2131232286;
    public static int show_select_seat_shadow_top=2131232287;
    public static int show_select_seat_user=2131232288;
    public static int show_select_session_day_switch=2131232289;
    public static int show_select_session_left_radius=2131232290;
    public static int show_select_session_right_radius=2131232291;
    public static int show_select_ticket_title_bg=2131232292;
    public static int show_select_type_bg=2131232293;
    public static int show_session_note_tag_enter=2131232294;
    public static int show_small_logo=2131232295;
    public static int show_sort_bg=2131232296;
    public static int show_sort_checked=2131232297;
    public static int show_sort_normal=2131232298;
    public static int show_split_order_fee_end_hint=2131232299;
    public static int show_spread_first_img=2131232300;
    public static int show_support_vr_seat_bg=2131232301;
    public static int show_tag_non_refund=2131232302;
    public static int show_ticket_seek_shadow=2131232303;
    public static int show_tour_show_session_item_tag=2131232304;
    public static int show_type_bg=2131232305;
    public static int show_type_expand=2131232306;
    public static int show_type_pack=2131232307;
    public static int show_venue_normal=2131232308;
    public static int show_view_show_detail_refund_expired_down=2131232309;
    public static int show_white_bg_black_line=2131232310;
    public static int show_white_radius_bg=2131232311;
    public static int show_zhima_bg=2131232312;
    public static int type_filter_close=2131232456;

    private drawable() {}
  }

  public static final class id {
    public static int activeLayout=2131296358;
    public static int activeNext=2131296359;
    public static int activeText=2131296360;
    public static int allDays=2131296412;
    public static int anchorSecond=2131296428;
    public static int anchorThird=2131296429;
    public static int areaBottomLine=2131296440;
    public static int associateRecyclerView=2131296451;
    public static int authCancel=2131296465;
    public static int authCheckImg=2131296466;
    public static int authCheckLayout=2131296467;
    public static int authConfirm=2131296468;
    public static int authDesc=2131296469;
    public static int authScrollView=2131296470;
    public static int backIv=2131296503;
    public static int backSeatPickCard=2131296504;
    public static int blur_view=2131296540;
    public static int bottomGradientMask=2131296543;
    public static int bottomLineView=2131296546;
    public static int bottomNumChoice=2131296547;
    public static int bottomSwitchImage=2131296548;
    public static int bottomSwitchLayout=2131296549;
    public static int calendarFilterView=2131296592;
    public static int calendarPickView=2131296593;
    public static int calendar_item_day_id=2131296595;
    public static int calendar_item_view_tag=2131296596;
    public static int cancelBt=2131296609;
    public static int cardClose=2131296617;
    public static int cardPlanBottom=2131296618;
    public static int cardPlanLayout=2131296619;
    public static int cardPlanRv=2131296620;
    public static int cardSessionArrow=2131296621;
    public static int cardSessionInfo=2131296622;
    public static int cardSessionLayout=2131296623;
    public static int cardShowName=2131296624;
    public static int categoryIv=2131296633;
    public static int categoryMore=2131296634;
    public static int categoryRv=2131296636;
    public static int categoryTab=2131296637;
    public static int categoryTabLayout=2131296638;
    public static int categoryTv=2131296640;
    public static int choiceRv=2131296764;
    public static int choiceText=2131296765;
    public static int cityCancel=2131296775;
    public static int cityConfirm=2131296776;
    public static int cityFilterView=2131296777;
    public static int cityIndexBar=2131296778;
    public static int cityRecycler=2131296780;
    public static int closeIcon=2131296799;
    public static int closeIv=2131296800;
    public static int comment_btn=2131296813;
    public static int comment_rule_webview=2131296814;
    public static int comments_divider_line=2131296815;
    public static int comments_layout=2131296816;
    public static int common_calendar_viewpager=2131296819;
    public static int confirm=2131296821;
    public static int confirmBt=2131296822;
    public static int confirmCommentTv=2131296823;
    public static int confirmTv=2131296824;
    public static int container=2131296838;
    public static int contentLayout=2131296842;
    public static int countDownView=2131296883;
    public static int countLimitTips=2131296884;
    public static int couponCountTv=2131296891;
    public static int couponEntryTv=2131296893;
    public static int couponLayout=2131296894;
    public static int couponPriceTv=2131296897;
    public static int couponView=2131296908;
    public static int dateLl=2131296950;
    public static int dayRecyclerView=2131296953;
    public static int daySwitch=2131296954;
    public static int dayTv=2131296955;
    public static int deleteIcon=2131296965;
    public static int deleteTv=2131296966;
    public static int disableBth=2131297011;
    public static int disableLayout=2131297014;
    public static int discount=2131297018;
    public static int discountTv=2131297035;
    public static int discount_layout=2131297037;
    public static int dragTopView=2131297050;
    public static int dragWidgetCenterLine=2131297052;
    public static int dragWidgetLayout=2131297053;
    public static int dragWidgetTopLine=2131297054;
    public static int edit_comment_notify_tv=2131297072;
    public static int emptyView=2131297096;
    public static int et_order_comment=2131297120;
    public static int et_show_comment=2131297122;
    public static int expandMaskView=2131297129;
    public static int expandPaddingTopView=2131297130;
    public static int expandPlanClose=2131297131;
    public static int expandPlanOpen=2131297132;
    public static int expandPlanRv=2131297133;
    public static int expandTv=2131297134;
    public static int expiredIcon=2131297137;
    public static int expiredTitle=2131297138;
    public static int faqConfirm=2131297178;
    public static int faqContent=2131297179;
    public static int faqName=2131297180;
    public static int faqTitle=2131297181;
    public static int favourRecyclerView=2131297184;
    public static int favourRefreshLayout=2131297185;
    public static int feedbackEt=2131297187;
    public static int filterCityIcon=2131297208;
    public static int filterCityLayout=2131297209;
    public static int filterCityText=2131297210;
    public static int filterDayGroup=2131297211;
    public static int filterDayIcon=2131297212;
    public static int filterDayLayout=2131297213;
    public static int filterDayText=2131297214;
    public static int filterSortIcon=2131297218;
    public static int filterSortLayout=2131297219;
    public static int filterSortText=2131297220;
    public static int filterTabTitleView=2131297221;
    public static int filterTagFx=2131297222;
    public static int filterTitle=2131297223;
    public static int filterWeightA=2131297224;
    public static int filterWeightB=2131297225;
    public static int filter_layout=2131297226;
    public static int filter_layout_day=2131297227;
    public static int filter_layout_listview=2131297228;
    public static int finishView=2131297229;
    public static int fiveRatingBarContainer=2131297244;
    public static int fiveTv=2131297245;
    public static int flVip=2131297249;
    public static int flexboxLayout=2131297256;
    public static int footClearBtn=2131297282;
    public static int footClearLayout=2131297283;
    public static int footClearMsg=2131297284;
    public static int footHintMsg=2131297285;
    public static int footer_result=2131297286;
    public static int fourTv=2131297311;
    public static int girdleImageView=2131297336;
    public static int girdleLayout=2131297337;
    public static int girdleOverseaAd=2131297338;
    public static int girdleOverseaDesc=2131297339;
    public static int girdleOverseaImg=2131297340;
    public static int girdleOverseaLayout=2131297341;
    public static int girdleOverseaTitle=2131297342;
    public static int gradient_color_view=2131297351;
    public static int guaranteeView=2131297442;
    public static int headerPictureView=2131297452;
    public static int hotItemTitle=2131297488;
    public static int icon=2131297504;
    public static int image=2131297520;
    public static int immidiately_promotion_info_layout=2131297567;
    public static int immidiately_promotion_info_tv=2131297568;
    public static int indicatorLine=2131297580;
    public static int ivSupportVip=2131297657;
    public static int iv_back=2131297668;
    public static int iv_image_bg=2131297687;
    public static int iv_nice_comment=2131297696;
    public static int iv_playbill=2131297699;
    public static int iv_poster=2131297700;
    public static int iv_qrcode=2131297701;
    public static int labelItemDesc=2131297732;
    public static int labelItemTitle=2131297733;
    public static int leftBtn=2131297749;
    public static int leftBuyTv=2131297750;
    public static int lineBottom=2131297772;
    public static int lineTop=2131297775;
    public static int llContent=2131297788;
    public static int llShowSessionSelector=2131297793;
    public static int llTitle=2131297794;
    public static int ll_comment_detail=2131297803;
    public static int ll_comment_show=2131297804;
    public static int ll_date=2131297805;
    public static int ll_order_comment=2131297819;
    public static int loadingOrEmptyLayout=2131297843;
    public static int loadingProgressBar=2131297844;
    public static int lookMapIcon=2131297865;
    public static int lookMapLayout=2131297866;
    public static int lowestPrice=2131297867;
    public static int mainContent=2131297880;
    public static int mainRecyclerView=2131297881;
    public static int mainRefreshLayout=2131297882;
    public static int maskView=2131297900;
    public static int modifyBtn=2131297978;
    public static int modifyChoice=2131297979;
    public static int modifyClose=2131297980;
    public static int modifyLayout=2131297981;
    public static int modifySwitchImage=2131297982;
    public static int modifySwitchLayout=2131297983;
    public static int monthCalendar=2131297986;
    public static int monthIn=2131297987;
    public static int monthRecyclerView=2131297988;
    public static int monthText=2131297989;
    public static int monthTitle=2131297990;
    public static int nextMonth=2131298093;
    public static int nextOperateView=2131298094;
    public static int normalItemIcon=2131298103;
    public static int normalItemText=2131298104;
    public static int normalLayout=2131298105;
    public static int normalTitleText=2131298106;
    public static int noticeClose=2131298113;
    public static int noticeConfirm=2131298114;
    public static int noticeContent=2131298115;
    public static int noticeTitle=2131298119;
    public static int oneTv=2131298147;
    public static int overseaBtn=2131298217;
    public static int overseaLayout=2131298218;
    public static int pendingBtn=2131298263;
    public static int pendingLayout=2131298264;
    public static int pickSeatTips=2131298278;
    public static int planDiscount=2131298281;
    public static int planDiscountLayout=2131298282;
    public static int planDot=2131298283;
    public static int planLayout=2131298284;
    public static int planSubText=2131298285;
    public static int planText=2131298286;
    public static int planTopLayout=2131298287;
    public static int poster=2131298315;
    public static int preMonth=2131298317;
    public static int price=2131298322;
    public static int priceLayout=2131298325;
    public static int priceSortLayout=2131298328;
    public static int priceSortOverdue=2131298329;
    public static int priceSortPrice=2131298330;
    public static int priceTv=2131298333;
    public static int price_layout=2131298338;
    public static int problemTypeFl=2131298345;
    public static int progress=2131298352;
    public static int promotionLayout=2131298358;
    public static int promotionLijianLayout=2131298359;
    public static int promotionLijianText=2131298360;
    public static int promotionManJianLayout=2131298361;
    public static int promotionManJianText=2131298362;
    public static int promotion_info_layout=2131298363;
    public static int promotion_info_tv=2131298364;
    public static int pullRefreshLayout=2131298366;
    public static int pullrefreshLayout=2131298368;
    public static int rb_rate=2131298403;
    public static int reWordRecycler=2131298405;
    public static int reWordSubTitle=2131298406;
    public static int reWordTitle=2131298407;
    public static int recentClose=2131298438;
    public static int recentRv=2131298439;
    public static int recentTitle=2131298440;
    public static int recommendTitle=2131298445;
    public static int recordHotItem=2131298446;
    public static int recordHotItemIcon=2131298447;
    public static int recordHotItemText=2131298448;
    public static int recycler=2131298456;
    public static int recyclerView=2131298457;
    public static int relateRecyclerView=2131298470;
    public static int relativeShowTitle=2131298471;
    public static int resetTv=2131298495;
    public static int resultEndText=2131298496;
    public static int rightBtn=2131298515;
    public static int rightBuyTv=2131298516;
    public static int rl_cancel=2131298530;
    public static int rl_share=2131298549;
    public static int rl_share_layout=2131298550;
    public static int rl_show_comment=2131298552;
    public static int rl_title=2131298555;
    public static int rootView=2131298573;
    public static int rvType=2131298597;
    public static int rv_image=2131298598;
    public static int rv_image_select=2131298599;
    public static int scrollTopBtn=2131298622;
    public static int scrollView=2131298623;
    public static int scroll_view=2131298626;
    public static int scrollview=2131298628;
    public static int sdbContentLayout=2131298629;
    public static int sdbMoreImg=2131298630;
    public static int sdbMoreLayout=2131298631;
    public static int sdbMoreText=2131298632;
    public static int sdbTitle=2131298633;
    public static int sdbWebView=2131298634;
    public static int sdfFlexRecycler=2131298635;
    public static int sdnNormalExpand=2131298636;
    public static int sdnNormalImage=2131298637;
    public static int sdnNormalLayout=2131298638;
    public static int sdnNormalRecycler=2131298639;
    public static int sdnTipLayout=2131298640;
    public static int sdnTipText=2131298641;
    public static int sdnTitleLayout=2131298642;
    public static int sdnTitleText=2131298643;
    public static int sdrConditionContent=2131298644;
    public static int sdrConditionDesc=2131298645;
    public static int sdrConditionLayout=2131298646;
    public static int sdrConditionRecycler=2131298647;
    public static int sdrConditionTitle=2131298648;
    public static int sdrETicketCellView=2131298649;
    public static int sdrNotSupportDesc=2131298650;
    public static int sdrPagerCellView=2131298651;
    public static int sdrRuleUrl=2131298652;
    public static int sdrSummaryDesc=2131298653;
    public static int sdrTitle=2131298654;
    public static int searchAction=2131298656;
    public static int searchBaseView=2131298657;
    public static int searchCancel=2131298658;
    public static int searchContent=2131298659;
    public static int searchDeleteWordBtn=2131298660;
    public static int searchHistoryDelete=2131298661;
    public static int searchHistoryLayout=2131298662;
    public static int searchHistoryRecycler=2131298663;
    public static int searchHistoryTitle=2131298664;
    public static int searchHotRecycler=2131298665;
    public static int searchHotText=2131298666;
    public static int searchHotTitle=2131298667;
    public static int searchLayout=2131298668;
    public static int searchRecentDelete=2131298669;
    public static int searchRecentLayout=2131298670;
    public static int searchRecentRecycler=2131298671;
    public static int searchRecentTitle=2131298672;
    public static int searchRootView=2131298674;
    public static int search_history_more=2131298682;
    public static int search_history_more_index=2131298683;
    public static int search_history_zoom_index=2131298684;
    public static int seatImage=2131298690;
    public static int seatImageLayout=2131298691;
    public static int seatModeFilterLayout=2131298692;
    public static int seatPlanExpandView=2131298694;
    public static int seatRootLayout=2131298695;
    public static int selectPhotoRv=2131298706;
    public static int select_status=2131298713;
    public static int serverLayout=2131298729;
    public static int sessionBottomView=2131298731;
    public static int sessionClose=2131298732;
    public static int sessionDateLayout=2131298733;
    public static int sessionDayView=2131298734;
    public static int sessionLoadingLayout=2131298736;
    public static int sessionMonthView=2131298737;
    public static int sessionPickRv=2131298739;
    public static int sessionRefreshLayout=2131298740;
    public static int sessionRv=2131298741;
    public static int sessionShowRv=2131298742;
    public static int session_name_ll=2131298743;
    public static int session_price_ll=2131298744;
    public static int sevenTv=2131298755;
    public static int shareIv=2131298758;
    public static int share_bottom_sheet=2131298760;
    public static int showApRuleTagRecycler=2131298775;
    public static int showCategoryTop=2131298776;
    public static int showDetailAnchorIndicate=2131298781;
    public static int showDetailAnchorPointLayout=2131298782;
    public static int showDetailBack=2131298783;
    public static int showDetailBriefView=2131298784;
    public static int showDetailCouponRv=2131298785;
    public static int showDetailDetailsTv=2131298786;
    public static int showDetailFAQView=2131298787;
    public static int showDetailIntroductionLl=2131298788;
    public static int showDetailIntroductionTv=2131298789;
    public static int showDetailNoticeView=2131298790;
    public static int showDetailRecommendLayout=2131298791;
    public static int showDetailRecommendLl=2131298792;
    public static int showDetailRecommendTv=2131298793;
    public static int showDetailRefundView=2131298794;
    public static int showDetailRoot=2131298795;
    public static int showDetailStatusTv=2131298796;
    public static int showFilterDay=2131298798;
    public static int showFilterDayText=2131298799;
    public static int showFilterPopBg=2131298800;
    public static int showFilterSort=2131298801;
    public static int showFilterSortText=2131298802;
    public static int showFilterViewStub=2131298803;
    public static int showHomeVp2=2131298805;
    public static int showItemCity=2131298806;
    public static int showItemDesc=2131298807;
    public static int showItemPrice=2131298808;
    public static int showItemPriceLayout=2131298809;
    public static int showItemStatus=2131298810;
    public static int showItemTime=2131298811;
    public static int showItemVenue=2131298812;
    public static int showMainLayout=2131298817;
    public static int showMask=2131298818;
    public static int showMaskImage=2131298819;
    public static int showMonthTv=2131298821;
    public static int showName=2131298822;
    public static int showNameCopy=2131298824;
    public static int showNameLayout=2131298825;
    public static int showNameSite=2131298826;
    public static int showNoticeArrow=2131298828;
    public static int showNoticeLayout=2131298829;
    public static int showNoticeText=2131298830;
    public static int showNoticeTitleTv=2131298831;
    public static int showPoster=2131298832;
    public static int showRecommendDesc=2131298833;
    public static int showRelateLayout=2131298834;
    public static int showRightLayout=2131298835;
    public static int showSessionCardView=2131298837;
    public static int showSortRv=2131298838;
    public static int showStatus=2131298839;
    public static int showStatusContainer=2131298840;
    public static int showStatusLayout=2131298841;
    public static int showStatusTv=2131298842;
    public static int showSupply=2131298843;
    public static int showTag=2131298844;
    public static int showTime=2131298846;
    public static int showTopInfoView=2131298855;
    public static int showType=2131298856;
    public static int showWeekTv=2131298858;
    public static int showWeekendTv=2131298859;
    public static int show_faq_tv=2131298861;
    public static int show_rb_rate=2131298864;
    public static int sixTv=2131298870;
    public static int sortFilterView=2131298887;
    public static int sortItemA=2131298888;
    public static int sortItemAIcon=2131298889;
    public static int sortItemATitle=2131298890;
    public static int sortItemB=2131298891;
    public static int sortItemBIcon=2131298892;
    public static int sortItemBTitle=2131298893;
    public static int srExpandMore=2131298913;
    public static int srRecentImage=2131298914;
    public static int srRecentLayout=2131298915;
    public static int srRecentMore=2131298916;
    public static int srRecentText=2131298917;
    public static int ssuLeftTag=2131298922;
    public static int statusBar=2131298935;
    public static int statusTag=2131298937;
    public static int svgImage=2131298951;
    public static int svgLayout=2131298952;
    public static int swipeRefresh=2131298954;
    public static int tabCustomTextNormal=2131298960;
    public static int tabCustomTextSelect=2131298961;
    public static int tabDirctorLineView=2131298962;
    public static int tagIconImage=2131298974;
    public static int tagItemDesc=2131298975;
    public static int tagItemIcon=2131298976;
    public static int tagLayout=2131298977;
    public static int tagTv=2131298978;
    public static int tailTicketClose=2131298992;
    public static int tailTicketTitle=2131298993;
    public static int tcBottomView=2131298995;
    public static int tcClose=2131298996;
    public static int tcConfirm=2131298997;
    public static int tcHeaderView=2131298998;
    public static int tcHintLine=2131298999;
    public static int tcHintTip=2131299000;
    public static int tcRecyclerView=2131299001;
    public static int tchBottom=2131299002;
    public static int tchDivideGray=2131299003;
    public static int tchPrice=2131299004;
    public static int tchSessionName=2131299005;
    public static int tchShowName=2131299006;
    public static int tchTitle=2131299007;
    public static int tchTopLine=2131299008;
    public static int tciDesc=2131299009;
    public static int tciIcon=2131299010;
    public static int tciTitle=2131299011;
    public static int threeTv=2131299078;
    public static int ticketAttrs=2131299079;
    public static int ticketAttrsV2=2131299080;
    public static int ticketDiscount=2131299084;
    public static int ticketGotCommentStarLayout=2131299085;
    public static int ticketIndicator=2131299087;
    public static int ticketListView=2131299089;
    public static int ticketOverdue=2131299091;
    public static int ticketPrice=2131299095;
    public static int ticketRecyclerView=2131299096;
    public static int ticketRightLayout=2131299098;
    public static int ticketRoot=2131299099;
    public static int ticketSeatName=2131299100;
    public static int ticketSeatType=2131299101;
    public static int ticketTao=2131299102;
    public static int ticket_got_comment_rate=2131299104;
    public static int ticket_got_star_comment=2131299105;
    public static int tip_info_content_tv=2131299119;
    public static int tip_info_icon_sdv=2131299120;
    public static int tip_info_title_tv=2131299121;
    public static int tipsArron=2131299123;
    public static int titleBar=2131299128;
    public static int titlePublish=2131299134;
    public static int titleText=2131299138;
    public static int titleTv=2131299139;
    public static int titleView=2131299140;
    public static int topHotLayout=2131299161;
    public static int topHotText=2131299162;
    public static int topInfoView=2131299163;
    public static int topLayout=2131299164;
    public static int topLocation=2131299165;
    public static int topLocationLayout=2131299166;
    public static int topLocationText=2131299167;
    public static int topSearchDelete=2131299172;
    public static int topSearchIcon=2131299173;
    public static int topSearchLayout=2131299174;
    public static int topSearchTitle=2131299175;
    public static int topViewLayout=2131299176;
    public static int topViewRecycler=2131299177;
    public static int tourItemDesc=2131299188;
    public static int tourItemName=2131299189;
    public static int tourRowFollow=2131299190;
    public static int tourRowFollowImg=2131299191;
    public static int tourRowFollowText=2131299192;
    public static int tourRowLayout=2131299193;
    public static int tourRowRecycler=2131299194;
    public static int transparentBg=2131299220;
    public static int tvComments=2131299239;
    public static int tvDesc=2131299250;
    public static int tvSeatBuy=2131299286;
    public static int tvTitle=2131299312;
    public static int tvVip=2131299326;
    public static int tv_address=2131299329;
    public static int tv_comment_num=2131299354;
    public static int tv_content=2131299360;
    public static int tv_date=2131299362;
    public static int tv_edit_notice=2131299367;
    public static int tv_mark=2131299398;
    public static int tv_qq=2131299413;
    public static int tv_qq_zone=2131299414;
    public static int tv_save=2131299419;
    public static int tv_session_discount=2131299425;
    public static int tv_session_name=2131299426;
    public static int tv_session_note_tag=2131299427;
    public static int tv_session_price=2131299428;
    public static int tv_show_name=2131299431;
    public static int tv_sina=2131299432;
    public static int tv_star_comment=2131299433;
    public static int tv_tag=2131299437;
    public static int tv_user_name=2131299445;
    public static int tv_weixin=2131299449;
    public static int tv_wenxin_cicle=2131299450;
    public static int twoTv=2131299453;
    public static int txtCountTv=2131299455;
    public static int typeList=2131299458;
    public static int typeState=2131299459;
    public static int typeTitle=2131299460;
    public static int value=2131299513;
    public static int venue=2131299514;
    public static int venueAddress=2131299515;
    public static int venueDistance=2131299517;
    public static int venueLayout=2131299518;
    public static int venueLine=2131299519;
    public static int venueName=2131299520;
    public static int venue_split_line=2131299521;
    public static int venue_text_icon_split_line=2131299522;
    public static int webview=2131299599;
    public static int weekTv=2131299600;
    public static int weekdays=2131299601;
    public static int weekdaysIn=2131299602;

    private id() {}
  }

  public static final class layout {
    public static int activity_complaints=2131492893;
    public static int activity_publish_comment=2131492903;
    public static int activity_show_comment=2131492906;
    public static int activity_show_seat_seek=2131492907;
    public static int comment_satisfy_layout=2131492993;
    public static int comment_show_layout=2131492994;
    public static int dialog_share_bottom_sheet=2131493110;
    public static int filter_type_view=2131493117;
    public static int item_evaluate=2131493214;
    public static int layout_footer_view_tab_show=2131493224;
    public static int main_show_list_item=2131493235;
    public static int recycle_show_category_item=2131493434;
    public static int recycler_item_show_detail_coupon=2131493435;
    public static int show_activity_category=2131493447;
    public static int show_activity_coupon_usable_list=2131493448;
    public static int show_activity_favour=2131493449;
    public static int show_activity_search=2131493450;
    public static int show_activity_select_seat=2131493451;
    public static int show_activity_show_detail=2131493452;
    public static int show_ap_rule_local_item=2131493453;
    public static int show_comment_star_layout=2131493454;
    public static int show_detail_dialog_faq=2131493455;
    public static int show_detail_dialog_promotion_info=2131493456;
    public static int show_detail_dislog_tip_info_item=2131493457;
    public static int show_detail_guarantee_view=2131493458;
    public static int show_detail_next_operate_view=2131493459;
    public static int show_detail_notice_dialog=2131493460;
    public static int show_detail_oversea_auth_dialog=2131493461;
    public static int show_faq_item=2131493462;
    public static int show_filter_city_hot_item_provider=2131493463;
    public static int show_filter_city_normal_item_provider=2131493464;
    public static int show_filter_city_normal_title_provider=2131493465;
    public static int show_filter_city_top_provider=2131493466;
    public static int show_filter_result_area=2131493467;
    public static int show_fragment_modify_sort_dialog=2131493468;
    public static int show_fragment_modify_ticket_count_dialog=2131493469;
    public static int show_fragment_search_record=2131493470;
    public static int show_home_filter_calendar_layout=2131493471;
    public static int show_home_filter_layout=2131493472;
    public static int show_home_filter_tag=2131493473;
    public static int show_home_filter_tag_child=2131493474;
    public static int show_home_filter_type_dialog=2131493475;
    public static int show_home_fragment_v2=2131493476;
    public static int show_home_v2_single_fragment=2131493477;
    public static int show_home_v2_tab_custom=2131493478;
    public static int show_item_show_session_selector=2131493479;
    public static int show_layout_item_other_problem_tv=2131493480;
    public static int show_list_item=2131493481;
    public static int show_number_choice_view=2131493482;
    public static int show_number_choice_view_item=2131493483;
    public static int show_search_associate_default_item=2131493484;
    public static int show_search_associate_label_item=2131493485;
    public static int show_search_associate_show_item=2131493486;
    public static int show_search_associate_tour_item=2131493487;
    public static int show_search_fragment_result=2131493488;
    public static int show_search_record_expand_view=2131493489;
    public static int show_search_record_hot_item=2131493490;
    public static int show_search_record_recent_adapter=2131493491;
    public static int show_search_record_recent_dialog=2131493492;
    public static int show_search_result_end=2131493493;
    public static int show_search_result_recommend_title=2131493494;
    public static int show_search_result_recommend_word=2131493495;
    public static int show_select_seat_card_view=2131493496;
    public static int show_select_seat_count_down_view=2131493497;
    public static int show_select_seat_filter_view=2131493498;
    public static int show_select_seat_plan_expand_view=2131493499;
    public static int show_select_seat_plan_item=2131493500;
    public static int show_select_seat_sort_pop_view=2131493501;
    public static int show_select_seat_ticket_item=2131493502;
    public static int show_select_seat_ticket_list_view=2131493503;
    public static int show_select_session_activity=2131493504;
    public static int show_select_session_bottom_view=2131493505;
    public static int show_select_session_day_item=2131493506;
    public static int show_select_session_day_view=2131493507;
    public static int show_select_session_month_title_item=2131493508;
    public static int show_select_session_month_view=2131493509;
    public static int show_select_ticket_foot_view=2131493510;
    public static int show_show_filter_item=2131493511;
    public static int show_show_list_filter_item=2131493512;
    public static int show_status_item=2131493513;
    public static int show_ticket_confirm_dialog=2131493514;
    public static int show_ticket_confirm_dialog_foot=2131493515;
    public static int show_ticket_confirm_dialog_head=2131493516;
    public static int show_ticket_confirm_dialog_item=2131493517;
    public static int show_ticket_got_comment_btn=2131493518;
    public static int show_top_tag_item=2131493519;
    public static int show_tour_show_session_item=2131493520;
    public static int show_view_filter_calendar=2131493521;
    public static int show_view_filter_city=2131493522;
    public static int show_view_filter_sort=2131493523;
    public static int show_view_filter_tab_title=2131493524;
    public static int show_view_show_detail_brief=2131493525;
    public static int show_view_show_detail_coupon=2131493526;
    public static int show_view_show_detail_faq=2131493527;
    public static int show_view_show_detail_notice=2131493528;
    public static int show_view_show_detail_refund=2131493529;
    public static int show_view_show_detail_refund_cell=2131493530;
    public static int show_view_show_detail_refund_expired=2131493531;
    public static int show_view_show_detail_top_info=2131493532;
    public static int show_view_show_detail_tour_sow=2131493533;

    private layout() {}
  }

  public static final class string {
    public static int app_name=2131821016;
    public static int buy_dialog_compensate_content=2131821062;
    public static int buy_dialog_compensate_title=2131821063;
    public static int buy_notie=2131821064;
    public static int home_show_search_edit_hint=2131821473;
    public static int result_venue_empty_data=2131821847;
    public static int show_all_dates=2131821879;
    public static int show_buy_beyond_limitation=2131821880;
    public static int show_buy_beyond_ticket_count=2131821881;
    public static int show_buy_onsale_text=2131821882;
    public static int show_buy_seat_text=2131821883;
    public static int show_buy_ticket=2131821884;
    public static int show_calendar_result_no_result_desc=2131821885;
    public static int show_certified_seller=2131821886;
    public static int show_collect=2131821887;
    public static int show_collect_tips=2131821888;
    public static int show_collected=2131821889;
    public static int show_complaint_count_tips=2131821890;
    public static int show_confirm=2131821891;
    public static int show_detail_coupon_discount=2131821892;
    public static int show_detail_coupon_use_condition=2131821893;
    public static int show_detail_support_service_title=2131821894;
    public static int show_groups_tips=2131821895;
    public static int show_had_register=2131821896;
    public static int show_home_filter_alldays=2131821897;
    public static int show_home_filter_days=2131821898;
    public static int show_home_filter_monthin=2131821899;
    public static int show_home_filter_weekday=2131821900;
    public static int show_home_filter_weekdaysin=2131821901;
    public static int show_introduction=2131821902;
    public static int show_item_label_support_seat=2131821903;
    public static int show_item_label_support_vr=2131821904;
    public static int show_list_focus=2131821905;
    public static int show_list_result_no_result_desc=2131821906;
    public static int show_list_subscribe=2131821907;
    public static int show_look_detail_content=2131821908;
    public static int show_no_ticket_for_show=2131821909;
    public static int show_official_agent_tag=2131821910;
    public static int show_price_none=2131821911;
    public static int show_price_qty=2131821912;
    public static int show_price_unit_text=2131821913;
    public static int show_random_seat_allocation_hint=2131821914;
    public static int show_register_success_notice=2131821915;
    public static int show_relate_show_title=2131821916;
    public static int show_result_no_favour=2131821917;
    public static int show_result_no_favour_desc=2131821918;
    public static int show_result_no_result_show=2131821919;
    public static int show_seat_buy_session_name_hint=2131821920;
    public static int show_seat_buy_session_name_tips=2131821921;
    public static int show_seek_choose_seat=2131821922;
    public static int show_seek_qty_tips=2131821923;
    public static int show_seek_quote=2131821924;
    public static int show_seek_quote_by_seat=2131821925;
    public static int show_seek_quote_by_seat_plan=2131821926;
    public static int show_select_seat_plan=2131821927;
    public static int show_select_session_seat_buy=2131821928;
    public static int show_select_session_seat_plan_buy=2131821929;
    public static int show_select_session_title=2131821930;
    public static int show_select_the_number_of_audinece_hint=2131821931;
    public static int show_select_ticket=2131821932;
    public static int show_select_ticket_num=2131821933;
    public static int show_session_calendar_lowest_price=2131821934;
    public static int show_session_optional_seat=2131821935;
    public static int show_session_selecte_date_title=2131821936;
    public static int show_sort_title=2131821937;
    public static int show_status_cancel_text=2131821938;
    public static int show_status_pendding_text=2131821939;
    public static int show_status_pre_sale_text=2131821940;
    public static int show_status_soltout_text=2131821941;
    public static int show_stock_register_success_notice=2131821942;
    public static int show_subtitle_noticket_compensate=2131821943;
    public static int show_subtitle_promise_real_ticket=2131821944;
    public static int show_subtitle_quikly_deliver=2131821945;
    public static int show_ticket_got_point=2131821946;
    public static int show_ticket_grab_text=2131821947;
    public static int show_ticket_item_low_probability=2131821948;
    public static int show_ticket_next_text=2131821949;
    public static int show_ticket_num_confirm=2131821950;
    public static int show_ticket_sort_position_priority=2131821951;
    public static int show_ticket_sort_price_priority=2131821952;
    public static int show_title_activity_favour=2131821953;
    public static int show_title_activity_show_detail=2131821954;
    public static int show_title_activity_show_list=2131821955;
    public static int show_title_activity_vr=2131821956;
    public static int show_total_price=2131821957;
    public static int show_usual_question=2131821958;
    public static int show_view_seat_map=2131821959;
    public static int toast_error_reentry=2131822031;
    public static int zhima_credit=2131822403;

    private string() {}
  }

  public static final class style {
    public static int ActionBarMenu=2131886080;
    public static int CustomCalendarTitle=2131886394;
    public static int Dialog_AlphaAnimation=2131886396;
    public static int Dialog_ScaleAnimation=2131886397;
    public static int NMWShowTheme=2131886464;
    public static int NMWShowTheme_middleTitleTextAppearance=2131886465;
    public static int NMWShowTheme_showFilterDayRadioStyle=2131886466;
    public static int style_show_calendar_week_tx=2131887308;
    public static int style_show_detail_anchor_text=2131887309;

    private style() {}
  }

  public static final class styleable {
    /**  Attributes that can be used with a MTLAbstractCalendarViewPager.
         @see #MTLAbstractCalendarViewPager_calendarBackground
         @see #MTLAbstractCalendarViewPager_dayBackground
         @see #MTLAbstractCalendarViewPager_dayTextColor
         @see #MTLAbstractCalendarViewPager_itemHeight
         @see #MTLAbstractCalendarViewPager_loadingDefaultData
         @see #MTLAbstractCalendarViewPager_todayBackground
         @see #MTLAbstractCalendarViewPager_todayTextColor
         @see #MTLAbstractCalendarViewPager_weekdayBackground
         @see #MTLAbstractCalendarViewPager_weekdayTextColor
         @see #MTLAbstractCalendarViewPager_weekdayTextSize
       */
    public static int[] MTLAbstractCalendarViewPager={
      2130968746, 2130969015, 2130969019, 2130969261,
      2130969444, 2130970093, 2130970094, 2130970201,
      2130970202, 2130970203
    };
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#calendarBackground}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:calendarBackground
     */
    public static int MTLAbstractCalendarViewPager_calendarBackground=0;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#dayBackground}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:dayBackground
     */
    public static int MTLAbstractCalendarViewPager_dayBackground=1;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#dayTextColor}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:dayTextColor
     */
    public static int MTLAbstractCalendarViewPager_dayTextColor=2;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#itemHeight}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:itemHeight
     */
    public static int MTLAbstractCalendarViewPager_itemHeight=3;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#loadingDefaultData}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:loadingDefaultData
     */
    public static int MTLAbstractCalendarViewPager_loadingDefaultData=4;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#todayBackground}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:todayBackground
     */
    public static int MTLAbstractCalendarViewPager_todayBackground=5;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#todayTextColor}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:todayTextColor
     */
    public static int MTLAbstractCalendarViewPager_todayTextColor=6;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#weekdayBackground}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:weekdayBackground
     */
    public static int MTLAbstractCalendarViewPager_weekdayBackground=7;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#weekdayTextColor}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:weekdayTextColor
     */
    public static int MTLAbstractCalendarViewPager_weekdayTextColor=8;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#weekdayTextSize}
      attribute's value can be found in the {@link #MTLAbstractCalendarViewPager} array.
      @attr name com.weltavan.niumowang.show:weekdayTextSize
     */
    public static int MTLAbstractCalendarViewPager_weekdayTextSize=9;
    /**  Attributes that can be used with a MTLAbstractCalendarView.
         @see #MTLAbstractCalendarView_mcv_dayBackground
         @see #MTLAbstractCalendarView_mcv_dayTextColor
         @see #MTLAbstractCalendarView_mcv_itemHeight
         @see #MTLAbstractCalendarView_mcv_todayBackground
         @see #MTLAbstractCalendarView_mcv_todayTextColor
         @see #MTLAbstractCalendarView_mcv_weekdayTextColor
         @see #MTLAbstractCalendarView_mcv_weekdayTextSize
       */
    public static int[] MTLAbstractCalendarView={
      2130969513, 2130969514, 2130969515, 2130969516,
      2130969517, 2130969518, 2130969519
    };
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_dayBackground}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_dayBackground
     */
    public static int MTLAbstractCalendarView_mcv_dayBackground=0;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_dayTextColor}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_dayTextColor
     */
    public static int MTLAbstractCalendarView_mcv_dayTextColor=1;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_itemHeight}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_itemHeight
     */
    public static int MTLAbstractCalendarView_mcv_itemHeight=2;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_todayBackground}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_todayBackground
     */
    public static int MTLAbstractCalendarView_mcv_todayBackground=3;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_todayTextColor}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_todayTextColor
     */
    public static int MTLAbstractCalendarView_mcv_todayTextColor=4;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_weekdayTextColor}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_weekdayTextColor
     */
    public static int MTLAbstractCalendarView_mcv_weekdayTextColor=5;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#mcv_weekdayTextSize}
      attribute's value can be found in the {@link #MTLAbstractCalendarView} array.
      @attr name com.weltavan.niumowang.show:mcv_weekdayTextSize
     */
    public static int MTLAbstractCalendarView_mcv_weekdayTextSize=6;
    /**  Attributes that can be used with a SCLTabTriangelDirectorView.
         @see #SCLTabTriangelDirectorView_lineColor
         @see #SCLTabTriangelDirectorView_lineHeight
       */
    public static int[] SCLTabTriangelDirectorView={
      2130969422, 2130969424
    };
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#lineColor}
      attribute's value can be found in the {@link #SCLTabTriangelDirectorView} array.
      @attr name com.weltavan.niumowang.show:lineColor
     */
    public static int SCLTabTriangelDirectorView_lineColor=0;
    /**
      <p>This symbol is the offset where the {@link com.weltavan.niumowang.show.R.attr#lineHeight}
      attribute's value can be found in the {@link #SCLTabTriangelDirectorView} array.
      @attr name com.weltavan.niumowang.show:lineHeight
     */
    public static int SCLTabTriangelDirectorView_lineHeight=1;

    private styleable() {}
  }
}
