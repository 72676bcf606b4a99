package app.hls.playlist;

import loader.PlaylistLoader;

public interface PlaylistLoaderFactory {

    public PlaylistLoader getPlaylistLoader();

    /**
     * Unlike getPlaylistLoader, this takes the parent playlist and a policy.
     */
    public PlaylistLoader createPlaylistLoader(
            HlsMultivariantPlaylist parentPlaylist, ImageRequest errorHandlingPolicy);
}
