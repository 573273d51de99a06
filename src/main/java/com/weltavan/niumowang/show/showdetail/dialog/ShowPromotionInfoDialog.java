/*
 * Bottom dialog showing up to two promotion texts, an immediate one and a general one, with a
 * confirm button that closes it. Callers pass both texts to show, which stores them before the
 * fragment is added. onCreateView then shows each text's section only when that text is non-empty.
 * Both texts are written to the saved state bundle and read back in onCreate, so a recreated
 * dialog shows the same content. onActivityCreated makes the window full width and pins it to the
 * bottom.
 */
package com.weltavan.niumowang.show.showdetail.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;

import mf.common.res.R;

public class ShowPromotionInfoDialog extends NMWDialogFragment {

    private String immediatelyInfo;
    private String promotionInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
        // A non-null bundle means the fragment is being recreated and the fields set by show are
        // gone, so they are read back from the keys written in onSaveInstanceState.
        if (savedInstanceState != null) {
            this.immediatelyInfo = savedInstanceState.getString("immediatelyInfo");
            this.promotionInfo = savedInstanceState.getString("promotionInfo");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("immediatelyInfo", this.immediatelyInfo);
        outState.putString("promotionInfo", this.promotionInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.weltavan.niumowang.show.R.layout.show_detail_dialog_promotion_info, container);
        view.findViewById(com.weltavan.niumowang.show.R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                // Allowing state loss avoids an IllegalStateException if the tap arrives after the
                // host has saved its state.
                dismissAllowingStateLoss();
            }
        });

        View immidiatelyPromotionInfoLayout = view.findViewById(com.weltavan.niumowang.show.R.id.immidiately_promotion_info_layout);
        TextView immidiatelyPromotionInfoTv = view.findViewById(com.weltavan.niumowang.show.R.id.immidiately_promotion_info_tv);

        View promotionInfoLayout = view.findViewById(com.weltavan.niumowang.show.R.id.promotion_info_layout);
        TextView promotionInfoTv = view.findViewById(com.weltavan.niumowang.show.R.id.promotion_info_tv);

        // An empty text hides its whole layout with GONE, so the section takes no space instead of
        // showing a blank row.
        if (StringUtils.isNotEmpty(this.immediatelyInfo)) {
            immidiatelyPromotionInfoTv.setText(this.immediatelyInfo);
            immidiatelyPromotionInfoLayout.setVisibility(View.VISIBLE);
        } else {
            immidiatelyPromotionInfoLayout.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(this.promotionInfo)) {
            promotionInfoTv.setText(this.promotionInfo);
            promotionInfoLayout.setVisibility(View.VISIBLE);
        } else {
            promotionInfoLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Both the back key and a touch outside the window close the dialog.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The dialog's window exists only after the dialog has been created, which is why it is
        // sized here rather than in onCreateView.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The texts must be stored before super.show, because onCreateView reads them. They are kept
     * in the saved state, so an instance recreated by the system shows them again.
     */
    public void show(FragmentManager fragmentManager, String immediatelyPromotionInfoListString, String promotionInfoListString) {
        this.immediatelyInfo = immediatelyPromotionInfoListString;
        this.promotionInfo = promotionInfoListString;
        super.show(fragmentManager, ShowPromotionInfoDialog.class.getName());
    }
}
