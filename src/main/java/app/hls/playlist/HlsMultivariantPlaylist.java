/*
 * Holds a parsed multivariant playlist: variants, rendition lists, muxed formats and session keys,
 * each kept behind an unmodifiable view. The constructor derives mediaPlaylistUrls by walking
 * variants and then each rendition list through addUniqueUrls, so the first place a URL appears
 * fixes its position. copyWithStreamKeys rebuilds the playlist through the same constructor, using
 * selectByKeys to keep the entries a StreamKey names by group and position. Elements of variants
 * must be Variant and elements of the rendition lists must be Rendition, because both loops cast
 * them.
 */
package app.hls.playlist;

import android.net.Uri;

import androidx.media3.common.Format;
import androidx.media3.common.StreamKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Represents an HLS multivariant playlist. */
public final class HlsMultivariantPlaylist extends HlsPlaylist {

    /**
     * A shared instance in which every list and map is empty and there is no muxed audio format,
     * so its mediaPlaylistUrls is also empty.
     */
    public static final HlsMultivariantPlaylist EMPTY =
            new HlsMultivariantPlaylist(
                    /* baseUri= */ "",
                    /* tags= */ Collections.emptyList(),
                    /* variants= */ Collections.emptyList(),
                    /* audios= */ Collections.emptyList(),
                    /* subtitles= */ Collections.emptyList(),
                    /* closedCaptions= */ Collections.emptyList(),
                    /* muxedAudios= */ Collections.emptyList(),
                    /* muxedAudioFormat= */ null,
                    /* muxedCaptionFormats= */ Collections.emptyList(),
                    /* hasIndependentSegments= */ false,
                    /* sessionKeyDrmInitData= */ Collections.emptyMap(),
                    /* sessionKeys= */ Collections.emptyList());

    /** Distinct URLs of all variants and renditions, in declaration order. */
    public final List mediaPlaylistUrls;

    public final List variants;

    public final List audios;
    public final List subtitles;
    public final List closedCaptions;

    public final List muxedAudios;
    public final Format muxedAudioFormat;
    public final List muxedCaptionFormats;

    public final Map sessionKeyDrmInitData;
    public final List sessionKeys;

    public HlsMultivariantPlaylist(
            String baseUri,
            List tags,
            List variants,
            List audios,
            List subtitles,
            List closedCaptions,
            List muxedAudios,
            Format muxedAudioFormat,
            List muxedCaptionFormats,
            boolean hasIndependentSegments,
            Map sessionKeyDrmInitData,
            List sessionKeys) {
        super(baseUri, tags, hasIndependentSegments);
        // Variants are scanned first, then audios, subtitles, closed captions and muxed audios,
        // and any URL already present by equals is skipped. For variants a,b,a and audios a,c the
        // result is [a,b,c]. Each contains check is linear, so the cost grows with the square of
        // the URL count.
        ArrayList mediaPlaylistUrls = new ArrayList();
        for (int i = 0; i < variants.size(); i++) {
            Uri url = ((Variant) variants.get(i)).url;
            if (!mediaPlaylistUrls.contains(url)) {
                mediaPlaylistUrls.add(url);
            }
        }
        addUniqueUrls(mediaPlaylistUrls, audios);
        addUniqueUrls(mediaPlaylistUrls, subtitles);
        addUniqueUrls(mediaPlaylistUrls, closedCaptions);
        addUniqueUrls(mediaPlaylistUrls, muxedAudios);
        // Collections.unmodifiableList wraps the caller's list without copying it, so later
        // changes to that list show through these fields, and a null list throws
        // NullPointerException.
        this.mediaPlaylistUrls = Collections.unmodifiableList(mediaPlaylistUrls);
        this.variants = Collections.unmodifiableList(variants);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.muxedAudios = Collections.unmodifiableList(muxedAudios);
        this.muxedAudioFormat = muxedAudioFormat;
        // muxedCaptionFormats is the only list allowed to be null, and a null value is kept as
        // null rather than wrapped.
        this.muxedCaptionFormats =
                muxedCaptionFormats != null ? Collections.unmodifiableList(muxedCaptionFormats) : null;
        this.sessionKeyDrmInitData = Collections.unmodifiableMap(sessionKeyDrmInitData);
        this.sessionKeys = Collections.unmodifiableList(sessionKeys);
    }

    /**
     * Appends each rendition URL that urls does not yet contain, keeping first-seen order, and
     * changes the list passed in.
     */
    public static void addUniqueUrls(ArrayList urls, List renditions) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri url = ((Rendition) renditions.get(i)).url;
            if (!urls.contains(url)) {
                urls.add(url);
            }
        }
    }

    /** Returns a copy that keeps only the entries selected by the given stream keys. */
    @Override
    public final Object copyWithStreamKeys(List streamKeys) {
        // Variants match group 0, subtitles group 1 and closed captions group 2, and a key's
        // stream index is the element's position in the current list.
        List newVariants = selectByKeys(0, variants, streamKeys);
        List newAudios = Collections.EMPTY_LIST;
        List newSubtitles = selectByKeys(1, subtitles, streamKeys);
        List newClosedCaptions = selectByKeys(2, closedCaptions, streamKeys);
        return new HlsMultivariantPlaylist(
                baseUri,
                tags,
                newVariants,
                newAudios,
                newSubtitles,
                newClosedCaptions,
                newAudios,
                muxedAudioFormat,
                muxedCaptionFormats,
                hasIndependentSegments,
                sessionKeyDrmInitData,
                sessionKeys);
    }

    /**
     * Keeps each item that any key names by this group and by the item's position. The output
     * follows item order, not key order, and the break adds an item only once even if its key is
     * repeated. Example: keys (0,2),(1,0),(0,0) with group 0 over [A,B,C] give [A,C].
     */
    public static ArrayList selectByKeys(int groupIndex, List items, List streamKeys) {
        ArrayList selected = new ArrayList(streamKeys.size());
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            for (int j = 0; j < streamKeys.size(); j++) {
                StreamKey key = (StreamKey) streamKeys.get(j);
                if (key.groupIndex == groupIndex && key.streamIndex == i) {
                    selected.add(item);
                    break;
                }
            }
        }
        return selected;
    }
}
