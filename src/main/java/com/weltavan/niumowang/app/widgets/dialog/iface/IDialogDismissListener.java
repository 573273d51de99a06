/*
 * Single-method callback run when a dialog is dismissed, given its int id.
 */
package com.weltavan.niumowang.app.widgets.dialog.iface;

public interface IDialogDismissListener {
    void onDismissed(int dialogId);
}
