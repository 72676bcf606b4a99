/*
 * Builds the search screen in Compose from a SearchScreenState and reports user actions back as
 * SearchIntent values through one callback. SearchScreenWithEffects draws SearchScreen and sends
 * Init on screen start. SearchScreen then shows an error view, a loading view or the body, in that
 * priority. The body holds a search field that only opens search, a tab row, and a pager whose
 * pages render each tab's CMS layout. The pager follows selectedTabIndex from state rather than
 * swipes.
 */
package app.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.brush.LocalBackgroundScreenType
import app.brush.backgroundBrush
import app.button.TopBarState
import app.button.TopBarStyle
import app.button.TopBarWithTitle
import app.callbacks.CmsComponentErrorHandler
import app.cms.components.CmsComponentsForPage
import app.cms2.CmsPageLayoutData
import app.di.modules.CmsViewModelsProvider
import app.screenstate.SearchScreenState
import app.ui.apperror.AppErrorView
import app.ui.common.CmsMenuList
import app.ui.common.LoadingView
import app.ui.effects.OnScreenStart
import app.ui.form.FormConfig
import app.ui.form.LocalFormStyles
import app.ui.form.SearchField
import app.ui.version.AppVersionText
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import kotlinx.coroutines.launch
import pl.jaltavik.eobuwieapp.R

@Composable
private fun CmsComponentsContent(
    cmsPageLayoutData: CmsPageLayoutData?,
    scrollState: ScrollState,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler
) {
    // Every page uses the same scrollState from the caller, so the scroll position is not kept per
    // tab.
    Column(
        modifier = Modifier.verticalScroll(scrollState), verticalArrangement = Arrangement.Top
    ) {
        CmsComponentsForPage(
            cmsPageLayoutData = cmsPageLayoutData,
            cmsViewModelsProvider = cmsViewModelsProvider,
            cmsComponentErrorHandler = cmsComponentErrorHandler
        )
        // The app version text follows the CMS content at the end of the scroll.
        Spacer(Modifier.height(16.dp))
        AppVersionText()
    }
}

/**
 * Declared on ColumnScope so the error view can take weight(1f), filling the leftover height and
 * leaving the version text at the bottom.
 */
@Composable
private fun ColumnScope.AppErrorMessage(
    entity: AppErrorViewEntity, callback: (SearchIntent) -> Unit
) {
    // Its action retries by sending Init, which clears the error and reloads.
    AppErrorView(
        entity = entity,
        modifier = Modifier.fillMaxWidth().weight(1f),
        onAction = { callback(SearchIntent.Init) }
    )
    AppVersionText()
}

@Composable
private fun SearchScreenBody(
    screenState: SearchScreenState,
    scrollState: ScrollState,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (SearchIntent) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The page count follows the number of tabs, so each page index addresses an entry of
    // screenState.tabs.
    val pagerState = rememberPagerState { screenState.tabs.size }
    Box(Modifier.padding(start = 16.dp, end = 16.dp, bottom = 4.dp)) {
        val searchInputPlaceholder = stringResource(R.string.search_screen_search_input_placeholder)

        // The field has a fixed empty value and no-op handlers, so it takes no typed text here;
        // its one live handler sends SearchClicked to open the search destination.
        SearchField(
            FormConfig.PLACEHOLDER,
            LocalFormStyles.current.searchFieldStyle,
            TextFieldValue(""),
            searchInputPlaceholder,
            "",
            {},
            { callback(SearchIntent.SearchClicked) },
            {},
            {},
            {},
            Modifier.testTag("searchMenuInput")
        )
    }
    // A tab click only sends SelectTab; the pager moves later, through the effect below.
    CmsMenuList(
        pagerData = screenState.tabs,
        selectedTab = screenState.selectedTab,
        onClickTab = { tab, _ -> callback(SearchIntent.SelectTab(tab)) }
    )
    // Pages are switched only through the selected tab, not by swiping
    HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
        CmsComponentsContent(
            cmsPageLayoutData = screenState.tabs[page].pageLayoutData,
            scrollState = scrollState,
            cmsViewModelsProvider = cmsViewModelsProvider,
            cmsComponentErrorHandler = cmsComponentErrorHandler
        )
    }
    // Re-runs whenever selectedTabIndex changes; a null index leaves the pager where it is.
    LaunchedEffect(screenState.selectedTabIndex) {
        val index = screenState.selectedTabIndex ?: return@LaunchedEffect
        // The animation runs in the remembered scope rather than the effect's, so a later key
        // change does not cancel an animation already under way.
        coroutineScope.launch { pagerState.animateScrollToPage(index) }
    }
}

@Composable
fun SearchScreen(
    screenState: SearchScreenState,
    isLoading: Boolean,
    scrollState: ScrollState,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (SearchIntent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize().background(
            brush = backgroundBrush(LocalBackgroundScreenType.current)
        )
    ) {
        TopBarWithTitle(
            style = TopBarStyle.BASIC,
            title = screenState.title.resolveComposable(),
            state = TopBarState.TITLE_TEXT,
            hasError = screenState.error != null
        )
        // Error wins over loading, and loading wins over the body, so the tabs are laid out only
        // once loading ends without an error.
        when {
            screenState.error != null -> {
                AppErrorMessage(screenState.error, callback)
            }

            isLoading -> {
                LoadingView()
            }

            else -> {
                SearchScreenBody(
                    screenState, scrollState, cmsViewModelsProvider, cmsComponentErrorHandler, callback
                )
            }
        }
    }
}

@Composable
fun SearchScreenWithEffects(
    screenState: SearchScreenState,
    isLoading: Boolean,
    scrollState: ScrollState,
    cmsViewModelsProvider: CmsViewModelsProvider,
    cmsComponentErrorHandler: CmsComponentErrorHandler,
    callback: (SearchIntent) -> Unit
) {
    SearchScreen(
        screenState,
        isLoading,
        scrollState,
        cmsViewModelsProvider,
        cmsComponentErrorHandler,
        callback,
    )
    // Sending Init here starts the first load; until it completes, the tab list may be empty and
    // the pager has no pages.
    OnScreenStart {
        callback(SearchIntent.Init)
    }
}
