@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package kotlin.jvm.internal

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import accessibility.WordIterator
import app.account.AccountMenuResponse
import analytics.event.GenericCheckoutToSummaryEvent
import analytics.OnlinePaidOrderEvent
import analytics.OrderCompletedEvent
import analytics.OrderDetailsEvent
import analytics.OrderPlacedEvent
import analytics.PayOnCollectionOrderEvent
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import app.ui.text.AppText
import arraypool.ArrayPool
import autofill.AutofillTypeHolder
import autofill.AutofillValueWrapper
import axis.AxisOrientation
import banners.BannerViewEntity
import brands.BrandItem
import brands.BrandList
import bufferutil.ByteBufferUtils
import carousel.CarouselUi
import checkout2.CheckoutResponse
import checkout2.NewOrderResponse
import checkout2.OrderHash
import checkout2.OrderNumber
import checkout.PaymentMethod
import checkout2.StoreCartWithDeliveryInfo
import checkout2.WebviewPaymentAdditionalData
import checks.StateChecks
import app.cms2.CmsBannerData
import cmsbanners.CmsBanners
import cmsrestart.CmsRestart
import cmstypes.CmsComponentType
import cmsviewmodels.CarouselViewModel
import cmsviewmodels.SharedCmsViewModel
import colormappers.VariantMappers
import com.bumptech.glide.load.ImageHeaderParser
import com.valvotra.api.model.APIAccountMenuPageResponse
import com.valvotra.api.model.APIBrandListResponse
import com.valvotra.api.model.APIFavouritesResponse
import com.valvotra.api.model.APINewOrderResponse
import com.valvotra.api.model.APISsoType
import com.valvotra.thesign.resources.LabelFactory
import composablelambdas.ComposableLambdas
import constraintcore.NodeRef
import constrainthelpers.BiasTarget
import constrainthelpers.ChainTarget
import constrainthelpers.HorizontalChainTarget
import constrainthelpers.VerticalChainTarget
import constraintjson.ArrayAttr
import constraintjson.NodeFormatException
import constraintjson.NumberAttr
import constraintjson.ObjectAttr
import constraintjson.StringAttr
import constraintstate.ConstraintTarget
import constraintstate.Dimension
import constraintstate.Spread
import cookiecontent.BravoLorContent
import bravolor.BravoLorState
import core.DiscountMapper
import core.FileCallbackHolder
import core.PathRef
import corners.CornerShapes
import currency.CurrencyConversions
import deeplinks.DeeplinkParser
import deliveryinfo.DeliveryDetails
import designlocals.DesignLocals
import designtheme.DesignTheme
import eventmapping.CheckoutEventMapper
import favourites.FavouritesItem
import favourites.FavouritesResponse
import graphics.ColorValue
import graphics.Rectangle
import gridlayout.GridItemInfo
import gridlayout.GridLayoutInfo
import handlers.HandlerInput
import handlers.HandlerResult
import httpclient.HttpHeaders
import httpclient.HttpRequest
import httpclient.HttpResponse
import httpconfig.HttpConfig
import httpconfig.HttpSpec
import httpfeatures.RequestFeature
import httprequest.HttpRequestConfig
import icons.IconKit
import app.image.ImageTypeParser
import io.sentry.exception.SentryHttpClientException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.Buffer
import java.nio.ByteBuffer
import java.text.BreakIterator
import java.util.Locale
import layoutpolicies.Arrangements
import layoutpolicies.BoxPolicies
import layoutpolicies.ColumnPolicies
import layoutvars.ConfigRef
import layoutvars.ValueRef
import mapping.Mappers
import mapping.OptionalFeature
import app.progress.MarketDetails
import menucontext.SectionContext
import motionbundle.MotionSettings
import nodecollections.NodeVector
import app.paging.PagingInfo
import payments.PaymentType
import pl.jaltavik.eobuwieapp.R
import app.pricing.StoreId
import qualifiednames.ClassRef
import qualifiednames.FieldRef
import radii.Radii
import ratinglocals.RatingLocals
import ratingrestart.RatingSectionRestart
import ratingstars.RatingStars
import ratingstyle.DefaultRatingStyle
import ratingstyle.RatingStarsColors
import reflection.ReflectCallable
import screenrestart.ScreenRestart
import scrolling.ScrollParentNode
import scrollsupport.BoundsLambda
import settingscallbacks.CallbackInvoker
import settingsui.SettingsScaffold
import shared.GalleryMapper
import shared.MiscUtils
import shared.ThemeAndBadges
import signalfactories.SignalLambda
import signalfactories.SignalLambdaExt
import signalfactories.SignalLambdaMore
import signalfactories.VersionWhenMappings
import signals.AlphaOneSignal
import signals.AlphaSignal
import signals.BravoOneSignal
import signals.BravoSignal
import signals.BravoZeroSignal
import signals.CharlieOneSignal
import signals.CharlieSignal
import signals.CharlieZeroSignal
import signals.DeltaSignal
import signals.DeltaZeroSignal
import signals.EchoSignal
import signals.EchoZeroSignal
import signals.FoxtrotSignal
import signals.FoxtrotZeroSignal
import signals.GolfSignal
import signals.GolfZeroSignal
import signals.HotelSignal
import signals.HotelZeroSignal
import signals.IndiaSignal
import signals.IndiaZeroSignal
import signals.JulietSignal
import signals.JulietZeroSignal
import signals.KiloSignal
import signals.KiloZeroSignal
import signals.LimaSignal
import signals.LimaZeroSignal
import signals.MikeSignal
import signals.MikeZeroSignal
import signals.NovemberSignal
import signals.NovemberZeroSignal
import signals.OscarSignal
import signals.OscarZeroSignal
import signals.PapaSignal
import signals.PapaZeroSignal
import signals.QuebecSignal
import signals.QuebecZeroSignal
import signals.RomeoSignal
import signals.RomeoZeroSignal
import app.value.SettingsHolder
import signals.SierraSignal
import signals.SierraZeroSignal
import signals.SignalEntry
import signals.SignalKey
import signals.SignalLambdaBase
import signals.TangoSignal
import signals.TangoZeroSignal
import signals.UniformSignal
import signals.UniformZeroSignal
import signals.VictorZeroSignal
import signals.WhiskeyZeroSignal
import signals.XrayZeroSignal
import signals.YankeeZeroSignal
import signals.ZuluZeroSignal
import signalstability.SignalStability
import signalversions.SignalVersion
import sizemappers.SizeMappers
import app.user.SocialProvider
import streams.RecyclableInputStream
import textstyle.TextStyleValue
import textstyles.TextStyleSet
import tokens.DesignTokens
import tracking.Tracker
import typography.TypographyLocals
import uikit.UiKit
import uimappers.UiMappers
import uimodifier.Alignments
import uimodifier.EmptyModifier
import uimodifier.UiModifierNode
import uinode.DelegateNode
import uinode.DelegatingUiNode
import uinode.NodeUtils
import uinode.TailUiNode

/**
 * Abstract base whose only member is the abstract handle. Every helper below sits in the companion
 * object and can be called without a SharedHelpers instance.
 */
abstract class SharedHelpers {

    /**
     * Subclasses implement this to turn an HttpSpec and a HandlerInput into a HandlerResult. None
     * of the companion helpers calls it, so the subclasses alone set its contract.
     */
    abstract fun handle(spec: HttpSpec, input: HandlerInput): HandlerResult

