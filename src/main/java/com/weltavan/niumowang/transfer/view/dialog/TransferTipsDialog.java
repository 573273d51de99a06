/*
 * Shows a transfer step's explanation picture in a dialog. The picture URL goes in through the
 * getInstance arguments, Glide loads it into the poster view, and the close button dismisses the
 * dialog.
 */
package com.weltavan.niumowang.transfer.view.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.transfer.databinding.DialogTransferTipsBinding;

import mf.common.res.R;

/**
 * Shows the explanation picture of a transfer form step (its tipUrl) with a close button.
 */
public class TransferTipsDialog extends NMWDialogFragment {
    private static final String KEY_TIPS_URL = "tipsUrl";

    /**
     * The URL is kept in the fragment arguments, so it is still there when the system recreates
     * the dialog.
     */
    public static TransferTipsDialog getInstance(String tipsUrl) {
        TransferTipsDialog dialog = new TransferTipsDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TIPS_URL, tipsUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog and its view
        // are built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CommonDialog_CommonTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogTransferTipsBinding binding = DialogTransferTipsBinding.inflate(inflater, container, false);
        // With no arguments, a null URL is passed to Glide.
        String tipsUrl = getArguments() == null ? null : getArguments().getString(KEY_TIPS_URL);
        Glide.with(this).load(tipsUrl).into(binding.ivPoster);
        binding.ivClose.setOnClickListener(v -> {
            Tracker.onClick(v);
            // dismissAllowingStateLoss closes the dialog even after the host's state has been
            // saved, which a plain dismiss does not allow.
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}
