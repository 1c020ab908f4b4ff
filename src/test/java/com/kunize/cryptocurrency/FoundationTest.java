/*
 * Covers the groundwork under both modes: first-start seeding of cash and coin rows, upgrading an
 * old coin database, the Room trade record DAO, the REST client, the launcher's mode redirect and
 * the Hangul initial helper. setUp gives each test TestSupport's market and a reset database. The
 * tests read the SQLite tables directly through CoinDatabaseHelper or raw queries. Room work runs
 * on a separate thread, because Robolectric's test thread is the main thread.
 */
package com.kunize.cryptocurrency;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.kunize.cryptocurrency.DB.MyApplication;
import com.kunize.cryptocurrency.etc.AppDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.portfolio.CoinDatabaseHelper;
import app.portfolio.UserCoin;
import app.trading.HangulUtil;
import app.trading.TransactionDao;
import app.trading.TransactionDaoImpl;
import app.trading.TransactionHistory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.market();
        TestSupport.resetDatabase();
    }

    /**
     * Counts a table's rows; the cursor is closed by try-with-resources before the finally closes
     * the database, and the table name comes only from the tests' own constants.
     */
    private static int count(CoinDatabaseHelper helper, String table) {
        SQLiteDatabase db = helper.getReadableDatabase();
        try (Cursor c = db.rawQuery("select count(*) from " + table, null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            db.close();
        }
    }

    @Test
    public void firstStartSavesCashAndCoinRowsOnce() throws Exception {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.runFor(300);
        // Cash is shown with grouping separators but saved without them, as the next lines check.
        assertEquals("10,000,000", first.get().getBinding().propertyText.getText().toString());

        CoinDatabaseHelper property = new CoinDatabaseHelper(context, "tproperty", 1);
        CoinDatabaseHelper coins = new CoinDatabaseHelper(context, "db", 2);
        assertEquals("10000000", property.getProperty());
        List<String> names = new ArrayList<>();
        for (UserCoin coin : coins.getCoins()) {
            names.add(coin.coinName);
            assertEquals("0", coin.coinRetention);
        }
        // Coin rows are created in coinSymbolMap's key order, each with a zero holding.
        assertEquals(new ArrayList<>(MainActivity.coinSymbolMap.keySet()), names);
        first.pause().stop().destroy();

        // A second start adds nothing.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.runFor(300);
        // A second start finds the seeded rows and adds none: one cash row and one row per coin.
        assertEquals(1, count(property, "tproperty"));
        assertEquals(MainActivity.coinSymbolMap.size(), count(coins, "db"));
        second.pause().stop().destroy();
    }

    @Test
    public void upgradeFromVersionOneWhoseTableHasTheColumnAlready() {
        // Builds a version 1 file by hand whose coin table already has every column, so the
        // version 2 upgrade's ALTER collides with it.
        File file = context.getDatabasePath("db");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("create table db (no integer primary key, name text, retention text, purchase text,aver text)");
        old.execSQL("create table tproperty (property text)");
        old.setVersion(1);
        old.close();

        CoinDatabaseHelper coins = new CoinDatabaseHelper(context, "db", 2);
        assertTrue(coins.getCoins().isEmpty()); // the ALTER fails, so both tables are made anew
        // Empties the rebuilt tables left by the upgrade.
        coins.clearAll();
    }

    @Test
    public void tradeRecordReadsBackAndDeleteAllEmpties() throws Exception {
        // The instanceof check shows the DAO is Room's generated implementation.
        TransactionDao dao = AppDatabase.Companion.getDatabase(context).transactionDao();
        assertTrue(dao instanceof TransactionDaoImpl);
        // The timestamp 1000 is the key; the second insert below reuses it.
        TransactionHistory row = new TransactionHistory(1000L, "매수", "비트코인", "0.01", "95000000", "950000");
        AtomicReference<Object> result = new AtomicReference<>();
        // Room refuses the main thread, which is the test thread under Robolectric.
        Thread worker = new Thread(() -> {
            try {
                dao.insert(row);
                List<TransactionHistory> read = dao.getAll();
                // The constraint failure is caught and kept, so the reads after it still run.
                Exception duplicate = null;
                try {
                    dao.insert(new TransactionHistory(1000L, "매도", "리플", "1", "780", "780"));
                } catch (SQLiteConstraintException e) {
                    duplicate = e;
                }
                List<TransactionHistory> afterDuplicate = dao.getAll();
                dao.deleteAll();
                // Hands all four results to the test thread in one array for assertion there.
                result.set(new Object[]{read, duplicate, afterDuplicate, dao.getAll()});
            } catch (Throwable t) {
                // Any other failure is passed back and rethrown as an AssertionError below.
                result.set(t);
            }
        });
        worker.start();
        // A bounded wait; if the worker has not finished, result stays null and the next assert
        // fails.
        worker.join(10_000);
        if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
        Object[] r = (Object[]) result.get();
        assertNotNull("dao work did not finish", r);
        assertEquals(List.of(row), r[0]);
        assertNotNull("a duplicate timestamp must abort", r[1]);
        // The aborted insert leaves the table as it was.
        assertEquals(List.of(row), r[2]);
        assertTrue(((List<?>) r[3]).isEmpty());
    }

    @Test
    public void apiClientReturnsTickerBody() throws Exception {
        // The response's "data" object is keyed by symbol, with closing_price as a string.
        String body = MainActivity.apiClient.callApi("/public/ticker/ALL_KRW", MainActivity.defaultParams);
        JSONObject data = new JSONObject(body).getJSONObject("data");
        double btc = Double.parseDouble(data.getJSONObject("BTC").getString("closing_price"));
        double expected = TestSupport.market().price("BTC");
        // Allows 5 % between the market's price and the one fetched.
        assertEquals(expected, btc, expected * 0.05);
    }

    @Test
    public void launcherOpensProActivityWhenProSaved() {
        // With PRO saved, the launcher finishes itself at once and starts ProActivity.
        MyApplication.getPrefs().save("mode", "PRO");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void hangulInitialOfComposedSyllable() {
        // choseongOf gives a composed syllable's initial consonant; the last Hangul syllable is
        // included and non-Hangul characters pass through unchanged.
        assertEquals('ㄱ', HangulUtil.choseongOf('가'));
        assertEquals('ㅂ', HangulUtil.choseongOf('비'));
        assertEquals('ㅆ', HangulUtil.choseongOf('쏠'));
        assertEquals('ㅎ', HangulUtil.choseongOf('힣'));
        assertEquals('B', HangulUtil.choseongOf('B'));
    }
}
