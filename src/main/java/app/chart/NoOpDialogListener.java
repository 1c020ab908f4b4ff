/*
 * Stateless dialog button listener with one shared instance, used by ResetConfirmClickListener for
 * its negative button; the click runs no code of its own.
 */
package app.chart;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {
   public static final NoOpDialogListener instance = new NoOpDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // cancelling only closes the dialog
   }
}
