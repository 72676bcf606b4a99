/*
 * Account-area Compose screens built directly on the composer API, plus a few unrelated helpers.
 * Every composable follows one protocol: it opens a restart group, packs per-argument change bits
 * into `dirty`, runs its body or skips it, then closes the group and registers a recompose lambda
 * that calls it again with the same arguments. `ConfigurationUpdateContent` chooses between an
 * update screen and `ForcedUpdateProgress`, and `PhotoContainer` falls back to `PhotoImage`,
 * remapping the change bits to match the callee's parameter order. The helpers below them collect
 * sealed subclasses from descriptor scopes, register broadcast receivers, start foreground
 * services and map sponsorship API models.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package account.screens

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.Arrangements
import app.callbacks.BoxLayout
import app.callbacks.ColumnLayout
import app.fennotec.ComposeLambda
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composer
import account.SwitchFunction2
import app.update.ConfigurationUpdateState
import bb.ClipModifiers
import bh0.NoLookupLocation
import feature.account.section.ToggleRecompose
import app.brush.TextAlignValue
import ci0.DescriptorKindFilter
import ci0.MemberScope
import com.valvotra.api.model.APISponsorshipDetails
import com.valvotra.thesign.resources.Image
import accountsettings.AccountContentLambda
import d1.ComposableLambdas
import app.lambdas.ContentScales
import f70.ThemeLocals
import fc.Button
import app.measure.LabelFactory
import app.ui.lambda.LoyaltyRecompose
import h0.CornerShapes
import h1.Alignments
import h1.BaseModifier
import app.reflect.TypeAliasImpl
import app.reflection.PhotoThemeLocals
import app.screens.HandlerPost
import app.screens.HandlerRemove
import ui.style.PhotoTheme
import ji0.KotlinType
import k60.ToggleLocals
import kb0.AppTextKt
import l60.DefaultToggleStyle
import app.types.ComposeUtils
import m00.AdvertiserId
import m00.Sponsorship
import app.carousel.Strings
import app.carousel.ThemeWrappers
import app.ui.compose5.PhotoContentLambda
import o1.ColorBox
import o1.ShapeDefaults
import app.compose.wrappers.NotificationsRecompose
import pl.jaltavik.eobuwieapp.R
import app.pickuppoints.FlagsRecompose
import app.dispatch4.CallbackRunnable
import ri.BorderModifiers
import app.account.MenuEntry
import app.ui.widgets.ScreenComponents
import app.ui.widgets.SheetComponents
import te0.CloseableHelper
import tg0.ClassDescriptor
import tg0.Modality
import tg0.PackageFragmentDescriptor
import tg0.TypeAliasDescriptor
import app.account2.DispatchAction
import u.ThemeSpacing
import unnamed.ComposerHelpers
import account.notifications.AccountNotificationsScreenState
import account.notifications.ThemeStyleAdapter
import product.card.PhotoStyle
import product.card.ThemedPhotoStyle
import vb0.PhotoRadii
import vh0.DescriptorUtils
import vh0.NameOrderComparator
import app.image2.ImageOptions
import app.image2.RemoteImages
import app.productactions.PhotoRecompose
import x3.ContextCompat
import app.cms.ui.CallbackAction
import elverix.ScreenRecompose
import app.ui.tokens.AppTheme
import appupdate.ElveRixScreens

/**
 * Shows the loyalty card screen: the title comes from a string resource and the body is a
 * remembered lambda built from the card number.
 */
fun LoyaltyCardScreen(loyaltyCardNumber: String, onBackPressed: () -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(1481242145)
  // Each argument gets its own 3-bit slot: `loyaltyCardNumber` uses bits 1–3 (4 = changed, 2 =
  // same) and `onBackPressed` uses bits 4–6 (32 = changed, 16 = same). The caller's `changed` bits
  // are merged in.
  val dirty = (if (composerImpl.changed(loyaltyCardNumber)) 4 else 2) or changed or (if (composerImpl.changedInstance(onBackPressed)) 32 else 16)
  // When both arguments are unchanged and bit 0 is clear, `dirty and 0x13` is 2 + 16 = 18, and the
  // composer may skip the body. Any changed argument makes the comparison true.
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    // The flag expression shifts the `onBackPressed` slot (0x70) left by 12 into 0x70000, the slot
    // of its sixth argument, and adds the fixed 0x180000 in the slot of the content lambda.
    ScreenComponents.showScreen(
      ComposeUtils.string(composerImpl, R.string.account_loyalty_card_screen_title),
      null,
      false,
      null,
      null,
      onBackPressed,
      ComposableLambdas.rememberLambda(1900490662, composerImpl, AccountContentLambda(loyaltyCardNumber, 2)),
      composerImpl,
      ((dirty shl 12) and 0x70000) or 0x180000,
      30,
    )
  } else {
    composerImpl.skipToGroupEnd()
  }

  // `endRestartGroup` returns null when nothing in the group read state that could trigger a
  // recompose, so no recompose lambda is registered in that case.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(LoyaltyRecompose(loyaltyCardNumber, onBackPressed, changed, 2))
  }
}

