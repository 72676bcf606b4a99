/*
 * Builds a search screen's vertically scrolling column in Compose: recent-search chips under a
 * section header with a clear button, then CMS content, then a footer. cmsItem creates the scroll
 * state and column node, calls recentSearchesSection only when a RecentSearchesHandler is given,
 * and shows CmsContent only when the model has components. recentSearchesSection emits nothing
 * when the item has no recent searches. Otherwise it lays out a header whose clear action is a
 * remembered ClearRecentSearchesAction, followed by one chip lambda per search, each sharing the
 * callback. Both functions keep parameter changes in three-bit slots and re-register themselves
 * for restarts.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.cms

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.j_2
import app.callbacks.p1_2
import app.callbacks.y_2
import actions.ClearRecentSearchesAction
import chips.RecentSearchChipContent
import cms.CmsContent
import cmserror.CmsComponentErrorHandler
import cmsmodel.CmsContentModel
import app.di.modules.CmsViewModelsProvider
import com.valvotra.thesign.resources.Label
import footer.ScreenFooter
import headerstyle.SectionHeaderStyle
import headerstyle.SectionHeaderStyles
import history.RecentSearchesHandler
import pl.jaltavik.eobuwieapp.R
import scroll.ScrollUtils
import searchscreen.SearchScreenItem
import sectionheader.SectionHeader
import sectionheader.SectionHeaderLocals
import theme.AppTheme
import themelocals.ThemeLocals

object RecentSearchesComponents {

    /**
     * Item and handler are always compared, while callback is compared only when the caller left
     * its slot, bits 7-9, empty. The body runs unless (dirty and 0x93) equals 146 (0x92), which
     * means all three slots read 2 and bit 0 is clear.
     */
    @JvmStatic
    fun recentSearchesSection(
        item: SearchScreenItem,
        handler: RecentSearchesHandler,
        callback: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(1098250440)
        var dirty = (if (impl.changedInstance(item)) 4 else 2) or changed or (if (impl.changedInstance(handler)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(callback)) 256 else 128)
        }
        if (impl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val recentSearches = item.recentSearches
            // Nothing is shown without recent searches
            if (recentSearches.isEmpty()) {
                // The restart group must be closed before this early return, or the composer's
                // groups would be left unbalanced. The restart lambda is still registered so the
                // section can run again when recomposed. No layout node has been started yet, so
                // there is no endNode here.
                val emptyScope = impl.endRestartGroup()
                if (emptyScope != null) {
                    emptyScope.updateScope({ nextComposer: Composer, _: Int ->
                        recentSearchesSection(item, handler, callback, nextComposer, changed or 1)
                    })
                    return
                }
                return
            }
            val modifierCompanion = h1.o_2.a
            // The column's modifier uses a fixed 16 rather than a theme spacing, unlike the values
            // passed to p1_2.b before and after the chips.
            val padded = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.e_2.b(modifierCompanion, 1.0f),
                16f,
                0.0f,
                2,
            )
            val columnPolicy = y_2.a(j_2.c, h1.d_2.m, impl, 0)
            val columnKeyHash = impl.compositeKeyHashCode.hashCode()
            val columnLocals = impl.currentCompositionLocalMap
            val columnModifier = za.j_2.J(impl, padded)
            val nodeFactory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                impl.updateRememberedValue(columnKeyHash)
                impl.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(columnModifier, ComposeUiNode.SetModifier)
            impl.consume(ThemeLocals.localTheme) as AppTheme
            // p1_2.b is called with a modifier built from the theme's medium spacing ahead of the
            // header; the same call with large spacing ends the column after the chips.
            p1_2.b(impl, androidx.compose.foundation.layout.e_2.c(modifierCompanion, AppTheme.spacing(impl).medium()))
            impl.consume(SectionHeaderLocals.localSectionHeaderStyles) as SectionHeaderStyles
            impl.startReplaceGroup(1700409995)
            // The header style is built by SectionHeaderStyle from the composer, inside its own
            // replace group.
            val headerStyle = SectionHeaderStyle(impl)
            impl.endReplaceGroup()
            val title = Label.fromResource(R.string.search_screen_recently_searched_section_title)
            val clearButtonText = Label.fromResource(R.string.search_screen_recently_searched_section_clear_button_text)
            // The clear action is rebuilt on first composition, when the callback slot reads 256
            // (changed) or when the handler instance differs. Otherwise the remembered instance is
            // passed again, so SectionHeader receives the same object.
            val invalid = ((dirty and 0x380) == 256) or impl.changedInstance(handler)
            var clearAction = impl.rememberedValue()
            if (invalid || clearAction === Composer.Empty) {
                clearAction = ClearRecentSearchesAction(1, handler, callback)
                impl.updateRememberedValue(clearAction)
            }
            SectionHeader.sectionHeader(headerStyle, title, null, clearButtonText, clearAction as () -> Unit, impl, 0, 76)
            impl.startReplaceGroup(636830552)
            // One composable lambda, all under key 1635390390, is made per recent search in list
            // order, wrapping RecentSearchChipContent with that search and the shared callback.
            // The mapping sits in its own replace group.
            val chips = recentSearches.map { recentSearch ->
                d1.c_2.e(1635390390, impl, RecentSearchChipContent(3, recentSearch, callback))
            }
            impl.endReplaceGroup()
            val chipGap = 12f
            // The chip lambdas are laid out with 12 for both spacing arguments.
            com.bumptech.glide.d_2.e(chips, chipGap, chipGap, null, null, false, null, null, impl, 197040, 216)
            impl.consume(ThemeLocals.localTheme) as AppTheme
            p1_2.b(impl, androidx.compose.foundation.layout.e_2.c(modifierCompanion, AppTheme.spacing(impl).large()))
            // Closes the column node opened above. On this path the restart group is closed after
            // the else branch.
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        // A null scope ends the function without registering a restart.
        val scope = impl.endRestartGroup() ?: return
        scope.updateScope({ nextComposer: Composer, _: Int ->
            recentSearchesSection(item, handler, callback, nextComposer, changed or 1)
        })
    }

    /**
     * Flags for item and handler are always compared. The provider, error handler and callback
     * slots (bits 7-9, 10-12 and 13-15) are compared only when the caller left them empty. The
     * body is skipped when (dirty and 0x2493) equals 9362 (0x2492), meaning all five slots read 2
     * and bit 0 is clear.
     */
    @JvmStatic
    fun cmsItem(
        item: SearchScreenItem,
        handler: RecentSearchesHandler?,
        cmsViewModelsProvider: CmsViewModelsProvider,
        cmsComponentErrorHandler: CmsComponentErrorHandler,
        callback: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val impl = composer as Composer
        impl.startRestartGroup(-818345264)
        var dirty = (if (impl.changedInstance(item)) 4 else 2) or changed or (if (impl.changedInstance(handler)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (impl.changedInstance(cmsViewModelsProvider)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (impl.changedInstance(cmsComponentErrorHandler)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (impl.changedInstance(callback)) 16384 else 8192)
        }
        if (impl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val scrollState = ScrollUtils.rememberScroll(impl)
            val modifierCompanion = h1.o_2.a
            val scrollable = ScrollUtils.verticalScroll(modifierCompanion, scrollState, 14)
            val columnPolicy = y_2.a(j_2.c, h1.d_2.m, impl, 0)
            val columnKeyHash = impl.compositeKeyHashCode.hashCode()
            val columnLocals = impl.currentCompositionLocalMap
            val columnModifier = za.j_2.J(impl, scrollable)
            val nodeFactory = ComposeUiNode.Constructor
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(nodeFactory)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(impl).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (impl.inserting || impl.rememberedValue() != columnKeyHash) {
                impl.updateRememberedValue(columnKeyHash)
                impl.apply(columnKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(impl).set(columnModifier, ComposeUiNode.SetModifier)
            // Separate replace-group keys keep the branches with and without a handler apart. With
            // a handler, item and handler flags pass through unchanged in bits 1-6, while callback
            // moves down by 6 from bits 13-15 to bits 7-9; for example, 16384 becomes 256.
            if (handler == null) {
                impl.startReplaceGroup(-816466573)
            } else {
                impl.startReplaceGroup(-816466572)
                recentSearchesSection(item, handler, callback, impl, (dirty and 0x7e) or ((dirty shr 6) and 0x380))
            }
            impl.endReplaceGroup()
            // CMS content is skipped when it has no components
            var cmsContent: CmsContentModel? = item.cmsContent
            if (item.cmsContent.components.isEmpty()) {
                cmsContent = null
            }
            // Even with nothing to show, a replace group with its own key is opened, so the shared
            // endReplaceGroup below stays balanced.
            if (cmsContent == null) {
                impl.startReplaceGroup(-816310798)
            } else {
                impl.startReplaceGroup(-816310797)
                impl.consume(ThemeLocals.localTheme) as AppTheme
                p1_2.b(impl, androidx.compose.foundation.layout.e_2.c(modifierCompanion, AppTheme.spacing(impl).medium()))
                // The provider and error handler slots shift down by 3 to bits 4-6 and 7-9,
                // matching CmsContent's second and third arguments; for example, a changed
                // provider of 256 becomes 32.
                CmsContent.cmsContent(
                    cmsContent, cmsViewModelsProvider, cmsComponentErrorHandler, null, null, impl,
                    (dirty shr 3) and 0x3f0, 56,
                )
            }
            impl.endReplaceGroup()
            // The footer always ends the column, whether or not recent searches or CMS content
            // were shown.
            ScreenFooter.footer(null, null, impl, 0, 3)
            impl.endNode()
        } else {
            impl.skipToGroupEnd()
        }
        val scope = impl.endRestartGroup()
        if (scope != null) {
            scope.updateScope({ nextComposer: Composer, _: Int ->
                cmsItem(item, handler, cmsViewModelsProvider, cmsComponentErrorHandler, callback, nextComposer, changed or 1)
            })
        }
    }
}
