package market

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.foundation.layout.e_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s1_2
import androidx.compose.runtime.y1_2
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
import interaction.InteractionSource
import app.callbacks.Arrangement
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.RowItems
import layout.RowPolicies
import layout.RowPolicy
import locals.ThemeKeys
import markets.MarketDetails
import measure.LayoutPolicy
import modifiers.Indications
import modifiers.ModifierMaterializer
import node.NodeFactory
import node.NodeSetter
import node.UiNodeProps
import semantics.ClickRole
import testing.TestTags
import app.brush.TextAlignment
import texts.AppTextKt
import textstyle.TextStyle
import app.ui.tokens.ThemeTokens
import tint.ImageTint
import ui.Alignment
import ui.BoxAlignment
import ui.Modifier
import ui.ModifierCompanion
import ui.VerticalAlign
import unnamed.Utils

// Clickable market row: flag, name, optional trailing icon, and a divider unless hidden.
fun MarketDetailsItem(marketDetails: MarketDetails, onClick: () -> Unit, modifier: Modifier, showIcon: Boolean, showDivider: Boolean, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(1568142587)
    // Each parameter gets two bits of state: 4 or 2 for marketDetails, 32 or 16 for onClick, 2048
    // or 1024 for showIcon and 16384 or 8192 for showDivider. The modifier slot is forced to 0x180
    // and is never compared.
    val imageVector: Int = changed or (if (composerImpl.i(marketDetails)) 4 else 2) or (if (composerImpl.i(onClick)) 32 else 16) or 0x180 or (if (composerImpl.h(showIcon)) 2048 else 1024) or (if (composerImpl.h(showDivider)) 16384 else 8192)
    val resultModifier: Modifier
    // 0x2493 keeps bit 0 and the low bit of each slot. The body is skipped only when the result
    // equals 0x2492, meaning bit 0 is clear and every slot reports 2, 16, 128, 1024 and 8192.
    if (composerImpl.O(imageVector and 1, (imageVector and 0x2493) != 9362)) {
        val columnPolicy: ColumnPolicy = ColumnPolicies.columnPolicy(Arrangement.top, Alignment.start, composerImpl, 0)
        val keyHash: Int = composerImpl.T.hashCode()
        val scope: s1_2 = composerImpl.m()
        val emptyModifier: ModifierCompanion = ModifierCompanion.empty
        val columnModifier: Modifier = ModifierMaterializer.materialize(composerImpl, emptyModifier)
        val nodeFactory: NodeFactory = UiNodeProps.factory
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy: NodeSetter = UiNodeProps.setMeasurePolicy
        c0_2.C(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals: NodeSetter = UiNodeProps.setLocals
        c0_2.C(composerImpl, scope, setLocals)
        val setKeyHash: NodeSetter = UiNodeProps.setKeyHash
        if (composerImpl.S || composerImpl.L() != keyHash) {
            Utils.setIntAndCompose(keyHash, composerImpl, keyHash, setKeyHash)
        }
        val setModifier: NodeSetter = UiNodeProps.setModifier
        c0_2.C(composerImpl, columnModifier, setModifier)
        val fullWidthModifier: Modifier = e_2.b(emptyModifier, 1.0f)
        val themeLocal: l3_2 = ThemeKeys.theme
        composerImpl.k(themeLocal) as ThemeTokens
        val rowModifier: Modifier = e_2.c(fullWidthModifier, ThemeTokens.sizes(composerImpl).itemHeight())
        val surface: Any? = composerImpl.L()
        // The interaction source is created only when the stored slot is still n_2.a. Later passes
        // reuse the stored instance, so press state survives recomposition.
        val clickModifier3: InteractionSource = (if (surface == n_2.a) ObjectUtils.createInteractionSource(composerImpl) else surface) as InteractionSource
        composerImpl.k(themeLocal) as ThemeTokens
        val surfaceColor = ThemeTokens.colors(composerImpl).pressed().resolve(composerImpl)
        val forInteractionSource = ClickRole(0)
        val clickModifier: Modifier = androidx.compose.foundation.a_2.d(rowModifier, clickModifier3, Indications.ripple(3, surfaceColor), false, forInteractionSource, onClick, 12)
        val arrowIcon: Float = ObjectUtils.horizontalPadding(composerImpl.k(themeLocal) as ThemeTokens, composerImpl)
        val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.j(clickModifier, arrowIcon, 0.0f, 0.0f, 0.0f, 14)
        val eventScope = StringBuilder("itemCountry")
        var countryCode: String = marketDetails.market.code
        // This guard keeps an empty market code from reaching countryCode[0]. An empty code leaves
        // the tag as plain "itemCountry".
        if (countryCode.length > 0) {
            val nav: Char = countryCode[0].uppercaseChar()
            // Only the first character is uppercased, so code "pl" yields the test tag
            // "itemCountryPl".
            countryCode = nav + countryCode.substring(1)
        }
        val defaultPermissionPolicy: Modifier = TestTags.tag(paddedModifier, eventScope.append(countryCode).toString(), composerImpl)
        val state: RowPolicy = RowPolicies.rowPolicy(Arrangement.start, Alignment.top, composerImpl, 0)
        val scope2: Int = composerImpl.T.hashCode()
        val tempState: s1_2 = composerImpl.m()
        val rowContentModifier: Modifier = ModifierMaterializer.materialize(composerImpl, defaultPermissionPolicy)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        c0_2.C(composerImpl, state, setMeasurePolicy)
        c0_2.C(composerImpl, tempState, setLocals)
        if (composerImpl.S || composerImpl.L() != scope2) {
            Utils.setIntAndCompose(scope2, composerImpl, scope2, setKeyHash)
        }
        c0_2.C(composerImpl, rowContentModifier, setModifier)
        // Shifting left by 3 moves the marketDetails bits into the child's 0x30 slot, so 4 becomes
        // 32. Or-ing 6 fills the first slot for the RowItems receiver.
        val childChanged: Int = imageVector shl 3 and 0x70 or 6
        renderMarketFlag(marketDetails, composerImpl, childChanged)
        renderMarketName(marketDetails, composerImpl, childChanged)
        // Both branches open a group with a different key. This keeps the icon's slots apart from
        // the empty branch when showIcon toggles.
        if (showIcon) {
            composerImpl.X(-839822225)
            renderMarketIcon(composerImpl, 6)
        } else {
            composerImpl.X(-267333279)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        // The divider is drawn only when showDivider is false. A true value opens an empty group.
        if (showDivider) {
            composerImpl.X(205148925)
        } else {
            composerImpl.X(207865734)
            val dividerModifier: Modifier = e_2.b(emptyModifier, 1.0f)
            val brush = (composerImpl.k(DividerLocals.style) as DividerStyle).color(composerImpl)
            Dividers.horizontalDivider(brush, dividerModifier, composerImpl, 48, 0)
        }
        composerImpl.q(false)
        composerImpl.q(true)
        // When the body runs, the restart lambda receives the empty modifier rather than the one
        // passed in.
        resultModifier = emptyModifier
    } else {
        composerImpl.R()
        resultModifier = modifier
    }
    val scopeUpdate: y1_2? = composerImpl.s()
    if (scopeUpdate != null) {
        // Or-ing 1 into changed forces the next pass to treat the call as a restart instead of
        // trusting the old bits.
        scopeUpdate.d = { restartComposer: Composer, _: Int ->
            MarketDetailsItem(marketDetails, onClick, resultModifier, showIcon, showDivider, restartComposer, changed or 1)
        }
    }
}

fun renderMarketName(
    marketDetails: MarketDetails,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(-1583024624)
    val material3ThemeColors: RowItems = RowItems.instance
    // The receiver bits are computed only when the caller left bits 0x6 clear. Caller-supplied
    // bits are kept as they are.
    var nestedScrolling: Int = if ((changed and 6) == 0) {
        (if (composerImpl.g(material3ThemeColors)) 4 else 2) or changed
    } else {
        changed
    }
    // marketDetails is checked for change only when the caller gave no bits in 0x30.
    if ((changed and 0x30) == 0) {
        nestedScrolling = nestedScrolling or (if (composerImpl.i(marketDetails)) 32 else 16)
    }
    // The body is skipped only when the masked value is 18, meaning bit 0 is clear, the receiver
    // slot reports 2 and marketDetails reports 16.
    if (composerImpl.O(nestedScrolling and 1, (nestedScrolling and 0x13) != 18)) {
        val themeLocal: l3_2 = ThemeKeys.theme
        composerImpl.k(themeLocal) as ThemeTokens
        val startPadding: Float = ThemeTokens.spacing(composerImpl).medium()
        val backgroundColorModifier: Float = ObjectUtils.horizontalPadding(composerImpl.k(themeLocal) as ThemeTokens, composerImpl)
        val resetScope: Modifier = androidx.compose.foundation.layout.a_2.j(ModifierCompanion.empty, startPadding, 0.0f, backgroundColorModifier, 0.0f, 10)
        // The weight of 1 makes the name take all row width left after the flag and icon. Long
        // labels therefore shrink rather than push the icon out.
        val clickHandler: Modifier = material3ThemeColors.weight(e_2.b(resetScope, 1.0f), 1.0f, false)
        val nameModifier: Modifier = material3ThemeColors.align(clickHandler)
        val flagImagePainter: String = marketDetails.marketLabel
        composerImpl.k(themeLocal) as ThemeTokens
        val forwardForwardingObserver: TextStyle = ThemeTokens.typography(composerImpl).regular(composerImpl).style as TextStyle
        AppTextKt.appText(flagImagePainter, nameModifier, 0L, 0L, 0L, null, TextAlignment(5), 0L, 2, false, 1, null, forwardForwardingObserver, composerImpl, 0, 3120, 22012)
    } else {
        composerImpl.R()
    }
    val scopeUpdate: y1_2? = composerImpl.s()
    if (scopeUpdate != null) {
        scopeUpdate.d = { restartComposer: Composer, _: Int ->
            renderMarketName(marketDetails, restartComposer, changed or 1)
        }
    }
}

fun renderMarketFlag(
    marketDetails: MarketDetails,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(983947848)
    val rowItems: RowItems = RowItems.instance
    var dirty: Int = if ((changed and 6) == 0) {
        (if (composerImpl.g(rowItems)) 4 else 2) or changed
    } else {
        changed
    }
    // This follows the same rule as renderMarketName: caller bits in 0x30 win over a fresh check
    // of marketDetails.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(marketDetails)) 32 else 16)
    }
    if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
        composerImpl.k(ThemeKeys.theme) as ThemeTokens
        val flagSize: Float = ThemeTokens.sizes(composerImpl).iconSize()
        val emptyModifier: ModifierCompanion = ModifierCompanion.empty
        // The flag box is square, with flagSize on both sides, so any remote image fits the same
        // footprint.
        val boxModifier: Modifier = rowItems.align(e_2.g(emptyModifier, flagSize))
        val boxPolicy: LayoutPolicy = BoxPolicies.boxPolicy(Alignment.topStart, false)
        val keyHash: Int = composerImpl.T.hashCode()
        val locals: s1_2 = composerImpl.m()
        val materializedModifier: Modifier = ModifierMaterializer.materialize(composerImpl, boxModifier)
        val nodeFactory: NodeFactory = UiNodeProps.factory
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.l0()
        }
        c0_2.C(composerImpl, boxPolicy, UiNodeProps.setMeasurePolicy)
        c0_2.C(composerImpl, locals, UiNodeProps.setLocals)
        val setKeyHash: NodeSetter = UiNodeProps.setKeyHash
        if (composerImpl.S || composerImpl.L() != keyHash) {
            Utils.setIntAndCompose(keyHash, composerImpl, keyHash, setKeyHash)
        }
        c0_2.C(composerImpl, materializedModifier, UiNodeProps.setModifier)
        val flagUrl: String = marketDetails.flag.url
        val center: BoxAlignment = Alignment.center
        RemoteImages.remoteImage(flagUrl, androidx.compose.foundation.layout.b_2.a.a(emptyModifier, center), false, composerImpl, 0, 4)
        composerImpl.q(true)
    } else {
        composerImpl.R()
    }
    val scopeUpdate: y1_2? = composerImpl.s()
    if (scopeUpdate != null) {
        scopeUpdate.d = { restartComposer: Composer, _: Int ->
            renderMarketFlag(marketDetails, restartComposer, changed or 1)
        }
    }
}

