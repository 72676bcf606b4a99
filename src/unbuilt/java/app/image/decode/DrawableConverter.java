/*
 * Turns in-memory image input into a fetch result, with kind choosing the handling: 0 treats input
 * as a Bitmap, 1 as a ByteBuffer, and any other value as a Drawable. Bitmaps and drawables become
 * DrawableResult objects, while buffer bytes are written into a BufferSink and returned as a
 * SourceResult over a ClosableSession. Every branch reports DataSource.MEMORY. If kind does not
 * match the input's real type, the cast fails with ClassCastException.
 */
package app.image.decode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import app.net.SegmentedControl;
import app.ui.product.BufferSink;

import bitmap.cache.ClosableSession;
import bitmap.cache.DataSource;
import bitmap.cache.SessionFactory;

import image.result.ImageRequestOptions;
import image.util.BitmapConfigs;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

public final class DrawableConverter
implements Fetcher {
    public final int kind;
    public final Object input;
    public final ImageRequestOptions options;

    public DrawableConverter(Object input, ImageRequestOptions options, int kind) {
        this.kind = kind;
        this.input = input;
        this.options = options;
    }

    @Override
    public final Object fetch(Continuation continuation) {
        int kind = this.kind;
        Object input = this.input;
        ImageRequestOptions options = this.options;
        switch (kind) {
            default: {
                Drawable drawable = (Drawable)input;
                Bitmap.Config[] configs = BitmapConfigs.configs;
                // Both the platform VectorDrawable and VectorDrawableCompat count as vectors.
                boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                // vector drawables are rasterized before being returned
                if (isVector) {
                    // Rasterizes at the requested config, size and scale with the premultiply
                    // option, then wraps the bitmap using the context's resources.
                    Bitmap bitmap = SegmentedControl.drawableToBitmap(drawable, options.config, options.size, options.scale, options.premultiply);
                    Resources resources = options.context.getResources();
                    drawable = new BitmapDrawable(resources, bitmap);
                }
                DataSource dataSource = DataSource.MEMORY;
                // The flag records whether the drawable was converted, so it is true only for
                // vector input.
                return new DrawableResult(drawable, isVector, dataSource);
            }
            case 1: {
                ByteBuffer buffer = (ByteBuffer)input;
                BufferSink sink;
                // The finally block sets the buffer's position back to 0 wherever write left it,
                // even if write throws.
                try {
                    sink = new BufferSink();
                    sink.write(buffer);
                } finally {
                    ((Buffer)buffer).position(0);
                }
                Context context = options.context;
                SessionFactory sessionFactory = new SessionFactory(context, 1);
                ClosableSession closableSession = new ClosableSession(sink, sessionFactory, null);
                DataSource dataSource = DataSource.MEMORY;
                return new SourceResult(closableSession, null, dataSource);
            }
            // Case 0 has no statements, so it leaves the switch and reaches the Bitmap handling
            // below.
            case 0:
        }
        Bitmap bitmap = (Bitmap)input;
        Resources resources = options.context.getResources();
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
        DataSource dataSource = DataSource.MEMORY;
        return new DrawableResult(drawable, false, dataSource);
    }
}
