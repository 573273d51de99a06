// Stand-in for Matisse's Filter (com.zhihu.matisse.filter): a rule checked on items of its types when picked.
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item may be picked. */
    public abstract IncapableCause filter(Context context, Item item);

    public boolean needFiltering(Item item) {
        MimeType type = MimeType.fromName(item.mimeType);
        return type != null && constraintTypes().contains(type);
    }
}
