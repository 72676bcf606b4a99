/*
 * Draws the promotions screen inside a titled profile scaffold, choosing one body from
 * PromotionsScreenState: an error view, loading placeholders, an empty-list message, or the
 * scrollable list of promotion images. User actions leave through the single callback as
 * PromotionsEvent values: OnPromotionClick for a tapped image and OnRetryClick for the error
 * view's primary button. Back navigation uses its own lambda.
 */
package app.promotions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import placeholders.PlaceholderBlock as SkeletonBox
import app.apperror.AppErrorView
import app.ui.fullscreenmessage.FullScreenMessage
import app.media2.ThemeMediaImageItem
import app.resources.LocalResourceCatalog
import app.image2.RemoteImage
import app.ui.spacer.VerticalSpacer
import app.ui.widgets.FooterSpacer
import app.image2.ImageOptions
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity
import com.valvotra.thesign.resources.Label
import pl.jaltavik.eobuwieapp.R

@Composable
internal fun PromotionsScreenContent(
    screenState: PromotionsScreenState,
    callback: (PromotionsEvent) -> Unit,
    onBackPressed: () -> Unit,
) {
    ProfileScreenComposable(
        title = stringResource(id = R.string.promotions_screen_title),
        onBackPressed = onBackPressed,
    ) {
        // An error wins over everything else: items and isLoading are not consulted while
        // appErrorViewEntity is set.
        if (screenState.appErrorViewEntity != null) {
            ShowAppError(screenState.appErrorViewEntity, callback)
        } else {
            // Loading only matters while the list is empty. Once items exist they are drawn even
            // if isLoading is still true.
            if (screenState.items.isEmpty()) {
                if (screenState.isLoading) {
                    ShowShimmerPlaceholders()
                } else {
                    ShowEmptyPromotions()
                }
            } else {
                // The promotions run past the screen: they scroll, as the placeholders and the empty message do.
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    screenState.items.forEach {
                        ShowLinkContent(
                            item = it.photo,
                        ) {
                            // The whole PromotionsItem goes out with the event, though only its
                            // photo is drawn.
                            callback(OnPromotionClick(it))
                        }
                    }
                    VerticalSpacer(20.dp)
                }
            }
        }
    }
}

@Composable
private fun ShowEmptyPromotions() {
    // fillMaxSize with Arrangement.Center centres the message vertically, with FooterSpacer
    // following it in the same column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
    ) {
        FullScreenMessage(
            icon = LocalResourceCatalog.current.emptyListIcon,
            backgroundGraphic = LocalResourceCatalog.current.emptyListBackground,
            title = Label.fromResource(R.string.promotions_screen_empty_list_title),
            body = Label.fromResource(R.string.promotions_screen_empty_list_description),
        )
        FooterSpacer()
    }
}

@Composable
private fun ShowShimmerPlaceholders() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Five rows of a 72 dp box plus an 8 dp gap give 5 × 80 = 400 dp of placeholders, and the
        // gap follows the last box too.
        repeat(5) {
            SkeletonBox(
                modifier = Modifier
                    .height(72.dp)
                    .fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}

@Composable
private fun ShowLinkContent(
    item: ThemeMediaImageItem,
    onClick: () -> Unit,
) {
    val modifier = Modifier.fillMaxWidth()
    // The clickable modifier goes only to RemoteImage itself, while the placeholder is given the
    // plain full-width modifier.
    val clickableModifier = modifier
        .clickable(
            onClick = { onClick() },
        )
    // Only item.light.url is used, whatever theme is active.
    val url = item.light.url

    RemoteImage(
        modifier = clickableModifier,
        url = url,
        placeholder = { SkeletonBox(modifier = modifier) },
        options = ImageOptions(),
    )
}

@Composable
private fun ShowAppError(
    appErrorViewEntity: AppErrorViewEntity,
    callback: (PromotionsEvent) -> Unit,
) {
    // Only the primary action is wired, and it sends OnRetryClick.
    AppErrorView(
        viewEntity = appErrorViewEntity,
        onPrimaryClick = { callback(OnRetryClick) },
    )
}
