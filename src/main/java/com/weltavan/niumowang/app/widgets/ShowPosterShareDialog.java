/*
 * Builds a full-screen poster for a show, with the poster image, name, time, venue and a QR code
 * of its share link, then lets the user share it to one of four ShareEnum channels or save it to
 * the album. The caller passes the show through show(), and the views are filled later when the
 * fragment creates its view. A tap on a row captures the poster card as a bitmap into shareBitmap.
 * WEIXIN targets go straight to the IWXAPI client. SAVE, QQ and ZONE first ask for storage
 * permission, then write the bitmap to a file on a background thread. Bitmaps made here are handed
 * to mBitmapRecycler and freed in onDestroyView.
 */
package com.weltavan.niumowang.app.widgets;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.zxing.WriterException;
import com.weltavan.android.libthree.share.ShareEnum;
import com.weltavan.android.libthree.share.ShareHelper;
import com.weltavan.android.libthree.share.message.ShareImageMessage;
import com.weltavan.module.Lux;
import com.weltavan.module.permission.MFPermission;
import com.weltavan.module.third.glide.MFImageLoaderNew;
import com.weltavan.module.utils.compat.PackageCompatUtil;
import com.weltavan.module.utils.image.ImageSaveUtil;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.NMWAppHelper;
import com.weltavan.niumowang.app.NMWAppManager;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.common.recycler.BitmapRecycler;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.util.MTLBitmapUtils;
import com.weltavan.niumowang.app.util.NMWUtils;
import com.weltavan.niumowang.app.util.QrcodeUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ShowPosterShareDialog extends NMWDialogFragment {

    LayoutInflater mInflater;
    BitmapRecycler mBitmapRecycler;
    RecyclerView mShareRecyclerView;
    ShowEn mShowEn;
    /**
     * Scene picked in shareClick and copied into the outgoing request: WXSceneSession for chat or
     * WXSceneTimeline for the feed.
     */
    private int mTargetScene;
    /**
     * Root of the poster layout; shareClick renders this view into the bitmap that is shared or
     * saved.
     */
    CardView mShowPosterCardView;
    ImageView mShowPosterBgIv;
    ImageView mShowPosterContentBgIv;
    SimpleDraweeView mShowPosterSDV;
    TextView mShowNameTv;
    ImageView mShowQrcodeIv;
    TextView mShowTimeTv;
    TextView mShowVenueTv;
    /**
     * Path of the file written by saveImageImpl; onShare passes it on as both the remote and local
     * image URL.
     */
    private String savePath;
    /**
     * Snapshot of the poster card, taken again on every share tap, so each action gets a fresh
     * bitmap.
     */
    private Bitmap shareBitmap;
    /**
     * Handle to the poster load, kept so onDestroyView can cancel it and the posted callback can
     * tell the view is gone.
     */
    private Disposable mGlassDisposable;
    /**
     * Edge length in pixels of the square thumbnail attached to WEIXIN requests.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Each constant pairs a label, the ShareEnum passed to shareClick and a drawable shown above
     * the label in the share row.
     */
    enum Share {
        WEIXIN("微信好友", ShareEnum.WEIXIN, R.drawable.share_show_poster_weixin),
        WEIXINCYCLE("朋友圈", ShareEnum.WEIXIN_CYCLE, R.drawable.share_show_poster_weixin_cycle),
        QQ("QQ", ShareEnum.QQ, R.drawable.share_show_poster_qq),
        ZONE("QQ空间", ShareEnum.ZONE, R.drawable.share_show_poster_qq_zone),
        POSTERSAVE("保存到相册", ShareEnum.SAVE, R.drawable.share_show_poster_save);

        /**
         * Leaves shareEnum null; a row built from such a constant would pass null to shareClick,
         * which matches no branch there.
         */
        Share(String name, int imageId) {
            this.imageId = imageId;
            this.name = name;
        }

        Share(String name, ShareEnum shareEnum, int imageId) {
            this.imageId = imageId;
            this.name = name;
            this.shareEnum = shareEnum;
        }

        public String name;
        public int imageId;
        public ShareEnum shareEnum;

    }

    private class ShareViewHolder extends RecyclerView.ViewHolder {
        TextView shareTv;

        /**
         * Each item sizes to its content. It is padded with dp_8 on the left and right and twice
         * that on top and bottom; for example, if dp_8 resolves to 24px, the item gets 24px side
         * and 48px vertical padding.
         */
        public ShareViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.share_layout_item, parent, false));
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (getContext().getResources().getDimension(mf.common.res.R.dimen.dp_8));
            itemView.setPadding(padding, padding * 2, padding, padding * 2);
            shareTv = itemView.findViewById(R.id.shareTxt);

        }
    }

    private class ShareAdapter extends RecyclerView.Adapter<ShareViewHolder> {
        List<Share> shares;

        /**
         * Fixed order of the horizontal row: the two WEIXIN targets, the two QQ targets, then
         * save.
         */
        ShareAdapter() {
            shares = new ArrayList<>();
            shares.add(Share.WEIXIN);
            shares.add(Share.WEIXINCYCLE);
            shares.add(Share.QQ);
            shares.add(Share.ZONE);
            shares.add(Share.POSTERSAVE);
        }

        @NonNull
        @Override
        public ShareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ShareViewHolder(mInflater, parent);
        }

        @Override
        public void onBindViewHolder(@NonNull ShareViewHolder holder, int position) {
            Share share = shares.get(position);
            holder.shareTv.setText(share.name);
            holder.shareTv.setCompoundDrawablesWithIntrinsicBounds(0, share.imageId, 0, 0);
            // The listener captures this row's Share, so a tap sends its ShareEnum to the dialog's
            // shareClick.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    shareClick(share.shareEnum);
                }
            });

        }

        @Override
        public int getItemCount() {
            return shares.size();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WEIXIN client is created here, before any view exists, because shareClick calls
        // api.isWXAppInstalled without a null check.
        setStyle(STYLE_NO_TITLE, mf.common.res.R.style.CommonDialog_fadeTheme);
        mInflater = LayoutInflater.from(getContext());
        mBitmapRecycler = new BitmapRecycler();
        api = WXAPIFactory.createWXAPI(getActivity(), NMWAppHelper.getAppEnvironment().getWeixinAppIdNew());

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing the container without attachToRoot=false follows the dialog fragment inflation
        // pattern; the root is then forced to fill the parent.
        View view = inflater.inflate(R.layout.app_show_poster_share_dialog, container);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShowPosterContentBgIv = (ImageView) view.findViewById(R.id.show_poster_content_bg_iv);

        mShowPosterCardView = view.findViewById(R.id.share_show_poster_cardview);
        mShowPosterBgIv = view.findViewById(R.id.share_show_poster_bg_iv);
        mShowPosterSDV = view.findViewById(R.id.share_show_poster_sdv);
        mShowNameTv = view.findViewById(R.id.share_show_name_tv);
        mShowTimeTv = view.findViewById(R.id.share_show_time_tv);
        mShowVenueTv = view.findViewById(R.id.share_show_venue_tv);
        mShowQrcodeIv = view.findViewById(R.id.show_qrcode_iv);

        mShareRecyclerView = view.findViewById(R.id.share_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mShareRecyclerView.setLayoutManager(layoutManager);
        mShareRecyclerView.setAdapter(new ShareAdapter());

        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                dismissAllowingStateLoss();
            }
        });
        // Runs after every view reference above is assigned, since bindViewData writes into them.
        bindViewData();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Stretches the dialog window to full screen so the blurred background covers everything.
        // A tap outside cancels the dialog, as does the cancel button.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.NO_GRAVITY);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void bindViewData() {
        // mShowEn is only set by show(), so a dialog recreated by the system without it stays
        // blank rather than failing.
        if (mShowEn == null) return;
        mShowPosterSDV.setImageURI(mShowEn.getPosterBigUrl() );
        mShowNameTv.setText(mShowEn.showName);
        mShowTimeTv.setText(mShowEn.getShowTime());
        mShowVenueTv.setText(mShowEn.getVenueName());

        loadGlassBitmap(mShowEn.getPosterBigUrl() );

        // The app's share URL template is filled with the show OID, the same way getShowShareUrl
        // does it; the QR code is 80dp square in pixels.
        String shareUrl = String.format(NMWAppManager.get().getShareShowUrl(), mShowEn.getShowOID());
        Bitmap bitmap;
        try {
            bitmap = QrcodeUtils.createQRCode(shareUrl, NMWUtils.dipToPx(getContext(), 80));
            mShowQrcodeIv.setImageBitmap(bitmap);
            // Registered so the QR bitmap is recycled in onDestroyView. If encoding throws
            // WriterException, the QR view is simply left empty.
            mBitmapRecycler.addBitmap(bitmap);
        } catch (WriterException e) {
        }

    }

    // Loads the poster and shows a blurred copy as the dialog background
    public void loadGlassBitmap(String imgUrl) {
        try {
            // The blur step runs inside the subscriber on whatever thread delivers the bitmap.
            // Only the view update is posted to the UI thread.
            mGlassDisposable = MFImageLoaderNew.INSTANCE.loadBitmap(imgUrl, false)

                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) throws Throwable {
                            try {
                                // Blurs the loaded poster with a radius argument of 25 into a new
                                // bitmap that serves as both background views.
                                final Bitmap glassBitmap = MTLBitmapUtils.grossGlassEffect16(Lux.INSTANCE.getAppContext(), bitmap, 25);
                                mShowPosterBgIv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs after posting, so the dialog may have been
                                        // destroyed in between. A disposed handle means
                                        // onDestroyView already ran, so the new bitmap is recycled
                                        // instead of shown.
                                        if (mGlassDisposable != null && mGlassDisposable.isDisposed()) {
                                            glassBitmap.recycle();
                                            return;
                                        }
                                        mShowPosterBgIv.setImageBitmap(glassBitmap);
                                        mShowPosterContentBgIv.setImageBitmap(glassBitmap);
                                        // Once registered, the blurred bitmap is freed together
                                        // with the QR code when the view is destroyed.
                                        mBitmapRecycler.addBitmap(glassBitmap);
                                    }
                                });

                            } catch (Exception e) {
                                e.getStackTrace();
                            } catch (OutOfMemoryError e) {
                                e.printStackTrace();
                            }
                        }
                    }, Throwable::printStackTrace);
        } catch (Exception ex) {

        } catch (OutOfMemoryError error) {
            error.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mGlassDisposable != null) {
            mGlassDisposable.dispose();
        }
        // Cancels the pending poster load before recycling, so the posted callback sees the
        // disposed handle and does not attach a freed bitmap.
        mBitmapRecycler.recyclerOnDestroy();
    }

    public void show(@NonNull FragmentManager manager, @Nullable String tag, ShowEn showEn) {
        // super.show commits the fragment transaction asynchronously, so mShowEn is set before
        // onCreateView and bindViewData run.
        super.show(manager, tag);
        mShowEn = showEn;
    }

    private IWXAPI api;

    private void shareClick(ShareEnum shareEnum) {
        // Captures the card as currently drawn. If the blurred background has not arrived yet, the
        // snapshot is taken without it.
        shareBitmap = MTLBitmapUtils.loadBitmapFromView(mShowPosterCardView);
        if (shareEnum == ShareEnum.SAVE) {
            requestPermissionShare(shareEnum);
            return;
        }
        // QQ and ZONE go through the same permission-and-save path as SAVE, because onShare needs
        // a file path. When the app is missing, only a toast is shown.
        if (shareEnum == ShareEnum.QQ || shareEnum == ShareEnum.ZONE) {
            if (PackageCompatUtil.INSTANCE.isQQInstall()) {
                requestPermissionShare(shareEnum);
                return;
            }else {
                LuxToast.INSTANCE.showToast("未安装QQ");
            }
            return;
        }
        if (shareEnum == ShareEnum.WEIXIN) {
            if (api.isWXAppInstalled()) {
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                WXImageObject imageObject = new WXImageObject(shareBitmap);
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imageObject;
                // The thumbnail is scaled from the snapshot before the snapshot is recycled; after
                // this, shareBitmap is only used through imageObject.
                Bitmap thumb = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);
                shareBitmap.recycle();
                mediaMessage.thumbData = MTLBitmapUtils.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The transaction id is "img" followed by the current time in milliseconds, giving
                // each request a distinct tag.
                req.transaction = buildTransaction("img");
                req.message = mediaMessage;
                req.scene = mTargetScene;
                api.sendReq(req);
            }else {
                LuxToast.INSTANCE.showToast("未安装微信");
            }
            return;
        }
        // Same request as the WEIXIN branch, differing only in the WXSceneTimeline scene.
        if (shareEnum == ShareEnum.WEIXIN_CYCLE) {
            if (api.isWXAppInstalled()) {
                mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                WXImageObject imageObject = new WXImageObject(shareBitmap);
                WXMediaMessage mediaMessage = new WXMediaMessage();
                mediaMessage.mediaObject = imageObject;
                Bitmap thumb = Bitmap.createScaledBitmap(shareBitmap, THUMB_SIZE, THUMB_SIZE, true);
                shareBitmap.recycle();
                mediaMessage.thumbData = MTLBitmapUtils.bmpToByteArray(thumb, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = mediaMessage;
                req.scene = mTargetScene;
                api.sendReq(req);
            }else {
                LuxToast.INSTANCE.showToast("未安装微信");
            }
            return;
        }
    }

    private void onShare(ShareEnum shareEnum) {
        ShareImageMessage shareImageMessage = new ShareImageMessage();
        // Both URL fields point to the file saved by saveImageImpl, and the bitmap is sent
        // alongside it. The snapshot is recycled right after the share call returns.
        shareImageMessage.imageUrl = shareImageMessage.imageLocalUrl = savePath;
        shareImageMessage.bitmap = shareBitmap;
        // With a show bound, title, description and link are set explicitly to empty strings, so
        // the message carries the image only.
        if (mShowEn != null) {
            shareImageMessage.title = "";
            shareImageMessage.description = "";
            shareImageMessage.url = "";
        }
        ShareHelper shareHelper = new ShareHelper(getActivity());
        shareHelper.share(shareEnum, shareImageMessage);
        MTLBitmapUtils.recycleBitmap(shareBitmap);
    }

    private String buildTransaction(final String type) {
        // With a null type the id is just the millisecond timestamp; otherwise the type is
        // prefixed.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private void requestPermissionShare(ShareEnum shareEnum) {
        MFPermission.INSTANCE.requestStorage(getActivity(), new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                // The callback reads shareBitmap at grant time, which is the snapshot from the tap
                // that started the request. The Kotlin Unit return is satisfied with null.
                if (aBoolean) saveImageImpl(shareEnum, shareBitmap);
                else LuxToast.INSTANCE.showToast("需要存储的权限");
                return null;
            }
        });
    }

    private void saveImageImpl(ShareEnum shareEnum, Bitmap bitmap) {
        // The file write happens on the io scheduler and the result is handled on the main thread.
        // Every target saves to inner storage, but only SAVE also copies into the album and
        // reports that result; other targets always yield false.
        Observable.fromCallable(() -> {
            savePath = ImageSaveUtil.INSTANCE.saveBitmap2Inner(getActivity(), shareBitmap);
            if (shareEnum == ShareEnum.SAVE) {
                return ImageSaveUtil.INSTANCE.saveImage2Album(getContext(), savePath);
            } else {
                return false;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(isSuccess -> {
            // Non-save targets share as soon as the file is written, whatever the flag says. For
            // SAVE a false result shows no toast, and only a thrown error shows the failure
            // message.
            if (shareEnum != ShareEnum.SAVE) {
                onShare(shareEnum);
            }
            if (shareEnum == ShareEnum.SAVE && isSuccess) {
                LuxToast.INSTANCE.showToast("保存成功");
            }
        }, throwable -> LuxToast.INSTANCE.showToast("保存失败"));
    }

    /**
     * Returns the raw template unformatted when no show is given; otherwise it inserts the show
     * OID, as bindViewData does for the QR code.
     */
    public static final String getShowShareUrl(ShowEn mShowEn) {
        if (mShowEn == null) {
            return NMWAppManager.get().getShareShowUrl();
        }

        return String.format(NMWAppManager.get().getShareShowUrl(), mShowEn.getShowOID());
    }
}
