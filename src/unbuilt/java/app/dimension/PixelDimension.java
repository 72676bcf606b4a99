/*
 * Pixel size that must be positive: the constructor throws IllegalArgumentException for 0 or any
 * negative value. Equality, hash and text all come from px alone. For example, new
 * PixelDimension(12) equals any other instance with px 12, hashes to 12 and prints "12".
 */
package app.dimension;

import com.facebook.imagepipeline.nativecode.b_2;

public final class PixelDimension extends b_2 {
    public final int px;

    public PixelDimension(int i) {
        this.px = i;
        if (i <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PixelDimension) && this.px == ((PixelDimension) obj).px;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
