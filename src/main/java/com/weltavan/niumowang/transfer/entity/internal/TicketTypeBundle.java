/*
 * Serializable holder for a list of TransferInfoEn.Type values, kept by reference in the public
 * types field.
 */
package com.weltavan.niumowang.transfer.entity.internal;

import com.weltavan.niumowang.transfer.entity.api.TransferInfoEn;

import java.io.Serializable;
import java.util.List;

public class TicketTypeBundle implements Serializable {
    public List<TransferInfoEn.Type> types;

    public TicketTypeBundle(List<TransferInfoEn.Type> types) {
        this.types = types;
    }
}
