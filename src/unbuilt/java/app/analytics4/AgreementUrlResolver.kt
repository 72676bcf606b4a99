@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics4

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.a1_2
import app.callbacks.d1_2
import app.callbacks.o0_2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.os.StrictMode
import android.text.Html
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.Size
import android.util.SizeF
import android.view.View
import android.view.Window
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.k3_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.valvotra.api.model.APICmsHeaderComponent
import com.valvotra.api.model.APICmsVisibleRules
import com.valvotra.api.model.APIProductGalleryItem
import com.valvotra.api.model.APISearchSortOrderType
import com.valvotra.thesign.resources.Label
import io.sentry.android.core.z0_2
import app.types2.e1_2
import app.types2.y_2
import kotlin.jvm.internal.k0_2
import app.cms2.d0_2
import ng0.b2_2
import ng0.d2_2
import ng0.j0_2
import ng0.k1_2
import ng0.v1_2
import app.reflect3.b0_2
import app.reflect3.z_2
import pl.jaltavik.eobuwieapp.R
import r2.n0_2
import r2.p0_2
import app.ui.product.x_2
import tg0.v0_2
import yb.l0_2
import app.analytics4.f_2
import app.analytics4.j_2
import app.analytics4.n_2
import app.analytics4.r_2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.IDN
import java.net.InetAddress
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.cert.X509Certificate
import java.util.Arrays
import java.util.Locale

@Suppress("UNCHECKED_CAST")
abstract class AgreementUrlResolver {

    abstract fun lookup(key: String, values: List<*>): List<*>

