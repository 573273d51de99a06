package com.weltavan.niumowang.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import com.weltavan.niumowang.R;

/**
 * A transparent, non-cancelable spinner over a screen while its request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_transparent);
        setContentView(new ProgressBar(context));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
