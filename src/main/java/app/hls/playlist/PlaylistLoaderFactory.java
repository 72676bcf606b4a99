/*
 * Supplies ParsingLoadable parsers: one taking no arguments, and one built from a multivariant
 * playlist and an ImageRequest.
 */
package app.hls.playlist;

import androidx.media3.exoplayer.upstream.ParsingLoadable.Parser;

public interface PlaylistLoaderFactory {

    public Parser getPlaylistLoader();

    public Parser createPlaylistLoader(
            HlsMultivariantPlaylist parentPlaylist, ImageRequest errorHandlingPolicy);
}
