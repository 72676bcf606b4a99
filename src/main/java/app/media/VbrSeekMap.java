/*
 * Seeker that interpolates linearly between parallel table entries, where, as the code uses them,
 * offsets holds times in milliseconds and timesUs holds byte positions. An unset duration becomes
 * the last offsets entry converted to microseconds; both arrays must be non-empty, equal in length
 * and ascending.
 */
package app.media;

import android.util.Pair;

import androidx.media3.common.C;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.common.util.Util;

public final class VbrSeekMap implements Seeker {
	public final long[] offsets;
	public final long durationUs;
	public final long[] timesUs;

	public VbrSeekMap(long[] timesUs, long[] offsets, long durationUs) {
		this.timesUs = timesUs;
		this.offsets = offsets;
		this.durationUs = durationUs == C.TIME_UNSET ? Util.msToUs(offsets[offsets.length - 1]) : durationUs;
	}

	/**
	 * Floor-searches the first array, then interpolates the second. Example: [0,1000,2000] against
	 * [100,5100,9100] with target 1500 gives (1500, 7100); at the last entry the entry pair itself
	 * is returned, and equal neighbours give the lower item.
	 */
	public static Pair interpolateSeekPoint(long[] offsetsArray, long[] itemsArray, long target) {
		int index = Util.binarySearchFloor(offsetsArray, target, true, true);
		long offset = offsetsArray[index];
		long item = itemsArray[index];
		int nextIndex = index + 1;
		if (nextIndex == offsetsArray.length) {
			return Pair.create(offset, item);
		}
		long difference = offsetsArray[nextIndex] - offset;
		double ratio = difference == 0 ? 0.0 : ((double) target - offset) / difference;
		double itemDiff = itemsArray[nextIndex] - item;
		long resultItem = (long) (ratio * itemDiff) + item;
		return Pair.create(target, resultItem);
	}

	@Override
	public boolean isSeekable() {
		return true;
	}
	
	@Override
	public SeekMap.SeekPoints getSeekPoints(long timeUs) {
		long targetMs = Util.usToMs(Util.constrainValue(timeUs, 0L, durationUs));
		Pair interpolateSeekPoint = interpolateSeekPoint(offsets, timesUs, targetMs);
		SeekPoint position = new SeekPoint(Util.msToUs((Long) interpolateSeekPoint.first), (Long) interpolateSeekPoint.second);
		return new SeekMap.SeekPoints(position, position);
	}

	@Override
	public long getDataEndPosition() {
		return -1;
	}

	@Override
	public long getTimeUs(long position) {
		// Runs the same lookup in reverse, searching positions and interpolating times.
		return Util.msToUs((Long) interpolateSeekPoint(timesUs, offsets, position).second);
	}

	@Override
	public long getDurationUs() {
		return durationUs;
	}
}
