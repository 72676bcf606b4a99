/*
 * Renders a tappable market row by driving the Compose composer directly: an outer column node
 * holds a row node with the flag, the label and an optional trailing icon, followed by a divider
 * branch. Each function opens a restart group and merges the change bits it receives with its own
 * parameter checks. It skips its body when every parameter is reported unchanged. The parent
 * passes the market's change bits on to the flag and label so they can skip on their own. Every
 * node is started, then given its measure policy, resolved locals, key hash and modifier in that
 * order, and is ended before its parent node closes. Each function ends by registering a restart
 * lambda that calls it again with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package market

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.s1_2
import androidx.compose.runtime.ScopeUpdateScope
import buttonlocal.ButtonLocals
import buttons.ButtonDefaultsProvider
import buttonstyles.IconButtonStyles
import com.valvotra.thesign.resources.Image
import dividerlocal.DividerLocals
import dividers.Dividers
import dividertheme.DividerStyle
import helpers.ObjectUtils
import iconbuttons.IconButtons
import iconstyle.IconButtonStyle
import imageloading.RemoteImages
import images.AppImages
import androidx.compose.foundation.interaction.InteractionSource
import app.callbacks.Arrangement
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.RowItems
import layout.RowPolicies
import layout.RowPolicy
import locals.ThemeKeys
import app.progress.MarketDetails
import measure.LayoutPolicy
import modifiers.Indications
import modifiers.ModifierMaterializer
import semantics.ClickRole
import testing.TestTags
import app.brush.TextAlignment
import texts.AppTextKt
import textstyle.TextStyle
import app.ui.tokens.ThemeTokens
import tint.ImageTint
import ui.Alignment
import ui.BoxAlignment
import androidx.compose.ui.Modifier
import ui.ModifierCompanion
import ui.VerticalAlign

// Clickable market row: flag, name, optional trailing icon, and a divider unless hidden.
fun MarketDetailsItem(marketDetails: MarketDetails, onClick: () -> Unit, modifier: Modifier, showIcon: Boolean, showDivider: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1568142587)
    // Each parameter gets a pair of bits: 4 or 2 for marketDetails, 32 or 16 for onClick, 2048 or
    // 1024 for showIcon and 16384 or 8192 for showDivider; the higher value means the composer saw
    // a change. The modifier slot always contributes 0x180, whatever is passed in.
    val imageVector: Int = changed or (if (composerImpl.changedInstance(marketDetails)) 4 else 2) or (if (composerImpl.changedInstance(onClick)) 32 else 16) or 0x180 or (if (composerImpl.changed(showIcon)) 2048 else 1024) or (if (composerImpl.changed(showDivider)) 16384 else 8192)
    val resultModifier: Modifier
    // Masking with 0x2493 gives 9362 only when the "unchanged" bit (2, 16, 0x80, 1024, 8192) of
    // every parameter is set and bit 1 is clear, so any single changed parameter makes the first
    // argument true.
    if (composerImpl.shouldExecute((imageVector and 0x2493) != 9362, imageVector and 1)) {
        val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangement.top, Alignment.start, composerImpl, 0)
        val keyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val scope: s1_2 = composerImpl.currentCompositionLocalMap
        val emptyModifier: ModifierCompanion = ModifierCompanion.empty
        val columnModifier: Modifier = ModifierMaterializer.materialize(composerImpl, emptyModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // The outer column node is started here and must be matched by the endNode after the
        // divider branch, because the row node below is opened inside it.
        composerImpl.startReusableNode()
        // On the first composition a new node is created from the factory; on later passes the
        // existing node in the slot table is reused instead.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        // The measure policy, the resolved composition locals and the modifier are pushed through
        // Updater, which applies them to the current node.
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(scope, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is stored in a slot and applied only when inserting or when it differs from
        // the stored value, so an unchanged node is not updated again on every recomposition.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            composerImpl.updateRememberedValue(keyHash)
            composerImpl.apply(keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
        val fullWidthModifier: Modifier = e_2.b(emptyModifier, 1.0f)
        val themeLocal: l3_2 = ThemeKeys.theme
        composerImpl.consume(themeLocal) as ThemeTokens
        val rowModifier: Modifier = e_2.c(fullWidthModifier, ThemeTokens.sizes(composerImpl).itemHeight())
        val surface: Any? = composerImpl.rememberedValue()
        // The interaction source is created only when the stored slot is still Composer.Empty. Later passes
        // reuse the stored instance, so press state survives recomposition.
        val clickModifier3: InteractionSource = (if (surface == Composer.Empty) ObjectUtils.createInteractionSource(composerImpl) else surface) as InteractionSource
        composerImpl.consume(themeLocal) as ThemeTokens
        // The pressed colour from the theme is resolved here and becomes the ripple colour of the
        // click modifier built next.
        val surfaceColor = ThemeTokens.colors(composerImpl).pressed().resolve(composerImpl)
        val forInteractionSource = ClickRole(0)
        val clickModifier: Modifier = androidx.compose.foundation.a_2.d(rowModifier, clickModifier3, Indications.ripple(3, surfaceColor), false, forInteractionSource, onClick, 12)
        val arrowIcon: Float = ObjectUtils.horizontalPadding(composerImpl.consume(themeLocal) as ThemeTokens, composerImpl)
        // The horizontal padding read from the theme is applied on top of the click modifier,
        // which is passed in as the first argument.
        val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.j(clickModifier, arrowIcon, 0.0f, 0.0f, 0.0f, 14)
        // The test tag is "itemCountry" plus the market code with its first character upper-cased,
        // for example code "de" gives "itemCountryDe". An empty code leaves the tag as just
        // "itemCountry", because the length check skips the substring step.
        val eventScope = StringBuilder("itemCountry")
        var countryCode: String = marketDetails.market.code
        if (countryCode.length > 0) {
            val nav: Char = countryCode[0].uppercaseChar()
            countryCode = nav + countryCode.substring(1)
        }
        val defaultPermissionPolicy: Modifier = TestTags.tag(paddedModifier, eventScope.append(countryCode).toString(), composerImpl)
        val state: RowPolicy = RowPolicies.rowPolicy(Arrangement.start, Alignment.top, composerImpl, 0)
        val scope2: Int = composerImpl.compositeKeyHashCode.hashCode()
        val tempState: s1_2 = composerImpl.currentCompositionLocalMap
        val rowContentModifier: Modifier = ModifierMaterializer.materialize(composerImpl, defaultPermissionPolicy)
        // The row node is nested inside the column node and goes through the same create-or-reuse
        // and setter sequence, using the tagged and padded modifier.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(state, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(tempState, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != scope2) {
            composerImpl.updateRememberedValue(scope2)
            composerImpl.apply(scope2, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(rowContentModifier, setModifier)
        // The marketDetails bits are moved into the child's 0x30 slot and 6 is added. If the
        // market is unchanged, 2 becomes 16 and the result is 22; if it changed, 4 becomes 32 and
        // the result is 38. The children then skip their own checks, since both bit groups are
        // already non-zero.
        val childChanged: Int = imageVector shl 3 and 0x70 or 6
        renderMarketFlag(marketDetails, composerImpl, childChanged)
        renderMarketName(marketDetails, composerImpl, childChanged)
        // Both branches open a replace group with its own key, so toggling showIcon swaps which
        // group occupies the slot; the single endReplaceGroup below closes whichever group was
        // opened.
        if (showIcon) {
            composerImpl.startReplaceGroup(-839822225)
            renderMarketIcon(composerImpl, 6)
        } else {
            composerImpl.startReplaceGroup(-267333279)
        }
        composerImpl.endReplaceGroup()
        // This closes the row node, so the divider that follows becomes a sibling of the row
        // inside the column rather than a child of it.
        composerImpl.endNode()
        // Only the false branch composes a divider, using the colour from DividerLocals.style. The
        // true branch opens an empty group so that the slot layout stays balanced.
        if (showDivider) {
            composerImpl.startReplaceGroup(205148925)
        } else {
            composerImpl.startReplaceGroup(207865734)
            val dividerModifier: Modifier = e_2.b(emptyModifier, 1.0f)
            val brush = (composerImpl.consume(DividerLocals.style) as DividerStyle).color(composerImpl)
            Dividers.horizontalDivider(brush, dividerModifier, composerImpl, 48, 0)
        }
        composerImpl.endReplaceGroup()
        // This closes the outer column node opened at the start of the body.
        composerImpl.endNode()
        // The modifier kept for restarts is the empty companion after a full pass, but it stays as
        // the caller's modifier when the body was skipped.
        resultModifier = emptyModifier
    } else {
        // When nothing has changed, the composer jumps past this group's stored content and the
        // existing nodes stay as they are.
        composerImpl.skipToGroupEnd()
        resultModifier = modifier
    }
    val scopeUpdate: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        // The restart lambda ORs 1 into the original change bits, and that bit is what
        // shouldExecute receives as its second argument on the rerun.
        scopeUpdate.updateScope { restartComposer: Composer, _: Int ->
            MarketDetailsItem(marketDetails, onClick, resultModifier, showIcon, showDivider, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws the market label as a text element weighted to fill the remaining width of the row,
 * between the flag and the optional icon.
 */
