/*
 * Shows a full-screen, cancelable dialog that lists sort options passed in through the fragment
 * arguments. onCreate reads the list back, onViewCreated builds the RecyclerView, and each row
 * draws its selected state from the list item. Tapping a row reports that row's index to the
 * registered FilterSortListener and then dismisses the dialog. Tapping the backdrop around the
 * list only dismisses it. The listener lives only in a field and not in the arguments, so it must
 * be set with setOnFilterSortListener before show, and it is null again after the system recreates
 * the fragment.
 */
package com.weltavan.niumowang.show.view.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.weltavan.niumowang.app.MTLApplication;
import com.weltavan.niumowang.app.base.NMWDialogFragment;
import com.weltavan.niumowang.app.util.SpUtils;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.entity.internal.ShowFilterSortEn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class ShowSortFragment extends NMWDialogFragment implements DialogInterface.OnShowListener {

    /**
     * Used as the fragment tag by show(FragmentManager), so callers can look this dialog up in the
     * FragmentManager.
     */
    public static final String TAG = "ShowSortFragment";

    /**
     * Read back from the arguments in onCreate. It stays null when there are no arguments, and
     * then the adapter reports zero rows instead of failing.
     */
    private ArrayList<ShowFilterSortEn> filterList;

    private SortAdapter adapter;

    /**
     * Stores the list in the arguments under "showFilters", so it is restored after recreation.
     * The elements must also serialize when the bundle is saved.
     */
    public static ShowSortFragment getInstance(ArrayList<ShowFilterSortEn> filterList) {
        ShowSortFragment fragment = new ShowSortFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("showFilters", filterList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here in onCreate, before the dialog is created, or it has no
        // effect.
        setStyle(STYLE_NORMAL, R.style.Dialog_ShowScaleTheme);
        if (getArguments() != null) {
            // Unchecked cast. The key must match the one written in getInstance.
            filterList = (ArrayList<ShowFilterSortEn>) getArguments().getSerializable("showFilters");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_show_sort, container, false);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The adapter is null until onViewCreated runs, so a show before the view exists skips the
        // refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The root view surrounds the list, so a click that is not on a row reaches this listener
        // and closes the dialog.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RecyclerView recyclerView = view.findViewById(R.id.showSortRv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter reads filterList from the enclosing fragment on every bind. Changes made to
        // that list appear only after notifyDataSetChanged, for example in onShow.
        adapter = new SortAdapter();
        recyclerView.setAdapter(adapter);
    }

    private class SortAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemCount() {
            return filterList == null ? 0 : filterList.size();
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // position is captured as final. A row's click therefore reports the index it had when
            // it was bound.
            final ShowFilterSortEn item = filterList.get(position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (filterSortListener != null) {
                        // The listener receives the zero-based index into filterList rather than
                        // the item. It is called before dismiss, and a null listener means the tap
                        // only closes the dialog.
                        filterSortListener.onFilterSort(position);
                    }
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            holder.valueText.setText(item.filterName);
            // A selected item gets the main color, bold text and the checked icon. All other items
            // get the content color, normal weight and the plain icon.
            holder.valueText.setTextColor(getResources().getColor(item.isSelect ? R.color.AppMainColor : R.color.AppContentPrimaryColor));
            holder.valueText.getPaint().setFakeBoldText(item.isSelect);
            holder.selectStatus.setImageResource(item.isSelect ? R.drawable.show_sort_checked : R.drawable.show_sort_normal);
            // The red dot is visible only on the row at index 3, and only while the SpUtils tip
            // flag is true. Nothing in this class clears that flag.
            holder.redPoint.setVisibility(SpUtils.isShowFilterSortTips(MTLApplication.getInstance()) && position == 3 ? View.VISIBLE : View.GONE);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the fragment's inflater and passes false, so the RecyclerView attaches the row
            // itself.
            return new Holder(getLayoutInflater().inflate(R.layout.show_show_list_filter_item, parent, false));
        }
    }

    /**
     * Looks up the row's three child views once per inflated row, so binding does not repeat
     * findViewById calls.
     */
    public class Holder extends RecyclerView.ViewHolder {

        private TextView valueText;

        private ImageView selectStatus;

        private SimpleDraweeView redPoint;

        public Holder(View itemView) {
            super(itemView);
            valueText = itemView.findViewById(R.id.value);
            redPoint = itemView.findViewById(R.id.red_point);
            selectStatus = itemView.findViewById(R.id.select_status);
        }
    }

    /**
     * Not stored in the arguments. After the fragment is recreated this is null, and row taps then
     * only dismiss the dialog.
     */
    private FilterSortListener filterSortListener;

    /**
     * Returns this, so the listener can be chained with show, for example
     * getInstance(list).setOnFilterSortListener(l).show(fm).
     */
    public ShowSortFragment setOnFilterSortListener(FilterSortListener filterSortListener) {
        this.filterSortListener = filterSortListener;
        return this;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }

    public interface FilterSortListener {
        /**
         * filter is the zero-based position of the tapped row in the list passed to getInstance.
         */
        void onFilterSort(int filter);
    }
}
