/*
 * Each call builds fresh objects from the platform defaults. socketFactory uses trustManagers, so
 * both rely on the system's trusted certificates.
 */
package security

import java.security.KeyStore
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory

/**
 * TLS settings for the AI service client: the platform's default trust store and host check.
 */
object TlsConfig {
    fun trustManagers(): Array<TrustManager> {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory load the system's default trusted certificates.
        factory.init(null as KeyStore?)
        return factory.trustManagers
    }

    fun socketFactory(): SSLSocketFactory {
        val context = SSLContext.getInstance("TLS")
        // With no key managers, no client certificate is offered; the null random source lets the
        // default one be used.
        context.init(null, trustManagers(), null)
        return context.socketFactory
    }

    fun hostnameVerifier(): HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()
}
