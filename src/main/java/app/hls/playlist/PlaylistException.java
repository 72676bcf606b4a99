/*
 * An IOException subtype with no members, so it has only the default constructor.
 */
package app.hls.playlist;

import java.io.IOException;

public final class PlaylistException extends IOException {
}
