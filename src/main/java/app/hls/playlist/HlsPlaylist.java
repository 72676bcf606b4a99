/*
 * Abstract base that stores a base URI, an unmodifiable view of the tags and the
 * independent-segments flag; subclasses implement copyWithStreamKeys to build filtered copies.
 */
package app.hls.playlist;

import java.util.Collections;
import java.util.List;

/** Represents an HLS playlist. */
public abstract class HlsPlaylist {

    public final String baseUri;
    public final List tags;
    public final boolean hasIndependentSegments;

    public HlsPlaylist(
            String baseUri, List tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }

    public abstract Object copyWithStreamKeys(List streamKeys);
}
