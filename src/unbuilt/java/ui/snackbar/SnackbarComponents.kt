/*
 * Shows one snackbar at a time as a swipeable, styled card. snackbarHost hands each incoming
 * Snackbar to a remembered SnackbarManager under a lock, then renders whatever the manager
 * publishes on requestedContentSnackBarFlow. A visible snackbar is first moved to
 * HIDE_ANIM_RUNNING and hidden before the next one is taken up. snackbarContent picks a style by
 * type and fades and slides the card using its measured height. It then splits the row between an
 * optional image, the title and description, and an optional action button.
 */
package ui.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import com.valvotra.thesign.resources.Image
import f70.LocalThemeTokens
import app.slider2.SwipeDirection
import app.slider2.SwipeState
import app.slider2.SwipeToDismiss
import kb0.Text
import kotlinx.coroutines.launch
import te0.automationTag
import app.ui.button2.renderButton
import va0.ImageSnackbarStyle
import app.image2.ImageOptions
import app.image2.PainterImage
import kotlin.math.roundToInt

/** Hosts the current snackbar with animated show/hide and lets it be swiped away. */
@Composable
fun snackbarHost(
    host: Snackbar?,
    modifier: Modifier,
    content: () -> Unit,
    onSnackbarHide: (Snackbar) -> Unit = {},
    onSnackbarShow: (Snackbar) -> Unit = {}
) {
    val context = LocalContext.current.applicationContext
    val spacings = LocalThemeTokens.current.animations.snackbarEasing
    val coroutineScope = rememberCoroutineScope()
    // remember has no keys, so the manager is built once and keeps the spacings and callbacks from
    // the first composition; later values passed in are not picked up.
    val instance = remember {
        SnackbarManager(
            context = context,
            snackbarHover = coroutineScope,
            animationDuration = 300,
            spacings = spacings,
            onSnackbarHide = onSnackbarHide,
            onSnackbarShow = onSnackbarShow
        )
    }

    // A new snackbar is shown at once when none is visible; a visible one is animated out first.
    synchronized(instance) {
        if (host != instance.contentSnackbar) {
            instance.contentSnackbar = host
            if (host != null) {
                // Only HIDDEN shows at once; any animation state just records the request and
                // leaves the running animation alone.
                when (instance.snackbarState) {
                    SnackbarState.HIDDEN -> instance.show(host)
                    SnackbarState.SHOWED -> {
                        instance.requestedContentSnackBar = host
                        val currentSnackbar = instance.currentSnackbar
                        if (currentSnackbar != null) {
                            // The state is set before the hide job is launched, so a host change
                            // arriving before the job runs lands in the else branch and only
                            // overwrites the requested snackbar.
                            instance.replaceRequested = false
                            instance.snackbarState = SnackbarState.HIDE_ANIM_RUNNING
                            instance.snackbarHover.launch {
                                ui.snackbar.HideAnimationJob(currentSnackbar)
                            }
                        }
                    }
                    else -> instance.requestedContentSnackBar = host
                }
            } else {
                // A null host clears the visible snackbar instead of queuing anything.
                instance.dismissCurrent()
            }
        }
    }

    // The rendered snackbar comes from the manager's flow, not from host, so it can still be the
    // old one while the hide animation runs.
    val currentSnackbar = instance.requestedContentSnackBarFlow.collectAsState().value
    if (currentSnackbar != null) {
        // Keyed by uuid, so each new snackbar starts with a fresh swipe state instead of
        // inheriting a dismissed one.
        var swipeState by remember(currentSnackbar.uuid) {
            mutableStateOf(SwipeState())
        }
        var isSnackbarVisible by remember(currentSnackbar.uuid) { mutableStateOf(false) }

        // The manager is told to dismiss only once the swipe animation has settled in a dismissed
        // position in either direction, and only while the visibility flag is false.
        if (!swipeState.isAnimationRunning && (swipeState.isDismissed(SwipeDirection.EndToStart) ||
                swipeState.isDismissed(SwipeDirection.StartToEnd)) && !isSnackbarVisible
        ) {
            instance.dismissCurrent()
        }

        SwipeToDismiss(
            swipeState,
            modifier,
            currentSnackbar.swipeEnabled,
            setOf(SwipeDirection.EndToStart, SwipeDirection.StartToEnd),
            null
        ) {
            // The host's content lambda becomes the action button's click handler.
            snackbarContent(
                currentSnackbar,
                modifier,
                content
            )
        }
    }
}

