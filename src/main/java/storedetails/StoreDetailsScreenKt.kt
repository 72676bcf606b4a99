/*
 * Renders a store details screen with Jetpack Compose from a StoreDetailsState: a top bar with the
 * state's title, then an error view, a loader, or a scrolling list of sections. Each section shows
 * a heading, then key-value rows and HTML text with clickable links. Link taps travel up as URL
 * strings and are wrapped into OnLinkClick, while the error view's primary button sends OnLoad,
 * and both reach the caller's callback.
 */
package storedetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.apperror.AppErrorView
import apptext.AppClickableText
import app.ui.text.AppText
import app.theme.LocalAppColors
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import dimens.screenPadding
import androidx.compose.material3.HorizontalDivider as AppDivider
import keyvalue.KeyValue
import loaders.ErrorLoader as ContentScreen
import app.base2.Label
import app.base2.StoreDetailsSection
import app.base2.Text
import storestate.StoreDetailsState
import composeutils.parseHtml
import app.ui.theme.LocalAppTheme
import app.topbar.TopBarTitleType
import app.button.TopBarStyle as TopBarType
import app.topbar.TopBarWithTitle

/**
 * Lays out all sections in one vertically scrolling column, so long content scrolls as a whole
 * rather than section by section.
 */
@Composable
fun renderSections(state: StoreDetailsState, onAction: (String) -> Unit) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null details or null section list becomes an empty list, which leaves the area below
        // the top bar blank.
        val sections = state.details?.sections.orEmpty()
        sections.forEachIndexed { index, section ->
            renderSection(section, onAction)
            // Dividers go only between sections: with three sections lastIndex is 2, so dividers
            // follow indexes 0 and 1, and none follows the last.
            if (index < sections.lastIndex) {
                AppDivider(color = LocalAppColors.current.divider)
            }
        }
    }
}

/**
 * Each section is padded by the theme's screen padding horizontally and medium spacing vertically,
 * with small spacing between its children.
 */
@Composable
fun renderSection(
    section: StoreDetailsSection,
    onAction: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.current.screenPadding,
                vertical = LocalAppTheme.current.spacing.medium,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppTheme.current.spacing.small),
        horizontalAlignment = Alignment.Start
    ) {
        // The title gets an extra small bottom padding on top of the column's own spacing, setting
        // it a little further from the first item.
        AppText(
            text = section.sectionTitle,
            modifier = Modifier.padding(bottom = LocalAppTheme.current.spacing.small),
            textAlign = TextAlign.Left,
            style = LocalAppTheme.current.typography.heading.medium,
        )
        // Item kinds other than Label and Text are skipped and render nothing.
        section.sectionItems.forEach { item ->
            when (item) {
                is Label -> renderKeyValue(item)
                is Text -> renderLink(item, onAction)
            }
        }
    }
}

/**
 * Appends a colon to the label, so a label "Hours" shows as "Hours:" beside its description.
 */
@Composable
fun renderKeyValue(label: Label) {
    KeyValue(
        label = label.label + ":",
        value = label.description,
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun renderLink(text: Text, onAction: (String) -> Unit) {
    // The same parsed string is both displayed and searched on click, so click offsets line up
    // with its link annotations.
    val annotated = parseHtml(text.description)
    AppClickableText(
        text = annotated,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = LocalAppTheme.current.spacing.small),
        style = LocalAppTheme.current.linkTypography.body.medium,
        textAlign = TextAlign.Left,
        // Passes on the link annotated at the clicked position
        onClick = { offset ->
            annotated.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                onAction(annotation.item)
            }
        },
    )
}

/**
 * The primary button sends OnLoad, which asks the view model to load the details again.
 */
@Composable
fun renderError(entity: AppErrorViewEntity, onAction: (LinkClickBase) -> Unit) {
    AppErrorView(viewEntity = entity, onPrimaryClick = { onAction(OnLoad) })
}

@Composable
fun renderContent(
    state: StoreDetailsState,
    loading: Boolean,
    onBackPressed: () -> Unit,
    callback: (LinkClickBase) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithTitle(
            type = TopBarType.BASIC,
            titleType = TopBarTitleType.TITLE_TEXT,
            title = state.title.resolveComposable(),
            onBackPressed = onBackPressed
        )
        // An error wins over everything else: while it is set, neither the loader nor the sections
        // appear, even if details are still held in state.
        state.error?.let {
            renderError(it, callback)
        } ?: run {
            when {
                // With no error, the loading flag decides between ContentScreen and the sections.
                loading -> ContentScreen()
                else -> {
                    // Raw URL strings from section links are wrapped into OnLinkClick before they
                    // reach the callback.
                    renderSections(state, onAction = { url -> callback(OnLinkClick(url)) })
                }
            }
        }
    }
}

/**
 * Public entry point that only forwards its arguments to renderContent.
 */
@Composable
fun StoreDetailsScreen(screenState: StoreDetailsState, loading: Boolean, onBackPressed: () -> Unit, callback: (LinkClickBase) -> Unit) {
    renderContent(screenState, loading, onBackPressed, callback)
}
