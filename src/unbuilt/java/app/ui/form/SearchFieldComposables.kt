/*
 * Builds a themed search field out of Compose composables, each of which runs the same cycle: open
 * a restart group, merge the caller's `changed` bits with the composer's own checks into a dirty
 * mask, skip the body when every input reads unchanged, then register a restart lambda. Control
 * flows from `SearchField` to `searchBar`. `SearchField` resolves a `FormConfig` ordinal into a
 * primary or secondary style and remembers wrapped callbacks. `searchBar` remembers a focus
 * requester and wraps everything in `SearchFieldContainer`, a single clickable node.
 * `SearchInput`, `LeftIconButton` and `TrailingButton` draw the inner parts, and `TrailingButton`
 * picks between `ClearButton`, `CustomButton` or nothing. Each callback that is remembered is
 * cached in a composer slot, so the order of `rememberedValue` reads must stay the same on every
 * pass.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.form

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.d1_2
import app.callbacks.v0_2
import actions.Function0Wrapper
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.l3_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.s1_2
import androidx.compose.runtime.ScopeUpdateScope
import app.ui.tokens.ThemeTokens
import androidx.compose.material3.IconButtonColors
import com.valvotra.thesign.resources.Image
import containerrestart.QuadRestartLambda
import app.lambdas.u0_2
import errors.ComposeErrors
import formstyle.FormConfig
import formstyle.FormState
import formstyle.PrimaryFormStyle
import formstyle.SecondaryFormStyle
import h1.r_2
import h2.t1_2
import h2.u2_2
import iconbutton.IconButtonKt
import icons.AppIcons
import inputrestart.SearchInputRestartLambda
import lambdas.Function1Wrapper
import leftaction.LeftIconClickAction
import r2.x0_2
import testtag.TestTags
import text.AppTextKt
import textfield.SearchTextFieldKt
import textrestart.TextRestartLambda
import theme.ThemeKeys
import triplerestart.TripleRestartLambda
import u.a0_2
import unnamed.PairRestartLambda
import w2.y_2

/**
 * Has no members of its own; every composable lives in the companion as a JVM-static function.
 */
