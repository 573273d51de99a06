package com.weltavan.niumowang.app.widgets.vlayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the base type of the home floor adapters.
 */
public class DelegateAdapter {

    /**
     * A floor's adapter: a RecyclerView adapter that also names the layout helper of its rows.
     */
    public static abstract class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
