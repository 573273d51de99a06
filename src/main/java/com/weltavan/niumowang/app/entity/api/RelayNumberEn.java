package com.weltavan.niumowang.app.entity.api;

import java.io.Serializable;
import java.util.List;

/**
 * Relay (masked) phone numbers of an order's seller, from the zjh query.
 */
public class RelayNumberEn implements Serializable {
    private List<String> contacts;

    public List<String> getContacts() {
        return contacts;
    }
}
