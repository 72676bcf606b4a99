/*
 * Renders a sponsored-offer information screen in Compose as a top bar over one of three bodies:
 * an error view, a skeleton layout, or the real content. TelmeVelScreen picks the body,
 * ScreenContent and LoadingScreen stack section composables with dividers between them, and the
 * loading composables follow the same section order using fixed-height placeholder blocks. A
 * single String callback is shared by the body: a tap on the description passes the resolved link,
 * and the error view's primary action passes an empty argument.
 */
package app.telmevel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R
import app.lanvirel.TelmeVelScreenState
import advertiser.AdvertiserDetailsResponse
import app.apperror.AppErrorView
import app.topbar.TopBarTitleType
import app.topbar.TopBarWithTitle
import app.button.TopBarStyle
import ui.bulletpoint.BulletPointComponents
import app.ui.bulletpoint.LocalBulletPointStyles
import app.ui.spacer.VerticalSpacer
import app.ui.compose.textResource
import app.ui.compose.toAnnotatedString
import app.ui.divider.LocalDividerStyles
import app.ui.header.LocalHeaderStyles
import app.ui.header.SectionHeader
import app.icons.LocalIcons
import placeholders.PlaceholderBlock as SkeletonBox
import apptext.AppClickableText
import app.ui.text.AppText
import app.ui.theme.LocalThemeTokens
import app.ui.widgets.AppDivider

/**
 * Shows the header and a description that is clickable as a whole, and passes the separately
 * resolved link resource to the callback rather than the visible link text.
 */
@Composable
fun AboutSponsoredSection(callback: (String) -> Unit) {
    // Resolved outside the annotated-string builder so the click handler can capture it; this is
    // the value the callback receives, not the wording shown to the user.
    val link = stringResource(R.string.sponsored_offer_screen_section_about_sponsored_description_link)

    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Header label
        SectionHeader(
            style = LocalHeaderStyles.current.section(),
            label = Label.fromResource(R.string.sponsored_offer_screen_section_about_sponsored_header_label)
        )

        // Description label, annotated with the link text
        val description = buildAnnotatedString {
            // The same string is used twice: as the annotation value and as the format argument
            // inserted into the description.
            val linkText = stringResource(R.string.sponsored_offer_screen_section_about_sponsored_description_link_text)
            withStyle(LocalThemeTokens.current.typography.body.regular.toSpanStyle()) {
                // The annotation is pushed before the text is appended and is never popped, so the
                // builder closes it at the end of the string and it covers the whole description,
                // not only the inserted link words.
                pushStringAnnotation(tag = "ADVERTISING_SERVICES_TAG", annotation = linkText)
                // The description is formatted with the link text as its single argument, then
                // wrapped in the body span style so the whole paragraph shares that style.
                append(
                    toAnnotatedString(
                        Label.fromResource(
                            R.string.sponsored_offer_screen_section_about_sponsored_description,
                            *listOf(linkText).toTypedArray()
                        ).resolveComposable()
                    )
                )
            }
        }

        // Link label
        AppClickableText(
            text = description,
            modifier = Modifier,
            style = LocalThemeTokens.current.typography.body.regular,
            textAlign = TextAlign.Start,
            onClick = remember(description, callback, link) {
                { offset: Int ->
                    if (description.getStringAnnotations("ADVERTISING_SERVICES_TAG", offset, offset).isNotEmpty()) {
                        // The zero-width range query finds annotations covering the tapped
                        // character; since the tag spans the full text, a tap at offset 0 or any
                        // later offset matches and fires the callback. The remember keys rebuild
                        // this lambda whenever the description, callback or link change.
                        callback(link)
                    }
                }
            }
        )
    }
}

/**
 * Stands in for the about section: a 28dp header block, a 12dp gap and a 66dp description block,
 * inside 16dp padding.
 */
