/*
 * Builds an OkHttp client that checks server certificates against the platform's default trust
 * store and host names with OkHttp's standard verifier. It also sets 20-second connect and read
 * timeouts and keeps cookies in SharedPreferences. Each call builds a fresh client and cookie jar,
 * and any setup exception reaches the caller as an unchecked RuntimeException.
 */
package com.mibelix.face.glide;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.mibelix.face.uitils.UIUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

public class UnsafeOkHttpClient {
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Checks certificate chains against the platform's trusted certificates
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Passing a null KeyStore makes the factory load the system's default trusted
            // certificates.
            factory.init((KeyStore) null);
            // Only the first trust manager is used, and the cast assumes the default algorithm
            // yields an X509TrustManager.
            final X509TrustManager platformTrust = (X509TrustManager) factory.getTrustManagers()[0];
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{platformTrust}, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // Needs UIUtils.getContext() to return a usable Context, because the persistor stores
            // cookies in SharedPreferences and they are still there on the next launch.
            PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(UIUtils.getContext()));

            // The same trust manager is passed along with the socket factory so OkHttp can check
            // certificate chains with it.
            builder.sslSocketFactory(sslSocketFactory, platformTrust);
            builder.hostnameVerifier(OkHostnameVerifier.INSTANCE);

            // Connect and read each get their own 20-second limit, so a slow response can take
            // longer than 20 seconds in total.
            builder.connectTimeout(20, TimeUnit.SECONDS);
            builder.readTimeout(20, TimeUnit.SECONDS);
            builder.cookieJar(cookieJar);

            return builder.build();

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
