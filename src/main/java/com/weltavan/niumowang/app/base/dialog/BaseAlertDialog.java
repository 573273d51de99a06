/*
 * Extends the AndroidX AlertDialog so that dismiss, cancel and show listeners are held only
 * weakly. Each setter wraps the caller's listener in an OnWrapDialogListener before handing it to
 * the superclass, so the dialog keeps a strong reference only to the wrapper. When a callback
 * fires, the wrapper looks up the real listener and skips the call if it has been
 * garbage-collected. The caller must therefore keep its own strong reference to the listener, or
 * the callback can silently stop firing.
 */
package com.weltavan.niumowang.app.base.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

public class BaseAlertDialog extends AlertDialog {

    public BaseAlertDialog(@NonNull Context context) {
        super(context);
    }

    public BaseAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseAlertDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        // A new wrapper is built on every call. Passing null still gives the superclass a non-null
        // wrapper, whose callback finds nothing and does nothing.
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
     * Each instance fills only the one field matching the constructor that was used, and the other
     * two stay null. Only the matching callback may be invoked, which holds here because each
     * setter registers the wrapper for just its own event type.
     */
    private static class OnWrapDialogListener implements OnDismissListener, OnShowListener, OnCancelListener {
        private WeakReference<OnDismissListener> referenceDismiss;
        private WeakReference<OnShowListener> referenceShow;
        private WeakReference<OnCancelListener> referenceCancel;

        /**
         * Java picks the overload by the argument's static type, so setOnDismissListener reaches
         * this constructor and not the show or cancel ones.
         */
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
            // get() returns null once the listener has been collected or if null was wrapped, so
            // the null check below is needed.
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
