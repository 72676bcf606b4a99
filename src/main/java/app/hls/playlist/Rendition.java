package app.hls.playlist;

import android.net.Uri;

import androidx.media3.common.Format;

/** A rendition belonging to a {@link HlsMultivariantPlaylist}. */
public final class Rendition {

    /** The rendition's URL. */
    public final Uri url;
    /**
     * Format and name are stored as passed; the constructor neither copies nor checks them.
     */
    public final Format format;
    public final String name;

    /**
     * @param url See {@link #url}.
     * @param format See {@link #format}.
     * @param name See {@link #name}.
     */
    public Rendition(Uri url, Format format, String name) {
        this.url = url;
        this.format = format;
        this.name = name;
    }
}
