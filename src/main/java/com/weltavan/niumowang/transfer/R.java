package com.weltavan.niumowang.transfer;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int color_transfer_inner_text = 2131100016;
        public static int transfer_content_text_color = 2131100766;
        public static int transfer_search_hot_text_color = 2131100767;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int app_result_transfer_ticket_no_data = 2131230823;

        public static int bg_transfer_progress_bar = 2131230851;
        public static int bg_transfer_stroke_gray = 2131230852;

        public static int custom_dialog_bg = 2131231310;

        public static int ic_input_delete = 2131231484;

        public static int ic_transfer_close = 2131231524;
        public static int ic_transfer_info_tips = 2131231525;
        public static int ic_transfer_tips = 2131231526;

        public static int transfer_add_ticket_photo = 2131232352;
        public static int transfer_bank_default = 2131232353;
        public static int transfer_bank_edit = 2131232354;
        public static int transfer_btn_bg = 2131232355;
        public static int transfer_btn_search_hot_word = 2131232356;
        public static int transfer_create_order_fixed_price_bg = 2131232357;
        public static int transfer_create_order_fixed_price_btn_bg = 2131232358;
        public static int transfer_create_order_fixed_price_icon = 2131232359;
        public static int transfer_dialog_close_btn = 2131232360;
        public static int transfer_fixed_price_flag = 2131232361;
        public static int transfer_goto_transfer = 2131232362;
        public static int transfer_icon_close_gray = 2131232363;
        public static int transfer_left_bg = 2131232364;
        public static int transfer_mine_transfer = 2131232365;
        public static int transfer_notify_red = 2131232367;
        public static int transfer_right_bg = 2131232369;
        public static int transfer_search_bg = 2131232370;
        public static int transfer_search_history_recycle = 2131232371;
        public static int transfer_search_icon = 2131232372;
        public static int transfer_seatplan_item_bg = 2131232373;
        public static int transfer_seatplan_item_bg_press = 2131232374;
        public static int transfer_select_white_stroke_bg = 2131232375;
        public static int transfer_site_white = 2131232376;
        public static int transfer_submit_order_success = 2131232377;
    }

    public static final class id {
        private id() {
        }

        public static int action_back = 2131296334;
        public static int action_search = 2131296353;
        public static int addBank = 2131296369;
        public static int addCountBtn = 2131296370;
        public static int address = 2131296384;
        public static int amountClose = 2131296418;
        public static int amountServiceCash = 2131296419;
        public static int amountServiceLayout = 2131296420;
        public static int amountServiceNum = 2131296421;
        public static int amountSumNum = 2131296422;
        public static int amountSumTitle = 2131296423;
        public static int amountTicketPriceCash = 2131296424;
        public static int amountTicketPricePointLayout = 2131296425;
        public static int amountTicketPricePointText = 2131296426;
        public static int amountTicketPriceTotal = 2131296427;
        public static int awardPointLl = 2131296499;
        public static int awardPointTv = 2131296500;
        public static int awardTips = 2131296501;
        public static int bankCard = 2131296509;
        public static int bankCardTitle = 2131296510;
        public static int bankCardTxt = 2131296511;
        public static int bankInfo = 2131296512;
        public static int bankName = 2131296513;
        public static int bankNameTitle = 2131296514;
        public static int bankNameTxt = 2131296515;
        public static int bankTips = 2131296516;
        public static int bankTypeLl = 2131296517;
        public static int bankTypeTv = 2131296518;
        public static int bank_edit = 2131296519;
        public static int bank_id_tv = 2131296520;
        public static int bank_info_layout = 2131296521;
        public static int bank_name_tv = 2131296522;
        public static int cashLayout = 2131296629;
        public static int cashValue = 2131296630;
        public static int cellphone = 2131296662;
        public static int choose_bank = 2131296769;
        public static int choose_bank_title = 2131296770;
        public static int closeKey = 2131296801;
        public static int close_btn = 2131296804;
        public static int countNotifyTv = 2131296885;
        public static int createTime = 2131296926;
        public static int custom_cancel_btn = 2131296938;
        public static int custom_confirm_btn = 2131296939;
        public static int custom_content_tv = 2131296940;
        public static int custom_dialog_layout = 2131296941;
        public static int custom_title_tv = 2131296943;
        public static int cutom_btn_verticalLine = 2131296946;
        public static int cvUserInfo = 2131296947;
        public static int default_tag = 2131296964;
        public static int deliveryInfoLayout = 2131296971;
        public static int detailExpress = 2131296991;
        public static int detailShow = 2131296995;
        public static int discountLayout = 2131297030;
        public static int discountValue = 2131297036;
        public static int emptyLayout = 2131297090;
        public static int etAccount = 2131297112;
        public static int etCountText = 2131297113;
        public static int etInput = 2131297115;
        public static int etPassword = 2131297116;
        public static int etSmsCode = 2131297117;
        public static int etTicketInfo = 2131297118;
        public static int express = 2131297139;
        public static int expressNo = 2131297148;
        public static int express_company_title = 2131297152;
        public static int express_company_tv = 2131297153;
        public static int express_info_layout = 2131297154;
        public static int express_num_title = 2131297155;
        public static int express_num_tv = 2131297156;
        public static int flTicketPicture = 2131297248;
        public static int floatCheckLayout = 2131297258;
        public static int floatCheckRefund = 2131297259;
        public static int floatCheckTransfer = 2131297260;
        public static int floatHintText = 2131297261;
        public static int floatProtocolView = 2131297262;
        public static int floatSubmitBtn = 2131297263;
        public static int floatSubmitLayout = 2131297264;
        public static int groupAccount = 2131297355;
        public static int groupEticketType = 2131297358;
        public static int groupIdCard = 2131297359;
        public static int groupName = 2131297360;
        public static int groupOrder = 2131297361;
        public static int groupOriginalOrder = 2131297362;
        public static int groupPassword = 2131297363;
        public static int groupPrePhone = 2131297364;
        public static int groupSmsCode = 2131297365;
        public static int groupSmsText = 2131297366;
        public static int groupTicketRoot = 2131297367;
        public static int groupTransfer = 2131297368;
        public static int historyAdjuestVG = 2131297467;
        public static int historyLayout = 2131297468;
        public static int historySearchTv = 2131297469;
        public static int historyTitleLayout = 2131297470;
        public static int image = 2131297520;
        public static int inputPrice = 2131297582;
        public static int inputPriceTotal = 2131297583;
        public static int ivClose = 2131297647;
        public static int ivLeft = 2131297651;
        public static int ivPoster = 2131297654;
        public static int ivRight = 2131297655;
        public static int ivSecondTips = 2131297656;
        public static int ivThirdTips = 2131297658;
        public static int ivTicketPhoto = 2131297659;
        public static int ivTips = 2131297660;
        public static int layout1 = 2131297741;
        public static int layout_show = 2131297747;
        public static int line = 2131297768;
        public static int line1 = 2131297769;
        public static int lineAccount = 2131297771;
        public static int lineOrder = 2131297773;
        public static int lineSend = 2131297774;
        public static int lineUserInfo = 2131297776;
        public static int llAccount = 2131297783;
        public static int mainView = 2131297883;
        public static int minusCountBtn = 2131297977;
        public static int nestedScrollView = 2131298082;
        public static int onlineService = 2131298148;
        public static int onlineServiceCenter = 2131298149;
        public static int operation_layout = 2131298165;
        public static int orderHintTv = 2131298173;
        public static int orderNumber = 2131298184;
        public static int orderNumberTxt = 2131298185;
        public static int orderStatus = 2131298194;
        public static int orderTimeTxt = 2131298199;
        public static int originalPrice = 2131298211;
        public static int payeeName = 2131298251;
        public static int payeeNameTxt = 2131298252;
        public static int paymentInfoContainer = 2131298254;
        public static int paymentType = 2131298255;
        public static int paymentTypeName = 2131298257;
        public static int payment_type_layout = 2131298258;
        public static int payment_type_name = 2131298259;
        public static int pointLayout = 2131298298;
        public static int pointValue = 2131298299;
        public static int poster = 2131298315;
        public static int price_detail_rv = 2131298337;
        public static int progressBar = 2131298353;
        public static int qty = 2131298370;
        public static int qtyTxt = 2131298371;
        public static int question_tag = 2131298375;
        public static int reSubmitLayout = 2131298404;
        public static int realName = 2131298424;
        public static int realNameTitle = 2131298425;
        public static int receiver = 2131298437;
        public static int recycler = 2131298456;
        public static int recyclerView = 2131298457;
        public static int refreshLayout = 2131298460;
        public static int refundLayout = 2131298465;
        public static int refundRule = 2131298466;
        public static int refundValue = 2131298467;
        public static int removeHistoryBtn = 2131298478;
        public static int rvInfo = 2131298585;
        public static int rvOrderPicture = 2131298588;
        public static int rvOrderScreenShot = 2131298589;
        public static int rvSeatPlan = 2131298590;
        public static int rvSendScreenShot = 2131298591;
        public static int rvSession = 2131298592;
        public static int rvSmsCodePicture = 2131298593;
        public static int rvSmsCodeScreenShot = 2131298594;
        public static int rvTicketType = 2131298595;
        public static int rvTransferScreenShot = 2131298596;
        public static int scrollview = 2131298628;
        public static int seach_content = 2131298655;
        public static int searchBaseView = 2131298657;
        public static int searchLayout = 2131298668;
        public static int searchResultView = 2131298673;
        public static int seatplan = 2131298699;
        public static int sessionLayout = 2131298735;
        public static int showName = 2131298822;
        public static int showNameSite = 2131298826;
        public static int showTime = 2131298846;
        public static int showTimeTxt = 2131298852;
        public static int showVenue = 2131298857;
        public static int siteBtn = 2131298869;
        public static int space = 2131298899;
        public static int subBankName = 2131298943;
        public static int subBankNameTitle = 2131298944;
        public static int submit = 2131298947;
        public static int swipeRefreshLayout = 2131298955;
        public static int tcoBottomFloat = 2131299012;
        public static int tcoCountView = 2131299013;
        public static int tcoFixedLayout = 2131299014;
        public static int tcoFixedPriceAuto = 2131299015;
        public static int tcoFixedPriceBg = 2131299016;
        public static int tcoFixedPriceLayout = 2131299017;
        public static int tcoFixedPriceText = 2131299018;
        public static int tcoOrderInfoView = 2131299019;
        public static int tcoOrderNumber = 2131299020;
        public static int tcoPrice = 2131299021;
        public static int tcoPriceCount = 2131299022;
        public static int tcoPriceDelete = 2131299023;
        public static int tcoPriceInput = 2131299024;
        public static int tcoProtocolCheck = 2131299025;
        public static int tcoProtocolLayout = 2131299026;
        public static int tcoProtocolText = 2131299027;
        public static int tcoProtocolView = 2131299028;
        public static int tcoSeatPlan = 2131299029;
        public static int tcoShowInfo = 2131299030;
        public static int tcoShowPoster = 2131299031;
        public static int tcoSubmit = 2131299032;
        public static int tcoTipsMessage = 2131299033;
        public static int tcoTotalPrice = 2131299034;
        public static int tcoTransferInfoLayout = 2131299035;
        public static int tcoTransferInfoLine = 2131299036;
        public static int text = 2131299044;

        public static int textAddress1 = 2131299046;

        public static int ticketPhoto = 2131299092;

        public static int ticketPhotoAdd = 2131299093;
        public static int ticketPhotoHint = 2131299094;
        public static int ticket_photo_title = 2131299106;

        public static int timeLayout = 2131299108;
        public static int titleBar = 2131299128;

        public static int titleClose = 2131299130;
        public static int titleHintText = 2131299132;
        public static int titleRightText = 2131299135;
        public static int titleView = 2131299140;

        public static int topLayout = 2131299164;
        public static int total = 2131299182;
        public static int totalTxt = 2131299186;
        public static int transferAdView = 2131299195;
        public static int transferBtn = 2131299196;
        public static int transferMineOrder = 2131299197;
        public static int transferNum = 2131299198;
        public static int transferRecycleView = 2131299199;
        public static int transferSubmitOrder = 2131299200;
        public static int transfer_activity_select_bank = 2131299201;
        public static int transfer_activity_transfer_order_detail = 2131299202;
        public static int transfer_activity_update_transfer_order = 2131299203;
        public static int transfer_detail_btn = 2131299204;
        public static int transfer_price_count_operate_layout = 2131299205;
        public static int transfer_submit_success_content = 2131299206;
        public static int tvAccount = 2131299225;
        public static int tvAccountCopy = 2131299226;
        public static int tvAccountTitle = 2131299227;
        public static int tvBandAddress = 2131299233;
        public static int tvCancel = 2131299234;
        public static int tvComments = 2131299239;
        public static int tvCommentsTitle = 2131299240;
        public static int tvContent = 2131299243;
        public static int tvCopy = 2131299244;
        public static int tvCopyTips = 2131299246;
        public static int tvETicketType = 2131299251;
        public static int tvETicketTypeTitle = 2131299252;
        public static int tvIdCard = 2131299254;
        public static int tvIdCardCopy = 2131299255;
        public static int tvIdCardTitle = 2131299256;
        public static int tvName = 2131299258;
        public static int tvNameCopy = 2131299259;
        public static int tvNext = 2131299261;
        public static int tvOrderNumber = 2131299268;
        public static int tvOrderPicture = 2131299269;
        public static int tvOrderScreenShot = 2131299271;
        public static int tvOriginalOrderNo = 2131299272;
        public static int tvOriginalOrderNoTitle = 2131299273;
        public static int tvPassword = 2131299276;
        public static int tvPasswordTitle = 2131299277;
        public static int tvPrePhoneNumber = 2131299279;
        public static int tvPrePhoneNumberTitle = 2131299280;
        public static int tvProgress = 2131299282;
        public static int tvReSubmit = 2131299283;
        public static int tvSeatPlan = 2131299288;
        public static int tvSecond = 2131299289;
        public static int tvSecondTips = 2131299290;
        public static int tvSendScreenShot = 2131299291;
        public static int tvSession = 2131299293;
        public static int tvSessionValue = 2131299294;
        public static int tvShowName = 2131299295;
        public static int tvSmsCode = 2131299296;
        public static int tvSmsCodePicture = 2131299297;
        public static int tvSmsCodeScreenShot = 2131299298;
        public static int tvSmsCodeTitle = 2131299299;
        public static int tvSubmit = 2131299300;
        public static int tvThird = 2131299302;
        public static int tvThirdTips = 2131299303;
        public static int tvTicketRoot = 2131299306;
        public static int tvTicketType = 2131299307;
        public static int tvTips = 2131299311;
        public static int tvTransferInfo = 2131299314;
        public static int tvTransferNum = 2131299315;
        public static int tvTransferNumTitle = 2131299316;
        public static int tvTransferPrice = 2131299317;
        public static int tvTransferPriceTitle = 2131299318;
        public static int tvTransferScreenShot = 2131299319;
        public static int tvTransferType = 2131299320;
        public static int tvTransferTypeTitle = 2131299321;
        public static int tvUserName = 2131299322;
        public static int tvUserNameTitle = 2131299323;
        public static int tvValue = 2131299324;

        public static int tv_bank_address = 2131299333;
        public static int tv_bank_address_title = 2131299334;
        public static int venueName = 2131299520;
        public static int voucherLayout = 2131299584;
        public static int vsInfoDisable = 2131299586;
        public static int vsInfoEnable = 2131299587;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_transfer_create_order = 2131492910;

        public static int activity_transfer_info = 2131492911;

        public static int activity_transfer_order_detail = 2131492912;

        public static int activity_transfer_submit_order_success = 2131492913;

        public static int activity_transfer_update_transfer_order = 2131492914;

        public static int activity_voucher = 2131492918;

        public static int dialog_transfer_tips = 2131493112;

        public static int item_expand_view = 2131493215;

        public static int item_recycle_image = 2131493216;

        public static int item_recycle_transfer_expand_view = 2131493218;

        public static int item_recycle_transfer_inner_input = 2131493219;

        public static int item_recycle_transfer_inner_text = 2131493220;

        public static int item_voucher_eticket_base_static = 2131493221;

        public static int item_voucher_eticket_base_transfer = 2131493222;

        public static int transfer_activity_search = 2131493556;

        public static int transfer_activity_select_bank = 2131493557;

        public static int transfer_activity_session = 2131493558;

        public static int transfer_activity_transfer_order = 2131493559;

        public static int transfer_bank_item = 2131493560;

        public static int transfer_choose_bank_dialog = 2131493561;

        public static int transfer_choose_bank_item = 2131493562;

        public static int transfer_choose_payment_type_dialog = 2131493563;

        public static int transfer_create_submit_view = 2131493564;

        public static int transfer_dialog_custom = 2131493565;

        public static int transfer_dialog_refund_amount_detail = 2131493566;

        public static int transfer_direct_check_dialog = 2131493567;

        public static int transfer_fragment_search_base = 2131493568;

        public static int transfer_fragment_search_result = 2131493569;

        public static int transfer_fragment_tab = 2131493570;

        public static int transfer_list_item = 2131493571;

        public static int transfer_main_head_view = 2131493572;

        public static int transfer_normal_check_dialog = 2131493573;

        public static int transfer_order_express_bank = 2131493574;

        public static int transfer_order_info_view = 2131493575;
        public static int transfer_order_item = 2131493576;
        public static int transfer_order_show_info = 2131493577;
        public static int transfer_search_hot_item = 2131493578;
        public static int transfer_seatplan_item = 2131493579;
        public static int transfer_session_item = 2131493580;
        public static int transfer_ticket_count_control = 2131493581;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131821016;
        public static int bank_address = 2131821041;
        public static int copy_success = 2131821286;
        public static int platform_phone = 2131821779;
        public static int platform_phone_hint = 2131821780;
        public static int price_hint = 2131821785;
        public static int price_zero_desc = 2131821786;
        public static int select_bank = 2131821864;
        public static int select_type = 2131821867;
        public static int step_one_copy = 2131821993;
        public static int step_one_desc = 2131821994;
        public static int step_three_copy = 2131821995;
        public static int step_three_desc = 2131821996;
        public static int step_two_copy = 2131821997;
        public static int step_two_desc = 2131821998;
        public static int submit_success = 2131822001;
        public static int title_transfer_order = 2131822023;
        public static int title_transfer_order_detail = 2131822024;
        public static int title_update_transfer_order = 2131822025;
        public static int transfer_account = 2131822033;
        public static int transfer_copy = 2131822034;
        public static int transfer_create_order_ticket_info_hint = 2131822035;
        public static int transfer_create_order_ticket_notify_text = 2131822036;
        public static int transfer_empty = 2131822037;
        public static int transfer_empty_desc = 2131822038;
        public static int transfer_id_card = 2131822039;
        public static int transfer_name = 2131822040;
        public static int transfer_order_number_colon = 2131822041;
        public static int transfer_original_account_hint = 2131822042;
        public static int transfer_original_order_account = 2131822043;
        public static int transfer_original_order_number = 2131822044;
        public static int transfer_original_order_number_hint = 2131822045;
        public static int transfer_original_order_password = 2131822046;
        public static int transfer_original_secret_hint = 2131822047;
        public static int transfer_price_unit = 2131822048;
        public static int transfer_screen_shot = 2131822049;
        public static int transfer_search_hint_text = 2131822050;
    }

    public static final class style {
        private style() {
        }

        public static int style_transfer_edit_text = 2131887310;

        public static int style_transfer_title = 2131887311;
    }
}