/**
 * Shows the notifications screen, a bottom sheet whose visibility follows `isDialogVisible`, a
 * back handler, and a main-thread handler whose post and remove actions go to a lifecycle effect.
 */
fun NotificationsScreen(
  screenState: AccountNotificationsScreenState,
  callback: (Any?) -> Unit,
  onBackPressed: () -> Unit,
  composer: Composer,
  changed: Int,
) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(1210825685)
  // The three arguments use slots 0x0e, 0x70 and 0x380. For example, a changed `screenState` with
  // the same callbacks gives 4 | 16 | 128 = 148.
  val dirty = changed or (if (composerImpl.changed(screenState)) 4 else 2) or
    (if (composerImpl.changedInstance(callback)) 32 else 16) or
    (if (composerImpl.changedInstance(onBackPressed)) 256 else 128)
  // The value 146 (2 + 16 + 128) means all three arguments are the same, so only then can the body
  // be skipped.
  if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
    // The back handler is enabled only while the dialog is visible, so a back press first goes to
    // the dialog action instead of `onBackPressed`.
    val backEnabled = screenState.isDialogVisible
    val callbackBits = dirty and 0x70
    val callbackChanged = callbackBits == 32
    // Remembered values are read from slots by position, so every `rememberedValue` call in this
    // body must keep its order on every pass. Otherwise a later read would get another value's
    // slot and the casts would fail.
    var rememberedBackAction = composerImpl.rememberedValue()
    val empty = Composer.Empty
    // The action is rebuilt on the first composition (the slot holds `Composer.Empty`) or when the
    // callback slot reads 32. Otherwise the previous instance is reused so the back handler sees a
    // stable lambda.
    if (callbackChanged || rememberedBackAction === empty) {
      rememberedBackAction = DispatchAction(22, callback)
      composerImpl.updateRememberedValue(rememberedBackAction)
    }
    // The `onBackPressed` slot is shifted by 9 here instead of 12, because in this function that
    // argument sits in the third slot (0x380).
    CloseableHelper.backHandler(backEnabled, rememberedBackAction as () -> Unit, composerImpl, 0, 0)
    ScreenComponents.showScreen(
      Strings.resource(composerImpl, R.string.account_notifications_screen_title),
      null,
      false,
      null,
      null,
      onBackPressed,
      ComposableLambdas.rememberLambda(536065648, composerImpl, ComposeLambda(22, screenState, callback)),
      composerImpl,
      ((dirty shl 9) and 0x70000) or 0x180000,
      30,
    )
    val dialogVisible = screenState.isDialogVisible
    val dialogTitle = Strings.resource(composerImpl, R.string.account_notifications_screen_dialog_title)
    val dialogCallbackChanged = callbackBits == 32
    var rememberedDialogAction = composerImpl.rememberedValue()
    // Same rule as the back action: rebuilt only on first use or a changed callback. It is passed
    // to the sheet as its dismiss-style action together with the remembered sheet content.
    if (dialogCallbackChanged || rememberedDialogAction === empty) {
      rememberedDialogAction = DispatchAction(23, callback)
      composerImpl.updateRememberedValue(rememberedDialogAction)
    }
    SheetComponents.showSheet(
      dialogVisible,
      dialogTitle,
      false,
      rememberedDialogAction as () -> Unit,
      ComposableLambdas.rememberLambda(-1240073594, composerImpl, SwitchFunction2(7, callback)),
      composerImpl,
      24576,
    )
    // The `Handler` has no key, so one instance bound to the main looper lives as long as this
    // composition slot.
    var rememberedHandler = composerImpl.rememberedValue()
    if (rememberedHandler === empty) {
      rememberedHandler = Handler(Looper.getMainLooper())
      composerImpl.updateRememberedValue(rememberedHandler)
    }
    val handler = rememberedHandler as Handler
    // The runnable is rebuilt when the callback changes, so it always calls the current callback.
    var rememberedRunnable = composerImpl.rememberedValue()
    if (callbackChanged || rememberedRunnable === empty) {
      rememberedRunnable = CallbackRunnable(callback, 4)
      composerImpl.updateRememberedValue(rememberedRunnable)
    }
    val runnable = rememberedRunnable as Runnable
    // The post and remove lambdas are rebuilt only if the handler or runnable identity changes.
    // With the values remembered above, that happens on the first pass or when the callback changes.
    val postChanged = composerImpl.changedInstance(handler) or composerImpl.changedInstance(runnable)
    var rememberedPost = composerImpl.rememberedValue()
    if (postChanged || rememberedPost === empty) {
      rememberedPost = HandlerPost(handler, runnable, 1)
      composerImpl.updateRememberedValue(rememberedPost)
    }
    val onPost = rememberedPost as (Any?) -> Unit
    val removeChanged = composerImpl.changedInstance(handler) or composerImpl.changedInstance(runnable)
    var rememberedRemove = composerImpl.rememberedValue()
    if (removeChanged || rememberedRemove === empty) {
      rememberedRemove = HandlerRemove(handler, runnable, 1)
      composerImpl.updateRememberedValue(rememberedRemove)
    }
    // The post and remove actions both capture the same handler/runnable pair, so the runnable
    // that was posted is the one that gets removed.
    CloseableHelper.lifecycleEffect(onPost, rememberedRemove as () -> Unit, null, null, composerImpl, 0, 12)
  } else {
    composerImpl.skipToGroupEnd()
  }

  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(NotificationsRecompose(screenState, callback, onBackPressed, changed, 11))
  }
}

