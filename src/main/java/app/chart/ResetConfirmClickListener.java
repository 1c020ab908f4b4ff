/*
 * Click handler that puts the data reset behind an AlertDialog. The positive button gets a
 * ResetDataClickListener built from the helpers and database this listener was constructed with.
 * The negative button uses the shared NoOpDialogListener, so nothing is reset unless the user
 * confirms.
 */
package app.chart;

import android.app.AlertDialog;
import android.view.View;

import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.CoinDatabaseHelper;

public final class ResetConfirmClickListener implements View.OnClickListener {
   public final SettingsFragment fragment;
   /**
    * These fields only carry the dependencies through to ResetDataClickListener; this class does
    * not use them itself.
    */
   public final CoinDatabaseHelper dbHelper;
   public final CoinDatabaseHelper propertyHelper;
   public final AppDatabase database;

   public ResetConfirmClickListener(SettingsFragment fragment, CoinDatabaseHelper dbHelper, CoinDatabaseHelper propertyHelper, AppDatabase database) {
      this.fragment = fragment;
      this.dbHelper = dbHelper;
      this.propertyHelper = propertyHelper;
      this.database = database;
   }

   @Override
   public final void onClick(View view) {
      SettingsFragment fragment = this.fragment;
      CoinDatabaseHelper dbHelper = this.dbHelper;
      CoinDatabaseHelper propertyHelper = this.propertyHelper;
      AppDatabase database = this.database;
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
      builder.setMessage("\ub370\uc774\ud130\ub97c \ucd08\uae30\ud654 \ud558\uc2dc\uaca0\uc5b4\uc694?");
      builder.setPositiveButton("\ub124", new ResetDataClickListener(dbHelper, propertyHelper, database, fragment));
      builder.setNegativeButton("\uc544\ub2c8\uc694", NoOpDialogListener.instance);
      builder.show();
   }
}
