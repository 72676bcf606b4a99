/*
 * Groups unrelated helpers in one object: Sentry session-replay view snapshots, reflection
 * utilities, a native-library loader, Compose zoom and tap detection, WAV chunk scanning, CMS
 * banner and colour-variant composables, and mappers from API and domain models to analytics,
 * checkout and Klarna types. The mutable state shared across calls is nativeLoaderDelegate, which
 * initNativeLoader must set before loadNativeLibrary is used, plus the iterator singleton handed
 * out by getParagraphIterator. detectZoomGestures drives the pointer helpers below it, and each of
 * those returns null once another handler has consumed an event. CMS banners go from CmsBanner to
 * CmsBannerImage or CmsBannerVideo, whose clicks reach trackListEvent, which tracks the click and
 * then dispatches the action.
 */
package util.filter

import accessibility.ParagraphTextSegmentIterator
import account.Address
import account.CheckoutAddress
import account.NewAddress
import app.user.Password
import account.SavedAddress
import analytics.event.GenericBannerClickEvent
import analytics.event.GenericCarouselSelectItemEvent
import analyticsproduct.AnalyticsProduct
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.BoringLayout
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewStructure
import android.view.Window
import android.view.autofill.AutofillValue
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.b0_2
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.y_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import autofill.AndroidAutofill
import autofilltree.AutofillHolder
import bannermedia.ImageMedia
import bannermedia.VideoMedia
import catalog.Product
import checkout2.CheckoutChecksum
import checkout.MinimalCheckout
import checkout2.PaymentMethodCode
import checkout.PaymentType
import cmsaction.CmsAction
import app.cms2.CmsBannerData
import cmsbanner.SponsorInfo
import app.cms.lists.CarouselListInfo
import cmsviewmodel.CmsSharedViewModel
import fennotec.ColorVariant
import fennotec.ColorVariantStyle
import fennotec.FennoTecItemType
import fennotec.RippleColorVariantStyle
import fennotec.SelectedColorVariantStyle
import colorvariantstate.FennoTecItemVariantState
import com.valvotra.api.model.APIMinimalCheckoutResponse
import com.valvotra.api.model.APIPassword
import com.valvotra.api.model.APIStoreInfoBadge
import com.valvotra.modivoapp.lib.klarna.model.KlarnaAddress
import com.valvotra.thesign.resources.Label
import common.CommonFunctions
import darkmode.DarkMode
import delivery.DeliveryMethodMapper
import effects.ViewEffects
import androidx.media3.extractor.ExtractorInput
import app.filter.AggregatedAppliedFilter
import app.filter.AggregatedSearchFilter
import app.filter.DetailedFilterItem
import app.filter.FilterItem
import app.filter.FilterItemId
import flexibility.JavaTypeFlexibility
import formatting.LabelFormatter
import iconlocals.LocalIconColors
import icons.AppIcons
import app.image2.ImageOptions
import images.RemoteImages
import io.sentry.SentryOptions
import io.sentry.android.replay.viewhierarchy.GenericViewHierarchyNode
import io.sentry.android.replay.viewhierarchy.ImageViewHierarchyNode
import io.sentry.android.replay.viewhierarchy.TextViewHierarchyNode
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode
import logoutline.LogOutline
import mappers.ProductAnalyticsMapper
import mappers.ThemedMedia
import app.progress.MarketCode
import androidx.media3.common.ParserException
import mediautil.MediaLog
import androidx.media3.common.util.ParsableByteArray
import options.OptionSet
import paymentcodes.PaymentCodeMapper
import platformsupport.CartMapper
import platformsupport.JettyAlpnPlatform
import pl.jaltavik.eobuwieapp.R
import pricing.ProductVariant
import productext.ProductExtensions
import app.product.model.ProductResponse
import reviews.ReviewButtons
import shimmer.Shimmers
import app.base2.StoreInfoBadge
import tags.Tags
import textlayout.LayoutInfo
import theme.AppTheme
import app.ui.theme.LocalAppTheme
import themeoutlines.ThemeOutlines
import tokens.Radius
import tracked.TrackedProduct
import analytics.tracking.AnalyticsTracker
import typesystem.CustomTypeVariable
import typesystem.KotlinType
import video.VideoPlayers
import wav.ChunkHeader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Locale
import javax.net.ssl.SSLSocket
import kotlin.random.Random
import kotlin.ranges.IntRange
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.isAccessible

object AppHelpers {
    /**
     * Written only by initNativeLoader and read by loadNativeLibrary, both under the lock on
     * AppHelpers.javaClass; null means the loader has not been initialised.
     */
    var nativeLoaderDelegate: NativeLoaderDelegate? = null

    /**
     * Index of the highest set bit, counting from zero: 1 gives 0, 8 gives 3 and 10 gives 3. Zero
     * has 32 leading zeros and yields -1, and any negative value yields 31.
     */
    fun floorLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

    /**
     * Turns one View into a session-replay node. Text, image and other views each get their own
     * node type, and each node carries the parent's elevation plus its own, so elevation adds up
     * down the tree.
     */
    fun buildViewShape(
        view: View,
        parent: ViewHierarchyNode?,
        options: SentryOptions
    ): ViewHierarchyNode {
        // Returns whether the view can be seen and, only when it can, its on-screen rectangle. A
        // view that fails any check returns false with a null rect.
        fun visibility(view: View): Pair<Boolean, Rect?> {
            if (!view.isAttachedToWindow || view.windowVisibility != View.VISIBLE) {
                return false to null
            }

            // Walks up the parent chain and stops at the first parent that is not a View. A hidden
            // or fully transparent ancestor hides every view below it.
            var current: Any? = view
            while (current is View) {
                // transitionAlpha only exists from API 29 (Q), so older devices treat it as fully
                // opaque.
                val transitionAlpha =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) current.transitionAlpha else 1f
                if (current.alpha <= 0f || transitionAlpha <= 0f || current.visibility != View.VISIBLE) {
                    return false to null
                }
                current = current.parent
            }
            // getGlobalVisibleRect can still return false, for example when the view is scrolled
            // fully off screen. In that case the rect is returned but the flag says not visible.
            val rect = Rect()
            return view.getGlobalVisibleRect(rect, Point()) to rect
        }

