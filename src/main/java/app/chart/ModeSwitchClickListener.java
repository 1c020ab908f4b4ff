/*
 * Click handler that asks for confirmation before switching modes. It shows an AlertDialog whose
 * positive button runs EasyModeClickListener and whose negative button uses the shared
 * DismissDialogListener, so nothing changes until the user confirms.
 */
package app.chart;

import android.app.AlertDialog;
import android.view.View;

public final class ModeSwitchClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;

   public ModeSwitchClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingsFragment fragment = this.fragment;
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
      builder.setMessage("\uc774\uc9c0 \ubaa8\ub4dc\ub85c \uc804\ud658\ud569\ub2c8\ub2e4.");
      builder.setPositiveButton("\ub124", new EasyModeClickListener(fragment));
      builder.setNegativeButton("\uc544\ub2c8\uc694", DismissDialogListener.instance);
      builder.show();
   }
}
