package app.hls.playlist;

/**
 * The previous media playlist that {@link PlaylistLoaderFactory#createPlaylistLoader} takes beside
 * the parent playlist (its implementer names it MediaPlaylist); no caller reads a member of it.
 */
public interface ImageRequest {
}
