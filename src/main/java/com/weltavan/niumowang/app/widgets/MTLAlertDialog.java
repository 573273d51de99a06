/*
 * Builds a modal alert dialog from a chained Builder that collects a title, body text, colours, a
 * background and up to three buttons with their listeners. create() hands the Builder itself to
 * the dialog, and its values are read only in onCreate, not in the constructor. onCreate inflates
 * the fixed layout and looks up its views. initContentViews then puts either a caller-supplied
 * view or generated title and body TextViews at the top of the root layout, and initBtnViews wires
 * the buttons.
 */
package com.weltavan.niumowang.app.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.R;
import com.weltavan.niumowang.app.base.dialog.BaseAlertDialog;

public class MTLAlertDialog extends BaseAlertDialog {

    private LinearLayout mRootLayout;

    //content
    private View mContentBtnSplitLine;
    //按钮
    private View mBtnsLayout;
    private TextView mLeftBtn, mCenterBtn, mRightBtn;
    private View mLeftBtnSplitLine, mCenterBtnSplitLine;

    /**
     * Kept by reference and read during onCreate, so Builder changes made after create() but
     * before the dialog is first shown still take effect.
     */
    private Builder mBuilder;

    public MTLAlertDialog(@NonNull Context context, Builder builder) {
        super(context);
        // Window features must be requested before content is set; the constructor runs before
        // onCreate calls setContentView, so this ordering holds.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.mBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_commen_alert_dialog);
        mRootLayout = findViewById(R.id.dialog_root_view);
        mContentBtnSplitLine = findViewById(R.id.content_btns_split_line);
        mBtnsLayout = findViewById(R.id.btns_layout);
        mLeftBtn = findViewById(R.id.left_btn);
        mCenterBtn = findViewById(R.id.center_btn);
        mRightBtn = findViewById(R.id.right_btn);
        mLeftBtnSplitLine = findViewById(R.id.left_btn_split_line);
        mCenterBtnSplitLine = findViewById(R.id.center_btn_split_line);

        // The cancel listener is only registered when one was supplied; otherwise the dialog keeps
        // its default cancel behaviour.
        if (mBuilder.mOnCancelListener != null) {
            setOnCancelListener(mBuilder.mOnCancelListener);
        }
        initContentViews();
        initBtnViews();
    }

