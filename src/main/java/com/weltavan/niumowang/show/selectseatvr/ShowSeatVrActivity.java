/*
 * Shows a static picture and a web view scene, switching between a portrait 360-degree mode and a
 * landscape VR mode. The presenter loads the data and drives the activity through the view
 * interface, supplying the picture, the title, the title's visibility and whether VR is supported;
 * the activity exposes its web view through getWebView. The mode buttons and the Wi-Fi dialog
 * change the requested orientation, tell the presenter which scene to open and swap which mode
 * button shows. isCurrScreenPortrait records the requested orientation and guards the VR switch,
 * while isVrSupport, once cleared, keeps the web view hidden.
 */
package com.weltavan.niumowang.show.selectseatvr;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bytedance.applog.tracker.Tracker;
import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.view.toast.LuxToast;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.selectseatvr.vm.IShowSeatVrView;
import com.weltavan.niumowang.show.selectseatvr.vm.ShowSeatVrPresenter;
import com.tencent.smtt.sdk.WebView;

public class ShowSeatVrActivity extends NMWActivity<ShowSeatVrPresenter> implements IShowSeatVrView {

    private ImageView mArBackBtn;
    private TextView mAr360Btn;
    private TextView mArVrBtn;
    private WebView mWebView;
    private TextView mTitleTv;
    private TextView mNoticeTv;
    private LinearLayout mTitleLl;
    private SimpleDraweeView mSimpleDraweeView;

    /**
     * Tracks the orientation this activity last requested, not the measured one; it starts true
     * and is changed only by the mode buttons and the dialog.
     */
    private boolean isCurrScreenPortrait = true;   //当前是不是竖屏幕
    /**
     * Cleared by vrNotSupport and never set back, after which showWebView does nothing.
     */
    private boolean isVrSupport = true;

    @Override
    protected ShowSeatVrPresenter createPresenter() {
        return new ShowSeatVrPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_seat_vr);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
    }

    private void initResView() {
        // Must run before any listener or presenter callback touches these fields, since they stay
        // null until then.
        mWebView = findViewById(R.id.show_seat_vr_webview);
        mSimpleDraweeView = findViewById(R.id.show_seat_vr_static_imageview);
        mArBackBtn = findViewById(R.id.show_ar_back_btn);
        mAr360Btn = findViewById(R.id.show_ar_360_btn);
        mArVrBtn = findViewById(R.id.show_ar_ar_btn);

        mNoticeTv = findViewById(R.id.show_ar_notice_tv);
        mTitleLl = findViewById(R.id.titleLl);
        mTitleTv = findViewById(R.id.titleTv);
    }

    @Override
    public void initView() {
        initResView();

        // This listener only records the click; tapping the picture has no other effect.
        mSimpleDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
            }
        });
        // 返回按钮
        mArBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                finish();
            }
        });

        //VR模式
        mArVrBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                // Only acts when portrait was last requested, so repeated taps in landscape do
                // nothing.
                if (isCurrScreenPortrait) {
                    isCurrScreenPortrait = false;
                    //横屏幕
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mNoticeTv.setVisibility(View.GONE);
                    ((ShowSeatVrPresenter) nmwPresenter).openVrScene();

                    // After switching to VR only the 360 button stays available, to return to
                    // portrait.
                    mArVrBtn.setVisibility(View.INVISIBLE);
                    mAr360Btn.setVisibility(View.VISIBLE);

                }

            }
        });

        //360模式
        mAr360Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler requests portrait and sets isCurrScreenPortrait back to true.
                Tracker.onClick(view);
                // There is no guard on the current orientation here, so open360Scene runs on every
                // tap.
                isCurrScreenPortrait = true;
                //竖屏幕
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                ((ShowSeatVrPresenter) nmwPresenter).open360Scene();
                mAr360Btn.setVisibility(View.GONE);
                mArVrBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void init() {

    }

    /**
     * 显示一个WIFI提醒的弹窗
     */
    public void showWifiNoticeDialog(final boolean isOpenVr) {
        // The dialog cannot be dismissed by back or an outside tap, so the user must pick a
        // button; only the positive one changes the scene.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示").
                setMessage("由于3D图片较大，建议使用wifi浏览").
                setCancelable(false).
                setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Tracker.onClick(dialog, which);
                        dialog.dismiss();
                    }
                }).
                setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records the click, then the presenter is told to show the web view
                        // before any orientation change, for both isOpenVr values.
                        Tracker.onClick(dialog, which);
                        ((ShowSeatVrPresenter) nmwPresenter).showVrWebView();
                        dialog.dismiss();

                        // isOpenVr picks the target mode; each branch acts only if the last
                        // requested orientation differs, so choosing the current mode just shows
                        // the web view.
                        if (isOpenVr) {
                            if (isCurrScreenPortrait) {
                                isCurrScreenPortrait = false;
                                //横屏幕
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                ((ShowSeatVrPresenter) nmwPresenter).openVrScene();
                            }

                        } else {
                            if (!isCurrScreenPortrait) {
                                isCurrScreenPortrait = true;
                                //竖屏幕
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                ((ShowSeatVrPresenter) nmwPresenter).open360Scene();
                            }
                        }
                    }
                }).create().show();
    }


    @Override
    public void initData() {
        // Hiding runs after loadingData returns; any mode button shown by a callback during that
        // call is hidden again here.
        this.nmwPresenter.loadingData();
        mAr360Btn.setVisibility(View.INVISIBLE);
        mArVrBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showScenePicture(String picture) {
        // A null or empty picture leaves the current image and its visibility unchanged.
        if (!TextUtils.isEmpty(picture)) {
            mSimpleDraweeView.setImageURI(Uri.parse(picture));
            mSimpleDraweeView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void showWebView() {
        // Once vrNotSupport has cleared isVrSupport, the web view stays hidden and the picture is
        // not hidden by this call.
        if (isVrSupport) {
            mWebView.setVisibility(View.VISIBLE);
            mSimpleDraweeView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void vrNotSupport() {
        isVrSupport = false;
        mWebView.setVisibility(View.INVISIBLE);
        mAr360Btn.setVisibility(View.INVISIBLE);
        mArVrBtn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void vrSupport() {
        // The toast shows only when the 360 button is not already visible, for example on the
        // first call after initData hid it.
        if (mAr360Btn.getVisibility() != View.VISIBLE) {
            LuxToast.INSTANCE.showLongToast("正在进入360度场景，请稍后");
        }
        // The 360 button is hidden and the VR button shown, which matches the portrait state the
        // VR handler expects.
        mAr360Btn.setVisibility(View.INVISIBLE);
        mArVrBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitleVisible(boolean isvisible) {
        // The 360 button is shown and hidden together with the title bar.
        if (isvisible) {
            mTitleLl.setVisibility(View.VISIBLE);
            mTitleTv.setVisibility(View.VISIBLE);
            mAr360Btn.setVisibility(View.VISIBLE);
        } else {
            mTitleLl.setVisibility(View.GONE);
            mTitleTv.setVisibility(View.GONE);
            mAr360Btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title keeps the previous text.
        if (!TextUtils.isEmpty(title)) {
            mTitleTv.setText(title);
        }
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_VR;
    }
}
