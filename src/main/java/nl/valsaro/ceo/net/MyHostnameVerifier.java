package nl.valsaro.ceo.net;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ssl.AbstractVerifier;

/**
 * Hostname verifier that adds a suffix check on top of the standard certificate name match.
 */
public class MyHostnameVerifier extends AbstractVerifier {

    private String hostname;

    public MyHostnameVerifier(String hostname) {
        super();
        this.hostname = hostname;
    }

    // Accepts any host whose name ends with the configured hostname and matches the certificate's CNs/SANs
    @Override
    public void verify(String host, String[] cns, String[] subjectAlts) throws SSLException {
        // This is only a suffix test, so any host whose name ends with the configured string
        // passes it.
        if (!host.endsWith(hostname)) {
            throw new SSLException("Not the right server: " + host + " is not " + hostname);
        }
        // With strictWithSubDomains false, a wildcard name may match more than one subdomain
        // level.
        verify(host, cns, subjectAlts, false);
    }
}
