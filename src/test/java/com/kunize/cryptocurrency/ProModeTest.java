/*
 * Robolectric tests of the PRO-mode screens, driven against the market server from TestSupport and
 * a database that TestSupport resets before each test. A saved "mode" of PRO makes MainActivity
 * start ProActivity, whose live coin list is checked for prices, ticker updates, search and
 * opening a coin. The coin screen is checked for order book trades against cash, holdings and
 * trade records, refused orders, candle charts and interval changes, failing API servers, and
 * whether polling stops once the screen is closed. The helpers chain openPro into openCoin into
 * showChart, and every activity started through open is laid out at a fixed size and torn down
 * after the test.
 */
package com.kunize.cryptocurrency;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.data.CandleEntry;

import com.kunize.cryptocurrency.DB.MyApplication;
import com.kunize.cryptocurrency.etc.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import app.adapter.NumberFormats;
import app.chart.ChartFragment;
import app.chart.HomeFragment;
import app.chart.TransactionFragment;
import app.portfolio.CandleStickData;
import app.portfolio.CoinDatabaseHelper;
import app.portfolio.OrderBook;
import app.portfolio.ProHome;
import app.portfolio.UserCoin;
import app.trading.CoinListViewModel;
import app.trading.TickerSocketListener;
import app.trading.TransactionHistory;
import app.trading.TransactionListViewModel;
import market.MarketServer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.kunize.cryptocurrency.TestSupport.runFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProModeTest {
    /**
     * Gives the expected prices through price(symbol), and gives restUrl(), which tests that
     * redirect "exchange.api.url" put back in their finally blocks.
     */
    private MarketServer market;
    /**
     * Holds every controller that open built, in opening order, so tearDown can close them and
     * tests can index them. MainActivity in openPro is built directly and is not listed here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        market = TestSupport.market();
        TestSupport.resetDatabase();
    }

    /**
     * Walks the controllers in the order they were opened, so a test that already removed one, as
     * the polling test does, is not destroyed twice.
     */
    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy(); // closes the ticker socket
    }

    /**
     * Sets the activity up from the given intent, which is how the tests follow intents that a
     * click only records, then lays it out once.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        layout(c.get());
        return c.get();
    }

    /**
     * Measures and lays out the decor view at exactly 1080 by 1920. RecyclerView and ViewPager2
     * attach child rows and pages only during layout, so without this getChildCount and the
     * fragment lookups would find nothing.
     */
    private static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** PRO saved, the launcher started: its started intent opens ProActivity. */
    private ProActivity openPro() throws Exception {
        // The preference has to be saved before MainActivity is built, because the launcher reads
        // it during setup and decides which screen to start.
        MyApplication.getPrefs().save("mode", "PRO");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
        ProActivity pro = open(ProActivity.class, next);
        // Prices that load after setup bind new rows, so the activity is laid out again to attach
        // them.
        runFor(300);
        layout(pro);
        return pro;
    }

    /**
     * Searches only the attached children, so a coin scrolled off the 1920 pixel height is
     * reported as missing, as any unknown name is.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child.findViewById(R.id.otherCoinName)).getText().toString())) return child;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Reads the names from the adapter's current list rather than from views, so items that are
     * not on screen still count.
     */
    private static List<String> names(NumberFormats adapter) {
        List<String> names = new ArrayList<>();
        for (ProHome item : adapter.getCurrentList()) names.add(item.coinName);
        return names;
    }

    /** The coin screen as a tap on its row in the live list opens it. */
    private ProCoinInfoActivity openCoin(String name) throws Exception {
        ProActivity pro = openPro();
        // "f0" is the tag under which the test finds the first pager page's fragment.
        HomeFragment home = (HomeFragment) pro.getSupportFragmentManager().findFragmentByTag("f0");
        row(home.getBinding().recyclerView, name).performClick();
        // Robolectric only records the started intent, so the coin screen is built from it
        // explicitly.
        ProCoinInfoActivity coin = open(ProCoinInfoActivity.class, shadowOf(pro).getNextStartedActivity());
        runFor(2500); // ticker price and a first order book poll
        layout(coin);
        return coin;
    }

    /** The coin screen's chart page, shown; its loads are under way. */
    private static ChartFragment showChart(ProCoinInfoActivity coin) {
        ((ViewPager2) coin.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The second page is created only once the pager is laid out, and only then can "f1" be
        // found.
        layout(coin);
        return (ChartFragment) coin.getSupportFragmentManager().findFragmentByTag("f1");
    }

    @Test
    public void liveListShowsTickersUpdatesSearchesAndOpensCoin() throws Exception {
        ProActivity pro = openPro();
        HomeFragment home = (HomeFragment) pro.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView list = home.getBinding().recyclerView;
        NumberFormats adapter = (NumberFormats) list.getAdapter();
        // The list must follow the iteration order of coinSymbolMap's keys, not just hold the same
        // names.
        List<String> coins = new ArrayList<>(MainActivity.coinSymbolMap.keySet());
        assertEquals(coins, names(adapter));
        for (ProHome item : adapter.getCurrentList()) {
            double price = market.price(MainActivity.coinSymbolMap.get(item.coinName));
            // The tolerance is 5 percent of the market price plus 1. For a coin at 1,000 KRW that
            // allows 949 to 1,051, and the extra 1 keeps a price of 0 from needing an exact match.
            assertEquals(item.coinName, price, Double.parseDouble(item.nowPrice), price * 0.05 + 1);
        }
        TextView btcPrice = row(list, "비트코인").findViewById(R.id.otherCoinNowPrice);
        String shown = btcPrice.getText().toString();
        // Relies on the first list item being 비트코인's, and checks that its row shows nowPrice
        // through the shared price format.
        assertEquals(NumberFormats.Companion.getPriceFormat().format(Long.parseLong(adapter.getCurrentList().get(0).nowPrice)), shown);

        runFor(2000); // WebSocket ticks
        layout(pro);
        btcPrice = row(list, "비트코인").findViewById(R.id.otherCoinNowPrice);
        // The row is looked up again after the relayout, because a rebind may have attached a
        // different view.
        assertNotEquals(shown, btcPrice.getText().toString());

        // opened.get(0) is the ProActivity, since openPro puts nothing else into opened.
        opened.get(0).pause(); // closes the socket: a tick posts the list it read, which would undo a search
        runFor(300);
        // The query of two letters must keep both names that start with 비트코인 in their list order,
        // and the 500 passed to runFor lets the filter post.
        home.getBinding().searchInput.setText("ㅂㅌ");
        runFor(500);
        assertEquals(Arrays.asList("비트코인", "비트코인캐시"), names(adapter));
        home.getBinding().searchInput.setText("리플");
        runFor(500);
        assertEquals(Arrays.asList("리플"), names(adapter));

        layout(pro);
        // Needs the relayout above, because the filtered list binds 리플 into a fresh row.
        row(list, "리플").performClick();
        Intent next = shadowOf(pro).getNextStartedActivity();
        assertEquals(ProCoinInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("리플", next.getStringExtra("coinName"));
    }

    @Test
    public void liveListComesUpWhileTheServerIsDownAndLoadsOnceItAnswers() throws Exception {
        // Simulates an exchange that is down: the screen must still come up while every price
        // request fails.
        MockWebServer down = new MockWebServer();
        QueueDispatcher failing = new QueueDispatcher();
        failing.setFailFast(true); // an empty 404 to every request
        down.setDispatcher(failing);
        down.start();
        System.setProperty("exchange.api.url", "http://127.0.0.1:" + down.getPort());
        NumberFormats adapter;
        try {
            // Opened directly, not through the launcher, so only ProActivity sends requests to the
            // failing server.
            ProActivity pro = open(ProActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProActivity.class));
            runFor(1500); // the first tries fail
            HomeFragment home = (HomeFragment) pro.getSupportFragmentManager().findFragmentByTag("f0");
            adapter = (NumberFormats) home.getBinding().recyclerView.getAdapter();
            // The screen has started, but no failed load may fill the list.
            assertEquals(0, adapter.getItemCount()); // the screen is up, waiting for the prices
            assertTrue(down.getRequestCount() <= 3); // a second between tries
        } finally {
            // Restored before the next wait, so a retry after the failures reaches the market
            // server, and later tests do too.
            System.setProperty("exchange.api.url", market.restUrl());
            down.shutdown();
        }
        runFor(1500); // a later try reaches the market
        // Passes only if the screen keeps retrying after failures instead of giving up.
        assertEquals(new ArrayList<>(MainActivity.coinSymbolMap.keySet()), names(adapter));
    }

    @Test
    public void tickerKeepsEveryDigitOfALargePrice() {
        // Only nowPrice and changeAmount are asserted, so the other constructor values just give a
        // plain 비트코인 row.
        ProHome btc = new ProHome("비트코인", "95000000", "0.0", "0", "0", "BTC", false, false);
        CoinListViewModel viewModel = new CoinListViewModel();
        ArrayList<ProHome> coins = new ArrayList<>(Arrays.asList(btc));
        viewModel.coins.setValue(coins);
        // The socket argument is null because only the message text is parsed. The listener
        // updates the ProHome object in the given list in place.
        new TickerSocketListener(viewModel, coins).onMessage(null, "{\"type\":\"ticker\",\"content\":{"
                + "\"symbol\":\"BTC_KRW\",\"closePrice\":\"95123457\",\"prevClosePrice\":\"95000000\",\"value\":\"1\"}}");
        assertEquals("95123457", btc.nowPrice);
        // The change is closePrice minus prevClosePrice: 95,123,457 minus 95,000,000 is 123,457,
        // with every digit kept.
        assertEquals("123457", btc.changeAmount);
    }

    /** The trade records once there are n (the inserts run on IO), or after 5 s. */
    private static List<TransactionHistory> records(Activity a, int n) throws Exception {
        AppDatabase db = AppDatabase.Companion.getDatabase(a);
        List<TransactionHistory> all = null;
        // Makes up to 25 reads with 200 between them, and stops as soon as at least n records
        // exist. With n of 0 it stops after the first read.
        for (int i = 0; i < 25 && (all == null || all.size() < n); i++) {
            if (all != null) runFor(200);
            // The DAO is read on a worker thread, and each read waits at most 5 seconds.
            all = CompletableFuture.supplyAsync(() -> db.transactionDao().getAll()).get(5, TimeUnit.SECONDS);
        }
        return all;
    }

    private static String held(Activity a, String name) {
        // Opens database "db" at version 2 and returns coinRetention, the held amount as text, for
        // the first coin with that name.
        for (UserCoin c : new CoinDatabaseHelper(a, "db", 2).getCoins()) if (name.equals(c.coinName)) return c.coinRetention;
        throw new AssertionError("no coin " + name);
    }

    private static long cash(Activity a) {
        // The cash balance is stored as text in "tproperty", so a value that is not numeric fails
        // the parse.
        return Long.parseLong(new CoinDatabaseHelper(a, "tproperty", 1).getProperty());
    }

    @Test
    public void orderBookTotalBuyAndSell() throws Exception {
        ProCoinInfoActivity coin = openCoin("비트코인");
        // On the coin screen, "f0" is the trading page that holds the order book.
        TransactionFragment tf = (TransactionFragment) coin.getSupportFragmentManager().findFragmentByTag("f0");
        RecyclerView book = tf.binding.orderBookRecycler;
        // The book must have 40 rows once the first poll has answered.
        assertEquals(40, book.getAdapter().getItemCount());
        assertTrue(book.getChildCount() > 0);
        assertFalse(((TextView) book.getChildAt(0).findViewById(R.id.price)).getText().toString().isEmpty());
        // ownedCount is compared with the market BTC price, within 5 percent.
        assertEquals(market.price("BTC"), tf.ownedCount, market.price("BTC") * 0.05);

        tf.binding.quantityInput.setText("0.01");
        // ownedCount is read after the quantity is entered, because the total is taken from that
        // value times the quantity.
        int price = tf.ownedCount;
        // The total is round(price times 0.01f). At 95,000,000 that gives 950,000, shown as the
        // formatted number followed by " KRW".
        assertEquals(NumberFormats.Companion.getPriceFormat().format(Math.round(price * 0.01f)) + " KRW",
                tf.binding.totalText.getText().toString());
        tf.binding.orderButton.performClick();
        long bought = Math.round(price * 0.01f);
        // Starts from 10,000,000 of cash. A buy of 950,000 leaves 9,050,000, give or take 9,500.
        assertEquals(10000000 - bought, cash(coin), bought * 0.01); // the poll may move the price
        assertEquals("0.01", held(coin, "비트코인"));
        TransactionHistory buy = records(coin, 1).get(0);
        assertEquals("매수", buy.type);
        assertEquals("0.01", buy.amount);
        assertEquals(price, Double.parseDouble(buy.unitPrice), price * 0.01); // the poll may move it

        // Switches the order button to selling what is held.
        tf.binding.holdingTab.performClick();
        assertEquals("매도", tf.binding.orderButton.getText().toString());
        int sellPrice = tf.ownedCount;
        tf.binding.orderButton.performClick();
        // Buying at 95,000,000 and selling at 95,100,000 gives 10,000,000 minus 950,000 plus
        // 951,000, which is 10,001,000, with 19,000 of slack.
        assertEquals(10000000 - bought + Math.round(sellPrice * 0.01f), cash(coin), bought * 0.02); // and again for the sale
        assertEquals("0", held(coin, "비트코인"));
        // The list must be ordered so that the sale comes after the purchase.
        assertEquals("매도", records(coin, 2).get(1).type);
    }

    @Test
    public void refusedOrdersToastAndChangeNothing() throws Exception {
        ProCoinInfoActivity coin = openCoin("비트코인");
        TransactionFragment tf = (TransactionFragment) coin.getSupportFragmentManager().findFragmentByTag("f0");
        tf.binding.quantityInput.setText("0.000000001"); // rounds to 0 KRW
        tf.binding.orderButton.performClick();
        // Each refusal is checked against the latest toast, so every step has to raise its own
        // message.
        assertEquals("소수점 이하의 금액은 거래 불가입니다.", ShadowToast.getTextOfLatestToast());
        tf.binding.quantityInput.setText("1"); // more than the cash buys
        tf.binding.orderButton.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("최대 매수 수량은 "));
        tf.binding.holdingTab.performClick(); // nothing held
        tf.binding.orderButton.performClick();
        assertEquals("보유량보다 더 많은 수량을 매도할 수 없어요.", ShadowToast.getTextOfLatestToast());
        // After three refusals, the cash, the holding and the records must all be unchanged.
        assertEquals(10000000, cash(coin));
        assertEquals("0", held(coin, "비트코인"));
        runFor(500);
        // The 500 passed to runFor gives any stray insert time to land before the single read.
        assertTrue(records(coin, 0).isEmpty());
    }

    @Test
    public void chartsLoadCandlesAndSwitchInterval() throws Exception {
        ChartFragment chart = showChart(openCoin("비트코인"));
        Thread.sleep(1500); // the candles have arrived, but the charts change on the main thread only
        // Null here shows that the chart data is applied only when main-thread work runs.
        assertNull(chart.binding.candleStickChart.getData());
        runFor(1500);
        // the newest 240 candles; a failed load shows 250 placeholders
        assertEquals(240, chart.binding.candleStickChart.getData().getEntryCount());
        assertEquals(240, chart.binding.barChart.getData().getEntryCount());
        // Repeated loads must replace the candle list, not add to it.
        assertEquals(300, chart.getCandles().size()); // the stand-in's 300, however often they are loaded

        chart.binding.button5M.performClick();
        runFor(1500);
        assertEquals("5m", chart.getInterval());
        List<CandleStickData> candles = chart.getCandles();
        for (int i = 1; i < candles.size(); i++) { // none of the 1m candles is left
            // Every pair of neighbouring candles must be 300,000 ms apart, so no 60,000 step from
            // the 1m data is left.
            assertEquals(5 * 60_000L, candles.get(i).timestamp - candles.get(i - 1).timestamp);
        }
        assertEquals(R.drawable.custom_background,
                shadowOf(chart.binding.button5M.getBackground()).getCreatedFromResId());
        assertNull(chart.binding.button1M.getBackground());
    }

    @Test
    public void chartScalesEveryCandleOfASmallPriceAndKeepsThemWhenALoadFails() throws Exception {
        // Two 1m candles of a coin around 1,000 KRW, one opening under it and one over it.
        AtomicReference<String> candles = new AtomicReference<>("{\"status\":\"0000\",\"data\":["
                + "[1700000000000,\"999\",\"1001\",\"1002\",\"998\",\"5\"],"
                + "[1700000060000,\"1001\",\"1000.5\",\"1003\",\"1000\",\"7\"]]}");
        // The dispatcher reads candles on each request, so setting it to null later makes the next
        // candle load fail. Every other path gets a 500.
        MockWebServer api = new MockWebServer();
        api.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getPath().startsWith("/public/candlestick/XRP_KRW/") ? candles.get() : null;
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        api.start();
        System.setProperty("exchange.api.url", "http://127.0.0.1:" + api.getPort());
        try {
            new CoinDatabaseHelper(RuntimeEnvironment.getApplication(), "tproperty", 1).saveProperty("10000000"); // as a first start does
            ProCoinInfoActivity coin = open(ProCoinInfoActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ProCoinInfoActivity.class).putExtra("coinName", "리플"));
            ChartFragment chart = showChart(coin);
            runFor(1500);
            assertEquals(2, chart.binding.candleStickChart.getData().getEntryCount()); // under 240: all shown
            assertCandlesAround1000(chart);

            candles.set(null); // the next load fails
            chart.binding.button5M.performClick();
            runFor(1500);
            // Still two entries, not the 250 placeholders a failed first load shows, so the
            // earlier candles are kept.
            assertEquals(2, chart.binding.candleStickChart.getData().getEntryCount());
            assertCandlesAround1000(chart);
        } finally {
            System.setProperty("exchange.api.url", market.restUrl());
            api.shutdown();
        }
    }

    /**
     * The test candles range from 998 to 1003, so every open, high, low and close must stay within
     * 5 of 1000.
     */
    private static void assertCandlesAround1000(ChartFragment chart) {
        for (CandleEntry candle : chart.binding.candleStickChart.getData().getDataSetByIndex(0).getEntries()) {
            assertEquals(1000, candle.getHigh(), 5);
            assertEquals(1000, candle.getLow(), 5);
            assertEquals(1000, candle.getOpen(), 5);
            assertEquals(1000, candle.getClose(), 5);
        }
    }

    @Test
    public void coinScreenPostsOrderBookCopiesAndStopsPollingOnceClosed() throws Exception {
        ProCoinInfoActivity coin = openCoin("비트코인");
        TransactionFragment tf = (TransactionFragment) coin.getSupportFragmentManager().findFragmentByTag("f0");
        // What the order book list was handed stays as it was while the next polls refill the fragment's.
        List<OrderBook> posted = new ViewModelProvider(tf).get(TransactionListViewModel.class).transactions.getValue();
        // A shallow copy, so the element identities can be compared after the polls.
        List<OrderBook> rows = new ArrayList<>(posted);
        runFor(1500);
        assertSameItems(rows, posted);

        ChartFragment chart = showChart(coin);
        runFor(1500);
        // Removes the coin screen, the last controller opened, so that tearDown does not destroy
        // it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        runFor(1500); // a poll already under way ends
        // Copies taken after the last poll, to compare against after a long wait.
        List<OrderBook> book = new ArrayList<>(tf.orderBook);
        List<CandleStickData> candles = new ArrayList<>(chart.getCandles());
        runFor(11_000); // longer than either poll's period
        assertSameItems(book, tf.orderBook);
        assertSameItems(candles, chart.getCandles());
    }

    /**
     * Uses assertSame by index, so even equal but newly built items count as a change.
     */
    private static void assertSameItems(List<?> expected, List<?> actual) {
        assertEquals(expected.size(), actual.size());
        for (int i = 0; i < expected.size(); i++) assertSame(expected.get(i), actual.get(i));
    }
}
