/*
 * Exposes share actions to React Native under the name NMWRNShareManager. share() builds a webpage
 * message from the JS options and shows a platform picker dialog, which hands the chosen platform
 * and that message to a share helper. shareInfo() takes an explicit shareType and sharePlatform
 * and either saves an image to the album, sends an image straight through the WeChat SDK, or
 * builds a mini-program or webpage message for the helper. Image loading is posted to the main
 * looper, and the send happens in Glide's callbacks after the bridge method has returned. The
 * dialog and the WeChat API object are created once and reused, while the helper is rebuilt on
 * every call.
 */
package com.weltavan.niumowang.react.component;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.message.ShareMiniProgramMessage;
import com.weltavan.android.libthree.share.message.ShareWebpageMessage;
import com.weltavan.android.libthree.share.qq.Util;
import com.weltavan.module.ktx.ViewExtKt;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.module.third.glide.MFImageLoaderNew;
import com.weltavan.module.utils.LLogServiceUtil;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.module.utils.image.ImageSaveUtil;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.base.dialog.NMWShareDialog;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class RNShareManager extends ReactContextBaseJavaModule {

    public RNShareManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        // JavaScript finds the module by this name, so every JS caller depends on it staying the
        // same.
        return "NMWRNShareManager";
    }

    /**
     * The dialog is created on the first share() call and then reused. Its listener is replaced on
     * each call, so it shares the message from the latest call.
     */
    private NMWShareDialog shareDialog;
    /**
     * Rebuilt with the current activity on every call from both share() and shareInfo().
     */
    private NMWShareHelper shareHelper;
    /**
     * Reads title, content, imageURL and url from the options into a webpage message. It starts
     * loading a 120dp cover bitmap, then shows the picker, and the dialog listener passes the
     * chosen platform and this message to the helper.
     */
    @ReactMethod
    public void share(ReadableMap options, Callback nativeCallback) {

        if (shareDialog == null) {
            shareDialog = new NMWShareDialog();
        }

        String title = options.getString("title");
        String description = options.getString("content");
        String coverUrl = options.getString("imageURL");
        String linkUrl = options.getString("url");

        ShareWebpageMessage shareWebpageMessage = new ShareWebpageMessage();
        shareWebpageMessage.url = linkUrl;
        shareWebpageMessage.title = title;
        shareWebpageMessage.description = description;
        shareWebpageMessage.imageUrl = coverUrl;
        int width= ViewExtKt.getDp2px(120);
        int height= ViewExtKt.getDp2px(120);
        // The loader sets the bitmap on the message whenever it emits. The dialog is shown without
        // waiting for it.
        MFImageLoaderNew.INSTANCE.loadBitmap(coverUrl, width, height, false).subscribe(bitmap -> shareWebpageMessage.bitmap = bitmap);
        // Bound to whatever activity is current at this call.
        shareHelper = new NMWShareHelper(getCurrentActivity());

        shareDialog.setOnShareListener(new NMWShareDialog.OnShareListener() {

            @Override
            public void onShare(ShareEnum type) {
                shareHelper.share(type, shareWebpageMessage);
            }
        });
        // The current activity is cast to AppCompatActivity to reach its support fragment manager.
        // A null activity or a non-AppCompat activity throws here.
        shareDialog.show(((AppCompatActivity) getCurrentActivity()).getSupportFragmentManager());
    }


    /**
     * The values accepted for the shareType option in shareInfo().
     */
    public static final String SHARE_TYPE_MINI_PROGRAM = "MINI_PROGRAM";
    public static final String SHARE_TYPE_WEB_PAGE = "WEB_PAGE";
    public static final String SHARE_TYPE_IMAGE = "IMAGE";

    /**
     * The values accepted for sharePlatform. SINA has no case in shareInfo()'s switch, so that
     * call returns without sharing.
     */
    public static final String SHARE_PLATFORM_QQ = "QQ";
    public static final String SHARE_PLATFORM_QQ_ZONE = "QQ_ZONE";
    public static final String SHARE_PLATFORM_SINA = "SINA";
    public static final String SHARE_PLATFORM_WEIXIN = "WEIXIN";
    public static final String SHARE_PLATFORM_WEIXIN_CIRCLE = "WEIXIN_CIRCLE";
    public static final String SHARE_PLATFORM_SAVE = "SAVE";


    /**
     * IMAGE with SAVE saves the image to the album, and IMAGE with WEIXIN or WEIXIN_CIRCLE sends
     * the bitmap directly through the WeChat SDK. IMAGE with QQ or QQ_ZONE does nothing.
     * MINI_PROGRAM goes only to WEIXIN, and WEB_PAGE goes to any mapped platform through the
     * helper. A missing type or platform, an empty image source or an unmapped platform ends the
     * call with no share.
     */
    @ReactMethod
    public void shareInfo(ReadableMap options, Callback nativeCallback) {
        try {
            String shareType = options.getString("shareType");
            String sharePlatform = options.getString("sharePlatform");
            // Both keys must be non-empty. Otherwise the call ends with nothing shared and nothing
            // logged.
            if (TextUtils.isEmpty(shareType) || TextUtils.isEmpty(sharePlatform)) {
                return;
            }
            String imageURL = "";
            // imageURL is optional. If reading it fails, the error is logged and imagePath is
            // tried below.
            try {
                imageURL = options.getString("imageURL");
            } catch (Exception e) {
                LLogUtils.INSTANCE.e("Exception", e);
            }
            if (TextUtils.isEmpty(imageURL)) {
                // The value that wins is used as the Glide source and, for SAVE, is parsed as a
                // URI and opened through the content resolver.
                imageURL = options.getString("imagePath");
            }
            // With neither key set, the failure is tracked and the call ends.
            if (TextUtils.isEmpty(imageURL)) {
                LLogServiceUtil.INSTANCE.trackError("分享，分享失败：imageURL/imagePath 为空");
                return;
            }
            ShareEnum shareEnum;
            // Maps the JS platform string to a ShareEnum: QQ_ZONE becomes ZONE and WEIXIN_CIRCLE
            // becomes WEIXIN_CYCLE. Any other value returns before the helper is built.
            switch (sharePlatform) {
                case SHARE_PLATFORM_QQ:
                    shareEnum = ShareEnum.QQ;
                    break;
                case SHARE_PLATFORM_QQ_ZONE:
                    shareEnum = ShareEnum.ZONE;
                    break;
                case SHARE_PLATFORM_WEIXIN:
                    shareEnum = ShareEnum.WEIXIN;
                    break;
                case SHARE_PLATFORM_WEIXIN_CIRCLE:
                    shareEnum = ShareEnum.WEIXIN_CYCLE;
                    break;
                case SHARE_PLATFORM_SAVE:
                    shareEnum = ShareEnum.SAVE;
                    break;
                default:
                    return;
            }
            // Rebuilt here so the mini-program and webpage callbacks below use the activity that
            // is current at this call.
            shareHelper = new NMWShareHelper(getCurrentActivity());
            if (TextUtils.equals(SHARE_TYPE_IMAGE, shareType)) {
                if (shareEnum == ShareEnum.SAVE) {
                    requestPermissionShare(imageURL);
                } else if (shareEnum == ShareEnum.WEIXIN || shareEnum == ShareEnum.WEIXIN_CYCLE) {
                    // Created lazily from the app context and the environment's WeChat app id,
                    // then kept for later calls.
                    if (api == null) {
                        api = WXAPIFactory.createWXAPI(NMWAppHelper.getContext(), NMWAppHelper.getAppEnvironment().getWeixinAppIdNew());
                    }
                    // If WeChat is not installed, the user gets a toast, the failure is tracked
                    // and nothing is sent.
                    if (!api.isWXAppInstalled()) {
                        LLogServiceUtil.INSTANCE.trackError("微信分享，未安装微信");
                        LuxToast.INSTANCE.showToast("未安装微信");
                        return;
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransaction("img");
                    // The outer check admits only WEIXIN and WEIXIN_CYCLE, so exactly one of these
                    // two branches sets the scene: the timeline for WEIXIN_CYCLE, a friend chat
                    // for WEIXIN.
                    if (shareEnum == ShareEnum.WEIXIN_CYCLE) {
                        //朋友圈
                        req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    }
                    if (shareEnum == ShareEnum.WEIXIN) {
                        //好友
                        req.scene = SendMessageToWX.Req.WXSceneSession;
                    }
                    // Copied into an effectively final local so the anonymous classes below can
                    // capture it.
                    String finalImageURL = imageURL;
                    // The request is sent from Glide's callbacks after shareInfo() has returned.
                    // Exceptions thrown there are therefore not caught by the outer try.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(NMWAppHelper.getContext())
                                    .asBitmap()
                                    .load(finalImageURL)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            //这里你去会获取到 bitmap resource
                                            WXImageObject imgObj = new WXImageObject(resource);
                                            // The message wraps the full loaded bitmap as the
                                            // shared image, and only the thumbnail is scaled down.
                                            WXMediaMessage mediaMessage = new WXMediaMessage();
                                            mediaMessage.mediaObject = imgObj;
                                            // The thumbnail is scaled to a fixed 120x100 px; the
                                            // resource stays owned by Glide.
                                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 120, 100, true);
                                            mediaMessage.thumbData = Util.bmpToByteArray(thumb, true);
                                            req.message = mediaMessage;
                                            // The scene and transaction were set before the post,
                                            // so the request is complete once its message is
                                            // attached.
                                            api.sendReq(req);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // If the load fails, the bundled default logo is
                                            // shared instead, so the user still gets a WeChat
                                            // share.
                                            Bitmap resource = BitmapFactory.decodeResource(NMWAppHelper.getContext().getResources(), mf.common.res.R.drawable.common_default_image_logo);
                                            WXImageObject imgObj = new WXImageObject(resource);
                                            WXMediaMessage mediaMessage = new WXMediaMessage();
                                            mediaMessage.mediaObject = imgObj;
                                            Bitmap thumb = Bitmap.createScaledBitmap(resource, 120, 100, true);
                                            resource.recycle();
                                            mediaMessage.thumbData = Util.bmpToByteArray(thumb, true);
                                            req.message = mediaMessage;
                                            api.sendReq(req);
                                        }

                                        // No state is held beyond the callbacks above, so there is
                                        // nothing to release here.
                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    });
                }
            } else {
                // Title, content and url are read for both the mini-program branch and the webpage
                // branch.
                String title = options.getString("title");
                String description = options.getString("content");
                String linkUrl = options.getString("url");
                if (TextUtils.equals(SHARE_TYPE_MINI_PROGRAM, shareType)) {
                    // Mini-programs are shared only to WEIXIN. Any other platform ends the call.
                    if (shareEnum != ShareEnum.WEIXIN) {
                        return;
                    }
                    String miniProgramPath = options.getString("miniProgramPath");
                    WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();

                    ShareMiniProgramMessage shareMiniProgramMessage = new ShareMiniProgramMessage();
                    // The mini-program id comes from the app manager, not from the JS options. JS
                    // supplies only the link, title, description and page path.
                    shareMiniProgramMessage.miniProgramID = NMWAppManager.get().getWeixinAssistMiniProgramId();
                    shareMiniProgramMessage.webpageUrl = linkUrl;
                    shareMiniProgramMessage.title = title;
                    shareMiniProgramMessage.description = description;
                    shareMiniProgramMessage.miniProgramPath = miniProgramPath;

                    String finalImageURL1 = imageURL;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(NMWAppHelper.getContext())
                                    .asBitmap()
                                    .load(finalImageURL1)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            //这里你去会获取到 bitmap resource
                                            shareMiniProgramMessage.bitmap = MTLBitmapUtils.extractThumbNail(resource, NMWUtils.dipToPx(NMWAppHelper.getContext(), 260), NMWUtils.dipToPx(NMWAppHelper.getContext(), 240), false);
                                            // The thumbnail is bounded to 260x240 dp here,
                                            // compared with 120x120 dp for webpages. A null or
                                            // recycled result is only tracked, and the share still
                                            // goes ahead.
                                            if (shareMiniProgramMessage.bitmap == null || shareMiniProgramMessage.bitmap.isRecycled())
                                            {
                                                LLogServiceUtil.INSTANCE.trackError("微信分享，bitmap error");
                                            }
                                            // Always sent as WEIXIN, through the helper rebuilt
                                            // earlier in this call.
                                            shareHelper.share(ShareEnum.WEIXIN, shareMiniProgramMessage);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // If the load fails, the bundled default logo becomes
                                            // the preview image.
                                            shareMiniProgramMessage.bitmap = BitmapFactory.decodeResource(NMWAppHelper.getContext().getResources(), mf.common.res.R.drawable.common_default_image_logo);
                                            if (shareMiniProgramMessage.bitmap == null || shareMiniProgramMessage.bitmap.isRecycled())
                                            {
                                                LLogServiceUtil.INSTANCE.trackError("微信分享，bitmap error");
                                            }
                                            shareHelper.share(ShareEnum.WEIXIN, shareMiniProgramMessage);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    });

                } else if (TextUtils.equals(SHARE_TYPE_WEB_PAGE, shareType)) {
                    // The cover bitmap is set inside the Glide callbacks before the helper is
                    // called, so the share waits for the image.
                    ShareWebpageMessage shareWebpageMessage = new ShareWebpageMessage();
                    shareWebpageMessage.url = linkUrl;
                    shareWebpageMessage.title = title;
                    shareWebpageMessage.description = description;
                    shareWebpageMessage.imageUrl = imageURL;
                    // Copies of the mapped platform and the image source, so the callbacks can
                    // capture them.
                    ShareEnum finalShareEnum = shareEnum;
                    String finalImageURL = imageURL;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(NMWAppHelper.getContext())
                                    .asBitmap()
                                    .load(finalImageURL)
                                    .into(new CustomTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                            //这里你去会获取到 bitmap resource
                                            shareWebpageMessage.bitmap = MTLBitmapUtils.extractThumbNail(resource, NMWUtils.dipToPx(NMWAppHelper.getContext(), 120), NMWUtils.dipToPx(NMWAppHelper.getContext(), 120), false);
                                            // The thumbnail is bounded to 120x120 dp. A null or
                                            // recycled result is tracked, but the share proceeds.
                                            if (shareWebpageMessage.bitmap == null || shareWebpageMessage.bitmap.isRecycled())
                                            {
                                                LLogServiceUtil.INSTANCE.trackError("分享，bitmap error");
                                            }
                                            // Shared to whichever platform was mapped, including
                                            // SAVE when shareType is WEB_PAGE.
                                            shareHelper.share(finalShareEnum, shareWebpageMessage);
                                        }

                                        @Override
                                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                            // If the load fails, the bundled default logo becomes
                                            // the preview image.
                                            shareWebpageMessage.bitmap = BitmapFactory.decodeResource(NMWAppHelper.getContext().getResources(), mf.common.res.R.drawable.common_default_image_logo);
                                            if (shareWebpageMessage.bitmap == null || shareWebpageMessage.bitmap.isRecycled())
                                            {
                                                LLogServiceUtil.INSTANCE.trackError("分享，bitmap error");
                                            }
                                            shareHelper.share(finalShareEnum, shareWebpageMessage);
                                        }

                                        @Override
                                        public void onLoadCleared(@Nullable Drawable placeholder) {

                                        }
                                    });
                        }
                    });
                }
            }
        } catch (Exception exception) {
            // Covers only the work done before the posted Runnables run.
            LLogServiceUtil.INSTANCE.trackError("分享，分享失败" + exception.getMessage());
            LLogUtils.INSTANCE.e("Exception", exception);
        }
    }

    /**
     * Asks for storage permission on the main looper. If it is granted, decodes the image at the
     * given URI, writes it to internal storage, copies that file into the album and shows a toast
     * with the result. With no current activity, it does nothing, both before posting and when the
     * permission result arrives.
     */
    private void requestPermissionShare(final String imageURL) {
        if (getCurrentActivity() == null) {
            return;
        }
        // The activity is cast to FragmentActivity for the permission request.
        new Handler(Looper.getMainLooper()).post(() -> MFPermission.INSTANCE.requestStorage((FragmentActivity) getCurrentActivity(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // The activity may have gone away while the permission prompt was showing.
                if (getCurrentActivity() == null) {
                    return null;
                }
                String path;
                try {
                    if (aBoolean) {
                        Bitmap imageBitmap;
                        try (InputStream inputStream = getCurrentActivity().getContentResolver().openInputStream(Uri.parse(imageURL))) {
                            imageBitmap = BitmapFactory.decodeStream(inputStream);
                        }
                        ImageSaveUtil util = ImageSaveUtil.INSTANCE;
                        // Saved to internal storage first. The returned path is what
                        // saveImage2Album copies into the album.
                        path = util.saveBitmap2Inner(getCurrentActivity(), imageBitmap);
                        // Recycled once written, because only the saved file is used after this
                        // point.
                        MTLBitmapUtils.recycleBitmap(imageBitmap);
                        // If the album copy fails, the method returns with no toast.
                        if (!util.saveImage2Album(getCurrentActivity(), path)) {
                            return null;
                        }
                        LuxToast.INSTANCE.showToast("保存成功");
                    } else {
                        // Permission was denied, so nothing is decoded or saved.
                        LuxToast.INSTANCE.showToast("需要存储的权限");
                    }
                } catch (IOException e) {
                    // Read or save failures show a toast and are tracked with the exception
                    // message.
                    LuxToast.INSTANCE.showToast("保存失败");
                    LLogServiceUtil.INSTANCE.trackError("分享，保存失败" + e.getMessage());
                }
                // The Kotlin function type expects Unit, and returning null from Java satisfies
                // it.
                return null;
            }
        }));
    }

    private static final int THUMB_SIZE = 150;
    /**
     * Created lazily in shareInfo() on the first WeChat image share, then reused.
     */
    private IWXAPI api;

    /**
     * 构造一个用于请求的唯一标识
     * type 用于区分不同类型的请求
     */
    private String buildTransaction(final String type) {
        // A null type yields only the millisecond timestamp. Otherwise the type comes first, as in
        // "img" followed by the time. Two calls in the same millisecond with the same type get
        // equal values.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}