        // Rules are checked in a fixed order and the first match wins: the string tag
        // "sentry-unmask", the privacy tag "unmask", the string tag "sentry-mask", the privacy tag
        // "mask", then the unmask class list, then the mask class list. Anything unmatched is not
        // masked.
        fun shouldMask(view: View): Boolean {
            // Tag matching ignores case and looks for a substring, so a tag such as "Header
            // sentry-unmask" also unmasks the view.
            val tag = (view.tag as? String)?.lowercase(Locale.ROOT)
            if (tag != null && tag.contains("sentry-unmask")) {
                return false
            }
            if (view.getTag(R.id.sentry_privacy) == "unmask") {
                return false
            }
            val maskTag = (view.tag as? String)?.lowercase(Locale.ROOT)
            if (maskTag != null && maskTag.contains("sentry-mask")) {
                return true
            }
            if (view.getTag(R.id.sentry_privacy) == "mask") {
                return true
            }
            // The class chain is checked up to Object, so listing a base class covers every
            // subclass. Because the unmask list is checked first, a hierarchy that matches both
            // lists is left unmasked.
            val unmaskViewClasses = options.sessionReplay.unmaskViewClasses
            var unmaskClass: Class<*>? = view.javaClass
            while (unmaskClass != null) {
                if (unmaskViewClasses.contains(unmaskClass.name)) {
                    return false
                }
                unmaskClass = unmaskClass.superclass
            }
            val maskViewClasses = options.sessionReplay.maskViewClasses
            var maskClass: Class<*>? = view.javaClass
            while (maskClass != null) {
                if (maskViewClasses.contains(maskClass.name)) {
                    return true
                }
                maskClass = maskClass.superclass
            }
            return false
        }

        // Masking is only worked out for visible views. An invisible view is never masked,
        // whatever its tags say.
        val (isVisible, globalVisibleRect) = visibility(view)
        val shouldMask = isVisible && shouldMask(view)

