/*
 * Draws a club-join screen from a PhoneNumberClubScreenState and reports every user action through
 * one (Any) -> Unit callback as JoinClubIntent values. JoinClubScreen wraps the content in a
 * ScreenContainer and draws it only while isVisible is true, but it always hosts the
 * DialogHandler. renderScreen places a fixed top bar above a scrolling column. That column holds
 * renderJoinCard, which stacks the image, benefits, phone fields, join button, terms text and skip
 * button in that order. Apart from remembered scroll and container state, nothing is held here, so
 * the screen changes only when the caller passes a new state.
 */
package app.club.join

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.club.phone.BenefitEntry
import app.club.phone.PhoneNumberClubScreenState
import app.ui.bullet.BulletPoint
import app.ui.bullet.LocalBulletPointStyles
import button.ButtonState
import app.ui.button.ButtonText
import app.ui.button.ButtonWithVariant
import app.ui.button.LocalButtonStyles
import app.ui.container.ScreenContainer
import app.ui.container.ScreenContainerState
import app.ui.dialog.DialogHandler
import app.ui.image.AsyncImage
import app.image2.ImageOptions
import app.ui.image.ImageSource
import app.ui.input.InputType
import app.ui.input.LocalInputStyles
import app.textinput.TextInput
import app.ui.layout.VerticalSpace
import app.ui.spacing.ContentSpacer
import app.ui.spacing.SectionSpacer
import app.ui.testing.testTagResource
import app.ui.text.AppClickableText
import app.ui.text.AppText
import app.ui.text.htmlToAnnotatedString
import app.ui.text.style.LocalTextStyles
import app.ui.theme.LocalAppIcons
import app.ui.theme.LocalAppTheme
import app.ui.topbar.TopBar
import app.ui.topbar.TopBarTitleType
import app.ui.topbar.TopBarType
import app.util.toHtmlLink
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

/**
 * Shows the title above one bullet per benefit, so an empty list leaves only the title. A link
 * tapped inside a bullet is sent as BenefitLinkClicked with that benefit, which tells the caller
 * which entry it came from.
 */
@Composable
private fun renderLabels(title: String, benefits: List<BenefitEntry>, on: (Any) -> Unit) {
  Column(modifier = Modifier.fillMaxWidth()) {
    AppText(
      text = title,
      modifier = Modifier.fillMaxWidth(),
      textAlign = TextAlign.Left,
      style = LocalAppTheme.current.typography.body.medium,
    )
    benefits.forEach { benefit ->
      BulletPoint(
        style = LocalBulletPointStyles.current.regular.resolve(),
        text = benefit.label.resolveComposable(),
        modifier = Modifier.fillMaxWidth(),
        onLinkClick = { link -> on(JoinClubIntent.BenefitLinkClicked(benefit, link)) },
      )
    }
  }
}

@Composable
private fun renderJoinCard(state: PhoneNumberClubScreenState, on: (Any) -> Unit) {
  // The card starts at the benefits title when no image is drawn.
  renderImage(state.imageUrl)
  Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
    renderLabels(state.benefitsTitle.resolveComposable(), state.benefits, on)
    LocalAppTheme.current.SectionSpacer()
    renderAddressFields(state, on)
    LocalAppTheme.current.ContentSpacer()
    // isJoinClubLoading drives this button and also the phone field style in renderAddressFields,
    // so while loading the button shows its loading state and the field is disabled at the same
    // time.
    renderJoinButton(state, state.isJoinClubLoading) { on(JoinClubIntent.JoinClicked) }
    VerticalSpace(LocalAppTheme.current.spacing.regular)
    renderTermsText(state.termsText, state.termsLink, state.termsLinkText, on)
    renderSkipButton(state.skipButtonText) { on(JoinClubIntent.SkipClicked) }
  }
}

@Composable
private fun renderScreen(state: PhoneNumberClubScreenState, on: (Any) -> Unit) {
  Column(modifier = Modifier.fillMaxSize()) {
    TopBar(
      type = TopBarType.BASIC,
      titleType = TopBarTitleType.TITLE_TEXT,
      title = state.title.resolveComposable(),
      navigationIcon = LocalAppIcons.current.close(),
      onNavigationClick = { on(JoinClubIntent.CloseClicked) },
    )
    // Only this column scrolls; the top bar sits outside it and stays fixed.
    Column(modifier = Modifier.verticalScroll(rememberScrollState()).fillMaxWidth()) {
      renderJoinCard(state, on)
    }
  }
}

