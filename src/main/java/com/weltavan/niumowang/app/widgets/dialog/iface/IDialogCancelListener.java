/*
 * Single-method callback run when a dialog is cancelled, given its int id.
 */
package com.weltavan.niumowang.app.widgets.dialog.iface;

public interface IDialogCancelListener {
    void onCancelled(int dialogId);
}
