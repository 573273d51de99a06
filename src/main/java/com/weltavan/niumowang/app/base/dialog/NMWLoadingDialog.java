/*
 * Shows a deprecated, non-cancelable-looking loading popup: a tinted progress spinner above a
 * message, in a fixed-size window centred on screen. show stores the message and adds the fragment
 * through a transaction that tolerates state loss, using the message itself as the fragment tag.
 * onCreateDialog builds the window and keeps the message view. onResume, which runs later in the
 * fragment lifecycle, copies the stored message into it, so the message must be set before the
 * fragment resumes.
 */
package com.weltavan.niumowang.app.base.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltavan.android.libview.NMWLoadingProgressBar;
import com.weltavan.niumowang.app.base.NMWDialogFragment;

import mf.common.res.R;

@Deprecated
public class NMWLoadingDialog extends NMWDialogFragment {

    /**
     * Default text used when no message is supplied, both here and in the one-argument show and in
     * showMessage.
     */
    String message = "加载中";
    String tag;
    public static final String TAG = "NMWLoadingDialog";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with the loading theme is built here instead of relying on the fragment's
        // own view.
        Dialog dialog = new Dialog(getContext(), R.style.CommonDialog_LoadingTheme);
        rootView = LayoutInflater.from(getContext()).inflate(com.weltavan.niumowang.app.R.layout.layout_loading_dialog, null);
        ProgressBar loadingProgressBar = rootView.findViewById(com.weltavan.niumowang.app.R.id.loadingProgressBar);
        NMWLoadingProgressBar.setIndeterminateDrawable(loadingProgressBar, R.color.color_FF1D41);
        // These values are raw pixels, not dp. The window size is set separately below.
        rootView.setLayoutParams(new ViewGroup.LayoutParams(200, 200));
        dialog.setContentView(rootView);
        // Kept in a field because onResume writes the message into it after the dialog exists.
        messageTv = rootView.findViewById(com.weltavan.niumowang.app.R.id.message);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            //让该Dialog出现在窗口的正中央；
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            //宽高都固定为 dp_140
            int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_140);
            lp.width = dimensionPixelSize;
            lp.height = dimensionPixelSize;
            dialogWindow.setAttributes(lp);
        }
        return dialog;
    }

    View rootView;
    TextView messageTv;

    @Override
    public void onResume() {
        // messageTv is non-null here because onCreateDialog runs before onResume in the
        // dialog-fragment lifecycle.
        messageTv.setText(message);
        super.onResume();
    }

    @Override
    public void show(FragmentManager fragmentManager, String message) {
        if (fragmentManager == null) return;
        // Prevents double-adding. A second call while this instance is already attached, or after
        // it has been detached, is ignored.
        if (isAdded() || isDetached()) return;
        Dialog dialog = getDialog();
        if (dialog != null && dialog.isShowing()) return;
        this.message = message;
        // The message doubles as the transaction tag. Two loading dialogs with different messages
        // therefore get different tags.
        showAllowingStateLoss(fragmentManager, message);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "加载中");
    }

    private void showAllowingStateLoss(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        Fragment prev = manager.findFragmentByTag(tag);
        // An earlier fragment under the same tag is replaced only if it is an NMWDialogFragment. A
        // fragment of another type with that tag stays in place.
        if (prev instanceof NMWDialogFragment) ft.remove(prev);
        ft.add(this, tag);
        // Unlike commit, this does not throw after the activity has saved its state. The added
        // fragment may then be missing after the state is restored.
        ft.commitAllowingStateLoss();
    }

    public void showMessage(FragmentManager fragmentManager, String message) {
        // Null is mapped to the default text so that neither the displayed message nor the tag is
        // null.
        if (message == null) {
            message = "加载中";
        }
        show(fragmentManager, message);
    }

    public void dismissDialog() {
        // Dismisses without throwing when state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    @Deprecated
    public void dismiss() {
        super.dismiss();
    }
}
