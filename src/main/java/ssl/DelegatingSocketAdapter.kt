package ssl

import javax.net.ssl.SSLSocket

/**
 * This class holds a real [SocketAdapter], created by [factory] for the first [SSLSocket] it matches.
 */
internal class DelegatingSocketAdapter(private val factory: SocketAdapterFactory) : SocketAdapter {

    /**
     * Set once by findDelegate and never cleared; stays null until some socket matches the
     * factory.
     */
    private var delegate: SocketAdapter? = null

    /**
     * Always true; whether a socket can be served is decided per socket in isSocketSupported.
     */
    override fun isSupported(): Boolean = true

    override fun isSocketSupported(sslSocket: SSLSocket): Boolean {
        return factory.matchesSocket(sslSocket)
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val socketAdapter = findDelegate(sslSocket)
        return if (socketAdapter != null) {
            socketAdapter.getSelectedProtocol(sslSocket)
        } else null
    }

    override fun setProtocols(
        sslSocket: SSLSocket,
        hostname: String?,
        protocols: List<Any?>
    ) {
        val socketAdapter = findDelegate(sslSocket)
        if (socketAdapter != null) {
            socketAdapter.setProtocols(sslSocket, hostname, protocols)
        }
    }

    /**
     * Synchronized so two threads racing on the first matching socket create only one delegate.
     */
    @Synchronized
    private fun findDelegate(socket: SSLSocket): SocketAdapter? {
        // After the first match, later sockets get that same delegate without being checked
        // against the factory.
        if (delegate == null && factory.matchesSocket(socket)) {
            delegate = factory.getProvider(socket)
        }

        return delegate
    }
}
