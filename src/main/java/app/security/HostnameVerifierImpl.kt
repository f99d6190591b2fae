package app.security

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The hostname check of the socket (variant 0) and badges (variant 1) clients: the certificate
 * must match the host, as OkHttp checks it.
 */
class HostnameVerifierImpl(val variant: Int) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        OkHostnameVerifier.verify(hostname, session)
}
