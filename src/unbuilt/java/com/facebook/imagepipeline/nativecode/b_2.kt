/*
 * Collects static helpers in the companion of b_2, whose one instance method, compile, joins the
 * method graphs of a type, its superclass and its interfaces into a DelegatingMethodGraph. The
 * helpers cover colour contrast, Canvas reorder barriers and layout suppression with fallbacks
 * remembered in companion fields, erasure of reflected classifiers, hit testing of packed points
 * against text layout, JSON error messages shortened through U, API-to-model mappers and
 * composable views. The composables pass bit masks down to each other: a calls d and b, p calls s,
 * f, q and a slider, and l calls o.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.facebook.imagepipeline.nativecode

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.TextView
import androidx.appcompat.widget.z2_2
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.f1_2
import androidx.compose.runtime.n3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.v_2
import banners.BannerContentLambda
import builtins.KnownBuiltIns
import canvasui.CanvasSupport
import cellmethod.CellMethodStyle
import cellrestart.CellMethodRestart
import cellrestart.SelectionIconRestart
import chipdata.ChipData
import chipui.ChipModel
import classids.ClassIds
import cms.CmsBlock
import cms.MessageIconBanner
import cmsrestart.CmsBlockRestart
import app.collections.CollectionUtils
import com.valvotra.api.model.APIAdoptedCurrency
import com.valvotra.api.model.APICmsMessageIconBanner
import com.valvotra.api.model.APIGiftCardPin
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.LabelFactory
import common.CmsRules
import common.ComposeCommon
import common.ThemeCommon
import compat.ContextResources
import composeutil.GroupHelpers
import converters.Converters
import app.progress.AdoptedCurrency
import customtabs.SessionCallback
import customtabs.TabsSession
import deeplinks.DeeplinkMapping
import delivery.DeliveryInfo
import deliverystate.DeliveryState
import deliverystate.DeliveryWhenMappings
import deliverystate.HiddenDelivery
import deliverystate.PricedDelivery
import deliverystate.StandardDelivery
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptorutil.DescriptorChecks
import focus.FocusRequester
import geometry.Offsets
import androidx.compose.ui.geometry.Rect
import graphics.GraphicsSupport
import graphics.TintFilter
import inputfield.InputFieldState
import instanceholder.SharedInstanceHolder
import instancemodel.SharedInstance
import androidx.compose.foundation.interaction.InteractionSource
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.BigDecimal
import java.util.HashMap
import jsonerrors.JsonDecodingError
import jsonerrors.JsonEncodingError
import jsonreader.JsonReader
import lambdas.ComposableLambdas
import app.lazy2.LazyValue
import lang.NoBranchException
import lottiedraw.LottieDrawLambda
import lottierestart.LottieRestart
import lottieutil.ScreenUtils
import matching.Matchers
import matching.MethodSort
import matching.VisibilityMatcher
import mathutil.MathSupport
import maxfield.MaxField
import methodgraph.DefaultMethodGraphCompiler
import methodgraph.DelegatingMethodGraph
import methodgraph.EmptyMethodGraph
import methodgraph.KeyStore
import methodgraph.LinkedMethodGraph
import methodgraph.MethodGraphCompiler
import methodgraph.TypeDefinition
import minfield.MinField
import money.CurrencyCode
import noop.NoOpAction
import picker.CharacterClick
import picker.CharacterItem
import picker.CharacterItemRestart
import pickerrestart.CharacterListRestart
import pl.jaltavik.eobuwieapp.R
import platform.PlatformLocals
import platform.SoftwareKeyboard
import platform.ViewConfig
import productinfo.ProductInfoCard
import productinfo.ProductInfoContent
import productinfo.ProductInfoLabels
import productinfo.ProductInfoLocals
import productinfo.ProductInfoOptions
import productstyle.ProductStyleProvider
import rangeinput.ClearFocusAction
import rangeinput.RangeValue
import rangepicker.RangeChangeAction
import rangepicker.RangeFinishAction
import rangepicker.RangeInputsRestart
import rangepicker.RangePickerData
import rangepicker.ThumbContent
import rangerestart.RangePickerRestart
import ranges.FloatRange
import rangestyle.RangePickerStyle
import reflection.KClassRef
import reflection.KClassifierRef
import reflection.KTypeParameterRef
import reflection.KTypeRef
import reflectimpl.KTypeImpl
import reflectimpl.KTypeParameterImpl
import reflectimpl.KotlinReflectionError
import resourceutil.ResourceSupport
import rowcolumn.Arrangements
import rowcolumn.Boxes
import rowcolumn.ColumnMeasuring
import rowcolumn.RowMeasuring
import rowcolumn.Spacers
import sections.CmsSections
import selection.RadioStyle
import semantics.SemanticRole
import serialdesc.SerialDescriptor
import shapes.RoundedShapes
import app.ui.slider.RangeSlider
import app.ui.slider.SliderDefaults
import sliderparts.ThumbRestart
import sliderparts.TrackContent
import androidx.compose.foundation.text.input.TextFieldState
import textlayout.InclusionStrategies
import androidx.compose.ui.text.MultiParagraph
import textlayout.TextLayout
import textlayout.TextRanges
import textlayout.TextStyle
import app.brush.TextAlignment
import textui.TextKit
import theme.AppTheme
import themelocal.ThemeLocals
import trackrestart.TrackRestart
import typedesc.GenericTypeDescription
import typedesc.TypeDescription
import typedesc.TypeVariants
import typesystem.TypeEntry
import typography.TypographyAccess
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import uiutils.UiUtils
import unnamed.ComposeSupport
import unnamed.ProductInfoRestart
import unnamed.RangeLabelRestart
import widgets.ImageSupport
import widgets.ScrollSupport

/**
 * Leaves everything except compile to the companion. Because compile casts this to
 * DefaultMethodGraphCompiler, a concrete subclass has to be one, or compile fails with
 * ClassCastException.
 */
abstract class b_2 : MethodGraphCompiler {
    /**
     * Asks analyze for the type's virtual methods visible from the type itself, then reads back a
     * KeyStore for the superclass and one for each interface from the snapshots map that analyze
     * received. A missing entry for any of them ends in IllegalStateException, with the keys
     * present listed in the message. So analyze must have recorded every direct supertype before
     * these lookups run.
     */
    override fun compile(typeDefinition: TypeDefinition): LinkedMethodGraph {
        val viewPoint = typeDefinition as TypeDescription
        val compiler = this as DefaultMethodGraphCompiler
        // Keyed by the generic supertype objects. The objects returned by superClass() and
        // interfaces() serve as lookup keys below, so they must compare equal to the keys stored
        // during analyze.
        val snapshots = HashMap<Any?, Any?>()
        // Three conditions are joined with and: the VIRTUAL method sort, visibility from
        // viewPoint, and Matchers.anyMatcher.
        val rootStore = compiler.analyze(
            typeDefinition,
            snapshots,
            MethodSort.VIRTUAL.matcher.and(VisibilityMatcher(viewPoint)).and(Matchers.anyMatcher),
        )
        val superClass: TypeVariants.Generic? = typeDefinition.superClass()
        val interfaces = typeDefinition.interfaces()
        val interfaceGraphs = HashMap<Any?, Any?>()
        val iterator = interfaces.iterator()
        while (iterator.hasNext()) {
            // Each interface is cast to TypeVariants.Generic, so an interface description of
            // another kind fails here with ClassCastException before any lookup.
            val interfaceType: GenericTypeDescription = iterator.next() as TypeVariants.Generic
            val interfaceStore = snapshots[interfaceType] as KeyStore?
                ?: throw IllegalStateException("Failed to resolve interface type $interfaceType from ${snapshots.keys}")
            // The graph is stored under the erased type. Two interfaces that erase to the same
            // class therefore keep only the graph of the one met later in the iteration.
            interfaceGraphs[interfaceType.asErasure()] = interfaceStore.asGraph()
        }
        // A type with no superclass gets EmptyMethodGraph in the result instead of an error. Only
        // a superclass that exists but has no entry in snapshots throws.
        val superStore: KeyStore?
        if (superClass == null) {
            superStore = null
        } else {
            superStore = snapshots[superClass] as KeyStore?
                ?: throw IllegalStateException("Failed to resolve super class $superClass from ${snapshots.keys}")
        }
        // The root graph comes first, then the superclass graph or the empty graph, then the
        // interface graphs keyed by erasure.
        return DelegatingMethodGraph(
            rootStore.asGraph(),
            if (superStore == null) EmptyMethodGraph.INSTANCE else superStore.asGraph(),
            interfaceGraphs,
        )
    }

