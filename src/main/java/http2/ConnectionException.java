/*
 * IOException subtype with no added state, so callers can catch it apart by type.
 */
package http2;

import java.io.IOException;

public final class ConnectionException extends IOException {
}
