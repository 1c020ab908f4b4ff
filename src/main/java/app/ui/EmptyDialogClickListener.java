/*
 * Shared no-op listener for dialog buttons: pressing the button only lets the dialog close as
 * usual, with no other effect.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * [MyInfo] 비어있는 [AlertDialog] Dialog 리스너
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
