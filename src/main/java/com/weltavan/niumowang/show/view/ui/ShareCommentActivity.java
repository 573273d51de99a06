/*
 * Builds a shareable card for one user's comment on a show and sends it to a share target. The
 * launching intent supplies the comment and show ids. Two network requests fetch the comment and
 * the show brief, and each binds its own views, while a QR code for the show's share URL is drawn
 * locally. Tapping a target captures the scroll view as a bitmap: WeChat targets send it straight
 * through the WeChat SDK, while QQ, Qzone and save first get storage permission, write the bitmap
 * to a file and then report or share it. A completed QQ callback or any JS bridge event on the
 * EventBus posts a share report, and the activity finishes when that report succeeds.
 */
package com.weltavan.niumowang.show.view.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.core.app.lifecycle.ActivityHelper;
import com.weltavan.module.view.toast.LuxToast;

import com.bumptech.glide.Glide;
import com.chenenyu.router.annotation.Route;
import com.google.zxing.WriterException;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.libnet.volley.VolleyNetClient;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.message.ShareImageMessage;
import com.weltavan.android.utility.helper.BitmapHelper;
import com.weltavan.android.utility.utils.BitmapUtils;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.android.utility.utils.app.MobileUtils;
import com.weltavan.module.permission.RequestPermissionHelper;
import com.weltavan.module.third.glide.MFImageLoaderNew;
import com.weltavan.module.utils.compat.AppInstallCompat;
import com.weltavan.module.utils.file.BitmapSaveHelper;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.adapter.CommentImageAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.common.recycler.BitmapRecycler;
import com.weltavan.niumowang.app.entity.api.BaseEn;
import com.weltavan.niumowang.app.entity.api.ShowCommentMediaEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.niumowang.app.network.BaseApiHelper;
import com.weltavan.niumowang.app.network.BaseEnResponseListener;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.QrcodeUtils;
import com.weltavan.niumowang.app.widgets.CornersTransform;
import com.weltavan.niumowang.app.widgets.SpacesItemDecoration;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route("show_type_share_comment")
public class ShareCommentActivity extends NMWActivity implements View.OnClickListener, IUiListener {

    /**
     * Width and height in pixels of the square thumbnail attached to every WeChat image message.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Serves two roles: the offset from a 1-based rating to a label index, and the media type code
     * that marks an entry as an image.
     */
    private static final int defaultValue = 1;
    private TextView commentNumText;
    private RelativeLayout titleLayout;
    private ImageView imageBg;
    private ImageView playbillImage;
    private TextView showNameText;
    private TextView dateText;
    private TextView addressText;
    private ImageView posterImage;
    private TextView userNameText;
    private RatingBar ratingBar;
    private TextView contentText;
    private TextView markText;
    private ImageView qrCodeImage;
    private RelativeLayout shareLayout;
    private LinearLayout bottomSheet;
    private View blurView;
    private View contentView;
    private ImageView niceImage;
    private RecyclerView imageList;
    //评论信息
    private ShowUserComment userComment;
    private ShowEn show;
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Five labels from worst to best, indexed by rating minus one, so rating 4 selects index 3.
     */
    private String[] ratingLabels = {"很差", "较差", "还行", "不错", "超赞"};
    //微信
    private IWXAPI wxApi;
    /**
     * Set on each WeChat click to either the chat scene or the timeline scene before the request
     * is built.
     */
    private int wxScene;
    private String commentOid, showOid;
    private NestedScrollView scrollView;
    private BitmapRecycler bitmapRecycler;
    private VolleyNetClient netClient;
    private CommentImageAdapter imageAdapter;
    /**
     * Set on every share click from a capture of the scroll view, and read later by the storage
     * permission callback.
     */
    private Bitmap shareBitmap;
    /**
     * Path returned by the save helper; shareImage treats an empty or null value as a failed save.
     */
    private String savedImagePath;
    private int statusBarStyle;