fun renderMarketIcon(composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.Z(940877724)
    // There are no parameters, so only the 0x3 slot decides. A value of exactly 2 with bit 0 clear
    // skips the body.
    if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
        composerImpl.k(ButtonLocals.defaults) as ButtonDefaultsProvider
        val buttonStyle: IconButtonStyle = IconButtonStyles.plain
        val centerVertically: VerticalAlign = Alignment.centerVertically
        val element = VerticalAlignElement(centerVertically)
        val themeLocal: l3_2 = ThemeKeys.theme
        composerImpl.k(themeLocal) as ThemeTokens
        val iconModifier: Modifier = androidx.compose.foundation.layout.a_2.j(element, 0.0f, 0.0f, ThemeTokens.spacing(composerImpl).small(), 0.0f, 11)
        val image: Image.ResourceImage = (composerImpl.k(ThemeKeys.images) as AppImages).trailingIcon()
        composerImpl.k(themeLocal) as ThemeTokens
        val tintColor: Long = ThemeTokens.colors(composerImpl).getContent().icon().resolve(composerImpl)
        val tintedImage: Image.ResourceImage = Image.ResourceImage.withTint(image, ImageTint(tintColor))
        var onIconClick: Any? = composerImpl.L()
        // The empty click lambda is stored once. Every recomposition then passes the same instance
        // to the icon button.
        if (onIconClick == n_2.a) {
            onIconClick = {}
            composerImpl.i0(onIconClick)
        }
        @Suppress("UNCHECKED_CAST")
        IconButtons.iconButton(buttonStyle, iconModifier, onIconClick as () -> Unit, tintedImage, true, composerImpl, 29056, 224)
    } else {
        composerImpl.R()
    }
    val scopeUpdate: y1_2? = composerImpl.s()
    if (scopeUpdate != null) {
        scopeUpdate.d = { restartComposer: Composer, _: Int ->
            renderMarketIcon(restartComposer, changed or 1)
        }
    }
}
