/*
 * Drives MainActivity's easy mode under Robolectric as a user would: picking a coin through
 * SearchCoinActivity, buying and selling from the quantity field, viewing holdings in MyInfo,
 * resetting data and switching to pro mode. Each test starts from TestSupport's market and a reset
 * database, builds MainActivity, and tears it down afterwards so its background refresh does not
 * run on into the next test. Results are checked in three places: the bound views, the
 * CoinDatabaseHelper tables for cash ("tproperty") and coins ("db"), and the Room trade history,
 * which must be read off the main thread. Work the app does asynchronously is waited for with
 * TestSupport.runFor in bounded loops, so a slow step fails its assertion instead of hanging.
 */
package com.kunize.cryptocurrency;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kunize.cryptocurrency.DB.MyApplication;
import com.kunize.cryptocurrency.etc.AppDatabase;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import app.portfolio.CoinDatabaseHelper;
import app.portfolio.UserCoin;
import app.trading.TransactionHistory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Easy mode's jobs from the launcher: choose a coin, buy and sell, my assets, reset, pro mode. */
@RunWith(RobolectricTestRunner.class)
public class EasyModeTest {
    /**
     * Kept so tearDown can drive the same activity through pause, stop and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Called before the activity is built, so the market is in place when setup starts loading
        // prices; the tests compare against the same market's prices.
        TestSupport.market();
        TestSupport.resetDatabase();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy(); // ends the background refresh
    }

    @Test
    public void searchResultSetsCoin() throws Exception {
        main.binding.searchButton.performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchCoinActivity.class.getName(), request.getComponent().getClassName());
        // The launcher hands the search screen 12 coin names, which is the unfiltered item count
        // checked below.
        assertEquals(12, request.getStringArrayExtra("coin").length);

        SearchCoinActivity search = Robolectric.buildActivity(SearchCoinActivity.class, request).setup().get();
        RecyclerView list = search.binding.recyclerView;
        // Android filters on a worker thread: that step alone must leave the shown list as it is.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // performFiltering is protected in Filter, so reflection is needed to run that step alone
        // on the test thread.
        filtering.setAccessible(true);
        filtering.invoke(((Filterable) list.getAdapter()).getFilter(), "이더리움");
        assertEquals(12, list.getAdapter().getItemCount());
        search.binding.editText.setText("이더리움");
        // Polls in 50 ms steps, at most 100 times, leaving as soon as the filtered result of 2
        // rows has been published.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != 2; i++) TestSupport.runFor(50);
        TestSupport.runFor(100); // the list lays out the filtered rows
        assertEquals(2, list.getAdapter().getItemCount()); // 이더리움, 이더리움클래식
        // The view holder only exists after the layout run above; without it this lookup returns
        // null.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("이더리움", ((TextView) first.findViewById(R.id.textView24)).getText().toString());
        first.performClick();
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("이더리움", result.getStringExtra("coin_sel"));

        // Hands the search result back to MainActivity with the same request intent, as the
        // framework's activity result delivery would.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), result);
        assertEquals("이더리움", main.binding.coinNameText.getText().toString());
        assertEquals("ETH", main.selectedCoinCode);
        assertFalse(main.candleDataList.isEmpty());
        // The candle chart holds one entry per loaded candle, so both counts must agree.
        assertEquals(main.candleDataList.size(), main.binding.candleChart.getData().getEntryCount());
        // The refresh keeps the price at ETH's (the old BTC refresh is cancelled).
        TestSupport.runFor(2500);
        double eth = TestSupport.market().price("ETH");
        // Compared as a ratio within 2 %, so the check holds at any ETH price level.
        assertEquals(1.0, main.currentPrice / eth, 0.02);
        assertTrue(main.binding.currentPriceText.getText().toString().endsWith(" KRW"));
        // No ETH is held after the database reset, so the quantity shows 0.
        assertEquals("0", main.binding.quantityText.getText().toString());
    }

    @Test
    public void buyThenSell() throws Exception {
        // The price must hold still so that p is exactly the price each trade below uses.
        freezePrice();
        int p = main.currentPrice;
        trade(true, "0.05");
        // Mirrors the app's float multiplication and rounding to match to the won; at p =
        // 95,000,000 the cost is about 4,750,000, leaving about 5,250,000.
        long cash = 10000000L - Math.round(p * 0.05f);
        assertEquals(String.valueOf(cash), property());
        assertEquals(main.decimalFormat.format(cash), main.binding.propertyText.getText().toString());
        UserCoin btc = coin("비트코인");
        assertEquals("0.05", btc.coinRetention);
        // The average price is the purchase total divided by the quantity, rounded; for example
        // 4,750,000 / 0.05 gives 95,000,000.
        assertEquals(String.valueOf(Math.round((double) (p * 0.05f) / 0.05f)), btc.coinAverPurchase);
        // The stored purchase total is truncated by the long cast, while cash and the history's
        // transaction price are rounded, so they can differ by one won.
        assertEquals(String.valueOf((long) (p * 0.05f)), btc.coinPurchase);
        List<TransactionHistory> history = history(1);
        assertEquals("매수", history.get(0).type);
        assertEquals("비트코인", history.get(0).name);
        assertEquals("0.05", history.get(0).amount);
        assertEquals(String.valueOf(p), history.get(0).unitPrice);
        assertEquals(String.valueOf(Math.round(p * 0.05f)), history.get(0).transactionPrice);

        trade(false, "0.02");
        // The sale adds the rounded proceeds at the same frozen price.
        cash += Math.round(p * 0.02f);
        assertEquals(String.valueOf(cash), property());
        assertEquals("0.03", coin("비트코인").coinRetention);
        history = history(2);
        assertEquals("매도", history.get(1).type);
        assertEquals("0.02", history.get(1).amount);
        // Selling the rest leaves a clean zero row.
        trade(false, "0.03");
        assertEquals("0", coin("비트코인").coinRetention);
        assertEquals("0", coin("비트코인").coinPurchase);
        assertEquals(String.valueOf(cash + Math.round(p * 0.03f)), property());
    }

    @Test
    public void refusals() throws Exception {
        freezePrice();
        int p = main.currentPrice;
        trade(true, "1"); // one BTC costs more than the 10,000,000 cash
        // The toast's maximum is cash divided by price, floored to three decimals; at p =
        // 95,000,000, 10,000,000 / p × 1000 = 105.26, floored to 105, shown as 0.105.
        assertEquals("최대 매수 수량은 " + Math.floor(10000000.0 / p * 1000) / 1000.0F + " 개입니다.",
                ShadowToast.getTextOfLatestToast());
        trade(false, "1"); // nothing held
        assertEquals("보유량보다 더 많은 수량을 매도할 수 없어요.", ShadowToast.getTextOfLatestToast());
        // 0.000000001 of a coin times any realistic price rounds to 0 won.
        trade(true, "0.000000001"); // worth under one won
        assertEquals("소수점 이하의 금액은 거래 불가입니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("10000000", property());
        assertEquals("0", coin("비트코인").coinRetention);
        // Gives any queued history insert time to land before checking that none happened.
        TestSupport.runFor(300);
        assertEquals(0, history(0).size());
    }

    @Test
    public void myInfoListsHeldCoin() throws Exception {
        trade(true, "0.05");
        // Waits until the buy is recorded, so MyInfo opens on settled data.
        history(1);
        MyInfo info = openMyInfo();
        RecyclerView list = info.binding.list;
        // Of all the coin rows, only those with a holding are listed.
        assertEquals(1, list.getAdapter().getItemCount()); // only the coin held
        // Measured and laid out by hand so the list creates the child row read by getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View item = list.getChildAt(0);
        UserCoin btc = coin("비트코인");
        assertEquals("비트코인", text(item, R.id.textName));
        assertEquals("0.05", text(item, R.id.textRetentionShow));
        assertEquals(main.decimalFormat.format(Long.parseLong(btc.coinAverPurchase)), text(item, R.id.textAver));
        double now = main.decimalFormat.parse(text(item, R.id.textNowprice)).doubleValue();
        // The price is not frozen in this test, so the shown price is compared to the market
        // within 2 %.
        assertEquals(1.0, now / TestSupport.market().price("BTC"), 0.02);
        assertEquals(main.decimalFormat.format(Long.parseLong(property())) + " KRW",
                info.binding.totalAvailable.getText().toString());
    }

    @Test
    public void resetFromMyInfo() throws Exception {
        trade(true, "0.05");
        history(1);
        MyInfo info = openMyInfo();
        info.binding.buttonReset.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reset finishes MyInfo asynchronously; this polls for up to 100 × 50 ms.
        for (int i = 0; i < 100 && !info.isFinishing(); i++) TestSupport.runFor(50);
        assertTrue(info.isFinishing());
        assertEquals("데이터 초기화를 위해 앱을 종료합니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(new CoinDatabaseHelper(main, "db", 2).getCoins().isEmpty());
        // After the reset the cash table has no row, and getProperty then gives an empty string.
        assertEquals("", property());
        assertEquals(0, history(0).size());
    }

    @Test
    public void switchToPro() throws Exception {
        main.binding.proModeButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.runFor(0); // the dialog posts its click
        // "EASY" is the fallback, so only a saved "PRO" passes.
        assertEquals("PRO", MyApplication.getPrefs().preferences.getString("mode", "EASY"));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
    }

    /** Ends the background refresh so currentPrice holds still during the trades. */
    private void freezePrice() throws Exception {
        // Requests cancellation; the job finishes on its own, so completion is polled for below.
        main.backgroundJob.cancel(null);
        for (int i = 0; i < 100 && !main.backgroundJob.isCompleted(); i++) TestSupport.runFor(50);
        assertTrue(main.backgroundJob.isCompleted());
    }

