/*
 * Extends the library ShareHelper so each share uses app credentials and a pruned link. The
 * constructor copies WeChat, QQ and Sina keys into static ShareHelper fields, so each new instance
 * overwrites them for all instances, and it installs a QQ result listener. share() strips nmwOID
 * and appToken from web page and mini program links and records the target and link in static
 * fields. It then hands off to the base class.
 */
package com.weltavan.niumowang.app.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.ShareHelper;
import com.weltavan.android.libthree.share.message.ShareMessage;
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage;
import com.weltavan.android.libthree.share.message.ShareWebpageMessage;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.common.other.QQBaseUIListener;
import com.tencent.tauth.Tencent;

public class NMWShareHelper extends com.weltavan.android.libthree.share.ShareHelper {

    /**
     * Holds the last shared link after parameter removal; because it is static, each share
     * overwrites it for every instance.
     */
    public static String shareUrl;

    public NMWShareHelper(Activity activity) {
        super(activity);
        ShareHelper.weixinAppId = NMWAppManager.get().getWeixinAppId();
        ShareHelper.weixinAppSecrte = NMWAppManager.get().getWeixinAppSecret();

        ShareHelper.qqAppId = NMWAppHelper.getAppEnvironment().getQQAppId();
        ShareHelper.qqAppKey = NMWAppHelper.getAppEnvironment().getQQAppKey();

        ShareHelper.sinaAppKey = NMWAppHelper.getAppEnvironment().getSinaAppKey();
        ShareHelper.sinaAppSecrte = NMWAppHelper.getAppEnvironment().getSinaAppSecrte();

        setQqCallback(new QQBaseUIListener(activity));
    }

    public static ShareEnum shareEnum;

    /**
     * Only request codes 10104 and 10103 are forwarded to Tencent, with a null listener; other
     * results are ignored.
     */
    public static void tencentOnActivityResultData(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode == 10104 || requestCode == 10103) {
            Tencent.onActivityResultData(requestCode, resultCode, data, null);
        }
    }

    @Override
    public void share(ShareEnum shareEnum, ShareMessage shareMessage) {
        this.shareEnum = shareEnum;
        //移除nmwOID等参数
        if (shareMessage != null && shareMessage instanceof ShareWebpageMessage) {
            ShareWebpageMessage message = (ShareWebpageMessage) shareMessage;
            // Each regex removes the key and its value up to the next '&' but keeps the
            // separators, so 'p?nmwOID=5&x=1' becomes 'p?&x=1'.
            message.url = message.url.replaceAll("(nmwOID=[^&]*)", "");
            message.url = message.url.replaceAll("(appToken=[^&]*)", "");
            shareUrl = message.url;
        } else if (shareMessage != null && shareMessage instanceof ShareMiniProgramMessage) {
            ShareMiniProgramMessage message = (ShareMiniProgramMessage) shareMessage;
            message.webpageUrl = message.webpageUrl.replaceAll("(nmwOID=[^&]*)", "");
            message.webpageUrl = message.webpageUrl.replaceAll("(appToken=[^&]*)", "");
            shareUrl = message.webpageUrl;
        }

        super.share(shareEnum, shareMessage);
    }
}
