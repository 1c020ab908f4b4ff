/*
 * Static helpers for the Robolectric tests: market() before any activity starts, resetDatabase()
 * once per test, and runFor() after each UI action.
 */
package com.kunize.cryptocurrency;

import android.os.Looper;

import com.kunize.cryptocurrency.etc.AppDatabase;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;

import market.MarketServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: one market stand-in per JVM with the app's URL settings pointed at it,
 * a fresh Room instance per test (Robolectric keeps statics but not files), and time for the
 * paused main looper while IO work runs on real threads.
 */
public final class TestSupport {
    private static MarketServer market;

    /**
     * Synchronized with a null check, so only the first call starts the server and sets both URL
     * properties; later calls return the same server.
     */
    public static synchronized MarketServer market() throws IOException {
        if (market == null) {
            market = new MarketServer();
            market.start();
            System.setProperty("exchange.api.url", market.restUrl());
            System.setProperty("exchange.ws.url", market.socketUrl());
        }
        return market;
    }

    public static void resetDatabase() throws ReflectiveOperationException {
        // Reaches AppDatabase's private static instance by reflection; closing it and then nulling
        // it makes the next getDatabase build a new one.
        Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppDatabase database = (AppDatabase) instance.get(null);
        if (database != null) database.close();
        instance.set(null, null);
    }

    /** A local address where nothing listens: every request to it fails at once. */
    public static String closedUrl() throws IOException {
        // Port 0 has the system pick a free port, and try-with-resources closes the socket before
        // returning, so nothing listens there afterwards.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    /** Runs the main looper for about the given time while background work goes on. */
    public static void runFor(long millis) throws InterruptedException {
        // The do-while idles at least once, and the idle after the loop runs tasks posted during
        // the last sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
