/*
 * Shows a text in a full-screen dialog, with large white centered text on a translucent black
 * background. A caller passes the text to showText, which stores it and shows the fragment.
 * onResume then copies the stored text into the view built in onCreateDialog. Tapping the text
 * goes to an EnlargeTextClickListener holding this dialog, and tapping outside cancels it.
 */
package com.weltavan.niumowang.view.custom;

import android.app.Dialog;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.weltavan.android.utility.logger.MTLogger;
import com.weltavan.niumowang.R;

public class EnlargeTextDialog extends DialogFragment {
    String text = "";
    TextView textView;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.dialog_transparent);
        MTLogger.d("EnlargeTextDialog", "oncreate");
    }

    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog_transparent);
        textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.color.black_alpha);
        // The dimension is read in pixels, so the size is set in pixel units rather than scaled
        // again.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(R.dimen.font_xlarge));
        textView.setGravity(Gravity.CENTER);
        textView.setOnClickListener(new EnlargeTextClickListener(this));
        dialog.setContentView(textView);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager windowManager = dialog.getWindow().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The window fills the screen in both directions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        MTLogger.d("EnlargeTextDialog", "oncreateDialog");
        return dialog;
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        getDialog();
        super.onActivityCreated(savedInstanceState);
        MTLogger.d("EnlargeTextDialog", "onActivityCreated");
    }

    public void onResume() {
        super.onResume();
        // The view exists only after onCreateDialog, hence the null check. The text is copied on
        // every resume, so a later showText reaches the view on the next resume.
        if (textView != null)
            textView.setText(text);
        MTLogger.d("EnlargeTextDialog", "onResume");
    }

    public void showText(FragmentManager manager, String text) {
        // The text must be stored before show, which only schedules the fragment; it reaches the
        // view in onResume.
        this.text = text;
        show(manager, "dialog");
    }
}
