/*
 * Single-method callback for a cancel-button click, passing the dialog's int id.
 */
package com.weltavan.niumowang.app.widgets.dialog.iface;

public interface IButtonCancelDialogListener {
    void onButtonCancelClicked(int dialogId);
}
