/*
 * Single-method callback for a confirm-button click, passing the dialog's int id.
 */
package com.weltavan.niumowang.app.widgets.dialog.iface;

public interface IButtonConfirmDialogListener {
    void onButtonConfirmClicked(int dialogId);
}
