// Stand-in for 7moor's YKFUtils (com.moor.imkf.utils): the customer-service SDK's entry. The 7moor service is not
// reachable here, so no chat can be opened: startChat tells the user so.
package com.moor.imkf.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class YKFUtils {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Opens a chat as this user, with the item described by title..commodityUrl sent as a card when given. */
    public static void startChat(Context context, String userId, String phone, String title, String subTitle,
                                 String thumbUrl, String commodityUrl) {
        Log.w("YKFUtils", "customer service unavailable; chat for " + userId + " not opened"
                + (appContext == null ? " (not initialised)" : ""));
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