abstract class SearchFieldComposables {
    companion object {
        /**
         * Draws an icon button with the theme's clear icon and the style's clear colours, tagged
         * "searchButtonClear". `onClick` is passed straight to `IconButton` without being
         * remembered.
         */
        @JvmStatic
        fun ClearButton(style: FormStyle, onClick: Function0<Unit>, composer: Composer?, changed: Int) {
            val composerImpl = composer as Composer
            // The `endRestartGroup` at the bottom must close this group; the scope it returns is
            // what lets this function be rerun on its own.
            composerImpl.startRestartGroup(2091654637)
            val layoutScope = d1_2.a
            // Each parameter owns three bits of `changed`, starting at bit 1: `layoutScope` is
            // slot 0 (mask 0xe), `style` is 0x70 and `onClick` is 0x380, while bit 0 forces
            // execution. When the caller left a slot's low bits at zero, the composer is asked and
            // writes 4 for different or 2 for same.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(layoutScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // If bit 0x40 is set, `style` is compared by identity with `changedInstance`
                // rather than by `changed`; either way the slot gets 32 (different) or 16 (same).
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the low "same" bit of each of the three slots, and it equals
            // 146 (2+16+128) only when all three read same and nothing forces a run. For example,
            // `changed` = 0 with no differences gives `dirty` = 146, so the body is skipped.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val modifier: r_2 = layoutScope.a(TestTags.testTag(h1.o_2.a, "searchButtonClear", composerImpl))
                // `((dirty shr 3) and 0x70)` moves the `onClick` slot (0x380) into `IconButton`'s
                // second slot, where its click callback sits. 0x1000 sets the 0x8 flag of slot 3
                // (the image), so that argument is checked by identity.
                IconButtonKt.IconButton(
                    style.clearButtonColors(composerImpl),
                    onClick,
                    modifier,
                    (composerImpl.consume(ThemeKeys.LocalIcons) as AppIcons).clear(),
                    null,
                    null,
                    composerImpl,
                    ((dirty shr 3) and 0x70) or 0x1000,
                    112
                )
            } else {
                // With every input unchanged, the nodes emitted last time are kept as they are.
                composerImpl.skipToGroupEnd()
            }
            // `endRestartGroup` can return null, in which case no restart is registered. Otherwise
            // the lambda captures the original arguments and the incoming `changed`, so a rerun
            // starts from the same inputs.
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PairRestartLambda(style, onClick, changed, 22))
            }
        }

        /**
         * Works like `ClearButton` but shows the caller's image with the style's custom colours,
         * tagged "searchButtonCustom". `onClick` is wrapped in a `Function0Wrapper` that is
         * remembered across passes.
         */
        @JvmStatic
        fun CustomButton(
            style: FormStyle,
            onClick: Function0<Unit>,
            image: Image.ResourceImage,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(883899220)
            val layoutScope = d1_2.a
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(layoutScope)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // The image is slot 3 (mask 0x1c00), giving 2048 for different and 1024 for same;
                // bit 0x1000 switches the check to identity.
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(image) else composerImpl.changedInstance(image)) 2048 else 1024)
            }
            // 0x493 covers bit 0 plus the "same" bit of four slots, and it equals 1170
            // (2+16+128+1024) only when all four read same.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val modifier: r_2 = layoutScope.a(TestTags.testTag(h1.o_2.a, "searchButtonCustom", composerImpl))
                val buttonColors: IconButtonColors = style.customButtonColors(composerImpl)
                // True only when the `onClick` slot reads different (256). In that case a new
                // wrapper replaces the cached one; otherwise `IconButton` keeps getting the same
                // wrapper instance.
                val onClickChanged = (dirty and 0x380) == 256
                // Reads the next slot in order, which is `Composer.Empty` on the first
                // composition, so the wrapper is always created once.
                var clickAction: Any? = composerImpl.rememberedValue()
                if (onClickChanged || clickAction === Composer.Empty) {
                    clickAction = Function0Wrapper(11, onClick)
                    composerImpl.updateRememberedValue(clickAction)
                }
                // The image slot of this function and of `IconButton` line up at 0x1c00, so it is
                // copied as is, and 0x1000 again marks it for identity checks.
                @Suppress("UNCHECKED_CAST")
                IconButtonKt.IconButton(
                    buttonColors,
                    clickAction as Function0<Unit>,
                    modifier,
                    image,
                    null,
                    null,
                    composerImpl,
                    0x1000 or (dirty and 0x1c00),
                    112
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TripleRestartLambda(style, onClick, image, changed, 21))
            }
        }

        /**
         * Shows the theme's empty or filled left icon depending on `isEmpty`, aligned with
         * `VerticalAlignElement` and tagged "searchLeftButtonIcon". The click goes to a remembered
         * `LeftIconClickAction` built from `isEmpty`, the callback, the focus requester and the
         * keyboard controller.
         */
        @JvmStatic
        fun LeftIconButton(
            style: FormStyle,
            isEmpty: Boolean,
            onLeftIconAction: Function1<*, Unit>,
            focusRequester: m1.o_2,
            keyboardController: u2_2?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-537713905)
            // Unlike the other functions, the composer is asked about every slot regardless of the
            // caller's bits, and the answers are ORed onto `changed`. The slots are: `style` 1,
            // `isEmpty` 2, `onLeftIconAction` 3, `focusRequester` 4 and `keyboardController` 5,
            // while slot 0 has no parameter.
            val dirty = changed or (if (composerImpl.changed(style)) 32 else 16) or (if (composerImpl.changed(isEmpty)) 256 else 128) or
                (if (composerImpl.changedInstance(onLeftIconAction)) 2048 else 1024) or
                (if (composerImpl.changed(keyboardController)) 131072 else 65536)
            // 74898 is 0x12492: the "same" bit of slots 0 through 5. Slot 0 and the
            // `focusRequester` slot get no bits here, so skipping depends on `changed` already
            // carrying them.
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val taggedModifier: r_2 = TestTags.testTag(h1.o_2.a, "searchLeftButtonIcon", composerImpl)
                val alignment: h1.h = h1.d_2.k
                val modifier: r_2 = taggedModifier.e(VerticalAlignElement(alignment))
                val buttonColors: IconButtonColors = style.leftButtonColors(composerImpl)
                val image: Image.ResourceImage
                if (isEmpty) {
                    // Each branch gets its own replace-group key, so flipping `isEmpty` swaps one
                    // group for the other instead of reusing slots across branches.
                    composerImpl.startReplaceGroup(-1346965291)
                    image = (composerImpl.consume(ThemeKeys.LocalIcons) as AppIcons).emptyLeftIcon()
                } else {
                    composerImpl.startReplaceGroup(-1346964392)
                    image = (composerImpl.consume(ThemeKeys.LocalIcons) as AppIcons).filledLeftIcon()
                }
                composerImpl.endReplaceGroup()
                // The cached click action is rebuilt only when `isEmpty` (256), `onLeftIconAction`
                // (2048) or `keyboardController` (131072) reads different; a change in `style`
                // alone reuses it.
                val actionChanged = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or
                    ((dirty and 0x70000) == 131072)
                var clickAction: Any? = composerImpl.rememberedValue()
                if (actionChanged || clickAction === Composer.Empty) {
                    clickAction = LeftIconClickAction(isEmpty, onLeftIconAction, focusRequester, keyboardController)
                    composerImpl.updateRememberedValue(clickAction)
                }
                @Suppress("UNCHECKED_CAST")
                IconButtonKt.IconButton(
                    buttonColors,
                    clickAction as Function0<Unit>,
                    modifier,
                    image,
                    null,
                    null,
                    composerImpl,
                    4096,
                    112
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                // This restart class is shared with `TrailingButton`, which passes 0 where this
                // call passes 1, and the arguments come in a different order.
                scope.updateScope(SearchIconRestartLambda(changed, 1, style, focusRequester, keyboardController, onLeftIconAction, isEmpty))
            }
        }

        /**
         * Shows `text` only for a `PrimaryFormStyle`, using its variant's text style recoloured
         * with `placeholderColor` and tagged "searchPlaceholder". For any other style nothing is
         * drawn. `changed` comes first here, but the slot order is `style` (slot 0) then `text`
         * (slot 1).
         */
        @JvmStatic
        fun Placeholder(changed: Int, composer: Composer?, text: String, style: FormStyle) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1728028638)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2)
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(text)) 32 else 16)
            }
            // Skips only when `dirty` masked with 0x13 equals 18 (2+16), meaning both slots read
            // same and nothing forces a run.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // Only the primary style renders a placeholder
                if (style is PrimaryFormStyle) {
                    composerImpl.startReplaceGroup(223273981)
                    val modifier: r_2 = TestTags.testTag(h1.o_2.a, "searchPlaceholder", composerImpl)
                    val variant: FormState = style.variant
                    // Derives a copy of the variant's text style with its colour replaced by
                    // `style.placeholderColor`, leaving the other arguments as given.
                    val textStyle: x0_2 = x0_2.a(
                        variant.textStyle(composerImpl),
                        style.placeholderColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        16777214
                    )
                    // `(dirty shr 3) and 0xe` moves the `text` slot (0x70) to slot 0, where
                    // `AppText` takes its text.
                    AppTextKt.AppText(
                        text,
                        modifier,
                        0L,
                        0L,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        null,
                        textStyle,
                        composerImpl,
                        (dirty shr 3) and 0xe,
                        48,
                        22524
                    )
                } else {
                    // The empty branch still opens a group so the shared `endReplaceGroup` below
                    // always has a group to close.
                    composerImpl.startReplaceGroup(214339812)
                }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(TextRestartLambda(style, text, changed, 15))
            }
        }

        /**
         * If the field has text, shows `ClearButton`. If it is empty and both `onCustomClick` and
         * `image` are non-null, shows `CustomButton`. Otherwise it shows nothing. Slots: `style`
         * 1, `isEmpty` 2, `onClear` 3, `onCustomClick` 4, `image` 5.
         */
        @JvmStatic
        fun TrailingButton(
            style: FormStyle,
            isEmpty: Boolean,
            onClear: Function0<Unit>,
            onCustomClick: Function0<Unit>?,
            image: Image.ResourceImage?,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(856040158)
            val dirty = (if (composerImpl.changed(style)) 32 else 16) or changed or (if (composerImpl.changed(isEmpty)) 256 else 128) or
                (if (composerImpl.changedInstance(onClear)) 2048 else 1024) or (if (composerImpl.changedInstance(onCustomClick)) 16384 else 8192) or
                (if (composerImpl.changedInstance(image)) 131072 else 65536)
            // Uses the same six-slot test as `LeftIconButton`, so slot 0 must arrive as "same"
            // through `changed` for a skip.
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                if (!isEmpty) {
                    composerImpl.startReplaceGroup(-1979121281)
                    // `dirty and 0x7e` carries slots 0 and 1 straight across (slot 1 is `style`).
                    // `(dirty shr 3) and 0x380` moves `onClear` from slot 3 to `ClearButton`'s
                    // slot 2, its `onClick`.
                    ClearButton(style, onClear, composerImpl, ((dirty shr 3) and 0x380) or (dirty and 0x7e))
                    composerImpl.endReplaceGroup()
                } else if (onCustomClick != null && image != null) {
                    composerImpl.startReplaceGroup(-1979118268)
                    // After shifting by 6, the `image` slot (0x70000) lands on 0x1c00 and
                    // `onCustomClick` (0xe000) lands on 0x380, which are `CustomButton`'s slots 3
                    // and 2. 0x1000 marks the image for identity checks.
                    val shifted = dirty shr 6
                    CustomButton(
                        style,
                        onCustomClick,
                        image,
                        composerImpl,
                        (shifted and 0x1c00) or ((dirty and 0x7e) or (shifted and 0x380) or 0x1000)
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    // An empty group keeps the three branches structurally distinct.
                    composerImpl.startReplaceGroup(-1979114526)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SearchIconRestartLambda(changed, 0, style, onCustomClick, image, onClear, isEmpty))
            }
        }

        /**
         * Entry point. It turns the `style` ordinal into a `FormStyle`, caches three wrapped
         * callbacks, resolves the two optional left-button arguments and calls `searchBar`.
         * Parameters 0–9 use `changed`, and `modifier`, `leftButtonOnClick` and `leftButtonIcon`
         * use slots 0–2 of `changed1`.
         */
        @JvmStatic
        fun SearchField(
            style: FormConfig,
            variant: FormState,
            value: y_2,
            placeholder: String,
            hint: String,
            onValueChange: Function1<*, Unit>,
            onFocusChange: Function1<*, Unit>,
            onLeftIconAction: Function1<*, Unit>,
            onClearAction: Function0<Unit>,
            onKeyboardAction: Function0<Unit>,
            modifier: r_2?,
            leftButtonOnClick: Function0<Unit>?,
            leftButtonIcon: Image.ResourceImage?,
            composer: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1000999047)
            // `style` is compared through its ordinal, so only switching to another entry counts
            // as a change.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(style.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(variant) else composerImpl.changedInstance(variant)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(placeholder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(hint)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFocusChange)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onLeftIconAction)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClearAction)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onKeyboardAction)) 536870912 else 268435456)
            }
            // `modifier` is always asked of the composer and goes in slot 0 of `dirty1`.
            var dirty1 = changed1 or (if (composerImpl.changed(modifier)) 4 else 2)
            // `defaults` bit 0x800 means `leftButtonOnClick` was omitted. Its slot is then set to
            // 0x30, with both bits on, which the skip test reads as unchanged.
            val leftButtonOnClickDefault = defaults and 0x800
            dirty1 = if (leftButtonOnClickDefault != 0) {
                dirty1 or 0x30
            } else {
                dirty1 or (if (composerImpl.changedInstance(leftButtonOnClick)) 32 else 16)
            }
            // `defaults` bit 0x1000 does the same for `leftButtonIcon`, giving 0x180. For example,
            // `defaults` = 0x1800 and an unchanged `modifier` give `dirty1` = 0x1B2, whose 0x93
            // bits equal 146.
            val leftButtonIconDefault = defaults and 0x1000
            dirty1 = if (leftButtonIconDefault != 0) {
                dirty1 or 0x180
            } else {
                dirty1 or (if (if ((changed1 and 0x200) == 0) composerImpl.changed(leftButtonIcon) else composerImpl.changedInstance(leftButtonIcon)) 256 else 128)
            }
            val actualLeftButtonOnClick: Function0<Unit>?
            val actualLeftButtonIcon: Image.ResourceImage?
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146, dirty and 1)) {
                // Omitted optional arguments become null before being passed on.
                actualLeftButtonOnClick = if (leftButtonOnClickDefault != 0) null else leftButtonOnClick
                actualLeftButtonIcon = if (leftButtonIconDefault != 0) null else leftButtonIcon
                val shiftedDirty = dirty shr 3
                val formStyle: FormStyle
                // Ordinal 0 gives `PrimaryFormStyle` and 1 gives `SecondaryFormStyle`; any other
                // ordinal throws through `ComposeErrors.noWhenBranch`. The nested groups keep each
                // branch's slots apart.
                when (style.ordinal) {
                    0 -> {
                        composerImpl.startReplaceGroup(929768851)
                        composerImpl.startReplaceGroup(2059938386)
                        formStyle = PrimaryFormStyle(composerImpl)
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    }
                    1 -> {
                        composerImpl.startReplaceGroup(929770126)
                        composerImpl.startReplaceGroup(-1654245600)
                        formStyle = SecondaryFormStyle(composerImpl)
                        composerImpl.endReplaceGroup()
                        composerImpl.endReplaceGroup()
                    }
                    else -> throw ComposeErrors.noWhenBranch(composerImpl, 929767497, false)
                }
                // The three wrappers use consecutive slots, and each is rebuilt only when its own
                // callback slot reads different (131072, 1048576, 8388608). Their order must not
                // change, or slots would be read back as the wrong wrapper.
                val valueChangeChanged = (dirty and 0x70000) == 131072
                var valueChangeAction: Any? = composerImpl.rememberedValue()
                val empty: a1_2 = Composer.Empty
                if (valueChangeChanged || valueChangeAction === empty) {
                    valueChangeAction = Function1Wrapper(10, onValueChange)
                    composerImpl.updateRememberedValue(valueChangeAction)
                }
                val focusChangeChanged = (0x380000 and dirty) == 1048576
                var focusChangeAction: Any? = composerImpl.rememberedValue()
                if (focusChangeChanged || focusChangeAction === empty) {
                    focusChangeAction = Function1Wrapper(12, onFocusChange)
                    composerImpl.updateRememberedValue(focusChangeAction)
                }
                val leftIconChanged = (0x1c00000 and dirty) == 8388608
                var leftIconAction: Any? = composerImpl.rememberedValue()
                if (leftIconChanged || leftIconAction === empty) {
                    leftIconAction = Function1Wrapper(13, onLeftIconAction)
                    composerImpl.updateRememberedValue(leftIconAction)
                }
                val shiftedDirty1 = dirty1 shr 3
                // `searchBar` has no `variant` parameter, so `shr 3` moves each slot down by one.
                // The mask keeps `value`, `placeholder` and `hint` (slots 1–3) and `onClearAction`
                // and `onKeyboardAction` (slots 7–8), while `style` and the three fresh wrappers
                // stay unknown. `dirty1` slot 0 (`modifier`) shifted by 27 becomes slot 9. In the
                // second mask, the two left-button slots move to 0 and 1, and 0x40 marks the icon
                // for identity checks.
                searchBar(
                    formStyle,
                    value,
                    placeholder,
                    hint,
                    valueChangeAction as Function1<*, Unit>,
                    focusChangeAction as Function1<*, Unit>,
                    leftIconAction as Function1<*, Unit>,
                    onClearAction,
                    onKeyboardAction,
                    modifier,
                    actualLeftButtonOnClick,
                    actualLeftButtonIcon,
                    composerImpl,
                    (shiftedDirty and 0xfc01ff0) or ((dirty1 shl 27) and 0x70000000),
                    (shiftedDirty1 and 0xe) or 0x40 or (shiftedDirty1 and 0x70)
                )
            } else {
                // On a skip, the raw optional arguments are kept so the restart lambda sees
                // exactly what the caller passed.
                composerImpl.skipToGroupEnd()
                actualLeftButtonOnClick = leftButtonOnClick
                actualLeftButtonIcon = leftButtonIcon
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                // The original `defaults` and `changed` masks go with the arguments, so a rerun
                // resolves the omitted arguments the same way.
                scope.updateScope(SearchFieldRestartLambda(
                    style,
                    variant,
                    value,
                    placeholder,
                    hint,
                    onValueChange,
                    onFocusChange,
                    onLeftIconAction,
                    onClearAction,
                    onKeyboardAction,
                    modifier,
                    actualLeftButtonOnClick,
                    actualLeftButtonIcon,
                    changed,
                    changed1,
                    defaults
                ))
            }
        }

        /**
         * Emits one layout node whose modifier chain takes its corner radius, border width and
         * field padding from the theme, and its border and background colours from `style`. The
         * chain ends clickable with `onClick`, and `content` is invoked inside the node. Slots:
         * `style` 0, `modifier` 1, `onClick` 2, `content` 3.
         */
        @JvmStatic
        fun SearchFieldContainer(
            style: FormStyle,
            modifier: r_2?,
            onClick: Function0<Unit>,
            content: d1.b_2,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1160129046)
            // The `modifier` slot is always set to 0x30, so it never counts as changed. The body
            // does not read `modifier`.
            var dirty = (if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
            }
            val actualModifier: r_2?
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                style.metrics()
                composerImpl.startReplaceGroup(-1145826873)
                val localTheme: l3_2 = ThemeKeys.LocalTheme
                composerImpl.consume(localTheme) as ThemeTokens
                // The corner radius comes from the theme's field shape. The resulting shape is
                // used both for the border step and for the step that wraps the padded modifier.
                val cornerRadius = ThemeTokens.shapes(composerImpl).fieldShape().cornerRadius(composerImpl)
                composerImpl.endReplaceGroup()
                val shape: h0.e_2 = h0.f_2.a(cornerRadius)
                style.metrics()
                composerImpl.startReplaceGroup(197710355)
                style.metrics()
                composerImpl.startReplaceGroup(1508571010)
                composerImpl.consume(localTheme) as ThemeTokens
                val borderWidth = ThemeTokens.sizes(composerImpl).borderWidth()
                composerImpl.endReplaceGroup()
                val borderColor = style.borderColor()
                val companion = h1.o_2.a
                val bordered: r_2 = ri.c_2.h(companion, borderWidth, borderColor, shape)
                composerImpl.endReplaceGroup()
                style.metrics()
                composerImpl.startReplaceGroup(972289751)
                composerImpl.consume(localTheme) as ThemeTokens
                val padding = ThemeTokens.sizes(composerImpl).fieldPadding()
                composerImpl.endReplaceGroup()
                val background: r_2 = androidx.compose.foundation.a_2.b(
                    bb.d_2.k(androidx.compose.foundation.layout.e_2.c(bordered, padding), shape),
                    style.backgroundColor(),
                    o1.n_2.a
                )
                // Reads the next slot; when it is empty, the value comes from
                // `a0_2.r(composerImpl)` instead.
                val rememberedSource: Any? = composerImpl.rememberedValue()
                val clickable: r_2 = androidx.compose.foundation.a_2.d(
                    background,
                    (if (rememberedSource === Composer.Empty) a0_2.r(composerImpl) else rememberedSource) as y.j_2?,
                    null,
                    false,
                    null,
                    onClick,
                    28
                )
                val measurePolicy: u0_2 = a0.q_2.d(h1.d_2.e, false)
                // A node is emitted in a fixed order: open a reusable node, create it only while
                // inserting (otherwise reuse it), set the measure policy and locals, then the key
                // hash, then the modifier. After that the children are composed and `endNode`
                // closes it. Any other order would misalign the node's applier calls.
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap: s1_2 = composerImpl.currentCompositionLocalMap
                val materialized: r_2 = za.j_2.J(composerImpl, clickable)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The hash is cached in a slot, so `SetCompositeKeyHash` is applied only on insert
                // or when the hash differs from the cached one.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    composerImpl.updateRememberedValue(compositeKeyHash)
                    composerImpl.apply(compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // `(dirty shr 6) and 0x70` moves the `content` slot (0x1c00) to the lambda's slot
                // 1. 6 sets slot 0, the scope receiver, to both bits.
                content.invoke(androidx.compose.foundation.layout.b_2.a, composerImpl, ((dirty shr 6) and 0x70) or 6)
                composerImpl.endNode()
                // After a full pass, the restart lambda receives the companion modifier
                // `h1.o_2.a`; after a skip, it receives the caller's `modifier`.
                actualModifier = companion
            } else {
                composerImpl.skipToGroupEnd()
                actualModifier = modifier
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(QuadRestartLambda(changed, 7, style, actualModifier, content, onClick))
            }
        }

        /**
         * Emits one node, aligned with `VerticalAlignElement` and given a `LayoutWeightElement`,
         * that holds the placeholder (only while `isEmpty`) followed by `SearchTextField`. Slots:
         * `value` 1, `isEmpty` 2, `style` 3, `placeholder` 4, `focusRequester` 5, `modifier` 6,
         * `hint` 7, `onValueChange` 8, `onFocusChange` 9, and `onImeAction` in `dirty1` slot 0.
         */
        @JvmStatic
        fun SearchInput(
            value: y_2,
            isEmpty: Boolean,
            style: FormStyle,
            placeholder: String,
            focusRequester: m1.o_2,
            modifier: r_2?,
            hint: String,
            onValueChange: Function1<*, Unit>,
            onFocusChange: Function1<*, Unit>,
            onImeAction: Function0<Unit>,
            composer: Composer?,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1127240329)
            val dirty = changed or (if (composerImpl.changed(value)) 32 else 16) or (if (composerImpl.changed(isEmpty)) 256 else 128) or
                (if (composerImpl.changed(style)) 2048 else 1024) or (if (composerImpl.changed(placeholder)) 16384 else 8192) or
                (if (composerImpl.changed(modifier)) 1048576 else 524288) or (if (composerImpl.changed(hint)) 8388608 else 4194304) or
                (if (composerImpl.changedInstance(onValueChange)) 67108864 else 33554432) or
                (if (composerImpl.changedInstance(onFocusChange)) 536870912 else 268435456)
            val dirty1 = if (composerImpl.changedInstance(onImeAction)) 4 else 2
            // As in `LeftIconButton`, slot 0 and the `focusRequester` slot get no bits here, so a
            // skip needs the caller's `changed` to mark them as same.
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
                val alignment: h1.h = h1.d_2.k
                val alignModifier: r_2 = VerticalAlignElement(alignment)
                // The weight is fixed at 1.0f, so the guard never reports and the clamp leaves it
                // at 1.0.
                val weight = 1.0f
                if (!(weight > 0.0)) {
                    b0.a_2.a("invalid weight; must be greater than zero")
                }
                val rowModifier: r_2 = alignModifier.e(
                    LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                )
                val measurePolicy: u0_2 = a0.q_2.d(h1.d_2.a, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap: s1_2 = composerImpl.currentCompositionLocalMap
                val materialized: r_2 = za.j_2.J(composerImpl, rowModifier)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    composerImpl.updateRememberedValue(compositeKeyHash)
                    composerImpl.apply(compositeKeyHash, setHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                if (isEmpty) {
                    composerImpl.startReplaceGroup(645858488)
                    // `(dirty shr 9) and 0x7e` moves `style` (slot 3) and `placeholder` (slot 4)
                    // to `Placeholder`'s slots 0 and 1.
                    Placeholder((dirty shr 9) and 0x7e, composerImpl, placeholder, style)
                } else {
                    composerImpl.startReplaceGroup(639886245)
                }
                composerImpl.endReplaceGroup()
                // The `v0_2` wrapper captures both `style` and `onValueChange`, so it is rebuilt
                // when either reads different (2048 or 67108864).
                val valueChangeChanged = ((dirty and 0x1c00) == 2048) or ((dirty and 0xe000000) == 67108864)
                var valueChangeAction: Any? = composerImpl.rememberedValue()
                val empty: a1_2 = Composer.Empty
                if (valueChangeChanged || valueChangeAction === empty) {
                    valueChangeAction = v0_2(14, style, onValueChange)
                    composerImpl.updateRememberedValue(valueChangeAction)
                }
                val focusChangeChanged = (0x70000000 and dirty) == 536870912
                var focusChangeAction: Any? = composerImpl.rememberedValue()
                if (focusChangeChanged || focusChangeAction === empty) {
                    focusChangeAction = Function1Wrapper(11, onFocusChange)
                    composerImpl.updateRememberedValue(focusChangeAction)
                }
                // Remaps slots to `SearchTextField`'s order: `style` 3→0, `value` 1→1, `hint` 7→2
                // (`shr 15`), `isEmpty` 2→3 (`shl 3`), `modifier` 6→5 and `onImeAction` from
                // `dirty1` 0→8. 0x6000 sets both bits on slot 4 (`focusRequester`), and the two
                // wrappers in slots 6–7 stay unknown.
                SearchTextFieldKt.SearchTextField(
                    style,
                    value,
                    hint,
                    isEmpty,
                    focusRequester,
                    modifier,
                    valueChangeAction as Function1<*, Unit>,
                    focusChangeAction as Function1<*, Unit>,
                    onImeAction,
                    composerImpl,
                    ((dirty shr 3) and 0x70000) or
                        (((dirty shr 9) and 0xe) or (dirty and 0x70) or ((dirty shr 15) and 0x380) or
                            ((dirty shl 3) and 0x1c00) or 0x6000) or
                        ((dirty1 shl 24) and 0xe000000)
                )
                // Closes the node opened by `startReusableNode` above; the placeholder and text
                // field are its children.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(SearchInputRestartLambda(
                    value,
                    isEmpty,
                    style,
                    placeholder,
                    focusRequester,
                    modifier,
                    hint,
                    onValueChange,
                    onFocusChange,
                    onImeAction,
                    changed
                ))
            }
        }

        /**
         * Remembers one `m1.o_2` for the field's lifetime and reads the keyboard controller from
         * `t1_2.p`. It then places a `SearchFieldContent` built from all arguments inside
         * `SearchFieldContainer`, whose click runs a cached `RequestFocusAction`. Slots: `style` 0
         * through `modifier` 9 in `dirty`, and `leftButtonOnClick` and `leftButtonIcon` in
         * `dirty1`.
         */
        @JvmStatic
        fun searchBar(
            style: FormStyle,
            value: y_2,
            placeholder: String,
            hint: String,
            onValueChange: Function1<*, Unit>,
            onFocusChange: Function1<*, Unit>,
            onLeftIconAction: Function1<*, Unit>,
            onClearAction: Function0<Unit>,
            onKeyboardAction: Function0<Unit>,
            modifier: r_2?,
            leftButtonOnClick: Function0<Unit>?,
            leftButtonIcon: Image.ResourceImage?,
            composer: Composer?,
            changed: Int,
            changed1: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1625897614)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(placeholder)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(hint)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onValueChange)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFocusChange)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onLeftIconAction)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClearAction)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onKeyboardAction)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 536870912 else 268435456)
            }
            var dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changedInstance(leftButtonOnClick)) 4 else 2)
            } else {
                changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (if ((changed1 and 0x40) == 0) composerImpl.changed(leftButtonIcon) else composerImpl.changedInstance(leftButtonIcon)) 32 else 16)
            }
            // The same ten-slot test as in `SearchField`, plus 0x13 equal to 18 for the two
            // `dirty1` slots.
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18, dirty and 1)) {
                var rememberedFocus: Any? = composerImpl.rememberedValue()
                val empty: a1_2 = Composer.Empty
                // The focus requester is created only when the slot is empty, so it survives every
                // recomposition and is never replaced.
                if (rememberedFocus === empty) {
                    rememberedFocus = m1.o_2()
                    composerImpl.updateRememberedValue(rememberedFocus)
                }
                val focusRequester = rememberedFocus as m1.o_2
                val keyboardController = composerImpl.consume(t1_2.p) as u2_2?
                val keyboardChanged = composerImpl.changed(keyboardController)
                var clickAction: Any? = composerImpl.rememberedValue()
                if (keyboardChanged || clickAction === empty) {
                    clickAction = RequestFocusAction(focusRequester, keyboardController, 0)
                    composerImpl.updateRememberedValue(clickAction)
                }
                // `(dirty and 0xe)` passes the `style` slot through, and 0xc00 sets both bits on
                // slot 3 (`content`). The null `modifier` and the click action in slots 1–2 stay
                // unknown.
                @Suppress("UNCHECKED_CAST")
                SearchFieldContainer(
                    style,
                    null,
                    clickAction as Function0<Unit>,
                    d1.c_2.e(
                        455959298,
                        composerImpl,
                        SearchFieldContent(
                            value,
                            style,
                            modifier,
                            onLeftIconAction,
                            focusRequester,
                            keyboardController,
                            placeholder,
                            hint,
                            onValueChange,
                            onFocusChange,
                            onKeyboardAction,
                            onClearAction,
                            leftButtonOnClick,
                            leftButtonIcon
                        )
                    ),
                    composerImpl,
                    (dirty and 0xe) or 0xc00
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
            if (scope != null) {
                // Captures both incoming masks, so a rerun makes the same checks against the same
                // arguments.
                scope.updateScope(SearchBarRestartLambda(
                    style,
                    value,
                    placeholder,
                    hint,
                    onValueChange,
                    onFocusChange,
                    onLeftIconAction,
                    onClearAction,
                    onKeyboardAction,
                    modifier,
                    leftButtonOnClick,
                    leftButtonIcon,
                    changed,
                    changed1
                ))
            }
        }
    }
}