    /**
     * Appends the current time in milliseconds to the type, so "img" at 12345 ms gives "img12345";
     * a null type gives just the millisecond string.
     */
    private String buildTransactionId(final String type) {
        if (type == null) {
            return String.valueOf(System.currentTimeMillis());
        } else {
            return type + System.currentTimeMillis();
        }
    }

    /**
     * Fetches the comment identified by commentOid, parses the response data into userComment and
     * binds it. Only the success callback is overridden, so a failed request leaves the comment
     * views unfilled.
     */
    private void loadUserComment() {
        String url = BaseApiHelper.getUserUrl(String.format("/pub/showComment/%s", commentOid));
        this.netClient.get(url, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> include) {
                userComment = BaseApiHelper.convertString2Object(BaseApiHelper.getData(include), ShowUserComment.class);
                bindCommentData();
            }
        });
    }

    /**
     * Fetches the brief for showOid the same way; this request and the comment request are
     * independent and may finish in either order.
     */
    private void loadShowBrief() {
        String url = BaseApiHelper.getShowUrl(String.format("/pub/show_brief/%s", showOid));
        netClient.get(url, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> include) {
                show = BaseApiHelper.convertString2Object(BaseApiHelper.getData(include), ShowEn.class);
                bindShowData();
            }
        });
    }

    /**
     * Three-column grid over the shared imageUrls list, which bindCommentData fills later before
     * notifying the adapter.
     */
    private void setupImageList() {
        GridLayoutManager manager = new GridLayoutManager(this, 3) {
            // Vertical scrolling is disabled so the grid lays out all its rows and the enclosing
            // NestedScrollView does the scrolling.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageAdapter = new CommentImageAdapter(this, imageUrls);
        // Item spacing of 3dp, converted to pixels for the current density.
        int decoration = NMWUtils.dipToPx(this, 3);
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(decoration);
        imageList.setLayoutManager(manager);
        imageList.addItemDecoration(itemDecoration);
        imageList.setAdapter(imageAdapter);
        imageList.setNestedScrollingEnabled(false);
    }

    /**
     * When the intent carries no extras, both ids stay null.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            commentOid = extras.getString("COMMENTOID");
            showOid = extras.getString("SHOWOID");
        }
    }

    /**
     * 保存时提示结果，否则分享已保存的图片
     */
    private void shareImage(final ShareEnum type) {
        // For SAVE the file has already been written by the caller, so this branch only reports
        // whether a path came back.
        if (type == ShareEnum.SAVE) {
            if (StringUtils.isNotEmpty(savedImagePath)) {
                LuxToast.INSTANCE.showToast("图片保存成功");
            } else {
                LuxToast.INSTANCE.showToast("图片保存失败");
            }
        } else {
            // Other targets receive both the saved file path and the bitmap in memory.
            ShareImageMessage message = new ShareImageMessage();
            message.imageUrl = savedImagePath;
            message.imageLocalUrl = savedImagePath;
            message.bitmap = shareBitmap;
            if (show != null) {
                message.title = "";
                message.description = "";
                message.url = "";
            }
            new NMWShareHelper(this).share(type, message);
        }
        // Runs after either branch, so shareBitmap cannot be reused; each click captures a new
        // one.
        BitmapUtils.recycleBitmap(shareBitmap);
    }

    /**
     * The save happens inside the permission callback, so savedImagePath is assigned before
     * shareImage reads it. When permission is denied, only a toast is shown and nothing is saved
     * or shared.
     */
    private void requestStorageAndShare(final ShareEnum type) {
        RequestPermissionHelper.INSTANCE.requestStorage(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean result) {
                if (result) {
                    savedImagePath = BitmapSaveHelper.INSTANCE.saveBitmap2Inner(ShareCommentActivity.this, shareBitmap);
                    // shareImage reports a save's result and shares the file for the other types.
                    shareImage(type);
                } else {
                    LuxToast.INSTANCE.showToast("需要存储的权限");
                }
                return null;
            }
        });
    }

    /**
     * 调用分享上报接口，成功以后finish界面
     */
    private void reportShareAndFinish() {
        // Posts to the comment's sharing endpoint with no body; the activity finishes only on
        // success, so a failed report leaves it open.
        String url = BaseApiHelper.getUserUrl(String.format("/pub/showComment/%s/sharing", commentOid));
        this.netClient.post(url, null, new BaseEnResponseListener(null) {
            @Override
            public void onSuccess(BaseEn<JSONObject> response) {
                finish();
            }
        });
    }

    private void bindCommentData() {
        // The network callback can arrive after the activity is destroyed, and parsing can yield
        // null, so both cases skip binding.
        if (ActivityHelper.activityIsDestroyed(this) || this.userComment == null)
            return;
        Glide.with(this)
                .load(userComment.icon)
                .placeholder(R.drawable.app_default_img_logo_circle)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new CornersTransform(this, 100))
                .into(posterImage);
        ratingBar.setRating(userComment.rating);
        // A rating above 1 picks the label at rating minus one, so rating 5 gives index 4; a
        // rating of 1 or below, including 0, falls back to the first label.
        if (userComment.rating > defaultValue) {
            markText.setText(ratingLabels[userComment.rating - defaultValue]);
        } else {
            markText.setText(ratingLabels[0]);
        }
        userNameText.setText(userComment.nickname);
        contentText.setText(userComment.abbriviation);
        niceImage.setVisibility(userComment.prefer ? View.VISIBLE : View.GONE);
        // A positive commentNo shows the ordinal text "the Nth comment"; zero or a negative value
        // hides the view.
        if (userComment.commentNo > 0) {
            commentNumText.setVisibility(View.VISIBLE);
            String numText = "在摩天轮发布的第" + userComment.commentNo + "条评论";
            commentNumText.setText(numText);
        } else {
            commentNumText.setVisibility(View.GONE);
        }
        ShowCommentMediaEn en;
        // Only media whose type code equals 1 are treated as images and appended to imageUrls;
        // other media types are skipped.
        for (int i = 0; i < userComment.showCommentMedia.size(); i++) {
            en = userComment.showCommentMedia.get(i);
            if (en.type.code == defaultValue) {
                imageUrls.add(en.content);
            }
        }
        imageAdapter.notifyDataSetChanged();
    }

    private void generateQrCode() {
        // The share URL template from NMWAppManager is formatted with showOid, so the QR code
        // links to the show rather than the comment.
        String http = String.format(NMWAppManager.get().getShareShowUrl(), showOid);
        try {
            Bitmap bitmap = QrcodeUtils.createQRCode(
                    http, NMWUtils.dipToPx(this, 50));
            qrCodeImage.setImageBitmap(bitmap);
            // The QR bitmap is registered so it is released in onDestroy.
            bitmapRecycler.addBitmap(bitmap);
        } catch (WriterException e) {
            // When encoding fails, the exception is logged and the QR view stays empty.
            LogUtils.e("Exception", e.getMessage());
        }
    }

    private void bindShowData() {
        // Same guard as bindCommentData: a destroyed activity or a null parse result skips
        // binding.
        if (ActivityHelper.activityIsDestroyed(this) || this.show == null)
            return;
        // The blurred background is built from the normal poster URI, while the playbill uses the
        // poster URL with only its top corners rounded at radius 30.
        loadGlassBitmap(this.show.getPosterNormalUri());
        Glide.with(this)
                .load(this.show.getPosterURL())
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(playbillImage);
        showNameText.setText(show.showName);
        dateText.setText(show.getShowDate());
        addressText.setText(show.getVenueName());
    }

    /**
     * true shows the bottom sheet and hides the share layout; false does the reverse.
     */
    private void toggleShareSheet(boolean close) {
        bottomSheet.setVisibility(close ? View.VISIBLE : View.GONE);
        shareLayout.setVisibility(close ? View.GONE : View.VISIBLE);
    }

    /**
     * Delivered on the main thread; any non-null bridge message triggers the share report. The
     * subscription is only active between registration in init and unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forJsBridgeMsgReceive(JsBridgeMesssage msg) {
        if (msg != null) {
            reportShareAndFinish();
        }
    }

    @Override
    public void init() {
        // Creates the recycler and net client and reads the ids; initData depends on all three.
        bitmapRecycler = new BitmapRecycler();
        netClient = new VolleyNetClient(this);
        readIntentExtras();
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {
        // Both requests are fired at once; their binds touch separate views, so completion order
        // does not matter.
        loadShowBrief();
        loadUserComment();
        generateQrCode();
        // The card opens with the bottom sheet visible and the share layout hidden.
        toggleShareSheet(true);
    }

    @Override
    public void initView() {
        titleLayout = findViewById(R.id.rl_title);
        bottomSheet = findViewById(R.id.share_bottom_sheet);
        commentNumText = findViewById(R.id.tv_comment_num);
        blurView = findViewById(R.id.blur_view);
        niceImage = findViewById(R.id.iv_nice_comment);
        markText = findViewById(R.id.tv_mark);
        scrollView = findViewById(R.id.scroll_view);
        imageBg = findViewById(R.id.iv_image_bg);
        imageList = findViewById(R.id.rv_image);
        playbillImage = findViewById(R.id.iv_playbill);
        showNameText = findViewById(R.id.tv_show_name);
        dateText = findViewById(R.id.tv_date);
        addressText = findViewById(R.id.tv_address);
        posterImage = findViewById(R.id.iv_poster);
        userNameText = findViewById(R.id.tv_user_name);
        ratingBar = findViewById(R.id.rb_rate);
        contentText = findViewById(R.id.tv_content);
        qrCodeImage = findViewById(R.id.iv_qrcode);
        shareLayout = findViewById(R.id.rl_share);

        findViewById(R.id.tv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_wenxin_cicle).setOnClickListener(this);
        findViewById(R.id.tv_sina).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.rl_cancel).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        // Tapping the share layout brings the bottom sheet back.
        shareLayout.setOnClickListener(this);

        setupImageList();
    }

    /**
     * Loads the poster asynchronously, blurs it with radius 25 and overlays a mask. The result
     * becomes both the header image and the blur view's background. Exceptions and
     * OutOfMemoryError are caught both around the subscription and inside it, so a failure only
     * leaves the background unset.
     */
    public void loadGlassBitmap(Uri uri) {
        try {
            //load poster bitmap
            MFImageLoaderNew.INSTANCE.loadBitmap(uri, false)
                    .subscribe(bitmap -> {
                        try {
                            //gross glass effect
                            Bitmap radiusBitmap = BitmapHelper.grossGlassEffect16(this, bitmap, 25);
                            //mask bitmap
                            Bitmap mask = BitmapHelper.overlay(radiusBitmap);
                            // View.post queues the view updates onto the UI thread.
                            scrollView.post(() -> {
                                BitmapDrawable drawable = new BitmapDrawable(mask);
                                imageBg.setImageBitmap(mask);
                                blurView.setBackgroundDrawable(drawable);
                            });
                            // The blurred intermediate bitmap is handed to the recycler and
                            // released in onDestroy.
                            bitmapRecycler.addBitmap(radiusBitmap);
                        } catch (Exception ex) {
                            ex.getStackTrace();
                        } catch (OutOfMemoryError error) {
                            error.printStackTrace();
                        }
                    });
        } catch (Exception ex) {
            LogUtils.e("Exception", ex.getMessage());
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing this as the listener routes QQ results to onComplete, onError and onCancel; the
        // share helper receives the same result as well.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        NMWShareHelper.tencentOnActivityResultData(this, requestCode, resultCode, data);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back finishes, share and cancel only toggle the sheet, and every other button falls
        // through to the capture and share path.
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.rl_share) {
            toggleShareSheet(true);
        } else if (v.getId() == R.id.rl_cancel) {
            toggleShareSheet(false);
        } else {
            // The blur view is made visible while the card is captured and set to INVISIBLE again
            // when the branch ends.
            blurView.setVisibility(View.VISIBLE);
            // This quality-100 capture is the bitmap saved to a file for QQ, Qzone and save; the
            // WeChat branches make their own capture.
            shareBitmap = MTLBitmapUtils.compressImage(
                    MTLBitmapUtils.getBitmapByView(scrollView), 100);
            if (v.getId() == R.id.tv_weixin) {
                if (wxApi.isWXAppInstalled()) {
                    // Captures again with compressImageSize(…, 300), wraps the result as the
                    // message image and derives a 150 by 150 thumbnail from it. The full bitmap is
                    // recycled only after the thumbnail exists, and the thumbnail is converted to
                    // bytes for thumbData.
                    wxScene = SendMessageToWX.Req.WXSceneSession;
                    Bitmap bitmap = MTLBitmapUtils.compressImageSize(
                            MTLBitmapUtils.getBitmapByView(scrollView), 300);
                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                    WXMediaMessage wxMediaMessage = new WXMediaMessage();
                    wxMediaMessage.mediaObject = wxImageObject;
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    bitmap.recycle();
                    wxMediaMessage.thumbData = MTLBitmapUtils.bmpToByteArray(thumbBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("img");
                    req.message = wxMediaMessage;
                    req.scene = wxScene;
                    wxApi.sendReq(req);
                } else {
                    LuxToast.INSTANCE.showToast("未安装微信");
                }
            } else if (v.getId() == R.id.tv_wenxin_cicle) {
                if (wxApi.isWXAppInstalled()) {
                    // Identical to the chat branch except that the request targets the WeChat
                    // timeline scene.
                    wxScene = SendMessageToWX.Req.WXSceneTimeline;
                    Bitmap bitmap = MTLBitmapUtils.compressImageSize(
                            MTLBitmapUtils.getBitmapByView(scrollView), 300);
                    WXImageObject wxImageObject = new WXImageObject(bitmap);
                    WXMediaMessage wxMediaMessage = new WXMediaMessage();
                    wxMediaMessage.mediaObject = wxImageObject;
                    Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    bitmap.recycle();
                    wxMediaMessage.thumbData = MTLBitmapUtils.bmpToByteArray(thumbBitmap, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = buildTransactionId("img");
                    req.message = wxMediaMessage;
                    req.scene = wxScene;
                    wxApi.sendReq(req);
                } else {
                    LuxToast.INSTANCE.showToast("未安装微信");
                }
            } else if (v.getId() == R.id.tv_qq) {
                // QQ and Qzone are shared only when QQ is installed; otherwise a toast is shown
                // and nothing is saved.
                if (AppInstallCompat.INSTANCE.isQQInstall()) {
                    requestStorageAndShare(ShareEnum.QQ);
                } else {
                    LuxToast.INSTANCE.showToast("未安装QQ");
                }
            } else if (v.getId() == R.id.tv_qq_zone) {
                if (AppInstallCompat.INSTANCE.isQQInstall()) {
                    requestStorageAndShare(ShareEnum.ZONE);
                } else {
                    LuxToast.INSTANCE.showToast("未安装QQ");
                }
            } else if (v.getId() == R.id.tv_save) {
                // Save needs no installed app, only storage permission.
                requestStorageAndShare(ShareEnum.SAVE);
            }
            blurView.setVisibility(View.INVISIBLE);
        }
        // Runs for every click, including back, share and cancel.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onComplete(Object o) {
        reportShareAndFinish();
    }

    /**
     * Errors and cancellations are ignored, leaving the activity open.
     */
    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // wxApi is created here, so it exists before any WeChat click is handled.
        setContentView(R.layout.activity_show_comment);
        //微信Api
        wxApi = WXAPIFactory.createWXAPI(this, NMWAppHelper.getAppEnvironment().getWeixinAppIdNew());
        //修改状态栏字体颜色
        statusBarStyle = NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 17);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the QR and blurred bitmaps and removes the EventBus subscription registered in
        // init.
        bitmapRecycler.recyclerOnDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the title bar down by the status bar height on every resume, so it sits below the
        // status bar that onCreate made transparent.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleLayout.getLayoutParams();
        params.setMargins(0, MobileUtils.getStatusBarHeight(this), 0, 0);
        titleLayout.setLayoutParams(params);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