    /**
     * A custom view takes precedence: when the creator returns a non-null view, the title and
     * content settings are ignored entirely. If there is no creator, or it returns null, title and
     * body TextViews are built instead.
     */
    private void initContentViews() {
        View customerContentView = null;
        if (mBuilder.mCustomContentViewCreator != null) {
            customerContentView = mBuilder.mCustomContentViewCreator.getCustomContentView(getLayoutInflater(), mRootLayout);
        }
        if (customerContentView != null) {
            // Index 0 places the custom view above the children already inflated from the layout.
            mRootLayout.addView(customerContentView, 0);
        } else {
            Resources resources = getContext().getResources();

            if (mBuilder.mTitle != null) {
                TextView titleTextView = new TextView(getContext());
                // A colour of 0 means "not set" and falls back to the resource colour, so a fully
                // transparent black cannot be chosen here.
                if (mBuilder.mTitleTextColor != 0) titleTextView.setTextColor(mBuilder.mTitleTextColor);
                else titleTextView.setTextColor(resources.getColor(mf.common.res.R.color.color_95949D));
                if(mBuilder.isTitleBold) titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // getDimension already returns pixels, so the unit is given as PX to avoid scaling
                // the size a second time.
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mf.common.res.R.dimen.dp_16));
                titleTextView.setGravity(Gravity.CENTER);
                titleTextView.setText(mBuilder.mTitle);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                mRootLayout.addView(titleTextView, 0, layoutParams);
            }
            if (mBuilder.mContent != null) {
                TextView contentTextView = new TextView(getContext());
                if (mBuilder.mContentTextColor != 0) contentTextView.setTextColor(mBuilder.mContentTextColor);
                else contentTextView.setTextColor(resources.getColor(mf.common.res.R.color.color_CFCFCF));
                contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(mf.common.res.R.dimen.dp_13));
                // Adds 8 pixels of extra space per line with a multiplier of 1.0, so line height
                // is the font's height plus 8 px.
                contentTextView.setLineSpacing(8, 1.0f);
                contentTextView.setText(mBuilder.mContent);
                if(mBuilder.isContentTextCenter) contentTextView.setGravity(Gravity.CENTER);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // These values are used as margins, not padding: 24dp above the text and 32dp on
                // the left and right, with no bottom margin.
                int paddingTop = (int) resources.getDimension(mf.common.res.R.dimen.dp_24);
                int paddingLeft = (int) resources.getDimension(mf.common.res.R.dimen.dp_32);
                layoutParams.setMargins(paddingLeft, paddingTop, paddingLeft, 0);
                // With a title present, the title already sits at index 0, so the content goes to
                // index 1 beneath it; without a title it takes index 0. For example, setting both
                // gives the order title, content, then the layout's own children.
                mRootLayout.addView(contentTextView, mBuilder.mTitle != null ? 1 : 0, layoutParams);
            }
        }

    }

    /**
     * The right button is always wired and always dismisses, even with no text or listener set.
     * The center and left buttons are shown only when their text is non-null. Each click records
     * the view with Tracker, calls the listener while the dialog is still showing, and then
     * dismisses it.
     */
    private void initBtnViews() {
        // The root background is applied here and not in initContentViews; 0 leaves the layout's
        // own background.
        if (mBuilder.mRootViewBackground != 0) mRootLayout.setBackgroundResource(mBuilder.mRootViewBackground);
        // With no text set, the right button keeps whatever text the layout gives it.
        if (mBuilder.mRightBtnText != null) mRightBtn.setText(mBuilder.mRightBtnText);
        if (mBuilder.mRightBtnTextColor != 0) mRightBtn.setTextColor(mBuilder.mRightBtnTextColor);
        mRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                if (mBuilder.mRightBtnClickListener != null)
                    mBuilder.mRightBtnClickListener.onClick(MTLAlertDialog.this);
                MTLAlertDialog.this.dismiss();
            }
        });
        if (mBuilder.mCenterBtnText != null) {
            mCenterBtn.setText(mBuilder.mCenterBtnText);
            if (mBuilder.mCenterBtnTextColor != 0) mCenterBtn.setTextColor(mBuilder.mCenterBtnTextColor);
            mCenterBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (mBuilder.mCenterBtnClickListener != null)
                        mBuilder.mCenterBtnClickListener.onClick(MTLAlertDialog.this);
                    MTLAlertDialog.this.dismiss();
                }
            });
            // The button and its split line are made visible together, so the divider appears only
            // when the button does.
            mCenterBtn.setVisibility(View.VISIBLE);
            mCenterBtnSplitLine.setVisibility(View.VISIBLE);
        }
        if (mBuilder.mLeftBtnText != null) {
            mLeftBtn.setText(mBuilder.mLeftBtnText);
            if (mBuilder.mLeftBtnTextColor != 0) mLeftBtn.setTextColor(mBuilder.mLeftBtnTextColor);
            mLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tracker.onClick(v);
                    if (mBuilder.mLeftBtnClickListener != null)
                        mBuilder.mLeftBtnClickListener.onClick(MTLAlertDialog.this);
                    MTLAlertDialog.this.dismiss();
                }
            });
            mLeftBtn.setVisibility(View.VISIBLE);
            mLeftBtnSplitLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the dialog itself, so a callback can read its state; the dialog is dismissed right
     * after the callback returns.
     */
    public interface OnClickListener {
        void onClick(MTLAlertDialog alertDialog);
    }

    /**
     * Returning null makes the dialog fall back to the generated title and content views.
     */
    public interface ICustomContentViewCreator {
        View getCustomContentView(LayoutInflater inflater, ViewGroup parent);
    }

    /**
     * Every field starts at 0, null or false, and the dialog reads each of these as "not
     * configured". Negative maps to the left button, positive to the right, and center to the
     * middle.
     */
    public static class Builder {
        Context mContext;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private CharSequence mTitle;
        private boolean isTitleBold;
        @ColorInt
        private int mTitleTextColor;
        private CharSequence mContent;
        private boolean isContentTextCenter;
        @ColorInt
        private int mContentTextColor;
        @DrawableRes
        private int mRootViewBackground;
        @ColorInt
        private int mRightBtnTextColor;
        @ColorInt
        private int mLeftBtnTextColor;
        @ColorInt
        private int mCenterBtnTextColor;
        private String mRightBtnText, mCenterBtnText, mLeftBtnText;
        private OnClickListener mRightBtnClickListener, mLeftBtnClickListener, mCenterBtnClickListener;
        private ICustomContentViewCreator mCustomContentViewCreator;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }


        public Builder setContentTextCenter(){
            isContentTextCenter = true;
            return this;
        }

        /**
         * Returns void rather than the Builder, so it must be called as its own statement and
         * cannot be chained.
         */
        public void setCustomContentViewCreator(ICustomContentViewCreator customContentViewCreator) {
            this.mCustomContentViewCreator = customContentViewCreator;
        }

        public Builder setTitleTextColor(@ColorInt int color) {
            this.mTitleTextColor = color;
            return this;
        }

        public Builder setContentTextColor(@ColorInt int color) {
            this.mContentTextColor = color;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setRootViewBackground(@DrawableRes int drawableRes) {
            this.mRootViewBackground = drawableRes;
            return this;
        }

        public Builder isTitleBold(boolean isBold){
            this.isTitleBold = isBold;
            return this;
        }

        public Builder setContentText(CharSequence content) {
            this.mContent = content;
            return this;
        }

        public Builder setCenterButtonTextColor(@ColorInt int color) {
            this.mCenterBtnTextColor = color;
            return this;
        }

        public Builder setCenterButton(String text, OnClickListener onClickListener) {
            this.mCenterBtnText = text;
            this.mCenterBtnClickListener = onClickListener;
            return this;
        }

        public Builder setCenterButton(@StringRes int textRes, OnClickListener onClickListener) {
            // The string is resolved immediately through the Builder's context, and the String
            // overload then stores it together with the listener.
            CharSequence centerBtnText = mContext.getResources().getString(textRes);
            setCenterButton(centerBtnText.toString(), onClickListener);
            return this;
        }

        public Builder setNegativeButtonTextColor(@ColorInt int color) {
            this.mLeftBtnTextColor = color;
            return this;
        }

        /**
         * Setting text here is what makes the left button visible; a null listener still leaves a
         * button that only dismisses.
         */
        public Builder setNegativeButton(String text, OnClickListener onClickListener) {
            this.mLeftBtnText = text;
            this.mLeftBtnClickListener = onClickListener;
            return this;
        }

        public Builder setNegativeButton(@StringRes int textRes, OnClickListener onClickListener) {
            CharSequence centerBtnText = mContext.getResources().getString(textRes);
            setNegativeButton(centerBtnText.toString(), onClickListener);
            return this;
        }

        public Builder setPositiveButtonTextColor(@ColorInt int color) {
            this.mRightBtnTextColor = color;
            return this;
        }

        /**
         * The positive (right) button exists whether or not this is called; this only sets its
         * label and callback.
         */
        public Builder setPositiveButton(String text, OnClickListener onClickListener) {
            this.mRightBtnText = text;
            this.mRightBtnClickListener = onClickListener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textRes, OnClickListener onClickListener) {
            CharSequence centerBtnText = mContext.getResources().getString(textRes);
            setPositiveButton(centerBtnText.toString(), onClickListener);

            return this;
        }


        /**
         * Only constructs the dialog without showing it. Each call returns a new dialog that
         * shares this same Builder instance.
         */
        public MTLAlertDialog create() {
            return new MTLAlertDialog(mContext, Builder.this);
        }
    }
}