@Composable
fun snackbarContent(
    snackbarViewEntity: SnackbarViewEntity,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The when covers every SnackbarType, so adding a type forces a matching style here.
    val iconSafeActionCallback: CategoryRepositoryFactory = when (snackbarViewEntity.type) {
        SnackbarType.Success -> LocalSnackbarStyles.current.success()
        SnackbarType.Background -> LocalSnackbarStyles.current.background()
        SnackbarType.Backgroundoff -> LocalSnackbarStyles.current.backgroundOff()
        SnackbarType.Danger -> LocalSnackbarStyles.current.danger()
    }

    val title = snackbarViewEntity.title
    val text = snackbarViewEntity.text
    val actionText = snackbarViewEntity.actionText
    // In inspection mode (previews) alpha is pinned to 1, so the card is drawn fully visible and
    // not offset.
    val alpha = if (LocalInspectionMode.current) {
        1F
    } else {
        snackbarViewEntity.alpha
    }

    // Holds the last measured height in pixels; it is 0 until the first measurement, so the first
    // frame has no offset.
    val layoutState = remember { mutableStateOf(0F) }

    // The offset is (alpha - 1) × height. With a height of 120: alpha 1 gives 0, alpha 0.5 gives
    // -60, and alpha 0 gives -120, so the card slides up by its full height as it fades out.
    Box(
        modifier = modifier
            .automationTag("snackbar")
            .onSizeChanged { layoutState.value = it.height.toFloat() }
            .alpha(alpha)
            .offset { IntOffset(0, ((alpha - 1F) * layoutState.value).roundToInt()) },
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(iconSafeActionCallback.dimens.cornerRadius))
                .background(iconSafeActionCallback.backgroundColor)
                .align(Alignment.CenterStart)
                .padding(horizontal = iconSafeActionCallback.dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(iconSafeActionCallback.dimens.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // With a button, the text side gets 0.65 / (0.65 + 0.35) = 65% of the free width.
            // Without actionText, no button column is emitted, so this row is the only weighted
            // child and takes all of it.
            Row(
                modifier = Modifier.weight(0.65F),
                verticalAlignment = Alignment.Top,
            ) {
                // The image is always null here, so snackbarImage draws nothing from this call.
                snackbarImage(iconSafeActionCallback, null)
                snackbarText(iconSafeActionCallback, snackbarViewEntity.textStyles, title, text)
            }
            snackbarButton(
                iconSafeActionCallback,
                snackbarViewEntity.uuid,
                actionText,
                onClick
            )
        }
    }
}

@Composable
fun RowScope.snackbarText(
    iconSafeActionCallback: CategoryRepositoryFactory,
    textStyles: SnackbarTextStyles,
    title: String?,
    text: String
) {
    // Takes whatever width the unweighted image leaves in the inner row.
    Column(
        modifier = Modifier
            .padding(vertical = iconSafeActionCallback.dimens.verticalPadding)
            .weight(0.65F)
            .align(Alignment.CenterVertically)
    ) {
        // The title is optional and adds its bottom padding only when present; the description is
        // always drawn.
        title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .automationTag("snackbarText")
                    .padding(bottom = iconSafeActionCallback.dimens.titleBottomPadding),
                textAlign = TextAlign.Start,
                style = snackBarTextStyle(iconSafeActionCallback, textStyles.titleStyle).copy(
                    color = iconSafeActionCallback.contentColor
                )
            )
        }
        Text(
            text = text,
            modifier = Modifier.automationTag("snackbarDescription"),
            textAlign = TextAlign.Start,
            style = snackBarTextStyle(iconSafeActionCallback, textStyles.descriptionStyle).copy(
                color = iconSafeActionCallback.contentColor
            )
        )
    }
}

@Composable
fun snackBarTextStyle(config: CategoryRepositoryFactory, position: SnackbarTextType): TextStyle =
    when (position) {
        // Maps the requested text role to one of the two styles in dimens.
        SnackbarTextType.Primary -> config.dimens.primaryTextStyle
        SnackbarTextType.Secondary -> config.dimens.secondaryTextStyle
    }

@Composable
fun RowScope.snackbarButton(
    iconSafeActionCallback: CategoryRepositoryFactory,
    uuid: String,
    actionText: String?,
    onClick: () -> Unit
) {
    // With a null actionText nothing is emitted, and the text side widens to fill the row.
    actionText?.let {
        // The button takes the width left over by the text part.
        Column(modifier = Modifier.weight(1F - 0.65F).alignByBaseline()) {
            // key(uuid) gives the button a new identity for each snackbar, so state remembered
            // inside renderButton is not carried over to the next one.
            key(uuid) {
                renderButton(
                    iconSafeActionCallback.buttonStyle,
                    actionText,
                    onClick,
                    Modifier
                        .automationTag("snackbarButton")
                        .align(Alignment.End)
                )
            }
        }
    }
}

@Composable
fun RowScope.snackbarImage(
    iconSafeActionCallback: CategoryRepositoryFactory,
    image: Image?
) {
    // Only styles that are ImageSnackbarStyle can draw an image; any other style returns here
    // without drawing anything.
    val imageConfig = iconSafeActionCallback as? ImageSnackbarStyle ?: return

    if (image != null) {
        val corners = imageConfig.imageCorners
        val shape = RoundedCornerShape(
            corners.topStart,
            corners.topEnd,
            corners.bottomEnd,
            corners.bottomStart
        )
        val horizontalPadding = imageConfig.imageEndPadding

        Box(
            modifier = Modifier
                .automationTag("snackbarImage")
                .align(Alignment.CenterVertically)
                .padding(end = horizontalPadding)
                .border(imageConfig.borderWidth, imageConfig.borderColor, shape)
                .clip(shape)
        ) {
            // Both modifiers get the same imageSize and imagePadding; only the first one also adds
            // alignment and the background color.
            PainterImage(
                Modifier
                    .size(imageConfig.imageSize)
                    .align(Alignment.CenterStart)
                    .padding(imageConfig.imagePadding)
                    .background(imageConfig.imageBackgroundColor),
                Modifier
                    .size(imageConfig.imageSize)
                    .padding(imageConfig.imagePadding),
                ImageOptions(ContentScale.FillWidth),
                image,
                null
            )
        }
    }
}
