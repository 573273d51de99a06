/*
 * Plays a frame animation confirming that the ticket was collected, then moves on. When seller
 * evaluation is supported, it adds the evaluation fragment for the order id held in Helper;
 * otherwise it calls evaluationSellerSuccess directly. The flag comes from the arguments built by
 * getArguments(boolean). Animation completion and back press share this exit, and the drawable is
 * stopped and dropped before leaving and when the view is destroyed.
 */
package com.weltavan.niumowang.order.checkin.view.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltavan.niumowang.app.widgets.AnimationDrawableCallback;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.presenter.GotTicketSuccessPresenter;
import com.weltavan.niumowang.order.checkin.view.IGotTicketSuccessView;
import com.weltavan.niumowang.order.help.view.ui.OrderBaseFragment;
import com.weltavan.niumowang.order.helper.Helper;

public class GotTicketSuccessFragment extends OrderBaseFragment<GotTicketSuccessPresenter> implements IGotTicketSuccessView {
    public static final String TAG = "GotTicketSuccessFragment";
    private static final int HANDLE_WHAT_NEXT = 1;
    private AnimationDrawable mAnimationDrawable;
    private ImageView mGotTicketSuccessIv;
    private TextView mGotTicketSuccessTv;
    private boolean supportEvaluateSeller;
    private static final String BUNDLE_EVALUATE_SELLER = "supportEvaluateSeller";

    public static Bundle getArguments(boolean supportEvaluateSeller) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(BUNDLE_EVALUATE_SELLER, supportEvaluateSeller);
        return bundle;
    }

    /**
     * Stops the animation first so it is no longer running when the next screen is added.
     */
    private void toEvaluationSellerFragment() {
        stopAnimation();
       // Both branches use Helper's shared static order id rather than anything passed to this
       // fragment.
       if (supportEvaluateSeller) addFragmentWithAnimation(EvaluationSellerFragment.TAG, EvaluationSellerFragment.getArguments(Helper.comingSoonOrderId));
       else evaluationSellerSuccess(Helper.comingSoonOrderId);
    }


    @Override
    protected GotTicketSuccessPresenter createPresenter() {
        return new GotTicketSuccessPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_got_ticket_success;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            // A bundle without the key defaults to true. With no bundle at all the field keeps
            // Java's default of false.
            supportEvaluateSeller = getArguments().getBoolean(BUNDLE_EVALUATE_SELLER,true);
        }
    }

    @Override
    public void initView() {
        initOnKeyDownListener();
        mGotTicketSuccessTv = view.findViewById(R.id.gotTicketSuccessTv);
        mGotTicketSuccessIv = view.findViewById(R.id.gotTicketSuccessIv);
        // The image's background in the layout must be an AnimationDrawable, or this cast throws.
        mAnimationDrawable = (AnimationDrawable) mGotTicketSuccessIv.getBackground();
        mAnimationDrawable.start();
        // The completion callback is what advances the screen when the user does nothing.
        mAnimationDrawable.setCallback(new AnimationDrawableCallback(mAnimationDrawable, mGotTicketSuccessIv) {
            @Override
            public void onAnimationComplete() {
                toEvaluationSellerFragment();
            }

            @Override
            public void onAnimationAdvanced(int width, int duration) {

            }
        });
    }

    @Override
    public void initData() {
    }

    /**
     * Safe to call repeatedly: after the first call the field is null and later calls do nothing.
     */
    public void stopAnimation() {
        if (mAnimationDrawable != null) {
            if (mAnimationDrawable.isRunning()) {
                mAnimationDrawable.stop();
            }
            mAnimationDrawable = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopAnimation();
    }

    @Override
    protected void onBackPressed() {
        // Back skips the remaining animation and takes the same path as completion.
        toEvaluationSellerFragment();
    }

}
