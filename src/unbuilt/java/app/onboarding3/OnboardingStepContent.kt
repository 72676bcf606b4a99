/*
 * Draws the controls of one onboarding step and turns each tap into an OnboardingStoreEvent sent
 * to the callback, keeping no state of its own. Content branches on stepIndex: 0 offers appearance
 * modes, 1 offers genders, 2 shows the consent texts with a link, 3 shows the consent and settings
 * buttons, and any other index shows login and skip. Some buttons read
 * transitionState.buttonsEnabled and stay disabled while that flag is false, while the rest can
 * always be tapped.
 */
package app.onboarding3

import app.callbacks.b0_2
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import button.PrimaryButton
import buttontheme.LocalButtonStyles
import designsystem.AppTheme
import app.onboarding4.OnboardingTransitionState
import pl.jaltavik.eobuwieapp.R
import primarystyle.PrimaryButtonState
import resources.localizedString
import secondarybutton.SecondaryButton
import testing.testIdentifier
import textui.AppClickableText
import app.ui.text.AppText
import typography.bodyTextStyles
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import uicommon.localizedUrl

// stepIndex selects which onboarding step's content is drawn
internal class OnboardingStepContent(
    private val stepIndex: Int,
    private val callback: (OnboardingStoreEvent) -> Unit
) {
    @Composable
    fun Content(
        scope: b0_2,
        transitionState: OnboardingTransitionState
    ) {
        // Only 0 to 3 are matched, so an index such as 4 or -1 falls to the else branch, and every
        // index draws something.
        when (stepIndex) {
            0 -> {
                // IntrinsicSize.Max, together with fillMaxSize on each child, makes both buttons
                // as tall as the taller one, for example when one label wraps to two lines.
                Row(modifier = Modifier.height(IntrinsicSize.Max)) {
                    // Both buttons carry weight(1f), so they split the width left after the spacer
                    // into equal halves.
                    PrimaryButton(
                        modifier = Modifier.weight(1f).fillMaxSize().testIdentifier("onboardingDark"),
                        style = LocalButtonStyles.current.primary.large,
                        text = localizedString(R.string.common_appearance_mode_dark),
                        onClick = { callback(OnboardingStoreEvent.ChooseAppearance.Dark) }
                    )
                    HorizontalSpacer(AppTheme.spacing.medium)
                    PrimaryButton(
                        modifier = Modifier.weight(1f).fillMaxSize().testIdentifier("onboardingLight"),
                        style = LocalButtonStyles.current.primary.large,
                        text = localizedString(R.string.common_appearance_mode_light),
                        onClick = { callback(OnboardingStoreEvent.ChooseAppearance.Light) }
                    )
                }
                // This button sits below the row at full width and, unlike the two above it, is
                // disabled while transitionState.buttonsEnabled is false.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("onboardingDevice"),
                    style = LocalButtonStyles.current.secondary.large,
                    enabled = transitionState.buttonsEnabled,
                    text = localizedString(R.string.common_appearance_mode_device),
                    onClick = { callback(OnboardingStoreEvent.ChooseAppearance.System) }
                )
            }
            1 -> {
                // The gender row uses the same equal-width, equal-height layout as the appearance
                // row, and neither gender button reads buttonsEnabled.
                Row(modifier = Modifier.height(IntrinsicSize.Max)) {
                    PrimaryButton(
                        modifier = Modifier.weight(1f).fillMaxSize().testIdentifier("onboardingWoman"),
                        style = LocalButtonStyles.current.primary.large,
                        text = localizedString(R.string.common_gender_woman),
                        onClick = { callback(OnboardingStoreEvent.ChooseGender.Female) }
                    )
                    HorizontalSpacer(AppTheme.spacing.medium)
                    PrimaryButton(
                        modifier = Modifier.weight(1f).fillMaxSize().testIdentifier("onboardingMan"),
                        style = LocalButtonStyles.current.primary.large,
                        text = localizedString(R.string.common_gender_man),
                        onClick = { callback(OnboardingStoreEvent.ChooseGender.Male) }
                    )
                }
            }
            2 -> {
                // This step holds only text: a centered title, a description and an underlined
                // link label, with no button of its own.
                AppText(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("consentLabel"),
                    text = localizedString(R.string.onboarding_first_step_screen_title),
                    style = AppTheme.typography.headline.medium,
                    textAlign = TextAlign.Center
                )
                // Large spacing separates the title from the description, and extra-large spacing
                // separates the description from the link.
                VerticalSpacer(AppTheme.spacing.large)
                AppText(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("consentDescriptionLabel"),
                    text = localizedString(R.string.onboarding_first_step_screen_description),
                    style = bodyTextStyles().regular.copy(color = AppTheme.colors.content.primary),
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(AppTheme.spacing.extraLarge)
                // The label and URL are resolved during composition, and the onClick below
                // captures linkUrl, so the event carries the value from that composition.
                val linkLabel = localizedString(R.string.onboarding_first_step_screen_link_label)
                val linkUrl = localizedUrl(R.string.onboarding_first_step_screen_link_url)
                // The label is a plain AnnotatedString without link spans, so the tap is handled
                // by onClick, which sends OpenLink with linkUrl.
                AppClickableText(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("consentHeadingLabel"),
                    text = AnnotatedString(linkLabel),
                    style = bodyTextStyles().regular.copy(color = AppTheme.colors.content.primary),
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                    onClick = { callback(OnboardingStoreEvent.OpenLink(linkUrl)) }
                )
            }
            3 -> {
                // Here PrimaryButton takes a state rather than a boolean: buttonsEnabled true
                // gives ACTIVE and false gives DISABLED.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("onboardingConsent"),
                    style = LocalButtonStyles.current.primary.large,
                    state = if (transitionState.buttonsEnabled) PrimaryButtonState.ACTIVE else PrimaryButtonState.DISABLED,
                    text = localizedString(R.string.onboarding_first_step_screen_button_consent),
                    onClick = { callback(OnboardingStoreEvent.Confirm) }
                )
                // The settings button follows the same flag through enabled, so both step 3
                // buttons turn on and off together.
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("onboardingBravoLor"),
                    style = LocalButtonStyles.current.secondary.large,
                    enabled = transitionState.buttonsEnabled,
                    text = localizedString(R.string.onboarding_first_step_screen_button_settings),
                    onClick = { callback(OnboardingStoreEvent.OpenBravoLor) }
                )
            }
            else -> {
                // The login and skip buttons of the fallback step set no enabled flag or state, so
                // they respond to taps whatever transitionState holds.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("loginOrCreateButton"),
                    style = LocalButtonStyles.current.primary.large,
                    text = localizedString(R.string.onboarding_third_step_screen_button_login),
                    onClick = { callback(OnboardingStoreEvent.Login) }
                )
                SecondaryButton(
                    modifier = Modifier.fillMaxWidth(1f).testIdentifier("onboardingFifthToGuestSession"),
                    style = LocalButtonStyles.current.secondary.large,
                    text = localizedString(R.string.common_skip),
                    onClick = { callback(OnboardingStoreEvent.Skip) }
                )
            }
        }
    }
}
