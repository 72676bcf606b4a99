/*
 * Routes two stored values and two call arguments into one of many branches. The constructor fixes
 * kind and stores first and second, and each call to invoke casts them to the types its branch
 * expects before reading o1 and o2. Most branches draw composables, with the Composer as o1 and,
 * where read, change flags as o2. Others measure a subcomposed layout, route slot values to a
 * dispatcher, match tracked items to listing entries, size lazy grid rows, toggle a product or
 * drive a scroll. The kind chosen at construction must agree with the stored values and with how
 * the caller invokes it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import actions.ActionCallback
import android.os.Parcelable
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.h2_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.p2_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.y1_2
import banners.BannerState
import buttonmodels.ButtonComponentModel
import buttons.ButtonComponents
import app.lambdas.ButtonStyles
import checks.Preconditions
import colors.ThemeColors
import com.valvotra.modivoapp.android.ui.component.shareData.ShareData
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import common.CommonViews
import components.PromoContent
import components.WebContent
import composeutil.Modifiers
import composeutil.Nodes
import composition.ComposableLambdaImpl
import composition.RememberDispatcher
import containers.Containers
import content.ContentScope
import content.ContentState
import content.ContentViews
import controls.Controls
import design.Theme
import app.ui.apperror.AppErrorViews
import androidx.compose.foundation.gestures.ScrollScope
import graphics.Shapes
import grid.FixedCells
import grid.GridSlots
import handlers.HandlerLambda
import headers.HeaderView
import images.ImageStyle
import images.ImageViews
import kotlin.jvm.internal.g0_2
import labels.LabelViews
import listing.ListingEntry
import listing.ListingPage
import listing.ListingSection
import listingui.ListingActions
import measure.ContentScales
import app.callbacks.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import models.ComponentModel
import navigation.Navigator
import panels.PanelState
import pl.valvotra.modivoapp.MainActivity
import productactions.ProductActions
import products.ProductTracker
import promos.PromoState
import screens.ScreenContent
import sections.SectionView
import texts.TextBlock
import theme.ThemeLocals
import tiles.Tile
import tracking.TrackedItem
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import web.WebState
import widgets.Widget

// Several composable and layout callbacks share this class; kind selects the body that runs.
class ResetScaleStep(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the kind 25 callback, storing the scope as first and the content as second, which is
     * the reverse of the parameter order.
     */
    constructor(content: ComposableLambdaImpl, scope: ContentScope) : this(25, scope, content)

    /**
     * Takes kind last and drops the Int before it, while first and second keep their positions.
     */
    constructor(first: Any?, second: Any?, unused: Int, kind: Int) : this(kind, first, second)

    /**
     * Each branch casts its inputs on every call, so a value of the wrong type in any of the four
     * slots throws ClassCastException at that point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?): Any? {
        // The composer returns this sentinel for a slot that has never been written. Branches
        // compare against it by identity to decide whether to create and store a value.
        val empty = Composer.Empty
        // Base modifier that branches 8, 11, 19 and 21 build on.
        val modifier = EmptyModifier.INSTANCE
        return when (kind) {
            // o1 is the measure scope and o2 the constraints. The content is composed inside a
            // scope that carries those constraints, and measurePolicy then measures what that
            // composition produced.
            0 -> {
                val measurePolicy = first as MeasurePolicy
                val content = second as ComposableLambdaImpl
                val scope = o1 as SubcomposeMeasureScope
                val constraints = o2 as Constraints
                val constraintsScope = androidx.compose.foundation.layout.c_2(scope, constraints.value)
                val block = ComposableBlock(0, content, constraintsScope)
                // Subcompose is given Unit as its slot id, so every measure pass reuses the same
                // slot for the content instead of adding one.
                measurePolicy.measure(
                    scope,
                    scope.subcompose(Unit, ComposableLambdaImpl(-431986394, block, true)),
                    constraints.value,
                )
            }
            // o1 is a slot index and o2 the value held there. The branch acts only according to
            // the runtime type of o2.
            1 -> {
                val dispatcher = first as RememberDispatcher
                val writer = second as p2_2
                val index = o1 as Int
                // Values of type j_2 go to the dispatcher's releasing list without using the
                // writer or index.
                if (o2 is j_2) {
                    dispatcher.releasing.add(o2)
                } else if (o2 is h2_2) {
                    // An h2_2 whose a is an r_2 is left untouched. Any other h2_2 is passed with
                    // the writer and index to w_2.f and then forgotten by the dispatcher.
                    if (o2.a !is r_2) {
                        w_2.f(writer, index, o2)
                        dispatcher.forget(o2)
                    }
                } else if (o2 is y1_2) {
                    // A y1_2 also goes through w_2.f and then has d called. A value of any other
                    // type is ignored, and the branch still returns Unit.
                    w_2.f(writer, index, o2)
                    o2.d()
                }
                Unit
            }
            // o2 is not read here. The change flags argument comes from c0_2.F instead of from the
            // caller, as in the other plain delegating branches.
            2 -> {
                val navigator = first as Navigator
                val onEvent = second as Function1<Any?, Any?>
                val composer = o1 as Composer
                navigator.Content(onEvent, composer, c0_2.F(1))
                Unit
            }
            // o1 is passed through unchanged as the index, and o2 is the tracked item whose id is
            // looked up among the entries' product ids.
            3 -> {
                val entries = first as List<ListingEntry>
                val onEntry = second as Function2<Any?, Any?, Any?>
                val index = o1 as Int
                val item = o2 as TrackedItem
                // If several entries share the id, the first one wins. With no match the callback
                // is not called, so the item is dropped.
                val entry = entries.firstOrNull { it.product.id == item.id }
                if (entry != null) {
                    onEntry.invoke(index, entry)
                }
                Unit
            }
            // Splits the bounded grid height into cells.count row heights and then asks the
            // arrangement for each row's offset.
            4 -> {
                val cells = first as FixedCells
                val arrangement = second as VerticalArrangement
                val density = o1 as Density
                val constraints = o2 as Constraints
                // An unbounded height cannot be divided into rows, so it is rejected before any
                // arithmetic.
                if (Constraints.getMaxHeight(constraints.value) == Int.MAX_VALUE) {
                    Preconditions.fail("LazyHorizontalGrid's height should be bound by parent.")
                }
                val gridHeight = Constraints.getMaxHeight(constraints.value)
                val spacing = density.roundToPx(arrangement.spacing)
                val count = cells.count
                // Spacing is counted only between rows. With height 100, spacing 4 px and 3 rows,
                // available is 100 - 2*4 = 92, slotSize is 30 and remainder is 2.
                val available = gridHeight - (count - 1) * spacing
                val slotSize = available / count
                val remainder = available % count
                // The first rows each take one extra pixel of the remainder.
                val list = ArrayList<Int>(count)
                // Continuing the example, rows 0 and 1 get 31 px and row 2 gets 30 px, which adds
                // back up to 92.
                for (i in 0 until count) {
                    list.add((if (i < remainder) 1 else 0) + slotSize)
                }
                val sizes = list.toIntArray()
                val positions = IntArray(sizes.size)
                // The arrangement writes each row's offset into positions in place. Sizes and
                // positions are then returned together.
                arrangement.arrange(density, gridHeight, sizes, positions)
                GridSlots(sizes, positions)
            }
            // Draws the button icon from the stored styles and image, with o2 unread.
            5 -> {
                val buttonStyles = first as ButtonStyles
                val resourceImage = second as Image.ResourceImage
                val composer = o1 as Composer
                ButtonComponents.ButtonIcon(buttonStyles, resourceImage, composer, c0_2.F(65))
                Unit
            }
            6 -> {
                val section = first as ListingSection
                val onAction = second as Function1<Any?, Any?>
                val composer = o1 as Composer
                SectionView.Section(section, onAction, composer, c0_2.F(1))
                Unit
            }
            // Draws an optional header and then one section view per section, all sharing the same
            // actions.
            7 -> {
                val page = first as ListingPage
                val actions = second as ListingActions
                val composer = o1 as Composer
                val changed = o2 as Int
                val composerImpl = composer as Composer
                // When the low two bits of changed equal 2, the first argument is false and the
                // composer may skip the body, jumping to the group end in the else branch.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val header = page.header
                    // Distinct replace group keys for the no-header and header paths keep the
                    // composer's slots aligned when a header appears or disappears between
                    // compositions.
                    if (header == null) {
                        composerImpl.startReplaceGroup(-2021019311)
                    } else {
                        composerImpl.startReplaceGroup(-2021019310)
                        HeaderView.Header(header, actions, composerImpl, 64)
                    }
                    composerImpl.endReplaceGroup()
                    // Each section reads the next remembered slot, so its callback is rebuilt only
                    // when actions or page is a different instance than last time.
                    for (section in page.sections as List<ListingSection>) {
                        val invalid = composerImpl.changedInstance(actions) or composerImpl.changedInstance(page)
                        var callback = composerImpl.rememberedValue()
                        if (invalid || callback === empty) {
                            // The new callback stores actions and page, and every section receives
                            // an ItemCallback built from the same pair.
                            callback = ItemCallback(9, actions, page)
                            composerImpl.updateRememberedValue(callback)
                        }
                        SectionView.Section(section, callback as Function1<Any?, Any?>, composerImpl, 0)
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Emits a layout node by hand with a themed background and a fill modifier, then
            // places the web view inside that node.
            8 -> {
                val webState = first as WebState
                val navigator = second as Navigator
                val composer = o1 as Composer
                val changed = o2 as Int
                val marker = MainActivity.marker
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val localTheme = ThemeLocals.localTheme
                    val backgroundColor = ThemeColors.background(composerImpl.consume(localTheme) as Theme, composerImpl, composerImpl)
                    val rectangle = Shapes.rectangle
                    val boxModifier = androidx.compose.foundation.a_2.b(modifier, backgroundColor, rectangle)
                        .then(androidx.compose.foundation.layout.e_2.c)
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.topStart, false)
                    val keyHash = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = Modifiers.materialize(composerImpl, boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // A node is created only while the composer is inserting, and otherwise the
                    // existing one is reused. Either way it stays open until endNode further down.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is applied to the node only on insertion or when it
                    // differs from the remembered value, so an unchanged hash costs no apply on
                    // recomposition.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash)
                        composerImpl.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                    composerImpl.consume(localTheme) as Theme
                    val surfaceModifier = androidx.compose.foundation.a_2.b(
                        modifier,
                        Theme.colors(composerImpl).surface().resolve(composerImpl),
                        rectangle,
                    )
                    // The four handlers sit in consecutive unkeyed slots and are created once, so
                    // they survive every recomposition. The reads must keep this order, because
                    // each rememberedValue call takes the next slot.
                    var firstRemembered = composerImpl.rememberedValue()
                    if (firstRemembered === empty) {
                        firstRemembered = HandlerLambda(10)
                        composerImpl.updateRememberedValue(firstRemembered)
                    }
                    val firstHandler = firstRemembered as Function1<Any?, Any?>
                    var secondRemembered = composerImpl.rememberedValue()
                    if (secondRemembered === empty) {
                        secondRemembered = HandlerLambda(7)
                        composerImpl.updateRememberedValue(secondRemembered)
                    }
                    val secondHandler = secondRemembered as Function1<Any?, Any?>
                    var thirdRemembered = composerImpl.rememberedValue()
                    if (thirdRemembered === empty) {
                        thirdRemembered = HandlerLambda(8)
                        composerImpl.updateRememberedValue(thirdRemembered)
                    }
                    val thirdHandler = thirdRemembered as Function1<Any?, Any?>
                    var fourthRemembered = composerImpl.rememberedValue()
                    if (fourthRemembered === empty) {
                        fourthRemembered = HandlerLambda(9)
                        composerImpl.updateRememberedValue(fourthRemembered)
                    }
                    val fourthHandler = fourthRemembered as Function1<Any?, Any?>
                    // The navigation callback is keyed on the navigator instance and is rebuilt
                    // only when a different navigator is passed.
                    val navigatorChanged = composerImpl.changedInstance(navigator)
                    var navigationRemembered = composerImpl.rememberedValue()
                    if (navigatorChanged || navigationRemembered === empty) {
                        navigationRemembered = androidx.compose.foundation.lazy.layout.y_2(navigator, 23)
                        composerImpl.updateRememberedValue(navigationRemembered)
                    }
                    WebContent.WebView(
                        webState,
                        surfaceModifier,
                        null,
                        firstHandler,
                        secondHandler,
                        thirdHandler,
                        fourthHandler,
                        navigationRemembered as Function1<Any?, Any?>,
                        composerImpl,
                        115015728,
                    )
                    // Closes the node opened by startReusableNode before the group is finished.
                    composerImpl.endNode()
                    Nodes.finish(composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val label = first as Label
                val onClick = second as Function0<Any?>
                val composer = o1 as Composer
                LabelViews.LabelButton(label, onClick, composer, c0_2.F(1))
                Unit
            }
            // o1 is the product id and o2 the checked flag. Both are forwarded together with the
            // stored result callback and tracker.
            10 -> {
                val onResult = first as Function1<Any?, Any?>
                val tracker = second as ProductTracker
                val productId = o1 as String
                val checked = o2 as Boolean
                ProductActions.toggle(onResult, tracker, productId, checked)
                Unit
            }
            // Shows a resource image on the base modifier. Unlike the placeholder branch below, it
            // reads changed and can skip when the flags allow.
            11 -> {
                val resourceImage = first as Image.ResourceImage
                val imageStyle = second as ImageStyle
                val composer = o1 as Composer
                val changed = o2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    ImageViews.ResourceImage(resourceImage, imageStyle, modifier, composerImpl, 392)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val imageStyle = first as ImageStyle
                val itemModifier = second as Modifier
                val composer = o1 as Composer
                ImageViews.ImagePlaceholder(imageStyle, itemModifier, composer, c0_2.F(1))
                Unit
            }
            13 -> {
                val screenContent = first as ScreenContent
                val navigator = second as Navigator
                val composer = o1 as Composer
                screenContent.Content(navigator, composer, c0_2.F(9))
                Unit
            }
            14 -> {
                val bannerState = first as BannerState
                val itemModifier = second as Modifier
                val composer = o1 as Composer
                CommonViews.Banner(bannerState, itemModifier, composer, c0_2.F(1))
                Unit
            }
            // Wraps the stored content in a container, with o2 unread.
            15 -> {
                val itemModifier = first as Modifier
                val content = second as ComposableLambdaImpl
                val composer = o1 as Composer
                Containers.Container(itemModifier, content, composer, c0_2.F(49))
                Unit
            }
            16 -> {
                val textBlock = first as TextBlock
                val text = second as String
                val composer = o1 as Composer
                textBlock.Content(text, composer, c0_2.F(1))
                Unit
            }
            17 -> {
                val tile = first as Tile
                val itemModifier = second as Modifier
                val composer = o1 as Composer
                tile.Content(itemModifier, composer, c0_2.F(1))
                Unit
            }
            18 -> {
                val promoState = first as PromoState
                val itemModifier = second as Modifier
                val composer = o1 as Composer
                PromoContent.Promo(promoState, itemModifier, composer, c0_2.F(1))
                Unit
            }
            // Shows the app error view filling its parent, with a retry action remembered from
            // onAction.
            19 -> {
                val appErrorViewEntity = first as AppErrorViewEntity
                val onAction = second as Function1<Any?, Any?>
                val composer = o1 as Composer
                val changed = o2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val fill: FillElement = androidx.compose.foundation.layout.e_2.c
                    // changed compares onAction by equality, unlike the instance checks in other
                    // branches, so a new but equal lambda keeps the remembered callback.
                    val actionChanged = composerImpl.changed(onAction)
                    var remembered = composerImpl.rememberedValue()
                    if (actionChanged || remembered === empty) {
                        remembered = ActionCallback(13, onAction)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onRetry = remembered as Function0<Any?>
                    val creator: Parcelable.Creator<AppErrorViewEntity> = AppErrorViewEntity.CREATOR
                    AppErrorViews.AppError(appErrorViewEntity, fill, 0.0f, onRetry, null, null, composerImpl, 48, 52)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val widget = first as Widget
                val itemModifier = second as Modifier
                val composer = o1 as Composer
                widget.Content(itemModifier, composer, c0_2.F(1))
                Unit
            }
            // component must be a ButtonComponentModel or the cast throws. The label of its
            // content is passed to the action button along with onClick.
            21 -> {
                val component = first as ComponentModel
                val onClick = second as Function0<Any?>
                val composer = o1 as Composer
                val changed = o2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    Controls.ActionButton(
                        (component as ButtonComponentModel).content.label,
                        onClick,
                        androidx.compose.foundation.layout.e_2.b(modifier, 1.0f),
                        ContentScales.defaultScale,
                        composerImpl,
                        3456,
                        0,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Draws the panel with the stored state and modifier, with o2 unread.
            22 -> {
                val panelState = first as PanelState
                val itemModifier = second as Modifier
                val composer = o1 as Composer
                Controls.Panel(panelState, itemModifier, composer, c0_2.F(1))
                Unit
            }
            // first keeps the total scrolled so far, and o1 is the new target value.
            23 -> {
                val offset = first as g0_2
                val scrollScope = second as ScrollScope
                val value = o1 as Float
                val previous = offset.a
                // Only the consumed amount is added to the stored value. With stored 10 and target
                // 25, the branch asks to scroll 15, and if 12 are consumed the stored value
                // becomes 22.
                offset.a = scrollScope.scrollBy(value - previous) + previous
                Unit
            }
            24 -> {
                val contentState = first as ContentState
                val text = second as String
                val composer = o1 as Composer
                ContentViews.Content(contentState, text, composer, c0_2.F(1))
                Unit
            }
            // Runs the stored content with the stored scope as its first argument and 0 as its own
            // change flags, skipping the call when changed allows.
            25 -> {
                val content = second as ComposableLambdaImpl
                val scope = first as ContentScope
                val composer = o1 as Composer
                val changed = o2 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(scope, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any kind not matched above, including negative or larger numbers, lands here, so
                // it draws the share view when first and second fit these types.
                val shareData = first as ShareData
                val onDismiss = second as Function0<Any?>
                val composer = o1 as Composer
                CommonViews.Share(shareData, onDismiss, composer, c0_2.F(1))
                Unit
            }
        }
    }
}
