/*
 * Robolectric tests that walk pro mode's tabs end to end: each test saves PRO, launches
 * MainActivity and builds ProActivity from the intent it fires, then moves the ViewPager2 to a
 * page and reads that page's fragment view. Trade history goes in through the Room DAO on a worker
 * thread, while holdings and cash go through CoinDatabaseHelper tables that exist only after the
 * launcher's first start. Prices come from the local market server that TestSupport starts, and
 * each UI step is followed by TestSupport.runFor so the paused main looper runs what background
 * loads post back.
 */
package com.kunize.cryptocurrency;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.kunize.cryptocurrency.DB.MyApplication;
import com.kunize.cryptocurrency.etc.AppDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import app.portfolio.CoinDatabaseHelper;
import app.portfolio.UserCoin;
import app.trading.TransactionHistory;
import market.MarketServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pro mode's history, holdings and settings pages, reached from the launcher with PRO saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // room for every row on screen
public class ProTabsTest {
    private MarketServer market;
    private final android.app.Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The market comes first so the URL properties are set before any activity reads them; the
        // reset makes this test's Room calls build a new database instance.
        market = TestSupport.market();
        TestSupport.resetDatabase();
    }

    /** Launcher with PRO saved: MainActivity makes the first-start rows and hands over to ProActivity. */
    private ProActivity startPro() {
        MyApplication.getPrefs().save("mode", "PRO");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric records started activities instead of running them, so the intent is popped
        // here and ProActivity is built from it with whatever MainActivity put in it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ProActivity.class, next).setup().get();
    }

    /**
     * Jumps without animation, then runs the looper for 1.5 s so the fragment is attached and its
     * loading has posted back; the lookup by "f" plus index is the tag FragmentStateAdapter gives
     * a fragment when item ids equal positions.
     */
    private View page(ProActivity pro, int index) throws Exception {
        ((ViewPager2) pro.findViewById(R.id.viewPager)).setCurrentItem(index, false);
        TestSupport.runFor(1500);
        Fragment fragment = pro.getSupportFragmentManager().findFragmentByTag("f" + index);
        assertNotNull(fragment);
        return fragment.requireView();
    }

    /**
     * Each call consumes one recorded start, so calls must follow the order in which the app
     * starts activities.
     */
    private Intent nextStarted(Class<?> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Room refuses the main thread, so the DAO is used from a worker. */
    private <T> T onWorker(Callable<T> work) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        Thread thread = new Thread(() -> {
            try { result.set(work.call()); } catch (Exception e) { result.set(e); }
        });
        thread.start();
        // Waits at most 10 seconds; if the worker has not finished by then, result is still null
        // and null is returned.
        thread.join(10_000);
        // Rethrows the worker's exception on the test thread so a DAO failure fails the test.
        if (result.get() instanceof Exception) throw (Exception) result.get();
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    private void record(long time, String type, String name) throws Exception {
        onWorker(() -> {
            AppDatabase.Companion.getDatabase(app).transactionDao()
                    .insert(new TransactionHistory(time, type, name, "1.0", "100.0", "100"));
            return null;
        });
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * For example, "8,000,000 KRW" becomes 8000000, and "-120,000 KRW" becomes -120000.
     */
    private static long won(String text) {
        return Long.parseLong(text.replace(" KRW", "").replace(",", ""));
    }

    private void confirmLatestDialog() throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.runFor(1000);
    }

    @Test
    public void historyListsTradesNewestFirstAndFiltersByCoin() throws Exception {
        ProActivity pro = startPro();
        // Rows are a second apart, so the 비트코인 sale at t-1000 is newest and must be the first row.
        long t = System.currentTimeMillis();
        record(t - 3000, "매수", "이더리움");
        record(t - 2000, "매수", "비트코인");
        record(t - 1000, "매도", "비트코인");

        View root = page(pro, 1);
        Spinner spinner = root.findViewById(R.id.spinner);
        // The filter lists 전부, then each coin once: 비트코인 comes before 이더리움 although 이더리움 was
        // recorded first, so this order is not insertion order.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("전부", spinner.getAdapter().getItem(0));
        assertEquals("비트코인", spinner.getAdapter().getItem(1));
        assertEquals("이더리움", spinner.getAdapter().getItem(2));

        // getChildAt reaches all three rows only because the tall screen qualifier lets them all
        // be laid out.
        RecyclerView list = root.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("매도", text(list.getChildAt(0), R.id.type));
        assertEquals("비트코인", text(list.getChildAt(1), R.id.name));
        assertEquals("이더리움", text(list.getChildAt(2), R.id.name));

        spinner.setSelection(2);
        TestSupport.runFor(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("이더리움", text(list.getChildAt(0), R.id.name));
        spinner.setSelection(0);
        TestSupport.runFor(300);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** As after buying 2 ETH at 4,000,000: the coin's first-start row and 2,000,000 cash left. */
    private void holdTwoEth() {
        // Must run after startPro: the loop edits the ETH row that the launcher creates, and it
        // updates nothing if that row is absent.
        CoinDatabaseHelper coins = new CoinDatabaseHelper(app, "db", 2);
        for (UserCoin coin : coins.getCoins()) {
            if (coin.coinName.equals("이더리움")) {
                coins.updateCoin(new UserCoin(coin.coinNo, "이더리움", "2", "8000000", "4000000"));
            }
        }
        new CoinDatabaseHelper(app, "tproperty", 1).updateProperty("2000000");
    }

    @Test
    public void holdingsWaitForTheServerToAnswer() throws Exception {
        ProActivity pro = startPro();
        holdTwoEth();
        // Points REST calls at a closed port while the page opens, so the first price requests
        // fail; finally restores the market URL even if opening fails, so later steps and tests
        // reach the server.
        System.setProperty("exchange.api.url", TestSupport.closedUrl());
        View root;
        try {
            root = page(pro, 2); // the first tries fail
        } finally {
            System.setProperty("exchange.api.url", market.restUrl());
        }
        TestSupport.runFor(1500); // a later try reaches the market
        RecyclerView list = root.findViewById(R.id.recyclerProInfo);
        assertEquals(1, list.getAdapter().getItemCount());
        // Expected value is twice the ETH price; the delta of 0.02 × price is 1% of that value.
        assertEquals(market.price("ETH") * 2, won(text(root, R.id.totalCoinHeld)), market.price("ETH") * 0.02);
    }

    @Test
    public void holdingsValueTheHeldCoinAtTheTickerAndOpenIt() throws Exception {
        ProActivity pro = startPro();
        holdTwoEth();

        View root = page(pro, 2);
        RecyclerView list = root.findViewById(R.id.recyclerProInfo);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("이더리움", text(row, R.id.proName));
        assertEquals("2 ETH", text(row, R.id.proRetention));
        assertEquals("4,000,000 KRW", text(row, R.id.aver));
        assertEquals("8,000,000 KRW", text(row, R.id.purchaseAmount));
        long value = won(text(row, R.id.evaluationAmount));
        assertEquals(market.price("ETH"), value / 2.0, market.price("ETH") * 0.01);
        assertEquals(value - 8_000_000, won(text(row, R.id.valuation)));
        // Rate is the percentage of the 8,000,000 spent, so (value − 8,000,000) / 8,000,000 × 100
        // is the division by 80,000; a value of 8,800,000 gives 800,000 / 80,000 = 10.0.
        double rate = Double.parseDouble(text(row, R.id.valuationRate).replace("%", ""));
        assertEquals((value - 8_000_000) / 80_000.0, rate, 0.02);

        // Total assets are the coin value plus the 2,000,000 cash; gross valuation equals the
        // single row's profit.
        assertEquals(value + 2_000_000, won(text(root, R.id.totalAssets)));
        assertEquals(value, won(text(root, R.id.totalCoinHeld)));
        assertEquals(2_000_000, won(text(root, R.id.availableAssets)));
        assertEquals(value - 8_000_000, won(text(root, R.id.grossValuation)));

        row.performClick();
        Intent info = nextStarted(ProCoinInfoActivity.class);
        assertEquals("이더리움", info.getStringExtra("coinName"));
    }

    @Test
    public void settingsSwitchToEasyMode() throws Exception {
        ProActivity pro = startPro();
        page(pro, 3).findViewById(R.id.switchBtn).performClick();
        confirmLatestDialog();
        assertEquals("EASY", MyApplication.getPrefs().preferences.getString("mode", null));
        // Building MainActivity from the settings intent shows that the restart goes through the
        // launcher, which in easy mode starts nothing further.
        Activity main = Robolectric.buildActivity(MainActivity.class, nextStarted(MainActivity.class)).setup().get();
        assertFalse(main.isFinishing()); // easy mode stays on MainActivity
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void settingsOpenSourceLeadsToTheLicenceList() throws Exception {
        ProActivity pro = startPro();
        // Two hops: settings opens OpenSourceActivity, whose licence button opens
        // OssLicensesMenuActivity; setup only checks that the latter starts.
        page(pro, 3).findViewById(R.id.openSource).performClick();
        Activity openSource = Robolectric.buildActivity(OpenSourceActivity.class,
                nextStarted(OpenSourceActivity.class)).setup().get();
        openSource.findViewById(R.id.openSourceLicense).performClick();
        Robolectric.buildActivity(OssLicensesMenuActivity.class, nextStarted(OssLicensesMenuActivity.class)).setup();
    }

    @Test
    public void settingsResetEmptiesEverythingAndCloses() throws Exception {
        ProActivity pro = startPro();
        record(System.currentTimeMillis(), "매수", "비트코인");
        View root = page(pro, 3);
        root.findViewById(R.id.initializationBtn).performClick();
        confirmLatestDialog();

        // All three stores are checked after confirming: the coin table is empty, the stored cash
        // reads back as an empty string, and Room history has no rows.
        assertEquals("데이터 초기화를 위해 앱을 종료합니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(new CoinDatabaseHelper(app, "db", 2).getCoins().isEmpty());
        assertEquals("", new CoinDatabaseHelper(app, "tproperty", 1).getProperty());
        List<TransactionHistory> history = onWorker(() ->
                AppDatabase.Companion.getDatabase(app).transactionDao().getAll());
        assertTrue(history.isEmpty());
        assertTrue(pro.isFinishing());
    }
}
