/*
 * Confirm-button handler for the mode switch: it stores "EASY" under the "mode" preference, then
 * starts MainActivity from the settings fragment's activity with the given intent flags.
 */
package app.chart;

import android.content.DialogInterface;
import android.content.Intent;

import com.kunize.cryptocurrency.DB.MyApplication;
import com.kunize.cryptocurrency.MainActivity;

public final class EasyModeClickListener implements DialogInterface.OnClickListener {
   public final SettingsFragment fragment;

   public EasyModeClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      SettingsFragment fragment = this.fragment;
      // The preference is written before startActivity, so the value is already in place when the
      // new MainActivity launches.
      MyApplication.getPrefs().save("mode", "EASY");
      Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
      intent.setFlags(335577088);
      fragment.startActivity(intent);
   }
}
