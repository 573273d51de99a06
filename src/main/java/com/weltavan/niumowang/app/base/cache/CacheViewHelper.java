/*
 * Pools view holders by integer type. getViewByType hands out an idle holder of that type, or
 * builds a new one through CreateViewBuilder, and tracks it as used. resetType returns every used
 * holder of a type to the idle pool so it can be reused later.
 */
package com.weltavan.niumowang.app.base.cache;

import com.weltavan.niumowang.app.base.viewholder.CacheViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CacheViewHelper {

    List<CacheViewHolder> usedCachedViewList = new ArrayList<>();
    List<CacheViewHolder> idleCachedViewList = new ArrayList<>();

    public interface CreateViewBuilder {
        public abstract CacheViewHolder createView(int type);
    }
    CreateViewBuilder createViewBuilder;
    public CacheViewHelper(CreateViewBuilder createViewBuilder) {
        this.createViewBuilder = createViewBuilder;
    }

    public CacheViewHolder getViewByType(int type) {
        CacheViewHolder viewHolder = null;
        for (CacheViewHolder idleCachedViewHolder : idleCachedViewList) {
            if (idleCachedViewHolder.type == type) {
                viewHolder = idleCachedViewHolder;
                // Removing from the list inside the for-each works only because the method returns
                // right after, before the iterator advances.
                idleCachedViewList.remove(idleCachedViewHolder);
                usedCachedViewList.add(viewHolder);
                return viewHolder;
            }
        }
        // With no builder and no idle match, the method returns null.
        if (createViewBuilder != null) {
            viewHolder = createViewBuilder.createView(type);
            viewHolder.type = type;
            usedCachedViewList.add(viewHolder);
        }
        return viewHolder;
    }

    public void resetType(int type) {
        for (CacheViewHolder usedCachedViewHolder : usedCachedViewList) {
            if (usedCachedViewHolder.type == type) {
                idleCachedViewList.add(usedCachedViewHolder);
            }
        }
        // Done after the loop, since removing entries inside a for-each over usedCachedViewList
        // would fail.
        usedCachedViewList.removeAll(idleCachedViewList);
    }
}