    companion object {
        @JvmField
        var a_4: Boolean = false

        /**
         * Starts true and becomes false the first time suppressLayout throws NoSuchMethodError in
         * W below API 29. After that W no longer attempts the call.
         */
        @JvmField
        var b: Boolean = true

        /**
         * The Canvas method that B invokes when enabled is true. It is filled by B's one-time
         * lookup below API 29 and stays null when that lookup fails.
         */
        @JvmField
        var c: Method? = null

        /**
         * The Canvas method that B invokes when enabled is false. It is looked up alongside c and
         * stays null on failure.
         */
        @JvmField
        var d: Method? = null

        /**
         * Becomes true after B's first lookup attempt below API 29, whether or not the methods
         * were found, so a failed lookup is not repeated.
         */
        @JvmField
        var e: Boolean = false

        // Returns whichever of the two colours contrasts more with the background.
        @JvmStatic
        fun A(background: Long, first: Long, second: Long): Long {
            // Each contrast is the ratio of (lighter + 0.05) to (darker + 0.05). It runs from 1
            // for equal luminance up to 21: white on black gives (1.0 + 0.05) / (0.0 + 0.05) = 21.
            // The branch swaps the terms when the colour is darker than the background, which
            // keeps the ratio at or above 1.
            val firstLuminance = z(first)
            val backgroundLuminance = z(background)
            val firstContrast = if (firstLuminance > backgroundLuminance) {
                (firstLuminance + 0.05) / (backgroundLuminance + 0.05)
            } else {
                (backgroundLuminance + 0.05) / (firstLuminance + 0.05)
            }
            val secondLuminance = z(second)
            val backgroundLuminanceAgain = z(background)
            val secondContrast = if (secondLuminance > backgroundLuminanceAgain) {
                (secondLuminance + 0.05) / (backgroundLuminanceAgain + 0.05)
            } else {
                (backgroundLuminanceAgain + 0.05) / (secondLuminance + 0.05)
            }
            // A tie returns second. A caller that lists its preferred colour first loses it when
            // both contrasts are equal.
            if (firstContrast > secondContrast) {
                return first
            }
            return second
        }

        @JvmStatic
        fun B(canvas: Canvas, enabled: Boolean) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 29) {
                if (enabled) {
                    canvas.enableZ()
                    return
                }
                canvas.disableZ()
                return
            }

