/*
 * Renders a user's comment on a show as a shareable card, then sends a snapshot of that card to
 * WeChat, WeChat Moments, QQ or QQ zone, or saves it to storage. init reads the comment and show
 * ids from the intent and registers with EventBus. initData starts two independent network fetches
 * whose callbacks each fill their own part of the card, and it also draws the QR code and opens
 * the share sheet. A share click captures the scroll view as a bitmap. WeChat targets send it
 * directly, while QQ, QQ zone and save first go through the storage permission and a file save
 * before onShare runs. A reported share, from either the Tencent listener or an EventBus message,
 * is sent to the server, and the page closes once that call succeeds.
 */
package com.weltavan.niumowang.show.sharecomment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bytedance.applog.tracker.Tracker;
import com.chenenyu.router.annotation.Route;
import com.google.zxing.WriterException;
import com.weltavan.android.baseapp.presenter.BasePresenter;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.message.ShareImageMessage;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.module.ktx.ContextExtKt;
import com.weltavan.module.network.MFHttpNet;
import com.weltavan.module.network.callback.MFRespListener;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.module.third.glide.MFImageLoaderNew;
import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.weltavan.module.utils.image.ImageSaveUtil;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.adapter.CommentImageAdapter;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.common.message.JsBridgeMesssage;
import com.weltavan.niumowang.app.common.recycler.BitmapRecycler;
import com.weltavan.niumowang.app.entity.api.ShowCommentMediaEn;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowUserComment;
import com.weltavan.niumowang.app.helper.NMWShareHelper;
import com.weltavan.android.utility.helper.BitmapHelper;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.app.util.QrcodeUtils;
import com.weltavan.niumowang.app.widgets.CornersTransform;
import com.weltavan.niumowang.show.widget.SpacesItemDecoration;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.common.data.api.ShowApi;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Callers reach this screen through this route key and supply the COMMENTOID and SHOWOID extras
 * that initIntent reads.
 */
