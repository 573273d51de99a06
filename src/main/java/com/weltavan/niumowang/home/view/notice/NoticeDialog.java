/*
 * Shows a full-screen notice dialog with a banner's poster image, a close button and a tappable
 * image. show stores the banner before handing off to the priority dialog base class. onCreate
 * sets the no-title style, and onCreateView inflates the layout and wires both clicks.
 * onActivityCreated, which runs after the view exists, sizes the window and loads the poster.
 */
package com.weltavan.niumowang.home.view.notice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.dialog.prioritydialog.AbstractPriorityDialogFragment;
import com.weltavan.niumowang.app.entity.api.BannerEn;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoticeDialog extends AbstractPriorityDialogFragment {
    ImageButton closeBtn;
    SimpleDraweeView noticeImage;
    View rootView;

    BannerEn banner;
    OnClickBannerListener onClickBannerListener;

    /**
     * banner is set before the base show so it is already present when onActivityCreated loads the
     * image. The fragment is added under the tag homeNmwNotice.
     */
    public void show(FragmentManager fm, BannerEn banner) {
        this.banner = banner;
        super.show(fm,"homeNmwNotice");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Touches outside the window do not dismiss it; the close button's handler is the dismiss
        // path wired here.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 加载图片
        if(banner != null&& StringUtils.isNotEmpty(banner.getPosterUrl())){
            // Reached only when a banner was given to show and StringUtils.isNotEmpty accepts its
            // poster URL; otherwise the image view stays empty.
            noticeImage.setImageURI(banner.getPosterUrl());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_NoticeTheme);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout's own root params are dropped; the
        // MATCH_PARENT params set next stand in for them.
        rootView = inflater.inflate(R.layout.home_notice_dialog, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
        closeBtn = ((ImageButton) rootView.findViewById(R.id.closeBtn));
        // The image is then fixed at a 0.87 width-to-height ratio. For example, a 300 px wide
        // image becomes about 345 px tall.
        noticeImage = ((SimpleDraweeView) rootView.findViewById(R.id.noticeImage));
        // 固定比例
        noticeImage.setAspectRatio(0.87f);
        // 点击事件
        if (closeBtn != null) {
            // Wired only when the layout has a close button. Dismissing with state loss allowed
            // does not throw if the click arrives after state was saved, and the click is then
            // reported to the Sensors Data helper.
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        noticeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Forwards the stored banner, which is null if show was never given one. With no
                // listener set, the tap is only tracked. The dialog stays open either way.
                if(onClickBannerListener!=null){
                    onClickBannerListener.onClickBanner(banner);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return rootView;
    }

    @Override
    public int getPriority() {
        // Priority value read by the priority dialog base class; SiteChangeDialogFragment reports
        // 5.
        return 3;
    }

    public void setOnClickBannerListener(OnClickBannerListener onClickBannerListener) {
        this.onClickBannerListener = onClickBannerListener;
    }

    public interface OnClickBannerListener {
        void onClickBanner(BannerEn bannerEn);
    }
}
