package com.weltavan.niumowang.model.adapter;

import com.weltavan.niumowang.entity.AddressSetEn;

/**
 * Told of a tapped address row outside the picking mode.
 */
public interface ItemListener {
    void onItemClick(AddressSetEn address);
}
