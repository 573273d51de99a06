/*
 * Base for a holder outside RecyclerView that keeps a root view and the Resources used by its
 * string and drawable helpers; bindViewData simply delegates to the subclass.
 */
package com.weltavan.android.baseapp.presenter.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public abstract class IViewHolder<T>{

    protected View rootView;
    protected Resources resources;

    public IViewHolder(){}

    public IViewHolder(Context context){
        // Only resources is set here, so getRootView returns null and setOnItemClickListener
        // stores the listener without attaching it to anything.
        if(context!=null)resources = context.getApplicationContext().getResources();
    }

    public IViewHolder(View rootView){
        if(rootView!=null){
            this.rootView = rootView;
            this.resources = rootView.getResources();
        }else{
            // A null root view is rejected at construction rather than on first use.
            throw new NullPointerException("rootView must not null,so abort");
        }
    }

    public void bindViewData(T data){
        onBindViewData(data);
    }

    protected abstract void onBindViewData(T data);

    public View getRootView(){
        return rootView;
    }

    public String getString(@StringRes int rid){
        // Without resources, as after the no-argument constructor, the helpers return an empty
        // string or null instead of failing.
        return  resources!=null?resources.getString(rid):"";
    }

    public Drawable getDrawable(@DrawableRes int rid){
        return  resources!=null?resources.getDrawable(rid):null;
    }

    public interface OnItemClickListener extends View.OnClickListener{
    }

    protected OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
        if(rootView!=null){
            rootView.setOnClickListener(onItemClickListener);
        }
    }

}
