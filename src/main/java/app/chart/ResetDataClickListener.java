/*
 * Confirm-button handler that starts the data reset. Each click launches ResetAppCoroutine with
 * the two helpers, the database and the fragment on the IO dispatcher, which keeps the work off
 * the main thread.
 */
package app.chart;

import android.content.DialogInterface;

import com.kunize.cryptocurrency.etc.AppDatabase;

import app.portfolio.CoinDatabaseHelper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ResetDataClickListener implements DialogInterface.OnClickListener {
   public final CoinDatabaseHelper dbHelper;
   public final CoinDatabaseHelper propertyHelper;
   public final AppDatabase database;
   public final SettingsFragment fragment;

   public ResetDataClickListener(CoinDatabaseHelper dbHelper, CoinDatabaseHelper propertyHelper, AppDatabase database, SettingsFragment fragment) {
      this.dbHelper = dbHelper;
      this.propertyHelper = propertyHelper;
      this.database = database;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      CoinDatabaseHelper dbHelper = this.dbHelper;
      CoinDatabaseHelper propertyHelper = this.propertyHelper;
      AppDatabase database = this.database;
      SettingsFragment fragment = this.fragment;
      // The scope is created for each click and nothing holds it. The reset is therefore not
      // cancelled when the fragment or dialog goes away, and a second confirmation starts a second
      // coroutine.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new ResetAppCoroutine(dbHelper, propertyHelper, database, fragment).run(continuation));
   }
}
