/*
 * Empty marker interface; TransactionDelegate also requires implementers to be a FragmentActivity.
 */
package com.weltavan.niumowang.order.help.base;

public interface ISupportActivity {
}
