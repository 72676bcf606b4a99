/*
 * Converts between playback time and byte position for data at one constant bitrate, using bytes =
 * timeUs × bitrate / 8,000,000. The constructor fixes size and duration once; getSeekPoints snaps
 * a target down to a whole block within the data and may add the next block as a second point.
 */
package app.media;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;

public final class ConstantBitrateSeekMap implements Seeker, SeekMap {
	public final long dataEnd;
	public final long dataStart;
	public final long durationUs;
	public final int bitrate;
	public final int blockSize;
	public final boolean unknownSizeSeekable;
	public final long dataSize;

	public ConstantBitrateSeekMap(long dataEnd, long dataStart, int bitrate, int blockSize, boolean unknownSizeSeekable) {
		this.dataEnd = dataEnd;
		this.dataStart = dataStart;
		this.bitrate = bitrate;
		// An unset block size becomes 1, so alignment leaves positions unchanged.
		this.blockSize = blockSize == C.LENGTH_UNSET ? 1 : blockSize;
		this.unknownSizeSeekable = unknownSizeSeekable;
		if (dataEnd == C.LENGTH_UNSET) {
			dataSize = C.LENGTH_UNSET;
			durationUs = C.TIME_UNSET;
		} else {
			dataSize = dataEnd - dataStart;
			// bitrate must be nonzero, and a negative size counts as 0. Example: 1,000,000 bytes
			// at 128,000 gives 62,500,000 us.
			durationUs = (Math.max(0L, dataSize) * 8000000) / bitrate;
		}
	}
	
	@Override
	public SeekMap.SeekPoints getSeekPoints(long timeUs) {
		long size = dataSize;
		long start = dataStart;
		if (size != C.LENGTH_UNSET || unknownSizeSeekable) {
			int rate = bitrate;
			// Example: 1,000,000 us at 128,000 gives byte 16,000; blocks of 417 align it to
			// 15,846, whose time is 990,375 us, so with a known size the block at 16,263 becomes
			// the second point if it lies below dataEnd.
			long targetPosition = (timeUs * rate) / 8000000;
			int step = blockSize;
			// Align the target to a whole block.
			long alignedPosition = (targetPosition / step) * step;
			if (size != C.LENGTH_UNSET) {
				alignedPosition = Math.min(alignedPosition, size - step);
			}
			long position = start + Math.max(alignedPosition, 0L);
			long seekTimeUs = (Math.max(0L, position - start) * 8000000) / rate;
			SeekPoint seekPoint = new SeekPoint(seekTimeUs, position);
			if (size != C.LENGTH_UNSET && seekTimeUs < timeUs) {
				long nextPosition = position + step;
				if (nextPosition < dataEnd) {
					return new SeekMap.SeekPoints(seekPoint, new SeekPoint((Math.max(0L, nextPosition - start) * 8000000) / rate, nextPosition));
				}
			}
			return new SeekMap.SeekPoints(seekPoint, seekPoint);
		}
		SeekPoint startPoint = new SeekPoint(0L, start);
		return new SeekMap.SeekPoints(startPoint, startPoint);
	}
	
	@Override
	public long getDataEndPosition() {
		return -1;
	}

	@Override
	public boolean isSeekable() {
		return dataSize != C.LENGTH_UNSET || unknownSizeSeekable;
	}

	@Override
	public long getTimeUs(long position) {
		return (Math.max(0L, position - dataStart) * 8000000) / bitrate;
	}

	@Override
	public long getDurationUs() {
		return durationUs;
	}
}
