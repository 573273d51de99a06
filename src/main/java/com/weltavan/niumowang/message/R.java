package com.weltavan.niumowang.message;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int message_icon_active = 2131231609;

    public static int message_icon_system = 2131231610;

    public static int message_item_bg = 2131231611;

    private drawable() {
    }
  }

  public static final class id {
    public static int mcAvatar = 2131297924;

    public static int mcCount = 2131297925;

    public static int mcTime = 2131297926;

    public static int mcTips = 2131297927;

    public static int mcTitle = 2131297928;

    public static int messageListRv = 2131297943;

    public static int messageMainLayout = 2131297944;

    public static int messageRefresh = 2131297945;

    public static int messageSwipeLayout = 2131297946;

    public static int msgDeleteBtn = 2131298008;

    public static int msgLayout = 2131298009;

    public static int msgSwipeMenu = 2131298017;

    public static int msgTopBtn = 2131298018;

    public static int openNotificationBtn = 2131298161;

    public static int openNotificationLayout = 2131298162;

    public static int open_notification_title = 2131298164;

    public static int rvMessage = 2131298586;

    public static int systemMsgContentTv = 2131298956;

    public static int systemMsgTimeTv = 2131298957;

    public static int systemMsgTitleTv = 2131298958;

    public static int titleView = 2131299140;

    private id() {
    }
  }

  public static final class layout {
    public static int message_activity_active = 2131493252;

    public static int message_activity_message = 2131493253;

    public static int message_activity_system = 2131493254;

    public static int message_item = 2131493266;

    public static int message_item_active = 2131493267;

    public static int message_item_system = 2131493268;

    private layout() {
    }
  }

  public static final class string {
    public static int app_name = 2131821016;

    public static int message_active_msg = 2131821578;

    public static int message_center = 2131821579;

    public static int message_empty = 2131821580;

    public static int message_system_msg = 2131821582;

    private string() {
    }
  }
}
