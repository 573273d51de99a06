/*
 * BaseAdapter for list-style views that builds each row through an IViewHolder from a factory. The
 * holder is stored in its root view's tag, so a recycled row reuses the holder and only rebinds
 * the data for its new position.
 */
package com.jaltebex.android.baseapp.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.weltavan.module.utils.java.ArrayUtils;
import com.jaltebex.android.baseapp.presenter.viewholder.IViewHolder;

import java.util.List;

/**
 * 和其他adapter一样通过set方法设定数据，构造中设定构建ViewHolder的方式
 */
public class ViewHolderAdapter<T> extends BaseAdapter {

    final ICreateViewHolder<IViewHolder<T>> iCreateViewHolder;

    List<T> datas;

    public ViewHolderAdapter(Context context, List<T> datas, ICreateViewHolder<IViewHolder<T>> iCreateViewHolder) {
        // Without a context, neither the data nor the factory is stored; setDatas can still supply
        // data later, but no new rows can be built.
        if (context == null) {
            this.iCreateViewHolder = null;
            return;
        }
        this.datas = datas;
        this.iCreateViewHolder = iCreateViewHolder;
    }

    public void setDatas(List<T> dates) {
        this.datas = dates;
        // Replaces the list reference instead of copying it and makes the attached view redraw
        // every row.
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ArrayUtils.size(datas);
    }

    @Override
    public T getItem(int i) {
        // Null data yields a null item; an index outside the list still throws from List.get.
        return datas != null ? datas.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IViewHolder<T> iViewHolder = null;
        // A new row gets a holder from the factory and is tagged with it; a recycled row gets its
        // holder back from the tag. The cast assumes every convertView was created by this
        // adapter.
        if (convertView == null) {
            if (iCreateViewHolder != null) {
                iViewHolder = iCreateViewHolder.createViewHolder();
                convertView = iViewHolder.getRootView();
                convertView.setTag(iViewHolder);
            }
        } else {
            iViewHolder = (IViewHolder<T>) convertView.getTag();
        }
        if (iViewHolder != null) {
            // Binding happens on every call, new or recycled, so a reused row never keeps the
            // previous item's data.
            iViewHolder.bindViewData(getItem(position));
        }

        return convertView;
    }
}
