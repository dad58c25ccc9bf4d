/*
 * Checks client and server certificate chains by handing them to the platform's default X509 trust
 * manager. That manager is created lazily on the first check and reused afterwards.
 */
package com.talriria.tingche.baseLib.http.retrofit

import java.security.KeyStore
import java.security.cert.X509Certificate

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class MyX509TrustManager : X509TrustManager {

    // Platform trust manager that does the actual certificate validation
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trust store; first() throws
        // if the factory offers no X509TrustManager.
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkServerTrusted(chain: Array<X509Certificate?>?,
                                    authType: String?) {
        if (chain == null || chain.isEmpty()) return
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun checkClientTrusted(chain: Array<X509Certificate?>?,
                                    authType: String?) {
        if (chain == null || chain.isEmpty()) return
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()

}
