/*
 * Shows an announcement's title and content in a dialog that only its cancel label can close.
 * newInstance puts both strings into the fragment arguments and onCreate reads them back.
 * onViewCreated then writes them into the layout and wires the cancel label, which notifies the
 * optional listener before dismissing.
 */
package com.weltavan.niumowang.home.view.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.home.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AnnouncementFragment extends NMWDialogFragment {

    public static final String TAG = "AnnouncementFragment";

    private String title;
    private String content;

    private CancelListener cancelListener;
    

    /**
     * Passing the strings as arguments lets the framework restore them when it recreates the
     * fragment; the listener is not kept there and has to be set again.
     */
    public static AnnouncementFragment newInstance(String title, String content) {
        Bundle args = new Bundle();
        args.putString("noticeTitle", title);
        args.putString("noticeContent", content);
        AnnouncementFragment fragment = new AnnouncementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        // Neither a touch outside nor the back key can close the dialog, which leaves the cancel
        // label as the way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built, for the no-title
        // style and theme to take effect.
        setStyle(NMWDialogFragment.STYLE_NO_TITLE, R.style.Dialog_NoticeTheme);
        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("noticeTitle");
            content = bundle.getString("noticeContent");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_announcement, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //设置标题
        TextView noticeTitle = view.findViewById(R.id.noticeTitle);
        TextView noticeContent = view.findViewById(R.id.noticeContent);
        // The title is wrapped in curly quotes; a null title shows as the word null inside them.
        noticeTitle.setText("“" + title + "”");
        noticeContent.setText(content);

        view.findViewById(R.id.cancelTv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onCancelClick();
                }
                // Allowing state loss lets the dismiss go through even after the activity has
                // saved its state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public AnnouncementFragment setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public interface CancelListener {
        void onCancelClick();
    }
}
