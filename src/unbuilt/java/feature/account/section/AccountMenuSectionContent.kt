/*
 * Builds the composable lambdas for the account menu section. One fills a column with either a
 * loader or the item list. The other fills a lazy list item with the discount header, card and
 * code row. Taps are turned into AccountMenuSectionIntent or DiscountSectionEvent values and
 * passed to the given callbacks, so the caller decides what each tap does.
 */
package feature.account.section

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.discount.code.ui.DiscountCodeRow
import app.discount.model.DiscountCodeModel
import app.ui.divider.SectionDivider
import app.ui.loading.LoadingIndicator
import app.ui.section.SectionFooter
import app.ui.spacer.VerticalSpacer
import app.ui.spacing.LocalSpacing
import app.ui.theme.LocalAppTheme
import feature.account.discount.DiscountSectionEvent
import feature.account.discount.DiscountSectionState
import feature.account.discount.ui.DiscountCard
import feature.account.discount.ui.DiscountSectionHeader
import feature.account.items.AccountMenuItems

// Scaffold content: a loader while loading, otherwise the scrollable list of section items
internal fun accountMenuSectionContent(
    isLoading: Boolean,
    state: AccountMenuSectionScreenState,
    onIntent: (AccountMenuSectionIntent) -> Unit
): @Composable ColumnScope.() -> Unit = {
    if (isLoading) {
        // While loading, the items are not rendered at all, only the indicator.
        LoadingIndicator()
    } else {
        // The scroll state is remembered, so the scroll offset survives recomposition.
        Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            // Each tapped item is wrapped in OnSectionItemClick and forwarded as an intent.
            AccountMenuItems(state.items, onItemClick = { onIntent(OnSectionItemClick(it)) })
        }
    }
}

// List item with the section header, the discount card and the discount code, each shown only when present
internal fun discountSectionItem(
    state: DiscountSectionState,
    isExpanded: Boolean,
    onEvent: (DiscountSectionEvent) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    val details = state.details
    DiscountSectionHeader(state.title, onClick = { onEvent(DiscountSectionEvent.HeaderClick(isExpanded)) })
    val discount = details?.discount
    if (discount != null) {
        // The card needs a non-null discount, while the header above is always shown.
        VerticalSpacer(LocalSpacing.current.sectionSpacing)
        DiscountCard(
            discount,
            state.timer,
            state.formatter,
            onClick = { onEvent(DiscountSectionEvent.DiscountClick) }
        )
    }
    val code = details?.discount?.code
    val codeModel = DiscountCodeModel(code, state.isActive).takeIf { code != null }
    if (codeModel != null) {
        // The code is read from the same discount, so this block appears only when the card above
        // was shown too.
        VerticalSpacer(LocalSpacing.current.itemSpacing)
        SectionDivider(LocalAppTheme.current.colors.divider)
        // The row's model pairs the code with state.isActive.
        DiscountCodeRow(codeModel, onClick = { onEvent(DiscountSectionEvent.CodeClick) })
        SectionFooter(LocalAppTheme.current)
    }
}