    private void trade(boolean buy, String quantity) {
        (buy ? main.binding.buyButton : main.binding.sellButton).performClick();
        main.binding.quantityInput.setText(quantity);
        main.binding.tradeButton.performClick();
    }

    private MyInfo openMyInfo() throws Exception {
        main.binding.myInfoButton.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfo.class.getName(), intent.getComponent().getClassName());
        MyInfo info = Robolectric.buildActivity(MyInfo.class, intent).setup().get();
        // The adapter is attached only after MyInfo's asynchronous load, so it stays null until
        // then.
        for (int i = 0; i < 100 && info.binding.list.getAdapter() == null; i++) TestSupport.runFor(50);
        assertNotNull(info.binding.list.getAdapter());
        return info;
    }

    private String property() {
        // Reads the cash table as a string, which the tests parse or compare as digits.
        return new CoinDatabaseHelper(main, "tproperty", 1).getProperty();
    }

    private UserCoin coin(String name) {
        // Missing coins fail with an AssertionError naming the coin.
        for (UserCoin c : new CoinDatabaseHelper(main, "db", 2).getCoins()) if (c.coinName.equals(name)) return c;
        throw new AssertionError(name);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** The trade history once it has the expected size (Room refuses the main thread). */
    private List<TransactionHistory> history(int size) throws Exception {
        Context context = main.getApplicationContext();
        List<TransactionHistory> rows = null;
        for (int i = 0; i < 100; i++) {
            // Each try runs the query on a new thread and waits up to 5 s; between tries runFor
            // lets main-thread work that inserts rows progress.
            FutureTask<List<TransactionHistory>> task = new FutureTask<>(
                    () -> AppDatabase.Companion.getDatabase(context).transactionDao().getAll());
            new Thread(task).start();
            rows = task.get(5, TimeUnit.SECONDS);
            if (rows.size() == size) break;
            TestSupport.runFor(50);
        }
        // Fails on the last read if the size was never reached in 100 tries.
        assertEquals(size, rows.size());
        return rows;
    }
}
