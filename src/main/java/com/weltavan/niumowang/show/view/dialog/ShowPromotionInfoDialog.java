/*
 * Bottom sheet dialog that shows up to two optional promotion texts, each in its own section,
 * above a confirm button that closes it. `show` stores both texts and then adds the fragment.
 * `onSaveInstanceState` and `onCreate` carry the texts across recreation, so `onCreateView` can
 * rebuild the same sections. A section whose text is empty or null is hidden instead of shown
 * blank.
 */
package com.weltavan.niumowang.show.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ShowPromotionInfoDialog extends NMWDialogFragment {
    private String immediatelyInfo;
    private String promotionInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        // -1 and -2 are `MATCH_PARENT` and `WRAP_CONTENT`, so the sheet spans the full width, fits
        // its content in height, and sits at the bottom.
        window.setLayout(-1, -2);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.Dialog_CommonTheme);
        // When the system recreates the dialog, it restores the texts written by
        // `onSaveInstanceState` before `onCreateView` reads them.
        if (savedInstanceState != null) {
            this.immediatelyInfo = savedInstanceState.getString("immediatelyInfo");
            this.promotionInfo = savedInstanceState.getString("promotionInfo");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both texts are saved under the same keys that `onCreate` reads back.
        outState.putString("immediatelyInfo", this.immediatelyInfo);
        outState.putString("promotionInfo", this.promotionInfo);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.show_detail_dialog_promotion_info, container);
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        View immediatelyView = view.findViewById(R.id.immidiately_promotion_info_layout);
        TextView immediatelyInfoView = view.findViewById(R.id.immidiately_promotion_info_tv);

        View promotionView = view.findViewById(R.id.promotion_info_layout);
        TextView promotionInfoView = view.findViewById(R.id.promotion_info_tv);

        // Each section is shown only when its text is non-empty, so passing two empty strings
        // leaves only the confirm button visible.
        if (StringUtils.isNotEmpty(this.immediatelyInfo)) {
            immediatelyInfoView.setText(this.immediatelyInfo);
            immediatelyView.setVisibility(View.VISIBLE);
        } else {
            immediatelyView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(this.promotionInfo)) {
            promotionInfoView.setText(this.promotionInfo);
            promotionView.setVisibility(View.VISIBLE);
        } else {
            promotionView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Unlike the tip dialog, it has no guard against showing twice; it overwrites both texts and
     * uses the class name as the fragment tag.
     */
    public void show(FragmentManager fragmentManager, String immediatelyInfoValue, String promotionInfoText) {
        this.immediatelyInfo = immediatelyInfoValue;
        this.promotionInfo = promotionInfoText;
        super.show(fragmentManager, ShowPromotionInfoDialog.class.getName());
    }
}