/**
 * Lays out a column with a test-tagged toggle row for `title`, `isEnabled` and `function`, and the
 * `description` text below it, padded with theme spacing.
 */
fun NotificationToggle(
  title: String,
  description: String,
  isEnabled: Boolean,
  function: (Boolean) -> Unit,
  composer: Composer,
  changed: Int,
) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-46175940)
  // The four slots are title 0x0e, description 0x70, isEnabled 0x380 and function 0x1c00. With all
  // four the same, the total is 2 + 16 + 128 + 1024 = 1170, which is the skip value tested next.
  val dirty = changed or (if (composerImpl.changed(title)) 4 else 2) or
    (if (composerImpl.changed(description)) 32 else 16) or
    (if (composerImpl.changed(isEnabled)) 256 else 128) or
    (if (composerImpl.changedInstance(function)) 2048 else 1024)
  if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl, 0)
    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val localMap = composerImpl.currentCompositionLocalMap
    val modifier = BaseModifier.instance
    val materialized = ComposeUtils.materialize(composerImpl, modifier)
    val nodeConstructor = ComposeUiNode.Constructor
    // A reusable node is created when inserting and reused otherwise. The measure policy, the
    // composition locals and the modifier must be set inside this `startReusableNode`/`endNode`
    // pair.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeConstructor)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    // The composite key hash is written to the node only on insert or when it differs from the
    // remembered copy, which avoids an apply on every recomposition.
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
      composerImpl.updateRememberedValue(compositeKeyHash)
      composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
    val toggleModifier = CloseableHelper.testTag(modifier, "toggleNotifications", composerImpl)
    composerImpl.consume(ToggleLocals.localToggleStyle)
    val toggleColors = DefaultToggleStyle.base.colors(composerImpl)
    val style = ThemeStyleAdapter(toggleColors)
    val label = LabelFactory.fromText(title)
    // Shifting right by 3 moves the function slot (0x1c00) to 0x380 and the description slot
    // (0x70) to 0x0e, the positions the toggle row and the text call expect.
    val shifted = dirty shr 3
    // The `isEnabled` slot is shifted left by 9, from 0x380 to 0x70000, while the fixed 0x180000
    // fills a later slot.
    Button.toggleRow(
      style,
      label,
      function,
      toggleModifier,
      isEnabled,
      false,
      composerImpl,
      (shifted and 0x380) or 0x180000 or ((dirty shl 9) and 0x70000),
      16,
    )
    val themeLocal = ThemeLocals.localTheme
    val descriptionModifier = CloseableHelper.testTag(
      androidx.compose.foundation.layout.a_2.j(
        modifier,
        ThemeSpacing.horizontal(composerImpl.consume(themeLocal), composerImpl),
        0.0f,
        ThemeSpacing.horizontal(composerImpl.consume(themeLocal), composerImpl),
        ThemeSpacing.horizontal(composerImpl.consume(themeLocal), composerImpl),
        2,
      ),
      "descriptionNotifications",
      composerImpl,
    )
    composerImpl.consume(themeLocal)
    // Only the description's change bits (`shifted and 0xe`) are passed. The 32764 default mask
    // leaves most text parameters at their defaults apart from text, modifier and style.
    AppTextKt.appText(
      description,
      descriptionModifier,
      0L,
      0L,
      0L,
      null,
      null,
      0L,
      0,
      false,
      0,
      null,
      AppTheme.typography(composerImpl).paragraph(composerImpl).style,
      composerImpl,
      shifted and 0xe,
      0,
      32764,
    )
    composerImpl.endNode()
  } else {
    composerImpl.skipToGroupEnd()
  }

  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(ToggleRecompose(changed, 13, title, description, function, isEnabled))
  }
}

