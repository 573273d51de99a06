/*
 * Receives callbacks from the Getui push SDK's intent service and mostly writes them to the log.
 * Pass-through messages are acknowledged back to the SDK and their payload text is handed to
 * PushMessageHandler, while a newly issued client id goes to PushHelper for registration. Command
 * results are dispatched by action code to two private helpers: one turns a set-tag result code
 * into a readable message, the other gathers the feedback fields, and both only log what they
 * build.
 */
package com.weltavan.niumowang.app.common.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.weltavan.android.utility.utils.log.Logger;
import com.weltavan.niumowang.app.helper.PushMessageHandler;

/**
 * 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class GetuiIntentService extends GTIntentService {

    /*
     * 获得PushService的PID
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Logger.debug("GetuiIntentService","onReceiveServicePid -> " + pid);
    }

    /*
     * 接收透传消息
     * context: 上下文
     * msg: 透传的完整消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload != null) {
            // The bytes are turned into text with the platform's default charset, since new
            // String(byte[]) is given none.
            PushMessageHandler.handleMessage(context, new String(payload));
        } else {
            Logger.error("GetuiIntentService", "receiver payload = null");
        }
        Logger.debug("GetuiIntentService", "----------------------------------------------------------------------------------------------");
    }

    /*
     * 获得设备的cid标识
     * context: 上下文
     * clientid: 设备的cid标识
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {

        Logger.info("GetuiIntentService","onReceiveClientId -> " + "clientid = " + clientid);
        // The client id is passed on unchanged; this service keeps no copy of it.
        PushHelper.registerClientId(context, clientid);
    }

    /*
     * cid 离线上线通知
     * context: 上下文
     * online: 是否在线
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Logger.debug("GetuiIntentService","onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    /*
     * 各种事件处理回执
     * context: 上下文
     * cmdMessage:各种事件处理回执消息
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Logger.debug("GetuiIntentService","onReceiveCommandResult -> " + cmdMessage);
        // Action 10009 is handled as a set-tag result and 10006 as a feedback result, each cast
        // assuming the SDK delivered the matching subclass; any other action is only logged by the
        // line above.
        int action = cmdMessage.getAction();
        if(action == 10009){
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        }else if((action == 10006)){
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        // Kept for any code the switch does not list, so an unlisted code such as 20007 still logs
        // a failure text.
        String text = "设置标签失败, 未知异常";
        // A null or non-numeric code makes Integer.valueOf throw NumberFormatException before
        // anything is logged.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;
            case 20010:
                text = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        // The result is only logged; nothing is retried or reported to the caller.
        Logger.debug("GetuiIntentService","settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();
        // Every field read above is only joined into this one log entry.
        Logger.debug("GetuiIntentService","onReceiveCommandResult -> "
                        + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                        + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }
}
