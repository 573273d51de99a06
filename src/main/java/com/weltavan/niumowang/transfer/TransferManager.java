/*
 * An empty public class with no fields or methods, so its instances hold no state.
 */
package com.weltavan.niumowang.transfer;

public class TransferManager {
}
