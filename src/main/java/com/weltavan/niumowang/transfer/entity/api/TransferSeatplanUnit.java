/*
 * Serializable data holder with an int code and two String fields, with no logic.
 */
package com.weltavan.niumowang.transfer.entity.api;

import java.io.Serializable;

public class TransferSeatplanUnit implements Serializable {
    public int code;
    public String displayName;
    public String neme;
}
