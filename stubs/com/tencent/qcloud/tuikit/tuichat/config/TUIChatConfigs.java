// Stand-in for TUIChat's TUIChatConfigs (com.tencent.qcloud.tuikit.tuichat.config): custom message types and the
// chat page switches.
package com.tencent.qcloud.tuikit.tuichat.config;

import android.view.View;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageBaseHolder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUIChatConfigs {
    private static final Map<String, Class<? extends TUIMessageBean>> BEAN_CLASSES = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends MessageBaseHolder>> HOLDER_CLASSES = new ConcurrentHashMap<>();
    private static final GeneralConfig GENERAL_CONFIG = new GeneralConfig();
    private static final NoticeLayoutConfig NOTICE_LAYOUT_CONFIG = new NoticeLayoutConfig();

    /**
     * Binds a businessID (the "businessID" field of a custom message's JSON) to its message class and row holder.
     * styleType and emptyViewGroup say how the row is drawn; this stand-in draws every row the same way.
     */
    public static void registerCustomMessage(String businessID, Class<? extends TUIMessageBean> messageBeanClass,
                                             Class<? extends MessageBaseHolder> messageViewHolderClass, int styleType, boolean emptyViewGroup) {
        BEAN_CLASSES.put(businessID, messageBeanClass);
        HOLDER_CLASSES.put(businessID, messageViewHolderClass);
    }

    public static Class<? extends TUIMessageBean> getCustomMessageBeanClass(String businessID) {
        return businessID == null ? null : BEAN_CLASSES.get(businessID);
    }

    public static GeneralConfig getGeneralConfig() {
        return GENERAL_CONFIG;
    }

    public static NoticeLayoutConfig getNoticeLayoutConfig() {
        return NOTICE_LAYOUT_CONFIG;
    }

    public static class GeneralConfig {
        /**
         * These switches are only stored, and nothing in these stubs reads them, whereas TUIKit
         * acts on them.
         */
        private boolean msgNeedReadReceipt;
        private boolean enableIncomingBanner = true;
        private boolean enableMultiDeviceForCall;

        public boolean getMsgNeedReadReceipt() { return msgNeedReadReceipt; }
        public void setMsgNeedReadReceipt(boolean need) { msgNeedReadReceipt = need; }
        public boolean isEnableIncomingBanner() { return enableIncomingBanner; }
        public void setEnableIncomingBanner(boolean enable) { enableIncomingBanner = enable; }
        public boolean isEnableMultiDeviceForCall() { return enableMultiDeviceForCall; }
        public void setEnableMultiDeviceForCall(boolean enable) { enableMultiDeviceForCall = enable; }
    }

    public static class NoticeLayoutConfig {
        private View customNoticeLayout;

        public View getCustomNoticeLayout() { return customNoticeLayout; }
        public void setCustomNoticeLayout(View view) { customNoticeLayout = view; }
    }
}
