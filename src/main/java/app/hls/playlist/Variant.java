/*
 * An immutable holder for one variant: its media playlist URL, its Format and four group ids, each
 * stored exactly as passed, with no null checks. HlsMultivariantPlaylist casts the elements of its
 * variants list to this class and reads url when it collects mediaPlaylistUrls.
 */
package app.hls.playlist;

import android.net.Uri;

import androidx.media3.common.Format;

/** A variant in the multivariant playlist. */
public final class Variant {

    /** The variant's url. */
    public final Uri url;
    /** The format information for the variant. */
    public final Format format;
    public final String audioGroupId;
    public final String videoGroupId;
    public final String subtitleGroupId;
    public final String closedCaptionGroupId;

    public Variant(
            Uri url,
            Format format,
            String audioGroupId,
            String videoGroupId,
            String subtitleGroupId,
            String closedCaptionGroupId) {
        this.url = url;
        this.format = format;
        this.audioGroupId = audioGroupId;
        this.videoGroupId = videoGroupId;
        this.subtitleGroupId = subtitleGroupId;
        this.closedCaptionGroupId = closedCaptionGroupId;
    }
}
