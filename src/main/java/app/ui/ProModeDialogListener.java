/*
 * Shows a confirmation dialog when clicked; its positive button gets a new ProModeConfirmListener
 * for this activity and its negative button gets the shared no-op DismissDialogListener.
 */
package app.ui;

import android.app.AlertDialog;
import android.view.View;

import com.kunize.cryptocurrency.MainActivity;

public final class ProModeDialogListener implements View.OnClickListener {
    public final MainActivity activity;

    public ProModeDialogListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("\ud504\ub85c \ubaa8\ub4dc\ub85c \uc804\ud658\ud569\ub2c8\ub2e4.");
        builder.setPositiveButton("\ub124", new ProModeConfirmListener(activity));
        builder.setNegativeButton("\uc544\ub2c8\uc694", DismissDialogListener.instance);
        // show() builds and displays the dialog in one step, and the click returns without waiting
        // for a choice.
        builder.show();
    }
}