    companion object {

        // Opens the raw resource and passes the copy to copyStreamToFile. The resource stream is
        // closed here because copyStreamToFile only closes its output. A missing resId throws from
        // openRawResource before any file is touched, while a copy failure comes back as false.
        @JvmStatic
        fun copyResourceToFile(file: File, resources: Resources, resId: Int): Boolean {
            var inputStream: InputStream? = null
            try {
                inputStream = resources.openRawResource(resId)

                return copyStreamToFile(inputStream, file)
            } finally {
                // Runs on success and on exception alike; closeQuietly accepts the null that
                // remains when openRawResource threw.
                closeQuietly(inputStream)
            }
        }

        // Copies inputStream to file in 1024-byte chunks, truncating any existing content because
        // append is false. Returns true once the input reaches end of stream and false on any
        // IOException, including failure to open the file. The caller keeps ownership of
        // inputStream, which is never closed here.
        @JvmStatic
        fun copyStreamToFile(inputStream: InputStream, file: File): Boolean {
            // Disk writes are allowed on the calling thread only for the duration of the copy; the
            // earlier policy is put back in finally, so a failure cannot leave the relaxed policy
            // in place.
            val prevPolicy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            return try {
                out = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                var readLen: Int
                // read returns -1 only at end of stream; a return of 0 writes nothing and the loop
                // reads again.
                while ((inputStream.read(buffer).also { readLen = it }) != -1) {
                    out.write(buffer, 0, readLen)
                }
                true
            } catch (e: IOException) {
                // The tag and message are handed to z0_2.b and the exception is not rethrown, so
                // callers see only the false result.
                z0_2.b("TypefaceCompatUtil", "Error copying resource contents to temp file: ${e.message}")
                false
            } finally {
                // The output is closed before the thread policy is restored, and closeQuietly
                // swallows any IOException from that close.
                closeQuietly(out)
                StrictMode.setThreadPolicy(prevPolicy)
            }
        }

        // Parses host[pos, limit) as a 16-byte IPv6 address and returns null on any syntax error
        // instead of throwing. Each hex group writes two bytes at index b, "::" reserves one zero
        // group and records where expansion starts, and a trailing dotted IPv4 part replaces the
        // last group with four bytes. Example: for "::1", b becomes 4 and ellipsisBegin 2, then
        // the expansion step moves bytes 2..3 to 14..15 and zeroes 2..13.
        @JvmStatic
        fun decodeIpv6(pos: Int, limit: Int, host: String): InetAddress? {
            var pos = pos
            val address = ByteArray(16)
            var b = 0

            // The ellipsis (::) indicates one or more groups of 16 zero bits.
            var ellipsisBegin = -1
            // Text index where the current hex group began. The IPv4 branch restarts from here, so
            // digits already read as a hex group are read again as the first octet.
            var groupOffset = -1

            while (pos < limit) {
                // Checked before every group, so more than eight groups are rejected, and so is a
                // "::" added when eight groups are already present.
                if (b == address.size) {
                    return null // Too many address chunks.
                }

                // Because "::" adds 2 to b, it always stands for at least one zero group;
                // "1:2:3:4:5:6:7::8" reaches b == 16 with text left over and fails the check
                // above.
                if (pos + 2 <= limit && host.startsWith("::", pos)) {
                    if (ellipsisBegin != -1) {
                        return null // Multiple compressions.
                    }
                    pos += 2
                    b += 2
                    ellipsisBegin = b
                    // A trailing "::" ends the loop here. Otherwise the group after it is parsed
                    // below with no separator needed, because the else-if branch is skipped.
                    if (pos == limit) break
                } else if (b != 0) {
                    // Expect a single colon or an embedded IPv4 address.
                    if (host.startsWith(":", pos)) {
                        pos++
                    } else if (host.startsWith(".", pos)) {
                        // The last group was the start of a dotted IPv4 address.
                        var addressOffset = b - 2
                        // Starts two bytes back, so the octets overwrite the bytes just written
                        // for the group that turned out to be the first octet.
                        val addressOffsetStart = addressOffset
                        var ipv4Pos = groupOffset
                        while (ipv4Pos < limit) {
                            // Stops a dotted part with more octets than fit from writing past byte
                            // 15.
                            if (addressOffset == address.size) {
                                return null
                            }
                            // Every octet after the first must be preceded by a dot.
                            if (addressOffset != addressOffsetStart) {
                                if (host[ipv4Pos] != '.') {
                                    return null
                                }
                                ipv4Pos++
                            }
                            var octet = 0
                            val octetStart = ipv4Pos
                            while (ipv4Pos < limit) {
                                val digit = host[ipv4Pos]
                                if (digit < '0' || digit > '9') break
                                // A zero value after the first digit means a leading zero, so "0"
                                // is accepted but "01" and "00" are not.
                                if (octet == 0 && octetStart != ipv4Pos) {
                                    return null // Reject leading zeros.
                                }
                                octet = octet * 10 + digit.code - '0'.code
                                // Checked after each digit, so "256" fails as soon as its third
                                // digit is added.
                                if (octet > 255) {
                                    return null
                                }
                                ipv4Pos++
                            }
                            // An empty octet, as in "1..2.3" or a trailing dot, fails here.
                            if (ipv4Pos - octetStart == 0) {
                                return null
                            }
                            address[addressOffset++] = octet.toByte()
                        }
                        if (addressOffset == b + 2) {
                            b += 2
                            // The dotted part always ends the address, because its loop either
                            // consumes input up to limit or returns null.
                            break
                        }
                        return null
                    } else {
                        // Any character other than ':' or '.' after a group ends parsing with
                        // null.
                        return null
                    }
                }

                var value = 0
                // Parse a hex number between 0x0 and 0xffff. 2 byte value.
                groupOffset = pos
                while (pos < limit) {
                    // A -1 result from dl0.b_2.q ends the group; any other result is shifted in as
                    // the next four bits.
                    val hexDigit = dl0.b_2.q(host[pos])
                    if (hexDigit == -1) break
                    // Runs longer than four digits are still read to the end here and then
                    // rejected by the length check, so an accepted value stays within 0..0xffff.
                    value = (value shl 4) + hexDigit
                    pos++
                }

                val groupLength = pos - groupOffset // Number of hex chars
                if (groupLength == 0 || groupLength > 4) {
                    return null // Group not present lengths > 4 characters
                }

                // Each group is stored high byte first, so "db8" becomes the bytes 0x0d then 0xb8.
                address[b++] = ((value ushr 8) and 0xff).toByte()
                address[b++] = (value and 0xff).toByte()
            }

            // All 16 address bytes were given.
            if (b != address.size) {

                // Expand the '::'
                if (ellipsisBegin == -1) {
                    return null // The address is missing sections.
                }

                // rightChunks counts the bytes parsed after "::". They move to the end of the
                // array and the gap left behind is zeroed. Example "1::2": b = 6 and ellipsisBegin
                // = 4, so rightChunks = 2, bytes 4..5 go to 14..15, and 4..13 are cleared.
                val rightChunks = b - ellipsisBegin

                System.arraycopy(address, ellipsisBegin, address, address.size - rightChunks, rightChunks)

                // The fill ends at 16 - b + ellipsisBegin, which is where the moved bytes now
                // start; System.arraycopy copies correctly even when source and target ranges
                // overlap.
                Arrays.fill(address, ellipsisBegin, address.size - b + ellipsisBegin, 0.toByte())
            }

            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun findKotlinClass(finder: yg0.b_2, classId: sh0.b_2, jvmMetadataVersion: rh0.g_2): yg0.c_2? {
            // Returns null when the finder has no result; otherwise returns the result's b field,
            // cast to yg0.c_2, which may itself be null.
            val result = finder.b(classId, jvmMetadataVersion)
            if (result != null) {
                return result.b as yg0.c_2?
            }
            return null
        }

        @JvmStatic
        fun findActivity(context: Context): b.o_2? {
            if (context is b.o_2) {
                return context
            }

            if (context is ContextWrapper) {
                return findActivity(context.baseContext)
            }

            return null
        }

        @JvmStatic
        fun annotationKClassOf(annotation: Annotation): kg0.d_2 {
            // Takes the Java annotation type through annotationType() and converts it with
            // kotlinClassOf.
            return kotlinClassOf((annotation as java.lang.annotation.Annotation).annotationType())
        }

        @JvmStatic
        fun boundReceiverOf(property: k1_2): Any? {
            val container = property.y()
            return lg0.b_2.C(container.j, container.t())
        }

        @JvmStatic
        fun classIdOf(nameResolver: ph0.f_2, index: Int): sh0.b_2 {
            // Combines the two nameResolver lookups for the same index into one sh0.b_2 through
            // x_2.m.
            return x_2.m(nameResolver.c(index), nameResolver.a(index))
        }

        @JvmStatic
        fun getUrlAt(text: r2.h, offset: Int): String? {
            // Queries the ranges stored under "urlAnnotationTag", the tag annotatedStringFromHtml
            // gives to links, for offset..offset. Only the first range returned is used, and null
            // comes back when there is none or its item is null.
            val range = text.c(offset, offset, "urlAnnotationTag").firstOrNull() as r2.f_2?
            if (range != null) {
                return range.a as String?
            }
            return null
        }

        @JvmStatic
        fun javaClassOf(kClass: kg0.d_2): Class<*> {
            // kClass must be a kotlin.jvm.internal.h; any other implementation fails the cast with
            // ClassCastException.
            return (kClass as kotlin.jvm.internal.h).a()
        }

        @JvmStatic
        fun javaObjectTypeOf(kClass: kg0.d_2): Class<*> {
            // A primitive class is mapped to its boxed type by name: the class named "int" gives
            // java.lang.Integer, and "void" gives java.lang.Void. Non-primitive classes, wrappers
            // included, are returned unchanged.
            val clazz = (kClass as kotlin.jvm.internal.h).a()
            if (clazz.isPrimitive) {
                when (clazz.name) {
                    "double" -> return Double::class.javaObjectType
                    "int" -> return Int::class.javaObjectType
                    "byte" -> return Byte::class.javaObjectType
                    "char" -> return Char::class.javaObjectType
                    "long" -> return Long::class.javaObjectType
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return Boolean::class.javaObjectType
                    "float" -> return Float::class.javaObjectType
                    "short" -> return Short::class.javaObjectType
                }
            }
            return clazz
        }

        @JvmStatic
        fun javaPrimitiveTypeOf(kClass: kg0.d_2): Class<*>? {
            // The reverse mapping: a primitive class is returned as it is, a wrapper name maps to
            // its primitive (java.lang.Void maps to Void.TYPE), and any other class, such as
            // java.lang.String, gives null.
            val clazz = (kClass as kotlin.jvm.internal.h).a()
            if (clazz.isPrimitive) {
                return clazz
            }
            return when (clazz.name) {
                "java.lang.Integer" -> Int::class.javaPrimitiveType
                "java.lang.Float" -> Float::class.javaPrimitiveType
                "java.lang.Short" -> Short::class.javaPrimitiveType
                "java.lang.Character" -> Char::class.javaPrimitiveType
                "java.lang.Boolean" -> Boolean::class.javaPrimitiveType
                "java.lang.Byte" -> Byte::class.javaPrimitiveType
                "java.lang.Long" -> Long::class.javaPrimitiveType
                "java.lang.Void" -> java.lang.Void.TYPE
                "java.lang.Double" -> Double::class.javaPrimitiveType
                else -> null
            }
        }

        @JvmStatic
        fun kotlinClassOf(clazz: Class<*>): kg0.d_2 {
            return k0_2.a.b(clazz)
        }

        // Height of the tallest card: image, texts, prices, tags and colour swatches.
        @JvmStatic
        fun calculateProductCardHeight(
            style: l90.k_2,
            productCardDataList: List<*>,
            composer: androidx.compose.runtime.o_2
        ): Float {
            // Throws IllegalArgumentException before any group is opened when the style has no
            // width, so callers must pass a style with a width.
            val widthDp = style.c() ?: throw IllegalArgumentException("Style has to have defined width to calc height!")
            val width = widthDp.a
            val impl = composer as Composer
            impl.startReplaceGroup(-500359263)
            // The measurer is read from the composition local l90.m_2.b. measurer.c(impl, 0) runs
            // before measurer.j is read, and j's value later styles the measuring of the previous
            // and lowest price labels.
            val measurer = impl.consume(l90.m_2.b) as o90.e_2
            measurer.c(impl, 0)
            val secondaryStyle = measurer.j
            impl.endReplaceGroup()
            // The part shared by all cards is the image height, width divided by style.i(), plus
            // the style spacings, one c(1) text height for each of the two text lines and
            // o90.a_2.a. Example: width 160 and style.i() 0.8 give an image height of 200.
            val imageHeight = width / style.i()
            val afterImage = style.d().i(impl) + imageHeight
            val afterBrand = measurer.b().c(1) + afterImage
            val afterBrandSpacing = style.d().c(impl) + afterBrand
            val afterName = measurer.b().c(1) + afterBrandSpacing
            val afterNameSpacing = style.d().d(impl) + afterName
            val fixedHeight = style.d().j(impl) + afterNameSpacing + o90.a_2.a
            // For each card the loop adds up the heights of its tags, price lines and swatches;
            // only the largest total is added to the shared part at the end.
            impl.startReplaceGroup(-796450349)
            val heights = ArrayList<e3.f_2>(productCardDataList.size)
            for (data in productCardDataList as List<l90.c_2>) {
                // Stays 0 until the lowest-price label is measured near the end of the loop, so
                // until then it is the zero used for absent tags and for absent old-price and
                // discount gaps.
                var lowestPriceHeight = 0f
                val tags = data.j
                val tagsHeight: Float
                // Tags add their spacing and one tag height only when the list is non-empty; a
                // null or empty list adds zero. Both branches open a group, so the group structure
                // is the same whichever path runs.
                if (tags != null && !tags.isEmpty()) {
                    impl.startReplaceGroup(-593519622)
                    (impl.consume(u30.b_2.a) as v30.a_2).a(impl)
                    impl.startReplaceGroup(-1317745339)
                    impl.consume(f70.a_2.b) as zb0.a_2
                    val tagHeight = zb0.a_2.h(impl).b()
                    impl.endReplaceGroup()
                    tagsHeight = style.d().f(impl) + tagHeight + lowestPriceHeight
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-596705430)
                    impl.endReplaceGroup()
                    tagsHeight = lowestPriceHeight
                }
                val price = data.f
                val priceLabels = price.g
                impl.startReplaceGroup(-593304513)
                // The old price is measured only when price.e is STROKED; with any other value it
                // is dropped even if present.
                var oldPrice = price.f
                val oldPriceText: String?
                if (oldPrice != null) {
                    if (price.e != g90.a_2.STROKED) {
                        oldPrice = null
                    }
                    oldPriceText = oldPrice?.c(o30.b_2.d, true)
                } else {
                    oldPriceText = null
                }
                val oldPriceSpacing: e3.f_2?
                if (oldPriceText == null) {
                    impl.startReplaceGroup(1252766000)
                    impl.endReplaceGroup()
                    oldPriceSpacing = null
                } else {
                    impl.startReplaceGroup(1252766001)
                    impl.consume(f90.j_2.a) as h90.c_2 as h90.a_2
                    val spacing = (h90.a_2.c.c(impl) as i90.c_2).d
                    impl.endReplaceGroup()
                    oldPriceSpacing = e3.f_2(spacing)
                }
                val oldPriceSpace = oldPriceSpacing?.a ?: lowestPriceHeight
                var discountLabel: Label? = price.b
                // The discount label is kept only when price.d is MINIMAL; any other value drops
                // it.
                if (price.d != g90.e_2.MINIMAL) {
                    discountLabel = null
                }
                val discountText: String?
                if (discountLabel == null) {
                    impl.startReplaceGroup(1252996113)
                    impl.endReplaceGroup()
                    discountText = null
                } else {
                    impl.startReplaceGroup(-1483601424)
                    discountText = discountLabel.c(impl)
                    impl.endReplaceGroup()
                }
                val discountSpacing: e3.f_2?
                if (discountText == null) {
                    impl.startReplaceGroup(1253078542)
                    impl.endReplaceGroup()
                    discountSpacing = null
                } else {
                    impl.startReplaceGroup(1253078543)
                    impl.consume(f90.j_2.a) as h90.c_2 as h90.a_2
                    val spacing = (h90.a_2.c.b(impl).b() as i90.a_2).e(impl)
                    impl.endReplaceGroup()
                    discountSpacing = e3.f_2(spacing)
                }
                val discountSpace = discountSpacing?.a ?: lowestPriceHeight
                // Discount, current price and old price are joined into one string and measured in
                // one call; the two gaps are added after measuring.
                val priceLine = StringBuilder()
                    .append(discountText ?: "")
                    .append(o30.b_2.d(price.a))
                    .append(oldPriceText ?: "")
                    .toString()
                val priceLineWidth = measurer.d(priceLine, measurer.b()) + oldPriceSpace + discountSpace
                val priceStyle = measurer.b()
                // The price line gets the c(2) height when it is wider than the card and the c(1)
                // height when it fits, equal width counting as a fit. Example: width 160 and a
                // measured line of 170 choose c(2).
                val priceHeight = if (priceLineWidth.compareTo(width) <= 0) priceStyle.c(1) else priceStyle.c(2)
                val previousPriceLabel: Label? = priceLabels?.a
                val previousPriceText: String?
                if (previousPriceLabel == null) {
                    impl.startReplaceGroup(977350082)
                    impl.endReplaceGroup()
                    previousPriceText = null
                } else {
                    impl.startReplaceGroup(1139906079)
                    previousPriceText = previousPriceLabel.c(impl)
                    impl.endReplaceGroup()
                }
                // The previous-price and lowest-price labels are measured with the secondary style
                // from measurer.j, but their heights come from measurer.b(), using the same fit
                // rule against the card width.
                val previousPriceWidth: e3.f_2? = if (previousPriceText != null) {
                    e3.f_2(measurer.d(previousPriceText, secondaryStyle.value as o90.c_2))
                } else {
                    null
                }
                val previousPriceHeight: Float
                if (previousPriceWidth != null) {
                    val textWidth = previousPriceWidth.a
                    val textStyle = measurer.b()
                    previousPriceHeight = if (textWidth.compareTo(width) <= 0) textStyle.c(1) else textStyle.c(2)
                } else {
                    previousPriceHeight = lowestPriceHeight
                }
                val pricesHeight = priceHeight + previousPriceHeight
                val lowestPriceLabel: Label? = priceLabels?.c
                val lowestPriceText: String?
                if (lowestPriceLabel == null) {
                    impl.startReplaceGroup(1188483197)
                    impl.endReplaceGroup()
                    lowestPriceText = null
                } else {
                    impl.startReplaceGroup(453980164)
                    lowestPriceText = lowestPriceLabel.c(impl)
                    impl.endReplaceGroup()
                }
                val lowestPriceWidth: e3.f_2? = if (lowestPriceText != null) {
                    e3.f_2(measurer.d(lowestPriceText, secondaryStyle.value as o90.c_2))
                } else {
                    null
                }
                if (lowestPriceWidth != null) {
                    val textWidth = lowestPriceWidth.a
                    val textStyle = measurer.b()
                    lowestPriceHeight = if (textWidth.compareTo(width) <= 0) textStyle.c(1) else textStyle.c(2)
                }
                // The card's height before swatches: price line, previous price, lowest price and
                // tags.
                var cardHeight = pricesHeight + lowestPriceHeight + tagsHeight
                impl.endReplaceGroup()
                val colors = data.k
                // Colour swatches add their spacing and size only when there are at least two
                // colours; a single colour adds nothing.
                if (colors != null && colors.size >= 2) {
                    impl.startReplaceGroup(-592905481)
                    val swatchSpacing = style.d().g(impl)
                    val swatches = impl.consume(x60.e_2.a) as y60.c_2
                    impl.startReplaceGroup(2050729103)
                    val swatchSize = y60.b_2(swatches, impl)
                    impl.endReplaceGroup()
                    cardHeight += swatchSpacing + swatchSize.a
                } else {
                    impl.startReplaceGroup(-596705430)
                }
                impl.endReplaceGroup()
                heights.add(e3.f_2(cardHeight))
            }
            impl.endReplaceGroup()
            // heights.max() throws NoSuchElementException when productCardDataList is empty. The
            // sum is truncated toward zero, so a shared part of 300 and a tallest card of 95.7
            // give 395.0.
            return (fixedHeight + heights.max().a).toInt().toFloat()
        }

        @JvmStatic
        fun nameOf(nameResolver: ph0.f_2, index: Int): sh0.f_2 {
            // Resolves the string at index and wraps it with sh0.f_2.d.
            return sh0.f_2.d(nameResolver.getString(index))
        }

        @JvmStatic
        fun getTempFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null

            val prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-"
            var i = 0
            while (i < 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    // Try to create the file
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (e: IOException) {
                    // Try the next one for any IOException
                }
                i++
            }

            return null
        }

