package bitmap.cache;

import android.graphics.Paint;

/**
 * Shared paint for all bitmap drawing; being static, a change to it affects every user.
 */
public abstract class PaintHolder {
    // Anti-aliasing and bitmap filtering enabled.
    public static final Paint paint = new Paint(3);
}
