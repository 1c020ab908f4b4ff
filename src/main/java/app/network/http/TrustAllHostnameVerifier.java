package app.network.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * The default verifier is fetched on every call, so a later replacement of it applies here too.
 */
public final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Host names are checked by the platform's default verifier
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