@Composable
fun LoadingPlaceholder() {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // Header skeleton
        SkeletonBox(
            modifier = Modifier
                .height(28.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(12.dp)

        // Description skeleton
        SkeletonBox(
            modifier = Modifier
                .height(66.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Takes no input and shows only string resources: the header, a description, then three bullets in
 * fixed order (context, parameters, profile), all with the same style and icon.
 */
@Composable
fun MatchingInfoSection() {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Header label
        SectionHeader(
            style = LocalHeaderStyles.current.section(),
            label = Label.fromResource(R.string.sponsored_offer_screen_section_matching_info_header_label)
        )

        // Description label
        AppText(
            text = stringResource(R.string.sponsored_offer_screen_section_matching_info_description_label),
            style = LocalThemeTokens.current.typography.body.regular
        )

        BulletPointComponents.BulletPoint(
            style = LocalBulletPointStyles.current.standard.style(),
            text = toAnnotatedString(textResource(R.string.sponsored_offer_screen_section_matching_info_point_context_label)),
            icon = LocalIcons.current.bulletIcon
        )

        BulletPointComponents.BulletPoint(
            style = LocalBulletPointStyles.current.standard.style(),
            text = toAnnotatedString(textResource(R.string.sponsored_offer_screen_section_matching_info_point_parameters_label)),
            icon = LocalIcons.current.bulletIcon
        )

        BulletPointComponents.BulletPoint(
            style = LocalBulletPointStyles.current.standard.style(),
            text = toAnnotatedString(textResource(R.string.sponsored_offer_screen_section_matching_info_point_profile_label)),
            icon = LocalIcons.current.bulletIcon
        )
    }
}

/**
 * Mirrors the matching-info section: header, subtitle and three 44dp bullet blocks. Its content
 * height is 28+12+22+14+44+16+44+16+44 = 240dp before padding.
 */
@Composable
fun LoadingSkeleton() {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        // Header skeleton
        SkeletonBox(
            modifier = Modifier
                .height(28.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(12.dp)

        // Subtitle skeleton
        SkeletonBox(
            modifier = Modifier
                .height(22.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(14.dp)

        // Bullet points skeleton
        SkeletonBox(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(16.dp)

        SkeletonBox(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(16.dp)

        SkeletonBox(
            modifier = Modifier
                .height(44.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Requires non-null advertiser details; the company name is shown emphasized and the VAT id is
 * inserted as the format argument of the VAT label resource.
 */
@Composable
fun OfferSourceSection(advertiserDetails: AdvertiserDetailsResponse) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
    ) {
        // Header label
        SectionHeader(
            style = LocalHeaderStyles.current.section(),
            label = Label.fromResource(R.string.sponsored_offer_screen_section_offer_source_header_label)
        )

        // From label
        AppText(
            text = stringResource(R.string.sponsored_offer_screen_section_offer_source_from_label),
            style = LocalThemeTokens.current.typography.body.regular
        )

        // Company name
        AppText(
            text = advertiserDetails.companyName,
            style = LocalThemeTokens.current.typography.body.emphasized
        )

        // VAT label
        AppText(
            text = Label.fromResource(
                R.string.sponsored_offer_screen_section_offer_source_vat_label,
                advertiserDetails.companyVatId
            ).resolveComposable(),
            style = LocalThemeTokens.current.typography.body.secondary
        )
    }
}

/**
 * Stands in for the offer-source section as a 28dp header plus three 22dp lines matching the from
 * label, company name and VAT line, for 28+10+22+4+22+4+22 = 112dp of content.
 */
@Composable
fun LoadingSkeletonCompact() {
    Column(
        modifier = Modifier
            .padding(16.dp)
    ) {
        SkeletonBox(
            modifier = Modifier
                .height(28.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(10.dp)

        SkeletonBox(
            modifier = Modifier
                .height(22.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(4.dp)

        SkeletonBox(
            modifier = Modifier
                .height(22.dp)
                .fillMaxWidth()
        )

        VerticalSpacer(4.dp)

        SkeletonBox(
            modifier = Modifier
                .height(22.dp)
                .fillMaxWidth()
        )
    }
}

@Composable
fun ErrorContent(entity: AppErrorViewEntity, callback: (String) -> Unit) {
    // Remembered against the callback so the error view gets a stable lambda across
    // recompositions; it reuses the link callback with an empty argument instead of a separate
    // handler.
    val onAction = remember(callback) { { callback("") } }
    AppErrorView(
        viewEntity = entity,
        onPrimaryClick = onAction
    )
}

@Composable
fun ScreenContent(screenState: TelmeVelScreenState, callback: (String) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered against the callback so AboutSponsoredSection receives the same lambda
        // instance until the callback itself changes.
        val onLinkClicked = remember(callback) { { link: String -> callback(link) } }
        AboutSponsoredSection(onLinkClicked)
        AppDivider(style = LocalDividerStyles.current.regular())
        // Copied to a local value so the null check below smart-casts it to a non-null type for
        // OfferSourceSection.
        val advertiserDetails = screenState.advertiserDetails
        // When details are null, both the section and its trailing divider are skipped, so the
        // screen goes straight from the first divider to the matching info.
        if (advertiserDetails != null) {
            OfferSourceSection(advertiserDetails)
            AppDivider(style = LocalDividerStyles.current.regular())
        }
        MatchingInfoSection()
    }
}

/**
 * The top bar is drawn in every state, so back navigation stays available during errors and
 * loading.
 */
@Composable
fun TelmeVelScreen(
    screenState: TelmeVelScreenState,
    isLoading: Boolean,
    callback: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBarWithTitle(
            type = TopBarStyle.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            title = stringResource(R.string.sponsored_offer_screen_header_label),
            onBackPressed = onBackPressed
        )
        // The error state is checked first, so an error entity wins even while isLoading is true;
        // content is shown only when there is no error and loading is false.
        val appErrorViewEntity = screenState.appErrorViewEntity
        if (appErrorViewEntity != null) {
            ErrorContent(entity = appErrorViewEntity, callback = callback)
        } else if (isLoading) {
            LoadingScreen()
        } else {
            ScreenContent(screenState = screenState, callback = callback)
        }
    }
}

/**
 * Stacks the placeholders in the same order as ScreenContent, but always includes the offer-source
 * placeholder and its divider, whether or not advertiser details will be present once loading
 * ends.
 */
@Composable
fun LoadingScreen() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        LoadingPlaceholder()
        AppDivider(style = LocalDividerStyles.current.regular())
        LoadingSkeletonCompact()
        AppDivider(style = LocalDividerStyles.current.regular())
        LoadingSkeleton()
    }
}
