/*
 * Does for the plain platform Dialog what BaseAlertDialog does for AlertDialog. The dismiss,
 * cancel and show setters route the caller's listener through an inner wrapper that holds it
 * through a WeakReference. Only the wrapper is stored by the superclass. At event time the wrapper
 * forwards to the listener if it is still reachable and otherwise ignores the event. Callers must
 * hold the listener strongly somewhere else for as long as they want its callbacks.
 */
package com.weltavan.niumowang.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // A wrapper is always passed to the superclass, even for null. Clearing a listener
        // therefore leaves a no-op wrapper registered rather than null.
        super.setOnDismissListener(new OnWrapDialogListener(listener));
    }

    @Override
    public void setOnCancelListener(@Nullable OnCancelListener listener) {
        super.setOnCancelListener(new OnWrapDialogListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable OnShowListener listener) {
        super.setOnShowListener(new OnWrapDialogListener(listener));
    }

    /**
     * Each instance sets only one of the three references, chosen by the constructor the setter's
     * argument type selects. The other callbacks would read a null field, so each wrapper must be
     * registered for a single event only.
     */
    private static class OnWrapDialogListener implements OnDismissListener, OnShowListener, OnCancelListener {
        private WeakReference<OnDismissListener> referenceDismiss;
        private WeakReference<OnShowListener> referenceShow;
        private WeakReference<OnCancelListener> referenceCancel;

        public OnWrapDialogListener(OnDismissListener dismissListener) {
            referenceDismiss = new WeakReference<>(dismissListener);
        }

        public OnWrapDialogListener(OnShowListener showListener) {
            referenceShow = new WeakReference<>(showListener);
        }

        public OnWrapDialogListener(OnCancelListener cancelListener) {
            referenceCancel = new WeakReference<>(cancelListener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            // After garbage collection this is null and the dismiss event is dropped.
            OnDismissListener onDismissListener = referenceDismiss.get();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            OnCancelListener onCancelListener = referenceCancel.get();
            if (onCancelListener != null) {
                onCancelListener.onCancel(dialog);
            }
        }

        @Override
        public void onShow(DialogInterface dialog) {
            OnShowListener onShowListener = referenceShow.get();
            if (onShowListener != null) {
                onShowListener.onShow(dialog);
            }
        }
    }
}
