/*
 * Builds request URLs from a base address read from system properties, plus a path and URL-encoded
 * query parameters, and fetches them with HttpRequest as plain GETs. Both public calls take the
 * same route, so an order call differs from a plain call only in its name.
 */
package app.network.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Client of the exchange's public REST API: a GET of restUrl() + path, returning the body text.
 * The base URLs come from the system properties "exchange.api.url" and "exchange.ws.url".
 */
public class ApiClient {
    public static String restUrl() {
        return System.getProperty("exchange.api.url", "https://api.bithumb.com");
    }

    public static String socketUrl() {
        return System.getProperty("exchange.ws.url", "wss://pubwss.bithumb.com/pub/ws");
    }

    public String callApi(String path, Map<String, String> params) {
        return get(path, params);
    }

    public String callApiForOrder(String path, Map<String, String> params) {
        return get(path, params);
    }

    /**
     * The path is joined to the base unchanged, so it starts with a slash, and params must not be
     * null. Entries follow the map's iteration order: a="1 2" then b="x" gives base + path +
     * "?a=1+2&b=x".
     */
    private String get(String path, Map<String, String> params) {
        StringBuilder url = new StringBuilder(restUrl()).append(path);
        if (!params.isEmpty()) {
            char separator = '?';
            try {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    url.append(separator)
                            .append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    separator = '&';
                }
            } catch (UnsupportedEncodingException e) {
                throw new HttpRequest.HttpRequestException(e);
            }
        }
        return new HttpRequest(url, "GET").body();
    }
}
