/*
 * Confirmation page that shows a comment passed in its arguments and plays a frame animation. The
 * comment is read in onCreate and set on the text view in initView. The animation started in
 * initView is stopped and released in onDestroyView. Both the confirm button and the back key
 * close the whole help flow through closePage instead of returning to the previous screen.
 */
package com.weltavan.niumowang.order.help.view.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.help.presenter.HelpSuccessPresenter;
import com.weltavan.niumowang.order.help.view.IHelpSuccessView;

public class HelpSuccessFragment extends OrderBaseFragment<HelpSuccessPresenter> implements IHelpSuccessView {

    public static final String TAG = "HelpSuccessFragment";
    public static final String BUNDLE_COMMENT = "helpSuccessComment";

    private TextView mHelpSuccessTv;
    private ImageView mHelpSuccessIv;
    private AnimationDrawable mAnimationDrawable;
    private String comment;


    /**
     * The comment is the only argument; other help screens build their success page with this.
     */
    public static Bundle getArguments(String comment) {
        Bundle result = new Bundle();
        result.putString(BUNDLE_COMMENT, comment);
        return result;
    }

    @Override
    protected HelpSuccessPresenter createPresenter() {
        return new HelpSuccessPresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key yields "". With no arguments at all, comment stays null and the text
            // view is given null.
            comment = getArguments().getString(BUNDLE_COMMENT, "");
        }
    }

    @Override
    public void initView() {
        // With back hidden, the only ways out are the confirm button and the back key, and both
        // call closePage.
        mBackIv.setVisibility(View.GONE);
        mTitleTv.setText(getResources().getString(R.string.order_help_success_title));
        TextView confirmTv = view.findViewById(R.id.confirmTv);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tracker.onClick(view);
                closePage();
            }
        });
        mHelpSuccessTv = view.findViewById(R.id.helpSuccessTv);
        mHelpSuccessTv.setText(comment);
        mHelpSuccessIv = view.findViewById(R.id.helpSuccessIv);
        // The image view's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        mAnimationDrawable = (AnimationDrawable) mHelpSuccessIv.getBackground();
        mAnimationDrawable.start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping and dropping the reference when the view is torn down keeps a stale drawable
        // from running after the view is gone.
        if (mAnimationDrawable != null) {
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
            mAnimationDrawable = null;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_help_success;
    }

    @Override
    protected void onBackPressed() {
        // Back closes the whole flow rather than popping back to the form that led here.
        closePage();

    }
}
