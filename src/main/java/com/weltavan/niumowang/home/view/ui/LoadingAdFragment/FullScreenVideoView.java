/*
 * Shows a video that covers the screen like a center crop. onMeasure scales the video's aspect
 * ratio until both sides reach the measured size, and layout shifts the view by half of any
 * overflow past the screen size so the middle stays visible. setVideoURI starts previewFirstFrame,
 * which reads the video size on an io thread with MediaMetadataRetriever, stores it in videoWidth
 * and videoHeight, and passes the retrieved frame to the listener on the main thread.
 */
package com.weltavan.niumowang.home.view.ui.LoadingAdFragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.weltavan.android.utility.utils.app.LogUtils;
import com.weltavan.niumowang.app.util.NMWUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 按视频宽高比铺满屏幕并居中裁剪的 VideoView
 *
 */

public class FullScreenVideoView extends VideoView {
    private final String TAG = "FullScreenVideoView";
    /**
     * Replaced by the screen size in the constructor; afterwards onMeasure stores the scaled video
     * size here for layout to compare.
     */
    private int viewHeight = 1920;
    private int viewWidth = 1080;
    /**
     * A 1 by 1 size means the video size is not known yet, and onMeasure tests for exactly that
     * pair.
     */
    private int videoWidth = 1;
    private int videoHeight = 1;
    /**
     * Screen size is read once at construction; layout measures overflow against it, not against
     * the bounds it is given.
     */
    private int screenWidth = 1;
    private int screenHeight = 1;
    /**
     * Read when the frame arrives rather than when loading starts, so a listener set any time
     * before then is called.
     */
    OnFirstFrameListener firstFrameListener;

    public FullScreenVideoView(Context context) {
        this(context, null);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewHeight = NMWUtils.getScreenHeight(context);
        screenHeight =viewHeight;
        viewWidth = NMWUtils.getScreenWidth(context);
        screenWidth =viewWidth;
        LogUtils.e(TAG, "FullScreenVideoView mVideoWidth:" + viewWidth + ",mVideoHeight:" + viewHeight);
    }


    public interface OnFirstFrameListener {
        void onFirstFrame(Bitmap firstFrameBitmap);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //测量得到的控件宽高
        int width = getDefaultSize(0, widthMeasureSpec);
        // Example: measured 1080 by 1920 with a 1920 by 1080 video gives sh = 607.5, which is not
        // over 1920, so the else branch sets viewHeight 1920 and viewWidth 3413 (1920 / 1080 *
        // 1920, truncated).
        int height = getDefaultSize(0, heightMeasureSpec);
        //按控件宽度等比缩放后的视频高度
        float sh = (float) width / (float) videoWidth * (float) videoHeight;
        //缩放后的视频高度超出控件高度时，宽度铺满
        if (sh > (float) height) {
            viewWidth = width;
            viewHeight = (int) sh;
        } else {
            //否则高度铺满，按比例计算宽度
            float sw = (float) height / (float) videoHeight * (float) videoWidth;
            viewHeight = height;
            viewWidth = (int) sw;
        }
        LogUtils.e(TAG, "mVideoWidth:" + viewWidth + ",mVideoHeight:" + viewHeight + ",width:" + width + ",height:" + height);
        // Only the initial 1 by 1 pair counts as unknown; any real video size, square or not, uses
        // the scaled dimensions.
        if (videoHeight == videoWidth && videoHeight==1) {
            // 尚未取得视频尺寸时，使用控件自身的宽高
            setMeasuredDimension(width, height);
        } else {
            setMeasuredDimension(viewWidth, viewHeight);
        }
    }


    public void setOnFirstFrameListener(OnFirstFrameListener firstFrameListener) {
        this.firstFrameListener = firstFrameListener;
    }

    @Override
    public void setVideoURI(Uri uri, Map<String, String> headers) {
        // The preview request runs alongside normal playback setup, using uri.toString() as the
        // retriever's data source.
        previewFirstFrame(uri.toString(), headers);
        super.setVideoURI(uri, headers);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        // Continuing the example, wGap = 3413 - 1080 = 2333, so l and r both move left by 1166 and
        // the view hangs off both edges equally. A gap of zero or less leaves those bounds
        // unchanged.
        int wGap = viewWidth - screenWidth;
        int hGap = viewHeight - screenHeight;
        if (wGap > 0) {
            int halfWGap = wGap / 2;
            l -= halfWGap;
            r -= halfWGap;
        }
        if (hGap > 0) {
            int halfHGap = hGap / 2;
            t -= halfHGap;
            b -= halfHGap;
        }
        LogUtils.e(TAG, "wGap:" + wGap + ",left:" + l + ",right:" + r + ",hGap:" + hGap + ",t:" + t + ",bottom:" + b);
        super.layout(l, t, r, b);
    }

    private void previewFirstFrame(final String url, final Map<String, String> headers) {
        Single.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                // Null headers select the one-argument setDataSource.
                if (headers != null) {
                    mmr.setDataSource(url, headers);
                } else {
                    mmr.setDataSource(url);
                }
                String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                // parseInt throws on a missing (null) or non-numeric value; that exception is only
                // logged, and the frame is still returned.
                try {
                    videoHeight = Integer.parseInt(height);
                    videoWidth = Integer.parseInt(width);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "previewFirstFrame e:" + e.toString());
                }
                return mmr.getFrameAtTime();
                } finally {
                    // Runs whether setDataSource, metadata reading or frame extraction succeeds or
                    // throws.
                    mmr.release();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        if (firstFrameListener != null) {
                            firstFrameListener.onFirstFrame(bitmap);
                        }
                    }

                    // Errors from the callable, including a null frame, which Single.fromCallable
                    // reports as an error, end up here and are only logged; the listener is not
                    // called.
                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "subscribe e:" + e.toString());
                    }
                });

    }
}
