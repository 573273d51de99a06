/*
 * Shows a list of shows in a RecyclerView whose base adapter can append a footer, with one
 * ShowViewHolder per show bound from the show at its position. Row taps are passed to the listener
 * with the show and the holder's position at the time of the tap. Each time a list is supplied,
 * NMWAdapterHelper decides from it whether the footer is shown, and clearing the data turns the
 * footer off.
 */
package com.weltavan.niumowang.show.presenter.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltebex.android.baseapp.presenter.OnViewHolderClickListener;
import com.weltavan.niumowang.app.base.BaseBothEndRecyclerViewAdapter;
import com.weltavan.niumowang.app.entity.api.ShowEn;
import com.weltavan.niumowang.app.helper.NMWAdapterHelper;
import com.weltavan.niumowang.show.R;
import com.weltavan.niumowang.show.presenter.viewholder.ShowViewHolder;

import java.util.List;

public class BriefShowRecyclerAdapter extends BaseBothEndRecyclerViewAdapter {

    Resources resources;
    LayoutInflater inflater;

    List<ShowEn> showList;
    String noTicketText;
    OnItemClickListener itemClickListener;

    public BriefShowRecyclerAdapter(Context context, List<ShowEn> showList) {
        super(context);
        // With a null context nothing is assigned, so the list stays null and getItemCount_
        // reports 0.
        if (context != null) {
            this.inflater = LayoutInflater.from(context);
            this.showList = showList;
            this.noTicketText = context.getResources().getString(R.string.show_no_ticket_for_show);
            setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(showList));
            resources = context.getResources();
        }
    }

    public void clearData() {
        if (showList != null) {
            // This clears the caller's own list in place, because the adapter keeps the reference
            // it was given rather than a copy.
            showList.clear();
        }
        setIsFooterViewEnabled(false);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount_() {
        return showList != null ? showList.size() : 0;
    }

    @Override
    public int getItemViewType_(int position) {
        // Only one row type exists, so every data position is laid out by ShowViewHolder.
        return 0;
    }

    public ShowEn getItemData(int position) {
        // A negative position, such as the -1 that getAdapterPosition reports for a holder that is
        // no longer laid out, gives null instead of an index into the list.
        if (position < 0) return null;
        return showList.get(position);
    }

    @Override
    public void onBindViewHolder_(RecyclerView.ViewHolder holder, int position) {
        ShowEn show = showList.get(position);
        ((ShowViewHolder) holder).bindViewData(show,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder_(ViewGroup parent, int viewType) {
        ShowViewHolder holder = new ShowViewHolder(inflater);
        holder.setOnViewHolderClickListener(new OnViewHolderClickListener() {
            @Override
            public void onViewHolderClick(View view, Object obj) {
                // The position is read when the tap happens rather than captured at creation,
                // because the same holder is rebound to different rows.
                itemClickListener.onItem(view, (ShowEn) obj, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    public void setData(List<ShowEn> data) {
        // The reference is swapped rather than copied, so the footer check and the refresh both
        // work on the caller's list.
        this.showList = data;
        setIsFooterViewEnabled(NMWAdapterHelper.isShowFooterView(showList));
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItem(View view, ShowEn show, int position);
    }
}