@Route("show_type_share_comment")
public class ShareCommentActivity extends NMWActivity implements View.OnClickListener, IUiListener {
    /**
     * Edge length in pixels of the square WeChat thumbnail. The capture is scaled to 150 by 150
     * whatever its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Media type code that marks an image entry in a comment's media list. Entries with any other
     * code are left out of the grid.
     */
    private static final int COMMENT_IMAGE = 1;
    private View view;
    private ImageView ivImageBg, ivQrcode, ivPlaybill, ivPoster, ivNiceComment;
    private TextView tvAddress, tvDate, tvShowName, tvUserName, tvContent, tvMark, tvCommentNum;
    private RatingBar rbRate;
    private RecyclerView rvImage;
    private NestedScrollView scrollView;
    private RelativeLayout rlShare, rlTitle;
    private IWXAPI api;
    /**
     * Snapshot of the scroll view, taken anew on each share click. requestPermissionShare saves it
     * and onShare sends it, then recycles it.
     */
    private Bitmap scrollBitmap;
    /**
     * Path returned by the last save. onShare treats an empty value as a failed save and otherwise
     * passes it to QQ as the local image.
     */
    private String savePath;
    private String showOID, commentOID;
    private List<String> imageList = new ArrayList<>();
    private CommentImageAdapter imageAdapter;
    private LinearLayout shareBottomSheet;
    private View blurView;
    /**
     * Collects the QR and blurred bitmaps so that they can be freed together in onDestroy.
     */
    private BitmapRecycler mBitmapRecycler;
    /**
     * Labels for ratings 1 to 5, looked up with index rating minus one.
     */
    private String[] starCommentArray = {"很差", "较差", "还行", "不错", "超赞"};
    private ShowUserComment en;
    private ShowEn showEn;
    /**
     * One client shared by the show, comment and share-report requests.
     */
    private final MFHttpNet httpNet = new MFHttpNet(null);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_comment);
        // WeChat handle bound to the app's WeChat id. onClick uses it to check that WeChat is
        // installed and to send requests.
        api = WXAPIFactory.createWXAPI(this, NMWAppHelper.getAppEnvironment().getWeixinAppIdNew());
        currentStatusBarStyle = NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 17);
    }

    /**
     * Scene chosen by the WeChat button that was clicked, either chat session or timeline, and
     * copied into the request.
     */
    private int mTargetScene;
    private int currentStatusBarStyle;

    /**
     * When the intent has no extras, both ids stay null and are passed as null to the fetches, to
     * the QR url and to the share report.
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            commentOID = bundle.getString("COMMENTOID");
            showOID = bundle.getString("SHOWOID");
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * initData depends on this having run, because the ids it sends are read here. Registration
     * here is paired with the unregister in onDestroy.
     */
    @Override
    public void init() {
        mBitmapRecycler = new BitmapRecycler();

        initIntent();
        EventBus.getDefault().register(this);
    }

    /**
     * Each share button, cancel, back and the floating share button route to onClick, which tells
     * them apart by view id.
     */
    @Override
    public void initView() {
        rlTitle = findViewById(R.id.rl_title);
        shareBottomSheet = findViewById(R.id.share_bottom_sheet);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        blurView = findViewById(R.id.blur_view);
        ivNiceComment = findViewById(R.id.iv_nice_comment);
        tvMark = findViewById(R.id.tv_mark);
        scrollView = findViewById(R.id.scroll_view);
        ivImageBg = findViewById(R.id.iv_image_bg);
        rvImage = findViewById(R.id.rv_image);
        ivPlaybill = findViewById(R.id.iv_playbill);
        tvShowName = findViewById(R.id.tv_show_name);
        tvDate = findViewById(R.id.tv_date);
        tvAddress = findViewById(R.id.tv_address);
        ivPoster = findViewById(R.id.iv_poster);
        tvUserName = findViewById(R.id.tv_user_name);
        rbRate = findViewById(R.id.rb_rate);
        tvContent = findViewById(R.id.tv_content);
        ivQrcode = findViewById(R.id.iv_qrcode);
        rlShare = findViewById(R.id.rl_share);
        findViewById(R.id.tv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_wenxin_cicle).setOnClickListener(this);
        findViewById(R.id.tv_sina).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.rl_cancel).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        rlShare.setOnClickListener(this);

        initImageAdapter();
    }

    /**
     * Three-column grid with vertical scrolling turned off, so the outer NestedScrollView does all
     * scrolling and the whole card is captured in one view.
     */
    private void initImageAdapter() {
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(NMWUtils.dipToPx(this, 3));
        rvImage.setLayoutManager(new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter is given the same imageList instance, so setCommentData can append to the
        // list and then just call notifyDataSetChanged.
        imageAdapter = new CommentImageAdapter(this, imageList);
        rvImage.addItemDecoration(spacesItemDecoration);
        rvImage.setAdapter(imageAdapter);
        rvImage.setNestedScrollingEnabled(false);
    }

    /**
     * The two fetches are asynchronous and may finish in either order. Each callback stores its
     * own result and fills only its part of the card.
     */
    @Override
    public void initData() {
        getShowBrief();
        getCommentMedia();
        setQrcodeImage();
        // The page opens with the share sheet visible and the floating share button hidden.
        showSharePlatform(true);
    }

    private void getShowBrief() {
        ShowApi.INSTANCE.fetchShowBrief(httpNet, showOID, new MFRespListener<ShowEn>() {
            @Override
            public void onSuccess(@Nullable ShowEn showEn) throws Throwable {
                // Stored as a field because onShare checks it before building a QQ message.
                ShareCommentActivity.this.showEn = showEn;
                setShowData();
            }
        });
    }

    private void getCommentMedia() {
        ShowApi.INSTANCE.fetchShowComment(httpNet, commentOID, new MFRespListener<ShowUserComment>() {
            @Override
            public void onSuccess(@Nullable ShowUserComment showUserComment) throws Throwable {
                en = showUserComment;
                setCommentData();
            }
        });
    }

    /**
     * The share url is built by inserting showOID into the app's share-url template. The QR size
     * is 50 dp converted to pixels.
     */
    private void setQrcodeImage() {
        String url = String.format(NMWAppManager.get().getShareShowUrl(), showOID);
        Bitmap bitmap = null;
        try {
            //参数一需要出入的字符串。
            //参数二生成二维图片的尺寸。在详情页面需要设置一个不错的尺寸。来方便用户扫二维码。
            bitmap = QrcodeUtils.createQRCode(url, NMWUtils.dipToPx(this, 50));
            ivQrcode.setImageBitmap(bitmap);
            mBitmapRecycler.addBitmap(bitmap);
        } catch (WriterException e) {
            // If encoding fails, the error is logged and the QR view stays empty.
            LogUtils.e("Exception", e.getMessage());
        }
    }

    /**
     * The sheet and the floating share button are always in opposite states, so one of them is on
     * screen at any time.
     */
    private void showSharePlatform(boolean show) {
        shareBottomSheet.setVisibility(show ? View.VISIBLE : View.GONE);
        rlShare.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * A response can arrive after the activity is gone. Glide.with refuses a destroyed activity,
     * so the method returns first, and it also returns when the fetch yielded no show.
     */
    private void setShowData() {
        if (ContextExtKt.activityIsDestroyed(this)) {
            return;
        }
        if (this.showEn == null) {
            return;
        }
        // The plain poster becomes the blurred backdrop, while the main poster is centre-cropped
        // with its top corners rounded at radius 30.
        loadGlassBitmap(this.showEn.getPosterNormalUrl());

        Glide.with(this).load(this.showEn.getPosterURL())
                .transform(new CenterCrop(), new RoundedCornersTransformation(30, 0, RoundedCornersTransformation.CornerType.TOP))
                .into(ivPlaybill);
        tvShowName.setText(this.showEn.showName);
        tvDate.setText(this.showEn.getShowDate());
        tvAddress.setText(this.showEn.getVenueName());
    }

    /**
     * Returns early for a destroyed activity or a null result, in the same way as setShowData.
     */
    private void setCommentData() {
        if (ContextExtKt.activityIsDestroyed(this)) {
            return;
        }
        if (en == null) {
            return;
        }
        //加载圆形人像
        Glide.with(this).load(en.icon).transform(new CenterCrop(), new CornersTransform(this, 100))
                .placeholder(mf.common.res.R.drawable.common_default_image_logo)
                .into(ivPoster);
        // A rating above 1 picks its own label, so rating 4 gives index 3, "不错". A rating of 1 or
        // less falls back to index 0, "很差".
        rbRate.setRating(en.rating);
        if (en.rating >1) {
            tvMark.setText(starCommentArray[en.rating - 1]);
        } else {
            tvMark.setText(starCommentArray[0]);
        }
        tvUserName.setText(en.nickname);
        tvContent.setText(en.abbriviation);
        ivNiceComment.setVisibility(en.prefer ? View.VISIBLE : View.GONE);
        // The "nth comment" line is shown only for a positive count, so 0 hides it.
        if (en.commentNo > 0) {
            tvCommentNum.setVisibility(View.VISIBLE);
            tvCommentNum.setText("在摩天轮发布的第" + en.commentNo + "条评论");
        } else {
            tvCommentNum.setVisibility(View.GONE);
        }

        // Only media whose type code equals COMMENT_IMAGE are added, and their content is used as
        // the image url in the grid.
        for (ShowCommentMediaEn commentMediaEn : en.showCommentMedia) {
            if (commentMediaEn.type.code == COMMENT_IMAGE)
                imageList.add(commentMediaEn.content);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the bitmap asynchronously, blurs it through MTLBitmapUtils with the value 25 and
     * overlays it. The UI update is posted through scrollView because the subscriber callback is
     * not guaranteed to run on the main thread. Exceptions and OutOfMemoryError are caught, so a
     * failure only leaves the backdrop unset.
     */
    public void loadGlassBitmap(String url) {
        try {
            MFImageLoaderNew.INSTANCE.loadBitmap(url, false).subscribe(new Consumer<Bitmap>() {
                @Override
                public void accept(Bitmap b) throws Throwable {
                    try {
                        Bitmap bitmap = b;
                        Bitmap background16 = MTLBitmapUtils.grossGlassEffect16(ShareCommentActivity.this, bitmap, 25);
                        Bitmap pictureBitmap = BitmapHelper.overlay(background16);
                        //加载图像
                        scrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The same overlaid bitmap fills the background image and, as a
                                // drawable, the blur view shown during capture.
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(pictureBitmap);
                                ivImageBg.setImageBitmap(pictureBitmap);
                                blurView.setBackgroundDrawable(bitmapDrawable);
                            }
                        });
                        // Only the blurred intermediate is handed to the recycler. pictureBitmap
                        // stays in use by the two views.
                        mBitmapRecycler.addBitmap(background16);
                    } catch (Exception e) {
                        e.getStackTrace();
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.e("Exception", e.getMessage());
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Back, the floating share button and cancel return before any capture. Every other id first
     * takes a new snapshot.
     */
    @Override
    public void onClick(View v) {
        Tracker.onClick(v);

        if (v.getId() == R.id.iv_back) {
            finish();
            return;

        }
        if (v.getId() == R.id.rl_share) {
            showSharePlatform(true);
            return;

        }

        if (v.getId() == R.id.rl_cancel) {
            showSharePlatform(false);
            return;
        }

        // The blur view is made visible for the duration of the capture and share, and is hidden
        // again at the end of this method.
        blurView.setVisibility(View.VISIBLE);
        // The snapshot is stored for the QR, QR-zone and save routes. The WeChat routes take their
        // own separate capture below.
        scrollBitmap = MTLBitmapUtils.compressImage(MTLBitmapUtils.getBitmapByView(scrollView), 100);
        if (v.getId() == R.id.tv_weixin) {
            Bitmap bmp;
            // Builds a chat-session image request from a capture compressed with size argument
            // 300. The source is recycled once the 150-pixel thumbnail has been made from it.
            if (api.isWXAppInstalled()) {
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                bmp = MTLBitmapUtils.compressImageSize(MTLBitmapUtils.getBitmapByView(scrollView), 300);
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage wxMedia = new WXMediaMessage();
                wxMedia.mediaObject = imgObj;

                Bitmap thumbBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                bmp.recycle();
                wxMedia.thumbData = MTLBitmapUtils.bmpToByteArray(thumbBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Tags the request "img" followed by the current time in milliseconds, so each
                // request gets a distinct id.
                req.transaction = buildTransaction("img");
                req.message = wxMedia;
                req.scene = mTargetScene;
                api.sendReq(req);
            } else {
                LuxToast.INSTANCE.showToast("未安装微信");
            }

        } else if (v.getId() == R.id.tv_wenxin_cicle) {
            Bitmap bmp;
            if (api.isWXAppInstalled()) {
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                bmp = MTLBitmapUtils.compressImageSize(MTLBitmapUtils.getBitmapByView(scrollView), 300);
                WXImageObject imgObj = new WXImageObject(bmp);
                WXMediaMessage wxMedia = new WXMediaMessage();
                wxMedia.mediaObject = imgObj;

                Bitmap thumbBitmap = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
                bmp.recycle();
                wxMedia.thumbData = MTLBitmapUtils.bmpToByteArray(thumbBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = wxMedia;
                req.scene = mTargetScene;
                api.sendReq(req);
            } else {
                LuxToast.INSTANCE.showToast("未安装微信");
            }

        } else if (v.getId() == R.id.tv_qq) {
            if (PackageCompatUtil.INSTANCE.isQQInstall()) {
                requestPermissionShare(ShareEnum.QQ);
            } else {
                LuxToast.INSTANCE.showToast("未安装QQ");
            }

        } else if (v.getId() == R.id.tv_qq_zone) {
            if (PackageCompatUtil.INSTANCE.isQQInstall()) {
                requestPermissionShare(ShareEnum.ZONE);
            } else {
                LuxToast.INSTANCE.showToast("未安装QQ");
            }

        } else if (v.getId() == R.id.tv_save) {
            requestPermissionShare(ShareEnum.SAVE);
        }
        blurView.setVisibility(View.INVISIBLE);
    }

    /**
     * The order is fixed: permission, then saving scrollBitmap to a file, then onShare. On denial
     * a toast is shown and nothing is shared or saved.
     */
    private void requestPermissionShare(final ShareEnum shareEnum) {
        MFPermission.INSTANCE.requestStorage(this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if (aBoolean) {
                    // The path is stored whenever permission is granted. onShare reports it for a
                    // save and passes it as the local image for QQ and QQ zone.
                    savePath = ImageSaveUtil.INSTANCE.saveBitmap2Inner(ShareCommentActivity.this, scrollBitmap);
                    onShare(shareEnum);
                } else {
                    LuxToast.INSTANCE.showToast("需要存储的权限");
                }
                return null;
            }
        });
    }

    /**
     * With a null type, only the millisecond timestamp is returned. With "img", the result is
     * "img" followed by the timestamp digits.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * For save, the toast depends only on whether savePath is empty. Other targets receive the
     * saved path and the in-memory snapshot through NMWShareHelper. scrollBitmap is recycled
     * either way, which is why onClick captures a new one on every share.
     */
    private void onShare(final ShareEnum shareEnum) {
        if (shareEnum == ShareEnum.SAVE) {
            if (StringUtils.isNotEmpty(savePath)) {
                LuxToast.INSTANCE.showToast("图片保存成功");
            } else {
                LuxToast.INSTANCE.showToast("图片保存失败");
            }
        } else {
            ShareImageMessage imageMessage = new ShareImageMessage();
            imageMessage.imageUrl = imageMessage.imageLocalUrl = savePath;
            imageMessage.bitmap = scrollBitmap;
            // When the show has loaded, the title, description and link are set to empty strings,
            // so the share carries only the image.
            if (showEn != null) {
                imageMessage.title = "";
                imageMessage.description = "";
                imageMessage.url = "";
            }
            NMWShareHelper nmwShareHelper = new NMWShareHelper(this);
            nmwShareHelper.share(shareEnum, imageMessage);
        }
        MTLBitmapUtils.recycleBitmap(scrollBitmap);
    }

    /**
     * Handled on the main thread. Any non-null bridge message counts as a finished share and
     * triggers the report.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forJsBridgeMsgReceive(JsBridgeMesssage messsage) {
        if (messsage != null) {
            requestShareSuccess();
        }
    }

    //上报分享成功后关闭页面
    private void requestShareSuccess() {
        ShowApi.INSTANCE.shareShowComment(httpNet, commentOID, new MFRespListener<Object>() {
            @Override
            public void onSuccess(@Nullable Object o) throws Throwable {
                ShareCommentActivity.this.finish();
            }
        });
    }

    /**
     * Passing this as the listener lets the Tencent SDK call onComplete for QQ shares. The result
     * is also forwarded to the share helper.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        NMWShareHelper.tencentOnActivityResultData(this, requestCode, resultCode, data);
    }

    /**
     * Frees the QR and blur bitmaps and drops the EventBus registration made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBitmapRecycler.recyclerOnDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A cancelled QQ share does nothing, so the page stays open.
     */
    @Override
    public void onCancel() {

    }

    /**
     * A completed QQ share takes the same report-then-close path as the EventBus message.
     */
    @Override
    public void onComplete(Object o) {
        requestShareSuccess();
    }

    @Override
    public void onError(UiError uiError) {

    }

    /**
     * On each resume the title bar's top margin is set to the status bar height, so it sits below
     * the transparent status bar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //设置TitleBar的上边距为状态栏的高度
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rlTitle.getLayoutParams();
        layoutParams.setMargins(0, MtlStatusBarUtils.getStatusBarHeight(this), 0, 0);
        rlTitle.setLayoutParams(layoutParams);

    }
}
