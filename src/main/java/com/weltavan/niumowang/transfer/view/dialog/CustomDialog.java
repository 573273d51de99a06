/*
 * Builds a dialog with a title, content, confirm and cancel button, whose text and handlers are
 * collected through chained setters and applied once in onCreate. Callers set the values first and
 * then show the dialog. onCreate runs on the first show, so setter calls made after that do not
 * change the visible views.
 */
package com.weltavan.niumowang.transfer.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weltavan.niumowang.transfer.R;

public class CustomDialog extends Dialog {

    TextView mTitleTv;
    TextView mContentTv;
    TextView mConfirmBtn;
    TextView mCancelBtn;
    String mTitle;
    String mContent;
    String mConfirmText;
    String mCancelText;

    View.OnClickListener mComfirmListener;
    View.OnClickListener mCancelListener;

    public CustomDialog(Context context) {
        super(context);
        // The title feature is dropped here because it must be requested before setContentView
        // runs in onCreate; the layout's own title view is used instead.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfer_dialog_custom);
        mTitleTv = (TextView) findViewById(R.id.custom_title_tv);
        mContentTv = (TextView) findViewById(R.id.custom_content_tv);
        mConfirmBtn = (TextView) findViewById(R.id.custom_confirm_btn);
        mCancelBtn = (TextView) findViewById(R.id.custom_cancel_btn);
        // A null or empty title hides the title view. An empty content, empty button text or
        // missing listener leaves the layout's defaults in place.
        if (!TextUtils.isEmpty(mTitle))
            mTitleTv.setText(mTitle);
        else
            mTitleTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mContent))
            mContentTv.setText(mContent);

        // Button taps do not dismiss the dialog by themselves, so a supplied listener must call
        // dismiss() when the dialog should close.
        if (mComfirmListener != null)
            mConfirmBtn.setOnClickListener(mComfirmListener);

        if (mCancelListener != null)
            mCancelBtn.setOnClickListener(mCancelListener);

        if (!TextUtils.isEmpty(mConfirmText))
            mConfirmBtn.setText(mConfirmText);

        if (!TextUtils.isEmpty(mCancelText))
            mCancelBtn.setText(mCancelText);
    }



    /**
     * This overload takes a String, so a call with a String lands here and stores the text for the
     * layout's title view rather than setting Dialog's window title.
     */
    public CustomDialog setTitle(String title)
    {
        mTitle = title;
        return this;
    }


    public CustomDialog setContent(String content)
    {
        mContent = content;
        return this;

    }

    public CustomDialog setConfirmListener(View.OnClickListener listener){

        this.mComfirmListener=listener;
        return this;
    }

    public CustomDialog setCancelListener(View.OnClickListener listener){

        this.mCancelListener=listener;
        return this;
    }


    public CustomDialog setConfirmBtnText(String text){

        this.mConfirmText=text;
        return this;
    }

    public CustomDialog setCancelBtnText(String text){

        this.mCancelText=text;
        return this;
    }

}
