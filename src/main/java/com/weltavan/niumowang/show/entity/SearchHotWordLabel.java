/*
 * Maps each search hot-word label to a one-character display text and a drawable resource ID, both
 * read through getters.
 */
package com.weltavan.niumowang.show.entity;

import androidx.annotation.DrawableRes;

import com.weltavan.niumowang.show.R;

public enum SearchHotWordLabel {
    /**
     * NONE has empty text and drawable 0, the value Android never assigns to a real resource, so
     * check for it before loading an image.
     */
    NONE("", 0),
    HOT("火", R.drawable.ic_search_label_hot),
    STORM("爆", R.drawable.ic_search_label_storm),
    NEW("新", R.drawable.ic_search_label_new),
    RECOMMEND("荐", R.drawable.ic_search_label_recommend);
    private String displayName;
    @DrawableRes
    private int drawable;

    SearchHotWordLabel(String name, @DrawableRes int drawable) {
        this.displayName = name;
        this.drawable = drawable;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getDrawable() {
        return drawable;
    }
}
