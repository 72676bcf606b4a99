/*
 * Sends one two-argument call to one of thirty branches, chosen by the integer fixed at
 * construction, and feeds that branch the two values captured with it plus the two call arguments.
 * Most branches cast the captured values to concrete types and hand them, with arg0 as the
 * Composer, to a composable. A few branches instead update float holders or launch a coroutine.
 * The composable branches that take an Int in arg1 use it to let the composer skip unchanged
 * content, and several keep callback references in remembered slots so the same instance survives
 * recomposition. The dispatcher holds no mutable state of its own; every change lands in the
 * captured objects or in the composition.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.fennotec

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.graphics.drawable.Drawable
import androidx.compose.foundation.lazy.layout.b0_2
import androidx.compose.foundation.lazy.layout.j0_2
import androidx.compose.foundation.lazy.layout.k0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.z2_2
import app.accountsettings.category.ClientCategory
import app.accountsettings.cookies.CookieConsentSettings
import app.progress.MarketDetails
import app.accountsettings.screen.clientCategoryItem
import app.accountsettings.screen.cookieConsentItem
import app.accountsettings.screen.marketItem
import app.address.AddressContent
import app.address.AddressSource
import app.animation.FloatAnimationStates
import app.cms.view.giftcard.model.GiftCardFormFields
import giftcard.GiftCardFormState
import app.common.CmsCounterComponent
import app.common.Modifiers
import app.composition.ComposableBlock
import app.composition.ComposableBlocks
import app.coroutines.Launcher
import app.coroutines.TaskScope
import app.ui.sheet.DialogConfig
import ui.paging.ErrorItem
import app.errors.ui.ErrorItemContent
import app.filters.ProductFilter
import app.filters.ui.ProductFilterRow
import app.form.FormStyleContent
import androidx.compose.animation.core.FloatDecayAnimationSpec
import app.home.productsreviews.ProductReviewsExplanationContent
import app.ui.lambda.ProductReviewsExplanationScreen
import productreviews2.ProductReviewsExplanationScreenState
import app.signin.TypedWrapper
import app.layout.BoxPolicies
import androidx.compose.ui.layout.SubcomposeMeasureScope
import app.listing.content.DrawableRenderer
import app.listing.content.ListingContent
import app.listing.filter.FilterContext
import app.listing.items.ListingItem
import app.listing.items.ListingState
import app.filter.range.RangeFilterViewModel
import app.listing.ui.RangeFilterContent
import app.listing.ui.RangeFilterScaffold
import app.media.ImageSpec
import app.multiselect.FilterListItem
import app.navigation.FinishReference
import app.password.BottomSheetMarker
import app.password.SetNewPasswordContent
import app.ui.setnewpassword.SetNewPasswordScreen
import app.ui.setnewpassword.SetNewPasswordViewModel
import app.references.CallReference
import app.reflect.FunctionRef
import app.register.screen.RegisterContent
import app.register.screen.RegisterScreen
import app.register.screen.RegisterViewModel
import app.screens.DeeplinkLoaderScreen
import deeplink.DeeplinkLoaderScreenState
import app.screens.ErrorScreen
import app.dalvodor.DalvoDorScreenState
import app.scroll.ScrollStateRef
import app.sizechart.SizeChartScreen
import app.sizetable.ProductMeasurementsScreen
import product.sizetable.SizeTableScreen
import app.screen.content.ContentStyle
import app.theme8.Palette
import app.ui.Alignments
import app.ui.EmptyModifier
import androidx.compose.ui.Modifier
import app.ui.form.FormStyle
import app.ui.input.InputFormContent
import app.ui.input.InputFormStyle
import androidx.compose.ui.unit.Constraints
import app.visuals.PaletteImage
import app.wrappers.ComposableWrapper
import app.zoom.ResetScaleStep
import app.zoom.ResetScaleTask
import app.zoom.ZoomState
import com.valvotra.thesign.resources.Image
import kotlin.jvm.internal.Ref

// Runs one of several callbacks, chosen by [tag], with the two captured values.
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(
  @JvmField val tag: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?
) : kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

  // The third argument is ignored; the last one selects the case.
  constructor(first: Any?, second: Any?, ignored: Int, tag: Int) : this(tag, first, second)

  /**
   * Tags 0 through 28 have their own branches; tag 29 and any other value, negative ones included,
   * fall to the else branch. Each cast throws ClassCastException when a value has another type, so
   * the caller must pair every tag with captured values and arguments of the matching types. Every
   * branch yields Unit except case 1, which returns the result of its final call.
   */
  override fun invoke(arg0: Any?, arg1: Any?): Any? {
    return when (tag) {
      0 -> {
        // Branches of this shape ignore arg1 and pass a fixed value through c0_2.F instead of
        // caller-supplied flags.
        FilterListItem(first as MultiselectEntry, second as Modifier, arg0 as Composer, c0_2.F(1))
        Unit
      }
      1 -> {
        // Measure branch: arg0 is the subcompose scope and arg1 the incoming constraints, and the
        // raw packed constraints value is passed on rather than the wrapper.
        val localSubcomposeLayoutMeasurePolicy = first as b0_2
        val localSubcomposeLayoutMeasurePolicy2 = second as j0_2
        val localSubcomposeMeasureScope = arg0 as SubcomposeMeasureScope?
        val localSubcomposeLayoutMeasurePolicy3 = arg1 as Constraints
        // The !! throws NullPointerException if a null scope arrives, before the second captured
        // value is called.
        localSubcomposeLayoutMeasurePolicy2.a(k0_2(localSubcomposeLayoutMeasurePolicy, localSubcomposeMeasureScope!!), localSubcomposeLayoutMeasurePolicy3.value)
      }
      2 -> {
        InputFormContent.InputFieldText(first as InputFormStyle, second as String, arg0 as Composer, c0_2.F(1))
        Unit
      }
      3 -> {
        val localAddressSource = first as AddressSource
        // The callback is cast without a type check on its parameter, so a mismatch surfaces only
        // when the content invokes it.
        val function12 = second as (Any?) -> Unit
        AddressContent.Content(localAddressSource, function12, arg0 as Composer, c0_2.F(1))
        Unit
      }
      4 -> {
        GiftCardFormFields(first as GiftCardFormState, second as (Any?) -> Unit, arg0 as Composer, c0_2.F(9))
        Unit
      }
      5 -> {
        marketItem(first as MarketDetails, second as () -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      6 -> {
        clientCategoryItem(first as ClientCategory, second as () -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      7 -> {
        cookieConsentItem(first as CookieConsentSettings, second as () -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      8 -> {
        // Moves the float held in the ref toward arg0 by animating only the remaining distance and
        // adding whatever the animate call returns. For example, with the ref at 10 and arg0 at
        // 25, f is 15; a return of 15 leaves the ref at 25, while a return of 6 leaves it at 16.
        val anchoredDraggableState = first as Ref.FloatRef
        val axisDragScope = second as FloatDecayAnimationSpec
        val defaultPaddingValues = arg0 as Float
        val f = defaultPaddingValues - anchoredDraggableState.element
        val f2 = axisDragScope.scope.animate(f)
        anchoredDraggableState.element += f2
        Unit
      }
      9 -> {
        com.facebook.imagepipeline.nativecode.b_2.r(first as ScrollStateRef, second as ImageSpec, arg0 as Composer, c0_2.F(7))
        Unit
      }
      10 -> {
        ProductFilterRow(first as ProductFilter, second as (Any?) -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      11 -> {
        val mutableFloatState = first as FloatAnimationStates
        val animationState = second as Ref.FloatRef
        // arg0 carries the new value and arg1 the velocity, and both must be boxed Floats.
        val f3 = arg0 as Float
        val f4 = arg1 as Float
        (mutableFloatState.valueState as z2_2).value = f3
        // The plain ref mirrors the value just written to the observable state, so readers of
        // either see the same number; the velocity is written after both.
        animationState.element = f3
        (mutableFloatState.velocityState as z2_2).value = f4
        Unit
      }
      12 -> {
        val iterator = first as ComposableBlock
        val svgBC = second as SizeChartScreen
        val svgC = arg0 as Composer
        // arg1 is the changed-flags bitmask. With arg1 = 2, (2 and 3) is 2, so the first argument
        // to shouldExecute is false and bit 0 is 0, which lets the composer skip. With arg1 = 0 or
        // 3 the first argument is true, so the content runs.
        val svgI = arg1 as Int
        // The content runs unless the composer lets this group be skipped.
        if (svgC.shouldExecute((svgI and 3) != 2, svgI and 1)) {
          // The block receives the captured screen as its first argument and 0 as its flags.
          iterator.invoke(svgBC, svgC, 0)
        } else {
          svgC.skipToGroupEnd()
        }
        Unit
      }
      13 -> {
        val reviewLink = first as ProductReviewsExplanationScreen
        val product = second as State<ProductReviewsExplanationScreenState>
        val state2C = arg0 as Composer
        val producti = arg1 as Int
        if (state2C.shouldExecute((producti and 3) != 2, producti and 1)) {
          // The State is read only inside the executing branch, so its read is recorded for this
          // group and a new state value recomposes it.
          val productReviewsInfo = product.value.productReviewsInfo
          // The finish reference is rebuilt only when the slot still holds Composer.Empty on first
          // composition, or when changed reports a different screen instance. Otherwise the stored
          // reference is reused, so the content gets the same callback object across
          // recompositions.
          val changed = state2C.changed(reviewLink)
          var onFinish = state2C.rememberedValue()
          if (changed || onFinish === Composer.Empty) {
            val reference = FinishReference(0, reviewLink, ProductReviewsExplanationScreen::class.java, "finish",
              "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 11)
            state2C.updateRememberedValue(reference)
            onFinish = reference
          }
          // The remembered slot is typed Any?, so the cast to a no-argument function relies on
          // FinishReference implementing one.
          ProductReviewsExplanationContent(productReviewsInfo, onFinish as () -> Unit, state2C, 0)
        } else {
          state2C.skipToGroupEnd()
        }
        Unit
      }
      14 -> {
        ErrorItemContent(first as ErrorItem, second as () -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      15 -> {
        CmsCounterComponent.render(first as ContentStyle, second as Modifier, arg0 as Composer, c0_2.F(1))
        Unit
      }
      16 -> {
        // Same remember pattern as case 13, keyed on the loader screen, with the loader state
        // rendered through ErrorScreen.
        val dalvoDorScreenState = first as DeeplinkLoaderScreen
        val product2 = second as State<DeeplinkLoaderScreenState>
        val state2C2 = arg0 as Composer
        val producti2 = arg1 as Int
        if (state2C2.shouldExecute((producti2 and 3) != 2, producti2 and 1)) {
          val value = product2.value
          val changed = state2C2.changed(dalvoDorScreenState)
          var onFinish = state2C2.rememberedValue()
          if (changed || onFinish === Composer.Empty) {
            val reference = FinishReference(0, dalvoDorScreenState, DeeplinkLoaderScreen::class.java, "finish",
              "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 15)
            state2C2.updateRememberedValue(reference)
            onFinish = reference
          }
          ErrorScreen(value, onFinish as () -> Unit, state2C2, 0)
        } else {
          state2C2.skipToGroupEnd()
        }
        Unit
      }
      17 -> {
        FitAnalyticsBanner(first as FitAnalyticsSource, second as (Any?) -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      18 -> {
        // Same remember pattern again, keyed on the size table screen, with its state passed to
        // ProductMeasurementsScreen.
        val sizeTableScreen = first as SizeTableScreen
        val product3 = second as State<DalvoDorScreenState>
        val state2C3 = arg0 as Composer
        val producti3 = arg1 as Int
        if (state2C3.shouldExecute((producti3 and 3) != 2, producti3 and 1)) {
          val value2 = product3.value
          val changed = state2C3.changed(sizeTableScreen)
          var onFinish = state2C3.rememberedValue()
          if (changed || onFinish === Composer.Empty) {
            val reference = FinishReference(0, sizeTableScreen, SizeTableScreen::class.java, "finish",
              "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 18)
            state2C3.updateRememberedValue(reference)
            onFinish = reference
          }
          ProductMeasurementsScreen(value2, onFinish as () -> Unit, state2C3, 0)
        } else {
          state2C3.skipToGroupEnd()
        }
        Unit
      }
      19 -> {
        val registerViewModel = first as RegisterViewModel
        val registerScreen = second as RegisterScreen
        val registerscreenC = arg0 as Composer
        val registerscreenI = arg1 as Int
        if (registerscreenC.shouldExecute((registerscreenI and 3) != 2, registerscreenI and 1)) {
          // Both flags are read from the view model each time this branch runs and are passed by
          // value, so the content sees them only when this group executes again.
          val value3 = registerViewModel.captchaEnabled
          val value4 = registerViewModel.applyPhoneMask
          // Two remembered slots are read in a fixed order, first the intent reference and then
          // the finish reference. Compose matches slots by position, so both lookups must run on
          // every execution of this branch and stay in this order.
          val intentChanged = registerscreenC.changed(registerViewModel)
          var onIntent = registerscreenC.rememberedValue()
          if (intentChanged || onIntent === Composer.Empty) {
            val reference = CallReference(1, registerViewModel, RegisterViewModel::class.java, "call",
              "call(Lcom/valvotra/modivoapp/feature/signup/register/RegisterIntent;)V", 0, 8)
            registerscreenC.updateRememberedValue(reference)
            onIntent = reference
          }
          // The double cast requires the stored reference to be a FunctionRef that is also a
          // one-argument function.
          val function = onIntent as FunctionRef as (Any?) -> Unit
          val finishChanged = registerscreenC.changed(registerScreen)
          var onFinish = registerscreenC.rememberedValue()
          // Unlike the intent slot, this one is keyed on the screen rather than the view model, so
          // a new view model alone does not rebuild the finish callback.
          if (finishChanged || onFinish === Composer.Empty) {
            onFinish = FinishReference(0, registerScreen, RegisterScreen::class.java, "finish",
              "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 19)
            registerscreenC.updateRememberedValue(onFinish)
          }
          RegisterContent(value3, value4, function, onFinish as () -> Unit, registerscreenC, 0)
          // Runs after the register content in the same group and receives the view model
          // directly, so its slots follow those of RegisterContent.
          InputFormContent.wrapAddressArgs(registerViewModel, registerscreenC, 0)
        } else {
          registerscreenC.skipToGroupEnd()
        }
        Unit
      }
      20 -> {
        val s = first as String
        val contentStyle = second as FormStyle
        val composer = arg0 as Composer
        // Here the flags value comes first and the captured string and style follow the composer,
        // the reverse of the order used by most branches.
        FormStyleContent(c0_2.F(1), composer, s, contentStyle)
        Unit
      }
      21 -> {
        val image = first as Palette
        val image2 = second as Image
        val imageC = arg0 as Composer
        val imageI = arg1 as Int
        if (imageC.shouldExecute((imageI and 3) != 2, imageI and 1)) {
          // The composable takes the image before the palette, the reverse of the captured order.
          PaletteImage(0, imageC, image2, image)
        } else {
          imageC.skipToGroupEnd()
        }
        Unit
      }
      22 -> {
        val thePasswordResetViewModel = first as SetNewPasswordViewModel
        val changePasswordActivity = second as SetNewPasswordScreen
        val passwordresetviewmodelC = arg0 as Composer
        val passwordresetviewmodelI = arg1 as Int
        // Four text and token values are read from the view model before any remembered slot is
        // touched; the two slots then follow the same positional order as case 19.
        if (passwordresetviewmodelC.shouldExecute((passwordresetviewmodelI and 3) != 2, passwordresetviewmodelI and 1)) {
          val descriptionText = thePasswordResetViewModel.descriptionText
          val disclaimerText = thePasswordResetViewModel.disclaimerText
          val disclaimerTextDark = thePasswordResetViewModel.disclaimerTextDark
          val token = thePasswordResetViewModel.token
          val intentChanged = passwordresetviewmodelC.changed(thePasswordResetViewModel)
          var onIntent = passwordresetviewmodelC.rememberedValue()
          if (intentChanged || onIntent === Composer.Empty) {
            val reference = CallReference(1, thePasswordResetViewModel, SetNewPasswordViewModel::class.java, "call",
              "call(Lcom/valvotra/modivoapp/feature/signup/setNewPassword/SetNewPasswordIntent;)V",
              0, 18)
            passwordresetviewmodelC.updateRememberedValue(reference)
            onIntent = reference
          }
          val function = onIntent as FunctionRef as (Any?) -> Unit
          val finishChanged = passwordresetviewmodelC.changed(changePasswordActivity)
          var onFinish = passwordresetviewmodelC.rememberedValue()
          if (finishChanged || onFinish === Composer.Empty) {
            onFinish = FinishReference(0, changePasswordActivity, SetNewPasswordScreen::class.java, "finish",
              "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 23)
            passwordresetviewmodelC.updateRememberedValue(onFinish)
          }
          SetNewPasswordContent(descriptionText, disclaimerText, disclaimerTextDark, token, function, onFinish as () -> Unit, passwordresetviewmodelC, 0)
        } else {
          passwordresetviewmodelC.skipToGroupEnd()
        }
        Unit
      }
      23 -> {
        val anchorRef = first as DialogConfig<*>
        val composableFun0 = second as ComposableBlock
        val composer2 = arg0 as Composer
        val markerI = arg1 as Int
        if (composer2.shouldExecute((markerI and 3) != 2, markerI and 1)) {
          // The two replace groups carry different keys, so flipping isEnabled discards the other
          // branch's slots and nodes instead of reusing them.
          if (anchorRef.isEnabled()) {
            composer2.startReplaceGroup(-1731343406)
            var context2 = composer2.rememberedValue()
            // The marker is created once, when the slot is empty, and is keyed on nothing, so it
            // stays the same object for as long as this group lives.
            if (context2 === Composer.Empty) {
              context2 = BottomSheetMarker(1)
              composer2.updateRememberedValue(context2)
            }
            // The captured block is wrapped and passed through ComposableBlocks.remember under its
            // own key before being handed on, with the dialog config as the first argument.
            androidx.compose.animation.a_2.a(anchorRef, null, context2 as (Any?) -> Any?, null, null, null,
              ComposableBlocks.remember(-1772975655, composer2, ComposableWrapper(composableFun0, 1)), composer2, 1573248)
            composer2.endReplaceGroup()
          } else {
            composer2.startReplaceGroup(-1731004917)
            // Lays out the content in a box aligned to the top start.
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.TOP_START, false)
            val hashCode = composer2.compositeKeyHashCode.hashCode()
            val localMap = composer2.currentCompositionLocalMap
            val modifier = Modifiers.materialize(composer2, EmptyModifier.INSTANCE)
            // The disabled branch emits one layout node by hand. It opens a reusable node, creates
            // it when inserting and reuses it otherwise, then sets the measure policy, composition
            // locals, key hash and modifier. The content runs inside the node, and endNode comes
            // before endReplaceGroup.
            val factory = ComposeUiNode.Constructor
            composer2.startReusableNode()
            if (composer2.inserting) {
              composer2.createNode(factory)
            } else {
              composer2.useNode()
            }
            Updater<ComposeUiNode>(composer2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written to the node only on insertion or when the remembered hash
            // differs. For example, a recomposition with the same compositeKeyHashCode skips both
            // the slot update and the apply.
            if (composer2.inserting || composer2.rememberedValue() != hashCode) {
              composer2.updateRememberedValue(hashCode)
              composer2.apply(hashCode, setKeyHash)
            }
            Updater<ComposeUiNode>(composer2).set(modifier, ComposeUiNode.SetModifier)
            // The content runs between the setters and endNode, so any nodes it emits become
            // children of this box.
            composableFun0.invoke(anchorRef, composer2, 0)
            composer2.endNode()
            composer2.endReplaceGroup()
          }
        } else {
          composer2.skipToGroupEnd()
        }
        Unit
      }
      24 -> {
        val themeContext = first as TaskScope
        val menuLabel = second as ZoomState
        val menuLabel2 = arg0 as ResetScaleStep
        val context3 = arg1 as Float
        // Only starts the reset task in the given scope and returns; the zoom state, the step from
        // arg0 and the float from arg1 go into the task, and the work itself runs in the launched
        // coroutine rather than in this call.
        Launcher.launch(themeContext, null, ResetScaleTask(menuLabel, menuLabel2, context3, null), 3)
        Unit
      }
      25 -> {
        val view = first as String
        val animationList = second as TypedWrapper
        // The flags value and composer come first and the captured values follow in reverse order,
        // wrapper before string.
        com.bumptech.glide.c_2.c(c0_2.F(1), arg0 as Composer, animationList, view)
        Unit
      }
      26 -> {
        val product4 = first as FilterContext
        val rangeFilterViewModel = second as RangeFilterViewModel
        val rangefilterviewmodelC = arg0 as Composer
        val rangefilterviewmodelI = arg1 as Int
        if (rangefilterviewmodelC.shouldExecute((rangefilterviewmodelI and 3) != 2, rangefilterviewmodelI and 1)) {
          // The intent reference is keyed only on the view model; the filter context is not part
          // of the key and is passed fresh on every run.
          val changed = rangefilterviewmodelC.changed(rangeFilterViewModel)
          var onIntent = rangefilterviewmodelC.rememberedValue()
          if (changed || onIntent === Composer.Empty) {
            val reference = CallReference(1, rangeFilterViewModel, RangeFilterViewModel::class.java, "call",
              "call\$feature_product_listing_release(Lcom/valvotra/modivoapp/feature/productlisting/rangeFilter/RangeFilterIntent;)V",
              0, 23)
            rangefilterviewmodelC.updateRememberedValue(reference)
            onIntent = reference
          }
          // As in the other intent branches, the remembered reference must be a FunctionRef that
          // also accepts one argument.
          val function13 = onIntent as FunctionRef as (Any?) -> Unit
          RangeFilterContent(product4, function13, rangefilterviewmodelC, 0)
        } else {
          rangefilterviewmodelC.skipToGroupEnd()
        }
        Unit
      }
      27 -> {
        // The finish callback here is supplied by the caller as a plain function, not built from a
        // remembered reference.
        RangeFilterScaffold(first as FilterContext, second as () -> Unit, arg0 as Composer, c0_2.F(1))
        Unit
      }
      28 -> {
        ListingContent(first as ListingItem, second as ListingState, arg0 as Composer, c0_2.F(1))
        Unit
      }
      else -> {
        // Fallback for tag 29 and any other unmatched tag; arg1 is ignored and the captured
        // drawable is rendered through the captured renderer.
        val drawableFetcher = first as DrawableRenderer
        val renderer = second as Drawable
        drawableFetcher.render(renderer, arg0 as Composer, c0_2.F(49))
        Unit
      }
    }
  }
}