        return when (view) {
            is TextView -> {
                val layout = view.layout
                val innerShape = if (layout != null) {
                    LayoutInfo(layout)
                } else null
                // ORing with -0x1000000 sets the top alpha byte to full, so a semi-transparent
                // text colour is recorded as opaque.
                val textColor = view.currentTextColor or -0x1000000
                val paddingLeft = view.totalPaddingLeft
                // totalPaddingTop can throw NullPointerException for some TextView states, so
                // extendedPaddingTop is used as the fallback top padding.
                val paddingTop = try {
                    view.totalPaddingTop
                } catch (e: NullPointerException) {
                    view.extendedPaddingTop
                }
                // Elevation adds up: a text view at 2f under a parent node whose elevation is 4f
                // is recorded at 6f.
                val elevation = (parent?.elevation ?: 0f) + view.elevation
                TextViewHierarchyNode(
                    innerShape,
                    textColor,
                    paddingLeft,
                    paddingTop,
                    view.width,
                    view.height,
                    elevation,
                    parent,
                    shouldMask,
                    globalVisibleRect
                )
            }

            is ImageView -> ImageViewHierarchyNode(
                view.width,
                view.height,
                (parent?.elevation ?: 0f) + view.elevation,
                parent,
                shouldMask && view.drawable != null && isRenderableDrawable(view.drawable),
                globalVisibleRect
            )

            else -> GenericViewHierarchyNode(
                view.width,
                view.height,
                (parent?.elevation ?: 0f) + view.elevation,
                parent,
                shouldMask,
                globalVisibleRect
            )
        }
    }

    /**
     * Decides whether an ImageView's drawable is worth masking. A small bitmap or a plain shape or
     * colour drawable returns false, so it stays visible in the replay.
     */
    private fun isRenderableDrawable(drawable: Drawable): Boolean {
        return if (drawable is BitmapDrawable) {
            // A bitmap needs both sides above 10 pixels. A 10×200 bitmap, or one that is missing
            // or recycled, counts as not renderable.
            !(drawable.bitmap == null || drawable.bitmap.isRecycled || drawable.bitmap.height <= 10 || drawable.bitmap.width <= 10)
        } else {
            // Any other drawable type counts as renderable unless it is an inset, colour, vector
            // or gradient drawable.
            drawable !is InsetDrawable && drawable !is ColorDrawable && drawable !is VectorDrawable && drawable !is GradientDrawable
        }
    }

    /**
     * Recurses up to the class with no superclass and then appends each subclass's own methods.
     * The array lists the root class's methods first and the given class's last. Interface methods
     * that are not declared on these classes are not included, and an overridden method appears
     * once for every class that declares it.
     */
    fun getAllDeclaredMethods(clazz: Class<*>): Array<Method> {
        return clazz.superclass?.let { superClass ->
            getAllDeclaredMethods(superClass).toList().plus(clazz.declaredMethods.asList()).toTypedArray()
        } ?: clazz.declaredMethods
    }

    /**
     * Reads a property through its getter, even a private one where access can be opened up. An
     * unset lateinit property reads as null instead of throwing; every other failure inside the
     * getter is rethrown as InvocationTargetException.
     */
    fun getPropertyValue(property: KProperty1<*, *>, obj: Any): Any? {
        return try {
            try {
                property.isAccessible = true
            } catch (e: Throwable) {
                // the value is still read when access cannot be changed
            }
            @Suppress("UNCHECKED_CAST")
            (property.getter as KProperty1.Getter<Any, Any?>).call(obj)
        } catch (e: InvocationTargetException) {
            // Reflection wraps the getter's own exception in InvocationTargetException, so the
            // cause is checked to tell an unset lateinit from a real error.
            if (property.isLateinit && e.cause != null && e.cause is UninitializedPropertyAccessException) {
                null
            } else {
                throw e
            }
        }
    }

    /**
     * Unwraps the type first, so a wrapped type that resolves to a CustomTypeVariable still
     * matches. It returns null when the unwrapped type is of another kind or is not flagged as a
     * type variable.
     */
    fun getCustomTypeVariable(type: KotlinType): CustomTypeVariable? {
        val variable = type.unwrap() as? CustomTypeVariable
        return if (variable != null && variable.isTypeVariable) variable else null
    }

    /**
     * Creates the shared iterator on first use and hands the same instance back after that. There
     * is no lock around the creation.
     */
    fun getParagraphIterator(): ParagraphTextSegmentIterator {
        if (ParagraphTextSegmentIterator.instance == null) {
            ParagraphTextSegmentIterator.instance = ParagraphTextSegmentIterator()
        }
        return ParagraphTextSegmentIterator.instance!!
    }

    /**
     * The first lock only reads the field. If a delegate is already set, the call returns without
     * replacing it or raising an error.
     */
    fun initNativeLoader(delegate: NativeLoaderDelegate) {
        val initialized = synchronized(AppHelpers.javaClass) {
            nativeLoaderDelegate != null
        }
        if (!initialized) {
            synchronized(AppHelpers.javaClass) {
                // The second lock checks again, so a delegate set by another thread between the
                // two locks makes this call throw IllegalStateException rather than overwrite it.
                check(nativeLoaderDelegate == null) {
                    "Cannot re-initialize NativeLoader."
                }
                nativeLoaderDelegate = delegate
            }
        }
    }

    /**
     * Right-to-left text always returns null. For other text, BoringLayout.isBoring returns
     * metrics only when the text fits on one simple line, and null otherwise.
     */
    fun measureBoringLtrText(sequence: CharSequence, paint: TextPaint, textDir: TextDirectionHeuristic): BoringLayout.Metrics? {
        return if (!textDir.isRtl(sequence, 0, sequence.length)) {
            BoringLayout.isBoring(sequence, paint, null)
        } else null
    }

    /**
     * Same test as getCustomTypeVariable, but returns a Boolean; a non-variable type gives false.
     */
    fun isCustomTypeVariable(type: KotlinType): Boolean =
        (type.unwrap() as? CustomTypeVariable)?.isTypeVariable ?: false

    /**
     * True as soon as any pointer in the event is down. An event with no changes returns false.
     */
    fun anyPointerPressed(event: PointerEvent): Boolean {
        val changes = event.changes
        for (index in 0 until changes.size) {
            if (changes[index].pressed) {
                return true
            }
        }
        return false
    }

    /**
     * Throws IllegalStateException when initNativeLoader has not run. Only the read of the
     * delegate is locked; the load itself runs outside the lock.
     */
    fun loadNativeLibrary(name: String): Boolean {
        val delegate = synchronized(AppHelpers.javaClass) {
            checkNotNull(nativeLoaderDelegate) { "NativeLoader has not been initialized.  To use standard native library loading, call NativeLoader.init(new SystemDelegate())." }
        }
        return delegate.load(name)
    }

    /**
     * Walks the filter tree depth first and returns (parent label, item label) for each selected
     * item. For Shoes > Sneakers with Sneakers selected, it returns ("Shoes", "Sneakers"). A
     * selected root gives a null first element.
     */
    fun collectMatchingPairs(
        parent: DetailedFilterItem?,
        item: DetailedFilterItem,
        selectedIds: List<FilterItemId>
    ): ArrayList<Pair<String?, String>> {
        val pairs = ArrayList<Pair<String?, String>>()
        // A selected item stops the walk for its branch, so selected items below it are not
        // reported.
        if (item.id in selectedIds) {
            pairs.add(parent?.label to item.label)
            return pairs
        }
        (item.childItems + item.detailedChildItems).forEach {
            // Children are visited in order, childItems before detailedChildItems, and the current
            // item becomes the parent label for their pairs.
            pairs.addAll(collectMatchingPairs(item, it, selectedIds))
        }
        return pairs
    }

    /**
     * Returns a value from the closed range, both ends included, without overflowing when an end
     * is an Int limit. An empty range such as 5..4 throws IllegalArgumentException.
     */
    fun nextIntInRange(random: Random.Default, range: IntRange): Int {
        if (range.isEmpty()) {
            throw IllegalArgumentException("Cannot get random in empty range: $range")
        }
        // The usual case: 1..6 becomes nextInt(1, 7), whose upper bound is exclusive.
        return if (range.last < Int.MAX_VALUE) {
            random.nextInt(range.first, range.last + 1)
        } else if (range.first > Int.MIN_VALUE) {
            // last is Int.MAX_VALUE, so last + 1 would overflow. The range is shifted down one and
            // back up instead: 5..MAX_VALUE draws from 4 until MAX_VALUE and adds 1, giving
            // 5..MAX_VALUE.
            random.nextInt(range.first - 1, range.last) + 1
        } else {
            // Both ends are Int limits, so the range covers every Int and a plain nextInt() gives
            // a uniform value over all of them.
            random.nextInt()
        }
    }

    /**
     * Records a banner click with its position, list name and analytics tag, then forwards the
     * action to the shared view model.
     */
    fun trackListEvent(
        sharedViewModel: CmsSharedViewModel,
        action: CmsAction,
        data: CmsBannerData,
        listType: CarouselListInfo
    ) {
        val event = GenericBannerClickEvent(
            data.position,
            listType.listName,
            data.analyticsTag
        )
        // Tracking comes before dispatch, so the click is recorded even if handling the action
        // leaves the screen.
        AnalyticsTracker.track(event)
        sharedViewModel.dispatch(action)
    }

    fun fillAutofillValues(autofill: AndroidAutofill, values: SparseArray<AutofillValue>) {
        val fields = autofill.tree.values
        if (fields.isNotEmpty()) {
            for (index in 0 until values.size()) {
                val autofillId = values.keyAt(index)
                val value = values.get(autofillId)
                when {
                    value.isText -> {
                        value.textValue.toString()
                        // no fillable node type exists, so a registered node cannot be handled
                        if (fields[autofillId] != null) {
                            throw ClassCastException()
                        }
                    }
                    value.isDate -> TODO("b/138604541: Add onFill() callback for date")
                    value.isList -> TODO("b/138604541: Add onFill() callback for list")
                    value.isToggle -> TODO("b/138604541:  Add onFill() callback for toggle")
                    else -> continue
                }
            }
        }
    }

    fun populateAutofillStructure(autofill: AndroidAutofill, structure: ViewStructure) {
        val tree: AutofillHolder = autofill.tree
        if (tree.values.isNotEmpty()) {
            val childIndex = structure.addChildCount(tree.values.size)
            val iterator = tree.values.entries.iterator()
            if (iterator.hasNext()) {
                val entry = iterator.next()
                val id = entry.key
                if (entry.value != null) {
                    throw ClassCastException()
                }
                val child = structure.newChild(childIndex)
                child.setAutofillId(autofill.rootAutofillId, id)
                child.setId(id, autofill.view.context.packageName, null, null)
                child.setAutofillType(1)
                throw NullPointerException()
            }
        }
    }

    /**
     * Maps the product response to an analytics product and tracks a carousel item selection at
     * the given position. The event's last argument is always null here.
     */
    fun sendProductEvent(
        position: Int,
        listName: String,
        productItem: ProductResponse,
        listId: String?,
        listType: String?
    ) {
        val product = ProductAnalyticsMapper.toAnalyticsProduct(productItem)
        val event = GenericCarouselSelectItemEvent(
            listName,
            listId,
            listType,
            product,
            position,
            null
        )
        AnalyticsTracker.track(event)
    }

    /**
     * Tracks a banner impression once for each distinct banner.
     */
    @Composable
    fun BannerImpressionEffect(data: CmsBannerData, listType: CarouselListInfo) {
        // The effect is keyed on data.toString(), so recomposition with equal banner data does not
        // track again. Data with a different string form tracks again.
        ViewEffects.KeyedLaunchedEffect(data.toString()) {
            AnalyticsTracker.trackBannerImpression(data, listType)
        }
    }

    /**
     * Changes only the three layout flags (stable, hide navigation, fullscreen) and keeps every
     * other bit of systemUiVisibility.
     */
    fun setSystemBarsHidden(window: Window, hidden: Boolean) {
        val decorView = window.decorView
        val currentFlags = decorView.systemUiVisibility
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // When hidden is true the three flags are cleared; when it is false they are set.
        val newFlags = if (hidden) {
            currentFlags and layoutFlags.inv()
        } else {
            currentFlags or layoutFlags
        }
        decorView.systemUiVisibility = newFlags
    }

    /**
     * Adds a shadow graphics layer. By default it also clips whenever the elevation is positive.
     */
    fun shadowModifier(
        modifier: Modifier,
        elevation: Dp,
        shape: Shape,
        clip: Boolean = elevation > 0.dp,
    ): Modifier {
        val shadowColor = DefaultShadowColor
        // The modifier comes back unchanged only with zero or negative elevation and no clipping.
        // Elevation 0.dp with clip = true still adds a layer, which just clips.
        if (elevation <= 0.dp && !clip) {
            return modifier
        }
        // The default shadow colour is passed for both shadow colour arguments.
        return modifier.then(
            ShadowGraphicsLayerElement(
                elevation,
                shape,
                clip,
                shadowColor,
                shadowColor,
            )
        )
    }

    fun isFlexible(flexibility: JavaTypeFlexibility): Boolean =
        flexibility != JavaTypeFlexibility.INFLEXIBLE

    /**
     * Starting at the current position, skips whole chunks until one with the requested id is
     * found, and returns that header. Skipping moves the input forward, so on return the input
     * sits at the start of the matching chunk.
     */
    @Throws(ParserException::class)
    fun skipToChunk(chunkType: Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
        var chunkHeader = ChunkHeader.peek(input, scratch)
        var id: Int
        while (true) {
            id = chunkHeader.id
            if (id == chunkType) {
                return chunkHeader
            }
            LogOutline.warnWithValue(id, "Ignoring unknown WAV chunk: ", "WavHeaderReader")
            // Each skip covers the chunk's size plus 8 further bytes; a chunk of size 100 skips
            // 108.
            val bytesToSkip = chunkHeader.size + 8L
            // skipFully takes an Int, so a skip above Int.MAX_VALUE leaves the loop and ends in
            // the ParserException below rather than being cut short.
            if (bytesToSkip > 2147483647L) {
                break
            }
            input.skipFully(bytesToSkip.toInt())
            chunkHeader = ChunkHeader.peek(input, scratch)
        }
        throw ParserException.createForUnsupportedFeature("Chunk is too large (~2GB+) to skip; id: $id")
    }

    /**
     * Returns the top bitCount bits of value: value 0xF0000000.toInt() with bitCount 4 gives 15.
     * The mask is all ones for bitCount from 1 to 32 and zero for bitCount 0, so bitCount 0
     * returns 0 even though a shift by 32 leaves the value unchanged.
     */
    fun takeUpperBits(value: Int, bitCount: Int): Int =
        (value ushr (32 - bitCount)) and (-bitCount shr 31)

    fun toApiPassword(password: Password): APIPassword = APIPassword(password.value)

    @Composable
    fun CmsIconImage(imageUrl: String, modifier: Modifier = Modifier) {
        RemoteImages.RemoteImage(
            imageUrl,
            modifier.size(36.dp),
            null,
            null,
            null,
            ImageOptions(ContentScale.Crop)
        )
    }

    @Composable
    fun ThemedIconImage(iconRes: Int) {
        AppIcons.ThemedIcon(LocalIconColors.current.tint(), iconRes, null, false)
    }

    /**
     * Builds the checkout model from the API response. The cart's payment type is derived from the
     * selected payment method code, if there is one.
     */
    fun toMinimalCheckout(response: APIMinimalCheckoutResponse): MinimalCheckout {
        val selectedPaymentMethod = response.selectedPaymentMethodCode?.let { PaymentCodeMapper.toPaymentMethodCode(it) }
        val checksum = CheckoutChecksum(response.checkoutChecksum.value)
        // With no selected payment code, the cart mapper receives a null payment type.
        val cart = CartMapper.toCart(response.cartDetails, selectedPaymentMethod?.let { toPaymentType(it) })
        // Payment and delivery methods that their mappers cannot convert are dropped, not failed
        // on.
        val paymentMethods = response.paymentMethods.mapNotNull { CommonFunctions.toPaymentMethod(it) }
        val statement = response.statement
        val deliveryMethods = response.deliveryMethods.mapNotNull { DeliveryMethodMapper.toDeliveryMethod(it) }
        return MinimalCheckout(checksum, cart, paymentMethods, selectedPaymentMethod, statement, deliveryMethods)
    }

    /**
     * Shows a banner: an optional sponsored label, the image or video media, then an optional
     * footer. The impression is tracked each time a banner with new data is composed.
     */
    @Composable
    fun CmsBanner(
        data: CmsBannerData,
        sharedViewModel: CmsSharedViewModel,
        modifier: Modifier = Modifier,
        listType: CarouselListInfo = CarouselListInfo.CmsAppBannerV2,
    ) {
        // The media box's maximum height is this container height times 0.8, taken as a dp value;
        // a height of 2000 gives 1600.dp.
        val windowHeight = LocalWindowInfo.current.containerSize.height
        BannerImpressionEffect(data, listType)
        Column(modifier) {
            if (data.isSponsored) {
                SponsoredLabel(data.sponsorInfo, sharedViewModel)
            }
            Box(
                Modifier
                    .background(ThemeOutlines.surfaceColor(LocalAppTheme.current), RectangleShape)
                    .heightIn(max = (windowHeight * 0.8f).dp)
            ) {
                // Media of a type other than ImageMedia or VideoMedia leaves the box empty. Both
                // branches send their clicks through trackListEvent.
                when (data.media) {
                    is ImageMedia -> CmsBannerImage(data) { action: CmsAction ->
                        trackListEvent(sharedViewModel, action, data, listType)
                    }
                    is VideoMedia -> CmsBannerVideo(data) { action: CmsAction ->
                        trackListEvent(sharedViewModel, action, data, listType)
                    }
                }
            }
            data.footer?.let {
                CommonFunctions.CmsBannerFooter(it, sharedViewModel)
            }
        }
    }

    /**
     * Text and background colours are optional; a missing API colour stays null and is not
     * replaced.
     */
    fun toStoreInfoBadge(badge: APIStoreInfoBadge): StoreInfoBadge = StoreInfoBadge(
        badge.text,
        badge.textColor?.let { UiFunctions.toThemeColor(it) },
        badge.backgroundColor?.let { UiFunctions.toThemeColor(it) }
    )

    /**
     * Puts a colour-variant photo inside the shared item frame.
     */
    @Composable
    fun ColorVariantPhotoItem(
        style: ColorVariantStyle,
        photoUrl: String,
        fennoTecItemType: FennoTecItemType,
        onClick: () -> Unit,
        modifier: Modifier,
    ) {
        ColorVariantItemContainer(style, fennoTecItemType, onClick, modifier) {
            // The remembered error flag lasts across recompositions and is set by
            // ColorVariantPhoto when the image fails to load.
            ColorVariantPhoto(photoUrl, style, remember { mutableStateOf(false) })
        }
    }

    /**
     * Builds the analytics product from the catalog product. Prices are converted to Double, the
     * promotional price is null when there is no promotion, and the variant name is filled in only
     * when a variant is selected.
     */
    fun toAnalyticsProduct(product: Product, selectedVariant: ProductVariant?): AnalyticsProduct {
        val id = product.id.value
        val name = product.name
        val brand = product.brand
        val category = product.category.label
        val prices = product.prices
        val price = prices.regular.amount.toDouble()
        val currency = prices.regular.currency.code
        val promoAmount = prices.promotional?.amount
        val promoPrice = promoAmount?.toDouble()
        val variantName = if (selectedVariant != null) AnalyticsTracker.variantName(selectedVariant, product.variants) else null
        val badges = LabelFormatter.joined(ProductExtensions.badgeCodes(product))
        val primaryCategory = ProductExtensions.primaryCategory(product)
        val isPromoted = product.isPromoted
        // A constant 1 is passed in that argument position. The field set matches
        // toTrackedProduct, so a change to either mapping usually belongs in both.
        return AnalyticsProduct(id, name, brand, category, price, currency, promoPrice, variantName, 1, primaryCategory, badges, isPromoted)
    }

    /**
     * Picks the variant's style from the state's ordinal and draws the photo item with it.
     */
    @Composable
    fun ColorVariantItem(
        variant: ColorVariant,
        photoUrl: String,
        fennoTecItemType: FennoTecItemType,
        onClick: () -> Unit,
        modifier: Modifier,
        fennoTecItemVariantState: FennoTecItemVariantState,
    ) {
        // Ordinals 0, 1 and 2 map to the default, selected and disabled styles, so reordering the
        // enum's constants changes which style is shown. Any other ordinal throws
        // NoWhenBranchMatchedException.
        val style = when (fennoTecItemVariantState.ordinal) {
            0 -> variant.defaultStyle()
            1 -> variant.selectedStyle()
            2 -> variant.disabledStyle()
            else -> throw NoWhenBranchMatchedException()
        }
        ColorVariantPhotoItem(style, photoUrl, fennoTecItemType, onClick, modifier)
    }

    /**
     * Saved and new addresses are mapped the same way through their entry's address. The when must
     * cover every CheckoutAddress subtype, so adding a subtype needs a branch here.
     */
    fun toKlarnaAddress(address: CheckoutAddress, email: String, marketCode: MarketCode): KlarnaAddress =
        when (address) {
            is SavedAddress -> buildKlarnaAddress(address.entry.address, email, marketCode)
            is NewAddress -> buildKlarnaAddress(address.entry.address, email, marketCode)
        }

    /**
     * Draws the clickable frame of a variant item. Its corner shape and padding depend on the item
     * type, so neighbouring items join up as one rounded strip.
     */
    @Composable
    fun ColorVariantItemContainer(
        style: ColorVariantStyle,
        fennoTecItemType: FennoTecItemType,
        onClick: () -> Unit,
        modifier: Modifier,
        content: @Composable BoxScope.() -> Unit,
    ) {
        val dimensions = style.dimensions()
        // Corner order is topStart, topEnd, bottomEnd, bottomStart. Ordinal 0 rounds only the
        // start corners, 1 is square, 2 rounds the end corners with the inner radius, and 3 uses
        // the outer radius at the start and the inner radius at the end.
        val shape = when (fennoTecItemType.ordinal) {
            0 -> RoundedCornerShape(dimensions.cornerRadius(), Radius.none, Radius.none, dimensions.cornerRadius())
            1 -> RoundedCornerShape(Radius.none)
            2 -> RoundedCornerShape(Radius.none, dimensions.innerCornerRadius(), dimensions.innerCornerRadius(), Radius.none)
            3 -> RoundedCornerShape(dimensions.cornerRadius(), dimensions.innerCornerRadius(), dimensions.innerCornerRadius(), dimensions.cornerRadius())
            else -> throw NoWhenBranchMatchedException()
        }
        val interactionSource = remember { MutableInteractionSource() }
        // Only ripple styles get a press indication; other styles react to clicks with no visual
        // feedback.
        val indication = if (style is RippleColorVariantStyle) {
            ripple(color = style.rippleColor())
        } else {
            null
        }
        // clickable is applied before the padding, so the padded spacing around the item also
        // takes clicks.
        var itemModifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            role = Role.Button,
            onClick = onClick
        )
        // Ordinal 0 gets start spacing and ordinal 2 gets end spacing; other types are left as
        // they are.
        itemModifier = when (fennoTecItemType.ordinal) {
            0 -> itemModifier.padding(start = dimensions.spacing())
            2 -> itemModifier.padding(end = dimensions.spacing())
            else -> itemModifier
        }
        // SINGLE items also get start padding equal to the spacing, with the end padding taken
        // from the call below.
        if (fennoTecItemType == FennoTecItemType.SINGLE) {
            val spacing = dimensions.spacing()
            itemModifier = itemModifier.padding(
                start = spacing,
                end = com.appsflyer.internal.e_2.a(LocalAppTheme.current, currentComposer, false)
            )
        }
        // The inner box is fixed at 60.dp wide and the style's item height, clipped to the shape,
        // with the border drawn along the same shape.
        Box(itemModifier) {
            Box(
                ViewEffects.styledBorder(
                    Modifier
                        .clip(shape)
                        .height(dimensions.itemHeight())
                        .width(60.dp),
                    style.borderWidth(),
                    style.borderColor(),
                    shape
                )
            ) {
                content()
            }
        }
    }

    /**
     * Copies the address fields into a Klarna address, with the email first and the market code
     * before the country code.
     */
    fun buildKlarnaAddress(address: Address, email: String, marketCode: MarketCode): KlarnaAddress {
        val givenName = address.givenName
        val familyName = address.familyName
        val streetAddress = address.streetAddress
        val streetAddress2 = address.streetAddress2()
        val postalCode = address.postalCode
        val city = address.city
        val countryCode = address.country.code
        // The market code is uppercased with Locale.ROOT, so the result does not depend on the
        // device's language.
        val market = marketCode.code.uppercase(Locale.ROOT)
        return KlarnaAddress(email, givenName, familyName, streetAddress, streetAddress2, postalCode, city, market, countryCode)
    }

    /**
     * Full-width banner image, cropped to its bounds, with loading and error placeholders; the
     * whole image takes clicks.
     */
    @Composable
    fun BannerImage(imageUrl: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
        val clickableModifier = modifier
            .fillMaxWidth(1f)
            .clickable { onClick() }
        RemoteImages.RemoteImage(
            imageUrl,
            clickableModifier,
            { RemoteImages.LoadingPlaceholder() },
            { RemoteImages.ErrorPlaceholder() },
            null,
            ImageOptions(ContentScale.Crop)
        )
    }

    /**
     * Maps by enum ordinal: 4 gives COD, 6 gives INSTORE and every other code gives ONLINE.
     * Changing the order of PaymentMethodCode's constants changes this mapping.
     */
    fun toPaymentType(code: PaymentMethodCode): PaymentType = when (code.ordinal) {
        4 -> PaymentType.COD
        6 -> PaymentType.INSTORE
        else -> PaymentType.ONLINE
    }

    fun createComposition(applier: o1_2, parent: y_2): b0_2 = b0_2(applier, parent)

    /**
     * Same fields as toAnalyticsProduct in a different order, without the constant 1 argument.
     */
    fun toTrackedProduct(product: Product, selectedVariant: ProductVariant?): TrackedProduct {
        val id = product.id.value
        val name = product.name
        val brand = product.brand
        val category = product.category.label
        val prices = product.prices
        val price = prices.regular.amount.toDouble()
        val currency = prices.regular.currency.code
        val promoAmount = prices.promotional?.amount
        val promoPrice = promoAmount?.toDouble()
        val variantName = if (selectedVariant != null) AnalyticsTracker.variantName(selectedVariant, product.variants) else null
        val isPromoted = product.isPromoted
        val badges = LabelFormatter.joined(ProductExtensions.badgeCodes(product))
        val primaryCategory = ProductExtensions.primaryCategory(product)
        return TrackedProduct(id, name, brand, category, price, currency, promoPrice, variantName, isPromoted, badges, primaryCategory)
    }

    /**
     * Loads the variant photo fitted inside a 60.dp-wide box on the primary surface colour. The
     * error slot sets isError to true when it is shown.
     */
    @Composable
    fun ColorVariantPhoto(photoUrl: String, style: ColorVariantStyle, isError: MutableState<Boolean>) {
        val backgroundColor = AppTheme.colors().surface().primary()
        val photoModifier = Modifier
            .background(backgroundColor, RectangleShape)
            .height(style.dimensions().itemHeight())
            .width(60.dp)
        RemoteImages.RemoteImage(
            photoUrl,
            photoModifier,
            { ColorVariantPlaceholder(style) },
            { isError.value = true },
            null,
            ImageOptions(ContentScale.Fit)
        )
    }

    /**
     * The shimmer matches the photo's 60.dp width and item height, so the item keeps its size
     * while the image loads.
     */
    @Composable
    fun ColorVariantPlaceholder(style: ColorVariantStyle) {
        val itemHeight = style.dimensions().itemHeight()
        Shimmers.ShimmerBox(
            Modifier
                .height(itemHeight)
                .width(60.dp)
        )
    }

    /**
     * Shows three show-more buttons with the same label; the last argument is false for the first
     * button and true for the other two.
     */
    @Composable
    fun ShowMoreButtons() {
        Column(Modifier) {
            ReviewButtons.ShowMoreButton(
                null,
                true,
                Label.of(R.string.product_reviews_screen_review_show_more_button),
                false
            )
            ReviewButtons.ShowMoreButton(
                null,
                true,
                Label.of(R.string.product_reviews_screen_review_show_more_button),
                true
            )
            ReviewButtons.ShowMoreButton(
                null,
                true,
                Label.of(R.string.product_reviews_screen_review_show_more_button),
                true
            )
        }
    }

    /**
     * Draws the selection icon only for selected styles; any other style renders nothing.
     */
    @Composable
    fun SelectionIndicator(style: ColorVariantStyle, modifier: Modifier) {
        if (style is SelectedColorVariantStyle) {
            val offset = 1.dp
            // Insets the icon 1.dp from the end and bottom edges of the area the modifier gives
            // it.
            val indicatorModifier = modifier.padding(end = offset, bottom = offset)
            val icon = when (DarkMode.isDark()) {
                true -> R.drawable.ic_selection_dark
                false -> R.drawable.ic_selection
            }
            RemoteImages.LocalImage(painterResource(icon), indicatorModifier, null)
        }
    }

    /**
     * A divider followed by a sponsored tag. Tapping the tag asks the shared view model to show
     * the sponsor info.
     */
    @Composable
    fun SponsoredLabel(sponsorInfo: SponsorInfo, sharedViewModel: CmsSharedViewModel) {
        UiFunctions.ColorDivider(AppTheme.strokes().divider())
        val label = Label.of(R.string.cms_banner_sponsored_tag_text)
        Tags.TagButton(null, null, label) {
            sharedViewModel.showSponsorInfo(sponsorInfo)
        }
    }

    /**
     * Renders nothing unless the media is an image with a themed URL. A click passes the banner's
     * action to onClick.
     */
    @Composable
    fun CmsBannerImage(data: CmsBannerData, onClick: (CmsAction) -> Unit) {
        val media = data.media as? ImageMedia
        val image = if (media == null) null else ThemedMedia.themedImage(media)
        val imageUrl = image?.url
        if (imageUrl != null) {
            BannerImage(imageUrl) { onClick(data.action) }
        }
    }

    /**
     * Picks the dark or light video by the current mode and renders nothing when there is none. It
     * plays in a box with a width-to-height ratio of 1.3333334 and shows a poster until playback
     * starts.
     */
    @Composable
    fun CmsBannerVideo(data: CmsBannerData, onClick: (CmsAction) -> Unit) {
        val media = data.media as? VideoMedia
        val video = if (media == null) {
            null
        } else {
            if (DarkMode.isDark()) media.darkVideo() else media.lightVideo()
        }
        if (video != null) {
            VideoPlayers.AutoPlayVideo(
                video.url,
                Modifier.aspectRatio(1.3333334f),
                0L,
                Alignment.TopStart,
                { VideoPlayers.VideoPoster(video, data, onClick) },
                { onClick(data.action) }
            )
        }
    }

    /**
     * Runs one gesture from a pointer that is already down to its end. It reports a long press, a
     * pinch zoom and pan, a tap, a double tap, or a one-finger zoom made by dragging after a
     * double tap. Each change is passed to onGesture only when canConsumeGesture accepts it, and
     * accepted changes are consumed.
     */
    suspend fun AwaitPointerEventScope.detectZoomGestures(
        stopOnPointerLift: () -> Boolean,
        enableOneFingerZoom: () -> Boolean,
        canConsumeGesture: (pan: Offset, zoom: Float) -> Boolean,
        onGesture: (centroid: Offset, pan: Offset, zoom: Float, timeMillis: Long) -> Unit,
        onTap: ((Offset) -> Unit)?,
        onDoubleTap: ((Offset) -> Unit)?,
        onLongPress: ((Offset) -> Unit)?,
    ) {
        // Records the first down position before waiting, because a long press is reported at that
        // position.
        val firstDownPosition = currentEvent.changes[0].position
        val firstEvent: PointerEvent?
        try {
            // An event before the long-press timeout starts tracking. Timing out means the pointer
            // was held still, so it counts as a long press and every event is consumed until
            // release.
            firstEvent = withTimeout(viewConfiguration.longPressTimeoutMillis) {
                awaitNonConsumedEvent()
            }
        } catch (e: PointerEventTimeoutCancellationException) {
            onLongPress?.invoke(firstDownPosition)
            consumeUntilRelease()
            return
        }
        // A null first event means another handler consumed it, so the gesture is dropped.
        var event = firstEvent ?: return
        var hasMoved = false
        // Runs while any pointer is down. hasMoved becomes true once the loop takes in a second
        // event, which sets a drag or pinch apart from a quick tap.
        while (anyPointerPressed(event)) {
            val currentSize = event.calculateCentroidSize(useCurrent = true)
            val previousSize = event.calculateCentroidSize(useCurrent = false)
            // With one pointer the centroid size is zero, so zoom stays 1. Two pointers moving
            // from 100 to 150 apart give 1.5.
            val zoom = if (currentSize == 0f || previousSize == 0f) 1f else currentSize / previousSize
            val pan = event.calculatePan()
            if (zoom != 1f || pan != Offset.Zero) {
                val centroid = event.calculateCentroid(useCurrent = true)
                val timeMillis = event.changes[0].uptimeMillis
                // A gesture that is rejected is neither reported nor consumed, so a parent can
                // still handle it.
                if (canConsumeGesture(pan, zoom)) {
                    onGesture(centroid, pan, zoom, timeMillis)
                    consumePositionChanges(event)
                }
            }
            if (stopOnPointerLift()) {
                // the gesture ends once all but one of several pointers are lifted
                val previouslyPressed = event.changes.count { it.previousPressed }
                // For example, two fingers down in the last event and one still down now.
                if (previouslyPressed > 1 && event.changes.count { it.pressed } == 1) {
                    return
                }
            }
            // A consumed event ends the gesture without a tap.
            event = awaitNonConsumedEvent() ?: return
            hasMoved = true
        }
        // Only a first event that already had every pointer up counts as a tap candidate.
        if (hasMoved) {
            return
        }
        val firstUp = event.changes[0]
        // With no double-tap handler and no one-finger zoom, there is no reason to wait for a
        // second tap, so the tap is reported at once.
        if (onDoubleTap == null && !enableOneFingerZoom()) {
            onTap?.invoke(firstUp.position)
            return
        }
        // Waits up to the double-tap timeout for a second down after the first up; otherwise the
        // first tap is reported.
        val secondDown = withTimeoutOrNull(viewConfiguration.doubleTapTimeoutMillis) {
            awaitSecondDown(firstUp)
        }
        if (secondDown == null) {
            onTap?.invoke(firstUp.position)
            return
        }
        // The second down is consumed so other detectors do not treat it as a new tap.
        secondDown.consume()
        // Waits for release or for movement past the touch slop; null means another handler took
        // the events.
        var zoomEvent = awaitPastTouchSlop() ?: return
        if (!anyPointerPressed(zoomEvent)) {
            // A release without passing the slop, within the long-press timeout of the second
            // down, counts as a double tap at the release position.
            if (zoomEvent.changes[0].uptimeMillis - secondDown.uptimeMillis < viewConfiguration.longPressTimeoutMillis && onDoubleTap != null) {
                onDoubleTap(zoomEvent.changes[0].position)
            }
            return
        }
        // Still pressed after the slop but with one-finger zoom disabled, the drag is left alone.
        if (!enableOneFingerZoom()) {
            return
        }
        // one-finger zoom: vertical drag after a double tap changes the zoom
        while (true) {
            if (!anyPointerPressed(zoomEvent)) {
                return
            }
            // Vertical movement sets the zoom factor: 50px down gives 1.2, 50px up gives 0.8, and
            // no vertical movement gives 1 and reports nothing.
            val zoom = zoomEvent.calculatePan().y * 0.004f + 1f
            if (zoom != 1f) {
                val centroid = zoomEvent.calculateCentroid(useCurrent = true)
                val timeMillis = zoomEvent.changes[0].uptimeMillis
                if (canConsumeGesture(Offset.Zero, zoom)) {
                    onGesture(centroid, Offset.Zero, zoom, timeMillis)
                    consumePositionChanges(zoomEvent)
                }
            }
            zoomEvent = awaitNonConsumedEvent() ?: return
        }
    }

    /**
     * Adds every interface the class implements, directly or through its interfaces, in discovery
     * order. set.add returning false skips an interface already seen, so shared super-interfaces
     * are walked once. Interfaces of the superclass are not included.
     */
    fun collectInterfaces(set: LinkedHashSet<Class<*>>, clazz: Class<*>) {
        for (intf in clazz.interfaces) {
            if (set.add(intf)) {
                collectInterfaces(set, intf)
            }
        }
    }

    /**
     * Reads the next event in the Main pass and returns null as soon as any change in it is
     * already consumed, telling callers that someone else owns the gesture.
     */
    suspend fun AwaitPointerEventScope.awaitNonConsumedEvent(): PointerEvent? {
        val event = awaitPointerEvent(PointerEventPass.Main)
        val changes = event.changes
        for (index in 0 until changes.size) {
            if (changes[index].isConsumed) {
                return null
            }
        }
        return event
    }

    /**
     * Waits until the pointers are released or have moved past the touch slop and returns that
     * event. It returns null if any change is consumed in the Main or Final pass.
     */
    suspend fun AwaitPointerEventScope.awaitPastTouchSlop(): PointerEvent? {
        val detector = TouchSlopDetector(viewConfiguration.touchSlop)
        var mainEvent = awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            val changes = mainEvent.changes
            for (index in 0 until changes.size) {
                if (changes[index].isConsumed) {
                    return null
                }
            }
            if (changes.none { it.pressed }) {
                return mainEvent
            }
            // Once past the slop, the detector stays past it for any later event.
            val pastTouchSlop = if (detector.pastTouchSlop) {
                true
            } else {
                // More than one pointer counts as past the slop straight away.
                if (changes.size > 1) {
                    detector.pastTouchSlop = true
                } else {
                    // A single pointer adds up its pan until the total distance exceeds the slop.
                    // With a slop of 8, moves of 3, 4 and 2 along x reach 3, 7 and 9, so the third
                    // event passes.
                    detector.pan = detector.pan + mainEvent.calculatePan()
                    detector.pastTouchSlop = detector.pan.getDistance() > detector.slop
                }
                detector.pastTouchSlop
            }
            if (pastTouchSlop) {
                return mainEvent
            }
            // Checks the Final pass of the same event so that consumption by handlers running
            // after this one also ends the wait.
            val finalEvent = awaitPointerEvent(PointerEventPass.Final)
            val finalChanges = finalEvent.changes
            for (index in 0 until finalChanges.size) {
                if (finalChanges[index].isConsumed) {
                    return null
                }
            }
            // Reads the next event's Main pass before checking again.
            mainEvent = awaitPointerEvent(PointerEventPass.Main)
        }
    }

    /**
     * Returns the reflective ALPN hooks only on JVMs before version 9 that have the Jetty ALPN
     * classes; otherwise it returns null.
     */
    fun buildJettyAlpnPlatform(): JettyAlpnPlatform? {
        val jvmVersion = System.getProperty("java.specification.version", "unknown")
        try {
            // "9" and "11" parse and return null. A value such as "1.8" does not parse and falls
            // through to the class lookup.
            if (jvmVersion.toInt() >= 9) {
                return null
            }
        } catch (e: NumberFormatException) {
            // not a plain version number; Jetty ALPN may still be present
        }
        return try {
            // A null loader makes Class.forName use the bootstrap class loader, so the classes are
            // found only where they are on the boot class path.
            val alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null)
            val providerClass = Class.forName("org.eclipse.jetty.alpn.ALPN\$Provider", true, null)
            val clientProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN\$ClientProvider", true, null)
            val serverProviderClass = Class.forName("org.eclipse.jetty.alpn.ALPN\$ServerProvider", true, null)
            val putMethod = alpnClass.getMethod("put", SSLSocket::class.java, providerClass)
            val getMethod = alpnClass.getMethod("get", SSLSocket::class.java)
            val removeMethod = alpnClass.getMethod("remove", SSLSocket::class.java)
            JettyAlpnPlatform(putMethod, getMethod, removeMethod, clientProviderClass, serverProviderClass)
        } catch (e: ClassNotFoundException) {
            // Missing classes or methods give null. Other reflection failures are not caught here
            // and reach the caller.
            null
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    /**
     * Peeks at the start of the input and returns true only for one of the two accepted chunk ids
     * followed by the expected form type. Neither peek reads the data for good.
     */
    fun isWavFile(input: ExtractorInput): Boolean {
        val scratch = ParsableByteArray(8)
        val chunkId = ChunkHeader.peek(input, scratch).id
        // Any other leading chunk id means the input is not a supported WAV stream.
        if (chunkId != 1380533830 && chunkId != 1380333108) {
            return false
        }
        // Peeks four more bytes into the scratch buffer, then rewinds its position so readInt
        // reads those bytes.
        input.peekFully(0, 4, scratch.data)
        scratch.setPosition(0)
        val formType = scratch.readInt()
        // An unexpected form type is logged before returning false, so the log shows why a file
        // was rejected.
        if (formType != 1463899717) {
            MediaLog.log("WavHeaderReader", "Unsupported form type: $formType")
            return false
        }
        return true
    }

    /**
     * Throws IllegalArgumentException unless until is greater than from; equal bounds count as
     * empty.
     */
    fun checkRangeBounds(from: Int, until: Int) {
        require(until > from) { "Random range is empty: [$from, $until)." }
    }

    /**
     * Consumes every change of each event until all pointers are up. It stops early if an event
     * arrives already consumed by another handler.
     */
    suspend fun AwaitPointerEventScope.consumeUntilRelease() {
        var event = awaitNonConsumedEvent()
        while (event != null) {
            val changes = event.changes
            for (index in 0 until changes.size) {
                changes[index].consume()
            }
            // The check runs after consuming, so the final up event is consumed too.
            if (!anyPointerPressed(event)) {
                return
            }
            event = awaitNonConsumedEvent()
        }
    }

    /**
     * Consumes only changes that moved; a change with no position change stays unconsumed for
     * other handlers.
     */
    fun consumePositionChanges(event: PointerEvent) {
        val changes = event.changes
        for (index in 0 until changes.size) {
            val change = changes[index]
            if (change.positionChange() != Offset.Zero) {
                change.consume()
            }
        }
    }

    /**
     * Builds a BoringLayout with a line-spacing multiplier of 1.0 and no extra spacing; the
     * metrics normally come from measureBoringLtrText.
     */
    fun createBoringLayout(
        sequence: CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        metrics: BoringLayout.Metrics,
        includePad: Boolean,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int
    ): BoringLayout =
        BoringLayout(sequence, paint, width, alignment, 1.0f, 0.0f, metrics, includePad, ellipsize, ellipsizedWidth)

    /**
     * Builds an OptionSet whose first argument is true and whose other eleven arguments are null.
     */
    fun createDefaultOptions(): OptionSet =
        OptionSet(true, null, null, null, null, null, null, null, null, null, null, null)
}
