/*
 * Hosts the seat-picking screen, which switches between a ticket-seek fragment and a seat-buy
 * fragment in one container, each tagged with its simple class name. The static launchers put the
 * show and an isSeatBuy flag in the intent. onCreate uses that flag to add the first fragment, and
 * the whole extras bundle becomes each new fragment's arguments. Fragments call onSwitchFragment
 * through SeatSessionHost, which stores the chosen session id in activity state and then either
 * goes back to the fragment underneath or adds and reveals the other one.
 */
package com.weltavan.niumowang.show.view.ui.buy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.weltavan.android.libview.statusbar.MtlStatusBarUtils;
import com.weltavan.module.utils.LLogUtils;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.entity.api.ShowSessionEn;
import com.weltavan.niumowang.app.util.NMWViewHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.view.ui.buy.seat.ShowSeatBuyFragment;
import com.weltavan.niumowang.show.view.ui.buy.seek.SeekAnimationUtils;
import com.weltavan.niumowang.show.view.ui.buy.seek.SeatSessionHost;
import com.weltavan.niumowang.show.view.ui.buy.seek.TicketSeekSeatFragment;

import java.util.List;

public class ShowSeatActivity extends AppCompatActivity implements SeatSessionHost {
    /**
     * Session id picked by the last onSwitchFragment call. It is null until the first call and ""
     * after a null session or a reset; the revealed fragment reads it through getSelectSessionId.
     */
    private String selectSessionId;
    /**
     * Only gotoShowSeatBuyFragment sets this extra. It reaches the fragments because showFragment
     * passes the intent extras on as their arguments.
     */
    public static final String EXTRA_SEAT_MODE = "isSeatMode";

    public static void gotoShowSeatBuyFragment(Context context, ShowEn showEn, boolean isSeatMode) {
        Intent intent = new Intent(context, ShowSeatActivity.class);
        intent.putExtra("show:show", showEn);
        intent.putExtra("isSeatBuy", true);
        intent.putExtra(EXTRA_SEAT_MODE, isSeatMode);
        context.startActivity(intent);
    }

    public static void gotoShowSeekSeatFragment(Context context, ShowEn showEn) {
        Intent intent = new Intent(context, ShowSeatActivity.class);
        intent.putExtra("show:show", showEn);
        intent.putExtra("isSeatBuy", false);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_seat_seek);
        MtlStatusBarUtils.offsetStatusBarHeightForViewPaddingTop(this, findViewById(R.id.statusBar));
        NMWViewHelper.updateStatusBarFontStyleWithTopTransparent(this, 18);
        // On recreation the fragment manager restores the existing fragments itself, so adding the
        // initial one again would stack a duplicate.
        if (savedInstanceState == null) {
            showInitialFragment();
        }
    }

    @Override
    public void onSwitchFragment(ShowSessionEn showSessionEn) {
        updateSelectSessionId(showSessionEn);
        // With two fragments present, the second was added on the back stack, so going back
        // removes it and re-shows the hidden first one instead of adding anything.
        if (hasMultipleFragments()) {
            onBackPressed();
            return;
        }
        // With one fragment, its tag tells which screen is showing, and the other one is brought
        // in. For example, when started in seek mode, the first switch finds the tag
        // TicketSeekSeatFragment and adds ShowSeatBuyFragment; the next switch sees two fragments
        // and goes back.
        String clazzName = getTopFragment().getTag();
        if (TextUtils.equals(clazzName, TicketSeekSeatFragment.class.getSimpleName())) {
            showSeatBuyFragment(showSessionEn);
        } else if (TextUtils.equals(clazzName, ShowSeatBuyFragment.class.getSimpleName())) {
            showTicketSeekFragment(showSessionEn);
        }
    }

    @Override
    public String getSelectSessionId() {
        return selectSessionId;
    }

    @Override
    public void resetSelectSessionId() {
        selectSessionId = "";
    }

    private Fragment getTopFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        return fragmentList.size() > 0 ? fragmentList.get(fragmentList.size() - 1) : null;
    }

    private void showInitialFragment() {
        boolean isSeatBuy = getIntent().getBooleanExtra("isSeatBuy", false);
        LLogUtils.INSTANCE.v("ShowSeat 入参：isSeatBuy = " + isSeatBuy);
        if (isSeatBuy) {
            showSeatBuyFragment(null);
        } else {
            showTicketSeekFragment(null);
        }
    }

    private boolean hasMultipleFragments() {
        return getSupportFragmentManager().getFragments().size() > 1;
    }

    private void updateSelectSessionId(ShowSessionEn showSessionEn) {
        selectSessionId = showSessionEn == null ? "" : showSessionEn.getShowSessionOID();
    }

    public void showFragment(String clazzName, String removeClazzName, ShowSessionEn showSessionEn) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(clazzName);
        // The very first fragment is added without animation or a back stack entry, so back from
        // it closes the activity. Later additions animate and can be popped.
        if (fragmentManager.getFragments().size() > 0) {
            SeekAnimationUtils.setUpRotate3dAnimation(ft);
            // Only a newly added fragment goes on the back stack; re-showing an existing one
            // records no entry.
            if (fragment == null) {
                ft.addToBackStack(clazzName);
            }
        }
        if (fragment == null) {
            fragment = TextUtils.equals(TicketSeekSeatFragment.class.getSimpleName(), clazzName) ?
                new TicketSeekSeatFragment() : new ShowSeatBuyFragment();
            // Arguments carry the launch extras ("show:show", isSeatBuy and, in seat mode,
            // isSeatMode), plus "sessionId" when a session was passed. With a null session the
            // fragment gets the extras alone.
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && showSessionEn != null) {
                bundle.putSerializable("sessionId", showSessionEn.getShowSessionOID());
            }
            fragment.setArguments(bundle);
            ft.add(R.id.container, fragment, clazzName);
        } else {
            ft.show(fragment);
        }

        // The other screen is hidden rather than removed, so it keeps its state and can be shown
        // again.
        Fragment fragment_ = fragmentManager.findFragmentByTag(removeClazzName);
        if (fragment_ != null) {
            ft.hide(fragment_);
        }
        ft.commit();
    }

    public void showSeatBuyFragment(ShowSessionEn showSessionEn) {
        showFragment(ShowSeatBuyFragment.class.getSimpleName(), TicketSeekSeatFragment.class.getSimpleName(),
            showSessionEn);
    }

    public void showTicketSeekFragment(ShowSessionEn showSessionEn) {
        showFragment(TicketSeekSeatFragment.class.getSimpleName(), ShowSeatBuyFragment.class.getSimpleName(),
            showSessionEn);
    }
}
