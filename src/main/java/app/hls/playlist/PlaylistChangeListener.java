package app.hls.playlist;

import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy.LoadErrorInfo;

import android.net.Uri;

/** A listener for playlist changes. */
public interface PlaylistChangeListener {

    /** Called when the playlist changes. */
    void onPlaylistChanged();

    /**
     * Receives the failing URL, the error info and whether a reload is forced.
     */
    boolean onPlaylistError(Uri url, LoadErrorInfo loadErrorInfo, boolean forceReload);
}
