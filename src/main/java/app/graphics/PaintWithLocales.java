package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import com.airbnb.lottie.utils.MiscUtils;

/**
 * Paint subclass whose alpha and text-locale handling depends on kind.
 */
public final class PaintWithLocales extends Paint {
    // 0 clamps the alpha and ignores text locales; any other value keeps Paint's behaviour
    public final int kind;

    /**
     * The no-arg and PorterDuff constructors always use kind 0.
     */
    public PaintWithLocales() {
        super();
        kind = 0;
    }

    public PaintWithLocales(int flags, int kind) {
        super(flags);
        this.kind = kind;
    }

    public PaintWithLocales(PorterDuff.Mode mode) {
        // ANTI_ALIAS_FLAG (1) is passed to Paint, a value the two-argument constructor also takes as flags.
        super(Paint.ANTI_ALIAS_FLAG);
        kind = 0;
        setXfermode(new PorterDuffXfermode(mode));
    }

    private final void ignoreTextLocales(LocaleList list) {}

    @Override
    public void setAlpha(int alpha) {
        switch (kind) {
            case 0:
                // Both branches clamp to 0..255 first, so 300 becomes 255 and -5 becomes 0.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // below API 30 the alpha is written into the color's top byte
                    int color = getColor();
                    // Keeps the low 24 RGB bits and replaces the top byte; alpha 128 on 0xFF102030
                    // gives 0x80102030.
                    setColor(MiscUtils.clamp(alpha, 0, 255) << 24 | color & 0xffffff);
                } else {
                    super.setAlpha(MiscUtils.clamp(alpha, 0, 255));
                }
                return;
            default:
                // Other kinds pass alpha through unclamped.
                super.setAlpha(alpha);
                return;
        }
    }

    @Override
    public void setTextLocales(LocaleList list) {
        switch (kind) {
            case 0:
                // Kind 0 drops the locale list and never calls the superclass.
                break;
            default:
                super.setTextLocales(list);
                break;
        }
    }
}
