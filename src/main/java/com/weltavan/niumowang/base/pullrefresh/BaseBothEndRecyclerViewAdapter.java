/*
 * Wraps a subclass's data rows with a header slot and a footer slot, each controlled by a flag.
 * getItemCount adds one slot per enabled end to getDataCount and caches the total. getItemViewType
 * uses that total to find the footer and otherwise asks getItemType. onCreateViewHolder and
 * onBindViewHolder send header and footer types to built-in holders and all others to the
 * subclass, shifting positions through toDataPosition.
 */
package com.weltavan.niumowang.base.pullrefresh;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.weltavan.niumowang.base.pullrefresh.view.EmptyViewHolder;
import com.weltavan.niumowang.base.pullrefresh.view.FooterViewHolder;

public abstract class  BaseBothEndRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter implements BothEndDelegate<T>,FooterControl {

    FooterViewHolder footerViewHolder;
    EmptyViewHolder headerViewHolder;

    Context context;

    boolean hasHeader = true;
    boolean hasFooter = true;
    /**
     * Holds the last total from getItemCount, which getItemViewType reads to find the footer, so
     * it is only correct once getItemCount has run after a data change.
     */
    int itemCount ;

    public BaseBothEndRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public void setFooterEnabled(boolean hasFooter){
        this.hasFooter = hasFooter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == ItemViewType.Header.code){
            headerViewHolder = EmptyViewHolder.create(context);
            viewHolder = headerViewHolder;
        }else if(viewType == ItemViewType.Footer.code){
            // Only the newest footer holder is kept, and getFooterView and showFooterNoMoreData
            // act on it.
            footerViewHolder = FooterViewHolder.create(context);
            viewHolder = footerViewHolder;
        }else{
            viewHolder = onCreateItemViewHolder(parent,viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder.getItemViewType() != ItemViewType.Footer.code &&
                holder.getItemViewType() != ItemViewType.Header.code)
            onBindItemViewHolder((T)holder,toDataPosition(position));
    }

    public int toDataPosition(int position){
        return position - (hasHeader ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With header and footer on and 5 data rows the total is 7: position 0 is the header, 6 is
        // the footer, and 1 to 5 map to data indexes 0 to 4.
        return hasHeader && position == 0 ? ItemViewType.Header.code :
                hasFooter && position == itemCount - 1 ? ItemViewType.Footer.code : getItemType(toDataPosition(position));
    }

    @Override
    public int getItemCount() {
        itemCount = (hasHeader ? 1:0) + (hasFooter ? 1:0) + getDataCount() ;
        return itemCount;
    }

    @Override
    public void hideFooter(){
        hasFooter = false;
        notifyDataSetChanged();
    }

    @Override
    public void showFooterNoMoreData(){
        hasFooter = true;
        notifyDataSetChanged();
        if(footerViewHolder != null){
            Log.d("BaseBothEndAdapter","showFoorterViewNoMoreData--:gone");
            footerViewHolder.hide();
        }

    }

    @Override
    public View getFooterView(){
        return footerViewHolder != null ? footerViewHolder.itemView : null;
    }


}
