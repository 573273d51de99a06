/*
 * Shared base for the help screens inside RecentlyOrderInfoAdapterActivity. onViewCreated binds
 * the common title, back and close views and makes the root absorb clicks. onCreateAnimation
 * slides pages horizontally. Navigation helpers act only when the host is that activity, read
 * through the activity field set in onAttach; under any other host they do nothing or return
 * false. closePage either pops the help entries off the back stack or finishes the activity,
 * depending on the host's isComingSoon flag.
 */
package com.weltavan.niumowang.order.help.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.applog.tracker.Tracker;
import com.weltavan.niumowang.app.base.NMWFragment;
import com.weltavan.niumowang.app.base.NMWPresenter;
import com.weltavan.niumowang.app.event.CollectTicketSuccessMessage;
import com.weltavan.niumowang.order.R;
import com.weltavan.niumowang.order.checkin.view.ui.RecentlyOrderInfoAdapterActivity;
import com.weltavan.niumowang.order.help.base.ISupportFragment;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class OrderBaseFragment<P extends NMWPresenter> extends NMWFragment<P> implements ISupportFragment {
    public static final String TAG_LOG = "OrderBaseFragment";

    /**
     * Null until onViewCreated binds them; subclasses use them in their own setup.
     */
    public TextView mTitleTv;
    public ImageView mBackIv;
    public ImageView mCloseIv;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If a layout lacks one of these ids, findViewById returns null. The resulting exception
        // is swallowed, so the listeners after that point are not attached.
        try {
            mTitleTv = view.findViewById(R.id.titleTv);
            mBackIv = view.findViewById(R.id.backIv);
            mCloseIv = view.findViewById(R.id.closeIv);
            mBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    onBackPressed();
                }
            });
            mCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                    closePage();
                }
            });
            //拦截点击，防止点击穿透到下层的view
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Tracker.onClick(view);
                }
            });
        } catch (Exception e) {
        }
    }

    @Nullable
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Animation animation = null;
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, -1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }
        } else if (FragmentTransaction.TRANSIT_FRAGMENT_CLOSE == transit) {
            if (enter) {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            } else {
                animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f);
            }
        }
        if (animation == null) {
            // Other transit values get a zero-distance translation, so a non-null animation of the
            // same duration is always returned.
            animation = new TranslateAnimation(0f, 0f, 0f, 0f);
        }
        // Every case runs 250 ms.
        animation.setDuration(250L);
        return animation;

    }

    /**
     * An empty or null tag is ignored. Otherwise adding the page is delegated to the host
     * activity, and nothing happens under any other host.
     */
    public void addFragmentWithAnimation(@NonNull String addFragmentTag, @Nullable Bundle bundle) {
        if (TextUtils.isEmpty(addFragmentTag)) {
            return;
        }
        if (activity instanceof RecentlyOrderInfoAdapterActivity) {
            RecentlyOrderInfoAdapterActivity tmpActivity = (RecentlyOrderInfoAdapterActivity) activity;
            tmpActivity.addFragmentWithAnimation(addFragmentTag, bundle);
        }
    }

    /**
     * The success event is posted on the default EventBus only when the expected activity hosts
     * this fragment.
     */
    public void evaluationSellerSuccess(String comment) {
        if (activity instanceof RecentlyOrderInfoAdapterActivity) {
            EventBus.getDefault().post(new CollectTicketSuccessMessage(comment));
        }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the named entry as well as everything above it.
     */
    public void popGotTicketBackToStack() {
        if (activity instanceof RecentlyOrderInfoAdapterActivity) {
            RecentlyOrderInfoAdapterActivity tmpActivity = (RecentlyOrderInfoAdapterActivity) activity;
            tmpActivity.getSupportFragmentManager().popBackStackImmediate("GotTicketSuccessFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void closePage() {
        if (activity instanceof RecentlyOrderInfoAdapterActivity) {
            RecentlyOrderInfoAdapterActivity tmpActivity = (RecentlyOrderInfoAdapterActivity) activity;
            // In coming-soon mode, the GotTicketSuccessFragment entry is popped first and then the
            // OnSiteHelpFragment entry, each inclusively, leaving the activity open. In other
            // modes the whole activity is finished.
            if (tmpActivity.isComingSoon) {
                FragmentManager supportFragmentManager = tmpActivity.getSupportFragmentManager();
                supportFragmentManager.popBackStackImmediate("GotTicketSuccessFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                supportFragmentManager.popBackStackImmediate(OnSiteHelpFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                activity.finish();
            }
        }

    }

    public boolean isComingSoon() {
        if (activity instanceof RecentlyOrderInfoAdapterActivity) {
            RecentlyOrderInfoAdapterActivity tmpActivity = (RecentlyOrderInfoAdapterActivity) activity;
            return tmpActivity.isComingSoon;
        }
        return false;
    }

    /**
     * Counts every fragment the manager holds, not back-stack entries; true only when exactly one
     * exists.
     */
    public boolean isTopStack() {
        if (activity instanceof RecentlyOrderInfoAdapterActivity) {
            RecentlyOrderInfoAdapterActivity tmpActivity = (RecentlyOrderInfoAdapterActivity) activity;
            List<Fragment> fragmentList = tmpActivity.getSupportFragmentManager().getFragments();
            if (fragmentList != null && fragmentList.size() == 1) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fills the inherited activity field that every host check in this class reads.
        this.activity = getActivity();
    }

    /**
     * getView() must be non-null, so this is only valid after the view is created. Focus in touch
     * mode lets the root view receive hardware key events.
     */
    protected void initOnKeyDownListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back acts on key-up only. Back is consumed on both key-down and key-up; other
                // keys pass through.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }
}
