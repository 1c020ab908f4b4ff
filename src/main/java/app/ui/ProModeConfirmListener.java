/*
 * Handles the positive button of the dialog built by ProModeDialogListener: it first stores PRO
 * under the mode preference, then starts ProActivity through the activity's resultLauncher.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.kunize.cryptocurrency.DB.MyApplication;
import com.kunize.cryptocurrency.MainActivity;
import com.kunize.cryptocurrency.ProActivity;

public final class ProModeConfirmListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ProModeConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MainActivity activity = this.activity;
        // The preference is written before the launch, so it is saved even if the new screen never
        // returns a result.
        MyApplication.getPrefs().save("mode", "PRO");
        Intent intent = new Intent(activity, ProActivity.class);
        intent.setFlags(335577088);
        activity.resultLauncher.launch(intent, null);
    }
}
