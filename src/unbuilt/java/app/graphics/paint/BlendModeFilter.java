/*
 * Color filter built from a packed color and a blend mode number, which picks the platform filter
 * once, in the constructor: BlendModeColorFilter on API 29 and later, PorterDuffColorFilter before
 * that. equals and hashCode work on the color and the mode, not the platform object, and toString
 * names the mode through ClipShapes.blendModeName.
 */
package app.graphics.paint;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.codec.HashMixer;
import app.lazy2.UnsignedLong;

public final class BlendModeFilter extends ColorFilter {
    public final int blendMode;
    public final long color;

    public BlendModeFilter(long j, int i) {
        super(createPlatformFilter(j, i));
        this.color = j;
        this.blendMode = i;
    }

    // picks the platform filter type available on the running API level
    private static android.graphics.ColorFilter createPlatformFilter(long j, int i) {
        if (Build.VERSION.SDK_INT >= 29) {
            RenderNodeCompat.initBlendModeSupport();
            return RenderNodeCompat.createBlendModeColorFilter(ClipShapes.toArgb(j), ClipShapes.toAndroidBlendMode(i));
        }
        // Before API 29 the same mode number is mapped to a PorterDuff mode instead.
        return new PorterDuffColorFilter(ClipShapes.toArgb(j), ClipShapes.toPorterDuffMode(i));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeFilter)) {
            return false;
        }
        BlendModeFilter blendModeFilter = (BlendModeFilter) obj;
        return Brush.colorsEqual(this.color, blendModeFilter.color) && this.blendMode == blendModeFilter.blendMode;
    }

    public final int hashCode() {
        int stability = Brush.stability;
        UnsignedLong.Companion companion = UnsignedLong.Companion;
        // Equals blendMode + 31 * hash(color), using the two fields that equals compares.
        return Integer.hashCode(this.blendMode) + (Long.hashCode(this.color) * 31);
    }

    public final String toString() {
        StringBuilder sbD = new StringBuilder("BlendModeColorFilter(color=");
        HashMixer.appendLong(this.color, ", blendMode=", sbD);
        sbD.append((Object) ClipShapes.blendModeName(this.blendMode));
        sbD.append(')');
        return sbD.toString();
    }
}
