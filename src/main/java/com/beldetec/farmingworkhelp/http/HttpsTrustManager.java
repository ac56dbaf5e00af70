/*
 * Builds TLS socket factories whose certificate checks go to the platform's default X509 trust
 * manager, which is found lazily on first use, plus a hostname verifier that forwards to the
 * default one. Every factory from createSSLSocketFactory uses the shared httpsTrustManager, so all
 * of them share one cached default manager.
 */
package com.beldetec.farmingworkhelp.http;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// 将https证书和主机名校验交给系统默认实现
public class HttpsTrustManager implements X509TrustManager {
    public static HttpsTrustManager httpsTrustManager = new HttpsTrustManager();
    /**
     * Fetches the default verifier on every call, so a default that is replaced later still
     * applies.
     */
    public static HostnameVerifier hostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    };

    /**
     * Cached default manager; null until the first successful lookup, and it stays null after a
     * failed lookup, so the next check tries again.
     */
    private X509TrustManager defaultTrustManager;

    /**
     * Any failure while building the context is only printed and null is returned, so callers must
     * be ready for a null factory.
     */
    public static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory ssfFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{httpsTrustManager}, null);
            ssfFactory = sc.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ssfFactory;
    }

    // 懒加载系统默认的X509TrustManager
    private synchronized X509TrustManager getDefaultTrustManager() throws CertificateException {
        // Synchronized so that concurrent first checks do one lookup; a null KeyStore makes the
        // factory load the system default trust store, and the first X509TrustManager found is
        // kept.
        if (defaultTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager trustManager : factory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        defaultTrustManager = (X509TrustManager) trustManager;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Wrapping lookup errors keeps the check methods' contract of throwing only
                // CertificateException.
                throw new CertificateException(e);
            }
            if (defaultTrustManager == null) {
                throw new CertificateException("No default X509TrustManager");
            }
        }
        return defaultTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
