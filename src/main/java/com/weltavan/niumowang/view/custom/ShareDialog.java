/*
 * A full-screen share dialog with a grid of choices supplied by a ShareAdapter built on this
 * dialog. Grid taps go to a ShareItemClickListener and taps on the root view go to a
 * ShareViewClickListener, both holding this dialog. The listener given to setListener is kept
 * here. showShareDialog shows the dialog only if no fragment tagged shareDialog is already
 * present.
 */
package com.weltavan.niumowang.view.custom;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.weltavan.niumowang.R;

public class ShareDialog extends DialogFragment {
    View view;
    GridView gridView;
    LayoutInflater inflater;
    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    ShareAdapter adapter;
    ShareListener listener;

    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = new Dialog(getContext(), R.style.dialog_transparent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.inflater = LayoutInflater.from(getContext());
        this.view = inflater.inflate(R.layout.dialog_share, null);
        this.view.setLayoutParams(layoutParams);
        this.gridView = ((GridView)this.view.findViewById(R.id.grid_view));
        this.adapter = new ShareAdapter(this);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setOnItemClickListener(new ShareItemClickListener(this));
        this.view.setOnClickListener(new ShareViewClickListener(this));
        // Outside taps cancel the dialog, and the root view also has its own click listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(this.view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public void showShareDialog(FragmentManager manager)
    {
        // The tag check keeps a second call from adding a second share dialog while one is
        // attached.
        if (manager.findFragmentByTag("shareDialog") == null)
            show(manager, "shareDialog");
    }
}
