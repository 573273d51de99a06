/*
 * Re-exports the home module's layout and view ids as constants under layout and id, so its
 * stand-alone screens refer to them through one class.
 */
package com.weltavan.niumowang.home;

/**
 * The home module's resource ids that its stand-alone screens name.
 */
public final class HomeResources {

    /**
     * Holds only constants, so it is never instantiated.
     */
    private HomeResources() {
    }

    public static final class layout {
        public static final int activity_module = R.layout.activity_module;
        public static final int home_show_item_discount = R.layout.home_show_item_discount;
    }

    public static final class id {
        public static final int image = R.id.image;
        public static final int showName = R.id.showName;
        public static final int price = R.id.price;
        public static final int discount = R.id.discount;
        public static final int showType = R.id.showType;
    }
}
