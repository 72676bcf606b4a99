/*
 * Runs one of sixteen numbered cases or a fallback, each casting arg1, arg2 and arg3 to that
 * case's parameters, so the argument order given at construction must match the chosen type or a
 * ClassCastException follows. The two invoke parameters mean different things per case: most cases
 * treat them as a Composer and changed flags, case 2 as a SubcomposeMeasureScope and Constraints
 * for measuring a top bar, and case 14 as a PointerInputChange and a drag Offset. Every case
 * returns Unit except case 2, which returns the layout result.
 */
package app.ui.screens

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.c0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavHostController
import com.valvotra.thesign.resources.Image
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import pl.valvotra.modivoapp.MainActivity

/**
 * Composable callbacks of several screens; [type] selects which one runs.
 */
internal class ComposeLambdaWrapper(
    private val arg1: Any?,
    private val type: Int,
    private val arg2: Any?,
    private val arg3: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Reorders its arguments so that type lands in the primary constructor's second position;
     * ignoredFlags is not kept.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, ignoredFlags: Int, type: Int) : this(arg1, type, arg2, arg3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        return when (type) {
            0 -> {
                val state = this.arg1 as SearchViewModel
                val isVisible = this.arg2 as State<Boolean>
                val listState = this.arg3 as LazyListState
                composer as Composer
                val changedFlags = changed as Int
                // shouldExecute gets false when the low two bits of changed are 2, e.g. changed =
                // 2 gives 2 and 3 = 2, letting the composer skip this body and run skipToGroupEnd;
                // changed = 0 gives true and composes.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // The collected value is cast to SearchMenuState, so the flow must hold that
                    // type.
                    val value = c0_2.m(state.state.asStateFlow(), composer, 0).value as SearchMenuState
                    val isBottomMenuVisible = isVisible.value
                    val cmsViewModelsProvider = state.cmsViewModelsProvider
                    val errorHandler = state.errorHandler
                    // The intent callback is cached in the composer's slot table and rebuilt only
                    // when a different view model instance arrives or nothing was remembered yet
                    // (Composer.Empty), so SearchScreen receives the same function object across
                    // recompositions.
                    val stateChanged = composer.changedInstance(state)
                    var onIntent = composer.rememberedValue()
                    if (stateChanged || onIntent == Composer.Empty) {
                        val reference = state::call
                        composer.updateRememberedValue(reference)
                        onIntent = reference
                    }
                    SearchScreen(
                        value,
                        isBottomMenuVisible,
                        listState,
                        cmsViewModelsProvider,
                        errorHandler,
                        onIntent as (SearchMenuIntent) -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val errorHandler = this.arg1 as androidx.lifecycle.n_2
                val cmsViewModelsProvider = this.arg2 as androidx.lifecycle.w_2
                val onErrorRetryClick = this.arg3 as () -> Unit
                // Here and in the later Composable-only cases the incoming changed value is not
                // forwarded; a fixed value produced by c0_2.F is passed instead.
                ErrorRetry(errorHandler, cmsViewModelsProvider, onErrorRetryClick, composer as Composer, c0_2.F(7))
                Unit
            }
            2 -> {
                val onHasParentMeasureFirstMeasurable = this.arg1 as @Composable () -> Unit
                val onHasParentMeasureSecondMeasurable = this.arg2 as @Composable () -> Unit
                val centerContent = this.arg3 as @Composable () -> Unit
                // In this case the invoke parameters are a subcompose scope and the incoming
                // constraints, making this the measure block of a top bar layout.
                val scope = composer as SubcomposeMeasureScope
                val constraints = changed as Constraints
                // Left and right slots are subcomposed under separate slot keys and each is
                // measured with the same unmodified constraints.
                val leftPlaceables: List<Placeable> = scope
                    .subcompose(TopBarComponentSlot.LeftComponent, onHasParentMeasureFirstMeasurable)
                    .map { it.measure(constraints) }
                val rightPlaceables: List<Placeable> = scope
                    .subcompose(TopBarComponentSlot.RightComponent, onHasParentMeasureSecondMeasurable)
                    .map { it.measure(constraints) }
                // Only the first placeable of each slot counts toward height, and an empty slot
                // counts as 0; for left 48 px and right 56 px, maxHeight is 56.
                val rightHeight = if (rightPlaceables.isNotEmpty()) rightPlaceables[0].height else 0
                var leftHeight = 0
                if (leftPlaceables.isNotEmpty()) {
                    leftHeight = leftPlaceables[0].height
                }
                val maxHeight = if (leftHeight > rightHeight) leftHeight else rightHeight
                // The layout always takes the full maximum width and height of the constraints;
                // the heights computed above and the center content go to TopBarPlacementBlock,
                // which supplies the placement step.
                scope.layout(
                    constraints.maxWidth,
                    constraints.maxHeight,
                    placementBlock = TopBarPlacementBlock(
                        leftPlaceables,
                        rightPlaceables,
                        scope,
                        constraints,
                        rightHeight,
                        maxHeight,
                        centerContent,
                    ),
                )
            }
            3 -> {
                val overlayState = this.arg1 as OverlayState
                val overlayStyle = this.arg2 as OverlayStyle
                val onRetry = this.arg3 as () -> Unit
                ProductLoadingOverlay(overlayState, overlayStyle, onRetry, composer as Composer, c0_2.F(1))
                Unit
            }
            4 -> {
                val modifier = this.arg1 as Modifier
                val rowColors = this.arg2 as RowColors
                val content = this.arg3 as @Composable () -> Unit
                Row(modifier, rowColors, content, composer as Composer, c0_2.F(385))
                Unit
            }
            5 -> {
                val style = this.arg1 as ButtonStyle
                val text = this.arg2 as String
                val modifier = this.arg3 as Modifier
                Button(style, text, modifier, composer as Composer, c0_2.F(1))
                Unit
            }
            6 -> {
                val activity = this.arg1 as MainActivity
                val navController = this.arg2 as NavHostController
                val mainViewState = this.arg3 as MainViewState
                activity.checkNavController(navController, mainViewState, composer as Composer, c0_2.F(513))
                Unit
            }
            7 -> {
                val updateAvailabilityState = this.arg1 as UpdateAvailabilityState
                val startUpdateClick = this.arg2 as () -> Unit
                val closePopupClick = this.arg3 as () -> Unit
                UpdateAvailablePopup(updateAvailabilityState, startUpdateClick, closePopupClick, composer as Composer, c0_2.F(1))
                Unit
            }
            8 -> {
                val text = this.arg1 as String
                val modifier = this.arg2 as Modifier
                val onClick = this.arg3 as () -> Unit
                // TitleText takes its flags and composer first, then modifier, text and onClick,
                // unlike the other calls here.
                TitleText(c0_2.F(1), composer as Composer, modifier, text, onClick)
                Unit
            }
            9 -> {
                val tileData = this.arg1 as TileData
                val contentDescription = this.arg2 as String
                val modifier = this.arg3 as Modifier
                TileWithTitle(tileData, contentDescription, modifier, composer as Composer, c0_2.F(1))
                Unit
            }
            10 -> {
                val density = this.arg1 as SubcomposeMeasureScope
                val placeable = this.arg2 as Placeable
                val tileData = this.arg3 as TileData
                composer as Composer
                val changedFlags = changed as Int
                // Same skip check as case 0.
                if (composer.shouldExecute(changedFlags and 3 != 2, changedFlags and 1)) {
                    // Converts the measured pixel height to Dp through the scope's density, e.g.
                    // 300 px at density 2.0 gives 150.dp, so the Box matches the placeable's
                    // height.
                    val height = density.toDp(placeable.height)
                    Box(tileData, Modifier.height(height), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val bulletPoint = this.arg1 as BulletPoint
                val modifier = this.arg2 as Modifier
                val image = this.arg3 as Image
                BulletPointImage(bulletPoint, modifier, image, composer as Composer, c0_2.F(1))
                Unit
            }
            12 -> {
                val cookieUpdater = this.arg1 as NotificationsBannerState
                val cookieActionWarning = this.arg2 as () -> Unit
                val onFinishedLoadingConsents = this.arg3 as () -> Unit
                EnableNotificationsBanner(cookieUpdater, cookieActionWarning, onFinishedLoadingConsents, composer as Composer, c0_2.F(1))
                Unit
            }
            13 -> {
                val state = this.arg1 as OnboardingState
                val onboardingDestination = this.arg2 as OnboardingDestination
                val goTo = this.arg3 as () -> Unit
                OnboardingScreen(state, onboardingDestination, goTo, composer as Composer, c0_2.F(1))
                Unit
            }
            14 -> {
                val node = this.arg1 as DragNode
                val previousPosition = this.arg2 as Ref.LongRef
                val velocityTracker = this.arg3 as VelocityTracker
                // In this case the parameters are the current pointer change and the drag delta,
                // and the body handles one drag step.
                val change = composer as PointerInputChange
                val delta = changed as Offset
                // The node's origin in root coordinates is compared with the position stored on
                // the previous call; if the node itself moved, e.g. from (0, 100) to (0, 80), the
                // difference (0, -20) is added to nodeOffset so that velocity samples account for
                // the node's own movement.
                val position = node.requireLayoutCoordinates().localToRoot(Offset.Zero)
                val previous = Offset(previousPosition.element)
                if (position != previous) {
                    val positionOffset = position - previous
                    node.nodeOffset = node.nodeOffset + positionOffset
                }
                // Stored as a packed Long in the shared LongRef so the next call can compare
                // against it; the ref must be the same object across calls.
                previousPosition.element = position.packedValue
                velocityTracker.addPointerInputChange(change, node.nodeOffset)
                // trySend does not suspend; if the channel is null or cannot accept the event, the
                // delta is dropped.
                node.channel?.trySend(DragDeltaEvent(delta))
                Unit
            }
            15 -> {
                val style = this.arg1 as ImageIconStyle
                val image = this.arg2 as Image.ResourceImage
                val modifier = this.arg3 as Modifier
                ImageIcon(style, image, modifier, composer as Composer, c0_2.F(65))
                Unit
            }
            else -> {
                // Any type outside 0 to 15 lands here, so an unrecognized type renders the consent
                // content rather than failing.
                val state = this.arg1 as StateFlow<*>
                val onConsentChange = this.arg2 as (Any?) -> Unit
                val onBack = this.arg3 as () -> Unit
                ConsentContent(state, onConsentChange, onBack, composer as Composer, c0_2.F(1))
                Unit
            }
        }
    }
}