/**
 * Shows a centered column with a progress indicator, a spacer and a header text read from the
 * configuration-update string resource.
 */
fun ForcedUpdateProgress(composer: Composer, changed: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-1213331502)
  // This function takes no arguments, so any nonzero `changed` forces execution and only 0 lets
  // the composer skip.
  if (composerImpl.shouldExecute(changed != 0, changed and 1)) {
    val fillMaxSize = androidx.compose.foundation.layout.e_2.c
    // The 54 in the flags marks the arrangement and alignment slots, which are constants here.
    val measurePolicy = ColumnLayout.columnMeasurePolicy(Arrangements.center, Alignments.centerHorizontally, composerImpl, 54)
    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = ComposeUtils.materialize(composerImpl, fillMaxSize)
    val nodeConstructor = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeConstructor)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
      composerImpl.updateRememberedValue(compositeKeyHash)
      composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
    val themeLocal = ThemeLocals.localTheme
    composerImpl.consume(themeLocal)
    val indicatorSize = AppTheme.sizes(composerImpl).indicator()
    val modifier = BaseModifier.instance
    val indicatorModifier = androidx.compose.foundation.layout.e_2.g(modifier, indicatorSize)
    composerImpl.consume(themeLocal)
    val indicatorColor = AppTheme.colors(composerImpl).content.primary(composerImpl)
    // The indicator size comes from the theme sizes, and its color from the primary content color.
    CloseableHelper.progressIndicator(indicatorModifier, ColorBox(indicatorColor), 0, null, composerImpl, 0, 12)
    composerImpl.consume(themeLocal)
    ComposeUtils.spacer(AppTheme.spacing(composerImpl).large(), 0, composerImpl, null)
    val textModifier = androidx.compose.foundation.layout.e_2.b(modifier, 1.0f)
    composerImpl.consume(themeLocal)
    val headerStyle = AppTheme.textStyles(composerImpl).header.medium
    // The flag 48 sets the modifier slot (0x30) and 32248 marks the parameters that keep their
    // defaults.
    AppTextKt.appText(
      Strings.resource(composerImpl, R.string.forced_update_updating_configuration),
      textModifier,
      ComposerHelpers.textColor(composerImpl.consume(themeLocal), composerImpl, composerImpl),
      0L,
      0L,
      null,
      TextAlignValue(3),
      0L,
      0,
      false,
      0,
      null,
      headerStyle,
      composerImpl,
      48,
      0,
      32248,
    )
    composerImpl.endNode()
  } else {
    composerImpl.skipToGroupEnd()
  }

  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // The recompose lambda carries only `changed`, because the body depends on nothing but the
    // theme and resources.
    scope.updateScope(FlagsRecompose(changed, 27))
  }
}

/**
 * Shows the update screen with a remembered callback action when `isUpdateRequired` is true, and
 * otherwise shows `ForcedUpdateProgress`.
 */
