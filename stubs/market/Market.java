// Stand-in for the exchange's market behind its public API: the prices, trades and order books it answers from.
package market;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * The coins with their price histories. Each price follows a seeded random walk in log space that
 * is pulled gently back towards the coin's listed price, so it wanders by a few percent. The past
 * is generated when the market is made, finer near the present (one point a minute for the last
 * 16 hours, then sparser), deep enough for {@link #CANDLES} candles of every interval; {@link #step}
 * adds the present. Every answer is computed from these histories.
 */
final class Market {
    static final long MINUTE = 60_000L;
    /** Candles answered per request, for every interval. */
    static final int CANDLES = 300;
    /**
     * Always 20 levels; the exchange's order book answers 30 by default and takes a count
     * parameter to change it.
     */
    private static final int ORDER_BOOK_LEVELS = 20;
    /** Spread of the log price per square root of a minute. */
    private static final double SIGMA = 0.001;
    /** Pull back towards the listed price, per minute (about a week's memory). */
    private static final double THETA = 1.0 / 10_080;
    /** Traded value per coin and minute, in KRW, on average. */
    private static final double VALUE_PER_MINUTE = 50_000_000;

    private static final class Point {
        final long time;
        final double price;
        /** Units traded since the previous point. */
        final double units;

        Point(long time, double price, double units) {
            this.time = time;
            this.price = price;
            this.units = units;
        }
    }

    private static final class Coin {
        final double listedPrice;
        /** Log of price / listedPrice. */
        double deviation;
        final List<Point> history = new ArrayList<>();

        Coin(double listedPrice) {
            this.listedPrice = listedPrice;
        }
    }

    private final Random random;
    private final Map<String, Coin> coins = new LinkedHashMap<>();

    /** Builds the market whose current prices at {@code now} are the listed prices. */
    Market(Map<String, Double> listedPrices, long seed, long now) {
        random = new Random(seed);
        long oldest = now - (CANDLES + 1) * 1440 * MINUTE;
        for (Map.Entry<String, Double> listed : listedPrices.entrySet()) {
            Coin coin = new Coin(listed.getValue());
            long time = now;
            while (time > oldest) {
                long spacing = Math.max(MINUTE, (now - time) / 960);
                double price = coin.listedPrice * Math.exp(coin.deviation);
                coin.history.add(new Point(time, price, units(price, spacing)));
                walk(coin, spacing);
                time -= spacing;
            }
            Collections.reverse(coin.history);
            coin.deviation = 0;
            coins.put(listed.getKey(), coin);
        }
    }

    private void walk(Coin coin, long millis) {
        double minutes = (double) millis / MINUTE;
        double decay = Math.exp(-THETA * minutes);
        double spread = SIGMA * Math.sqrt((1 - decay * decay) / (2 * THETA));
        coin.deviation = coin.deviation * decay + spread * random.nextGaussian();
    }

    private double units(double price, long millis) {
        return VALUE_PER_MINUTE * millis / MINUTE / price * (0.5 + random.nextDouble());
    }

    /** Moves every price on to {@code now} and records the trades since the last point. */
    synchronized void step(long now) {
        for (Coin coin : coins.values()) {
            long elapsed = now - last(coin).time;
            if (elapsed <= 0) {
                continue;
            }
            walk(coin, elapsed);
            double price = coin.listedPrice * Math.exp(coin.deviation);
            coin.history.add(new Point(now, price, units(price, elapsed)));
        }
    }

    synchronized List<String> symbols() {
        return new ArrayList<>(coins.keySet());
    }

    synchronized boolean has(String symbol) {
        return coins.containsKey(symbol);
    }

    synchronized double price(String symbol) {
        return last(coins.get(symbol)).price;
    }

    private static Point last(Coin coin) {
        return coin.history.get(coin.history.size() - 1);
    }

    /** Last 24 hours: {open, close, low, high, units, value, previous close}. */
    private static double[] day(Coin coin) {
        List<Point> history = coin.history;
        long from = last(coin).time - 1440 * MINUTE;
        int i = history.size() - 1;
        while (i > 0 && history.get(i - 1).time > from) {
            i--;
        }
        double previousClose = history.get(i > 0 ? i - 1 : 0).price;
        double open = history.get(i).price;
        double low = open;
        double high = open;
        double units = 0;
        double value = 0;
        for (; i < history.size(); i++) {
            Point point = history.get(i);
            low = Math.min(low, point.price);
            high = Math.max(high, point.price);
            units += point.units;
            value += point.units * point.price;
        }
        return new double[]{open, last(coin).price, low, high, units, value, previousClose};
    }

    /** {"status":"0000","data":{"BTC":{...},...}} */
    synchronized String tickerJson() {
        StringBuilder json = new StringBuilder("{\"status\":\"0000\",\"data\":{");
        for (Map.Entry<String, Coin> entry : coins.entrySet()) {
            double[] day = day(entry.getValue());
            if (json.charAt(json.length() - 1) == '}') {
                json.append(',');
            }
            json.append('"').append(entry.getKey()).append("\":{")
                    .append("\"opening_price\":\"").append(price(day[0])).append("\",")
                    .append("\"closing_price\":\"").append(price(day[1])).append("\",")
                    .append("\"min_price\":\"").append(price(day[2])).append("\",")
                    .append("\"max_price\":\"").append(price(day[3])).append("\",")
                    .append("\"units_traded_24H\":\"").append(number(day[4], 8)).append("\",")
                    .append("\"acc_trade_value_24H\":\"").append(number(day[5], 4)).append("\",")
                    .append("\"prev_closing_price\":\"").append(price(day[6])).append("\"}");
        }
        // The exchange's answer also carries fields such as units_traded, acc_trade_value,
        // fluctate_24H and fluctate_rate_24H, and a "date" entry beside the coins; none of these
        // are written in this stub.
        return json.append("}}").toString();
    }

    /** A WebSocket ticker message for one coin. */
    synchronized String tickerMessage(String symbol) {
        double[] day = day(coins.get(symbol));
        // The message has no date, time, chgRate, chgAmt or volumePower fields, which the
        // exchange's ticker messages carry.
        return "{\"type\":\"ticker\",\"content\":{\"symbol\":\"" + symbol + "_KRW\",\"tickType\":\"24H\""
                + ",\"openPrice\":\"" + price(day[0]) + "\",\"closePrice\":\"" + price(day[1])
                + "\",\"lowPrice\":\"" + price(day[2]) + "\",\"highPrice\":\"" + price(day[3])
                + "\",\"volume\":\"" + number(day[4], 8) + "\",\"value\":\"" + number(day[5], 4)
                + "\",\"prevClosePrice\":\"" + price(day[6]) + "\"}}";
    }

    /**
     * {"status":"0000","data":[[time, "open", "close", "high", "low", "volume"],...]}: the last
     * {@link #CANDLES} candles of {@code minutes} each, oldest first, the last one still open. A
     * stretch without trades repeats the previous close with no volume.
     */
    synchronized String candlesJson(String symbol, int minutes) {
        List<Point> history = coins.get(symbol).history;
        long length = minutes * MINUTE;
        long start = (history.get(history.size() - 1).time / length - (CANDLES - 1)) * length;
        int i = 0;
        while (i < history.size() - 1 && history.get(i + 1).time < start) {
            i++;
        }
        double close = history.get(i).price;
        StringBuilder json = new StringBuilder("{\"status\":\"0000\",\"data\":[");
        for (int n = 0; n < CANDLES; n++) {
            long from = start + n * length;
            double open = close;
            double high = close;
            double low = close;
            double units = 0;
            boolean traded = false;
            for (; i < history.size() && history.get(i).time < from + length; i++) {
                Point point = history.get(i);
                if (point.time < from) {
                    continue;
                }
                if (!traded) {
                    open = point.price;
                    high = point.price;
                    low = point.price;
                    traded = true;
                }
                high = Math.max(high, point.price);
                low = Math.min(low, point.price);
                close = point.price;
                units += point.units;
            }
            json.append(n == 0 ? "[" : ",[").append(from)
                    .append(",\"").append(price(open)).append("\",\"").append(price(close))
                    .append("\",\"").append(price(high)).append("\",\"").append(price(low))
                    .append("\",\"").append(number(units, 8)).append("\"]");
        }
        return json.append("]}").toString();
    }

    /**
     * {"status":"0000","data":{"order_currency":..., "bids":[{price, quantity}...], "asks":[...]}}:
     * asks from the lowest price up, bids from the highest down, one price step apart around the
     * current price; each level holds a random few million KRW.
     */
    synchronized String orderBookJson(String symbol) {
        double current = price(symbol);
        double step = step(current);
        double bid = Math.floor(current / step) * step;
        StringBuilder bids = new StringBuilder();
        StringBuilder asks = new StringBuilder();
        for (int n = 0; n < ORDER_BOOK_LEVELS; n++) {
            String separator = n == 0 ? "" : ",";
            double bidPrice = bid - n * step;
            double askPrice = bid + (n + 1) * step;
            bids.append(separator).append(level(bidPrice));
            asks.append(separator).append(level(askPrice));
        }
        return "{\"status\":\"0000\",\"data\":{\"timestamp\":\"" + last(coins.get(symbol)).time
                + "\",\"payment_currency\":\"KRW\",\"order_currency\":\"" + symbol
                + "\",\"bids\":[" + bids + "],\"asks\":[" + asks + "]}}";
    }

    private String level(double price) {
        double quantity = 5_000_000 / price * (0.2 + 2 * random.nextDouble());
        return "{\"price\":\"" + price(price) + "\",\"quantity\":\"" + number(quantity, 4) + "\"}";
    }

    /** The price step: four significant digits, whole won from 1000 KRW up. */
    private static double step(double price) {
        double step = Math.pow(10, Math.floor(Math.log10(price)) - 3);
        return price >= 1000 ? Math.max(1, step) : step;
    }

    /** A price as the exchange writes it: whole won from 1000 KRW up, four significant digits below. */
    static String price(double price) {
        int scale = price >= 1000 ? 0 : Math.min(8, 3 - (int) Math.floor(Math.log10(price)));
        return number(price, scale);
    }

    private static String number(double value, int scale) {
        BigDecimal decimal = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
        return scale == 0 ? decimal.toPlainString() : decimal.stripTrailingZeros().toPlainString();
    }
}
