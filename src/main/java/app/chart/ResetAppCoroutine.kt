/*
 * Resets the app's stored data and then closes the app. run shows a long toast on the main thread,
 * clears both helpers, deletes all rows through the DAO, and finally finishes the settings
 * fragment's activity together with the activities below it in the same affinity.
 */
package app.chart

import android.widget.Toast
import androidx.core.app.ActivityCompat
import app.portfolio.CoinDatabaseHelper
import com.kunize.cryptocurrency.etc.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetAppCoroutine(private val resetMyHelper: CoinDatabaseHelper,
    private val resetUpbitHelper: CoinDatabaseHelper, private val resetDB: AppDatabase?,
    private val resetCaution: SettingsFragment) {

    suspend fun run() {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                resetCaution.activity,
                "데이터 초기화를 위해 앱을 종료합니다.",
                Toast.LENGTH_LONG
            ).show()
        }
        resetMyHelper.clearAll()
        resetUpbitHelper.clearAll()
        // The !! throws if no database was passed, which happens after both helpers have already
        // been cleared.
        resetDB!!.transactionDao().deleteAll()
        ActivityCompat.finishAffinity(resetCaution.requireActivity())
    }
}
