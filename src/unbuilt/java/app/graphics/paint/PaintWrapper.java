/*
 * Adapts a platform Paint to small integer codes for cap, join, style, bitmap filtering and blend
 * mode, turning each setter into the matching Paint call and reading cap and join back through
 * PaintSwitchMaps. It also keeps the last shader and color filter wrapper it set, and the current
 * blend mode, so that calling setBlendMode again with the same value skips the platform call.
 */
package app.graphics.paint;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

public final class PaintWrapper implements DrawStyle {
    public static HandlerThread renderThread;
    public static Handler renderHandler;
    public Object shader;
    public Object colorFilter;
    public Object paint;
    public int blendMode;

    public PaintWrapper(Paint paint) {
        this.paint = paint;
        // blendMode starts at 3, so a first setBlendMode(3) makes no platform call.
        this.blendMode = 3;
    }

    public static void incrementHistogram(SparseIntArray sparseIntArray, long j) {
        if (sparseIntArray == null) {
            return;
        }
        // Rounds j to the nearest million: 1,499,999 goes to bucket 1 and 1,500,000 to bucket 2. A
        // negative j is not counted.
        int i = (int) ((j + 500000) / 1000000);
        if (j >= 0) {
            sparseIntArray.put(i, sparseIntArray.get(i) + 1);
        }
    }

    public int getStrokeCap2() {
        Paint.Cap strokeCap = ((Paint) this.paint).getStrokeCap();
        // The Style slot holds cap codes (BUTT 1, ROUND 2, SQUARE 3); they become 0 butt, 1 round
        // and 2 square, matching setStrokeCap2, and any unmapped value gives 0.
        int i = strokeCap == null ? -1 : PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Style[strokeCap.ordinal()];
        return i == 2 ? 1 : i == 3 ? 2 : 0;
    }

    public int getStrokeJoin2() {
        Paint.Join strokeJoin = ((Paint) this.paint).getStrokeJoin();
        int i = strokeJoin != null ? PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()] : -1;
        // Join codes MITER 1, BEVEL 2, ROUND 3 become 0 miter, 1 round and 2 bevel, matching
        // setStrokeJoin2.
        return i == 2 ? 2 : i == 3 ? 1 : 0;
    }

    /**
     * Scales 0..1 to 0..255 and rounds half to even: 0.5 gives 127.5, which rounds to 128.
     */
    public void setAlpha2(float f) {
        ((Paint) this.paint).setAlpha((int) (float) Math.rint(f * 255.0f));
    }

    public void setBlendMode(int i) {
        if (this.blendMode == i) {
            return;
        }
        this.blendMode = i;
        Paint paint = (Paint) this.paint;
        // API 29 added Paint.setBlendMode; older versions need a PorterDuff transfer mode instead.
        if (Build.VERSION.SDK_INT >= 29) {
            paint.setBlendMode(ClipShapes.toAndroidBlendMode(i));
        } else {
            paint.setXfermode(new PorterDuffXfermode(ClipShapes.toPorterDuffMode(i)));
        }
    }

    public void setColor2(long j) {
        ((Paint) this.paint).setColor(ClipShapes.toArgb(j));
    }

    public void setColorFilter2(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        ((Paint) this.paint).setColorFilter(colorFilter != null ? colorFilter.nativeFilter : null);
    }

    /**
     * Any nonzero value turns bitmap filtering on.
     */
    public void setFilterBitmap2(int i) {
        ((Paint) this.paint).setFilterBitmap(!(i == 0));
    }

    public void setShader2(Shader shader) {
        this.shader = shader;
        ((Paint) this.paint).setShader(shader);
    }

    public void setStrokeCap2(int i) {
        Paint paint = (Paint) this.paint;
        Paint.Cap cap = Paint.Cap.BUTT;
        if (i == 2) {
            cap = Paint.Cap.SQUARE;
        } else if (i == 1) {
            cap = Paint.Cap.ROUND;
        }
        paint.setStrokeCap(cap);
    }

    public void setStrokeJoin2(int i) {
        Paint paint = (Paint) this.paint;
        Paint.Join join = Paint.Join.MITER;
        if (i != 0) {
            if (i == 2) {
                join = Paint.Join.BEVEL;
            } else if (i == 1) {
                join = Paint.Join.ROUND;
            }
        }
        paint.setStrokeJoin(join);
    }

    public void setStrokeWidth2(float f) {
        ((Paint) this.paint).setStrokeWidth(f);
    }

    /**
     * Only 1 selects stroke; any other value fills.
     */
    public void setStyle2(int i) {
        ((Paint) this.paint).setStyle(i == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /**
     * Leaves paint null and blendMode 0, so paint must be assigned before any setter or getter is
     * called.
     */
    public PaintWrapper() {}
}
