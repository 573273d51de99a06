/*
 * Empty marker interface; TransactionDelegate hides the last listed fragment that carries it.
 */
package com.weltavan.niumowang.order.help.base;

public interface ISupportFragment {
}