fun ConfigurationUpdateContent(screenState: ConfigurationUpdateState, callback: (Any?) -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(1956020514)
  val dirty = (if (composerImpl.changed(screenState)) 4 else 2) or changed or (if (composerImpl.changedInstance(callback)) 32 else 16)
  val changedFlag = 1
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    // The two branches use replace groups with different keys, so switching branches discards the
    // other branch's slots, including the remembered action.
    if (screenState.isUpdateRequired) {
      composerImpl.startReplaceGroup(1986007389)
      // `callbackChanged` is 1 only when the callback slot reads 32 (changed). For example,
      // `dirty` = 18 gives 16 in that slot, so the value is 0 and the old action is kept.
      val callbackChanged = if ((dirty and 0x70) != 32) 0 else changedFlag
      var rememberedAction = composerImpl.rememberedValue()
      if (callbackChanged != 0 || rememberedAction === Composer.Empty) {
        rememberedAction = CallbackAction(4, callback)
        composerImpl.updateRememberedValue(rememberedAction)
      }
      ElveRixScreens.elveRix(rememberedAction as () -> Unit, composerImpl, 0)
      composerImpl.endReplaceGroup()
    } else {
      composerImpl.startReplaceGroup(1986109813)
      // The progress view is called with `changed` = 0, so it may be skipped whenever the composer
      // allows it.
      ForcedUpdateProgress(composerImpl, 0)
      composerImpl.endReplaceGroup()
    }
  } else {
    composerImpl.skipToGroupEnd()
  }

  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(ScreenRecompose(screenState, callback, changed, 1))
  }
}

// Places the value in the upper 32 bits; the lower half stays zero.
fun packToHighBits(value: Int): Long {
  // The conversion to Long sign-extends before the shift, so 1 becomes 0x1_0000_0000 and -1
  // becomes 0xFFFFFFFF_00000000.
  return (value.toLong() shl 32) or (0L and 0xffffffffL)
}

/**
 * Draws `image` through the remote image loader inside a box with the theme's photo background
 * color on a rectangle shape.
 */
fun PhotoImage(changed: Int, composer: Composer, image: Image, style: PhotoStyle) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(753623596)
  var dirty: Int
  // The comparison is done only when the caller has not already settled the style slot (bits 1–2).
  // Bit 3 of `changed` selects identity comparison instead of equality.
  if ((changed and 6) == 0) {
    dirty = (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  // The image slot (0x30 bits) is compared by instance only when the caller left it undecided, so
  // 32 means changed and 16 means same.
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.changedInstance(image)) 32 else 16)
  }
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    style.appearance()
    composerImpl.startReplaceGroup(113867645)
    composerImpl.consume(ThemeLocals.localTheme)
    val backgroundColor = AppTheme.backgrounds(composerImpl).photo().color(composerImpl)
    composerImpl.endReplaceGroup()
    val shape = ShapeDefaults.rectangle
    val modifier = BaseModifier.instance
    val background = androidx.compose.foundation.a_2.b(modifier, backgroundColor, shape)
    style.appearance().resolve(composerImpl)
    val containerModifier = androidx.compose.foundation.layout.a_2.c(background, 0.75f)
    val widthModifier = androidx.compose.foundation.layout.e_2.b(modifier, 1.0f)
    style.appearance().resolve(composerImpl)
    // `(dirty shl 6) and 0x1c00` moves the image slot from 0x70 to the fourth argument slot, where
    // `image` is passed.
    RemoteImages.image(
      containerModifier,
      androidx.compose.foundation.layout.a_2.c(widthModifier, 0.75f),
      ImageOptions(ContentScales.imageScale, null, 27),
      image,
      null,
      composerImpl,
      (dirty shl 6) and 0x1c00,
      16,
    )
  } else {
    composerImpl.skipToGroupEnd()
  }

  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(PhotoRecompose(style, image, changed))
  }
}

/**
 * Draws a photo in a box that is clipped, bordered and test-tagged. The box uses a custom corner
 * shape and either a themed content lambda or `PhotoImage`.
 */
