package la

import app.image.i_2
import app.image.k_2
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Build
import ca.e0_2
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import da.f_2
import app.holder2.g_2
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList
import kotlin.jvm.internal.q_2
import wa.b_2

/**
 * Decoder that **only** handles animated WebP *and* animated AVIF images.
 *
 * A [sourceKind] of 0 reads the image from a [ByteBuffer], any other value from an [InputStream].
 */
public class a_2(
    public val provider: g_2,
    public val sourceKind: Int,
) : k_2<Any, Drawable> {

    /**
     * Only reports whether this decoder accepts the data. Body must be a ByteBuffer when
     * sourceKind is 0 and an InputStream otherwise, or the cast throws ClassCastException.
     */
    @Throws(IOException::class)
    override fun a(
        body: Any,
        options: i_2,
    ): Boolean {
        val imageType: ImageType = when (sourceKind) {
            0 -> {
                val byteBuffer: ByteBuffer = body as ByteBuffer
                q_2.A(provider.b as ArrayList<*>, byteBuffer)
            }
            else -> {
                val stream: InputStream = body as InputStream
                q_2.z(provider.b as ArrayList<*>, stream, provider.c as f_2)
            }
        }
        // Treat animated formats we care about: AVIF (API 31+) and WebP (animated encoded in WebP container).
        return imageType == ImageType.ANIMATED_WEBP ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && imageType == ImageType.ANIMATED_AVIF)
    }

    @Throws(IOException::class)
    override fun b(
        body: Any,
        width: Int,
        height: Int,
        options: i_2,
    ): e0_2<Drawable>? {
        // The same sourceKind rule as in a applies here: the body's type must match it.
        // ImageDecoder sources need API 28 or newer.
        val imageSource = when (sourceKind) {
            0 -> ImageDecoder.createSource(body as ByteBuffer)
            else -> ImageDecoder.createSource(b_2.b(body as InputStream))
        }
        return g_2.A(imageSource, width, height, options)
    }
}
