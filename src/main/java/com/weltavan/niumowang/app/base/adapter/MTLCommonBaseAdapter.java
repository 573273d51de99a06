/*
 * Feeds a list of items to an AdapterView, creating a view holder through the supplied factory
 * only for brand-new rows and keeping it in the row's tag, so recycled rows are rebound instead of
 * rebuilt. The list is kept by reference, not copied.
 */
package com.weltavan.niumowang.app.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltavan.module.utils.java.ArrayUtils;
import com.weltavan.niumowang.app.base.ICreateListViewHolder;
import com.weltavan.niumowang.app.base.viewholder.IBaseViewHolder;

import java.util.List;

public class MTLCommonBaseAdapter<E> extends BaseAdapter {

    LayoutInflater layoutInflater = null;
    List<E> datas;
    final ICreateListViewHolder<IBaseViewHolder<E>> iCreateListViewHolder;

    public MTLCommonBaseAdapter(Context context, List<E> datas, ICreateListViewHolder<IBaseViewHolder<E>> iCreateListViewHolder) {
        this.iCreateListViewHolder = iCreateListViewHolder;
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(datas);
    }

    @Override
    public E getItem(int position) {
        // Gives null when no list was supplied, instead of throwing.
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when it moves in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IBaseViewHolder<E> baseViewHolder;
        if (convertView == null) {
            // A new holder's item view becomes the row, and the holder is stored in its tag; the
            // else branch depends on this to get it back.
            baseViewHolder = iCreateListViewHolder.createViewHolder(parent, layoutInflater);
            convertView = baseViewHolder.getItemView();
            convertView.setTag(baseViewHolder);
        } else {
            // Assumes every recycled view came from this adapter, so its tag is always a holder.
            baseViewHolder = (IBaseViewHolder<E>) convertView.getTag();
        }
        baseViewHolder.bindViewData(datas.get(position), position);
        return convertView;
    }
}