@Composable
fun JoinClubScreen(screenState: PhoneNumberClubScreenState, isVisible: Boolean, callback: (Any) -> Unit) {
  ScreenContainer(state = remember { ScreenContainerState() }) {
    // When isVisible is false the container is still composed but stays empty, and its remembered
    // state survives because remember is called outside this check.
    if (isVisible) {
      renderScreen(screenState, callback)
    }
  }
  // Because this call sits outside the isVisible check, dialogs from screenState.dialogState still
  // show while the content is hidden.
  DialogHandler(
    state = screenState.dialogState,
    onDismiss = { callback(JoinClubIntent.DialogDismissed) },
    onAction = { callback(JoinClubIntent.DialogActionClicked(it)) },
  )
}

@Composable
private fun renderImage(imageUrl: String?) {
  // A null, empty or whitespace-only URL draws nothing.
  if (!imageUrl.isNullOrBlank()) {
    AsyncImage(
      modifier = Modifier.fillMaxWidth(),
      imageModifier = Modifier.fillMaxWidth(),
      options = ImageOptions(contentScale = ContentScale.FillWidth),
      model = ImageSource.Url(url = imageUrl),
    )
  }
}

@Composable
private fun renderAddressFields(state: PhoneNumberClubScreenState, on: (Any) -> Unit) {
  Row {
    // The prefix is display-only, because it uses the disabled style and ignores edits.
    // IntrinsicSize.Min keeps it as narrow as its content, while the number field takes the rest
    // of the row through weight(1f).
    TextInput(
      style = LocalInputStyles.current.disabled(),
      placeholder = stringResource(R.string.address_form_scene_prefix_placeholder),
      onValueChange = {},
      modifier = Modifier.width(IntrinsicSize.Min),
      value = state.phonePrefix,
    )
    Spacer(modifier = Modifier.width(16.dp))
    val phoneNumberField = state.phoneNumberField
    // Loading disables the field; otherwise an error switches to the error style.
    val phoneNumberStyle = if (state.isJoinClubLoading) {
      LocalInputStyles.current.disabled()
    } else if (phoneNumberField.error != null) {
      LocalInputStyles.current.error()
    } else {
      LocalInputStyles.current.regular()
    }
    // Edits are not applied here. Each change becomes PhoneNumberChanged, and the field shows only
    // phoneNumberField.value from the next state passed in.
    TextInput(
      style = phoneNumberStyle,
      placeholder = stringResource(R.string.address_form_scene_phone_number_placeholder),
      onValueChange = { on(JoinClubIntent.PhoneNumberChanged(it)) },
      modifier = Modifier.weight(1f),
      inputType = InputType.PHONE,
      value = phoneNumberField.value,
      supportingText = phoneNumberField.supportingText,
      testTag = "joinJalreNoPhoneNumberInput",
      imeAction = ImeAction.Done,
    )
  }
}

@Composable
private fun renderTermsText(text: Label, link: Label, linkText: Label, on: (Any) -> Unit) {
  // The same tag marks the annotation and looks it up on click, so both uses must match.
  val linkTagValue = "TERMS_AND_CONDITION_LINK_TAG"
  val format = text.resolveComposable()
  val linkTarget = linkText.resolveComposable()
  val termsText = buildAnnotatedString {
    withStyle(LocalAppTheme.current.typography.body.small.toSpanStyle()) {
      // The whole text carries the link so any tap on it opens the terms.
      pushStringAnnotation(linkTagValue, linkTarget)
      append(htmlToAnnotatedString(String.format(format, toHtmlLink(linkTarget))))
    }
  }
  val linkTitle = link.resolveComposable()
  AppClickableText(
    style = LocalTextStyles.current.body.resolve(),
    text = termsText,
    modifier = Modifier.fillMaxWidth(),
    onClick = { offset ->
      termsText.getStringAnnotations(linkTagValue, offset, offset).firstOrNull()?.let {
        // The annotation item is the resolved linkText, and the resolved link label is passed
        // second, so TermsLinkClicked receives them in that order.
        on(JoinClubIntent.TermsLinkClicked(it.item, linkTitle))
      }
    },
  )
}

/**
 * Full-width text-style button whose tap calls on directly; the test tag lets UI tests find it.
 */
@Composable
private fun renderSkipButton(text: Label, on: () -> Unit) {
  ButtonText(
    style = LocalButtonStyles.current.text.regular,
    title = text.resolveComposable(),
    on = on,
    modifier = Modifier.fillMaxWidth().testTagResource("joinJalreNoSkipButton"),
  )
}

@Composable
private fun renderJoinButton(state: PhoneNumberClubScreenState, loading: Boolean, on: () -> Unit) {
  // Only LOADING or ACTIVE is chosen, so this button is never shown in any other state.
  ButtonWithVariant(
    style = LocalButtonStyles.current.primary.regular,
    text = state.buttonText.resolveComposable(),
    on = on,
    modifier = Modifier.fillMaxWidth().testTagResource("joinJalreNoJoinButton"),
    state = if (loading) ButtonState.LOADING else ButtonState.ACTIVE
  )
}
