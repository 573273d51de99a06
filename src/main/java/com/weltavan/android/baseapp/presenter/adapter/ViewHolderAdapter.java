/*
 * Backs a ListView-style widget with a list, building rows through an ICreateViewHolder factory.
 * Each new row stores its holder as the view tag, and recycled rows get their holder back from
 * that tag before being bound to the item at their position.
 */
package com.weltavan.android.baseapp.presenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jaltebex.android.baseapp.presenter.adapter.ICreateViewHolder;
import com.weltavan.android.baseapp.presenter.viewholder.IViewHolder;

import java.util.List;

/**
 * ViewHolderAdapter 的通用采用 ViewHolder布局的BaseAdapter适配器
 *
 */

public class ViewHolderAdapter<T> extends BaseAdapter {

    List<T> datas;
    final ICreateViewHolder<IViewHolder<T>> iCreateViewHolder;

    /**
     * With a null context, datas stays null and there is no factory, so getCount is 0 and getView
     * creates nothing. Otherwise the context is not used.
     */
    public ViewHolderAdapter(Context context, List<T> datas, ICreateViewHolder<IViewHolder<T>> iCreateViewHolder){
        if(context == null) {
            this.iCreateViewHolder = null;
            return;
        }

        this.datas = datas;
        this.iCreateViewHolder = iCreateViewHolder;
    }

    private int size(List list){
        if(list == null)
            return 0;
        else
            return list.size();
    }

    @Override
    public int getCount() {
        return size(datas);
    }

    @Override
    public T getItem(int position) {
        // A null list returns null, but an index outside a non-null list throws.
        if(datas!=null)return datas.get(position);
        else return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = null;
        IViewHolder<T> vh = null;
        // Without a factory no row is built and view stays null.
        if (convertView == null) {
            if(iCreateViewHolder !=null) {
                vh = iCreateViewHolder.createViewHolder();
                view = vh.getRootView();
                view.setTag(vh);
            }
        } else {
            view = convertView;
            // The cast assumes convertView was built by this adapter, with an IViewHolder as its
            // tag.
            vh = (IViewHolder< T >) view.getTag();
        }

        if(vh !=null){
            vh.bindViewData(getItem(position));
        }

        return view;

    }




    /**
     * The list is held by reference, not copied. notifyDataSetChanged makes the widget call
     * getCount and getView again.
     */
    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
}
