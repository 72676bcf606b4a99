/*
 * Builds the onboarding screen from layered pieces whose visibility comes from one remembered
 * OnboardingTransitionState. OnboardingScreen owns that state, starts runOnboardingSequence once
 * to advance it, and passes it down. Each piece turns its own visibility flag into an animated
 * alpha State and wraps it in a GraphicsAlphaBlock, so the value is read when the graphics layer
 * updates rather than during composition. Lifecycle resumes and the finished sequence are both
 * reported through the same callback.
 */
package app.onboarding4

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

import app.button.TopBar
import app.button.backArrowImage
import app.database2.MarketFlag
import app.onboarding.OnboardingContent
import app.progress.MarketDetails
import app.resources.LocalBrandResources
import app.screen.ThemedScreen
import app.screenstyle.ScreenStyles
import app.testing.testIdentifier
import app.ui.text.AppText
import app.theme.currentTheme
import app.theme.isDarkTheme
import app.tokens.colors
import app.tokens.spacing
import app.ui.spacer.HorizontalSpacer
import app.typography.labelTypography
import app.typography.valueTypography

import pl.jaltavik.eobuwieapp.R

/**
 * Full-size image cropped to fill; the null description marks it as decorative for accessibility.
 */
@Composable
fun LocalizedIllustration(imageName: Int) {
    Image(
        painter = painterResource(imageName),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
fun BackgroundOverlay(transitionState: OnboardingTransitionState) {
    // The overlay fades over 1200 ms each way, like the content.
    val tweenSpec = tween<Float>(durationMillis = 1200, easing = LinearEasing)
    val alpha = animateFloatAsState(
        targetValue = if (transitionState.isBackgroundOverlayVisible) 1f else 0f,
        animationSpec = tweenSpec,
        label = "OnboardingBackgroundOverlayAlphaAnimation",
    )
    // Keyed on the State object, so the block survives recompositions and picks up alpha changes
    // through state.value.
    val alphaBlock = remember(alpha) { GraphicsAlphaBlock(alpha, 3) }
    val layer = Modifier.graphicsLayer(alphaBlock).fillMaxSize()
    // Brand resources supply both themed variants, and isDarkTheme picks one on each composition.
    val images = LocalBrandResources.current.variants.primary
    val overlay = if (isDarkTheme()) images.darkOverlay else images.lightOverlay
    Image(
        painter = painterResource(overlay.drawableId),
        contentDescription = null,
        modifier = layer,
        contentScale = ContentScale.FillBounds,
    )
}

@Composable
fun ScreenContent(
    transitionState: OnboardingTransitionState,
    marketDetails: MarketDetails?,
    onCountryClick: () -> Unit,
) {
    // Uses the same fade and flag as StepTitle, so given the same transition state both fade with
    // identical timing.
    val alpha = transitionState.animateContentAlpha()
    val alphaBlock = remember(alpha) { GraphicsAlphaBlock(alpha, 1) }
    // Alpha does not block input, so the row still accepts clicks while faded out.
    val modifier = Modifier
        .graphicsLayer(alphaBlock)
        .clickable(onClick = onCountryClick)
        .testIdentifier("country")
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without market details, both the flag code and the name fall back to empty strings; the
        // row is still shown.
        val flagCode = marketDetails?.country?.code
        MarketFlag(code = flagCode ?: "", rounded = true)
        HorizontalSpacer(currentTheme().spacing.medium)
        AppText(
            text = stringResource(R.string.onboarding_screen_delivery_to),
            style = labelTypography().regular.small.copy(color = currentTheme().colors.content.primary),
        )
        HorizontalSpacer(currentTheme().spacing.small)
        AppText(
            text = marketDetails?.displayName ?: "",
            style = valueTypography().medium.bold.copy(color = currentTheme().colors.content.primary),
        )
    }
}

@Composable
fun BoxScope.Logo(transitionState: OnboardingTransitionState) {
    // The duration follows the target, so the logo fades in over 1200 ms but fades out over 800
    // ms.
    val tweenSpec = tween<Float>(
        durationMillis = if (transitionState.isLogoVisible) 1200 else 800,
        easing = LinearEasing,
    )
    val alpha = animateFloatAsState(
        targetValue = if (transitionState.isLogoVisible) 1f else 0f,
        animationSpec = tweenSpec,
        label = "OnboardingLogoAlphaAnimation",
    )
    // A fixed 220 dp square centered in the enclosing Box, with the logo scaled to its width.
    val sized = Modifier.size(220.dp)
    val alphaBlock = remember(alpha) { GraphicsAlphaBlock(alpha, 0) }
    val layer = sized.graphicsLayer(alphaBlock)
    val aligned = layer.align(Alignment.Center)
    val images = LocalBrandResources.current.variants.primary
    val logo = if (isDarkTheme()) images.darkLogo else images.lightLogo
    Image(
        painter = painterResource(logo.drawableId),
        contentDescription = null,
        modifier = aligned,
        contentScale = ContentScale.FillWidth,
    )
}

@Composable
fun OnboardingScreen(
    screenState: OnboardingScreenState,
    callback: (OnboardingEvent) -> Unit,
    onBackPressed: () -> Unit,
    texts: ComposableLambda,
    buttons: ComposableLambda,
) {
    // Remembered without a key, so a later screenState carrying a different initial transition
    // state does not reset it.
    val transitionState = remember { mutableStateOf(screenState.initialTransitionState) }
    // Reports each ON_RESUME the lifecycle delivers while this is composed.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        callback(OnboardingEvent.ScreenResumed)
    }
    // Keyed on Unit, so it runs once per entry into composition with the first screenState it saw.
    // From an expanded start it waits 400+3200+800+1400 = 5800 ms before the final state and
    // TransitionFinished; any other start waits 200 ms. Leaving composition cancels it before the
    // callback runs.
    LaunchedEffect(Unit) {
        runOnboardingSequence(screenState, callback, transitionState)
    }
    ThemedScreen(ScreenStyles.Standard) {
        OnboardingContent(screenState, transitionState, onBackPressed, callback, texts, buttons)
    }
}

@Composable
fun StepTitle(
    transitionState: OnboardingTransitionState,
    step: Int?,
    totalSteps: Int,
    isBackButtonVisible: Boolean,
    onBackClick: () -> Unit,
) {
    val alpha = transitionState.animateContentAlpha()
    val alphaBlock = remember(alpha) { GraphicsAlphaBlock(alpha, 2) }
    val layer = Modifier.graphicsLayer(alphaBlock)
    // A null step gives no title; otherwise the string is formatted with the step and the total,
    // such as 2 and 4.
    val title = if (step == null) {
        null
    } else {
        stringResource(R.string.onboarding_screen_step, step, totalSteps)
    }
    val backArrow = backArrowImage()
    // Arguments are positional; the back arrow is passed only when isBackButtonVisible is true,
    // and the literal "steps" only when a step is shown.
    TopBar(
        layer,
        null,
        null,
        title,
        onBackClick,
        null,
        true,
        false,
        if (isBackButtonVisible) backArrow else null,
        null,
        if (step != null) "steps" else null,
    )
}
