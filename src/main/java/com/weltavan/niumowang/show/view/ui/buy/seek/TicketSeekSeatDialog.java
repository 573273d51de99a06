/*
 * Shows a bottom dialog where the user picks seats zone by zone: each zone is a tab page holding a
 * vertical list of seat rows. SeatZoneModel holds the zones and selection; it is built in
 * onAttach, fed by row clicks and reports back through the Observer update method. An update of
 * false moves the pager to the last page; an update of true syncs the selection, passes the
 * model's zone to OnSeatConfirmListener and closes the dialog. onDetach unregisters the dialog
 * from the model, cancels its request and drops it.
 */
package com.weltavan.niumowang.show.view.ui.buy.seek;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.weltavan.android.utility.utils.app.ToastUtils;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.entity.internal.ISeat;
import com.weltavan.niumowang.app.entity.internal.SeekSeatZoneConnect;
import com.weltavan.niumowang.app.entity.internal.SeekSeekSeatZoneEn;
import com.weltavan.niumowang.app.entity.internal.ZoneSeatEnum;
import com.weltavan.niumowang.app.network.ResponseListener;
import com.weltavan.niumowang.app.util.NMWViewUtils;
import com.weltavan.niumowang.app.widgets.dialog.base.BaseDialogFragment;
import com.weltavan.niumowang.app.widgets.smarttablayout.SmartTabLayout;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.model.impl.SeatZoneModel;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class TicketSeekSeatDialog extends NMWDialogFragment implements Observer {
    /**
     * Created in onAttach and set to null in onDetach, so it is only usable while the fragment is
     * attached.
     */
    private SeatZoneModel seatModel;
    private SeatZonePagerAdapter pagerAdapter;
    private SmartTabLayout smartTabLayout;
    private ViewPager viewPager;
    private OnSeatConfirmListener confirmListener;

    /**
     * The adapter is attached to the pager before the tab layout is bound, because the tabs are
     * built from the pager's pages. It is then filled synchronously with the model's current list.
     */
    private void initSeatPager() {
        pagerAdapter = new SeatZonePagerAdapter();
        pagerAdapter.setSeatClickListener(new OnSeatClickListener() {
            @Override
            public void onSeatClick(ZoneSeatEnum seatEnum, int seatIndex, ISeat item) {
                // A click only informs the model; the visible pages are refreshed when the model
                // calls update.
                seatModel.refreshSeatData(seatEnum, seatIndex, item);
            }
        });
        viewPager.setAdapter(pagerAdapter);
        smartTabLayout.setViewPager(viewPager, true);
        pagerAdapter.setSeats(seatModel.getSeatList());
    }

    private void loadSeatZones() {
        // Asynchronous reload. On success the whole zone list is replaced; on failure the server
        // message is shown as a toast through the application context.
        seatModel.getSeatList(new ResponseListener<List<SeekSeatZoneConnect>>() {
            @Override
            public void onSuccess(List<SeekSeatZoneConnect> data, String msg) {
                pagerAdapter.setSeats(data);
            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                ToastUtils.show(MTLApplication.getInstance(), s);
            }
        });
    }

    /**
     * The selected zone is stored under "seatZone" and read back in onAttach, so the dialog should
     * be created through this method.
     */
    public static TicketSeekSeatDialog getInstance(SeekSeekSeatZoneEn selectedZone) {
        TicketSeekSeatDialog dialog = new TicketSeekSeatDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("seatZone", selectedZone);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Routed to the state-loss variant so that dismissing after the host has saved its state
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        // Full width, height wrapping the content, anchored to the bottom of the screen. Touching
        // outside the dialog or pressing back cancels it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments are dereferenced without a null check, so they must be present when the
        // fragment attaches.
        Bundle bundle = getArguments();

        String sessionId = bundle.getString("sessionId");
        SeekSeekSeatZoneEn selectedZone = (SeekSeekSeatZoneEn) bundle.getSerializable("seatZone");
        seatModel = new SeatZoneModel(context, sessionId, selectedZone);
        // Registers this dialog so model changes arrive in update.
        seatModel.addSectorSeatChangeObserver(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_CommonTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ticket_seek_seat, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Stops the model from notifying this dialog and asks it to cancel its request before the
        // reference is dropped.
        seatModel.deleteObservers();
        seatModel.cancelHttpRequest();
        seatModel = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        smartTabLayout = view.findViewById(R.id.smartTab);
        viewPager = view.findViewById(R.id.vpSeat);
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismissAllowingStateLoss());
        // The pager must exist before loading, because the load callback writes into pagerAdapter.
        initSeatPager();
        loadSeatZones();
    }

    public void setOnSeatConfirmListener(OnSeatConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void showAllowingStateLoss(FragmentManager fragmentManager) {
        // Does nothing if the dialog is already added or the state is saved. Otherwise, a fragment
        // already holding this tag is removed when it is a BaseDialogFragment, and this dialog is
        // added under the class's simple name.
        if (!isAdded() && !isStateSaved()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag(TicketSeekSeatDialog.class.getSimpleName());
            if (prev instanceof BaseDialogFragment) {
                transaction.remove(prev);
            }
            transaction.add(this, TicketSeekSeatDialog.class.getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only Boolean notifications are handled. Pages are redrawn first in both branches so the
        // new selection shows.
        if (arg instanceof Boolean) {
            pagerAdapter.notifyDataSetChanged();
            if ((boolean) arg) {
                // True: the selection is synced, pages are redrawn again, the model's zone goes to
                // the listener, and the dialog closes.
                seatModel.syncSelectData();
                pagerAdapter.notifyDataSetChanged();
                if (confirmListener != null) {
                    confirmListener.onSeatClick(seatModel.getSeekSeekSeatZone());
                }
                dismissAllowingStateLoss();
            } else {
                // False: the jump is posted so it runs after the pager has handled the data
                // change. With 3 pages it lands on index 2, without a scroll animation.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(pagerAdapter.getCount() - 1, false);
                    }
                });
            }
        }
    }

    /**
     * Builds a fresh RecyclerView for each zone page and uses the page view itself as the page
     * key.
     */
    private static class SeatZonePagerAdapter extends PagerAdapter {
        private List<SeekSeatZoneConnect> seatZones;
        private OnSeatClickListener seatClickListener;

        private void setSeatClickListener(OnSeatClickListener seatClickListener) {
            this.seatClickListener = seatClickListener;
        }

        private void setSeats(List<SeekSeatZoneConnect> seats) {
            seatZones = seats;
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // A list that is not set yet counts as 0 pages, so the pager stays empty until
            // setSeats is called.
            return seatZones == null ? 0 : seatZones.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return seatZones.get(position).getTitle();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            SeekSeatZoneConnect seatZoneConnect = seatZones.get(position);
            RecyclerView inflatedView = new RecyclerView(container.getContext());
            // The same dimension is used for the left, top and right padding; the bottom padding
            // is 0.
            int height = (int) container.getContext().getResources().getDimension(R.dimen.MTLAppMainWindowPaddingHalf);
            inflatedView.setPadding(height, height, height, 0);
            inflatedView.setLayoutManager(new LinearLayoutManager(container.getContext()));
            SeatAdapter adapter = new SeatAdapter(seatZoneConnect.getSeatMode());
            inflatedView.setAdapter(adapter);
            // Each page starts with the zone's current seat index marked as selected.
            adapter.setSeatsAndSelection(seatZoneConnect.getCurSeatIndex(), seatZoneConnect.getSeatList());
            adapter.setOnClickListener(seatClickListener);
            inflatedView.setTag(Integer.valueOf(position));
            container.addView(inflatedView);
            return inflatedView;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the ViewPager destroy and re-create every page on
            // notifyDataSetChanged, so pages always rebuild from the latest zone list and
            // selection.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /**
     * Lists one zone's seats as single-line text rows and highlights the row at selectedIndex.
     */
    private static class SeatAdapter extends RecyclerView.Adapter<SeatViewHolder> {
        private final ZoneSeatEnum zoneEnum;
        private List<ISeat> seats;
        private int selectedIndex;
        private OnSeatClickListener clickListener;
        /**
         * Read once per adapter from application resources and reused as the padding on all four
         * sides of each row.
         */
        int padding = (int) MTLApplication.getInstance().getResources().getDimension(R.dimen.MTLAppMainWindowPaddingHalf);

        /**
         * Selection and list are replaced together before a full redraw, so the index is always
         * bound against the new list.
         */
        private void setSeatsAndSelection(int selectedIndex, List<ISeat> seats) {
            this.selectedIndex = selectedIndex;
            this.seats = seats;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return seats == null ? 0 : seats.size();
        }

        public void setOnClickListener(OnSeatClickListener clickListener) {
            this.clickListener = clickListener;
        }

        private SeatAdapter(ZoneSeatEnum zoneEnum) {
            this.zoneEnum = zoneEnum;
        }

        @Override
        @SuppressLint("RecyclerView")
        public void onBindViewHolder(@NonNull SeatViewHolder holder, int position) {
            // Rows that are not TextViews are left unbound; onCreateViewHolder only creates
            // TextViews.
            if (holder.itemView instanceof TextView) {
                ISeat item = seats.get(position);
                TextView textView = (TextView) holder.itemView;
                textView.setText(item.getSeatDesc());
                // A color state list lets the text color follow the selected state set on the next
                // line.
                textView.setTextColor(ContextCompat.getColorStateList(holder.itemView.getContext(), R.color.ticket_seek_seat_selector_color));
                // Only the row whose position equals selectedIndex is selected. For example, a
                // selectedIndex of 2 highlights the third row.
                textView.setSelected(selectedIndex == position);
                textView.setOnClickListener(v -> {
                    // The click only counts when NMWViewUtils.clickEnable() allows it and a
                    // listener is set. The position is the one captured when the row was bound.
                    if (NMWViewUtils.clickEnable() && clickListener != null) {
                        // The local highlight moves and redraws first, then the zone type, index
                        // and seat go to the listener.
                        selectedIndex = position;
                        notifyDataSetChanged();
                        clickListener.onSeatClick(zoneEnum, selectedIndex, seats.get(selectedIndex));
                    }
                });
            }
        }

        @NonNull
        @Override
        public SeatViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code: 16sp text on a single line, full width and wrapping height.
            TextView view = new TextView(parent.getContext());
            view.setTextSize(16f);
            view.setPadding(padding, padding, padding, padding);
            view.setMaxLines(1);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new SeatViewHolder(view);
        }
    }

    /**
     * Carries the page's zone type, the clicked row index and its seat from a row to the model.
     */
    private interface OnSeatClickListener {
        void onSeatClick(ZoneSeatEnum seatEnum, int seatIndex, ISeat item);
    }

    private static class SeatViewHolder extends RecyclerView.ViewHolder {

        private SeatViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the model's zone once the model reports the selection as complete, just before the
     * dialog closes.
     */
    public interface OnSeatConfirmListener {
        void onSeatClick(SeekSeekSeatZoneEn seekZone);
    }
}
