// Stand-in for the exchange's public REST and WebSocket API, served on localhost by okhttp's mockwebserver.
package market;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers the calls the app makes, all computed from one {@link Market}:
 * GET /public/ticker/ALL_KRW, /public/orderbook/{SYM}_KRW, /public/candlestick/{SYM}_KRW/{interval}
 * (1m 5m 30m 1h 12h 24h), and a WebSocket at /pub/ws that takes a ticker subscription and then,
 * every {@link #TICK_MILLIS} ms, sends one ticker message per subscribed coin. The market moves on
 * at the same pace from {@link #start()} until {@link #shutdown()}.
 */
public final class MarketServer {
    public static final long TICK_MILLIS = 300;
    public static final Path DEFAULT_COINS = Paths.get("stubs/market/coins.tsv");

    private static final Pattern ORDER_BOOK = Pattern.compile("/public/orderbook/([A-Z0-9]+)_KRW");
    private static final Pattern CANDLES =
            Pattern.compile("/public/candlestick/([A-Z0-9]+)_KRW/(1m|5m|30m|1h|12h|24h)");
    /** The quoted "XXX_KRW" items of a subscription, whatever surrounds them. */
    private static final Pattern SUBSCRIBED = Pattern.compile("\"([A-Z0-9]+)_KRW\"");

    private final Market market;
    private final MockWebServer server = new MockWebServer();
    private final Map<WebSocket, List<String>> subscriptions = new ConcurrentHashMap<>();
    private ScheduledExecutorService ticker;

    /** The coins of {@code stubs/market/coins.tsv} (relative to the working directory), seed 7. */
    public MarketServer() throws IOException {
        this(DEFAULT_COINS, 7L);
    }

    /** The coins of a file of "SYMBOL&lt;TAB&gt;price" lines ('#' starts a comment line). */
    public MarketServer(Path coinsFile, long seed) throws IOException {
        Map<String, Double> listed = new LinkedHashMap<>();
        for (String line : Files.readAllLines(coinsFile, StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] fields = line.split("\t");
            listed.put(fields[0].trim(), Double.valueOf(fields[1].trim()));
        }
        market = new Market(listed, seed, System.currentTimeMillis());
    }

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        ticker = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "market-ticker");
            thread.setDaemon(true);
            return thread;
        });
        ticker.scheduleAtFixedRate(this::tick, TICK_MILLIS, TICK_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** Stops the ticks, closes the open sockets and the server. */
    public void shutdown() throws IOException {
        if (ticker != null) {
            ticker.shutdownNow();
        }
        for (WebSocket socket : subscriptions.keySet()) {
            socket.close(1001, "market closed");
        }
        subscriptions.clear();
        server.shutdown();
    }

    /** Base URL of the REST API, e.g. http://127.0.0.1:PORT */
    public String restUrl() {
        return "http://127.0.0.1:" + server.getPort();
    }

    /** URL of the WebSocket, ws://127.0.0.1:PORT/pub/ws */
    public String socketUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/pub/ws";
    }

    /** The coin symbols, in the order of the coins file. */
    public List<String> symbols() {
        return market.symbols();
    }

    /** The current price of a coin, in KRW. */
    public double price(String symbol) {
        return market.price(symbol);
    }

    private void tick() {
        market.step(System.currentTimeMillis());
        for (Map.Entry<WebSocket, List<String>> subscription : subscriptions.entrySet()) {
            for (String symbol : subscription.getValue()) {
                // false: the socket is closing or its queue is full; it gets no more messages
                if (!subscription.getKey().send(market.tickerMessage(symbol))) {
                    subscriptions.remove(subscription.getKey());
                    break;
                }
            }
        }
    }

    private MockResponse answer(RecordedRequest request) {
        String path = request.getPath();
        int query = path.indexOf('?');
        if (query >= 0) {
            // The query is dropped, so parameters such as the order book's count change nothing.
            path = path.substring(0, query);
        }
        if (path.equals("/pub/ws")) {
            return new MockResponse().withWebSocketUpgrade(new TickerSocket());
        }
        if (request.getMethod().equals("GET")) {
            if (path.equals("/public/ticker/ALL_KRW")) {
                return json(market.tickerJson());
            }
            Matcher orderBook = ORDER_BOOK.matcher(path);
            if (orderBook.matches() && market.has(orderBook.group(1))) {
                return json(market.orderBookJson(orderBook.group(1)));
            }
            Matcher candles = CANDLES.matcher(path);
            if (candles.matches() && market.has(candles.group(1))) {
                return json(market.candlesJson(candles.group(1), minutes(candles.group(2))));
            }
        }
        return json("{\"status\":\"5500\",\"message\":\"Invalid Parameter\"}").setResponseCode(404);
    }

    private static int minutes(String interval) {
        int count = Integer.parseInt(interval.substring(0, interval.length() - 1));
        return interval.endsWith("h") ? count * 60 : count;
    }

    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body);
    }

    /** The server's side of one WebSocket: a subscription names the coins to push. */
    private final class TickerSocket extends WebSocketListener {
        @Override
        public void onMessage(WebSocket socket, String text) {
            // No reply is sent; the exchange answers a connection and a registered filter with
            // status messages.
            List<String> symbols = new ArrayList<>();
            Matcher matcher = SUBSCRIBED.matcher(text);
            while (matcher.find()) {
                if (market.has(matcher.group(1)) && !symbols.contains(matcher.group(1))) {
                    symbols.add(matcher.group(1));
                }
            }
            if (text.contains("\"ticker\"") && !symbols.isEmpty()) {
                subscriptions.put(socket, symbols);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            subscriptions.remove(socket);
            socket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            subscriptions.remove(socket);
        }
    }
}
