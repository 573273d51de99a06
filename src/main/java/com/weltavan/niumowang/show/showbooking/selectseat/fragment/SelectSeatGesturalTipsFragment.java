/*
 * Shows a full-window dialog with a looping gesture animation that only its "got it" button can
 * close. The back key is consumed by onKey. The button stops the animation, calls
 * SpUtils.setShowGesturalDialog with the application instance, and then dismisses the dialog.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.show.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 类描述：选择座位界面的【手势】提示视图。
 */
public class SelectSeatGesturalTipsFragment extends NMWDialogFragment implements DialogInterface.OnKeyListener {

    public static final String TAG = SelectSeatGesturalTipsFragment.class.getSimpleName();

    private ImageView gesturalImage;
    private TextView gotItButton;

    private AnimationDrawable animation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because a DialogFragment reads it when it builds its
        // dialog, which happens later.
        setStyle(STYLE_NORMAL, R.style.Dialog_ShowAlphaTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists at this point, so attaching the key listener here routes back
        // presses to onKey.
        getDialog().setOnKeyListener(this);
        return LayoutInflater.from(getActivity()).inflate(R.layout.show_fragment_gestural_tips, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gesturalImage = view.findViewById(R.id.iv_show_gestural);
        gotItButton = view.findViewById(R.id.tv_got_it);

        // The layout must give this image an AnimationDrawable background, or this cast throws
        // ClassCastException.
        animation= (AnimationDrawable)gesturalImage.getBackground();
        animation.start();

        gotItButton.setOnClickListener(v -> {
            if (animation != null && animation.isRunning()){
                animation.stop();
            }
            SpUtils.setShowGesturalDialog(MTLApplication.getInstance());
            // Allowing state loss lets the click dismiss the dialog even if it arrives after the
            // activity has saved its state.
            SelectSeatGesturalTipsFragment.this.dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 拦截返回键，提示只能通过按钮关闭
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for the back key consumes both its down and up events, so the dialog is
        // not cancelled; other keys return false and get default handling.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