            // Before API 29 the reorder barriers are hidden, so they are looked up reflectively once.
            if (!e) {
                try {
                    // On API 28 the lookup calls Class.getDeclaredMethod itself through
                    // reflection, with an empty parameter-type array. The older branch below calls
                    // getDeclaredMethod directly.
                    if (sdk == 28) {
                        val getDeclaredMethodMethod = Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            Array<Class<*>>::class.java,
                        )
                        c = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertReorderBarrier",
                            arrayOf<Class<*>>(),
                        ) as Method?
                        d = getDeclaredMethodMethod.invoke(
                            Canvas::class.java,
                            "insertInorderBarrier",
                            arrayOf<Class<*>>(),
                        ) as Method?
                    } else {
                        c = Canvas::class.java.getDeclaredMethod("insertReorderBarrier")
                        d = Canvas::class.java.getDeclaredMethod("insertInorderBarrier")
                    }
                    // The three catch blocks leave c, d or both null without reporting anything.
                    // The ?. calls here and at the invoke step then skip whichever method is
                    // missing.
                    c?.isAccessible = true
                    d?.isAccessible = true
                } catch (ignored: IllegalAccessException) {
                } catch (ignored: InvocationTargetException) {
                } catch (ignored: NoSuchMethodException) {
                }
                // Set outside the try, so the lookup is attempted once even when it throws. Later
                // calls below API 29 go straight to the invoke step with whatever c and d hold.
                e = true
            }

            // Access and invocation failures are swallowed, so a failing barrier call leaves the
            // canvas untouched and gives the caller no sign.
            try {
                if (enabled) {
                    c?.invoke(canvas)
                }
                if (!enabled) {
                    d?.invoke(canvas)
                }
            } catch (ignored: IllegalAccessException) {
            } catch (ignored: InvocationTargetException) {
            }
        }

        @JvmStatic
        fun C(gravity: Int, layoutDirection: Int): Int {
            return Gravity.getAbsoluteGravity(gravity, layoutDirection)
        }

        @JvmStatic
        fun D(context: Context, resId: Int): ColorStateList? {
            return ContextResources.getColorStateList(context, resId)
        }

        @JvmStatic
        fun E(): SharedInstance {
            return SharedInstanceHolder.lazyInstance.value as SharedInstance
        }

        @JvmStatic
        fun F(context: Context, resId: Int): Drawable? {
            return z2_2.b().c(context, resId)
        }

        @JvmStatic
        fun G(classifier: KClassifierRef): KClassRef {
            if (classifier is KClassRef) {
                return classifier
            }
            if (classifier !is KTypeParameterRef) {
                throw KotlinReflectionError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = (classifier as KTypeParameterImpl).upperBoundsCache.invoke() as List<*>
            // Prefer the first bound that is a real class rather than an interface or annotation.
            var found: Any? = null
            // Bounds are walked in declaration order, and the first one whose declaration is a
            // class descriptor of a kind other than interface or annotation class wins. For T with
            // bounds Comparable<T> and Number, Comparable is skipped as an interface and Number is
            // chosen even though it comes second.
            for (bound in upperBounds) {
                val descriptor = ((bound as KTypeRef) as KTypeImpl).kotlinType.typeConstructor().declarationDescriptor()
                val classDescriptor = descriptor as? ClassDescriptor
                if (classDescriptor != null &&
                    classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
                ) {
                    found = bound
                    break
                }
            }
            var chosen = found as KTypeRef?
            if (chosen == null) {
                chosen = CollectionUtils.firstOrNull(upperBounds) as KTypeRef?
            }
            if (chosen != null) {
                // H takes the chosen bound's own classifier and calls back into G, so a bound that
                // is itself a type parameter recurses. For T : U and U : CharSequence, T's only
                // bound U has no class descriptor and is taken as the first bound. U then has only
                // the interface CharSequence, which is taken the same way, so T erases to
                // CharSequence.
                return H(chosen)
            }
            return kotlin.jvm.internal.k0_2.a.b(Any::class.java)
        }

        @JvmStatic
        fun H(type: KTypeRef): KClassRef {
            val impl = type as KTypeImpl
            val classifier = impl.classifier()
                ?: throw KotlinReflectionError("Cannot calculate JVM erasure for type: $impl")
            return G(classifier)
        }

        @JvmStatic
        fun I(paragraphs: MultiParagraph, position: Long, viewConfig: ViewConfig?): Int {
            val tolerance = if (viewConfig != null) viewConfig.touchSlop() else 0.0f
            val yBits = (0xffffffffL and position).toInt()
            // The line is chosen from y alone. The checks below then confirm that the point is
            // close enough to that line, both vertically and horizontally.
            val line = paragraphs.lineForVerticalPosition(java.lang.Float.intBitsToFloat(yBits))
            // With a slop of 8 and a line spanning 20 to 40, y = 15 passes because it is not below
            // 12, while y = 50 fails because it is above 48.
            if (!(java.lang.Float.intBitsToFloat(yBits) < paragraphs.lineTop(line) - tolerance) &&
                !(java.lang.Float.intBitsToFloat(yBits) > paragraphs.lineBottom(line) + tolerance)
            ) {
                val xBits = (position shr 32).toInt()
                // The horizontal check uses the same slop. With width 300 and slop 8, x = -5 and x
                // = 305 are accepted, but x = -9 is not.
                if (!(java.lang.Float.intBitsToFloat(xBits) < -tolerance) &&
                    !(java.lang.Float.intBitsToFloat(xBits) > paragraphs.width + tolerance)
                ) {
                    return line
                }
            }
            return -1
        }

        @JvmStatic
        fun J(view: View): Window? {
            val rootView = view.rootView
            val decorViewClass = (io.sentry.android.replay.c0_2.a as LazyValue).value as Class<*>?
            if (decorViewClass != null && decorViewClass.isInstance(rootView)) {
                val windowField = (io.sentry.android.replay.c0_2.b as LazyValue).value as Field?
                if (windowField != null) {
                    return windowField.get(rootView) as Window
                }
            }
            return null
        }

        @JvmStatic
        fun K(state: TextFieldState, rect: Rect, granularity: Int): Long {
            val holder = state.layoutResult()
            val paragraphs = if (holder != null) holder.layout.paragraphs else null
            val coordinates = state.coordinates()
            if (paragraphs != null && coordinates != null) {
                return paragraphs.rangeInRect(
                    rect.translate(coordinates.toLocal(0L)),
                    granularity,
                    InclusionStrategies.anyOverlap,
                )
            }
            return TextRanges.zero
        }

        @JvmStatic
        fun L(reader: JsonReader, entity: String) {
            reader.fail(
                reader.currentPosition - 1,
                "Trailing comma before the end of JSON $entity",
                "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.",
            )
        }

        @JvmStatic
        fun M(reader: JsonReader) {
            // Object form of L: the word object becomes the entity named in the message.
            L(reader, "object")
        }

        @JvmStatic
        fun N(entry: TypeEntry) {
            entry.finish()
        }

        @JvmStatic
        fun O(classDescriptor: ClassDescriptor): Boolean {
            if (DescriptorChecks.isEligible(classDescriptor)) {
                val names = KnownBuiltIns.classNames
                val classId = ClassIds.classIdOf(classDescriptor)
                if (CollectionUtils.contains(names, classId?.asFqName())) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun P(codePoint: Int): Boolean {
            return when (Character.getType(codePoint)) {
                Character.CONNECTOR_PUNCTUATION.toInt(),
                Character.DASH_PUNCTUATION.toInt(),
                Character.START_PUNCTUATION.toInt(),
                Character.END_PUNCTUATION.toInt(),
                Character.INITIAL_QUOTE_PUNCTUATION.toInt(),
                Character.FINAL_QUOTE_PUNCTUATION.toInt(),
                Character.OTHER_PUNCTUATION.toInt(),
                -> true
                else -> false
            }
        }

        @JvmStatic
        fun Q(accessibilityManager: AccessibilityManager): Boolean {
            return if (Build.VERSION.SDK_INT >= 34) {
                androidx.core.widget.j_2.d(accessibilityManager)
            } else {
                true
            }
        }

        @JvmStatic
        fun R(codePoint: Int): Boolean {
            return Character.isWhitespace(codePoint) || codePoint == 160
        }

        @JvmStatic
        fun S(codePoint: Int): Boolean {
            if (R(codePoint)) {
                val type = Character.getType(codePoint)
                if (type != Character.PARAGRAPH_SEPARATOR.toInt() &&
                    type != Character.LINE_SEPARATOR.toInt() &&
                    codePoint != '\n'.code
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun T(url: Uri) {
            val lock = com.facebook.login.c_2.d
            lock.lock()
            if (com.facebook.login.c_2.c == null) {
                val client = com.facebook.login.c_2.b
                if (client != null) {
                    val connection = client.service
                    val session = SessionCallback(null)
                    val created = try {
                        connection.newSession(session)
                    } catch (ignored: RemoteException) {
                        false
                    }
                    // mayLaunchUrl below reads the session's service and callback, so both are
                    // kept together here with the client's component name.
                    com.facebook.login.c_2.c = if (created) TabsSession(connection, session, client.componentName) else null
                }
            }
            lock.unlock()
            com.facebook.login.c_2.d.lock()
            val tabsSession = com.facebook.login.c_2.c
            if (tabsSession != null) {
                val bundle = Bundle()
                try {
                    tabsSession.service.mayLaunchUrl(tabsSession.callback, url, bundle, null)
                } catch (ignored: RemoteException) {
                }
            }
            com.facebook.login.c_2.d.unlock()
        }

        // Shortens long input to the part around the given index, or to its tail when the index is -1.
        @JvmStatic
        fun U(charSequence: CharSequence, index: Int): CharSequence {
            // Input shorter than 200 characters comes back unchanged, whatever index is given.
            if (charSequence.length >= 200) {
                if (index != -1) {
                    // The window spans 30 characters on each side of index, with a five-dot marker
                    // on any side that was cut. With index 100 in a 300-character input, the
                    // window runs from 70 up to 130 and both markers appear. With index 10, the
                    // lower end is clamped to 0, so there is no leading marker and the text runs
                    // from 0 to 40.
                    val lower = index - 30
                    val upper = index + 30
                    val lowPrefix = if (lower <= 0) "" else "....."
                    val highSuffix = if (upper >= charSequence.length) "" else "....."
                    val builder = com.appsflyer.internal.e_2.q(lowPrefix)
                    val start = if (lower < 0) 0 else lower
                    val length = charSequence.length
                    return builder.append(charSequence.subSequence(start, if (upper > length) length else upper).toString())
                        .append(highSuffix)
                        .toString()
                }
                // With index -1, only the last 60 characters are kept, after a leading marker. A
                // 250-character input yields the marker followed by characters 190 to 250. This
                // branch is reached only with at least 200 characters, so start is positive here.
                val start = charSequence.length - 60
                if (start > 0) {
                    return "....." + charSequence.subSequence(start, charSequence.length).toString()
                }
            }
            return charSequence
        }

        @JvmStatic
        fun V(
            baseInputConnection: InputConnection?,
            editorInfo: EditorInfo,
            textView: TextView,
        ) {
            if (baseInputConnection == null || editorInfo.hintText != null) return

            var parent = textView.parent
            while (parent is View) {
                parent = parent.parent
            }
        }

        @JvmStatic
        fun W(group: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                group.suppressLayout(suppress)
                return
            }

            if (b) {
                try {
                    group.suppressLayout(suppress)
                } catch (ignored: NoSuchMethodError) {
                    b = false
                }
            }
        }

        @JvmStatic
        fun X(reader: JsonReader, result: Number) {
            JsonReader.failDefault(
                reader,
                "Unexpected special floating-point value $result. By default, non-finite floating point values are prohibited because they do not conform JSON specification",
                0,
                "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'",
                2,
            )
        }

        @JvmStatic
        fun Y(pin: String): APIGiftCardPin {
            return APIGiftCardPin(pin)
        }

        @JvmStatic
        fun Z(currency: APIAdoptedCurrency): AdoptedCurrency {
            val rate: BigDecimal = kotlin.text.s_2.e(currency.rate)
            val apiCurrency = currency.currency
            val code = CurrencyCode(apiCurrency.value)
            return AdoptedCurrency(rate, code)
        }

        @JvmStatic
        fun a(
            characters: List<CharacterItem>,
            onClickAction: Function1<String, Unit>,
            composerParam: o_2,
            changed: Int,
        ) {
            // composerParam must be a v_2. Every composable here makes the same cast and fails
            // with ClassCastException otherwise.
            val composer = composerParam as v_2
            composer.Z(-1855229454)
            // Each parameter owns its own bits: characters adds 4 or 2 and onClickAction adds 32
            // or 16, depending on what composer.i reports. Both values are ORed with changed
            // without first checking whether changed already fills those bits.
            val dirty = (if (composer.i(characters)) 4 else 2) or changed or (if (composer.i(onClickAction)) 32 else 16)
            // The second argument is false only when dirty masked with 0x13 equals 18, meaning bit
            // 0 is clear and both parameters are at their lower values. With changed 0 and both
            // checks false, dirty is 2 or 16 = 18. Any other combination takes the first branch;
            // the else branch calls composer.R instead of emitting anything.
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val scrollState = ScrollSupport.rememberScrollState(composer)
                val empty = EmptyModifier.instance
                val scrollModifier = ScrollSupport.scroll(empty, scrollState, true, false)
                val start = Arrangements.start
                val rowPolicy = RowMeasuring.rowMeasurePolicy(start, Alignments.top, composer, 0)
                // The node setup below follows the order used for every node built by hand in this
                // class. First the key hash, locals and materialized modifier are captured, then
                // b0 is called, then l with the factory or l0 depending on composer.S. After that
                // come measure policy, locals, key hash and modifier. The key hash is written only
                // when composer.S is true or composer.L() returns a different value.
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = ComposeCommon.materializeModifier(composer, scrollModifier)
                val factory = ComposeUiNode.Constructor
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.S || composer.L() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                val themeLocal = ThemeLocals.localTheme
                composer.k(themeLocal) as AppTheme
                // The inner row's modifier is built in three steps: height from the theme's
                // rowHeight, then Converters.clip with medium rounded corners, then the tertiary
                // surface colour with a rectangle shape.
                val sized = androidx.compose.foundation.layout.e_2.c(empty, AppTheme.dimensions(composer).rowHeight())
                composer.k(themeLocal) as AppTheme
                val clipped = Converters.clip(
                    sized,
                    RoundedShapes.rounded(AppTheme.shapes(composer).corners().medium(composer)),
                )
                composer.k(themeLocal) as AppTheme
                val background = androidx.compose.foundation.a_2.b(
                    clipped,
                    AppTheme.colors(composer).getSurface().tertiary(composer),
                    GraphicsSupport.rectangleShape,
                )
                val innerPolicy = RowMeasuring.rowMeasurePolicy(start, Alignments.centerVertically, composer, 48)
                val innerKeyHash = composer.T.hashCode()
                val innerLocalMap = composer.m()
                val innerMaterialized = ComposeCommon.materializeModifier(composer, background)
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
                if (composer.S || composer.L() != innerKeyHash) {
                    Updater<ComposeUiNode>(composer).set(innerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(innerMaterialized, setModifier)
                // One spacer is emitted before the loop and one after each tile. So n characters
                // give n + 1 spacers, and an empty list still shows a single spacer.
                b(composer, 0)
                composer.X(1449931544)
                for (character in characters) {
                    // dirty shl 3 and 0x380 moves onClickAction's bits from 4-5 to 7-8, the bits
                    // that d reads for its third parameter. A 32 here becomes 256, which d treats
                    // as a reason to rebuild its CharacterClick. The label and enabled bits are
                    // passed as zero, so d computes them itself.
                    d(character.label, character.enabled, onClickAction, composer, dirty shl 3 and 0x380)
                    b(composer, 0)
                }
                GroupHelpers.endGroups(composer, false, true, true)
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                // The restart object stores the caller's changed value, not the dirty mask
                // computed above.
                scope.d = CharacterListRestart(characters, onClickAction, changed, 1)
            }
        }

        @JvmStatic
        fun a0(banner: APICmsMessageIconBanner): MessageIconBanner {
            return MessageIconBanner(
                banner.icon?.let { Converters.toImage(it) },
                banner.header,
                banner.description,
                banner.buttonText,
                banner.deeplink?.let { DeeplinkMapping.toDeeplink(it) },
                banner.contentColor?.let { ResourceSupport.toThemeColor(it) },
                banner.backgroundColor?.let { ResourceSupport.toThemeColor(it) },
                banner.buttonTextColor?.let { ResourceSupport.toThemeColor(it) },
                banner.buttonBackgroundColor?.let { ResourceSupport.toThemeColor(it) },
                banner.analyticsTag?.value,
                banner.visibleRules?.let { CmsRules.toVisibleRules(it) },
            )
        }

        @JvmStatic
        fun b(composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(288439533)
            if (composer.O(changed and 1, changed != 0)) {
                composer.k(ThemeLocals.localTheme) as AppTheme
                val gap = AppTheme.spacing(composer).gap()
                Spacers.spacer(composer, androidx.compose.foundation.layout.e_2.j(EmptyModifier.instance, gap))
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = n3_2(changed, 18)
            }
        }

        @JvmStatic
        fun b0(data: ChipData): ChipModel {
            return ChipModel(
                data.id,
                data.name,
                data.amountDescription,
                data.subtitle,
                data.secondAmountDescription,
                data.mainAmountTextStyle,
                data.secondAmountTextStyle,
                data.subtitleTextStyle,
                1,
                data.startIcon,
                data.analyticsTag,
                data.endIcon,
            )
        }

        @JvmStatic
        fun c0(info: DeliveryInfo): DeliveryState {
            val hidden = HiddenDelivery.instance
            if (!info.enabled) return hidden

            val type = info.type
            val branch = if (type == null) -1 else DeliveryWhenMappings.deliveryTypeMapping[type.ordinal]
            if (branch != -1) {
                if (branch == 1) {
                    // The mapped value 1 yields PricedDelivery only when a price exists and
                    // showPrice is set. A price with showPrice false, or no price at all, ends as
                    // HiddenDelivery.
                    var price = info.price
                    if (price != null) {
                        if (!info.showPrice) {
                            price = null
                        }
                        if (price != null) {
                            return PricedDelivery(price)
                        }
                    }
                    return hidden
                }
                if (branch == 2 || branch == 3) {
                    return hidden
                }
                if (branch != 4) {
                    throw NoBranchException(0)
                }
            }
            return StandardDelivery.instance
        }

        @JvmStatic
        fun d(label: String, enabled: Boolean, onClick: Function1<String, Unit>, composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(557793457)
            // The label adds 4 or 2 in bits 1-2, enabled adds 32 or 16 in bits 4-5, and onClick
            // adds 256 or 128 in bits 7-8. A value the caller has already set in changed is kept
            // as given.
            var dirty = if ((changed and 6) == 0) (if (composer.g(label)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(enabled)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 256 else 128)
            }
            // The body is skipped only when dirty masked with 0x93 equals 146: bit 0 clear and all
            // three parameters at their lower values 2, 16 and 128.
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                composer.X(-831388635)
                ThemeCommon.theme(composer)
                val size = AppTheme.dimensions(composer).itemSize()
                val empty = EmptyModifier.instance
                val sized = androidx.compose.foundation.layout.e_2.g(empty, size)
                ThemeCommon.theme(composer)
                val clipped = Converters.clip(
                    sized,
                    RoundedShapes.rounded(AppTheme.shapes(composer).corners().small(composer)),
                )
                ThemeCommon.theme(composer)
                var modifier = androidx.compose.foundation.a_2.b(
                    clipped,
                    AppTheme.colors(composer).getSurface().primary(composer),
                    GraphicsSupport.rectangleShape,
                )
                if (enabled) {
                    // When enabled, the interaction source is the value from composer.L(), unless
                    // that value is the sentinel n_2.a, in which case
                    // GroupHelpers.rememberInteractionSource supplies one.
                    val remembered = composer.L()
                    val emptySlot = n_2.a
                    val interactionSource = (
                        if (remembered === emptySlot) GroupHelpers.rememberInteractionSource(composer) else remembered
                        ) as InteractionSource
                    ThemeCommon.theme(composer)
                    val indication = ThemeCommon.ripple(3, AppTheme.colors(composer).interaction().highlight(composer))
                    val role = SemanticRole(0)
                    // The click action is replaced when the label bits hold 4, when the onClick
                    // bits hold 256, or when nothing was stored yet. Otherwise the earlier
                    // CharacterClick is reused. A change in enabled alone does not rebuild it,
                    // because CharacterClick captures only onClick and label.
                    val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
                    var clickAction = composer.L()
                    if (invalid || clickAction === emptySlot) {
                        clickAction = CharacterClick(onClick, label, 0)
                        composer.i0(clickAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    modifier = androidx.compose.foundation.a_2.d(
                        modifier,
                        interactionSource,
                        indication,
                        false,
                        role,
                        clickAction as Function0<Unit>,
                        12,
                    )
                }
                composer.q(false)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = ComposeCommon.materializeModifier(composer, modifier)
                val factory = ComposeUiNode.Constructor
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.S || composer.L() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The text is centred inside the box and uses the label style; the enabled flag
                // picks the primary or muted content colour below.
                val aligned = androidx.compose.foundation.layout.b_2.a.a(empty, Alignments.center)
                val textStyle = TypographyAccess.typography(composer, composer).labelStyle as TextStyle
                val textColor: Long
                if (enabled) {
                    composer.X(502057248)
                    ThemeCommon.theme(composer)
                    textColor = AppTheme.colors(composer).getContent().primary(composer)
                } else {
                    composer.X(502058689)
                    ThemeCommon.theme(composer)
                    textColor = AppTheme.colors(composer).getContent().muted(composer)
                }
                composer.q(false)
                // dirty and 0xe passes on only the label's bits, which line up with the text, the
                // first argument of TextKit.text.
                TextKit.text(
                    label, aligned, textColor, 0L, 0L, null, TextAlignment(3), 0L, 2, false, 1, null, textStyle,
                    composer, dirty and 0xe, 3120, 22008,
                )
                composer.q(true)
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = CharacterItemRestart(label, enabled, onClick, changed, 0)
            }
        }

        @JvmStatic
        fun e(data: CmsBlock, callback: Function1<Any?, Unit>, modifier: Modifier?, composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(-1452255969)
            val dataDirty = if ((changed and 6) == 0) changed or (if (composer.i(data)) 4 else 2) else changed
            // The modifier's bits are fixed at 0x180 rather than computed from modifier.
            val dirty = (
                if ((changed and 0x30) == 0) dataDirty or (if (composer.i(callback)) 32 else 16) else dataDirty
                ) or 0x180
            val usedModifier: Modifier?
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val columnPolicy = ColumnMeasuring.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val empty = EmptyModifier.instance
                val materialized = ComposeCommon.materializeModifier(composer, empty)
                val factory = ComposeUiNode.Constructor
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.S || composer.L() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val header = data.header
                if (header == null) {
                    composer.X(974018008)
                } else {
                    composer.X(974018009)
                    ComposeCommon.cmsHeader(header, callback, composer, dirty and 0x70)
                }
                composer.q(false)
                // (dirty shr 3) and 0x70 moves dirty's bits 7-9, which include the fixed 0x180,
                // down to bits 4-6, and 0x180 is then ORed on. The result is 0x1B0 when changed
                // adds nothing to bits 7-9. The callback's own bits fall outside the mask.
                CmsSections.section(
                    data.items,
                    ComposableLambdas.remember(2025490965, composer, BannerContentLambda(1, data, callback)),
                    composer,
                    dirty shr 3 and 0x70 or 0x180,
                )
                composer.q(true)
                usedModifier = empty
            } else {
                composer.R()
                usedModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = CmsBlockRestart(data, callback, usedModifier, changed, 28)
            }
        }

        @JvmStatic
        fun f(
            style: RangePickerStyle,
            minFieldState: f1_2,
            minValue: RangeValue,
            maxFieldState: f1_2,
            maxValue: RangeValue,
            rangeState: f1_2,
            rangeStart: Float,
            rangeEnd: Float,
            onValueChangeFinished: Function1<FloatRange, Unit>,
            key: String?,
            composerParam: o_2,
            changed: Int,
        ) {
            val composer = composerParam as v_2
            composer.Z(-467552108)
            var dirty: Int
            // Ten parameters use ten 3-bit fields starting at bits 1, 4, 7 and onward, in this
            // order: style, minFieldState, minValue, maxFieldState, maxValue, rangeState,
            // rangeStart, rangeEnd, onValueChangeFinished, key. For style, minValue and maxValue,
            // a set bit 8, 0x200 or 0x8000 in changed switches the test from composer.g to
            // composer.i.
            if ((changed and 6) == 0) {
                dirty = (if (if ((changed and 8) == 0) composer.g(style) else composer.i(style)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(minFieldState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(minValue) else composer.i(minValue)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.g(maxFieldState)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (if ((0x8000 and changed) == 0) composer.g(maxValue) else composer.i(maxValue)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(rangeState)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.d(rangeStart)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.d(rangeEnd)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onValueChangeFinished)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.g(key)) 536870912 else 268435456)
            }
            // 0x12492493 keeps bit 0 plus the lower-value bit of each of the ten fields. The body
            // is skipped only when bit 0 is clear and every field shows exactly its lower value,
            // from 2 up to 268435456, which together add up to 306783378.
            if (composer.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                // keyBits equal to 536870912 means key's field holds the upper value, and then
                // both text states are rebuilt from the current range. Otherwise each stored text
                // is kept unless composer.L() returned the sentinel for it. For example, p's key
                // changes from 10.0_500.0_50_300 to 10.0_500.0_60_300 when the minimum input
                // becomes 60.
                val keyBits = 0x70000000 and dirty
                val minKeyChanged = keyBits == 536870912
                var minTextSlot = composer.L()
                val emptySlot = n_2.a
                if (minKeyChanged || minTextSlot === emptySlot) {
                    minTextSlot = c0_2.y(MathSupport.roundToInt((rangeState.value as FloatRange).start).toString())
                    composer.i0(minTextSlot)
                }
                val minTextState = minTextSlot as f1_2
                val maxKeyChanged = keyBits == 536870912
                var maxTextSlot = composer.L()
                if (maxKeyChanged || maxTextSlot === emptySlot) {
                    maxTextSlot = c0_2.y(MathSupport.roundToInt((rangeState.value as FloatRange).end).toString())
                    composer.i0(maxTextSlot)
                }
                val maxTextState = maxTextSlot as f1_2
                composer.X(940088223)
                val themeLocal = ThemeLocals.localTheme
                val topPadding = com.appsflyer.internal.e_2.a(composer.k(themeLocal) as AppTheme, composer, false)
                val padded = androidx.compose.foundation.layout.a_2.j(
                    EmptyModifier.instance, 0.0f, topPadding, 0.0f, 0.0f, 13,
                )
                val inputStyle = style.inputStyle
                composer.X(308160126)
                composer.k(themeLocal) as AppTheme
                val fieldSpacing = AppTheme.spacing(composer).padding()
                composer.q(false)
                val rowPolicy = RowMeasuring.rowMeasurePolicy(
                    Arrangements.spacedBy(fieldSpacing), Alignments.top, composer, 0,
                )
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = ComposeCommon.materializeModifier(composer, padded)
                val factory = ComposeUiNode.Constructor
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.S || composer.L() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // For MinField, shl 3 moves fields up by one: minFieldState's 0x70 lands at 0x380,
                // and minValue's 0x380 lands at 0x1c00. rangeState's 0x70000 and rangeStart's
                // 0x380000 stay in place, onValueChangeFinished's 0xe000000 comes down to
                // 0x1c00000 through shr 3, and bits 1-2 are the constant 6.
                val shiftedUp = dirty shl 3
                val stateBits = dirty and 0x70000
                val shiftedDown = dirty shr 3
                val finishBits = shiftedDown and 0x1c00000
                MinField.field(
                    inputStyle, minFieldState, minValue, minTextState, rangeState, rangeStart, onValueChangeFinished,
                    composer,
                    (shiftedUp and 0x1c00) or (6 or (shiftedUp and 0x380)) or stateBits or (dirty and 0x380000) or finishBits,
                )
                // For MaxField the shifts go the other way. maxFieldState's 0x1c00 and maxValue's
                // 0xe000 drop by three bits to 0x380 and 0x1c00, and rangeEnd's 0x1c00000 drops to
                // 0x380000. rangeState, the finish callback and the constant 6 are placed exactly
                // as for MinField.
                MaxField.field(
                    inputStyle, maxFieldState, maxValue, maxTextState, rangeState, rangeEnd, onValueChangeFinished,
                    composer,
                    (shiftedDown and 0x380000) or
                        (stateBits or (6 or (shiftedDown and 0x380) or (shiftedDown and 0x1c00))) or
                        finishBits,
                )
                composer.q(true)
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = RangeInputsRestart(
                    style, minFieldState, minValue, maxFieldState, maxValue, rangeState, rangeStart, rangeEnd,
                    onValueChangeFinished, key, changed,
                )
            }
        }

        @JvmStatic
        fun g(value: Number, key: String, output: String): JsonDecodingError {
            return j(
                -1,
                "Unexpected special floating-point value $value with key $key. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    U(output, -1),
            )
        }

        @JvmStatic
        fun h(value: Number, output: String): JsonEncodingError {
            return JsonEncodingError(
                "Unexpected special floating-point value $value. By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " +
                    U(output, -1),
            )
        }

        @JvmStatic
        fun i(keyDescriptor: SerialDescriptor): JsonEncodingError {
            return JsonEncodingError(
                "Value of type '" + keyDescriptor.serialName() +
                    "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '" +
                    keyDescriptor.kind +
                    "'.\nUse 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
            )
        }

        @JvmStatic
        fun j(offset: Int, message: String): JsonDecodingError {
            var fullMessage = message
            if (offset >= 0) {
                fullMessage = "Unexpected JSON token at offset $offset: $message"
            }
            return JsonDecodingError(fullMessage)
        }

        @JvmStatic
        fun k(input: CharSequence, offset: Int, message: String): JsonDecodingError {
            return j(offset, message + "\nJSON input: " + U(input, offset))
        }

        @JvmStatic
        fun l(
            selected: Boolean,
            cellMethodStyle: CellMethodStyle,
            modifier: Modifier?,
            composerParam: o_2,
            changed: Int,
            defaults: Int,
        ) {
            val composer = composerParam as v_2
            composer.Z(-734607082)
            var dirty = if ((changed and 6) == 0) (if (composer.e(0)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // selected adds 32 or 16 in bits 4-5, and cellMethodStyle adds 256 or 128 in bits
                // 7-8. A set 0x200 in changed switches the style test to composer.i.
                dirty = dirty or (if (composer.h(selected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.g(cellMethodStyle) else composer.i(cellMethodStyle)) 256 else 128)
            }
            // Bit 8 of defaults marks modifier as not supplied. Its bits are then fixed at 0xc00,
            // and once the body runs EmptyModifier replaces it; that empty modifier is also what
            // the restart receives. With defaults 0, the bits are computed from modifier unless
            // changed already sets them.
            val modifierDefault = defaults and 8
            var usedModifier: Modifier?
            if (modifierDefault != 0) {
                dirty = dirty or 0xc00
                usedModifier = modifier
            } else if ((changed and 0xc00) == 0) {
                usedModifier = modifier
                dirty = dirty or (if (composer.g(modifier)) 2048 else 1024)
            } else {
                usedModifier = modifier
            }
            // Skipped only when bit 0 is clear and the fields at bits 1, 4, 7 and 10 hold their
            // lower values 2, 16, 128 and 1024, which add up to 1170.
            if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
                if (modifierDefault != 0) {
                    usedModifier = EmptyModifier.instance
                }
                cellMethodStyle.padding()
                composer.X(-1436975539)
                val padded = androidx.compose.foundation.layout.a_2.j(
                    usedModifier,
                    com.appsflyer.internal.e_2.a(composer.k(ThemeLocals.localTheme) as AppTheme, composer, false),
                    0.0f,
                    0.0f,
                    0.0f,
                    14,
                )
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = ComposeCommon.materializeModifier(composer, padded)
                val factory = ComposeUiNode.Constructor
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.S || composer.L() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.X(448832509)
                // dirty and 0x70 forwards selected's bits unchanged, because o also reads selected
                // from bits 4-5.
                o(cellMethodStyle.radioStyle(), selected, null, composer, dirty and 0x70)
                composer.q(false)
                composer.q(true)
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = CellMethodRestart(selected, cellMethodStyle, usedModifier, changed, defaults)
            }
        }

        @JvmStatic
        fun m(composition: com.airbnb.lottie.b_2?, progress: Function0<Float>, composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(-1070242582)
            composer.Y(-492369756)
            var drawableSlot = composer.L()
            val emptySlot = n_2.a
            if (drawableSlot === emptySlot) {
                drawableSlot = com.airbnb.lottie.k_2()
                composer.i0(drawableSlot)
            }
            composer.q(false)
            val drawable = drawableSlot as com.airbnb.lottie.k_2
            composer.Y(-492369756)
            var matrixSlot = composer.L()
            if (matrixSlot === emptySlot) {
                matrixSlot = Matrix()
                composer.i0(matrixSlot)
            }
            composer.q(false)
            val matrix = matrixSlot as Matrix
            composer.Y(1157296644)
            val compositionChanged = composer.g(composition)
            var stateSlot = composer.L()
            if (compositionChanged || stateSlot === emptySlot) {
                stateSlot = c0_2.y(null)
                composer.i0(stateSlot)
            }
            composer.q(false)
            val state = stateSlot as f1_2
            composer.Y(185151773)
            val empty = EmptyModifier.instance
            // A null composition, or one whose b() returns 0.0f, draws an empty Box instead. The
            // two branches register different restart objects: only the drawing branch also passes
            // the empty modifier.
            if (composition != null && composition.b() != 0.0f) {
                composer.q(false)
                val scale = ScreenUtils.dpScale()
                CanvasSupport.canvas(
                    androidx.compose.foundation.layout.e_2.h(
                        empty,
                        composition.i.width() / scale,
                        composition.i.height() / scale,
                    ),
                    LottieDrawLambda(composition, matrix, drawable, progress, state),
                    composer,
                    0,
                )
                val scope = composer.s()
                if (scope != null) {
                    scope.d = LottieRestart(composition, progress, empty, changed)
                    return
                }
            } else {
                Boxes.box(empty, composer, 0)
                composer.q(false)
                val scope = composer.s()
                if (scope != null) {
                    scope.d = LottieRestart(composition, progress, changed)
                    return
                }
            }
        }

        @JvmStatic
        fun n(
            title: Label,
            description: Label,
            size: Label,
            label: Label?,
            image: Image,
            composerParam: o_2,
            changed: Int,
        ) {
            val composer = composerParam as v_2
            composer.Z(-616549548)
            // All five fields are computed on every call without looking at changed first; image
            // is tested with composer.i and the rest with composer.g. The body is skipped only
            // when bit 0 is clear and the fields show 2, 16, 128, 1024 and 8192, which add up to
            // 9362.
            val dirty = changed or (if (composer.g(title)) 4 else 2) or (if (composer.g(description)) 32 else 16) or
                (if (composer.g(size)) 256 else 128) or (if (composer.g(label)) 2048 else 1024) or
                (if (composer.i(image)) 16384 else 8192)
            if (composer.O(dirty and 1, (dirty and 0x2493) != 9362)) {
                val style = (composer.k(ProductInfoLocals.localStyleProvider) as ProductStyleProvider).style(composer)
                val colorLabel = LabelFactory.fromResource(R.string.product_page_color_label)
                val sizeLabel = LabelFactory.fromResource(R.string.product_size_title)
                val noLabel = Label.none
                ProductInfoCard.card(
                    style,
                    ProductInfoLabels(colorLabel, sizeLabel, noLabel),
                    ProductInfoOptions(false),
                    ProductInfoContent(title, description, null, image, label, size, 400),
                    null, null, null, null, null, null,
                    composer, 4096, 2032,
                )
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ProductInfoRestart(title, description, size, label, image, changed, 11)
            }
        }

        @JvmStatic
        fun o(radioStyle: RadioStyle, selected: Boolean, modifier: Modifier?, composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(1619501159)
            // radioStyle adds 4 or 2 and selected adds 32 or 16, and the modifier's bits are fixed
            // at 0x180. The body is therefore skipped when the masked value is 2 + 16 + 128 = 146.
            val styleDirty = if ((changed and 6) == 0) (if (composer.i(radioStyle)) 4 else 2) or changed else changed
            val dirty = (
                if ((changed and 0x30) == 0) styleDirty or (if (composer.h(selected)) 32 else 16) else styleDirty
                ) or 0x180
            val usedModifier: Modifier?
            if (composer.O(dirty and 1, (dirty and 0x93) != 146)) {
                val width = radioStyle.size().value(composer)
                val height = radioStyle.size().value(composer)
                val empty = EmptyModifier.instance
                val sized = androidx.compose.foundation.layout.e_2.h(empty, width, height)
                val painter = ResourceSupport.painter(
                    if (selected) radioStyle.selectedIcon() else radioStyle.unselectedIcon(),
                    composer,
                    0,
                )
                val tint = if (selected) radioStyle.selectedTint() else radioStyle.unselectedTint()
                ImageSupport.image(painter, null, sized, null, null, 0.0f, TintFilter(tint, 5), composer, 48, 56)
                usedModifier = empty
            } else {
                composer.R()
                usedModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = SelectionIconRestart(radioStyle, selected, usedModifier, changed, 0)
            }
        }

        @JvmStatic
        fun p(
            style: RangePickerStyle,
            rangePickerData: RangePickerData,
            onValueChangeStarted: Function0<Unit>,
            onValueChangeFinished: Function1<FloatRange, Unit>,
            onValueChanged: Function1<FloatRange, Unit>,
            modifier: Modifier?,
            composerParam: o_2,
            changed: Int,
        ) {
            val backgroundColor = style.backgroundColor
            val rangeStart = rangePickerData.rangeStart
            val composer = composerParam as v_2
            composer.Z(-102007682)
            // style adds 4 or 2, rangePickerData 32 or 16, onValueChangeStarted 256 or 128 unless
            // changed already sets it, onValueChangeFinished 2048 or 1024, and onValueChanged
            // 16384 or 8192. The modifier's bits are fixed at 0x30000. The skip test compares
            // dirty masked with 0x12493 against 74898, the sum of 2, 16, 128, 1024, 8192 and
            // 65536.
            val baseDirty = (if (composer.g(style)) 4 else 2) or changed or (if (composer.g(rangePickerData)) 32 else 16)
            val dirty = (
                if ((changed and 0x180) == 0) baseDirty or (if (composer.i(onValueChangeStarted)) 256 else 128) else baseDirty
                ) or (if (composer.i(onValueChangeFinished)) 2048 else 1024) or
                (if (composer.i(onValueChanged)) 16384 else 8192) or 0x30000
            val usedModifier: Modifier?
            if (composer.O(dirty and 1, (0x12493 and dirty) != 74898)) {
                var focusSlot = composer.L()
                val emptySlot = n_2.a
                if (focusSlot === emptySlot) {
                    focusSlot = FocusRequester()
                    composer.i0(focusSlot)
                }
                val focusRequester = focusSlot as FocusRequester
                val keyboard = composer.k(PlatformLocals.softwareKeyboard) as SoftwareKeyboard?
                val maxInput = rangePickerData.maxInput
                val minInput = rangePickerData.minInput
                val rangeEnd = rangePickerData.rangeEnd
                // min and max put the two ends in order, so rangeStart 500 with rangeEnd 10 still
                // gives bounds from 10 to 500.
                val min = Math.min(rangeStart.toFloat(), rangeEnd)
                val max = Math.max(rangeStart.toFloat(), rangeEnd)
                // minInput.text and maxInput.text must hold integers. Anything else makes
                // Integer.parseInt throw NumberFormatException here.
                val minBound = Integer.parseInt(minInput.text)
                val maxBound = Integer.parseInt(maxInput.text)
                // The key joins the ordered bounds and the parsed inputs. Bounds 10.0 and 500.0
                // with inputs 50 and 300 give 10.0_500.0_50_300. composer.g tests the key before
                // rangeState, and f receives the same key for its text states.
                val key = "${min}_${max}_${minBound}_$maxBound"
                var minStateSlot = composer.L()
                // Both field states start as InputFieldState.BASE. They are created only when
                // composer.L() yields the sentinel, so a new key does not reset them.
                if (minStateSlot === emptySlot) {
                    minStateSlot = c0_2.y(InputFieldState.BASE)
                    composer.i0(minStateSlot)
                }
                val minFieldState = minStateSlot as f1_2
                var maxStateSlot = composer.L()
                if (maxStateSlot === emptySlot) {
                    maxStateSlot = c0_2.y(InputFieldState.BASE)
                    composer.i0(maxStateSlot)
                }
                val maxFieldState = maxStateSlot as f1_2
                val keyChanged = composer.g(key)
                var rangeSlot = composer.L()
                // rangeState starts from the parsed inputs, not from the bounds. In the example
                // above, the slider starts at 50 to 300 inside bounds of 10 to 500.
                if (keyChanged || rangeSlot === emptySlot) {
                    rangeSlot = c0_2.y(FloatRange(minBound.toFloat(), maxBound.toFloat()))
                    composer.i0(rangeSlot)
                }
                val rangeState = rangeSlot as f1_2
                val startSlot = composer.L()
                val startInteraction = (
                    if (startSlot === emptySlot) GroupHelpers.rememberInteractionSource(composer) else startSlot
                    ) as InteractionSource
                val endSlot = composer.L()
                val endInteraction = (
                    if (endSlot === emptySlot) GroupHelpers.rememberInteractionSource(composer) else endSlot
                    ) as InteractionSource
                val thumbColor = style.thumbColor
                val sliderColors = SliderDefaults.colors(thumbColor, style.trackColor, composer, 1013)
                val rectangle = GraphicsSupport.rectangleShape
                val empty = EmptyModifier.instance
                val background = androidx.compose.foundation.a_2.b(empty, backgroundColor, rectangle)
                val topStart = Alignments.topStart
                val boxPolicy = Boxes.boxMeasurePolicy(topStart, false)
                val keyHash = composer.T.hashCode()
                val localMap = composer.m()
                val materialized = ComposeCommon.materializeModifier(composer, background)
                val factory = ComposeUiNode.Constructor
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.S || composer.L() != keyHash) {
                    Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                composer.X(1712807288)
                val themeLocal = ThemeLocals.localTheme
                composer.k(themeLocal) as AppTheme
                val horizontalPadding = AppTheme.spacing(composer).padding()
                composer.q(false)
                composer.X(-1222351030)
                composer.k(themeLocal) as AppTheme
                val verticalPadding = AppTheme.spacing(composer).padding()
                composer.q(false)
                val inner = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.g(empty, horizontalPadding, verticalPadding),
                    backgroundColor,
                    rectangle,
                )
                val columnPolicy = ColumnMeasuring.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.T.hashCode()
                val columnLocalMap = composer.m()
                val columnMaterialized = ComposeCommon.materializeModifier(composer, inner)
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
                if (composer.S || composer.L() != columnKeyHash) {
                    Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
                val title = rangePickerData.title
                if (title == null) {
                    composer.X(-515228391)
                } else {
                    composer.X(-515228390)
                    // dirty and 0xe gives s only the style's bits; s computes the text's bits
                    // itself.
                    s(style, title.resolve(composer), composer, dirty and 0xe)
                }
                composer.q(false)
                // The style's bits pass unchanged. 0xc30 sets bits inside the minFieldState and
                // maxFieldState fields. (dirty shl 15) and 0xe000000 moves onValueChangeFinished's
                // field from 0x1c00 up to f's ninth field, so a 2048 here becomes 67108864, the
                // value f itself uses for a changed callback.
                f(
                    style, minFieldState, rangePickerData.minInput, maxFieldState, rangePickerData.maxInput, rangeState,
                    min, max, onValueChangeFinished, key, composer,
                    (dirty and 0xe) or 0xc30 or ((dirty shl 15) and 0xe000000),
                )
                val sliderBoxPolicy = Boxes.boxMeasurePolicy(topStart, false)
                val sliderKeyHash = composer.T.hashCode()
                val sliderLocalMap = composer.m()
                val sliderMaterialized = ComposeCommon.materializeModifier(composer, empty)
                composer.b0()
                if (composer.S) {
                    composer.l(factory)
                } else {
                    composer.l0()
                }
                Updater<ComposeUiNode>(composer).set(sliderBoxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(sliderLocalMap, setLocalMap)
                if (composer.S || composer.L() != sliderKeyHash) {
                    Updater<ComposeUiNode>(composer).set(sliderKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(sliderMaterialized, setModifier)
                // (dirty shl 3) and 0x70 moves the style's bits from 1-3 to 4-6, where q reads
                // style. The 6 fills q's first field, the box scope, so q skips testing it.
                q(style, composer, ((dirty shl 3) and 0x70) or 6)
                composer.X(1063232024)
                // The slider's modifier gets padding derived from the theme and is tied to
                // focusRequester, the same requester that ClearFocusAction receives along with the
                // software keyboard.
                val sliderModifier = androidx.compose.ui.focus.a_2.a(
                    androidx.compose.foundation.layout.a_2.j(
                        empty,
                        0.0f,
                        com.appsflyer.internal.e_2.a(composer.k(themeLocal) as AppTheme, composer, false),
                        0.0f,
                        0.0f,
                        13,
                    ),
                    focusRequester,
                )
                val currentRange = rangeState.value as FloatRange
                val bounds = FloatRange(min, max)
                // onChange is rebuilt when rangeState changes or onValueChanged's bits hold 16384.
                // A new onValueChangeStarted on its own keeps the old action.
                val changeInvalid = composer.g(rangeState) or ((dirty and 0xe000) == 16384)
                var changeSlot = composer.L()
                if (changeInvalid || changeSlot === emptySlot) {
                    changeSlot = RangeChangeAction(rangeState, onValueChanged, 0)
                    composer.i0(changeSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onChange = changeSlot as Function1<FloatRange, Unit>
                // onFinish is rebuilt when onValueChangeFinished's bits hold 2048, or when
                // rangeState, minBound or maxBound change, because RangeFinishAction captures all
                // four.
                val finishInvalid = ((dirty and 0x1c00) == 2048) or
                    (composer.g(rangeState) or composer.e(minBound) or composer.e(maxBound))
                var finishSlot = composer.L()
                if (finishInvalid || finishSlot === emptySlot) {
                    finishSlot = RangeFinishAction(rangeState, minBound, maxBound, onValueChangeFinished)
                    composer.i0(finishSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val onFinish = finishSlot as Function0<Unit>
                val keyboardChanged = composer.g(keyboard)
                var clearFocusSlot = composer.L()
                if (keyboardChanged || clearFocusSlot === emptySlot) {
                    clearFocusSlot = ClearFocusAction(focusRequester, keyboard, 1)
                    composer.i0(clearFocusSlot)
                }
                @Suppress("UNCHECKED_CAST")
                RangeSlider.slider(
                    currentRange,
                    onChange,
                    sliderModifier,
                    false,
                    bounds,
                    onValueChangeStarted,
                    onFinish,
                    clearFocusSlot as Function0<Unit>,
                    null,
                    startInteraction,
                    endInteraction,
                    ComposableLambdas.remember(-1484960120, composer, ThumbContent(startInteraction, style, 0)),
                    ComposableLambdas.remember(-1140396761, composer, ThumbContent(endInteraction, style, 1)),
                    ComposableLambdas.remember(-795833402, composer, TrackContent(6, style, sliderColors)),
                    composer,
                    ((dirty shl 9) and 0x70000) or 0x30000000,
                )
                GroupHelpers.endGroups(composer, true, true, true)
                usedModifier = empty
            } else {
                composer.R()
                usedModifier = modifier
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = RangePickerRestart(
                    style, rangePickerData, onValueChangeStarted, onValueChangeFinished, onValueChanged, usedModifier,
                    changed, 1,
                )
            }
        }

        @JvmStatic
        fun q(style: RangePickerStyle, composerParam: o_2, changed: Int) {
            val dimens = style.dimens
            val composer = composerParam as v_2
            composer.Z(582656626)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // The first field is tested against the shared box scope object rather than a
            // parameter. p passes 6 there, so the test does not run on that path.
            var dirty = if ((changed and 6) == 0) (if (composer.g(boxScope)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.g(style) else composer.i(style)) 32 else 16)
            }
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                val aligned = boxScope.a(EmptyModifier.instance, Alignments.bottomCenter)
                composer.X(-1775902111)
                composer.q(false)
                Boxes.box(
                    androidx.compose.foundation.a_2.b(
                        Converters.clip(
                            androidx.compose.foundation.layout.e_2.c(
                                androidx.compose.foundation.layout.e_2.b(
                                    androidx.compose.foundation.layout.a_2.j(
                                        aligned, 0.0f, 0.0f, 0.0f, (40 - dimens.trackHeight(composer)) / 2, 7,
                                    ),
                                    1.0f,
                                ),
                                dimens.trackHeight(composer),
                            ),
                            RoundedShapes.rounded(dimens.trackHeight(composer)),
                        ),
                        style.trackColor,
                        GraphicsSupport.rectangleShape,
                    ),
                    composer,
                    0,
                )
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = TrackRestart(changed, 9, style)
            }
        }

        @JvmStatic
        fun r(interactionSource: InteractionSource, style: RangePickerStyle, composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(2059031308)
            val dirty = (if (composer.g(style)) 32 else 16) or changed
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                composer.X(-410870770)
                composer.k(ThemeLocals.localTheme) as AppTheme
                val thumbSize = AppTheme.dimensions(composer).thumbSize()
                composer.q(false)
                val sized = androidx.compose.foundation.layout.e_2.g(EmptyModifier.instance, thumbSize)
                var clickSlot = composer.L()
                if (clickSlot === n_2.a) {
                    clickSlot = NoOpAction(6)
                    composer.i0(clickSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = androidx.compose.foundation.a_2.d(
                    sized, interactionSource, null, false, null, clickSlot as Function0<Unit>, 28,
                )
                val dark = UiUtils.isDarkTheme(composer)
                val iconRes: Int
                if (dark) {
                    iconRes = R.drawable.ic_range_picker_dark
                } else {
                    if (dark) {
                        throw NoBranchException(0)
                    }
                    iconRes = R.drawable.ic_range_picker_light
                }
                ImageSupport.image(
                    ResourceSupport.painter(iconRes, composer, 0), "", clickable, null, null, 0.0f, null,
                    composer, 48, 120,
                )
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = ThumbRestart(interactionSource, style, changed, 9)
            }
        }

        @JvmStatic
        fun s(style: RangePickerStyle, text: String, composerParam: o_2, changed: Int) {
            val composer = composerParam as v_2
            composer.Z(3890132)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) composer.g(style) else composer.i(style)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(text)) 32 else 16)
            }
            if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
                composer.X(-1294276261)
                val textStyle = ComposeSupport.typography(
                    composer.k(ThemeLocals.localTheme) as AppTheme,
                    composer,
                ).bodyStyle as TextStyle
                composer.q(false)
                TextKit.text(
                    text, null, style.labelColor, 0L, 0L, null, null, 0L, 0, false, 0, null, textStyle,
                    composer, (dirty shr 3) and 0xe, 0, 32762,
                )
            } else {
                composer.R()
            }
            val scope = composer.s()
            if (scope != null) {
                scope.d = RangeLabelRestart(style, text, changed, 5)
            }
        }

        @JvmStatic
        fun t(state: TextFieldState, rawPosition: Long, viewConfig: ViewConfig?): Int {
            val holder = state.layoutResult()
            if (holder != null) {
                val paragraphs = holder.layout.paragraphs
                val coordinates = state.coordinates()
                if (coordinates != null) {
                    val localPosition = coordinates.toLocal(rawPosition)
                    val line = I(paragraphs, localPosition, viewConfig)
                    if (line != -1) {
                        val lineTop = paragraphs.lineTop(line)
                        return paragraphs.offsetForPosition(
                            Offsets.copy(1, localPosition, (paragraphs.lineBottom(line) + lineTop) / 2.0f),
                        )
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun u(state: TextFieldState, startRect: Rect, endRect: Rect, granularity: Int): Long {
            val startRange = K(state, startRect, granularity)
            if (TextRanges.isCollapsed(startRange)) {
                return TextRanges.zero
            }
            val endRange = K(state, endRect, granularity)
            if (TextRanges.isCollapsed(endRange)) {
                return TextRanges.zero
            }
            // Each range is read with its start in the high 32 bits and its end in the low 32
            // bits. The start comes from the first range and the end from the second.
            val start = (startRange shr 32).toInt()
            val min = Math.min(start, start)
            val end = (endRange and 0xffffffffL).toInt()
            return UiUtils.textRange(min, Math.max(end, end))
        }

        @JvmStatic
        fun v(layout: TextLayout, offset: Int): Boolean {
            val paragraphs = layout.paragraphs
            val line = paragraphs.lineForOffset(offset)
            return if (offset != layout.lineStart(line) && offset != paragraphs.lineEnd(line, false)) {
                layout.bidiRunDirection(offset) != layout.bidiRunDirection(offset - 1)
            } else {
                layout.paragraphDirection(offset) != layout.bidiRunDirection(offset)
            }
        }

        @JvmStatic
        fun w(point: PointF): Long {
            return (point.x.toRawBits().toLong() shl 32) or
                (point.y.toRawBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun x(codePoint: Int, builder: StringBuilder): StringBuilder {
            return builder.appendCodePoint(codePoint)
        }

        // Converts an sRGB channel in 0..1 to linear light.
        @JvmStatic
        fun y(channel: Double): Double {
            // Below 0.04045 the curve is linear, so 0.04 maps to about 0.0031. Above that the
            // power curve applies, and 0.5 maps to about 0.214: a middle channel value is much
            // darker in linear terms.
            if (channel <= 0.04045) {
                return channel / 12.92
            }
            return Math.pow((channel + 0.055) / 1.055, 2.4)
        }

        // Relative luminance of a packed colour.
        @JvmStatic
        fun z(color: Long): Double {
            // Channels come from the ARGB int form, with red in bits 16-23, green in 8-15 and blue
            // in 0-7, each scaled to 0..1; alpha is ignored. The weights add up to 1, so white
            // gives 1.0, black gives 0.0 and pure green gives 0.7152.
            val red = (GraphicsSupport.toArgb(color) shr 16 and 0xff) / 255.0
            val green = (GraphicsSupport.toArgb(color) shr 8 and 0xff) / 255.0
            val blue = (GraphicsSupport.toArgb(color) and 0xff) / 255.0
            val linearRed = y(red)
            val linearGreen = y(green)
            return y(blue) * 0.0722 + (linearGreen * 0.7152 + linearRed * 0.2126)
        }
    }
}
