package com.weltavan.niumowang.model.adapter;

import com.weltavan.niumowang.entity.AddressSetEn;

/**
 * Told of the address picked in AddressMode.SELECT.
 */
public interface SelectListener {
    void onSelect(AddressSetEn address);
}
