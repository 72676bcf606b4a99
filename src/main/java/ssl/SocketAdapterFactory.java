/*
 * Declares matching an SSL socket and supplying a SocketAdapter for it.
 */
package ssl;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket socket);
    SocketAdapter getProvider(SSLSocket socket);
}
