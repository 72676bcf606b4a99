/*
 * Lays out a modal bottom sheet: a full-size scrim behind a bottom-centred column whose nested
 * scrolls move the sheet's anchored state. Hide and expand requests each launch a new coroutine
 * from a composition-scoped scope, running HideSheetAction or ExpandSheetAction. The scrim fades
 * with visibility and, only while visible, dismisses the sheet on tap or accessibility click.
 * rememberSheetState keeps the sheet's current value across saved-state restore.
 */
package app.sheet

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.surfaceColor
import common.SharedLambda
import drawing.DrawBox
import kotlinx.coroutines.launch
import swipe.DefaultSwipeAnimationSpec
import theme.LocalThemeColors

val defaultSheetFrame = SharedLambda(7)

val sheetPeekHeight = 125.dp

/**
 * fillMaxWidth comes after this cap, so the sheet fills narrow screens, and on wider ones it stays
 * this wide, centred by BottomCenter alignment.
 */
val sheetMaxWidth = 640.dp

@Composable
fun ModalSheetLayout(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    sheetShape: Shape,
    sheetElevation: Dp = SheetDefaults.Elevation,
    sheetBackgroundColor: Color = surfaceColor(LocalThemeColors.current),
    scrimColor: Color
) {
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the state and the scope, so both lambdas are rebuilt when either changes; callers
    // never suspend, because each call only launches.
    val sheetActions = remember(sheetState, coroutineScope) {
        SheetActions(
            sheetState,
            { coroutineScope.launch(block = HideSheetAction(sheetState)) },
            { coroutineScope.launch(block = ExpandSheetAction(sheetState)) }
        )
    }
    BoxWithConstraints(modifier) {
        // Drawn before the column, so it lies beneath the sheet; dismissing through it runs
        // onHide, which launches HideSheetAction.
        Scrim(
            color = scrimColor,
            onDismiss = sheetActions.onHide,
            visible = sheetState.isVisible
        )
        // SheetNestedScrollConnection is remembered per sheetState, so the same connection drives
        // the same anchored state across recompositions.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .widthIn(max = sheetMaxWidth)
                .fillMaxWidth()
                .nestedScroll(remember(sheetState) { SheetNestedScrollConnection(sheetState.anchoredState) })
                .shadow(sheetElevation, sheetShape)
                .background(sheetBackgroundColor, sheetShape),
            content = sheetContent
        )
    }
}

@Composable
fun Scrim(
    color: Color,
    onDismiss: () -> Unit,
    visible: Boolean
) {
    // With an unspecified colour, nothing is drawn and no dismiss handling is attached.
    if (color.isSpecified) {
        // Goes to 1 when visible and to 0 when hidden; drawRect uses it as the alpha.
        val alpha = animateFloatAsState(
            targetValue = if (visible) 1f else 0f,
            animationSpec = TweenSpec()
        )

        // While hidden, no handlers are attached, so a fading-out scrim cannot call onDismiss
        // again.
        val dismissSheet = if (visible) {
            Modifier
                .pointerInput(onDismiss) {
                    // Keyed on onDismiss, so a new callback restarts tap detection.
                    detectTapGestures { onDismiss() }
                }
                .semantics(mergeDescendants = true) {
                    onClick {
                        onDismiss()
                        // Returning true reports the click as handled.
                        true
                    }
                }
        } else {
            Modifier
        }

        DrawBox(Modifier.fillMaxSize().then(dismissSheet)) {
            drawRect(color = color, alpha = alpha.value)
        }
    }
}

@Composable
fun rememberSheetState(
    initialValue: SheetValue
): SheetState {
    val animationSpec = DefaultSwipeAnimationSpec
    val confirmValueChange: (SheetValue) -> Boolean = { true }
    // A new initialValue discards the remembered state. The saver stores only currentValue, so a
    // restored state resumes at that value with the default spec and a confirm that accepts every
    // change.
    return key(initialValue) {
        rememberSaveable(
            initialValue, animationSpec, true, confirmValueChange,
            saver = Saver<SheetState, SheetValue>(
                save = { it.currentValue },
                restore = { SheetState(it, DefaultSwipeAnimationSpec, confirmValueChange) }
            )
        ) {
            SheetState(
                initialValue = initialValue,
                animationSpec = animationSpec,
                confirmStateChange = confirmValueChange
            )
        }
    }
}