fun renderMarketName(
    marketDetails: MarketDetails,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1583024624)
    val material3ThemeColors: RowItems = RowItems.instance
    // Bits 6 come from the caller; only when they are zero does the function compare RowItems
    // itself, recording 4 for changed or 2 for unchanged.
    var nestedScrolling: Int = if ((changed and 6) == 0) {
        (if (composerImpl.changed(material3ThemeColors)) 4 else 2) or changed
    } else {
        changed
    }
    // The marketDetails comparison runs only when the caller left the 0x30 bits empty;
    // MarketDetailsItem always fills them, so its calls skip this check.
    if ((changed and 0x30) == 0) {
        nestedScrolling = nestedScrolling or (if (composerImpl.changedInstance(marketDetails)) 32 else 16)
    }
    // The mask 0x13 equals 18 only when RowItems is unchanged (2), the market is unchanged (16)
    // and bit 1 is clear. With the parent's value 22 the result is 18, so the body can skip; with
    // 38 it is 2, so the body runs.
    if (composerImpl.shouldExecute((nestedScrolling and 0x13) != 18, nestedScrolling and 1)) {
        val themeLocal: l3_2 = ThemeKeys.theme
        composerImpl.consume(themeLocal) as ThemeTokens
        val startPadding: Float = ThemeTokens.spacing(composerImpl).medium()
        val backgroundColorModifier: Float = ObjectUtils.horizontalPadding(composerImpl.consume(themeLocal) as ThemeTokens, composerImpl)
        val resetScope: Modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.empty, startPadding, 0.0f, backgroundColorModifier, 0.0f, 10)
        // RowItems.weight is given 1.0f with the fill flag false, and the result is then passed
        // through RowItems.align.
        val clickHandler: Modifier = material3ThemeColors.weight(e_2.b(resetScope, 1.0f), 1.0f, false)
        val nameModifier: Modifier = material3ThemeColors.align(clickHandler)
        val flagImagePainter: String = marketDetails.marketLabel
        composerImpl.consume(themeLocal) as ThemeTokens
        val forwardForwardingObserver: TextStyle = ThemeTokens.typography(composerImpl).regular(composerImpl).style as TextStyle
        AppTextKt.appText(flagImagePainter, nameModifier, 0L, 0L, 0L, null, TextAlignment(5), 0L, 2, false, 1, null, forwardForwardingObserver, composerImpl, 0, 3120, 22012)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scopeUpdate: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope { restartComposer: Composer, _: Int ->
            renderMarketName(marketDetails, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws the market flag as a remote image inside a box node sized from the theme's icon size,
 * centred within that box.
 */
fun renderMarketFlag(
    marketDetails: MarketDetails,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(983947848)
    val rowItems: RowItems = RowItems.instance
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.changed(rowItems)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(marketDetails)) 32 else 16)
    }
    // The skip rule is the same as for the label: masked bits equal to 18 mean both inputs are
    // unchanged and no restart bit is set.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        composerImpl.consume(ThemeKeys.theme) as ThemeTokens
        val flagSize: Float = ThemeTokens.sizes(composerImpl).iconSize()
        val emptyModifier: ModifierCompanion = ModifierCompanion.empty
        val boxModifier: Modifier = rowItems.align(e_2.g(emptyModifier, flagSize))
        // The box node is laid out with the top-start policy, while the image inside it is given
        // Alignment.center, so the flag sits in the middle of the box.
        val boxPolicy: LayoutPolicy = BoxPolicies.boxPolicy(Alignment.topStart, false)
        val keyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val locals: s1_2 = composerImpl.currentCompositionLocalMap
        val materializedModifier: Modifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            composerImpl.updateRememberedValue(keyHash)
            composerImpl.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
        val flagUrl: String = marketDetails.flag.url
        val center: BoxAlignment = Alignment.center
        // The flag URL is read from the market on each pass that runs the body, so a new market
        // with a different flag reloads the image.
        RemoteImages.remoteImage(flagUrl, androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center), false, composerImpl, 0, 4)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scopeUpdate: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope { restartComposer: Composer, _: Int ->
            renderMarketFlag(marketDetails, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws the trailing icon as a plain icon button, tinted with the theme's icon content colour.
 */
fun renderMarketIcon(composer: Composer, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(940877724)
    // This function has no parameters of its own, so only the caller's bits matter:
    // MarketDetailsItem passes 6, and since 6 and 3 is 2, the body can be skipped.
    if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
        composerImpl.consume(ButtonLocals.defaults) as ButtonDefaultsProvider
        val buttonStyle: IconButtonStyle = IconButtonStyles.plain
        val centerVertically: VerticalAlign = Alignment.centerVertically
        val element = VerticalAlignElement(centerVertically)
        val themeLocal: l3_2 = ThemeKeys.theme
        composerImpl.consume(themeLocal) as ThemeTokens
        // The icon is vertically centred, and the theme's small spacing is passed as the third
        // padding argument.
        val iconModifier: Modifier = androidx.compose.foundation.layout.a_2.j(element, 0.0f, 0.0f, ThemeTokens.spacing(composerImpl).small(), 0.0f, 11)
        val image: Image.ResourceImage = (composerImpl.consume(ThemeKeys.images) as AppImages).trailingIcon()
        composerImpl.consume(themeLocal) as ThemeTokens
        val tintColor: Long = ThemeTokens.colors(composerImpl).getContent().icon().resolve(composerImpl)
        // The tint is attached to a copy of the theme's trailing image rather than passed to the
        // button separately.
        val tintedImage: Image.ResourceImage = Image.ResourceImage.withTint(image, ImageTint(tintColor))
        // The no-op click lambda is stored in a slot the first time through, so each recomposition
        // passes the same instance to the button.
        var onIconClick: Any? = composerImpl.rememberedValue()
        if (onIconClick == Composer.Empty) {
            onIconClick = {}
            composerImpl.updateRememberedValue(onIconClick)
        }
        @Suppress("UNCHECKED_CAST")
        IconButtons.iconButton(buttonStyle, iconModifier, onIconClick as () -> Unit, tintedImage, true, composerImpl, 29056, 224)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scopeUpdate: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scopeUpdate != null) {
        scopeUpdate.updateScope { restartComposer: Composer, _: Int ->
            renderMarketIcon(restartComposer, changed or 1)
        }
    }
}