        @JvmStatic
        fun themeColorValue(colors: p30.b_2, composer: Composer): Long {
            // Picks colors.b when te0.f_2.N(composer) is true and colors.a otherwise, then
            // converts that entry's a value through g70.k_2.a.
            return g70.k_2.a((if (te0.f_2.N(composer)) colors.b else colors.a).a)
        }

        @JvmStatic
        fun mmap(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                val parcelFd = context.contentResolver.openFileDescriptor(uri, "r", null) ?: return null
                parcelFd.use {
                    FileInputStream(parcelFd.fileDescriptor).use { inputStream ->
                        val fileChannel = inputStream.channel
                        val size = fileChannel.size()
                        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        @JvmStatic
        fun pin(certificate: X509Certificate): String {
            require(certificate is X509Certificate) { "Certificate pinning requires X509 certificates" }
            return "sha256/" + getSha256Hash(certificate).a()
        }

        @JvmStatic
        @Synchronized
        fun readAndClearStore(): r_2 {
            // Reads the store persisted by saveEventsToDisk and always deletes the file
            // afterwards, so each persisted batch is returned at most once. A missing file or any
            // read failure gives a new r_2() instead of null. @Synchronized makes two
            // readAndClearStore calls run one after the other, so they cannot both read the file
            // before it is deleted.
            val context = ya.s_2.a()
            var persistedEvents: r_2? = null
            var ois: ObjectInputStream? = null
            var fis: FileInputStream? = null
            try {
                fis = context.openFileInput("AppEventsLogger.persistedevents")
                // f_2 serves as the ObjectInputStream over the buffered file stream. The object
                // read must be a non-null r_2; a failed cast is caught as an unexpected exception.
                ois = f_2(BufferedInputStream(fis))
                persistedEvents = ois.readObject() as r_2
            } catch (fnfe: FileNotFoundException) {
                // Nothing has been persisted yet.
            } catch (e: Exception) {
                z0_2.e("za.g", "Got unexpected exception while reading events: ", e)
            } finally {
                // Both streams are released before the delete. The file is removed even after a
                // failed read, so a file that cannot be read is not tried again.
                l0_2.v(ois)
                closeQuietly(fis)
                try {
                    val file = context.getFileStreamPath("AppEventsLogger.persistedevents")
                    file.delete()
                } catch (e: Exception) {
                    z0_2.e("za.g", "Got unexpected exception when removing events file: ", e)
                }
            }

            return persistedEvents ?: r_2()
        }

        @JvmStatic
        fun isValueClassType(type: y_2): Boolean {
            val descriptor = type.t0().i()
            if (descriptor != null) {
                if (vh0.h.b(descriptor)) {
                    if (vh0.h.f(descriptor) && zh0.e_2.g(descriptor as tg0.f_2) != qg0.n_2.h) {
                        return true
                    }
                }
                if (vh0.h.h(type)) {
                    return true
                }
            }
            val parameter = type.t0().i() as? v0_2
            return parameter != null && isValueClassType(a.a_2.H(parameter))
        }

        @JvmStatic
        fun saveEventsToDisk(events: r_2?) {
            val context = ya.s_2.a()
            var oos: ObjectOutputStream? = null
            try {
                oos = ObjectOutputStream(
                    BufferedOutputStream(context.openFileOutput("AppEventsLogger.persistedevents", 0))
                )
                oos.writeObject(events)
            } catch (e: Throwable) {
                z0_2.e("za.g", "Got unexpected exception while persisting events: ", e)
                try {
                    context.getFileStreamPath("AppEventsLogger.persistedevents").delete()
                } catch (ignored: Exception) {
                }
            } finally {
                l0_2.v(oos)
            }
        }

        @JvmStatic
        fun applyStatusBarIcons(window: Window, darkStatusBarIcons: Boolean) {
            // The three tiers by API level exclude one another; the same window and flag go to
            // whichever helper matches.
            val sdkInt = Build.VERSION.SDK_INT
            when {
                // Android 15+
                sdkInt >= 35 -> b4.a_2.f(window, darkStatusBarIcons)

                // Android 11+
                sdkInt >= 30 -> j4.h.c(window, darkStatusBarIcons)

                else -> jc.a_2.U(window, darkStatusBarIcons)
            }
        }

        @JvmStatic
        fun getSha256Hash(certificate: X509Certificate): rl0.l_2 {
            val encoded = certificate.publicKey.encoded
            return bn0.e_2.m(encoded).c("SHA-256")
        }

        /**
         * Converts HTML content to an AnnotatedString.
         * Supports bold, italic, underline, foreground colour and link spans; links are
         * underlined and tagged with "urlAnnotationTag".
         *
         * @param boldStyle The SpanStyle to apply for bold text, used unless bit 1 of [defaultsMask] is set
         */
        @JvmStatic
        fun annotatedStringFromHtml(html: CharSequence, boldStyle: n0_2?, defaultsMask: Int): r2.h {
            // The mask is tested against the value 1. When that bit is clear, boldStyle must not
            // be null, or the !! throws NullPointerException.
            val bold: n0_2 = if ((defaultsMask and 1) != 0) {
                n0_2(0L, 0L, v2.u_2.h, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531)
            } else {
                boldStyle!!
            }
            val italicStyle =
                n0_2(0L, 0L, null, v2.q_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527)
            val underlineStyle =
                n0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, c3.l_2.c, null, 61439)

            val urlAnnotationTag = "urlAnnotationTag"
            // Input that is already Spanned keeps its own spans; any other text goes through
            // Html.fromHtml in compact mode first.
            val spanned: Spanned = (html as? Spanned)
                ?: Html.fromHtml(html.toString(), Html.FROM_HTML_MODE_COMPACT)
            val builder = r2.e_2()
            // Spans are fetched as Any over the whole length so that every span type is seen; only
            // the kinds handled below are carried over and the rest are dropped.
            val spans = spanned.getSpans(0, spanned.length, Any::class.java)

            // The plain text is added before any style, so the span offsets from spanned index the
            // same characters in the builder.
            builder.b(spanned.toString())
            for (span in spans) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                if (span is StyleSpan) {
                    // Style values 1 and 2 are Typeface.BOLD and Typeface.ITALIC; a StyleSpan with
                    // any other value adds nothing.
                    when (span.style) {
                        1 -> builder.a(bold, start, end)
                        2 -> builder.a(italicStyle, start, end)
                    }
                } else if (span is UnderlineSpan) {
                    builder.a(underlineStyle, start, end)
                } else if (span is ForegroundColorSpan) {
                    builder.a(
                        n0_2(
                            o1.n_2.c(span.foregroundColor), 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, 65534
                        ),
                        start,
                        end
                    )
                } else if (span is URLSpan) {
                    // A link is recorded in two ways: with the url under the tag between builder.f
                    // and builder.d, and as an r2.d_2 entry in builder.c covering start..end. It
                    // is also underlined. getUrlAt later queries ranges under this same tag
                    // string.
                    builder.f(urlAnnotationTag, span.url)
                    builder.c.add(r2.d_2(p0_2(span.url), urlAnnotationTag, start, end))
                    builder.a(underlineStyle, start, end)
                    builder.d()
                }
            }
            return builder.h()
        }

        @JvmStatic
        fun toCanonicalHost(host: String): String? {
            if (host.contains(":")) {
                // IPv6, optionally in brackets.
                val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
                    decodeIpv6(1, host.length - 1, host)
                } else {
                    decodeIpv6(0, host.length, host)
                }) ?: return null
                // Sixteen bytes means a true IPv6 address; a 4-byte result comes from an
                // IPv4-mapped input and is printed in dotted form further down.
                val address = inetAddress.address
                if (address.size == 16) {
                    // Find the longest run of zero groups (at least two) to collapse into "::".
                    var longestRunOffset = -1
                    var longestRunLength = 0
                    var i = 0
                    while (i < address.size) {
                        val currentRunOffset = i
                        // Scans two bytes at a time and measures runs in bytes, so the >= 4 test
                        // requires at least two zero groups, and the strict > keeps the earliest
                        // of equal runs. Example: groups 1:0:0:2:0:0:0:3 have runs of 4 bytes at
                        // offset 2 and 6 bytes at offset 8, so the run at offset 8 wins.
                        while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                            i += 2
                        }
                        val currentRunLength = i - currentRunOffset
                        if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                            longestRunOffset = currentRunOffset
                            longestRunLength = currentRunLength
                        }
                        // Steps over the nonzero group that ended the run, or moves i past 16 when
                        // the run reached the end.
                        i += 2
                    }
                    val result = rl0.i_2()
                    i = 0
                    while (i < address.size) {
                        // At the run's start one ':' is written and the whole run is skipped; the
                        // next group then writes its own leading ':', which forms "::". A run that
                        // reaches byte 16 has no next group, so a second ':' is added, and an
                        // all-zero address becomes "::". The example above is written as groups 1,
                        // 0, 0 and 2, then "::", then 3.
                        if (i == longestRunOffset) {
                            result.A(':'.code)
                            i += longestRunLength
                            if (i == 16) {
                                result.A(':'.code)
                            }
                        } else {
                            if (i > 0) {
                                result.A(':'.code)
                            }
                            // Each byte is masked with 0xff before combining so negative bytes do
                            // not sign-extend; 0x0d and 0xb8 combine to 3512.
                            val group = ((address[i].toInt() and 0xff) shl 8) or (address[i + 1].toInt() and 0xff)
                            result.G(group.toLong())
                            i += 2
                        }
                    }
                    return result.r()
                }
                // getByAddress returns either 16 bytes or, for IPv4-mapped input, 4; any other
                // size raises AssertionError.
                if (address.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$host'")
                }
                return inetAddress.hostAddress
            }
            try {
                // Locale.US makes lowercasing independent of the device locale, which avoids the
                // Turkish dotless-i mapping. IDN.toASCII throws IllegalArgumentException for
                // labels it cannot convert, and that becomes null below. Example: "Example.COM"
                // gives "example.com".
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) {
                    return null
                }
                for (i in 0 until result.length) {
                    val c = result[i]
                    // Rejects control characters, DEL and anything non-ASCII, as well as space and
                    // the characters # % / : ? @ [ \ ], which would change how a URL splits; "a
                    // b.com" fails on its space.
                    if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                        return null
                    }
                }
                return result
            } catch (e: IllegalArgumentException) {
                return null
            }
        }

        @JvmStatic
        fun bottomLabel(style: l90.k_2, bottom: n90.c_2, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(96045782)
            // Change bits for slot 0: when the caller supplied no state for the argument ((changed
            // and 6) == 0), the composer compares it itself, with changed or changedInstance as
            // bit 8 selects, and records 4 for different or 2 for same. The bottom argument is
            // handled the same way in slot 1, with 32 or 16.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(bottom)) 32 else 16
            }
            // Skips the body when neither argument changed and no forced run is asked: both
            // unchanged give 2 | 16 = 18, which equals the masked value, so shouldExecute receives
            // false.
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                style.g()
                impl.startReplaceGroup(1327678371)
                impl.consume(a40.g_2.a) as b40.f_2
                val labelStyle = b40.e_2.c.c(impl)
                impl.endReplaceGroup()
                val label = bottom.a
                val textColorTheme = bottom.b
                val textColor: o1.r_2?
                if (textColorTheme == null) {
                    impl.startReplaceGroup(851983388)
                    impl.endReplaceGroup()
                    textColor = null
                } else {
                    val color = com.appsflyer.internal.e_2.f(impl, 2105693317, textColorTheme, impl, false)
                    textColor = o1.r_2(color)
                }
                val backgroundTheme = bottom.c
                val backgroundColor: o1.r_2?
                if (backgroundTheme == null) {
                    impl.startReplaceGroup(852061756)
                    impl.endReplaceGroup()
                    backgroundColor = null
                } else {
                    val color = com.appsflyer.internal.e_2.f(impl, 2105695845, backgroundTheme, impl, false)
                    backgroundColor = o1.r_2(color)
                }
                j_2.d(a40.a_2(labelStyle, label, textColor, backgroundColor, 156), null, impl, 8, 2)
            } else {
                impl.skipToGroupEnd()
            }
            // The same arguments are registered with updateScope after a run or a skip, so the
            // composer can rerun this function alone when its scope is invalidated.
            impl.endRestartGroup()?.updateScope(a40.d_2(style, bottom, changed, 17))
        }

        @JvmStatic
        fun toGalleryItem(item: APIProductGalleryItem): e10.g_2 {
            val id = item.id
            val media = b20.a_2.a(item.mediaLink)
            val fullscreenMediaLink = item.fullscreenMediaLink
            var actionType: e10.h? = null
            val fullscreenMedia = if (fullscreenMediaLink != null) b20.a_2.a(fullscreenMediaLink) else null
            val galleryItemActionType = item.galleryItemActionType
            if (galleryItemActionType != null) {
                val mapped = c20.i_2.a.get(galleryItemActionType)
                j_2.O(mapped)
                actionType = mapped as e10.h
            }
            val canBeShownOnFullScreenGallery = item.canBeShownOnFullScreenGallery
            return e10.g_2(id, media, fullscreenMedia, actionType, canBeShownOnFullScreenGallery)
        }

        // Lays out a header item through headerItemLayout with a bottom padding from u.a0_2.a on
        // the theme. The content is a composable lambda built from a70.d_2 around callback and
        // item.
        @JvmStatic
        fun spacedHeaderItem(
            item: rk.e_2,
            callback: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1566185559)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(item) else impl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(callback)) 32 else 16
            }
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val bottomSpacing = u.a0_2.a(impl.consume(f70.a_2.b) as zb0.a_2, impl)
                // Flags forwarded to headerItemLayout: the item and callback bits stay in slots 0
                // and 1, and the modifier slot is left 0 so headerItemLayout compares the new
                // padding modifier itself. 0xc00 fills the content slot, so headerItemLayout skips
                // comparing the lambda, and its 1024 part makes the slot count as unchanged.
                headerItemLayout(
                    item,
                    callback,
                    androidx.compose.foundation.layout.a_2.j(h1.o_2.a, 0.0f, 0.0f, 0.0f, bottomSpacing, 7),
                    d1.c_2.e(-1113451132, impl, a70.d_2(17, callback, item)),
                    impl,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x70)
                )
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(unnamed.b_2(item, callback, changed, 29))
        }

        @JvmStatic
        fun toCmsHeader(component: APICmsHeaderComponent): ln.k_2 {
            val header = component.header
            val subheader = component.subheader
            val message = component.message
            val icon = component.icon
            val iconImage = if (icon != null) bb.d_2.M(icon) else null
            val contentColor = component.contentColor
            val content = if (contentColor != null) lg0.b_2.h1(contentColor) else null
            val backgroundColor = component.backgroundColor
            val background = if (backgroundColor != null) lg0.b_2.h1(backgroundColor) else null
            val promoCode = component.promoCode
            val showMoreDeeplink = component.showMoreDeeplink
            val showMore = if (showMoreDeeplink != null) s8.a_2.z(showMoreDeeplink) else null
            val counterComponent = component.counterComponent
            val counter = if (counterComponent != null) cb.k_2.R(counterComponent) else null
            val cmsForceThemeData = component.cmsForceThemeData
            val forceTheme: ln.j_2?
            if (cmsForceThemeData != null) {
                val shouldForceLightTheme = cmsForceThemeData.shouldForceLightTheme
                val shouldForceDarkTheme = cmsForceThemeData.shouldForceDarkTheme
                forceTheme = ln.j_2(shouldForceLightTheme, shouldForceDarkTheme)
            } else {
                forceTheme = null
            }
            val analyticsTag = component.analyticsTag
            // Only the tag's value is kept; an absent tag gives null.
            val analyticsValue = analyticsTag?.value
            val visibleRules = component.visibleRules
            val rules = if (visibleRules != null) toVisibleRules(visibleRules) else null
            val hyperlinkDeeplink = component.hyperlinkDeeplink
            val hyperlink = if (hyperlinkDeeplink != null) s8.a_2.z(hyperlinkDeeplink) else null
            val hyperlinkText = component.hyperlinkText
            val headerDeeplink = component.headerDeeplink
            val headerTarget = if (headerDeeplink != null) s8.a_2.z(headerDeeplink) else null
            val subheaderDeeplink = component.subheaderDeeplink
            val subheaderTarget = if (subheaderDeeplink != null) s8.a_2.z(subheaderDeeplink) else null
            val buttonText = component.buttonText
            val buttonDeeplink = component.buttonDeeplink
            val buttonTarget = if (buttonDeeplink != null) s8.a_2.z(buttonDeeplink) else null
            return ln.k_2(
                header, subheader, message, iconImage, content, background, promoCode, showMore, counter,
                forceTheme, analyticsValue, rules, hyperlink, hyperlinkText, headerTarget, subheaderTarget,
                buttonText, buttonTarget
            )
        }

        // Has the same shape as spacedHeaderItem, with the same flag forwarding to
        // headerItemLayout. The bottom padding here is zb0.a_2.i(impl).j() from the theme, and the
        // content lambda is built from a3.a_2.
        @JvmStatic
        fun sectionHeaderItem(
            item: rk.e_2,
            callback: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-2071716747)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(item) else impl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(callback)) 32 else 16
            }
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                impl.consume(f70.a_2.b) as zb0.a_2
                val bottomSpacing = zb0.a_2.i(impl).j()
                headerItemLayout(
                    item,
                    callback,
                    androidx.compose.foundation.layout.a_2.j(h1.o_2.a, 0.0f, 0.0f, 0.0f, bottomSpacing, 7),
                    d1.c_2.e(-1618982320, impl, a3.a_2(5, callback, item)),
                    impl,
                    (dirty and 0xe) or 0xc00 or (dirty and 0x70)
                )
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(a40.d_2(item, callback, changed, 24))
        }

        @JvmStatic
        fun toVisibleRules(rules: APICmsVisibleRules): d0_2 {
            return d0_2(rules.fromDate, rules.toDate)
        }

        @JvmStatic
        fun headerItemContent(state: rk.j_2, content: d1.b_2, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(666035117)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(state) else impl.changedInstance(state)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(content)) 32 else 16
            }
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val modifier = androidx.compose.foundation.layout.e_2.b(h1.o_2.a, 1.0f)
                val measurePolicy = a1_2.a(a0.j_2.a, h1.d_2.j, impl, 0)
                // Node emission, repeated in every node-emitting function here, works in this
                // order: reuse the node or create it while inserting, set the measure policy and
                // the composition locals, set the composite key hash only when inserting or when
                // the remembered hash differs, then set the modifier. The children are emitted
                // next, and endNode closes the node.
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, modifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                if (state !is rk.g_2 && state !is rk.h) {
                    if (state is rk.i_2) {
                        impl.startReplaceGroup(-2105199003)
                        // dirty and 0x70 forwards content's own change bits as the flags of its
                        // call.
                        content.invoke(state.b, impl, dirty and 0x70)
                        impl.endReplaceGroup()
                    } else {
                        if (state !is rk.f_2) {
                            throw kh0.n_2.y(impl, -1869032124, false)
                        }
                        impl.startReplaceGroup(-2105105135)
                        impl.endReplaceGroup()
                    }
                } else {
                    impl.startReplaceGroup(-2105334566)
                    rl0.b_2.k(0.0f, 6, impl, null)
                    impl.endReplaceGroup()
                }
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(a40.d_2(state, content, changed, 23))
        }

        @JvmStatic
        fun toSortOrder(type: APISearchSortOrderType): vp.b_2 {
            return when (go.c_2.`$SwitchMap$vp$b_2`[type.ordinal]) {
                1 -> vp.b_2.DEFAULT
                2 -> vp.b_2.NEWS
                3 -> vp.b_2.PRICE_ASC
                4 -> vp.b_2.PRICE_DESC
                5 -> vp.b_2.DEFAULT
                else -> throw of0.o_2(0)
            }
        }

        @JvmStatic
        fun productLabels(
            promo: n90.b_2?,
            style: l90.k_2,
            bottom: n90.c_2?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-583887488)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The box scope is a fixed object compared like any argument. promo and bottom are
            // compared by instance, and style by changed or changedInstance as bit 0x200 selects.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(boxScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(promo)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (if ((changed and 0x200) == 0) impl.changed(style) else impl.changedInstance(style)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (impl.changedInstance(bottom)) 2048 else 1024
            }
            // With four slots all unchanged, the masked bits are 2 + 16 + 128 + 1024 = 1170, which
            // skips the body.
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val alignment = h1.d_2.g
                val modifierCompanion = h1.o_2.a
                val modifier = boxScope.a(modifierCompanion, alignment)
                val measurePolicy = a0.y_2.a(a0.j_2.c, h1.d_2.m, impl, 0)
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, modifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                // Separate keys for the present and absent branches keep the group structure
                // consistent when promo appears or disappears between compositions.
                if (promo == null) {
                    impl.startReplaceGroup(-1030013174)
                } else {
                    impl.startReplaceGroup(-1030013173)
                    // (dirty shr 6) and 0xe moves style's bits from slot 2 to slot 0, promoLabel's
                    // first parameter, so a changed style (256) arrives as 4.
                    promoLabel(style, promo, impl, (dirty shr 6) and 0xe)
                }
                impl.endReplaceGroup()
                var bottomSpacing: e3.f_2? = null
                if (bottom?.a == null) {
                    impl.startReplaceGroup(-1029888988)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1029888987)
                    val spacing = style.d().e(impl)
                    impl.endReplaceGroup()
                    bottomSpacing = e3.f_2(spacing)
                }
                val gap: Float
                if (bottomSpacing == null) {
                    impl.startReplaceGroup(-1695786537)
                    gap = style.d().b(impl)
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1695790691)
                    impl.endReplaceGroup()
                    gap = bottomSpacing.a
                }
                // a0.p1_2.b receives a modifier built by e_2.c from the gap chosen above.
                a0.p1_2.b(impl, androidx.compose.foundation.layout.e_2.c(modifierCompanion, gap))
                if (bottom == null) {
                    impl.startReplaceGroup(-1029696447)
                } else {
                    impl.startReplaceGroup(-1029696446)
                    // bottomLabel receives the style bits in the same way as promoLabel; its
                    // bottom slot is left 0, so bottomLabel compares bottom itself.
                    bottomLabel(style, bottom, impl, (dirty shr 6) and 0xe)
                }
                impl.endReplaceGroup()
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(androidx.compose.foundation.lazy.layout.c0_2(promo, style, bottom, changed, 12))
        }

        @JvmStatic
        fun sameColorForBothThemes(color: Long): p30.b_2 {
            val dark = p30.a_2(com.bumptech.glide.c_2.R(color))
            val light = p30.a_2(com.bumptech.glide.c_2.R(color))
            return p30.b_2(light, dark)
        }

        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun repositoryCall(repositoryName: String, action: Function0<*>): Any? {
            try {
                return action.invoke()
            } catch (e: Exception) {
                throw androidx.concurrent.futures.c_2(repositoryName, e)
            }
        }

        @JvmStatic
        fun favouriteButton(
            style: l90.k_2,
            isFavourite: Boolean,
            onFavouriteClick: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-2085214507)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            var dirty = if ((changed and 6) == 0) (if (impl.changed(boxScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (if ((changed and 0x40) == 0) impl.changed(style) else impl.changedInstance(style)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changed(isFavourite)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (impl.changedInstance(onFavouriteClick)) 2048 else 1024
            }
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val alignment = h1.d_2.c
                val modifierCompanion = h1.o_2.a
                val modifier = boxScope.a(modifierCompanion, alignment)
                val measurePolicy = a0.q_2.d(h1.d_2.a, false)
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, modifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                val tagged = te0.f_2.i0(modifierCompanion, "favouriteIconButton", impl)
                style.g()
                impl.startReplaceGroup(-704772701)
                impl.consume(t40.b_2.a) as s50.a_2 as s50.b_2
                impl.startReplaceGroup(1662425206)
                val buttonStyle = j50.a_2(impl)
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                // 0x1c00 is the onFavouriteClick slot, where 2048 means the caller passed a
                // different lambda. Only then, or on first composition, is the wrapper rebuilt;
                // otherwise the remembered wrapper is reused, so the click handler stays the same
                // object.
                val clickChanged = (dirty and 0x1c00) == 2048
                var onClick = impl.rememberedValue()
                if (clickChanged || onClick == Composer.Empty) {
                    onClick = bz.j_2(15, onFavouriteClick)
                    impl.updateRememberedValue(onClick)
                }
                // (dirty shr 3) and 0x70 moves isFavourite's bits from slot 2 to slot 1, its
                // position in f50.f_2.d; a changed value (256) arrives as 32.
                f50.f_2.d(buttonStyle, isFavourite, onClick as Function1<Any?, Any?>, tagged, impl, (dirty shr 3) and 0x70)
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(aa0.d_2(style, isFavourite, onFavouriteClick, changed, 1))
        }

        @JvmStatic
        fun headerSection(
            header: ln.f_2,
            state: rk.j_2,
            callback: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(1516692515)
            var dirty = if ((changed and 6) == 0) (if (impl.changedInstance(header)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (if ((changed and 0x40) == 0) impl.changed(state) else impl.changedInstance(state)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changedInstance(callback)) 256 else 128
            }
            if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The deeplink is used only for an rk.i_2 state whose c is true while header.g()
                // equals false; any other state or combination passes null.
                var loaded = state as? rk.i_2
                val deeplink: w00.n_2?
                if (loaded != null) {
                    if (!(loaded.c && header.g() == false)) {
                        loaded = null
                    }
                    deeplink = loaded?.a
                } else {
                    deeplink = null
                }
                val headerData = header.f()
                // Without header data nothing is drawn. The impl.endRestartGroup()?.d assignment is repeated
                // here because the early return skips the one at the end.
                if (headerData == null) {
                    impl.endRestartGroup()?.updateScope(ok.c_2(header, state, callback, changed, 0))
                    return
                }
                val headerWithDeeplink = ln.k_2.j(headerData, deeplink)
                // (dirty shr 3) and 0x70 moves callback's bits from slot 2 to slot 1 of j_2.g.
                j_2.g(headerWithDeeplink, callback, impl, (dirty shr 3) and 0x70)
                if (headerWithDeeplink.f != null) {
                    impl.startReplaceGroup(731245814)
                    u.a0_2.y(impl.consume(f70.a_2.b) as zb0.a_2, impl, null, impl, 0)
                } else {
                    impl.startReplaceGroup(727515615)
                }
                impl.endReplaceGroup()
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(ok.c_2(header, state, callback, changed, 1))
        }

        @JvmStatic
        fun headerItemLayout(
            item: rk.e_2,
            callback: Function1<*, *>,
            modifier: h1.r_2,
            content: d1.b_2,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1416919799)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(item) else impl.changedInstance(item)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(callback)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changed(modifier)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (impl.changedInstance(content)) 2048 else 1024
            }
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val header = item.a()
                if (header == null) {
                    // The restart group is closed here, before returning, with variant 0, because
                    // the shared close at the end would be skipped.
                    impl.endRestartGroup()?.updateScope(ok.d_2(item, callback, modifier, content, changed, 0))
                    return
                }
                var state: rk.j_2? = item.b()
                if (state is rk.f_2) {
                    state = null
                }
                if (state == null) {
                    impl.endRestartGroup()?.updateScope(ok.d_2(item, callback, modifier, content, changed, 1))
                    return
                }
                // The effect block is rebuilt when callback's bits read 32, when the state
                // instance changed, or when item changed, either by slot bits 4 or, with bit 8
                // set, by an instance comparison.
                val stateChanged = ((dirty and 0x70) == 32) or impl.changedInstance(state)
                val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && impl.changedInstance(item))) or stateChanged
                var effect = impl.rememberedValue()
                if (invalid || effect == Composer.Empty) {
                    effect = ok.e_2(state, callback, item, null)
                    impl.updateRememberedValue(effect)
                }
                androidx.compose.runtime.c0_2.f(impl, state, effect as Function2<Any?, Any?, Any?>)
                val shifted = dirty shr 6
                val measurePolicy = a0.y_2.a(a0.j_2.c, h1.d_2.m, impl, 0)
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, modifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                // (dirty shl 3) and 0x380 lifts callback's bits from slot 1 to slot 2 for
                // headerSection; the header and state slots stay 0, so headerSection compares them
                // itself.
                headerSection(header, state, callback, impl, (dirty shl 3) and 0x380)
                // shifted is dirty shr 6, so content's bits at 0x1c00 land at 0x70, slot 1 of
                // headerItemContent.
                headerItemContent(state, content, impl, shifted and 0x70)
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(ok.d_2(item, callback, modifier, content, changed, 2))
        }

        @JvmStatic
        fun optionsDropdown(
            items: List<*>,
            selected: ln.s_2?,
            onValueChanged: Function2<*, *, *>,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(1079612831)
            val dirty = (if (impl.changedInstance(items)) 4 else 2) or changed or (if (impl.changedInstance(selected)) 32 else 16) or
                (if (impl.changedInstance(onValueChanged)) 256 else 128)
            if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // An empty list draws nothing. The early return repeats the impl.endRestartGroup()?.d assignment
                // it would otherwise skip.
                if (items.isEmpty()) {
                    impl.endRestartGroup()?.updateScope(cz.a_2(items, selected, onValueChanged, changed, 0))
                    return
                }
                val modifier = androidx.compose.foundation.layout.a_2.h(h1.o_2.a, 16f, 0.0f, 2)
                val dropdownStyle = (impl.consume(ib0.c_2.a) as jb0.a_2).a(impl)
                val options = ArrayList<ib0.a_2>(items.size)
                // Every element must be an ln.s_2; any other element throws ClassCastException
                // while the options are built.
                for (option in items as List<ln.s_2>) {
                    val id = option.a.a
                    val label = g70.k_2.c(option.b)
                    options.add(ib0.a_2(label, id))
                }
                val selectedId = selected?.a?.a
                // The selection handler is rebuilt when the items instance changed or
                // onValueChanged's slot reads 256, so it always captures the current list and
                // callback.
                val invalid = impl.changedInstance(items) or ((dirty and 0x380) == 256)
                var onSelect = impl.rememberedValue()
                if (invalid || onSelect == Composer.Empty) {
                    onSelect = a0.v_2(3, items, onValueChanged)
                    impl.updateRememberedValue(onSelect)
                }
                j_2.q(dropdownStyle, options, selectedId, onSelect as Function2<Any?, Any?, Any?>, modifier, impl, 24576)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(cz.a_2(items, selected, onValueChanged, changed, 1))
        }

        @JvmStatic
        fun infoMessage(
            style: i80.e_2,
            message: CharSequence,
            modifier: h1.r_2?,
            showIcon: Boolean,
            onLinkClick: Function1<*, *>?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1596044547)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(message)) 32 else 16
            }
            // defaults bits 4, 8 and 0x10 mark modifier, showIcon and onLinkClick as omitted. Such
            // a slot is set to 0x180, 0xc00 or 0x6000, which counts as unchanged, and the default
            // h1.o_2.a, false or null is filled in only when the body runs. Example: defaults = 28
            // omits all three.
            val defaultModifier = defaults and 4
            var modifierValue = modifier
            if (defaultModifier != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changed(modifier)) 256 else 128
            }
            val defaultShowIcon = defaults and 8
            var showIconValue = showIcon
            if (defaultShowIcon != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (impl.changed(showIcon)) 2048 else 1024
            }
            val defaultOnLinkClick = defaults and 0x10
            var onLinkClickValue = onLinkClick
            if (defaultOnLinkClick != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or if (impl.changedInstance(onLinkClick)) 16384 else 8192
            }
            if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
                if (defaultModifier != 0) {
                    modifierValue = h1.o_2.a
                }
                if (defaultShowIcon != 0) {
                    showIconValue = false
                }
                if (defaultOnLinkClick != 0) {
                    onLinkClickValue = null
                }
                // Flags: style's bits stay in slot 0, 0x180 fills the content slot, and (dirty shr
                // 3) and 0x70 moves the modifier bits from slot 2 to slot 1.
                messageContainer(
                    style,
                    modifierValue,
                    d1.c_2.e(-2101967956, impl, i80.a_2(0, style, message, onLinkClickValue, showIconValue)),
                    impl,
                    (dirty and 0xe) or 0x180 or ((dirty shr 3) and 0x70)
                )
            } else {
                impl.skipToGroupEnd()
            }
            // The restart block receives the resolved values together with the original defaults.
            impl.endRestartGroup()?.updateScope(i80.b_2(style, message, modifierValue, showIconValue, onLinkClickValue, changed, defaults))
        }

        @JvmStatic
        fun messageContainer(
            style: i80.e_2,
            modifier: h1.r_2?,
            content: d1.b_2,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1511270668)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changed(modifier)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changedInstance(content)) 256 else 128
            }
            if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                style.a()
                impl.startReplaceGroup(796401370)
                val themeLocal = f70.a_2.b
                u.a0_2.v(impl.consume(themeLocal) as zb0.a_2, impl, impl)
                val cornerRadius = vb0.a_2.b
                impl.endReplaceGroup()
                val clipped = bb.d_2.k(modifier, h0.f_2.a(cornerRadius))
                style.a()
                impl.startReplaceGroup(1590805114)
                impl.consume(themeLocal) as zb0.a_2
                val surfaceColor = zb0.a_2.b(impl).surface.x(impl)
                impl.endReplaceGroup()
                val background = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.b(clipped, surfaceColor, o1.n_2.a),
                    o0_2.Max
                )
                val measurePolicy = a1_2.a(a0.j_2.a, h1.d_2.j, impl, 6)
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, background)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                // (dirty shr 3) and 0x70 moves content's bits from slot 2 to slot 1 for u.a0_2.s.
                u.a0_2.s(((dirty shr 3) and 0x70) or 6, content, d1_2.a, impl, true)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(androidx.compose.foundation.lazy.layout.c0_2(style, modifier, content, changed, 9))
        }

        @JvmStatic
        fun messageIcon(style: i80.e_2, modifier: h1.r_2?, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-560205122)
            var modifierValue = modifier
            val dirty = (if (impl.changed(style)) 4 else 2) or changed or 0x30
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                style.a()
                impl.startReplaceGroup(-353861129)
                val themeLocal = f70.a_2.b
                impl.consume(themeLocal) as zb0.a_2
                val iconSize = zb0.a_2.h(impl).j()
                impl.endReplaceGroup()
                val modifierCompanion = h1.o_2.a
                val sized = androidx.compose.foundation.layout.e_2.g(modifierCompanion, iconSize)
                val painter = lg0.b_2.J0(style.g(), impl, 0)
                val tint = style.h()
                rl0.b_2.c(painter, null, sized, null, null, 0.0f, o1.l_2(tint, 5), impl, 48, 56)
                style.a()
                impl.startReplaceGroup(855629582)
                impl.consume(themeLocal) as zb0.a_2
                val spacing = zb0.a_2.i(impl).j()
                impl.endReplaceGroup()
                a0.p1_2.b(impl, androidx.compose.foundation.layout.e_2.j(modifierCompanion, spacing))
                modifierValue = modifierCompanion
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(a70.h(style, modifierValue, changed, 15))
        }

        @JvmStatic
        fun messageText(
            style: i80.e_2,
            message: CharSequence,
            modifier: h1.r_2,
            onLinkClick: Function1<*, *>?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1790016652)
            val dirty = changed or (if (impl.changed(style)) 4 else 2) or (if (impl.changedInstance(message)) 32 else 16) or
                (if (impl.changed(modifier)) 256 else 128) or (if (impl.changedInstance(onLinkClick)) 2048 else 1024)
            if (impl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                style.a()
                impl.startReplaceGroup(-1520305897)
                impl.endReplaceGroup()
                val padded = androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 3f, 1)
                style.a()
                impl.startReplaceGroup(-1214684161)
                val textStyle = (unnamed.c_2.d(impl.consume(f70.a_2.b) as zb0.a_2, impl).b as bb0.a_2).a
                impl.endReplaceGroup()
                val textColor = style.c()
                val textAlign = c3.k_2(5)
                // The wrapper captures both onLinkClick and style, so it is rebuilt when
                // onLinkClick's bits read 2048 or style's read 4.
                val invalid = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe) == 4)
                var onClick = impl.rememberedValue()
                if (invalid || onClick == Composer.Empty) {
                    onClick = a0.v0_2(12, onLinkClick, style)
                    impl.updateRememberedValue(onClick)
                }
                // (dirty shr 3) and 0xe moves message's bits to slot 0, its position in kb0.g_2.a.
                kb0.g_2.a(
                    message, padded, textColor, 0L, 0L, null, textAlign, 0L, 0, false, 0, null, null, textStyle,
                    onClick as Function1<Any?, Any?>, impl, (dirty shr 3) and 0xe, 0, 65016
                )
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(bz.i_2(style, message, modifier, onLinkClick, changed, 4))
        }

        @JvmStatic
        fun packFloatsAsLong(first: Float, second: Float): Long {
            val high = first.toRawBits().toLong()
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        @JvmStatic
        fun productPhotoGallery(
            style: l90.k_2,
            photoList: List<*>,
            isFavourite: Boolean?,
            onFavouriteClick: Function1<*, *>,
            modifier: h1.r_2?,
            autoScroll: n90.a_2?,
            promo: n90.b_2?,
            bottom: n90.c_2?,
            onPageChange: Function0<*>?,
            composer: Composer,
            changed: Int
        ) {
            val impl = composer as Composer
            impl.startRestartGroup(-1717366722)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(photoList)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (impl.changed(isFavourite)) 256 else 128
            }
            // Slot 4, the modifier, is forced to 0x6000, so it always counts as unchanged and the
            // modifier argument is never compared.
            var dirtyWithCallbacks = (if ((changed and 0xc00) == 0) {
                dirty or (if (impl.changedInstance(onFavouriteClick)) 2048 else 1024)
            } else {
                dirty
            }) or 0x6000
            if ((0x30000 and changed) == 0) {
                dirtyWithCallbacks = dirtyWithCallbacks or if (impl.changed(autoScroll)) 131072 else 65536
            }
            if ((0x180000 and changed) == 0) {
                dirtyWithCallbacks = dirtyWithCallbacks or if (impl.changedInstance(promo)) 1048576 else 524288
            }
            if ((0xc00000 and changed) == 0) {
                dirtyWithCallbacks = dirtyWithCallbacks or if (impl.changedInstance(bottom)) 8388608 else 4194304
            }
            val allDirty = if ((0x6000000 and changed) == 0) {
                dirtyWithCallbacks or (if (impl.changedInstance(onPageChange)) 67108864 else 33554432)
            } else {
                dirtyWithCallbacks
            }
            // With nine slots all unchanged, the masked bits are 2 + 16 + 128 + 1024 + 8192 +
            // 65536 + 524288 + 4194304 + 33554432 = 38347922, which skips the body.
            val shouldCompose = (0x2492493 and allDirty) != 38347922
            val modifierValue: h1.r_2?
            if (impl.shouldExecute(shouldCompose, allDirty and 1)) {
                val photosChanged = impl.changedInstance(photoList)
                var pageCount = impl.rememberedValue()
                val empty = Composer.Empty
                // The page-count lambda is recreated when the photoList instance changes, so it
                // always captures the current list.
                if (photosChanged || pageCount == empty) {
                    pageCount = m90.f_2(photoList, 0)
                    impl.updateRememberedValue(pageCount)
                }
                val pagerState = lg0.b_2.P0(0, pageCount as Function0<Any?>, impl, 0, 3)
                var scope = impl.rememberedValue()
                // The coroutine scope and the scroller are remembered once. The scroller exists
                // only if autoScroll was non-null on first composition, and later autoScroll
                // values do not replace it.
                if (scope == empty) {
                    scope = androidx.compose.runtime.c0_2.n(kotlin.coroutines.h.a, impl)
                    impl.updateRememberedValue(scope)
                }
                val coroutineScope = scope as yi0.d0_2
                var rememberedScroller = impl.rememberedValue()
                if (rememberedScroller == empty) {
                    rememberedScroller = if (autoScroll != null) {
                        m90.e_2(coroutineScope, autoScroll, pagerState.d.b())
                    } else {
                        null
                    }
                    impl.updateRememberedValue(rememberedScroller)
                }
                val scroller = rememberedScroller as m90.e_2?
                val scrollFlow = scroller?.d
                val scrollState: k3_2?
                if (scrollFlow == null) {
                    impl.startReplaceGroup(-420740461)
                    impl.endReplaceGroup()
                    scrollState = null
                } else {
                    impl.startReplaceGroup(-1121950930)
                    scrollState = androidx.compose.runtime.c0_2.m(scrollFlow, impl, 0)
                    impl.endReplaceGroup()
                }
                val scrollValue = scrollState?.value as m90.c_2?
                val topStart = style.e().a
                val topEnd = style.e().b
                val bottomEnd = style.e().c
                // The corner values are passed to h0.f_2.b in the order e().a, e().b, e().d,
                // e().c.
                val shape = h0.f_2.b(topStart, topEnd, style.e().d, bottomEnd)
                // currentPage starts at 0 and sizeState at null. Both are passed on: currentPage
                // to the size callback i0.k_2 and the page block m90.h, sizeState to the pager
                // content bz.l_2.
                var rememberedPage = impl.rememberedValue()
                if (rememberedPage == empty) {
                    rememberedPage = androidx.compose.runtime.c0_2.y(0)
                    impl.updateRememberedValue(rememberedPage)
                }
                val currentPage = rememberedPage as f1_2
                var rememberedSize = impl.rememberedValue()
                if (rememberedSize == empty) {
                    rememberedSize = androidx.compose.runtime.c0_2.y(null)
                    impl.updateRememberedValue(rememberedSize)
                }
                val sizeState: k3_2 = rememberedSize as f1_2
                val modifierCompanion = h1.o_2.a
                val clipped = bb.d_2.k(modifierCompanion, shape)
                style.h()
                impl.startReplaceGroup(110976829)
                impl.endReplaceGroup()
                val bordered = ri.c_2.h(clipped, 1f, style.h().l(impl), shape)
                val measurePolicy = a0.q_2.d(h1.d_2.a, false)
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, bordered)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                // Passed last to n_2.b; true only when there are two or more photos.
                val hasManyPhotos = photoList.size > 1
                // Pages kept beyond the visible one only while auto scrolling.
                val beyondVisiblePages = 2.takeIf { autoScroll != null } ?: 0
                val aspect = androidx.compose.foundation.layout.a_2.c(modifierCompanion, style.i())
                var onSize = impl.rememberedValue()
                if (onSize == empty) {
                    onSize = i0.k_2(currentPage, 4)
                    impl.updateRememberedValue(onSize)
                }
                val measured = androidx.compose.ui.layout.b_2.b(aspect, onSize as Function1<Any?, Any?>)
                n_2.b(
                    0.0f, beyondVisiblePages, 0, 16108, null, impl,
                    d1.c_2.e(-662113851, impl, bz.l_2(style, photoList, scroller, sizeState, 1)), null, pagerState,
                    null, measured, null, null, null, null, hasManyPhotos
                )
                // The favourite button is drawn only when isFavourite is non-null. Its flags are 6
                // for the box scope, style's bits moved from slot 0 to slot 1, and isFavourite and
                // onFavouriteClick kept in slots 2 and 3, where they already sit.
                if (isFavourite == null) {
                    impl.startReplaceGroup(1171170176)
                } else {
                    impl.startReplaceGroup(1171170177)
                    favouriteButton(
                        style, isFavourite, onFavouriteClick, impl,
                        6 or ((allDirty shl 3) and 0x70) or (allDirty and 0x380) or (allDirty and 0x1c00)
                    )
                }
                impl.endReplaceGroup()
                // Label flags: promo moves from slot 6 to slot 1 (shr 15), style from slot 0 to
                // slot 2 (shl 6), and bottom from slot 7 to slot 3 (shr 12), each matching
                // productLabels' parameter order.
                productLabels(
                    promo, style, bottom, impl,
                    6 or ((allDirty shr 15) and 0x70) or ((allDirty shl 6) and 0x380) or ((allDirty shr 12) and 0x1c00)
                )
                val pageValue = currentPage.value
                val sizeValue = sizeState.value
                val scrollerChanged = impl.changedInstance(scroller)
                var pageEffect = impl.rememberedValue()
                // pageValue and sizeValue are passed with the page block to c0_2.g; the block
                // itself is rebuilt only when the scroller instance changes.
                if (scrollerChanged || pageEffect == empty) {
                    pageEffect = m90.h(scroller, currentPage, null)
                    impl.updateRememberedValue(pageEffect)
                }
                androidx.compose.runtime.c0_2.g(pageValue, sizeValue, pageEffect as Function2<Any?, Any?, Any?>, impl)
                val scrollProgress = scrollValue?.a
                // The progress and target blocks are rebuilt when scrollValue, the coroutine scope
                // or the pager state changes; they are passed with scrollValue?.a and
                // scrollValue?.c respectively.
                val progressChanged = impl.changed(scrollValue) or impl.changedInstance(coroutineScope) or impl.changed(pagerState)
                var progressEffect = impl.rememberedValue()
                if (progressChanged || progressEffect == empty) {
                    progressEffect = m90.j_2(scrollValue, coroutineScope, pagerState, null)
                    impl.updateRememberedValue(progressEffect)
                }
                androidx.compose.runtime.c0_2.f(impl, scrollProgress, progressEffect as Function2<Any?, Any?, Any?>)
                val targetPage = scrollValue?.c
                val targetChanged = impl.changed(scrollValue) or impl.changedInstance(coroutineScope) or impl.changed(pagerState)
                var targetEffect = impl.rememberedValue()
                if (targetChanged || targetEffect == empty) {
                    targetEffect = m90.l_2(scrollValue, coroutineScope, pagerState, null)
                    impl.updateRememberedValue(targetEffect)
                }
                androidx.compose.runtime.c0_2.f(impl, targetPage, targetEffect as Function2<Any?, Any?, Any?>)
                val settledPage = pagerState.j()
                // The settled-page block also depends on onPageChange: its slot bits under
                // 0xe000000 reading 67108864 mean the caller passed a new callback.
                val settledChanged = impl.changed(scrollValue) or impl.changed(pagerState) or
                    ((allDirty and 0xe000000) == 67108864)
                var settledEffect = impl.rememberedValue()
                if (settledChanged || settledEffect == empty) {
                    settledEffect = m90.m_2(scrollValue, pagerState, onPageChange, null)
                    impl.updateRememberedValue(settledEffect)
                }
                androidx.compose.runtime.c0_2.f(impl, settledPage, settledEffect as Function2<Any?, Any?, Any?>)
                impl.endNode()
                a0.p1_2.b(impl, androidx.compose.foundation.layout.e_2.c(modifierCompanion, style.d().i(impl)))
                modifierValue = modifierCompanion
            } else {
                // When skipped, the incoming modifier is kept for the restart block; after a run,
                // h1.o_2.a is used instead.
                impl.skipToGroupEnd()
                modifierValue = modifier
            }
            impl.endRestartGroup()?.updateScope(m90.g_2(
                style, photoList, isFavourite, onFavouriteClick, modifierValue, autoScroll, promo, bottom,
                onPageChange, changed
            ))
        }

        @JvmStatic
        fun promoLabel(style: l90.k_2, promo: n90.b_2, composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(1794730776)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) impl.changed(style) else impl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (impl.changedInstance(promo)) 32 else 16
            }
            if (impl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val startPadding = style.d().h(impl)
                val modifierCompanion = h1.o_2.a
                val modifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, startPadding, 0.0f, 0.0f, 0.0f, 14)
                val measurePolicy = a0.q_2.d(h1.d_2.a, false)
                val compositeKeyHash = impl.compositeKeyHashCode.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = j_2.J(impl, modifier)
                val constructor = ComposeUiNode.Constructor
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(impl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(impl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != compositeKeyHash) {
                    impl.updateRememberedValue(compositeKeyHash)
                    impl.apply(compositeKeyHash, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                val tagged = te0.f_2.i0(modifierCompanion, "promoBadgeEdge", impl)
                style.g()
                impl.startReplaceGroup(-965670469)
                impl.consume(w30.b_2.a) as x30.c_2
                impl.startReplaceGroup(605269314)
                val badgeStyle = x30.b_2(impl, 1)
                impl.endReplaceGroup()
                impl.endReplaceGroup()
                val text = promo.a.c(impl)
                val textColorTheme = promo.b
                var backgroundColor: o1.r_2? = null
                val textColor: o1.r_2?
                if (textColorTheme == null) {
                    impl.startReplaceGroup(-1330843232)
                    impl.endReplaceGroup()
                    textColor = null
                } else {
                    val color = com.appsflyer.internal.e_2.f(impl, -181477759, textColorTheme, impl, false)
                    textColor = o1.r_2(color)
                }
                val backgroundTheme = promo.c
                if (backgroundTheme == null) {
                    impl.startReplaceGroup(-1330768832)
                    impl.endReplaceGroup()
                } else {
                    val color = com.appsflyer.internal.e_2.f(impl, -181475359, backgroundTheme, impl, false)
                    backgroundColor = o1.r_2(color)
                }
                rl0.b_2.a(badgeStyle, text, tagged, textColor, backgroundColor, impl, 0, 0)
                impl.endNode()
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(a40.d_2(style, promo, changed, 18))
        }

        @JvmStatic
        fun reportDrawn(composer: Composer, changed: Int) {
            val impl = composer as Composer
            impl.startRestartGroup(-1357012904)
            if (changed == 0 && impl.skipping) {
                impl.skipToGroupEnd()
            } else {
                reportDrawnWhenReady(impl, 6)
            }
            impl.endRestartGroup()?.updateScope(c.u_2(changed, 0))
        }

        @JvmStatic
        fun reportDrawnWhenReady(composer: Composer, changed: Int) {
            val predicate = c.d_2.h
            val impl = composer as Composer
            impl.startRestartGroup(-2047119994)
            if ((changed and 3) != 2 || !impl.skipping) {
                var owner = impl.consume(c.k_2.a) as b.r_2?
                if (owner == null) {
                    impl.startReplaceGroup(-1738308180)
                    // Walk up the view hierarchy looking for a tagged owner.
                    var view: View? = impl.consume(AndroidCompositionLocals_androidKt.f) as View
                    // Follows te0.f_2.L(view) upward until a view carries the tag or the parent is
                    // not a View; a null view ends the search with owner null.
                    while (true) {
                        if (view != null) {
                            owner = view.getTag(R.id.report_drawn) as? b.r_2
                            if (owner == null) {
                                val parent = te0.f_2.L(view)
                                view = parent as? View
                                continue
                            }
                        } else {
                            owner = null
                        }
                        impl.endReplaceGroup()
                        break
                    }
                } else {
                    impl.startReplaceGroup(-1738310474)
                    impl.endReplaceGroup()
                }
                if (owner == null) {
                    impl.startReplaceGroup(-1738306337)
                    var found: Context? = null
                    var current: Context? = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                    // Follows baseContext only through ContextWrapper links; the first link of
                    // type b.r_2 is the owner, and reaching a context that is not a wrapper ends
                    // the search with null.
                    while (current is ContextWrapper) {
                        if (current is b.r_2) {
                            found = current
                            break
                        }
                        current = current.baseContext
                    }
                    owner = found as b.r_2?
                    impl.endReplaceGroup()
                } else {
                    impl.startReplaceGroup(-1738310398)
                    impl.endReplaceGroup()
                }
                val fullyDrawnReporter = owner?.fullyDrawnReporter
                if (fullyDrawnReporter == null) {
                    // This early return repeats the impl.endRestartGroup()?.d assignment it would otherwise
                    // skip, using variant 2.
                    impl.endRestartGroup()?.updateScope(c.u_2(changed, 2))
                    return
                }
                val reporterChanged = impl.changedInstance(fullyDrawnReporter)
                var onReady = impl.rememberedValue()
                // The ready block is recreated when a different reporter instance is found, so it
                // never holds a stale reporter.
                if (reporterChanged || onReady == Composer.Empty) {
                    onReady = a2.u0_2(fullyDrawnReporter, 2)
                    impl.updateRememberedValue(onReady)
                }
                androidx.compose.runtime.c0_2.c(fullyDrawnReporter, predicate, onReady as Function1<Any?, Any?>, impl)
            } else {
                impl.skipToGroupEnd()
            }
            impl.endRestartGroup()?.updateScope(c.u_2(changed, 1))
        }

        @JvmStatic
        fun computeAccessorCaller(property: k1_2, isGetter: Boolean): og0.g_2 {
            // When j0_2.a.d accepts the container's i, og0.d0_2.a is returned before any signature
            // lookup.
            if (j0_2.a.d(property.y().i)) {
                return og0.d0_2.a
            }
            val signature = b2_2.b(property.y().t())
            val caller: og0.g_2
            if (signature is ng0.o_2) {
                val nameResolver = signature.o
                val jvmProperty = signature.n
                var accessor: Method? = null
                // Bits 4 and 8 of jvmProperty.b say whether a getter (e) or setter (f) signature
                // is recorded; without one, no method lookup is attempted.
                val accessorSignature: qh0.d_2? = if (isGetter) {
                    if ((jvmProperty.b and 4) == 4) jvmProperty.e else null
                } else if ((jvmProperty.b and 8) == 8) {
                    jvmProperty.f
                } else {
                    null
                }
                if (accessorSignature != null) {
                    // The name and descriptor are resolved by index through nameResolver and
                    // looked up on the container g with j, which may return null.
                    accessor = property.y().g.j(
                        nameResolver.getString(accessorSignature.c),
                        nameResolver.getString(accessorSignature.d)
                    )
                }
                if (accessor == null) {
                    // With no accessor method, an inline-class property with visibility tg0.q_2.d
                    // uses the unbox method found by lg0.b_2.S. Every other property falls back to
                    // its backing field through computeFieldCaller.
                    if (vh0.h.e(property.y().t()) && property.y().t().visibility == tg0.q_2.d) {
                        val inlineClass = lg0.b_2.g1(property.y().t().h_3())
                        val unboxMethod = if (inlineClass != null) lg0.b_2.S(inlineClass, property.y().t()) else null
                        if (unboxMethod == null) {
                            throw v1_2("Underlying property of inline class " + property.y() + " should have a field")
                        }
                        caller = if (property.w()) og0.a0_2(unboxMethod, boundReceiverOf(property)) else b0_2(unboxMethod)
                    } else {
                        val field = (property.y().k as of0.l_2).value as Field?
                            ?: throw v1_2("No accessors or field is found for property " + property.y())
                        caller = computeFieldCaller(property, isGetter, field)
                    }
                } else {
                    // Instance accessors get s_2 when bound and w_2 otherwise. For static
                    // accessors, the descriptor's d2_2.a annotation selects t_2 when bound or x_2
                    // with 0; without it, u_2 when bound or x_2 with 1.
                    caller = if (!Modifier.isStatic(accessor.modifiers)) {
                        if (property.w()) og0.s_2(accessor, boundReceiverOf(property)) else og0.w_2(accessor)
                    } else if (property.y().t().annotations.G(d2_2.a)) {
                        if (property.w()) og0.t_2(accessor) else og0.x_2(accessor, 0)
                    } else {
                        if (property.w()) og0.u_2(accessor, boundReceiverOf(property)) else og0.x_2(accessor, 1)
                    }
                }
            } else if (signature is ng0.m_2) {
                caller = computeFieldCaller(property, isGetter, signature.E0())
            } else if (signature is ng0.n_2) {
                val method: Method = if (isGetter) {
                    signature.E0()
                } else {
                    signature.F0()
                        ?: throw v1_2("No source found for setter of Java method property: " + signature.E0())
                }
                caller = if (property.w()) og0.s_2(method, boundReceiverOf(property)) else og0.w_2(method)
            } else if (signature is ng0.p_2) {
                // This branch returns directly, so its caller does not pass through lg0.b_2.I at
                // the end.
                val accessorMethod: ng0.l_2 = if (isGetter) {
                    signature.E0()
                } else {
                    signature.F0() ?: throw v1_2("No setter found for property " + property.y())
                }
                val container = property.y().g
                val methodSignature = accessorMethod.a
                val method = container.j(methodSignature.b, methodSignature.c)
                    ?: throw v1_2("No accessor found for property " + property.y())
                Modifier.isStatic(method.modifiers)
                if (property.w()) {
                    return og0.s_2(method, boundReceiverOf(property))
                }
                return og0.w_2(method)
            } else {
                throw of0.o_2(0)
            }
            // Every caller chosen above, except the direct returns, is passed with property.x() to
            // lg0.b_2.I.
            return lg0.b_2.I(caller, property.x(), false)
        }

        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            for (i in 0 until count) {
                builder.append("?")
                if (i < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun bundleOf(vararg pairs: Pair<*, *>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first as String?
                val value = pair.second
                when (value) {
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // Arrays are sorted by component type: Parcelable, then String, then
                        // CharSequence. Any other Serializable component stores the whole array
                        // with putSerializable, and anything else throws. Example: an Array<Int>
                        // has the component type java.lang.Integer, which is Serializable, so it
                        // goes to putSerializable.
                        val componentType = value.javaClass.componentType!!
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> mk.g_2.O(bundle, key, value)
                    else -> {
                        if (value !is SizeF) {
                            val canonicalName = value.javaClass.canonicalName
                            throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                        }
                        mk.g_2.P(bundle, key, value)
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        @JvmStatic
        fun computeFieldCaller(property: k1_2, isGetter: Boolean, field: Field): z_2 {
            val descriptor = property.y().t()
            val container = descriptor.h_3()
            // Companion fields of classes (not interfaces) are read through the instance path.
            val skipStatic = vh0.f_2.l(container) && container.h_3().let { outer ->
                (!vh0.f_2.n(outer, tg0.g_2.INTERFACE) && !vh0.f_2.n(outer, tg0.g_2.ANNOTATION_CLASS)) ||
                    (descriptor is hi0.s_2 && rh0.i_2.d(descriptor.A))
            }
            // A static field with the annotation uses l_2 or m_2 with 1 for get, and p_2 or q_2
            // with 1 for set, chosen by bound state. A static field without it uses m_2 with 2 or
            // q_2 with 2 whether bound or not.
            if (!skipStatic && Modifier.isStatic(field.modifiers)) {
                if (property.y().t().annotations.G(d2_2.a)) {
                    if (isGetter) {
                        if (property.w()) {
                            return og0.l_2(field)
                        }
                        return og0.m_2(field, 1)
                    }
                    if (property.w()) {
                        val notNull = isNotNullProperty(property)
                        return og0.p_2(field, notNull)
                    }
                    val notNull = isNotNullProperty(property)
                    return og0.q_2(field, notNull, 1)
                }
                if (isGetter) {
                    return og0.m_2(field, 2)
                }
                val notNull = isNotNullProperty(property)
                return og0.q_2(field, notNull, 2)
            }
            // Instance path, also used for fields excluded from the static path above: bound
            // properties carry boundReceiverOf's receiver (k_2 to get, o_2 to set), and unbound
            // ones use m_2 or q_2 with 0.
            if (isGetter) {
                if (property.w()) {
                    val receiver = boundReceiverOf(property)
                    return og0.k_2(receiver, field)
                }
                return og0.m_2(field, 0)
            }
            if (property.w()) {
                val notNull = isNotNullProperty(property)
                val receiver = boundReceiverOf(property)
                return og0.o_2(field, receiver, notNull)
            }
            val notNull = isNotNullProperty(property)
            return og0.q_2(field, notNull, 0)
        }

        @JvmStatic
        fun isNotNullProperty(property: k1_2): Boolean {
            return !e1_2.e(property.y().t().type)
        }
    }
}
