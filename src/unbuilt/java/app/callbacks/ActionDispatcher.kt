/*
 * Bundles about thirty unrelated one-argument callbacks into a single Function1 type, where the
 * integer actionId chosen at construction selects which branch of invoke runs. Each branch casts
 * arg1 and arg2 to the two values it captured and casts the invoke argument to the type its caller
 * supplies. Many branches place Compose layout children in a PlacementScope, while others style or
 * clip text links, build lazy list or grid content, edit the navigation back stack, report
 * analytics or route errors to view models. Branches share no state beyond the three constructor
 * values.
 */
package app.callbacks

import android.graphics.Matrix
import android.os.Parcel

import addressforms.AddressDraft
import analytics.ErrorEvent
import analytics.ListClickEvent
import analyticstracker.AnalyticsTracker
import animation.AnimationScope
import apperrors.NavigableError
import appupdate.UpdateInfo
import checkout.CheckoutViewModel
import checkout.SelectOptionEvent
import checkoutoptions.OptionItem
import checkoutoptions.AddressOption
import choices.Choice
import cms.CmsActionHandler
import cmsitems.CarouselItem
import cmsitems.GridItem
import cmsmodels.ImageCarouselModel
import androidx.compose.runtime.internal.ComposableLambda
import details.DetailsViewModel
import errors.ErrorMessages
import forms.FieldState
import formstates.EditableFieldState
import androidx.compose.ui.graphics.GraphicsLayerScope
import graphics.PathWrapper
import grid.ItemSpan
import grid.LineProvider
import grid.MeasuredItemProvider
import grid.RangeTransform
import grid.SpanLayoutProvider
import itemtypes.ContentTypeProvider
import launcher.ResultLauncher
import layers.LayerBlock
import layers.LayerOwner
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import lazylist.LazyListScope
import lazylist.MeasuredItem
import letters.LetterIndex
import lifecyclecallbacks.LifecycleCallback
import lifecycleobservers.CallbackObserver
import lifecycleobservers.ObserverDisposable
import logging.EventLogger
import mapping.MapFunction
import model.Item
import navhelpers.NavigationHelpers
import navigation.BackStackEntry
import navigation.NavController
import navigation.NavOptionsBuilder
import placement.PlaceItemsBlock
import ratings.RatingSectionState
import ratingsections.SectionContent
import ratingviews.RatingSkeletons
import ratingviews.StarItemContent
import richtext.LayoutResultHolder
import richtext.LinkShape
import richtext.LinkStateHolder
import richtext.TextAnnotatorScope
import richtext.TextLinkScope
import richtext.TextPlacement
import routes.RouteNames
import routing.Destination
import androidx.compose.foundation.gestures.ScrollScope
import selection.SelectableItem
import softupdate.AvailableStatus
import softupdate.FailedStatus
import softupdate.PendingStatus
import softupdate.SoftUpdateStatus
import text.AnnotatedRange
import text.AnnotatedStringBuilder
import text.LinkAnnotation
import text.MutableRange
import androidx.compose.ui.text.TextLayoutResult
import throwables.ThrowableMapper
import tracknames.TrackNames
import androidx.compose.ui.unit.Constraints
import unit.IntOffset
import validation.ValidationErrors

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.google.accompanist.permissions.MutableMultiplePermissionsState
import com.google.accompanist.permissions.MutableMultiplePermissionsStateKt
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.MutablePermissionStateKt
import com.valvotra.modivoapp.feature.checkout.common.CheckoutNewAddressScreenArgs

import java.util.ArrayList

import kotlin.Pair
import kotlin.jvm.internal.Ref

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform

/**
 * Holds the bodies of several small callbacks; [actionId] picks the one that runs,
 * with [arg1] and [arg2] as its captured values.
 */