    companion object {
        /** Iterates over each parser and returns the first valid type found, or UNKNOWN */
        @JvmStatic
        @Throws(IOException::class)
        fun parseImageType(list: List<ImageTypeParser>, buffer: ByteBuffer?): ImageHeaderParser.ImageType {
            // Returning early means no parser runs and the buffer position is never touched.
            if (buffer == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            // Parsers are taken by index, not through an iterator. Because size is read only once,
            // the list must not change size while the loop runs.
            val size = list.size
            for (index in 0 until size) {
                val parser = list[index]
                // The buffer is rewound after each parser, even when one throws, so the next
                // parser reads from the start. The call goes through Buffer because
                // ByteBuffer.position(int) returning ByteBuffer exists only from Java 9, and code
                // linked against it fails with NoSuchMethodError on older runtimes.
                val type = try {
                    // The first parser reads from wherever the caller left the position. Only
                    // later parsers are sure to start at 0, because by then the finally block
                    // below has run at least once.
                    parser.getType(buffer)
                } finally {
                    val bufferRef = ByteBufferUtils.bufferRef
                    (buffer as Buffer).position(0)
                }
                // Parsers are tried in list order, and the first answer other than UNKNOWN wins. A
                // null buffer or an empty list gives UNKNOWN.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    // The finally block has already run, so after a match the caller gets the
                    // buffer back at position 0.
                    return type
                }
            }
            // Also the result for an empty list. With one or more parsers the buffer ends at
            // position 0; with none, its position stays where the caller put it.
            return ImageHeaderParser.ImageType.UNKNOWN
        }

        /**
         * invokeCallable0 to invokeCallable5 each pass a fixed number of arguments, in order and
         * unchanged, to ReflectCallable.call and return its result. Nothing is caught, so any
         * exception from call reaches the caller. This one passes no arguments.
         */
        @JvmStatic
        fun invokeCallable0(callable: ReflectCallable): Any? = callable.call()

        /**
         * One argument, passed through as is, null included.
         */
        @JvmStatic
        fun invokeCallable1(callable: ReflectCallable, a: Any?): Any? = callable.call(a)

        /**
         * Two arguments, passed in the order given.
         */
        @JvmStatic
        fun invokeCallable2(callable: ReflectCallable, a: Any?, b: Any?): Any? = callable.call(a, b)

        /**
         * Three arguments, passed in the order given.
         */
        @JvmStatic
        fun invokeCallable3(callable: ReflectCallable, a: Any?, b: Any?, c: Any?): Any? = callable.call(a, b, c)

        /**
         * Four arguments, passed in the order given.
         */
        @JvmStatic
        fun invokeCallable4(callable: ReflectCallable, a: Any?, b: Any?, c: Any?, d: Any?): Any? =
            callable.call(a, b, c, d)

        /**
         * Five arguments, the most any of these helpers takes. Callables that need more arguments
         * have to be called directly.
         */
        @JvmStatic
        fun invokeCallable5(callable: ReflectCallable, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?): Any? =
            callable.call(a, b, c, d, e)

        /**
         * Totals only the product prices of the given carts; sumPaymentAmounts sums the delivery
         * prices. trackOrderDetails calls both on the same group of carts and adds the two results
         * for the last field of each split event. Two carts, one with products of 100.00 and 50.00
         * and one with a product of 20.00, give 170.0.
         */
        @JvmStatic
        fun sumGroupTotals(list: ArrayList<StoreCartWithDeliveryInfo>): Double {
            // Sums stay in BigDecimal and convert to Double once at the end. So 0.10 + 0.20 ends
            // as 0.3, not the 0.30000000000000004 that Double addition gives.
            var total = BigDecimal.valueOf(0L)
            for (cart in list) {
                // Each cart gets its own running sum, which is then added to the total. BigDecimal
                // addition is exact, so this grouping does not change the result.
                var cartSum = BigDecimal.valueOf(0L)
                // Each product's price.money.amount is added as is. An empty list, or carts
                // without products, give 0.0.
                for (product in cart.products) {
                    cartSum = cartSum.add(product.price.money.amount)
                }
                total = total.add(cartSum)
            }
            // This is the only conversion to Double, so the exact decimal total is rounded to the
            // nearest double just once.
            return total.toDouble()
        }

        /**
         * Reads a chain description from obj and fills the chain helper for direction. Element 0
         * of obj is not read. Element 1 must be the member list, and element 2, if present, an
         * object of options. Options other than "style" go through applyConstraintAttribute with
         * the chain helper as target, so the chain is connected the same way any single element
         * would be.
         */
        @JvmStatic
        @Throws(NodeFormatException::class)
        fun applyChainAttributes(direction: Int, coreState: NodeRef, state: ConfigRef, obj: ArrayAttr) {
            // direction 0 selects the horizontal chain helper; any other value selects the
            // vertical one.
            val target: ChainTarget = if (direction == 0) {
                // The cast throws ClassCastException if helper returns a different type for the
                // requested key. The vertical branch below behaves the same way.
                coreState.helper(1) as HorizontalChainTarget
            } else {
                coreState.helper(2) as VerticalChainTarget
            }
            // Element 1 lists member ids in chain order. An empty or non-array list leaves the
            // chain untouched, element 2 options included.
            val list1 = obj.elementAt(1)
            if (list1 is ArrayAttr) {
                if (list1.elements.size >= 1) {
                    for (i in 0 until list1.elements.size) {
                        // Members are added in array order, and that order becomes the chain
                        // order: ["a", "b", "c"] puts a first and c last.
                        target.add(list1.stringAt(i))
                    }
                    // When obj has only two elements the method stops here. The members are added,
                    // and no style, bias or constraint option is applied.
                    if (obj.elements.size > 2) {
                        val objectChain = obj.elementAt(2)
                        if (objectChain is ObjectAttr) {
                            // Option keys are visited in the order names() returns them. An
                            // element 2 that is not an object is ignored without an error.
                            for (objectAttrName in objectChain.names() as ArrayList<String>) {
                                if (objectAttrName != "style") {
                                    // Every option key other than "style" is applied as a
                                    // constraint on the chain helper itself.
                                    applyConstraintAttribute(state, coreState, objectAttrName, objectChain, target)
                                    continue
                                }
                                // "style" is either a name or [name, bias]. Any name other than
                                // "packed" and "spread_inside" gives SPREAD.
                                val value1 = objectChain.element(objectAttrName)
                                val spreadValue: String
                                // A one-element array falls to the else branch and is read through
                                // content(), like a plain string value.
                                if (value1 is ArrayAttr && value1.elements.size > 1) {
                                    spreadValue = value1.stringAt(0)
                                    // Only the [name, bias] form writes bias. A plain style name
                                    // leaves whatever bias the helper already had.
                                    target.bias = value1.getFloat(1)
                                } else {
                                    spreadValue = value1.content()
                                }
                                when (spreadValue) {
                                    "packed" -> target.style = Spread.PACKED
                                    "spread_inside" -> target.style = Spread.SPREAD_INSIDE
                                    else -> target.style = Spread.SPREAD
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Connects one side of target to another element. objectAttrName names target's own side,
         * such as "top" or "start". obj holds either an array with the other element, its side and
         * the margins, or just the other element's name. applyLayoutAttribute sends here every key
         * it does not handle itself, and applyChainAttributes sends its chain options here.
         */
        @JvmStatic
        @Throws(NodeFormatException::class)
        fun applyConstraintAttribute(
            state: ConfigRef,
            coreState: NodeRef,
            objectAttrName: String,
            obj: ObjectAttr,
            target: ConstraintTarget
        ) {
            val parentKey: Int = 0
            // The array branch below changes ltr, but it always returns before the string form. So
            // the string form still sees the layout direction read here.
            var ltr: Boolean = coreState.isLtr
            val value = obj.elementOrNull(objectAttrName)
            // A missing key, any value that is not an array, and an array with fewer than two
            // elements all go to the string form further down.
            val array = if (value is ArrayAttr) value else null
            // Array form is [target, anchor, margin, marginGone], with the last two optional and
            // converted to pixels. For "circular" the second element is the angle and the third
            // the distance.
            if (array != null && array.elements.size > 1) {
                val name = array.stringAt(0)
                val to = array.elementOrNullAt(1)
                // A number in element 1 leaves toName null, and only "circular" accepts that.
                val toName: String? = if (to is StringAttr) to.content() else null
                // Only "circular" writes dist. For every other anchor it stays 0f and is not used.
                var dist = 0f
                val margin = if (array.elements.size > 2) {
                    // Margins are resolved through state and then converted with toPixels. ["b",
                    // "top", 8] gives a margin of toPixels(8) and a marginGone of 0f; a fourth
                    // element fills marginGone the same way.
                    coreState.dimensions.toPixels(state.resolveFloat(array.elementOrNullAt(2)))
                } else {
                    0f
                }
                val marginGone = if (array.elements.size > 3) {
                    coreState.dimensions.toPixels(state.resolveFloat(array.elementOrNullAt(3)))
                } else {
                    0f
                }
                // "parent" resolves to key 0; any other name is looked up as an element id.
                val toTarget = if (name == "parent") coreState.constraints(parentKey) else coreState.constraints(name)

                // Horizontal anchors are connected after the target side is known
                var isHorizontal = false
                // For horizontal anchors this only records which side of the widget is used.
                // fromStartSide true means the widget's left edge, so "end" counts as the left
                // edge only under RTL.
                var fromStartSide = true
                // Every anchor except "circular" needs a string as the second element, since
                // toName!! throws NullPointerException otherwise. Unknown own or target anchor
                // names connect nothing, but the margins below are still applied.
                when (objectAttrName) {
                    "baseline" -> when (toName!!) {
                        "baseline" -> {
                            // Baseline to baseline marks both widgets, because both baselines take
                            // part. Baseline to top or bottom marks only target, and top or bottom
                            // to baseline marks only toTarget.
                            coreState.markBaseline(target.key)
                            coreState.markBaseline(toTarget.key)
                            target.connectionType = 15
                            target.baselineToBaseline = toTarget
                        }
                        "bottom" -> {
                            coreState.markBaseline(target.key)
                            target.connectionType = 17
                            target.baselineToBottom = toTarget
                        }
                        "top" -> {
                            coreState.markBaseline(target.key)
                            target.connectionType = 16
                            target.baselineToTop = toTarget
                        }
                    }
                    "circular" -> {
                        // Element 1 is resolved as a number and used as the angle without pixel
                        // conversion. Only the distance in element 2 goes through toPixels.
                        val angle = state.resolveFloat(array.elementAt(1))
                        if (array.elements.size > 2) {
                            dist = coreState.dimensions.toPixels(state.resolveFloat(array.elementOrNullAt(2)))
                        }
                        // This anchor stores the key returned by target.keyOf, not the reference
                        // itself. Every other anchor here stores the reference.
                        target.circularTarget = target.keyOf(toTarget)
                        target.circularAngle = angle
                        target.circularDistance = dist
                        target.connectionType = 20
                    }
                    "bottom" -> when (toName!!) {
                        "baseline" -> {
                            coreState.markBaseline(toTarget.key)
                            target.connectionType = 14
                            target.bottomToBaseline = toTarget
                        }
                        "bottom" -> target.bottomToBottom(toTarget)
                        "top" -> {
                            target.connectionType = 12
                            target.bottomToTop = toTarget
                        }
                    }
                    "end" -> {
                        fromStartSide = !ltr
                        isHorizontal = true
                    }
                    "top" -> when (toName!!) {
                        "baseline" -> {
                            coreState.markBaseline(toTarget.key)
                            target.connectionType = 11
                            target.topToBaseline = toTarget
                        }
                        "bottom" -> {
                            target.connectionType = 10
                            target.topToBottom = toTarget
                        }
                        "top" -> target.topToTop(toTarget)
                    }
                    "left" -> {
                        isHorizontal = true
                        fromStartSide = true
                    }
                    "right" -> {
                        isHorizontal = true
                        fromStartSide = false
                    }
                    "start" -> {
                        fromStartSide = ltr
                        isHorizontal = true
                    }
                }
                // From here ltr no longer holds the layout direction: it is true when the anchor
                // on toTarget is its left side. For "end" to "start" under LTR, fromStartSide is
                // false and ltr stays true, so rightToLeft with type 3. Under RTL the same pair
                // gives fromStartSide true and ltr false, so leftToRight with type 2.
                if (isHorizontal) {
                    when (toName!!) {
                        "end" -> ltr = !ltr
                        "right" -> ltr = false
                        "start" -> {}
                        else -> ltr = true
                    }
                    // "left" to "left" gives type 1 and "right" to "right" gives type 4 in either
                    // direction, because neither name is mirrored. "start" to "start" under RTL
                    // sets fromStartSide to false and leaves ltr false, so it also ends as
                    // rightToRight with type 4.
                    if (fromStartSide) {
                        if (ltr) {
                            target.connectionType = 1
                            target.leftToLeft = toTarget
                        } else {
                            target.connectionType = 2
                            target.leftToRight = toTarget
                        }
                    } else if (ltr) {
                        target.connectionType = 3
                        target.rightToLeft = toTarget
                    } else {
                        target.connectionType = 4
                        target.rightToRight = toTarget
                    }
                }
                // Margins go to whatever connection was made above, and are set even when none was
                // made.
                target.margin(margin).marginGone(marginGone)
                // Returning here stops the string-form branch from running for an array value, so
                // an array is never also read as a name.
                return
            }
            // String form holds only the target name. No margins are set, and only baseline,
            // bottom, end, top and start are handled.
            val targetName = obj.stringOrNull(objectAttrName)
            if (targetName != null) {
                val toTarget =
                    if (targetName == "parent") coreState.constraints(parentKey) else coreState.constraints(targetName)
                // Here "start" and "end" map to left or right by layout direction alone, and
                // always connect same side to same side.
                when (objectAttrName) {
                    "baseline" -> {
                        coreState.markBaseline(target.key)
                        coreState.markBaseline(toTarget.key)
                        target.connectionType = 15
                        target.baselineToBaseline = toTarget
                    }
                    "bottom" -> target.bottomToBottom(toTarget)
                    "end" -> if (ltr) {
                        target.connectionType = 4
                        target.rightToRight = toTarget
                    } else {
                        target.connectionType = 1
                        target.leftToLeft = toTarget
                    }
                    "top" -> target.topToTop(toTarget)
                    "start" -> if (ltr) {
                        target.connectionType = 1
                        target.leftToLeft = toTarget
                    } else {
                        target.connectionType = 4
                        target.rightToRight = toTarget
                    }
                }
            }
        }

        /**
         * Turns obj[name] into a Dimension for a width or a height. applyLayoutAttribute passes
         * coreState.dimensions as hs, so a numeric size goes through hs.toPixels and then
         * coreState.convertDimension. A string is passed to parseDimensionValue unchanged.
         */
        @JvmStatic
        @Throws(NodeFormatException::class)
        fun parseDimension(obj: ObjectAttr, name: String, coreState: NodeRef, hs: ValueRef): Dimension {
            // The element is fetched once to decide its form. The number case then reads the same
            // key again through floatOf.
            val value = obj.element(name)
            // fixed(0) is returned for value types not handled below. It is also the starting
            // point for the object form when "value" is missing, so {"min": 10} alone gives a
            // fixed 0 with a min.
            var dimension = Dimension.fixed(0)
            // A string is a keyword, percentage or ratio. A bare number is a fixed size converted
            // to pixels. An object may combine "value" with "min" and "max".
            if (value is StringAttr) {
                // Strings are passed on unchanged, so "wrap" at the top level and "wrap" inside an
                // object's "value" give the same Dimension.
                return parseDimensionValue(value.content())
            }
            if (value is NumberAttr) {
                return Dimension.fixed(coreState.convertDimension(hs.toPixels(obj.floatOf(name))))
            }
            if (value is ObjectAttr) {
                val ws = value.stringOrNull("value")
                if (ws != null) {
                    dimension = parseDimensionValue(ws)
                }
                val min = value.elementOrNull("min")
                // A numeric min is converted the same way as the size itself. A string min sets
                // min to -2 whatever its text, and any other type leaves min alone.
                if (min != null) {
                    if (min is NumberAttr) {
                        val constraintValue = coreState.convertDimension(hs.toPixels(min.floatValue()))
                        // A min that converts to a negative value is ignored.
                        if (constraintValue >= 0) {
                            dimension.min = constraintValue
                        }
                    } else if (min is StringAttr) {
                        dimension.min = -2
                    }
                }
                val max = value.elementOrNull("max")
                if (max != null) {
                    if (max is NumberAttr) {
                        val constraintValue = coreState.convertDimension(hs.toPixels(max.floatValue()))
                        // As with min, a negative numeric max is ignored, and the dimension is
                        // returned as built so far.
                        if (constraintValue >= 0) {
                            dimension.max = constraintValue
                            return dimension
                        }
                    } else if (max is StringAttr && dimension.isSuggested) {
                        dimension.initialValue = Dimension.WRAP_DIMENSION
                        dimension.max = Int.MAX_VALUE
                    }
                }
            }
            return dimension
        }

        /**
         * Maps the text form of a size to a Dimension. parseDimension calls it for a bare string
         * value and for the "value" field of an object.
         */
        @JvmStatic
        fun parseDimensionValue(value: String): Dimension {
            val dim = Dimension.fixed(0)
            val wrap = Dimension.WRAP_DIMENSION
            val spread = Dimension.SPREAD_DIMENSION
            // Keywords are matched first, so "wrap" and "parent" never reach the percent or ratio
            // checks.
            when (value) {
                "preferWrap" -> return Dimension.suggested(wrap)
                "parent" -> return Dimension(Dimension.PARENT_DIMENSION)
                "spread" -> return Dimension.suggested(spread)
                "wrap" -> return Dimension(wrap)
            }
            // "50%" gives percentValue 0.5 as a suggested percent dimension with max 0. The part
            // before the first '%' must parse as a float, or toFloat throws NumberFormatException.
            if (value.endsWith("%")) {
                // "12.5%" gives 0.125. Only the text before the first '%' is parsed, so "5%%" also
                // gives 0.05.
                val pos = value.indexOf('%')
                val percentValue = value.substring(0, pos).toFloat() / 100f
                val percentDim = Dimension(Dimension.PERCENT_DIMENSION)
                percentDim.percentValue = percentValue
                percentDim.isSuggested = true
                percentDim.max = 0
                return percentDim
            }
            // Anything containing ':' keeps the whole string as the ratio, for example "16:9", and
            // starts as a suggested spread.
            if (value.contains(":")) {
                // The ratio text is stored as given and is not checked here, so both "16:9" and
                // "a:b" are accepted at this point.
                val ratioDim = Dimension(Dimension.RATIO_DIMENSION)
                ratioDim.ratio = value
                ratioDim.initialValue = spread
                ratioDim.isSuggested = true
                return ratioDim
            }
            // Any other text, numeric strings like "24" included, yields fixed(0). Pixel sizes
            // have to arrive as NumberAttr through parseDimension.
            return dim
        }

        /**
         * Sets up a guideline named elementName and positions it from attributes. The position is
         * either a fraction, given by "percent", or a distance from a side, given by "left",
         * "right", "start" or "end". direction chooses the value passed to coreState.guideline and
         * decides whether start and end are mirrored. At the end, exactly one of begin, end and
         * ratio on the BiasTarget holds the position, and the other two are reset.
         */
        @JvmStatic
        @Throws(NodeFormatException::class)
        fun applyBiasAttributes(direction: Int, coreState: NodeRef, elementName: String, attributes: ObjectAttr) {
            val attributeNames = attributes.names()
            val elementRef = coreState.constraints(elementName)
            // The guideline call comes before the facade cast below. By then the facade must be a
            // BiasTarget, or the cast throws ClassCastException.
            if (direction == 0) {
                coreState.guideline(0, elementName)
            } else {
                coreState.guideline(1, elementName)
            }
            // With direction 0, ltr is forced true, so "start" and "end" are not mirrored.
            // Otherwise they follow the layout direction.
            val ltr = direction == 0 || coreState.isLtr
            val biasTarget = elementRef.facade as BiasTarget
            var percent = false
            var start = true
            var dist = 0f
            // Keys are read in order and each overwrites dist and start, so the last position key
            // decides.
            for (attributeName in attributeNames as ArrayList<String>) {
                when (attributeName) {
                    "percent" -> {
                        // A plain number is a fraction from the start side. [side, fraction] picks
                        // the side, and a shorter array keeps the previous dist and start.
                        val obj = attributes.elementOrNull(attributeName)
                        val array = if (obj is ArrayAttr) obj else null
                        if (array == null) {
                            dist = attributes.floatOf(attributeName)
                            percent = true
                            start = true
                        } else {
                            if (array.elements.size > 1) {
                                val side = array.stringAt(0)
                                dist = array.getFloat(1)
                                when (side) {
                                    "end" -> start = !ltr
                                    "left" -> start = true
                                    "right" -> start = false
                                    "start" -> start = ltr
                                }
                            }
                            percent = true
                        }
                    }
                    "end" -> {
                        // Distances are converted to pixels here and then passed through
                        // biasTarget.state.convertDimension when stored. So "left": 16 ends up as
                        // convertDimension(toPixels(16)).
                        dist = coreState.dimensions.toPixels(attributes.floatOf(attributeName))
                        start = !ltr
                    }
                    "left" -> {
                        dist = coreState.dimensions.toPixels(attributes.floatOf(attributeName))
                        start = true
                    }
                    "right" -> {
                        dist = coreState.dimensions.toPixels(attributes.floatOf(attributeName))
                        start = false
                    }
                    "start" -> {
                        dist = coreState.dimensions.toPixels(attributes.floatOf(attributeName))
                        start = ltr
                    }
                }
            }

            // Percent positions measured from the far side are flipped, so 0.3 from the right
            // becomes ratio 0.7.
            if (percent) {
                if (start) {
                    biasTarget.begin = -1
                    biasTarget.end = -1
                    biasTarget.ratio = dist
                } else {
                    biasTarget.begin = -1
                    biasTarget.end = -1
                    biasTarget.ratio = 1.0f - dist
                }
            } else if (start) {
                // A pixel distance from the start side fills begin and sets end to -1. A distance
                // from the far side fills end and sets begin to -1. In both cases ratio is set to
                // 0f.
                biasTarget.begin = biasTarget.state.convertDimension(dist)
                biasTarget.end = -1
                biasTarget.ratio = 0f
            } else {
                biasTarget.begin = -1
                biasTarget.end = biasTarget.state.convertDimension(dist)
                biasTarget.ratio = 0f
            }
        }

        /**
         * Applies an element's whole attribute object in one pass. It first makes sure both sizes
         * exist, then sends each key, in names() order, to applyLayoutAttribute. Keys that write
         * the same field overwrite each other in that order, so "hBias" after "hRtlBias" wins.
         */
        @JvmStatic
        @Throws(NodeFormatException::class)
        fun applyDimensionConstraints(coreState: NodeRef, cs: ConfigRef, elementName: String, attributes: ObjectAttr) {
            val reference = coreState.constraints(elementName)
            val widthDimension = reference.widthDimension
            val wrap = Dimension.WRAP_DIMENSION
            // Both sizes default to wrap before the attributes run. Only "width" or "height" keys
            // in attributes replace them, and a size already set is kept.
            if (widthDimension == null) {
                // Each default is a new Dimension, so no two elements share one. A later "width"
                // or "height" key replaces it.
                reference.widthDimension = Dimension(wrap)
            }
            if (reference.heightDimension == null) {
                reference.heightDimension = Dimension(wrap)
            }
            for (attributeName in attributes.names() as ArrayList<String>) {
                applyLayoutAttribute(cs, coreState, attributeName, attributes, reference)
            }
        }

        /**
         * Given the element count i, returns an array that can hold that many elements. That is
         * value itself when it is large enough, or a new array of length i otherwise. When value
         * has exactly i slots it is returned unchanged, and no slot is set to null.
         */
        @JvmStatic
        fun resizeArray(i: Int, value: Array<Any?>): Array<Any?> {
            // A too-small array is replaced by a new one of length i with the same component type,
            // and its elements are not copied here. A larger array gets null at index i, marking
            // the end as Collection.toArray(T[]) does.
            if (value.size < i) {
                // newInstance uses the runtime component type, so a String[] passed in gives a
                // String[] back rather than an Object[]. The cast only changes the static type.
                return java.lang.reflect.Array.newInstance(value.javaClass.componentType, i) as Array<Any?>
            }
            if (value.size > i) {
                value[i] = null
            }
            return value
        }

        /**
         * Converts a BigDecimal to Int by dropping its fractional digits without rounding.
         */
        @JvmStatic
        fun truncateToInt(decimal: BigDecimal): Int {
            // RoundingMode.DOWN moves toward zero, so 2.7 gives 2 and -2.7 gives -2. toInt keeps
            // only the low 32 bits of larger values.
            return decimal.setScale(0, RoundingMode.DOWN).toInt()
        }

        /**
         * Converts a BigDecimal to Int, rounding away from zero whenever there are fractional
         * digits. Whole values such as 2.0 stay 2, because UP changes nothing when only zeros are
         * dropped.
         */
        @JvmStatic
        fun ceilToInt(decimal: BigDecimal): Int {
            // RoundingMode.UP moves away from zero, so 2.1 gives 3 but -2.1 gives -3, not -2.
            return decimal.setScale(0, RoundingMode.UP).toInt()
        }

        /**
         * Picks one value from set, given a primary and a secondary candidate and the current
         * selection. exclusive chooses between the two rules below. Under the non-exclusive rule,
         * a selected value that is not in set removes nothing, so the set's first element is
         * returned.
         */
        @JvmStatic
        fun pickSet(set: Set<Any?>, primary: Enum<*>?, secondary: Enum<*>?, selected: Enum<*>?, exclusive: Boolean): Any? {
            // With exclusive, primary wins over secondary if the set has it. With set {A, B}:
            // selected null gives A, selected B gives null, and any other selected value is
            // returned as is.
            if (exclusive) {
                val first = if (set.contains(primary)) primary else if (set.contains(secondary)) secondary else null
                // With primary in set and secondary selected, the result is null rather than
                // either value.
                if (first == primary && selected == secondary) {
                    return null
                }
                if (selected == null) {
                    return first
                }
                return selected
            }
            // Otherwise this returns the first element other than selected: {A, B} with selected A
            // gives B, and an empty remainder gives null. Which element is first depends on the
            // set's iteration order.
            val candidates = selected?.let { (set - it).toSet() } ?: set
            return candidates.firstOrNull()
        }

        @JvmStatic
        fun trackCheckoutEvents(checkoutResponse: CheckoutResponse) {
            // The checkout event is always sent first, and the store-order and step events follow.
            // Tracker receives them in the order they appear here.
            Tracker.instance.track(CheckoutEventMapper.checkoutEvent(checkoutResponse))

            // Only carts with a selected delivery get a store order event, and all of them are
            // reported as guest orders.
            val cartsWithDelivery = checkoutResponse.summary.storeCarts.filter { it.selectedDelivery != null }

            // One event per remaining cart, in cart order. A checkout where no cart has a selected
            // delivery sends none.
            for (cart in cartsWithDelivery) {
                trackStoreOrder(cart.store.storeId, checkoutResponse, true)
            }

            // When shouldTrackStep is false, only the checkout and store-order events are sent.
            if (checkoutResponse.shouldTrackStep()) {
                trackCheckoutStep(checkoutResponse, isGuestOrder = true)
            }
        }

        @JvmStatic
        fun trackCheckoutAttempt(checkoutResponse: CheckoutResponse) {
            // The payment code is null when no method is set. The second value is the pipe-joined
            // delivery labels from joinProductNames, which is null when there are no carts.
            val checkoutAttemptEvent = GenericCheckoutToSummaryEvent(
                checkoutResponse.paymentMethod?.code,
                joinProductNames(checkoutResponse),
            )
            Tracker.instance.track(checkoutAttemptEvent)
        }

        /**
         * Sends the step event and lets callers choose isGuestOrder. trackCheckoutEvents calls it
         * here and always passes true.
         */
        @JvmStatic
        fun trackCheckoutStep(checkoutResponse: CheckoutResponse, isGuestOrder: Boolean) {
            Tracker.instance.track(CheckoutEventMapper.checkoutStepEvent(checkoutResponse, isGuestOrder))
        }

        /**
         * Reports a placed order with its number, the payment method code, the total as a Double
         * and the currency code. It reads the same values, in the same order, as
         * trackOrderCompleted; only the event class sent differs.
         */
        @JvmStatic
        fun trackOrderPlaced(
            checkoutResponse: CheckoutResponse,
            newOrderResponse: NewOrderResponse,
        ) {
            val orderNum = newOrderResponse.orderNumber.value
            // A null payment method is reported as "".
            val paymentMethod = checkoutResponse.paymentMethod
            val summary = checkoutResponse.summary

            // The total comes from the summary as given, so it covers all carts, unlike the
            // per-group sums in trackOrderDetails.
            Tracker.instance.track(
                OrderPlacedEvent(
                    orderNum,
                    paymentMethod?.code ?: "",
                    summary.prices.total.amount.toDouble(),
                    summary.prices.total.currency.code,
                )
            )
        }

        /**
         * Sends an OrderCompletedEvent with the same four values as trackOrderPlaced. Which of the
         * two is sent at a given point is up to the caller.
         */
        @JvmStatic
        fun trackOrderCompleted(
            checkoutResponse: CheckoutResponse,
            newOrderResponse: NewOrderResponse,
        ) {
            val orderNum = newOrderResponse.orderNumber.value
            val paymentMethod = checkoutResponse.paymentMethod
            val summary = checkoutResponse.summary

            Tracker.instance.track(
                OrderCompletedEvent(
                    orderNum,
                    paymentMethod?.code ?: "",
                    summary.prices.total.amount.toDouble(),
                    summary.prices.total.currency.code,
                )
            )
        }

        /**
         * Sends one OrderDetailsEvent for the whole order, then up to two split events: one for
         * carts whose store is paid online and one for the rest. Values that apply to the whole
         * summary, such as currency, delivery point and payment code, repeat in every event. In a
         * split event, the products, carriers and sums come only from that group's own carts.
         */
        @JvmStatic
        fun trackOrderDetails(
            checkoutResponse: CheckoutResponse,
            newOrderResponse: NewOrderResponse,
        ) {
            val newOrderInfo = newOrderResponse.orderNumber
            val newOrderNumber = newOrderInfo.value
            val summary = checkoutResponse.summary
            val deliveryMethods = checkoutResponse.deliveryMethods
            val paymentMethod = checkoutResponse.paymentMethod
            // The delivery point name stays null when there is none; unlike the payment code, it
            // is not replaced with "".
            val deliveryPointName = summary.prices.deliveryPoint?.name

            // Only GIFT_CARD orders get the derived "cashback" or "giftcard" names. Other methods
            // use their code, or "" when there is no payment method.
            val paymentName = if (paymentMethod != PaymentMethod.GIFT_CARD) {
                paymentMethod?.code ?: ""
            } else {
                // Zero-value standard entries are ignored; the rest must all be positive club-gold entries for "cashback"
                val relevantItems = summary.payments.entries.filter {
                    // Only zero-value standard entries are dropped. A standard entry with any
                    // positive amount stays in and rules out "cashback".
                    !(it.type == PaymentType.STANDARD && it.value.amount.toDouble() == 0.0)
                }
                // If every entry is a zero-value standard one, relevantItems is empty and all()
                // returns true, so the name becomes "cashback".
                val isCashback = relevantItems.all {
                    it.type == PaymentType.VALVOTRA_CLUB_GOLD && it.value.amount.toDouble() > 0.0
                }

                // With a standard entry of 0.00 and a club-gold entry of 25.00, the standard one
                // is dropped and the name is "cashback". Adding a standard entry of 10.00 makes it
                // "giftcard", and so would a club-gold entry of 0.00.
                if (isCashback) "cashback" else "giftcard"
            }

            // Holds the pipe-joined delivery method labels, one slot per cart, or "" when there
            // are no carts.
            val deliveryCarrierNames = joinProductNames(checkoutResponse) ?: ""

            val prices = summary.prices
            val payments = summary.payments
            val storeCarts = summary.storeCarts
            val subtotalValue = prices.subtotal.amount.toDouble()
            // A discount missing at any level counts as 0.0, so the event always carries a number.
            val discountValue = prices.discount?.money?.amount?.toDouble() ?: 0.0
            val currencyCode = prices.total.currency.code
            // One item per product across all carts, each paired with its own cart's store and
            // delivery details.
            val productItems = storeCarts.flatMap { cart ->
                cart.products.map { product ->
                    CheckoutEventMapper.productItem(product, cart.store, DeliveryDetails.of(checkoutResponse, cart))
                }
            }
            // The total is read from the summary; it is not computed here from subtotal and
            // discount.
            val totalValue = prices.total.amount.toDouble()
            // Sums every club gold entry, zero-value ones included.
            val clubCashUsed = payments.entries
                .filter { it.type == PaymentType.VALVOTRA_CLUB_GOLD }
                .fold(0.0) { acc, entry -> entry.value.amount.toDouble() + acc }

            // This is separate from paymentName. It becomes true as soon as any standard entry is
            // above zero, whatever the payment method.
            val hasPaidStandardItems = payments.entries.any {
                it.type == PaymentType.STANDARD && it.value.amount.toDouble() > 0.0
            }

            // The order number fills the first two fields of the event.
            val orderDetailsEvent = OrderDetailsEvent(
                newOrderNumber,
                newOrderNumber,
                deliveryPointName,
                paymentName,
                deliveryCarrierNames,
                subtotalValue,
                discountValue,
                currencyCode,
                productItems,
                totalValue,
                clubCashUsed,
                hasPaidStandardItems,
            )

            Tracker.instance.track(orderDetailsEvent)

            // Carts are split by store.paidOnline. Each side that is non-empty sends one event, so
            // an order can send both events or only one.
            val onlinePaidOrders = storeCarts.filterTo(ArrayList()) { it.store.paidOnline }
                .takeIf { it.isNotEmpty() }
            // A null here means no store in the order is paid online, so no online event is sent.
            if (onlinePaidOrders != null) {
                // Both sums cover only these carts, and together they make up the last field. The
                // details event above uses the summary's subtotal and total for the whole order
                // instead.
                val paymentAmounts = sumPaymentAmounts(onlinePaidOrders)
                val groupTotals = sumGroupTotals(onlinePaidOrders)
                val orderNumberValue = newOrderInfo.value
                val pointName = prices.deliveryPoint?.name
                val paymentMethodCode = paymentMethod?.code ?: ""
                val currency = prices.total.currency.code
                // joinNamesFor matches these carts' selected deliveries against the full method
                // list, so the labels line up with onlinePaidOrders and not with all carts.
                val carriers = joinNamesFor(onlinePaidOrders, deliveryMethods) ?: ""
                val products = onlinePaidOrders.flatMap { cart ->
                    cart.products.map { product ->
                        CheckoutEventMapper.productItem(product, cart.store, DeliveryDetails.of(checkoutResponse, cart))
                    }
                }
                // The last field is product prices plus delivery prices for these carts: products
                // of 100.00 and 50.00 with 9.99 delivery give 159.99.
                Tracker.instance.track(
                    OnlinePaidOrderEvent(
                        orderNumberValue,
                        orderNumberValue,
                        pointName,
                        paymentMethodCode,
                        carriers,
                        groupTotals,
                        paymentAmounts,
                        currency,
                        products,
                        groupTotals + paymentAmounts,
                    )
                )
            }

            // filterTo builds an ArrayList because sumPaymentAmounts, sumGroupTotals and
            // joinNamesFor all take an ArrayList. Each cart goes into exactly one of the two
            // groups, so no product is reported in both split events.
            val payOnCollectionOrders = storeCarts.filterTo(ArrayList()) { !it.store.paidOnline }
                .takeIf { it.isNotEmpty() }

            if (payOnCollectionOrders != null) {
                val paymentAmounts = sumPaymentAmounts(payOnCollectionOrders)
                val groupTotals = sumGroupTotals(payOnCollectionOrders)
                val orderNumberValue = newOrderInfo.value
                val pointName = prices.deliveryPoint?.name
                val paymentMethodCode = paymentMethod?.code ?: ""
                val currency = prices.total.currency.code
                val carriers = joinNamesFor(payOnCollectionOrders, deliveryMethods) ?: ""
                val products = payOnCollectionOrders.flatMap { cart ->
                    cart.products.map { product ->
                        CheckoutEventMapper.productItem(product, cart.store, DeliveryDetails.of(checkoutResponse, cart))
                    }
                }
                // Fields follow the same order as the online event, with values computed from the
                // pay-on-collection carts only.
                Tracker.instance.track(
                    PayOnCollectionOrderEvent(
                        orderNumberValue,
                        orderNumberValue,
                        pointName,
                        paymentMethodCode,
                        carriers,
                        groupTotals,
                        paymentAmounts,
                        currency,
                        products,
                        groupTotals + paymentAmounts,
                    )
                )
            }
        }

        @JvmStatic
        fun trackStoreOrder(
            storeId: StoreId,
            checkoutResponse: CheckoutResponse,
            isGuestOrder: Boolean,
        ) {
            // CheckoutEventMapper builds the event from the whole response and the store id. The
            // guest flag is passed through unchanged.
            val event = CheckoutEventMapper.storeOrderEvent(storeId, checkoutResponse, isGuestOrder)
            // storeOrderEvent may return null, and then nothing is tracked.
            if (event != null) {
                Tracker.instance.track(event)
            }
        }

        /**
         * Totals the delivery prices of the given carts the same way sumGroupTotals totals product
         * prices: BigDecimal throughout, with one conversion to Double at the end.
         */
        @JvmStatic
        fun sumPaymentAmounts(list: ArrayList<StoreCartWithDeliveryInfo>): Double {
            var sum = BigDecimal.valueOf(0L)
            for (item in list) {
                // A cart with no delivery option or no price adds zero. Two carts with delivery
                // prices of 9.99 and none give 9.99.
                val price = item.deliveryOption()?.price?.money?.amount ?: BigDecimal.ZERO
                sum = sum.add(price)
            }
            return sum.toDouble()
        }

        /**
         * Compose screen for cookie settings. It shows a SettingsScaffold with a title from a
         * string resource, an action that invokes callback, and a body of BravoLorContent built
         * from bravoLorState and callback. changed carries the caller's flags for the three
         * parameters.
         */
        @JvmStatic
        fun BravoLorScreen(
            bravoLorState: BravoLorState,
            callback: Function1<*, *>,
            onBackPressed: Function0<*>,
            composer: androidx.compose.runtime.o_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(-1976300938)
            // Each parameter has its own pair of bits in dirty: bravoLorState uses 2 or 4,
            // callback 16 or 32, and onBackPressed 128 or 256. The higher bit is set when the
            // composer's check on that parameter returns true.
            val dirty = changed or (if (composerImpl.i(bravoLorState)) 4 else 2) or
                (if (composerImpl.i(callback)) 32 else 16) or
                (if (composerImpl.i(onBackPressed)) 256 else 128)
            // (dirty and 0x93) equals 146 (128 + 16 + 2) only when bit 0 is clear and all of 2, 16
            // and 128 are set in dirty.
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                // The title and the action state are read only inside this branch.
                val title = UiMappers.resolveString(composerImpl, R.string.cookie_settings_screen_title)
                val actionState = bravoLorState.actionState
                // callbackChanged is set only when the callback's bits in dirty are exactly 32.
                val callbackChanged = if ((dirty and 0x70) == 32) 1 else 0
                var onAction = composerImpl.L()
                if (callbackChanged != 0 || onAction === androidx.compose.runtime.n_2.a) {
                    // The action wrapper is rebuilt only when callback's bits equal 32 or when the
                    // value read back from the composer matches the value it is compared with.
                    // Otherwise the stored wrapper is reused, so the scaffold keeps receiving the
                    // same object.
                    onAction = CallbackInvoker(1, callback)
                    composerImpl.i0(onAction)
                }
                // The flags combine a fixed 0x181000 with onBackPressed's bits from dirty, shifted
                // left by 9 and masked with 0x70000. So 256 becomes 0x20000 and 128 becomes
                // 0x10000.
                SettingsScaffold.render(
                    title,
                    null,
                    false,
                    actionState,
                    onAction as Function0<*>,
                    onBackPressed,
                    ComposableLambdas.composableLambda(
                        807522321,
                        composerImpl,
                        BravoLorContent(8, bravoLorState, callback)
                    ),
                    composerImpl,
                    0x181000 or ((dirty shl 9) and 0x70000),
                    6
                )
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            // The restart object receives the original three arguments and changed, not dirty.
            if (scope != null) {
                scope.d = ScreenRestart(bravoLorState, callback, onBackPressed, changed, 11)
            }
        }

        /**
         * Builds a banner telling the user about an adopted currency for the given market. The
         * title label takes the source and target currencies from the conversion, and the
         * description label takes its rate.
         */
        @JvmStatic
        fun buildCurrencyBanner(marketDetails: MarketDetails): BannerViewEntity? {
            val conversionInfo = CurrencyConversions.conversionFor(marketDetails)
            // No banner when CurrencyConversions has no conversion for the market.
            if (conversionInfo != null) {
                val label = LabelFactory.fromResource(
                    R.string.adopted_currency_info_banner_title,
                    conversionInfo.from,
                    conversionInfo.to
                )
                val label1 = LabelFactory.fromResource(
                    R.string.adopted_currency_info_banner_description,
                    conversionInfo.rate
                )
                return BannerViewEntity(label, label1)
            }
            return null
        }

        /**
         * Compose function that shows an optional CMS banner above a carousel, inside one column
         * arranged from the top and aligned to the start. changed holds the caller's flags, and
         * parameters already flagged there are not checked again.
         */
        @JvmStatic
        fun CmsBannerWithCarousel(
            data: CmsBannerData,
            sharedViewModel: SharedCmsViewModel,
            carouselViewModel: CarouselViewModel,
            composer: androidx.compose.runtime.o_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(-473455280)
            // Bits already present in changed for a parameter are kept; only parameters whose bits
            // are zero are checked here.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(data)) 4 else 2) or changed
            } else {
                changed
            }
            // For each view model, one bit of changed (0x40 for the shared one, 0x200 for the
            // carousel) selects which of two composer checks is made. The result is written into
            // dirty as 32 or 16 for the shared model and 256 or 128 for the carousel.
            if ((changed and 0x30) == 0) {
                val sharedChanged =
                    if ((changed and 0x40) == 0) composerImpl.g(sharedViewModel) else composerImpl.i(sharedViewModel)
                dirty = dirty or (if (sharedChanged) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                val carouselChanged =
                    if ((changed and 0x200) == 0) composerImpl.g(carouselViewModel) else composerImpl.i(carouselViewModel)
                dirty = dirty or (if (carouselChanged) 256 else 128)
            }
            // The 0x93 mask and the value 146 mean the same as in BravoLorScreen: bit 0 clear and
            // the lower flag set for each of the three parameters.
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val columnModifier = MiscUtils.materializeModifier(composerImpl, EmptyModifier.instance)
                val nodeFactory = ComposeUiNode.Constructor
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                // The column node gets its measure policy, resolved locals, key hash and modifier
                // through Updater before its children are composed. The banner and the carousel
                // are then placed by this column policy.
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.S || composerImpl.L() != keyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(columnModifier, ComposeUiNode.SetModifier)
                val banner = data.banner
                // Without a banner, only the carousel is rendered.
                if (banner == null) {
                    composerImpl.X(1655487032)
                } else {
                    composerImpl.X(1655487033)
                    // sharedViewModel's bits are passed on as dirty and 0x70, combined with the
                    // fixed value 0xc40.
                    CmsBanners.render(
                        banner,
                        sharedViewModel,
                        null,
                        CmsComponentType.CmsAppBannerWithLargeCarouselV2,
                        composerImpl,
                        0xc40 or (dirty and 0x70),
                        4
                    )
                }
                composerImpl.q(false)
                // (dirty shr 6) and 0xe moves carouselViewModel's bits down into the
                // first-parameter slot, so 256 becomes 4 and 128 becomes 2; 8 is then added.
                CarouselUi.render(carouselViewModel, composerImpl, ((dirty shr 6) and 0xe) or 8)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                scope.d = CmsRestart(data, sharedViewModel, carouselViewModel, changed, 8)
            }
        }

        @JvmStatic
        fun toApiSsoType(provider: SocialProvider): APISsoType {
            // Maps the app's social login provider to the API enum by position in the enum, not by
            // name.
            val ordinal = provider.ordinal
            // Mapping goes by the declaration order of SocialProvider: ordinal 0 is GOOGLE and 1
            // is FACEBOOK. Reordering that enum changes the result, and any further constant
            // throws NoWhenBranchMatchedException.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw NoWhenBranchMatchedException()
                }
                return APISsoType.FACEBOOK
            }
            return APISsoType.GOOGLE
        }

        @JvmStatic
        fun wrapAutofillValue(contentType: String): AutofillValueWrapper {
            // Wraps one content type in a single-element set. toAutofillTypesArray turns such a
            // wrapper back into an array of its types.
            return AutofillValueWrapper(setOf(contentType))
        }

        @JvmStatic
        fun createHttpRequestConfig(
            config: HttpConfig,
            flag: Boolean,
            feature: RequestFeature?,
            defaultsMask: Int
        ): HttpRequestConfig {
            // Bits of defaultsMask replace arguments with defaults: 1 forces flag to false, 2
            // turns secondFlag off, and 4 drops feature. Mask 5 gives firstFlag false, secondFlag
            // true and no features.
            val firstFlag = if ((defaultsMask and 1) != 0) false else flag
            // Only bit 2 sets secondFlag, and the flag argument never affects it: mask 0 gives
            // true and mask 2 gives false.
            val secondFlag = (defaultsMask and 2) == 0
            var requestFeature = feature
            if ((defaultsMask and 4) != 0) {
                requestFeature = null
            }
            // With mask 0, flag true and a feature, the config is built with secondFlag true,
            // firstFlag true and a one-element feature set.
            val features = if (requestFeature != null) setOf(requestFeature) else null
            // secondFlag is passed before firstFlag. features is null, not empty, when there is no
            // feature.
            return HttpRequestConfig(config, secondFlag, firstFlag, features, 34)
        }

        /**
         * Compose panel for a product rating. An outer box holds a column whose children are
         * centred horizontally: a spacer, the star row for rating, a rounded badge with
         * productRatingFormatted, another spacer, and then either a check icon or a link that runs
         * onLinkClick. Each of the three layout nodes (box, column and badge box) gets its measure
         * policy, locals, key hash and modifier through Updater before its content is composed.
         */
        @JvmStatic
        fun ProductRatingSection(
            rating: Double,
            productRatingFormatted: String,
            showCheckIcon: Boolean,
            onLinkClick: Function0<*>,
            composer: androidx.compose.runtime.o_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.v_2
            composerImpl.Z(-353564238)
            // The four parameters use the bit pairs 2/4, 16/32, 128/256 and 1024/2048, in
            // parameter order.
            val dirty = changed or (if (composerImpl.c(rating)) 4 else 2) or
                (if (composerImpl.g(productRatingFormatted)) 32 else 16) or
                (if (composerImpl.h(showCheckIcon)) 256 else 128) or
                (if (composerImpl.i(onLinkClick)) 2048 else 1024)
            // 0x493 covers bit 0 and the flags 2, 16, 128 and 1024; 1170 is those four flags
            // without bit 0.
            if (composerImpl.O(dirty and 1, (dirty and 0x493) != 1170)) {
                val modifierBase = EmptyModifier.instance
                val sizedModifier = androidx.compose.foundation.layout.e_2.c(
                    androidx.compose.foundation.layout.e_2.b(modifierBase, 1.0f),
                    172f
                )
                val themeLocal = DesignLocals.theme
                composerImpl.k(themeLocal) as DesignTheme
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    sizedModifier,
                    DesignTheme.current(composerImpl).palette().surface(),
                    Rectangle.shape
                )
                // The outer box aligns its content to the top start, and the badge box further
                // down centres its text.
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.m()
                val boxModifier = MiscUtils.materializeModifier(composerImpl, backgroundModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.S || composerImpl.L() != keyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(boxModifier, setModifier)

                val columnModifierBase = androidx.compose.foundation.layout.e_2.b(modifierBase, 1.0f)
                val centerHorizontally = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, centerHorizontally, composerImpl, 48)
                val columnKeyHash = composerImpl.T.hashCode()
                val columnLocalMap = composerImpl.m()
                val columnModifier = MiscUtils.materializeModifier(composerImpl, columnModifierBase)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(columnLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.L() != columnKeyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
                ThemeAndBadges.theme(composerImpl)
                UiKit.verticalSpacer(DesignTokens.spacing(composerImpl).large(), 0, composerImpl, null)
                composerImpl.k(RatingLocals.style) as DefaultRatingStyle
                composerImpl.X(1462766533)
                val starColors = RatingStarsColors(composerImpl, 1)
                composerImpl.q(false)
                // dirty and 0xe passes rating's own bits straight through, since rating is the
                // first parameter of both this function and RatingStars.draw.
                RatingStars.draw(rating, null, starColors, composerImpl, dirty and 0xe, 2)
                ThemeAndBadges.theme(composerImpl)
                UiKit.verticalSpacer(DesignTokens.spacing(composerImpl).medium(), 0, composerImpl, null)
                ThemeAndBadges.theme(composerImpl)
                // The badge colour is the accent token resolved for the current composition, and
                // its corners are rounded with Radii.large.
                val badgeColor = DesignTokens.colors(composerImpl).accent().resolve(composerImpl)
                com.appsflyer.internal.e_2.y(composerImpl.k(themeLocal) as DesignTheme, composerImpl)
                val badgeBackground = androidx.compose.foundation.a_2.b(
                    modifierBase,
                    badgeColor,
                    CornerShapes.rounded(Radii.large)
                )
                val badgePolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val badgeKeyHash = composerImpl.T.hashCode()
                val badgeLocalMap = composerImpl.m()
                val badgeModifier = MiscUtils.materializeModifier(composerImpl, badgeBackground)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                Updater<ComposeUiNode>(composerImpl).set(badgePolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(badgeLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.L() != badgeKeyHash) {
                    Updater<ComposeUiNode>(composerImpl).set(badgeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(badgeModifier, setModifier)
                ThemeAndBadges.theme(composerImpl)
                val horizontalPadding = DesignTokens.spacing(composerImpl).medium()
                ThemeAndBadges.theme(composerImpl)
                // (dirty shr 3) and 0xe moves productRatingFormatted's bits from 16 or 32 down to
                // 2 or 4, the first-parameter slot of AppText.render.
                AppText.render(
                    productRatingFormatted,
                    androidx.compose.foundation.layout.a_2.g(
                        modifierBase,
                        horizontalPadding,
                        DesignTokens.spacing(composerImpl).small()
                    ),
                    0L, 0L, 0L, null, null, 0L, 0, false, 0, null,
                    TypographyLocals.bodyStyle(composerImpl, composerImpl).resolve(composerImpl).style as TextStyleValue,
                    composerImpl,
                    (dirty shr 3) and 0xe,
                    0,
                    32764
                )
                composerImpl.q(true)
                ThemeAndBadges.theme(composerImpl)
                UiKit.verticalSpacer(DesignTokens.spacing(composerImpl).medium(), 0, composerImpl, null)
                // With showCheckIcon, only an icon follows the badge. Otherwise a text link
                // follows, and its modifier carries onLinkClick.
                if (showCheckIcon) {
                    // The icon uses the same content colour as the link text in the other branch.
                    composerImpl.X(-1628602770)
                    ThemeAndBadges.theme(composerImpl)
                    val contentColor = DesignTokens.colors(composerImpl).getContent().resolve(composerImpl)
                    IconKit.icon(null, ColorValue(contentColor), 0, null, composerImpl, 0, 13)
                    composerImpl.q(false)
                } else {
                    composerImpl.X(-1628478832)
                    val linkModifier = androidx.compose.foundation.a_2.f(modifierBase, null, onLinkClick, 15)
                    val linkText = UiMappers.resolveString(composerImpl, R.string.product_reviews_screen_see_how_reviews_work)
                    // The link uses the underlined style variant, copied with the content colour
                    // so it matches the icon branch.
                    val linkStyle = (TypographyLocals.linkStyle(composerImpl, composerImpl).variants as TextStyleSet).underlined
                    ThemeAndBadges.theme(composerImpl)
                    AppText.render(
                        linkText,
                        linkModifier,
                        0L, 0L, 0L, null, null, 0L, 0, false, 0, null,
                        TextStyleValue.copy(
                            linkStyle,
                            DesignTokens.colors(composerImpl).getContent().resolve(composerImpl),
                            0L, null, 0L, null, 0L, null, null, 16777214
                        ),
                        composerImpl,
                        0,
                        0,
                        32764
                    )
                    composerImpl.q(false)
                }
                composerImpl.q(true)
                composerImpl.q(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.s()
            if (scope != null) {
                // RatingSectionRestart receives the four arguments and the original changed.
                scope.d = RatingSectionRestart(rating, productRatingFormatted, showCheckIcon, onLinkClick, changed)
            }
        }

        /**
         * Maps the favourites API response into a FavouritesResponse: paging offsets, the product
         * count, one FavouritesItem per API item in API order, and the optional empty-list CMS
         * page.
         */
        @JvmStatic
        fun toFavouritesPage(response: APIFavouritesResponse): FavouritesResponse {
            val pagingInfo = response.getPagingInfo()
            val paging = PagingInfo(pagingInfo.getOffset(), pagingInfo.getNextOffset())
            val productsCount = response.getProductsCount()
            val list = response.getItems().map { item ->
                val productId = MiscUtils.toProductId(item.getId())
                // Text fields are unwrapped with getValue. The gallery, size, badge and promo
                // badge lists are mapped item by item and keep their order.
                val name = item.getName().getValue()
                val modelName = item.getModelName().getValue()
                val brandName = item.getBrandName().getValue()
                val gallery = item.getGallery().map { galleryItem -> GalleryMapper.toGalleryItem(galleryItem) }
                val price = UiKit.toProductPrice(item.getPriceLabel())
                val productColorVariant = item.getProductColorVariant()
                // A missing colour variant stays null, while an empty size or badge list stays an
                // empty list.
                val colorVariant =
                    if (productColorVariant != null) VariantMappers.toColorVariant(productColorVariant) else null
                // fennoTec stays null when the API sends none, unlike the other lists.
                val fennoTec = item.getProductFennoTec()?.map { variant -> VariantMappers.toColorVariant(variant) }
                val sizeVariants = item.getProductSizeVariants().map { variant -> SizeMappers.toSizeVariant(variant) }
                val oneSize = item.isOneSize()
                val badges = item.getProductBadges().map { badge -> UiMappers.toProductBadge(badge) }
                val promoBadges = item.getProductPromoBadges().map { badge -> ThemeAndBadges.toPromoBadge(badge) }
                val productAvailable = item.isProductAvailable()
                val shareLink = item.getShareLink().getValue()
                FavouritesItem(
                    productId,
                    name,
                    modelName,
                    brandName,
                    gallery,
                    price,
                    colorVariant,
                    fennoTec,
                    sizeVariants,
                    oneSize,
                    badges,
                    promoBadges,
                    productAvailable,
                    shareLink,
                )
            }

            val emptyListCmsPage = response.getEmptyListCmsPage()
            // The empty-list CMS page is optional and passed on as null when absent.
            val mapped = if (emptyListCmsPage != null) UiMappers.toCmsPage(emptyListCmsPage) else null

            // productsCount is passed on as the API reports it; it is not compared with the number
            // of mapped items.
            return FavouritesResponse(paging, productsCount, list, mapped)
        }

        @JvmStatic
        fun appendChildPath(name: String, parent: ClassRef): ClassRef {
            // FieldRef.identifier turns name into an identifier, which is added under parent. The
            // result is whatever parent.child returns.
            return parent.child(FieldRef.identifier(name))
        }

        @JvmStatic
        fun toNewOrderResult(response: APINewOrderResponse): NewOrderResponse {
            // The order number and the hash are unwrapped from their API wrappers with getValue.
            val orderNumber = OrderNumber(response.getOrderNumber().getValue())
            val orderHash = OrderHash(response.getOrderHash().getValue())
            val webviewData = response.getWebviewPaymentAdditionalData()
            // Webview payment data is optional; without it the result carries null.
            val paymentData = if (webviewData != null) {
                WebviewPaymentAdditionalData(
                    webviewData.getRedirectUrl(),
                    webviewData.getContinueUrl(),
                    webviewData.getSuccessRegex(),
                    webviewData.getErrorRegex()
                )
            } else {
                null
            }
            // The four webview fields are copied one to one, and the two regex values are kept as
            // given.
            return NewOrderResponse(orderNumber, orderHash, paymentData)
        }

        /**
         * Applies one attribute of an element to widget. Transform, bias, weight, size, centering,
         * custom, motion and visibility keys are handled here. "width" and "height" replace the
         * wrap defaults set by applyDimensionConstraints, using parseDimension. Any other key is
         * treated as an anchor and passed to applyConstraintAttribute.
         */
        @JvmStatic
        @Throws(NodeFormatException::class)
        fun applyLayoutAttribute(
            state: ConfigRef,
            coreState: NodeRef,
            objectAttrName: String,
            cobj: ObjectAttr,
            widget: ConstraintTarget
        ) {
            val parentKey: Int = 0
            // Keys not listed here, such as "start", "top" or "baseline", fall through to
            // applyConstraintAttribute.
            when (objectAttrName) {
                "centerVertically" -> {
                    val item = cobj.stringOf(objectAttrName)
                    // "parent" maps to key 0, as in the other center keys.
                    val toTarget = if (item == "parent") coreState.constraints(parentKey) else coreState.constraints(item)
                    // Centering connects the two opposite sides to the same target, so the widget
                    // sits between them. "center" connects all four sides, and
                    // "centerHorizontally" only start and end.
                    widget.topToTop(toTarget)
                    widget.bottomToBottom(toTarget)
                }
                "center" -> {
                    val item = cobj.stringOf(objectAttrName)
                    val toTarget = if (item == "parent") coreState.constraints(parentKey) else coreState.constraints(item)
                    widget.startToStart(toTarget)
                    widget.endToEnd(toTarget)
                    widget.topToTop(toTarget)
                    widget.bottomToBottom(toTarget)
                }
                "custom" -> {
                    val customElement = cobj.elementOrNull(objectAttrName)
                    val customObject = if (customElement is ObjectAttr) customElement else null
                    if (customObject == null) {
                        return
                    }
                    // Each custom key goes to customFloats or to customColors depending on its
                    // value type. Other types, such as arrays or objects, are skipped.
                    for (key in customObject.names() as ArrayList<String>) {
                        val customValue = customObject.element(key)
                        if (customValue is NumberAttr) {
                            val floatValue: Float = customValue.floatValue()
                            // The float map is created on first use only.
                            if (widget.customFloats == null) {
                                widget.customFloats = HashMap()
                            }
                            widget.customFloats!![key] = floatValue
                        } else if (customValue is StringAttr) {
                            val text: String = customValue.content()
                            val parseLong: Long
                            // "#RRGGBB" gets an opaque "FF" alpha prefix, while "#AARRGGBB" is
                            // used as is. "#336699" becomes 0xFF336699, which toInt stores as
                            // -13408615. Text without '#' is skipped, and non-hex digits throw
                            // NumberFormatException.
                            if (text.startsWith("#")) {
                                var hex: String = text.substring(1)
                                if (hex.length == 6) {
                                    // Only six-digit values get the prefix. "#80FF0000" parses to
                                    // 0x80FF0000, which toInt stores as -2130771968, and "#FFF" is
                                    // parsed as it is, to 0xFFF.
                                    hex = "FF" + hex
                                }
                                parseLong = hex.toLong(16)
                            } else {
                                parseLong = -1L
                            }
                            // A parsed value of -1 is treated like text without '#', so "#-1"
                            // stores nothing.
                            if (parseLong != -1L) {
                                widget.customColors[key] = parseLong.toInt()
                            }
                        }
                    }
                }
                "rotationX" -> widget.rotationX = state.resolveFloat(cobj.element(objectAttrName))
                "rotationY" -> widget.rotationY = state.resolveFloat(cobj.element(objectAttrName))
                "rotationZ" -> widget.rotationZ = state.resolveFloat(cobj.element(objectAttrName))
                "translationX" -> {
                    // Translations are converted to pixels. Rotation, scale, pivot, alpha, bias
                    // and weight values are used as resolved.
                    val value = state.resolveFloat(cobj.element(objectAttrName))
                    widget.translationX = coreState.dimensions.toPixels(value)
                }
                "translationY" -> {
                    val value = state.resolveFloat(cobj.element(objectAttrName))
                    widget.translationY = coreState.dimensions.toPixels(value)
                }
                "translationZ" -> {
                    val value = state.resolveFloat(cobj.element(objectAttrName))
                    widget.translationZ = coreState.dimensions.toPixels(value)
                }
                "height" -> widget.heightDimension = parseDimension(cobj, objectAttrName, coreState, coreState.dimensions)
                "motion" -> {
                    // A motion value that is not an object returns without any effect.
                    val motionElement = cobj.element(objectAttrName)
                    if (motionElement !is ObjectAttr) {
                        return
                    }
                    // Ints, floats and strings are collected into separate key and value arrays,
                    // sized 10, 10 and 5, with each count starting at 0.
                    val motionSettings = MotionSettings()
                    motionSettings.intKeys = IntArray(10)
                    motionSettings.intValues = IntArray(10)
                    motionSettings.intCount = 0
                    motionSettings.floatKeys = IntArray(10)
                    motionSettings.floatValues = FloatArray(10)
                    motionSettings.floatCount = 0
                    motionSettings.stringKeys = IntArray(5)
                    motionSettings.stringValues = arrayOfNulls<String>(5)
                    motionSettings.stringCount = 0
                    // putFloat takes the value first and the key second, while putInt and
                    // putString take the key first.
                    for (key in motionElement.names() as ArrayList<String>) {
                        when (key) {
                            "stagger" -> motionSettings.putFloat(motionElement.floatOf(key), 600)
                            "easing" -> motionSettings.putString(603, motionElement.stringOf(key))
                            "quantize" -> {
                                val quantize = motionElement.element(key)
                                // quantize is either a bare int or [int, string, float], with the
                                // trailing items optional.
                                if (quantize is ArrayAttr) {
                                    val size: Int = quantize.elements.size
                                    if (size > 0) {
                                        // [4, "steps", 0.5] stores an int, a string and a float,
                                        // while [4] stores only the int.
                                        motionSettings.putInt(610, quantize.getInt(0))
                                        if (size > 1) {
                                            motionSettings.putString(611, quantize.stringAt(1))
                                            if (size > 2) {
                                                motionSettings.putFloat(quantize.getFloat(2), 602)
                                            }
                                        }
                                    }
                                } else {
                                    val quantizeValue = motionElement.element(key)
                                    if (quantizeValue == null) {
                                        throw NodeFormatException(
                                            "no int found for key <" + key + ">, found [" +
                                                quantizeValue!!.typeName() + "] : " + quantizeValue,
                                            motionElement
                                        )
                                    }
                                    motionSettings.putInt(610, quantizeValue.intValue())
                                }
                            }
                            "pathArc" -> {
                                val arcName: String = motionElement.stringOf(key)
                                val arcModes = arrayOf("none", "startVertical", "startHorizontal", "flip", "below", "above")
                                // The stored value is the position in arcModes ("flip" is 3), so
                                // the list order must not change. Unknown names are printed and
                                // skipped.
                                val index = arcModes.indexOf(arcName)
                                if (index == -1) {
                                    System.err.println("0 pathArc = '" + arcName + "'")
                                } else {
                                    motionSettings.putInt(607, index)
                                }
                            }
                            "relativeTo" -> motionSettings.putString(605, motionElement.stringOf(key))
                        }
                    }
                }
                "pivotX" -> widget.pivotX = state.resolveFloat(cobj.element(objectAttrName))
                "pivotY" -> widget.pivotY = state.resolveFloat(cobj.element(objectAttrName))
                "scaleX" -> widget.scaleX = state.resolveFloat(cobj.element(objectAttrName))
                "scaleY" -> widget.scaleY = state.resolveFloat(cobj.element(objectAttrName))
                "hRtlBias" -> {
                    val value = state.resolveFloat(cobj.element(objectAttrName))
                    // Mirrored for RTL, so a bias of 0.2 becomes 0.8; "hBias" is never mirrored.
                    widget.horizontalBias = if (!coreState.isLtr) 1.0f - value else value
                }
                "vWeight" -> widget.verticalWeight = state.resolveFloat(cobj.element(objectAttrName))
                "alpha" -> widget.alpha = state.resolveFloat(cobj.element(objectAttrName))
                "hBias" -> widget.horizontalBias = state.resolveFloat(cobj.element(objectAttrName))
                "vBias" -> widget.verticalBias = state.resolveFloat(cobj.element(objectAttrName))
                "width" -> widget.widthDimension = parseDimension(cobj, objectAttrName, coreState, coreState.dimensions)
                "hWeight" -> widget.horizontalWeight = state.resolveFloat(cobj.element(objectAttrName))
                "centerHorizontally" -> {
                    val item = cobj.stringOf(objectAttrName)
                    val toTarget = if (item == "parent") coreState.constraints(parentKey) else coreState.constraints(item)
                    widget.startToStart(toTarget)
                    widget.endToEnd(toTarget)
                }
                "visibility" -> {
                    when (cobj.stringOf(objectAttrName)) {
                        "invisible" -> {
                            // "invisible" also zeroes alpha. Unknown visibility strings change
                            // nothing.
                            widget.visibility = 4
                            widget.alpha = 0f
                        }
                        "gone" -> widget.visibility = 8
                        "visible" -> widget.visibility = 0
                    }
                }
                else -> applyConstraintAttribute(state, coreState, objectAttrName, cobj, widget)
            }
        }

        @JvmStatic
        fun toBrandList(response: APIBrandListResponse): BrandList {
            // Each API brand becomes a BrandItem with its label, its product count and its parsed
            // deeplink, in API order.
            val list = response.getItems().map { item ->
                BrandItem(item.getLabel(), item.getProductsQuantity(), DeeplinkParser.parse(item.getDeeplink()))
            }
            return BrandList(list)
        }

        /** Hands [function] to the nearest scroll-capable ancestor node, if there is one. */
        @JvmStatic
        suspend fun scrollIntoView(node: DelegateNode, function: Function0<*>) {
            // node must be a UiModifierNode; any other DelegateNode makes this cast throw
            // ClassCastException.
            val modifierNode = node as UiModifierNode
            val attached = modifierNode.node.isAttached
            // An unattached node has no ancestors to ask, so nothing is scrolled.
            if (!attached) {
                return
            }
            if (!attached) {
                StateChecks.fail("visitAncestors called on an unattached node")
            }
            // The search starts at this node's parent within the same chain. It then climbs one
            // layout node at a time, each time starting from the tail of the parent's chain.
            var current: UiModifierNode? = modifierNode.node.parent
            var layoutNode = NodeUtils.requireLayoutNode(node)
            var found: UiModifierNode?
            outer@ while (true) {
                // found is cleared at the start of every level, so it is null if the loop ends
                // without a match.
                found = null
                if (layoutNode == null) {
                    break
                }
                // A layout node is scanned only if its head's aggregateChildKindSet carries the
                // 0x80000 kind bit, so chains without it are skipped whole.
                if (((layoutNode.nodeChain.head as UiModifierNode).aggregateChildKindSet and 0x80000) != 0) {
                    while (current != null) {
                        // Nodes without the bit are skipped by moving to current.parent. A node
                        // with the bit is checked itself and then through its delegates.
                        if ((current.kindSet and 0x80000) != 0) {
                            found = current
                            var stack: NodeVector? = null
                            while (found != null) {
                                // The first ScrollParentNode found ends the whole search.
                                if (found is ScrollParentNode) {
                                    break@outer
                                }
                                // A delegating node with exactly one matching delegate continues
                                // with that delegate. With several, all of them go on the stack
                                // and are popped one by one.
                                if ((found.kindSet and 0x80000) != 0 && found is DelegatingUiNode) {
                                    var delegateNode = found.delegate
                                    var count = 0
                                    while (delegateNode != null) {
                                        if ((delegateNode.kindSet and 0x80000) != 0) {
                                            if (++count == 1) {
                                                found = delegateNode
                                            } else {
                                                if (stack == null) {
                                                    // The stack is created only when a second matching
                                                    // delegate turns up, with room for 16 nodes. The
                                                    // first match, held in found until then, is pushed
                                                    // before the second.
                                                    stack = NodeVector(arrayOfNulls<UiModifierNode>(16))
                                                }
                                                if (found != null) {
                                                    stack.add(found)
                                                    found = null
                                                }
                                                stack.add(delegateNode)
                                            }
                                        }
                                        delegateNode = delegateNode.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                found = NodeUtils.popNext(stack)
                            }
                        }
                        // Moving to parent continues the scan within the same layout node's chain.
                        current = current.parent
                    }
                }
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodeChain
                    if (chain != null) {
                        current = chain.tail as TailUiNode
                        continue
                    }
                }
                current = null
            }
            // With no scroll-capable ancestor the request is dropped, and function is never passed
            // on.
            val parentNode = found as ScrollParentNode?
            if (parentNode == null) {
                return
            }
            // Coordinates are read only after a scroll parent is found. The same coordinates go to
            // bringChildIntoView and into the BoundsLambda that wraps function.
            val coordinates = NodeUtils.requireCoordinates(node)
            parentNode.bringChildIntoView(coordinates, BoundsLambda(7, function, coordinates))
        }

        /**
         * Builds the account menu. The help-my-account, about-us and help-and-contact sections are
         * optional and are mapped first. Each regular section is then mapped with all three, any
         * of which may be null, plus the discounts from the response.
         */
        @JvmStatic
        fun toAccountMenuPage(response: APIAccountMenuPageResponse): AccountMenuResponse {
            val helpMyAccount = response.getHelpMyAccount()
            var helpAndContactSection: app.account.AccountMenuSection? = null
            val helpMyAccountSection = if (helpMyAccount != null) {
                Mappers.toMenuSection(helpMyAccount, SectionContext(null, 15))
            } else {
                null
            }
            val aboutUs = response.getAboutUs()
            // aboutUsSection is mapped without reference to the other two sections.
            val aboutUsSection = if (aboutUs != null) Mappers.toMenuSection(aboutUs, SectionContext(null, 15)) else null
            val helpAndContact = response.getHelpAndContact()
            if (helpAndContact != null) {
                // helpAndContact gets helpMyAccountSection in its context, so helpMyAccount has to
                // be mapped first.
                helpAndContactSection = Mappers.toMenuSection(helpAndContact, SectionContext(helpMyAccountSection, 13))
            }
            // Sections keep the API order. The result holds only these regular sections; the three
            // special ones reach it only through each SectionContext.
            val sections = response.getSections().map { section ->
                val discounts = response.getDiscounts().map { discount -> DiscountMapper.toDiscount(discount) }
                Mappers.toMenuSection(
                    section,
                    SectionContext(helpAndContactSection, helpMyAccountSection, aboutUsSection, discounts)
                )
            }

            return AccountMenuResponse(sections)
        }

        @JvmStatic
        fun createIfAvailable(): OptionalFeature? {
            // Returns a new instance on every call while the feature is available, and null
            // otherwise.
            if (OptionalFeature.isAvailable) {
                return OptionalFeature()
            }
            return null
        }

        /**
         * Reports an HTTP call to Sentry as a client error event. The event carries a request
         * object and a response object built from the call, headers filtered through
         * collectHeaders, body sizes when they are known, and the raw request and response as
         * hints.
         */
        @JvmStatic
        fun captureHttpClientError(scopes: io.sentry.f1_2, request: HttpRequest, response: HttpResponse) {
            val url = request.url
            val requestHeaders = request.headers
            val urlDetails = io.sentry.util.z_2.b(url.text)
            val mechanism = io.sentry.protocol.k_2()
            mechanism.a = "SentryOkHttpInterceptor"
            val statusCode = response.code
            val responseHeaders = response.headers
            // Only the status code goes into the message: a 404 gives "HTTP Client Error with
            // status code: 404".
            val message = "HTTP Client Error with status code: " + statusCode
            val exception = SentryHttpClientException(message)
            val thread = Thread.currentThread()
            val mechanismException = io.sentry.exception.a_2(mechanism, exception, thread, true)
            val event = io.sentry.h5_2(mechanismException)
            val hint = io.sentry.m0_2()
            // The raw request and response travel with the event as hints under these keys.
            hint.c(request, "okHttp:request")
            hint.c(response, "okHttp:response")
            val sentryRequest = io.sentry.protocol.n_2()
            sentryRequest.a = urlDetails.c as String?
            sentryRequest.c = urlDetails.b as String?
            sentryRequest.j = urlDetails.d as String?
            val sendDefaultPii = scopes.getOptions().isSendDefaultPii()
            var responseBodySize: Long? = null
            // Cookie and Set-Cookie values are attached only when sendDefaultPii is on;
            // collectHeaders also returns null without it.
            sentryRequest.e = if (sendDefaultPii) requestHeaders.header("Cookie") else null
            sentryRequest.b = request.method
            sentryRequest.f = io.sentry.util.b_2.b(collectHeaders(scopes, requestHeaders))
            val requestBody = request.body
            val requestBodySize: Long? = requestBody?.contentLength()
            val requestSizeSetter = androidx.fragment.app.n_2(sentryRequest, 10)
            // contentLength returns -1 when the length is unknown. That value, or a missing body,
            // leaves the size unset.
            if (requestBodySize != null && requestBodySize != -1L) {
                requestSizeSetter.invoke(requestBodySize)
            }
            val sentryResponse = io.sentry.protocol.p_2()
            sentryResponse.a = if (scopes.getOptions().isSendDefaultPii()) responseHeaders.header("Set-Cookie") else null
            sentryResponse.b = io.sentry.util.b_2.b(collectHeaders(scopes, responseHeaders))
            // The status code is stored on the response object as well as in the message.
            sentryResponse.c = response.code
            val responseBody = response.body
            if (responseBody != null) {
                responseBodySize = responseBody.contentLength()
            }
            val responseSizeSetter = androidx.fragment.app.n_2(sentryResponse, 11)
            if (responseBodySize != null && responseBodySize != -1L) {
                responseSizeSetter.invoke(responseBodySize)
            }
            event.d = sentryRequest
            event.b.q(sentryResponse)
            scopes.s(event, hint)
        }

        @JvmStatic
        fun averageLineSize(layoutInfo: GridLayoutInfo): Int {
            // vertical decides two things: whether the line index is the row or the column, and
            // which size component is measured.
            val vertical = layoutInfo.orientation == AxisOrientation.Vertical
            val items = layoutInfo.visibleItems
            var index = 0
            var totalSize = 0
            var lineCount = 0
            while (index < items.size) {
                val line = getFlowItemOffset(vertical, layoutInfo, index)
                // Items whose line index is -1 are skipped.
                if (line == -1) {
                    index++
                    continue
                }
                // For a vertical grid, items in rows 0, 0 and 1 with heights 90, 100 and 121 give
                // lines of 100 and 121. A packedSize of 0x0000005000000064 holds a width of 80 and
                // a height of 100, so a vertical grid reads 100 from it.
                var lineSize = 0
                // Items join a line only while consecutive items share the same row or column, so
                // visibleItems must be ordered by line. A line split into two runs counts twice.
                while (index < items.size && getFlowItemOffset(vertical, layoutInfo, index) == line) {
                    // The packed size holds the width in the high 32 bits and the height in the low 32 bits
                    val packedSize = (items[index] as GridItemInfo).packedSize
                    // Vertical grids measure each row by its tallest item, and horizontal ones
                    // measure each column by its widest.
                    lineSize = Math.max(lineSize, (if (vertical) packedSize and 0xffffffffL else packedSize shr 32).toInt())
                    index++
                }
                // Each run adds its tallest or widest item once, however many items the run has.
                totalSize += lineSize
                lineCount++
            }
            // This is the integer average plus spacing: rows of 100 and 121 with spacing 8 give
            // 110 + 8 = 118. At least one counted line is needed; with none, lineCount is 0 and
            // the division throws ArithmeticException.
            return totalSize / lineCount + layoutInfo.mainAxisSpacing
        }

        /**
         * Thin wrapper around Canvas.clipOutPath that returns Canvas's result.
         */
        @JvmStatic
        fun clipOutPath(canvas: Canvas, path: Path): Boolean {
            // Canvas.clipOutPath and clipOutRect exist only from API level 26, so callers have to
            // check the SDK level first.
            return canvas.clipOutPath(path)
        }

        /**
         * Returns the line index of the item at index: its row in a vertical grid, its column
         * otherwise. index must be within visibleItems, or the list access throws.
         */
        @JvmStatic
        fun getFlowItemOffset(vertical: Boolean, layoutInfo: GridLayoutInfo, index: Int): Int {
            if (vertical) {
                return (layoutInfo.visibleItems[index] as GridItemInfo).row
            }
            return (layoutInfo.visibleItems[index] as GridItemInfo).column
        }

        /**
         * Clips out a rectangle given as float left, top, right and bottom. Like clipOutPath, it
         * needs API level 26.
         */
        @JvmStatic
        fun clipOutRectFloat(canvas: Canvas, f1: Float, f2: Float, f3: Float, f4: Float): Boolean {
            return canvas.clipOutRect(f1, f2, f3, f4)
        }

        /**
         * Same as clipOutRectFloat, with int edges.
         */
        @JvmStatic
        fun clipOutRectInt(canvas: Canvas, i2: Int, i3: Int, i4: Int, i5: Int): Boolean {
            return canvas.clipOutRect(i2, i3, i4, i5)
        }

        /**
         * Clips out the given Rect and returns Canvas's result.
         */
        @JvmStatic
        fun clipOutRectangle(canvas: Canvas, rect: Rect): Boolean {
            return canvas.clipOutRect(rect)
        }

        /**
         * Clips out the given RectF and returns Canvas's result.
         */
        @JvmStatic
        fun clipOutRectangleF(canvas: Canvas, f1: RectF): Boolean {
            return canvas.clipOutRect(f1)
        }

        /**
         * Empties a directory through fileSystem. It keeps going past failures and, once every
         * child has been tried, rethrows only the first IOException.
         */
        @JvmStatic
        fun deleteRecursively(fileSystem: FileCallbackHolder, path: PathRef) {
            // A missing directory counts as already deleted.
            val children = try {
                // Only list is guarded against FileNotFoundException. A child that disappears
                // after listing makes metadata or delete throw, and that error is kept like any
                // other IOException.
                fileSystem.list(path)
            } catch (e: FileNotFoundException) {
                return
            }
            var firstError: IOException? = null
            // Only the contents are removed, never path itself. Subdirectories are emptied before
            // their own delete.
            for (child in children) {
                try {
                    if (fileSystem.metadata(child).isDirectory) {
                        // If the subtree throws, the exception lands in the catch below. That
                        // directory's own delete is skipped, and later siblings are still
                        // processed.
                        deleteRecursively(fileSystem, child)
                    }
                    fileSystem.delete(child)
                } catch (e: IOException) {
                    if (firstError == null) {
                        firstError = e
                    }
                }
            }
            // Later errors are dropped, and only the first one is rethrown.
            if (firstError != null) {
                throw firstError
            }
        }

        @JvmStatic
        fun toAutofillTypesArray(contentType: AutofillTypeHolder): Array<String> {
            // Accepts only AutofillValueWrapper; any other AutofillTypeHolder throws
            // ClassCastException.
            return (contentType as AutofillValueWrapper).types.toTypedArray()
        }

        /**
         * The four build*Rules methods share one shape. They pick a list of key and lambda pairs
         * by VersionWhenMappings.cases[2], then turn each pair into a SignalEntry through
         * Mappers.createSignal with one stability level. This one also switches the level to
         * UNIQUE in case 1.
         */
        @JvmStatic
        fun buildPreferredRules(provider: SettingsHolder): ArrayList<SignalEntry> {
            val version = SignalVersion.V_3
            var stabilityLevel = SignalStability.OPTIMAL
            require(version < SignalVersion.V_5)
            // cases[2] picks the variant: 1 selects UNIQUE stability and the first list, and any
            // other value keeps OPTIMAL with the second list.
            val versionCase = VersionWhenMappings.cases[2]
            when (versionCase) {
                1 -> stabilityLevel = SignalStability.UNIQUE
            }
            // Both lists hold 22 pairs. OscarZeroSignal, VictorZeroSignal and UniformZeroSignal
            // appear only in case 1, and MikeZeroSignal, XrayZeroSignal and PapaSignal only in the
            // other list.
            val list: List<Pair<SignalKey, Function0<*>>> = when (versionCase) {
                1 -> listOf(
                    Pair(CharlieSignal.key, SignalLambda(provider, 7)),
                    Pair(QuebecSignal.key, SignalLambda(provider, 18)),
                    Pair(DeltaZeroSignal.key, SignalLambda(provider, 29)),
                    Pair(BravoOneSignal.key, SignalLambdaExt(provider, 5)),
                    Pair(CharlieOneSignal.key, SignalLambdaExt(provider, 6)),
                    Pair(MikeSignal.key, SignalLambdaExt(provider, 7)),
                    Pair(BravoSignal.key, SignalLambdaExt(provider, 8)),
                    Pair(OscarSignal.key, SignalLambdaExt(provider, 9)),
                    Pair(OscarZeroSignal.key, SignalLambdaExt(provider, 10)),
                    Pair(AlphaOneSignal.key, SignalLambdaBase(provider, 27)),
                    Pair(DeltaSignal.key, SignalLambdaBase(provider, 28)),
                    Pair(NovemberSignal.key, SignalLambdaBase(provider, 29)),
                    Pair(SierraSignal.key, SignalLambda(provider, 0)),
                    Pair(BravoZeroSignal.key, SignalLambda(provider, 1)),
                    Pair(PapaZeroSignal.key, SignalLambda(provider, 2)),
                    Pair(VictorZeroSignal.key, SignalLambda(provider, 3)),
                    Pair(UniformZeroSignal.key, SignalLambda(provider, 4)),
                    Pair(WhiskeyZeroSignal.key, SignalLambda(provider, 5)),
                    Pair(GolfZeroSignal.key, SignalLambda(provider, 6)),
                    Pair(TangoSignal.key, SignalLambda(provider, 8)),
                    Pair(NovemberZeroSignal.key, SignalLambda(provider, 9)),
                    Pair(GolfSignal.key, SignalLambda(provider, 10)),
                )
                else -> listOf(
                    Pair(CharlieSignal.key, SignalLambda(provider, 11)),
                    Pair(QuebecSignal.key, SignalLambda(provider, 12)),
                    Pair(DeltaZeroSignal.key, SignalLambda(provider, 13)),
                    Pair(BravoOneSignal.key, SignalLambda(provider, 14)),
                    Pair(CharlieOneSignal.key, SignalLambda(provider, 15)),
                    Pair(MikeSignal.key, SignalLambda(provider, 16)),
                    Pair(BravoSignal.key, SignalLambda(provider, 17)),
                    Pair(OscarSignal.key, SignalLambda(provider, 19)),
                    Pair(AlphaOneSignal.key, SignalLambda(provider, 20)),
                    Pair(DeltaSignal.key, SignalLambda(provider, 21)),
                    Pair(NovemberSignal.key, SignalLambda(provider, 22)),
                    Pair(SierraSignal.key, SignalLambda(provider, 23)),
                    Pair(BravoZeroSignal.key, SignalLambda(provider, 24)),
                    Pair(PapaZeroSignal.key, SignalLambda(provider, 25)),
                    Pair(WhiskeyZeroSignal.key, SignalLambda(provider, 26)),
                    Pair(GolfZeroSignal.key, SignalLambda(provider, 27)),
                    Pair(TangoSignal.key, SignalLambda(provider, 28)),
                    Pair(NovemberZeroSignal.key, SignalLambdaExt(provider, 0)),
                    Pair(GolfSignal.key, SignalLambdaExt(provider, 1)),
                    Pair(MikeZeroSignal.key, SignalLambdaExt(provider, 2)),
                    Pair(XrayZeroSignal.key, SignalLambdaExt(provider, 3)),
                    Pair(PapaSignal.key, SignalLambdaExt(provider, 4)),
                )
            }
            val result = ArrayList<SignalEntry>()
            for (pair in list) {
                // Each lambda is passed along with its key, and every lambda captures the same
                // provider.
                val entry = Mappers.createSignal(stabilityLevel, pair.first, pair.second)
                // Entries for which createSignal returns null are dropped; the rest keep list
                // order.
                if (entry != null) {
                    result.add(entry)
                }
            }
            return result
        }

        /**
         * Builds rules with OPTIMAL stability. Case 1 gives seven pairs. Otherwise one of two
         * longer lists, of 13 and 15 pairs, is used, chosen by the version check below.
         */
        @JvmStatic
        fun buildAlternateRules(provider: SettingsHolder): ArrayList<SignalEntry> {
            val version = SignalVersion.V_3
            // Stability stays OPTIMAL here whichever list is chosen.
            val stabilityLevel = SignalStability.OPTIMAL
            require(version < SignalVersion.V_5)
            val list: List<Pair<SignalKey, Function0<*>>> = when (VersionWhenMappings.cases[2]) {
                // All three lists start with IndiaZeroSignal and JulietZeroSignal and contain all
                // seven keys of this list.
                1 -> listOf(
                    Pair(IndiaZeroSignal.key, SignalLambdaExt(provider, 21)),
                    Pair(JulietZeroSignal.key, SignalLambdaMore(provider, 2)),
                    Pair(ZuluZeroSignal.key, SignalLambdaMore(provider, 9)),
                    Pair(YankeeZeroSignal.key, SignalLambdaMore(provider, 10)),
                    Pair(KiloZeroSignal.key, SignalLambdaMore(provider, 11)),
                    Pair(SierraZeroSignal.key, SignalLambdaMore(provider, 12)),
                    Pair(EchoZeroSignal.key, SignalLambdaMore(provider, 13)),
                )
                else -> {
                    val lowerBound = SignalVersion.V_2
                    if (version <= version && version >= lowerBound) {
                        listOf(
                            Pair(IndiaZeroSignal.key, SignalLambdaMore(provider, 14)),
                            Pair(JulietZeroSignal.key, SignalLambdaMore(provider, 15)),
                            Pair(ZuluZeroSignal.key, SignalLambdaExt(provider, 11)),
                            Pair(YankeeZeroSignal.key, SignalLambdaExt(provider, 12)),
                            Pair(KiloZeroSignal.key, SignalLambdaExt(provider, 13)),
                            Pair(SierraZeroSignal.key, SignalLambdaExt(provider, 14)),
                            Pair(EchoZeroSignal.key, SignalLambdaExt(provider, 15)),
                            Pair(HotelSignal.key, SignalLambdaExt(provider, 16)),
                            Pair(IndiaSignal.key, SignalLambdaExt(provider, 17)),
                            Pair(CharlieZeroSignal.key, SignalLambdaExt(provider, 18)),
                            Pair(AlphaSignal.key, SignalLambdaExt(provider, 19)),
                            Pair(LimaSignal.key, SignalLambdaExt(provider, 20)),
                            Pair(JulietSignal.key, SignalLambdaExt(provider, 22)),
                        )
                    } else {
                        // Only this list has LimaZeroSignal and FoxtrotZeroSignal.
                        listOf(
                            Pair(IndiaZeroSignal.key, SignalLambdaExt(provider, 23)),
                            Pair(JulietZeroSignal.key, SignalLambdaExt(provider, 24)),
                            Pair(ZuluZeroSignal.key, SignalLambdaExt(provider, 25)),
                            Pair(YankeeZeroSignal.key, SignalLambdaExt(provider, 26)),
                            Pair(KiloZeroSignal.key, SignalLambdaExt(provider, 27)),
                            Pair(LimaZeroSignal.key, SignalLambdaExt(provider, 28)),
                            Pair(SierraZeroSignal.key, SignalLambdaExt(provider, 29)),
                            Pair(EchoZeroSignal.key, SignalLambdaMore(provider, 0)),
                            Pair(FoxtrotZeroSignal.key, SignalLambdaMore(provider, 1)),
                            Pair(IndiaSignal.key, SignalLambdaMore(provider, 3)),
                            Pair(HotelSignal.key, SignalLambdaMore(provider, 4)),
                            Pair(JulietSignal.key, SignalLambdaMore(provider, 5)),
                            Pair(CharlieZeroSignal.key, SignalLambdaMore(provider, 6)),
                            Pair(AlphaSignal.key, SignalLambdaMore(provider, 7)),
                            Pair(LimaSignal.key, SignalLambdaMore(provider, 8)),
                        )
                    }
                }
            }
            val result = ArrayList<SignalEntry>()
            for (pair in list) {
                val entry = Mappers.createSignal(stabilityLevel, pair.first, pair.second)
                if (entry != null) {
                    result.add(entry)
                }
            }
            return result
        }

        /** Request or response headers minus the sensitive ones; null unless default PII may be sent. */
        @JvmStatic
        fun collectHeaders(scopes: io.sentry.f1_2, headers: HttpHeaders): LinkedHashMap<String, String>? {
            // This check comes first, so no header is read when PII may not be sent.
            if (!scopes.getOptions().isSendDefaultPii()) {
                return null
            }
            val map = LinkedHashMap<String, String>()
            val size = headers.size()
            for (index in 0 until size) {
                // Names are read by index, so a header sent twice is visited twice.
                val name = headers.nameAt(index)
                // Names are uppercased with Locale.ROOT so the match does not depend on the device
                // locale, for example the Turkish dotless i.
                if (!io.sentry.util.g_2.a.contains(name.uppercase(Locale.ROOT))) {
                    // A repeated header name keeps its first position but the value of its last
                    // occurrence.
                    map[name] = headers.valueAt(index)
                }
            }
            return map
        }

        /**
         * Case 1 gives a single FoxtrotSignal pair with UNIQUE stability. Otherwise the list has
         * FoxtrotSignal and TangoZeroSignal with OPTIMAL stability.
         */
        @JvmStatic
        fun buildMinimalRules(provider: SettingsHolder): ArrayList<SignalEntry> {
            val version = SignalVersion.V_3
            var stabilityLevel = SignalStability.OPTIMAL
            require(version < SignalVersion.V_5)
            val versionCase = VersionWhenMappings.cases[2]
            // As in buildPreferredRules, case 1 switches to UNIQUE and to the single-entry list.
            when (versionCase) {
                1 -> stabilityLevel = SignalStability.UNIQUE
            }
            val list: List<Pair<SignalKey, Function0<*>>> = when (versionCase) {
                1 -> listOf(Pair(FoxtrotSignal.key, SignalLambdaMore(provider, 16)))
                else -> listOf(
                    Pair(FoxtrotSignal.key, SignalLambdaMore(provider, 17)),
                    Pair(TangoZeroSignal.key, SignalLambdaMore(provider, 18)),
                )
            }
            val result = ArrayList<SignalEntry>()
            for (pair in list) {
                val entry = Mappers.createSignal(stabilityLevel, pair.first, pair.second)
                if (entry != null) {
                    result.add(entry)
                }
            }
            return result
        }

        @JvmStatic
        fun getWordIterator(locale: Locale): WordIterator {
            // The iterator is created once with the locale of the first call. Later calls return
            // it whatever locale they pass.
            if (WordIterator.instance == null) {
                val wordIterator = WordIterator(1)
                // BreakIterator.getWordInstance finds word boundaries using the rules of the given
                // locale.
                wordIterator.breakIterator = BreakIterator.getWordInstance(locale)
                WordIterator.instance = wordIterator
            }
            return WordIterator.instance as WordIterator
        }

        /**
         * Stream counterpart to parseImageTypeFromStream that returns an orientation instead of a
         * type. Both methods mark and rewind the stream the same way.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getOrientation(list: List<ImageTypeParser>, stream: InputStream?, arrayPool: ArrayPool): Int {
            var orientation = -1
            if (stream == null) {
                return -1
            }
            // When the caller's stream supports mark, markedStream is that same stream, so mark
            // and reset act on the caller's stream directly.
            var markedStream: InputStream = stream
            // The loop rewinds with reset after every parser, so a stream without mark support is
            // wrapped before marking.
            if (!markedStream.markSupported()) {
                markedStream = RecyclableInputStream(markedStream, arrayPool)
            }
            // 5 MB mark limit
            markedStream.mark(5242880)
            val size = list.size
            for (index in 0 until size) {
                val parser = list[index]
                val result = try {
                    parser.getOrientation(markedStream, arrayPool)
                } finally {
                    // reset runs even when a parser throws, and the exception still propagates. By
                    // the InputStream contract, reset may fail once a parser has read past the
                    // mark limit.
                    markedStream.reset()
                }
                // -1 means no orientation was found. The first other value wins, and a null stream
                // or an empty list gives -1.
                if (result != -1) {
                    // The loop stops at the first match, so later parsers are never asked.
                    orientation = result
                    break
                }
            }
            return orientation
        }

        /**
         * Builds rules with OPTIMAL stability. Case 1 gives one UniformSignal pair; the other case
         * gives six pairs, none of which is UniformSignal.
         */
        @JvmStatic
        fun buildSecondaryRules(provider: SettingsHolder): ArrayList<SignalEntry> {
            val version = SignalVersion.V_3
            // Stability stays OPTIMAL for both lists.
            val stabilityLevel = SignalStability.OPTIMAL
            require(version < SignalVersion.V_5)
            val list: List<Pair<SignalKey, Function0<*>>> = when (VersionWhenMappings.cases[2]) {
                1 -> listOf(Pair(UniformSignal.key, SignalLambdaMore(provider, 19)))
                else -> listOf(
                    Pair(EchoSignal.key, SignalLambdaMore(provider, 20)),
                    Pair(QuebecZeroSignal.key, SignalLambdaMore(provider, 21)),
                    Pair(HotelZeroSignal.key, SignalLambdaMore(provider, 22)),
                    Pair(RomeoSignal.key, SignalLambdaMore(provider, 23)),
                    Pair(RomeoZeroSignal.key, SignalLambdaMore(provider, 24)),
                    Pair(KiloSignal.key, SignalLambdaMore(provider, 25)),
                )
            }
            val result = ArrayList<SignalEntry>()
            for (pair in list) {
                val entry = Mappers.createSignal(stabilityLevel, pair.first, pair.second)
                if (entry != null) {
                    result.add(entry)
                }
            }
            return result
        }

        /**
         * Joins the label of each cart's selected delivery method, found by id in
         * checkoutResponse.deliveryMethods. When several methods share that id, the first one's
         * label is used.
         */
        @JvmStatic
        fun joinProductNames(checkoutResponse: CheckoutResponse): String? {
            val names = ArrayList<String>()

            for (cart in checkoutResponse.summary.storeCarts) {
                val matchingMethod = checkoutResponse.deliveryMethods.firstOrNull {
                    it.key.id == cart.selectedDelivery?.methodId
                }
                // Every cart adds one entry, "" when no delivery method matches its selected
                // delivery, so positions stay aligned with storeCarts, as in "Courier||Pickup".
                val name = (if (matchingMethod != null) matchingMethod.label.text else null) ?: ""
                names.add(name)
            }

            // null only when there are no carts at all.
            return if (names.isEmpty()) null else names.joinToString("|")
        }

        /**
         * Same as joinProductNames, but for a chosen subset of carts and an explicit method list,
         * as the split order events in trackOrderDetails need.
         */
        @JvmStatic
        fun joinNamesFor(
            flags: ArrayList<StoreCartWithDeliveryInfo>,
            deliveryMethods: List<checkout.DeliveryMethodRef>
        ): String? {
            val names = ArrayList<String>()

            for (flag in flags) {
                val matchingMethod = deliveryMethods.firstOrNull {
                    it.key.id == flag.selectedDelivery?.methodId
                }
                // One entry per cart, "" when nothing matches; the result is null only for an
                // empty list.
                val name = (if (matchingMethod != null) matchingMethod.label.text else null) ?: ""
                names.add(name)
            }

            return if (names.isEmpty()) null else names.joinToString("|")
        }

        /**
         * Stream version of parseImageType: marking and resetting the stream take the place of
         * resetting the buffer position, and getOrientation handles the stream the same way.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseImageTypeFromStream(
            list: List<ImageTypeParser>,
            stream: InputStream?,
            arrayPool: ArrayPool
        ): ImageHeaderParser.ImageType {
            if (stream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN
            }
            var markedStream: InputStream = stream
            // As in getOrientation, a stream without mark support is wrapped so that the reset
            // after each parser works.
            if (!markedStream.markSupported()) {
                markedStream = RecyclableInputStream(markedStream, arrayPool)
            }
            // 5 MB mark limit
            markedStream.mark(5242880)
            val size = list.size
            for (index in 0 until size) {
                val parser = list[index]
                val type = try {
                    parser.getStreamType(markedStream)
                } finally {
                    // Each parser gets the stream rewound to the mark, even after a throw.
                    markedStream.reset()
                }
                // First result other than UNKNOWN wins; a null stream or an empty list gives
                // UNKNOWN.
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN
        }
    }
}
