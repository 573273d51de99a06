package com.weltavan.niumowang.app.widgets.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonCancelDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IButtonConfirmDialogListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IDialogCancelListener;
import com.weltavan.niumowang.app.widgets.dialog.iface.IDialogDismissListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's dialogs. Applies what a {@link BaseDialogBuilder} put in the arguments (width
 * as a share of the screen, shown at the bottom, closing on outside taps) and finds the listeners
 * to tell about button clicks, cancel and dismiss: the target fragment and the activity, when they
 * implement the listener interface.
 */
public class BaseDialogFragment extends DialogFragment {

    /** Id handed to the listeners, so one listener can tell several dialogs apart. */
    protected int mRequestCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, getTheme());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        Dialog dialog = getDialog();
        if (dialog != null && args != null && args.containsKey(BaseDialogBuilder.ARG_CANCELABLE_ON_TOUCH_OUTSIDE)) {
            dialog.setCanceledOnTouchOutside(args.getBoolean(BaseDialogBuilder.ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null || args == null) {
            return;
        }
        if (args.containsKey(BaseDialogBuilder.ARG_SCALE)) {
            int width = (int) (getResources().getDisplayMetrics().widthPixels * args.getDouble(BaseDialogBuilder.ARG_SCALE));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        if (args.getBoolean(BaseDialogBuilder.ARG_SHOW_FROM_BOTTOM)) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        for (IDialogCancelListener listener : getDialogListeners(IDialogCancelListener.class)) {
            listener.onCancelled(mRequestCode);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        for (IDialogDismissListener listener : getDialogListeners(IDialogDismissListener.class)) {
            listener.onDismissed(mRequestCode);
        }
    }

    protected List<IButtonConfirmDialogListener> getPositiveButtonDialogListeners() {
        return getDialogListeners(IButtonConfirmDialogListener.class);
    }

    protected List<IButtonCancelDialogListener> getNegativeButtonDialogListeners() {
        return getDialogListeners(IButtonCancelDialogListener.class);
    }

    /** The target fragment first, then the activity, each only if it implements the interface. */
    protected <T> List<T> getDialogListeners(Class<T> listenerInterface) {
        List<T> listeners = new ArrayList<>(2);
        Fragment targetFragment = getTargetFragment();
        if (listenerInterface.isInstance(targetFragment)) {
            listeners.add(listenerInterface.cast(targetFragment));
        }
        if (listenerInterface.isInstance(getActivity())) {
            listeners.add(listenerInterface.cast(getActivity()));
        }
        return listeners;
    }
}
