/*
 * A full-screen loading dialog that also acts as the LoadingView for a LoadingPresenter. onCreate
 * makes the presenter and onCreateDialog inflates dialog_loading. onActivityCreated then starts
 * the presenter's load and posts message 0 to a LoadingHandler after two seconds. When showImage
 * is called, the image appears in the inflated view and the two-second wait restarts. Dismiss and
 * cancel events are passed on to listeners set by callers.
 */
package com.weltavan.niumowang.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.R;
import com.weltavan.niumowang.loading.vm.LoadingPresenter;
import com.weltavan.niumowang.view.LoadingView;

public class LoadingActivityDialog extends DialogFragment implements LoadingView {
    Handler handler = new LoadingHandler(this);
    LoadingPresenter presenter;

    View view;


    @Override
    public Activity getViewActivity()
    {
        return super.getActivity();
    }

    @Override
    public FragmentManager getViewFragmentManager()
    {
        // This always returns null, so callers going through LoadingView get no fragment manager
        // from this dialog.
        return null;
    }

    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The presenter is made here so that it exists before onActivityCreated calls load.
        this.presenter = new LoadingPresenter(this, getContext());
    }

    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = new Dialog(getContext(), R.style.dialog_transparent);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        this.view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_loading, null);
        this.view.setLayoutParams(layoutParams);
        dialog.setContentView(this.view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // By this point onCreateDialog has set view, so a showImage call coming back from load can
        // find the image view.
        this.presenter.load();
        this.handler.sendEmptyMessageDelayed(0, 2000L);
        // Together with setCanceledOnTouchOutside(false), this keeps back presses and outside taps
        // from cancelling the dialog.
        setCancelable(false);
    }

    @Override
    public void showImage(String imageUrl)
    {
        // Removing the pending message first keeps at most one message 0 queued. For example, an
        // image arriving 1.5 seconds in moves the deadline to 2 seconds after the image.
        this.handler.removeMessages(0);
        SimpleDraweeView  imageView = (SimpleDraweeView)this.view.findViewById(R.id.iv);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageURI(Uri.parse(imageUrl));
        imageView.setOnClickListener(new LoadingImageClickListener(this));
        this.handler.sendEmptyMessageDelayed(0, 2000L);
    }

    final void close()
    {
        dismiss();
    }

    DialogInterface.OnDismissListener dismissListener;
    DialogInterface.OnCancelListener cancelListener;
    public void setDismissListener(DialogInterface.OnDismissListener onDismissListener)
    {
        this.dismissListener = onDismissListener;
    }

    public void setCancelListener(DialogInterface.OnCancelListener onCancelListener)
    {
        this.cancelListener = onCancelListener;
    }

    public void onDismiss(DialogInterface dialogInterface)
    {
        // super runs first, then the caller's listener, if one was set.
        super.onDismiss(dialogInterface);
        if (this.dismissListener != null)
            this.dismissListener.onDismiss(dialogInterface);
    }

    public void onCancel(DialogInterface dialogInterface)
    {
        super.onCancel(dialogInterface);
        if (this.cancelListener != null)
            this.cancelListener.onCancel(dialogInterface);
    }
}
