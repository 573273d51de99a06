package com.weltavan.niumowang.im;

public final class R {
  private R() {}

  public static final class drawable {
    public static int im_group_chat_order_end_bg = 0x7f080351;

    public static int im_icon_call = 0x7f080352;

    public static int im_more_panel_location = 0x7f080353;

    public static int im_more_panel_order = 0x7f080354;

    public static int im_msg_location_sample = 0x7f080355;

    public static int im_tc_custom_left_bubble = 0x7f080356;

    public static int im_tc_custom_right_bubble = 0x7f080357;

    private drawable() {}
  }

  public static final class id {
    public static int callPhoneLayout = 0x7f090156;

    public static int ccAContent = 0x7f09018d;

    public static int ccAIcon = 0x7f09018e;

    public static int ccAItem = 0x7f09018f;

    public static int ccBContent = 0x7f090190;

    public static int ccBIcon = 0x7f090191;

    public static int ccBItem = 0x7f090192;

    public static int ccCContent = 0x7f090193;

    public static int ccCIcon = 0x7f090194;

    public static int ccCItem = 0x7f090195;

    public static int containerView = 0x7f090247;

    public static int customMsgCustomer = 0x7f0902a5;

    public static int customMsgLocation = 0x7f0902a6;

    public static int customMsgOrderCard = 0x7f0902a7;

    public static int customMsgOrderStatus = 0x7f0902a8;

    public static int customerTitle = 0x7f0902b0;

    public static int evaluateLayout = 0x7f090365;

    public static int groupChatTips = 0x7f09044c;

    public static int imAlertCancel = 0x7f0904ec;

    public static int imAlertConfirm = 0x7f0904ed;

    public static int imAlertLayout = 0x7f0904ee;

    public static int imAlertTitle = 0x7f0904ef;

    public static int ivMore = 0x7f090574;

    public static int lightTips = 0x7f0905e3;

    public static int locationTips = 0x7f09063a;

    public static int msgCount = 0x7f0906d7;

    public static int msgOrderCardRight = 0x7f0906da;

    public static int msgOrderImg = 0x7f0906db;

    public static int msgOrderNumber = 0x7f0906dc;

    public static int msgOrderStatus = 0x7f0906dd;

    public static int msgOrderTime = 0x7f0906de;

    public static int msgPrice = 0x7f0906df;

    public static int msgShowName = 0x7f0906e0;

    public static int noticeHint = 0x7f090744;

    public static int noticeHintIcon = 0x7f090745;

    public static int noticeHintText = 0x7f090746;

    public static int orderImage = 0x7f09077e;

    public static int orderLayout = 0x7f09077f;

    public static int orderLook = 0x7f090781;

    public static int orderTips = 0x7f090798;

    public static int orderTitle = 0x7f090799;

    public static int questionLayout = 0x7f090845;

    public static int questionText = 0x7f090846;

    public static int questionsContainer = 0x7f090848;

    public static int questionsRecyclerView = 0x7f090849;

    public static int quickCallLayout = 0x7f09084a;

    public static int quitLayout = 0x7f09084c;

    public static int quitText = 0x7f09084d;

    public static int tvCustomer = 0x7f090bb0;

    public static int tvDesc = 0x7f090bb2;

    public static int tvTitle = 0x7f090bf0;

    private id() {}
  }

  public static final class layout {
    public static int im_alert_dialog = 0x7f0c0151;

    public static int im_custommsg_customer = 0x7f0c0152;

    public static int im_custommsg_customer_question_item = 0x7f0c0153;

    public static int im_group_chat_notice_view = 0x7f0c0154;

    public static int im_mf_group_chat_activity = 0x7f0c0155;

    public static int im_tencent_custommsg_group_tip = 0x7f0c0156;

    public static int im_tencent_custommsg_light_tip = 0x7f0c0157;

    public static int im_tencent_custommsg_location = 0x7f0c0158;

    public static int im_tencent_custommsg_order_card = 0x7f0c0159;

    public static int im_tencent_custommsg_order_status = 0x7f0c015a;

    public static int im_tencent_group_chat_input_top_view = 0x7f0c015b;

    public static int im_tencent_group_chat_title_right_view = 0x7f0c015c;

    private layout() {}
  }

  public static final class style {
    public static int MFChatLightTheme = 0x7f120143;

    private style() {}
  }
}
