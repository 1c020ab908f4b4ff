/*
 * Checks HttpRequest against a MockWebServer bound to a free localhost port, started fresh before
 * each test and shut down after it. Each case queues canned responses and checks how the body is
 * decoded by charset and how copied bytes are counted. It also checks that error bodies are still
 * returned and that I/O failures surface as HttpRequestException. A last case checks that the
 * trust manager and hostname verifier answer exactly as the platform defaults do.
 */
package app.network.http;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashSet;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private MockWebServer server;

    @Before public void start() throws IOException {
        server = new MockWebServer();
        // Port 0 lets the system choose a free port, which server.url then reports.
        server.start(java.net.InetAddress.getByName("localhost"), 0);
    }

    @After public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * Queues one response with the given status, optional Content-Type and raw bytes, then sends a
     * GET to it and returns the decoded body. Each call therefore uses exactly one queued
     * response.
     */
    private String get(int code, String contentType, byte[] body) {
        MockResponse response = new MockResponse().setResponseCode(code).setBody(new Buffer().write(body));
        if (contentType != null) response.setHeader("Content-Type", contentType);
        server.enqueue(response);
        return new HttpRequest(server.url("/x").toString(), "GET").body();
    }

    @Test public void bodyIsDecodedInTheNamedCharsetOrUtf8() {
        // The same text in two encodings: é is one byte in ISO-8859-1 and two in UTF-8, so
        // decoding with the wrong charset would not give back café.
        byte[] latin1 = "café".getBytes(StandardCharsets.ISO_8859_1);
        byte[] utf8 = "café".getBytes(StandardCharsets.UTF_8);
        // quoted value, with other parameters around it
        assertEquals("café", get(200, "text/plain; q=1; charset=\"ISO-8859-1\"", latin1));
        assertEquals("café", get(200, "text/plain;charset=ISO-8859-1", latin1));
        // missing header, missing parameter, empty value: UTF-8
        assertEquals("café", get(200, null, utf8));
        assertEquals("café", get(200, "text/plain", utf8));
        assertEquals("café", get(200, "text/plain; charset=", utf8));

        // getParameter's rules: a name with no value is null, and names are matched
        // case-sensitively. An empty value is passed over in favour of a later parameter of the
        // same name.
        HttpRequest request = new HttpRequest("http://localhost/", "GET");
        assertNull(request.getParameter("text/plain;", "charset"));
        assertNull(request.getParameter("text/plain; Charset=x", "charset"));
        assertEquals("UTF-16", request.getParameter("a; charset=; charset=UTF-16", "charset"));
    }

    @Test public void copyCountsBytesAndErrorBodiesComeFromTheErrorStream() {
        server.enqueue(new MockResponse().setBody("twelve bytes"));
        HttpRequest ok = new HttpRequest(server.url("/").toString(), "GET");
        assertEquals("twelve bytes", ok.body());
        // transferredBytes counts the body bytes copied: twelve ASCII characters give 12.
        assertEquals(12, ok.transferredBytes);

        assertEquals("no such coin", get(404, "text/plain", "no such coin".getBytes()));
        assertEquals("down", get(503, null, "down".getBytes()));
        // an error with no body reads as empty
        assertEquals("", get(500, null, new byte[0]));
    }

    @Test public void ioErrorsAreWrapped() throws IOException {
        String url = server.url("/").toString();
        // Shutting the server first leaves the address pointing at a closed port, so the
        // connection fails with an IOException that both body and responseCode must wrap.
        server.shutdown();
        HttpRequest.HttpRequestException e =
                assertThrows(HttpRequest.HttpRequestException.class, () -> new HttpRequest(url, "GET").body());
        assertTrue(e.getCause() instanceof IOException);
        assertThrows(HttpRequest.HttpRequestException.class, () -> new HttpRequest(url, "GET").responseCode());
        // A malformed address already fails in the constructor.
        assertThrows(HttpRequest.HttpRequestException.class, () -> new HttpRequest("nota url", "GET"));
    }

    // self-signed, trusted by no one
    private static final String SELF_SIGNED = "MIIBQDCB6KADAgECAgkApo+XZ/qA8RQwCgYIKoZIzj0EAwIwFDESMBAGA1UEAxMJ"
            + "bG9jYWxob3N0MCAXDTI2MTIxMjE3NDYyN1oYDzIxMjYxMTE4MTc0NjI3WjAUMRIw"
            + "EAYDVQQDEwlsb2NhbGhvc3QwWTATBgcqhkjOPQIBBggqhkjOPQMBBwNCAASr/Ga/"
            + "GXzjc3Pa5ed3WqzP2OtEHbG4GjvOW6HMAITDbRGyS2RXHMJKtozNTe5b33y494jd"
            + "RLkPAeeNIwYHwDJZoyEwHzAdBgNVHQ4EFgQUWEhCM6181CptVE5ScLsVjRXipscw"
            + "CgYIKoZIzj0EAwIDRwAwRAIgBS0uLcKzwtnpZ+ZrooK0eLFAJZ5msiqCQRMpsdWG"
            + "G4oCIHn7bkPzFsptJtO9q2EhoPd9m5vV2aWCXwLJw9MOogx2";

    @Test public void trustChecksAnswerAsThePlatformDefaults() throws Exception {
        // The Base64 text is parsed into a real X509Certificate, so both checks below get a
        // one-element chain.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(java.util.Base64.getDecoder().decode(SELF_SIGNED)));
        X509Certificate[] chain = {cert};
        TrustAllManager manager = new TrustAllManager();
        assertThrows(CertificateException.class, () -> manager.checkServerTrusted(chain, "ECDHE_ECDSA"));
        assertThrows(CertificateException.class, () -> manager.checkClientTrusted(chain, "EC"));
        // The platform's default trust manager comes from a factory initialised with a null
        // KeyStore. Its accepted issuers must equal the manager's, compared as sets so order does
        // not matter.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager platform = (X509TrustManager) factory.getTrustManagers()[0];
        assertEquals(new HashSet<>(Arrays.asList(platform.getAcceptedIssuers())),
                new HashSet<>(Arrays.asList(manager.getAcceptedIssuers())));

        // the default verifier of the moment decides
        TrustAllHostnameVerifier verifier = new TrustAllHostnameVerifier();
        // The process-wide default verifier is swapped for one that accepts only localhost and is
        // restored in finally, so later tests see the original.
        javax.net.ssl.HostnameVerifier saved = HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            HttpsURLConnection.setDefaultHostnameVerifier((host, session) -> host.equals("localhost"));
            assertTrue(verifier.verify("localhost", null));
            assertFalse(verifier.verify("example.invalid", null));
        } finally {
            HttpsURLConnection.setDefaultHostnameVerifier(saved);
        }
    }
}
