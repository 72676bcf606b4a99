/*
 * Declares per-socket protocol handling: support checks, reading the selected protocol, and
 * setting protocols for a hostname.
 */
package ssl;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean isSocketSupported(SSLSocket socket);
    String getSelectedProtocol(SSLSocket socket);
    void setProtocols(SSLSocket socket, String hostname, List protocols);
    boolean isSupported();
}
