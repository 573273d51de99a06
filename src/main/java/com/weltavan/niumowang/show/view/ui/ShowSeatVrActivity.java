/*
 * Shows a venue either as a portrait 360-degree scene or as a landscape VR scene, with a static
 * picture shown until the web view takes over. The presenter loads data in initData and calls back
 * through this activity to set the title, show the picture or the web view, and report whether VR
 * works. The two toggle buttons switch modes by changing orientation and asking the presenter to
 * open the matching scene. is360Mode tracks the current mode, and once vrSupported is cleared, the
 * web view is never shown again.
 */
package com.weltavan.niumowang.show.view.ui;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.base.NMWActivity;
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.selectseatvr.vm.ShowSeatVrPresenter;
import com.weltavan.niumowang.show.view.ShowSeatVrView;
import com.tencent.smtt.sdk.WebView;

public class ShowSeatVrActivity extends NMWActivity<ShowSeatVrPresenter> implements ShowSeatVrView {
    private SimpleDraweeView scenePicture;
    private ImageView backButton;
    private TextView vrArButton;
    private TextView noticeText;
    private LinearLayout titleLayout;
    private TextView titleText;
    private WebView webView;
    private TextView vr360Button;
    /**
     * true means the portrait 360 scene; because it starts true, the first tap on the VR button
     * switches to VR.
     */
    private boolean is360Mode = true;
    /**
     * Cleared only by vrNotSupport and never set back.
     */
    private boolean vrSupported = true;

    private void bindViews() {
        webView = findViewById(R.id.show_seat_vr_webview);
        scenePicture = findViewById(R.id.show_seat_vr_static_imageview);
        backButton = findViewById(R.id.show_ar_back_btn);
        vr360Button = findViewById(R.id.show_ar_360_btn);
        vrArButton = findViewById(R.id.show_ar_ar_btn);
        noticeText = findViewById(R.id.show_ar_notice_tv);
        titleLayout = findViewById(R.id.titleLl);
        titleText = findViewById(R.id.titleTv);
    }

    @Override
    protected MTLScreenTrackEnum getScreenEnum() {
        return MTLScreenTrackEnum.SHOW_VR;
    }

    @Override
    protected ShowSeatVrPresenter createPresenter() {
        return new ShowSeatVrPresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_activity_seat_vr);
        // The translucent status flag exists from API 19 onward and lets the layout draw under the
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

    @Override
    public void initData() {
        nmwPresenter.loadingData();
        // Both toggles start hidden until vrSupport or setTitleVisible reveals one; this relies on
        // initView having bound them first.
        vr360Button.setVisibility(View.INVISIBLE);
        vrArButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public void initView() {
        bindViews();
        // The empty listener makes the picture clickable, so it takes the taps aimed at it.
        scenePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vrArButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes taps while already in VR mode do nothing.
                if (is360Mode) {
                    is360Mode = false;
                    ShowSeatVrActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    noticeText.setVisibility(View.GONE);
                    nmwPresenter.openVrScene();
                    vrArButton.setVisibility(View.INVISIBLE);
                    vr360Button.setVisibility(View.VISIBLE);
                }
            }
        });

        vr360Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the VR button, there is no mode check here, so tapping while already in
                // 360 mode reopens the 360 scene.
                is360Mode = true;
                ShowSeatVrActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                nmwPresenter.open360Scene();
                vr360Button.setVisibility(View.GONE);
                vrArButton.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title leaves the previous text in place.
        if (!TextUtils.isEmpty(title))
            titleText.setText(title);
    }

    @Override
    public void setTitleVisible(boolean isShow) {
        // The 360 button's visibility follows the title bar here, overriding whatever the toggle
        // listeners last set.
        if (isShow) {
            titleLayout.setVisibility(View.VISIBLE);
            titleText.setVisibility(View.VISIBLE);
            vr360Button.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            vr360Button.setVisibility(View.GONE);
        }
    }

    @Override
    public void showScenePicture(String url) {
        // A null or empty URL leaves the picture and its visibility unchanged.
        if (!TextUtils.isEmpty(url)) {
            scenePicture.setImageURI(Uri.parse(url));
            scenePicture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWebView() {
        // After vrNotSupport, the static picture remains the only content shown.
        if (vrSupported) {
            webView.setVisibility(View.VISIBLE);
            scenePicture.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 展示wifi提示弹窗
     *
     * @param isVrScene 是否是vr模式
     */
    public void showWifiNoticeDialog(final boolean isVrScene) {
        new AlertDialog.Builder(ShowSeatVrActivity.this)
                .setTitle("提示")
                .setMessage("由于3D图片较大，建议使用wifi浏览")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog, leaving the mode and the web view as they
                        // were.
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Continue always loads the web view, then switches only when the
                        // requested mode differs from the current one. For example, isVrScene true
                        // while in 360 mode goes to landscape VR, but isVrScene true while already
                        // in VR changes nothing. The toggle buttons are not updated here.
                        nmwPresenter.showVrWebView();
                        dialog.dismiss();
                        if (isVrScene) {
                            if (is360Mode) {
                                is360Mode = false;
                                ShowSeatVrActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                nmwPresenter.openVrScene();
                            }
                        } else {
                            if (!is360Mode) {
                                is360Mode = true;
                                ShowSeatVrActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                nmwPresenter.open360Scene();
                            }
                        }
                    }
                }).create().show();
    }

    @Override
    public void vrNotSupport() {
        // Hides the web view and both toggles, and the cleared flag makes later showWebView calls
        // do nothing.
        vrSupported = false;
        webView.setVisibility(View.INVISIBLE);
        vr360Button.setVisibility(View.INVISIBLE);
        vrArButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void vrSupport() {
        // The toast appears only when the 360 button isn't already visible; after that the buttons
        // settle into the 360 state, with the VR toggle offered.
        if (vr360Button.getVisibility() != View.VISIBLE)
            ToastUtils.show(ShowSeatVrActivity.this, "正在进入360度场景，请稍后", 500);
        vr360Button.setVisibility(View.INVISIBLE);
        vrArButton.setVisibility(View.VISIBLE);
    }
}
