package app.media;

import androidx.media3.extractor.SeekMap;

/**
 * A seek map that also maps a byte position back to a time (the members its implementers
 * override beyond media3's SeekMap; media3's own Seeker is package-private).
 */
public interface Seeker extends SeekMap {

	long getTimeUs(long position);

	long getDataEndPosition();
}
