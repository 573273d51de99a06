/*
 * Builds analytics event payloads for the message screens and hands them to MFTrackUtils. Each
 * tracking method creates its own JSONObject, fills it from its arguments and calls track with a
 * fixed event name. Any exception raised while filling or sending is caught and logged, so a
 * caller never sees a failure. registerShowEntranceProperties works apart from the two track
 * methods: it passes the key showEntrance with the MESSAGE screen name to
 * registerSensorDataSuperProperties.
 */
package com.weltavan.niumowang.message.helper;

import android.content.Context;

import com.weltavan.module.third.track.MFTrackUtils;
import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.entity.api.MessageEn;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public class MessageTrackHelper {

    /**
     * Values meant for the msgType argument of trackEntrySysMsg, though that method accepts any
     * string.
     */
    public final static String TYPE_ACTIVITY_MSG = "activityMessage";
    public final static String TYPE_SYSTEM_MSG = "systemMessage";

    public static final String TAG = "MessageTrackHelper";

    /**
     * The SOURCE retention means this marker on the msgType parameter is dropped at compile time
     * and checks nothing at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface MsgTyp {
    }

    /**
     * 注册神策公共属性：showEntrance
     */
    public static void registerShowEntranceProperties(Context context) {
        try {
            MFTrackUtils.INSTANCE.registerSensorDataSuperProperties("showEntrance"
                    , MTLScreenTrackEnum.MESSAGE.getScreenName());
        } catch (Exception e) {
            logger.error(TAG, "", e);
        }
    }

    /**
     * @param messageEn 点击的消息
     * @param itemIndex item所在序列
     *                  神策 click_message
     */
    public static void trackClickMessage(Context context, MessageEn messageEn, int itemIndex) {
        JSONObject attr = new JSONObject();
        try {
            // A null messageEn throws inside the try and is only logged, so no click_message event is
            // sent.
            attr.put("messageOID", messageEn.getMessageOID());
            attr.put("messageTitle", messageEn.getMessageTitle());
            attr.put("messageContent", messageEn.getMessageContent());
            attr.put("messageBehaviorType_code", messageEn.getBehaviorType());
            attr.put("messageBehaviorType_displayName", messageEn.getBehaviorTypeName());
            attr.put("messageBehaviorTarget", messageEn.getBehaviorTarget());
            // The row index is sent exactly as the list passed it in.
            attr.put("index", itemIndex);
            attr.put("createTime", messageEn.getMessageTime());
            MFTrackUtils.INSTANCE.track("click_message", attr);
        } catch (Exception e) {
            LogUtils.d(TAG, "click_message", e);
        }
    }

    /**
     * @param messageQty 消息个数
     * @param msgType    消息类型
     *                   神策:enter_system_message
     */
    public static void trackEntrySysMsg(Context context, int messageQty, @MsgTyp String msgType) {
        JSONObject attr = new JSONObject();
        try {
            attr.put("qty", messageQty);
            attr.put("type", msgType);
            MFTrackUtils.INSTANCE.track("enter_system_message", attr);
        } catch (Exception e) {
            LogUtils.d(TAG, "enter_system_message", e);
        }
    }

    /**
     * A static field is initialised when the class loads, before any of its static methods run, so
     * registerShowEntranceProperties can use it even though it is declared last.
     */
    static MTLogger logger = MTLogger.getLogger();
}