fun PhotoContainer(changed: Int, composer: Composer, photo: Image, style: PhotoStyle) {
  val composerImpl = composer as Composer
  composerImpl.startRestartGroup(-966736583)
  var dirty: Int
  if ((changed and 6) == 0) {
    dirty = (if (composerImpl.changedInstance(photo)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  if ((changed and 0x30) == 0) {
    // The style slot is 0x70. Bit 0x40 in `changed` chooses identity comparison, mirroring the bit
    // 8 rule in `PhotoImage` one slot higher.
    dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
  }
  // As elsewhere, 18 means both the photo and the style are the same and bit 0 is clear.
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    style.appearance()
    composerImpl.startReplaceGroup(627137289)
    val themeLocal = ThemeLocals.localTheme
    ThemeSpacing.outerRadius(composerImpl.consume(themeLocal), composerImpl, composerImpl)
    val outerRadius = PhotoRadii.outer
    composerImpl.endReplaceGroup()
    style.appearance()
    composerImpl.startReplaceGroup(-1041370064)
    composerImpl.consume(themeLocal)
    val topEndRadius = AppTheme.shapes(composerImpl).photo().cornerRadius(composerImpl)
    composerImpl.endReplaceGroup()
    style.appearance()
    composerImpl.startReplaceGroup(2009315943)
    composerImpl.consume(themeLocal)
    AppTheme.shapes(composerImpl).photo().smallRadius(composerImpl)
    composerImpl.endReplaceGroup()
    style.appearance()
    composerImpl.startReplaceGroup(-1115909362)
    composerImpl.consume(themeLocal)
    val bottomEndRadius = AppTheme.shapes(composerImpl).photo().cornerRadius(composerImpl)
    composerImpl.endReplaceGroup()
    // The first and last corners take `PhotoRadii.outer`, and the two middle corners take the
    // theme's photo corner radius. The same shape is used for both the clip and the border so
    // their outlines match.
    val shape = CornerShapes.rounded(outerRadius, topEndRadius, bottomEndRadius, outerRadius)
    val taggedModifier = CloseableHelper.testTag(BaseModifier.instance, "photoContainer", composerImpl)
    style.appearance()
    composerImpl.startReplaceGroup(-1625870721)
    composerImpl.endReplaceGroup()
    // The clip is applied after the tag and size modifiers, and the border wraps the clipped
    // modifier.
    val clipped = ClipModifiers.clip(androidx.compose.foundation.layout.e_2.j(taggedModifier, 108), shape)
    style.appearance()
    composerImpl.startReplaceGroup(-630044213)
    composerImpl.endReplaceGroup()
    style.appearance()
    composerImpl.startReplaceGroup(-2044708161)
    composerImpl.consume(themeLocal)
    val borderColor = AppTheme.colors(composerImpl).border().subtle(composerImpl)
    composerImpl.endReplaceGroup()
    // The border is 1 wide and uses the theme's subtle border color.
    val bordered = BorderModifiers.border(clipped, 1, borderColor, shape)
    val measurePolicy = BoxLayout.boxMeasurePolicy(Alignments.topStart, false)
    val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = ComposeUtils.materialize(composerImpl, bordered)
    val nodeConstructor = ComposeUiNode.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(nodeConstructor)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
      composerImpl.updateRememberedValue(compositeKeyHash)
      composerImpl.apply(compositeKeyHash, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
    // A `ThemedPhotoStyle` is drawn inside a `PhotoTheme` wrapper through a remembered lambda that
    // captures the style and the photo. Every other style goes straight to `PhotoImage`.
    if (style is ThemedPhotoStyle) {
      composerImpl.startReplaceGroup(-1633812443)
      composerImpl.consume(PhotoThemeLocals.localThemeFactory)
      composerImpl.startReplaceGroup(-476071158)
      val photoTheme = PhotoTheme(composerImpl)
      composerImpl.endReplaceGroup()
      ThemeWrappers.themed(
        photoTheme,
        null,
        null,
        ComposableLambdas.rememberLambda(-247782574, composerImpl, PhotoContentLambda(22, style, photo)),
        composerImpl,
        3072,
        6,
      )
      composerImpl.endReplaceGroup()
    } else {
      composerImpl.startReplaceGroup(-1633684072)
      // The two slots are swapped because `PhotoImage` takes style first and image second. For
      // example, `dirty` 20 (photo changed 4, style same 16) becomes image 32 and style 2.
      PhotoImage(((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe), composerImpl, photo, style)
      composerImpl.endReplaceGroup()
    }
    composerImpl.endNode()
  } else {
    composerImpl.skipToGroupEnd()
  }

  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.updateScope(PhotoRecompose(photo, style, changed))
  }
}

/**
 * Returns the subclasses of a sealed class from its package scope and, recursively, from its inner
 * classes scope, deduplicated and sorted with `NameOrderComparator`.
 */
fun computeSealedSubclasses(sealedClass: ClassDescriptor): Collection<ClassDescriptor> {
  // A class that is not sealed gets an empty list without scanning any scope.
  if (sealedClass.modality != Modality.SEALED) {
    return emptyList()
  }
  // A `LinkedHashSet` absorbs a class that is found in both the package scope and the nested
  // scopes.
  val result = LinkedHashSet<ClassDescriptor>()
  val container = sealedClass.containingDeclaration
  // The package scope is scanned without recursion. It is scanned only when the class is declared
  // directly in a package fragment.
  if (container is PackageFragmentDescriptor) {
    collectSealedSubclasses(sealedClass, result, container.memberScope, false)
  }
  // The inner classes scope is scanned with recursion, so classes nested at any depth inside the
  // sealed class are considered.
  val innerScope = sealedClass.unsubstitutedInnerClassesScope
  collectSealedSubclasses(sealedClass, result, innerScope, true)
  return result.sortedWith(NameOrderComparator())
}

/**
 * Adds to `result` every class in `scope` that has a supertype passing the check against the
 * sealed class, and, when `collectNested` is set, repeats this for each class's own inner scope.
 */
fun collectSealedSubclasses(
  sealedClass: ClassDescriptor,
  result: LinkedHashSet<ClassDescriptor>,
  scope: MemberScope,
  collectNested: Boolean,
) {
  for (descriptor in ComposeUtils.contributedDescriptors(scope, DescriptorKindFilter.o, 2) as Collection<*>) {
    if (descriptor is ClassDescriptor) {
      var subclass: ClassDescriptor? = descriptor
      // In this case the descriptor is looked up again by name in the same scope. A type alias
      // resolves to its class descriptor, and anything else is skipped.
      if (descriptor.Z()) {
        val name = descriptor.name
        val classifier = scope.getContributedClassifier(name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS)
        subclass = if (classifier is ClassDescriptor) {
          classifier
        } else if (classifier is TypeAliasDescriptor) {
          (classifier as TypeAliasImpl).classDescriptor()
        } else {
          null
        }
      }
      if (subclass == null) {
        continue
      }
      // The loop stops at the first matching supertype, so a class is added at most once per
      // visit.
      for (supertype in subclass.q().h() as Collection<KotlinType>) {
        if (DescriptorUtils.p(supertype, sealedClass.a())) {
          result.add(subclass)
          break
        }
      }
      // The recursion runs for every class in the scope, whether or not it matched, so matching
      // classes nested inside non-matching ones are still found.
      if (collectNested) {
        val nestedScope = subclass.unsubstitutedInnerClassesScope
        collectSealedSubclasses(sealedClass, result, nestedScope, collectNested)
      }
    }
  }
}

/**
 * An exact, case-sensitive comparison of the entry's id with the fixed menu id.
 */
fun MenuEntry.isMyDiscounts(): Boolean {
  return id == "itemMyDiscounts"
}

// With flag 4 and no permission given, registration is protected by the app's own receiver permission.
fun registerReceiver(
  context: Context,
  receiver: BroadcastReceiver?,
  filter: IntentFilter,
  broadcastPermission: String?,
  scheduler: Handler?,
  flags: Int,
): Intent? {
  if ((flags and 4) != 0 && broadcastPermission == null) {
    return context.registerReceiver(receiver, filter, ContextCompat.obtainAndCheckReceiverPermission(context), scheduler)
  }
  // Only bit 0 of `flags` is forwarded in this branch. For example, flags 5 with a permission
  // given passes 1, and flags 4 with a permission given passes 0.
  return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags and 1)
}

/**
 * A direct delegate to the platform call, with no version check of its own.
 */
fun startForegroundService(context: Context, intent: Intent) {
  context.startForegroundService(intent)
}

/**
 * The advertiser id is unwrapped and wrapped again as `AdvertiserId`. The view and click URLs are
 * passed through unchanged.
 */
fun APISponsorshipDetails.toSponsorship(): Sponsorship {
  val value = advertiserId.value
  val advertiser = AdvertiserId(value)
  val viewEventUrl = viewEventUrl
  val clickEventUrl = clickEventUrl
  return Sponsorship(advertiser, viewEventUrl, clickEventUrl)
}