class ActionDispatcher(
    val actionId: Int,
    val arg1: Any?,
    val arg2: Any?
) : Function1<Any?, Any?> {

    /**
     * Builds the action 5 callback, so the layer owner becomes arg1 and the placeable arg2,
     * matching the casts in that branch.
     */
    constructor(placeable: Placeable, layerOwner: LayerOwner) : this(5, layerOwner, placeable)

    /**
     * Builds the action 26 callback, storing the range as arg1 and the link state holder as arg2.
     */
    constructor(linkScope: TextLinkScope, range: AnnotatedRange, owner: LinkStateHolder) : this(26, range, owner)

    /**
     * Builds the action 6 callback, whose two lists are placed in order by that branch.
     */
    constructor(first: ArrayList<*>, second: List<*>, flag: Boolean) : this(6, first, second)

    /**
     * Any id outside 0 to 28 falls to the final else branch. A branch given values of the wrong
     * type fails with ClassCastException at its first cast. Most branches return Unit, while 1,
     * 11, 12, 16 and the delegating ones return a computed value.
     */
    override fun invoke(parameter1: Any?): Any? {
        return when (actionId) {
            0 -> {
                val node = arg1 as OffsetNode
                val placeable = arg2 as Placeable
                val scope = parameter1 as PlacementScope
                // The offset lambda is evaluated against the scope on every placement pass, so the
                // position can change without remeasuring.
                val center = (node.offset.invoke(scope) as IntOffset).packedValue
                // The high 32 bits hold x and the low 32 bits hold y; for example, (3 shl 32) or 5
                // gives x = 3 and y = 5, and toInt keeps a negative y intact.
                val x = (center shr 32).toInt()
                val y = (center and 0xFFFF_FFFF).toInt()
                // With rtlAware set, placeRelativeWithLayer mirrors x in right-to-left layouts,
                // while the else path uses the absolute position.
                if (node.rtlAware) {
                    PlacementScope.placeRelativeWithLayer(scope, placeable, x, y)
                } else {
                    PlacementScope.placeWithLayer(scope, placeable, x, y, null, 12)
                }
                Unit
            }

            1 -> {
                val owner = arg1 as LifecycleOwner
                val callback = arg2 as LifecycleCallback
                // The observer wraps the callback, and it is registered before the disposable
                // holding owner, observer and callback is returned as this branch's result.
                val observer = CallbackObserver(callback, 0)
                owner.lifecycle.addObserver(observer)
                ObserverDisposable(owner, 0, observer, callback)
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = arg1 as androidx.lifecycle.h0_2<Any?>
                @Suppress("UNCHECKED_CAST")
                val lambda = arg2 as MapFunction<Any?, Any?>
                // The mapped value replaces the target's current value on each call.
                liveData.setValue(lambda.apply(parameter1))
                Unit
            }

            3 -> {
                val response = arg1 as FieldState
                @Suppress("UNCHECKED_CAST")
                val onError = arg2 as Function1<String, Any?>
                val message = parameter1 as String
                // Only an EditableFieldState forwards the message, so any other field state drops
                // it silently.
                if (response is EditableFieldState) onError.invoke(message)
                Unit
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val classes = arg1 as List<Class<*>>
                val navController = arg2 as NavController
                val builder = parameter1 as NavOptionsBuilder
                // Appending '/' makes each prefix match routes that continue with arguments, but
                // not a different route that merely shares the same leading name.
                val dirPrefixes = classes.map { RouteNames.routeOf(it).toString() + '/' }
                @Suppress("UNCHECKED_CAST")
                val filteredEntries = NavigationHelpers.backStack(navController) as List<BackStackEntry>

                // Every back stack entry whose route starts with any prefix is passed to
                // removeEntry, and entries without a route are kept.
                for (entry in filteredEntries) {
                    val url = entry.destination.route
                    if (url != null && !dirPrefixes.isEmpty() && dirPrefixes.any { url.startsWith(it, false) }) {
                        NavigationHelpers.removeEntry(entry)
                    }
                }
                // popUpTo is added to the builder only when a start destination id exists;
                // otherwise the builder is left untouched.
                val lastVisitedIndex = NavigationHelpers.startDestinationId(navController) as Number?
                if (lastVisitedIndex != null) {
                    NavOptionsBuilder.popUpTo(builder, lastVisitedIndex.toInt())
                }
                Unit
            }

            5 -> {
                val layerOwner = arg1 as LayerOwner
                val placeable = arg2 as Placeable
                val scope = parameter1 as PlacementScope
                // The child is always placed at the origin, with a LayerBlock built from the owner
                // supplying its layer settings.
                PlacementScope.placeWithLayer(scope, placeable, 0, 0, LayerBlock(layerOwner, 0), 4)
                Unit
            }

            6 -> {
                val patchActions = arg1 as ArrayList<*>
                val removeActions = arg2 as List<*>
                val scope = parameter1 as PlacementScope
                // Every item of the first list is placed before any item of the second list.
                for (i in patchActions.indices) {
                    (patchActions[i] as MeasuredItem).place(scope)
                }
                for (i in removeActions.indices) {
                    (removeActions[i] as MeasuredItem).place(scope)
                }
                Unit
            }

            // Branches 7, 8 and 9 forward the captured pair and the argument unchanged and return
            // whatever the delegate returns.
            7 -> MutableMultiplePermissionsStateKt.b(arg1 as MutableMultiplePermissionsState, arg2 as Function1<Any?, Any?>, parameter1 as Map<Any?, Any?>)

            8 -> MutableMultiplePermissionsStateKt.e(arg1 as MutableMultiplePermissionsState, arg2 as ResultLauncher, parameter1 as DisposableEffectScope)

            9 -> MutablePermissionStateKt.a(arg1 as MutablePermissionState, arg2 as Function1<Any?, Any?>, parameter1 as Boolean)

            10 -> {
                val item = arg1 as RatingSectionState
                @Suppress("UNCHECKED_CAST")
                val block = arg2 as Function1<Any?, Any?>
                val dsl = parameter1 as LazyListScope
                // The loading flag is part of the key, so "starSection_true" and
                // "starSection_false" are separate lazy items and the header is recreated when
                // loading ends.
                val key = "starSection_${item.isLoading}"
                val header = SectionContent(4, item, block)

                LazyListScope.item(dsl, key, ComposableLambda(1869763701, header, true), 2)

                // While loading, a fixed-key skeleton item follows the header; once loaded, one
                // item per rating entry is emitted, or none when summary is null.
                if (item.isLoading) {
                    LazyListScope.item(dsl, "product_rating_skeleton", RatingSkeletons.skeleton, 2)
                } else {
                    val rating = item.summary
                    if (rating != null) {
                        val stars = rating.entries
                        dsl.items(stars.size, null, ContentTypeProvider(stars, 2), ComposableLambda(802480018, StarItemContent(stars), true))
                    }
                }
                Unit
            }

            11 -> {
                val itemProvider = arg1 as SpanLayoutProvider
                val info = arg2 as LineProvider
                // The argument is a line index, and its configuration supplies the first item
                // index together with each item's span width.
                val span = itemProvider.getLineConfiguration(parameter1 as Int)
                var currentIndex = span.firstItemIndex
                val spans = span.spans
                val result = ArrayList<Pair<Int, Constraints>>(spans.size)
                var startSpan = 0
                // startSpan accumulates the widths; for spans [2, 1, 1] starting at item 10 this
                // gives (10, constraints for spans 0..2), (11, from span 2 width 1) and (12, from
                // span 3 width 1).
                for (i in 0 until spans.size) {
                    val itemSpan = (spans[i] as ItemSpan).packedValue.toInt()
                    result.add(Pair(currentIndex, Constraints(info.childConstraints(startSpan, itemSpan))))
                    currentIndex++
                    startSpan += itemSpan
                }
                result
            }

            12 -> {
                val info = arg1 as LineProvider
                val sink = arg2 as MeasuredItemProvider
                val index = parameter1 as Int
                // A single item is measured across all span columns it occupies, starting at
                // column 0.
                val itemsCount = info.spanLayoutProvider.spanOf(index)
                val itemKey = info.childConstraints(0, itemsCount)
                sink.getAndMeasure(index, 0, itemsCount, sink.spacing, itemKey)
            }

            13 -> {
                val state = arg1 as MutableState<*>
                val block = arg2 as ArrayList<*>
                val builder = parameter1 as PlacementScope
                val patched = PlaceItemsBlock(1, block)
                // isPlacing stays true only for the duration of the placement block and is cleared
                // straight after it.
                builder.isPlacing = true
                patched.invoke(builder)
                builder.isPlacing = false
                // read so that the caller observes the state
                state.value
                Unit
            }

            14 -> {
                val viewModel = arg1 as CheckoutViewModel
                // The item must be an OptionItem, otherwise the cast throws before any event is
                // sent.
                val r = ((arg2 as SelectableItem) as OptionItem).option
                viewModel.onEvent(SelectOptionEvent(r))
                Unit
            }

            15 -> {
                val index = arg1 as LetterIndex
                @Suppress("UNCHECKED_CAST")
                val selectedIds = arg2 as MutableState<Int?>
                val variantId = parameter1 as String
                val availableIds = index.positions
                // The result is written to the state as is, so a variant missing from positions
                // leaves the state null.
                val selected = availableIds.get(variantId) as Int?
                selectedIds.value = selected
                Unit
            }

            16 -> {
                val loader = arg2 as ClassLoader
                parameter1 as Int
                val parcel = arg1 as Parcel
                // The next value is read from the parcel through the captured class loader and
                // returned as the result.
                parcel.readValue(loader)
            }

            17 -> {
                val other = arg1 as Choice
                @Suppress("UNCHECKED_CAST")
                val transform = arg2 as Function1<Any?, Any?>
                val current = parameter1 as Choice
                // The transform runs only when the new choice differs from the captured one by
                // equals, so reselecting the current choice does nothing.
                if (current != other) transform.invoke(current)
                Unit
            }

            18 -> {
                val kVar = arg1 as ScrollScope
                val refFloat = arg2 as Ref.FloatRef
                val scrollDistance = parameter1 as AnimationScope
                // Scrolling uses the change since the last frame; if the ref holds 10 and the
                // animation is now at 25, the scroll is by 15 and the ref becomes 25.
                val deltaY = (scrollDistance.currentValue() as Number).toFloat()
                kVar.scrollBy(deltaY - refFloat.element)
                refFloat.element = (scrollDistance.currentValue() as Number).toFloat()
                Unit
            }

            19 -> {
                val viewModel = arg1 as DetailsViewModel
                val item = arg2 as Item
                val err = parameter1 as Throwable
                // The view model is told first, and the analytics event is then sent with an error
                // name derived from the mapped error and the view model's source.
                viewModel.onError(err)
                val uiError = ThrowableMapper.toAppError(err)
                val code = ErrorMessages.errorName(uiError, viewModel.source)
                val logContext = TrackNames.nameOf(item)
                val logMessage = ErrorEvent(code, logContext)
                AnalyticsTracker.instance.track(logMessage)
                Unit
            }

            20 -> {
                val handler = arg1 as CmsActionHandler
                val model = arg2 as ImageCarouselModel
                val block = parameter1 as CarouselItem
                val link = block.link
                // A link without a name is reported with a null item name, but the click is still
                // handled.
                val name = link.name
                val label = model.trackingLabel
                var itemName: String? = null
                if (name != null) {
                    // analytics keeps at most the first 100 characters
                    val end = Math.min(name.length - 1, 99)
                    itemName = name.substring(0..end)
                }
                // Tracking happens before onLinkClick, so the event is sent even if handling the
                // link fails.
                val analyticsLog = ListClickEvent("CmsAppImageCarouselV2", itemName, label)
                AnalyticsTracker.instance.track(analyticsLog)
                handler.onLinkClick(link)
                Unit
            }

            21 -> {
                val handler = arg1 as CmsActionHandler
                val sData = parameter1 as GridItem
                val link = sData.link
                val name = link.name
                val itemName: String?
                if (name != null) {
                    // analytics keeps at most the first 100 characters
                    val end = Math.min(name.length - 1, 99)
                    itemName = name.substring(0..end)
                } else {
                    itemName = null
                }
                // Unlike the carousel branch, no tracking label is sent for grid items.
                val analyticsLog = ListClickEvent("CmsAppSmallImageGridV2", itemName, null)
                AnalyticsTracker.instance.track(analyticsLog)
                handler.onLinkClick(link)
                Unit
            }

            22 -> {
                val provider = arg1 as EventLogger
                val params = arg2 as String
                provider.log(params)
                Unit
            }

            23 -> {
                @Suppress("UNCHECKED_CAST")
                val onResult = arg1 as Function1<Any?, Any?>
                val onError = arg2 as UpdateInfo
                val value = parameter1 as SoftUpdateStatus
                // Pending and failed statuses pass through unchanged, and any other status is
                // replaced by an AvailableStatus carrying the captured update info.
                if (value is PendingStatus || value is FailedStatus) onResult(value)
                else onResult(AvailableStatus(onError))
                Unit
            }

            24 -> {
                val viewModel = arg1 as CheckoutViewModel
                val response = arg2 as AddressOption
                val error = parameter1 as Throwable
                val fullCartId = response.address
                val event = viewModel.navigator
                // Validation errors take priority; any other throwable is mapped to an app error
                // and is either shown through the navigator or written into the error state.
                val errorMessage = ValidationErrors.fromThrowable(false, error)

                if (errorMessage == null) {
                    val result = ThrowableMapper.toAppError(error)
                    if (result is NavigableError) {
                        event.showError(result)
                    } else {
                        val errorState = viewModel.errorState
                        val noneErr = ErrorMessages.toUiError(result, null)
                        errorState.updateState(null, noneErr)
                    }
                } else {
                    val data = errorMessage.errors

                    // The draft pairs the option's address with the field errors, so the
                    // new-address screen opens already showing them.
                    val errorEntity = AddressDraft(fullCartId, data)

                    val t = listOf(errorEntity)
                    val args = CheckoutNewAddressScreenArgs(null, t)
                    val navCommand = Destination.route(args)
                    event.navigate(navCommand)
                }
                Unit
            }

            25 -> {
                val scopes = arg1 as List<*>
                val wrapper = arg2 as LayoutResultHolder
                val density = parameter1 as PlacementScope

                // A null result places nothing; otherwise each pair holds a placeable and an
                // optional offset provider.
                val modifiers = TextPlacement.placeablesFor(scopes, wrapper.layoutResult)
                if (modifiers != null) {
                    for (it in modifiers) {
                        val pair = it as Pair<*, *>
                        val provider = pair.second as Function0<*>?
                        val offset = if (provider != null) (provider.invoke() as IntOffset).packedValue else 0L
                        PlacementScope.place(density, pair.first as Placeable, offset)
                    }
                }
                Unit
            }

            26 -> {
                val range = arg1 as AnnotatedRange
                val interactionState = (arg2 as LinkStateHolder).interactionState
                val annotatorScope = parameter1 as TextAnnotatorScope
                val link = range.item as LinkAnnotation

                // Styles build up in order base, focused, hovered, pressed, and each merge passes
                // the later state as the argument onto the earlier result.
                val currentExtraScopeA = link.styles()?.style
                // Bits 1, 2 and 4 of h() decide whether focusedStyle, hoveredStyle and
                // pressedStyle take part. With bits 1 and 4 set, the base style is merged with the
                // focused style, hover adds nothing, and the pressed style is merged last.
                var currentExtraScopeB = if ((interactionState.h() and 1) != 0) link.styles()?.focusedStyle else null

                if (currentExtraScopeA != null) {
                    currentExtraScopeB = currentExtraScopeA.merge(currentExtraScopeB)
                }

                var currentExtraScopeC = if ((interactionState.h() and 2) != 0) link.styles()?.hoveredStyle else null

                if (currentExtraScopeB != null) {
                    currentExtraScopeC = currentExtraScopeB.merge(currentExtraScopeC)
                }

                val currentExtraScopeD = if ((interactionState.h() and 4) != 0) link.styles()?.pressedStyle else null

                // If no earlier style exists, the pressed style or null is used on its own.
                val extraScope = if (currentExtraScopeC != null) {
                    currentExtraScopeC.merge(currentExtraScopeD)
                } else {
                    currentExtraScopeD
                }

                val ref = kotlin.jvm.internal.f0_2(0)
                val text = annotatorScope.text
                val transform = RangeTransform(6, ref, range, extraScope, false)
                val builder = AnnotatedStringBuilder(text)
                val ranges = builder.ranges
                // Every range of the builder is mapped through the transform, which carries the
                // merged style, and is written back at the same index before the final annotated
                // string is built.
                for (i in 0 until ranges.size) {
                    val mapped = transform.invoke((ranges[i] as MutableRange).toRange(Int.MIN_VALUE)) as AnnotatedRange
                    ranges[i] = MutableRange(mapped.item, mapped.tag, mapped.start, mapped.end)
                }
                annotatorScope.result = builder.toAnnotatedString()
                Unit
            }

            27 -> {
                val linkScope = arg1 as TextLinkScope
                val range = arg2 as AnnotatedRange
                val cratePath = parameter1 as GraphicsLayerScope
                val currentPathHash = linkScope.text
                val layoutState = linkScope.layoutResultState

                var rootEntry: PathWrapper? = null
                // The path is built only when the stored layout was made from this scope's current
                // text; a stale or missing layout leaves the shape and clip unchanged.
                if (currentPathHash == (layoutState.value as TextLayoutResult?)?.layoutInput?.text) {
                    val currentTree = layoutState.value as TextLayoutResult?
                    if (currentTree != null) {
                        val pathTree = currentTree.multiParagraph
                        val entry = TextLinkScope.validRange(range, currentTree)
                        if (entry != null) {
                            val end = entry.end
                            val start = entry.start
                            val pathWrapper = currentTree.getPathForRange(start, end)
                            val node = currentTree.getBoundingBox(start)
                            val lastIndex = end - 1
                            val parentNode = currentTree.getBoundingBox(lastIndex)

                            // left is the smaller left edge of the first and last characters only
                            // when both lie on one line; a range spanning several lines uses 0.
                            val left = if (pathTree.getLineForOffset(start) == pathTree.getLineForOffset(lastIndex)) {
                                Math.min(parentNode.left, node.left)
                            } else {
                                0f
                            }
                            val top = node.top
                            // packs (left, top) and flips both sign bits, giving the negated offset
                            val packed = ((top.toRawBits().toLong() and 0xFFFFFFFFL) or (left.toRawBits().toLong() shl 32)) xor -0x7FFFFFFF80000000L

                            val matrix = pathWrapper.matrix
                            // The matrix is created once and reset on later calls, so translations
                            // never accumulate across frames.
                            if (matrix == null) {
                                pathWrapper.matrix = Matrix()
                            } else {
                                matrix.reset()
                            }
                            pathWrapper.matrix!!.setTranslate(
                                Float.fromBits((packed shr 32).toInt()),
                                Float.fromBits((packed and 0xFFFFFFFFL).toInt())
                            )
                            // The transform is applied to the path in place before it is wrapped
                            // in a LinkShape.
                            pathWrapper.path.transform(pathWrapper.matrix!!)
                            rootEntry = pathWrapper
                        }
                    }
                }

                if (rootEntry != null) {
                    // The shape is set before clipping is enabled, so the layer clips to the link
                    // outline.
                    cratePath.updateShape(LinkShape(rootEntry))
                    cratePath.updateClip(true)
                }
                Unit
            }

            28 -> {
                @Suppress("UNCHECKED_CAST")
                val before = (arg1 as List<Pair<Placeable, IntOffset>>?)
                @Suppress("UNCHECKED_CAST")
                val after = (arg2 as List<Pair<Placeable, Function0<IntOffset>?>>?)

                val density = parameter1 as PlacementScope

                // Fixed-offset children are placed before the provider-driven ones, and a null
                // list is skipped.
                before?.forEach { touched ->
                    PlacementScope.place(density, touched.first, touched.second.packedValue)
                }

                after?.forEach { it ->
                    val provider = it.second
                    // A missing offset provider places the child at the origin.
                    val offset = if (provider != null) provider.invoke().packedValue else 0L
                    PlacementScope.place(density, it.first, offset)
                }
                Unit
            }

            else -> KoinPlatform.a(arg1 as Level, arg2 as List<*>, parameter1 as KoinApplication)
        }
    }
}
