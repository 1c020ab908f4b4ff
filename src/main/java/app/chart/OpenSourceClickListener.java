/*
 * Click handler that opens OpenSourceActivity from the settings fragment.
 */
package app.chart;

import android.content.Intent;
import android.view.View;

import com.kunize.cryptocurrency.OpenSourceActivity;

public final class OpenSourceClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;

   public OpenSourceClickListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      SettingsFragment fragment = this.fragment;
      // requireContext throws IllegalStateException if the fragment is no longer attached when the
      // click arrives.
      fragment.startActivity(new Intent(fragment.requireContext(), OpenSourceActivity.class));
   }
}
