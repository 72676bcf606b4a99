/*
 * Dispatches one two-argument function object to one of many behaviours, picked by an integer
 * kind, so a single class can stand in for many different lambdas. Most kinds treat the first
 * argument as a Composer, call a composable with it and return Unit. Others compute a value from
 * the second argument, fold coroutine context elements, or copy a screen state with a new
 * component state. The kind is fixed at construction, so each instance always runs the same
 * branch, and callers must pass arguments whose types match that branch or the casts throw
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.pickuppoints

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.account2.AccountScreenComponents
import account.screens.AccountScreensKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import boxlayout.BoxPolicies
import app.cart4.StoreCart
import cart.dialog.CartScreenState
import filters.categories.CategoriesFilterContent
import app.mapping2.CheckoutFinalizeScreenState
import app.carousel.CmsComponentState
import collections.Lists
import errors.ErrorMapper
import app.filters2.FiltersScreenKt
import app.visibility.GiftCardStyledComponents
import graphics.Color
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import app.ui.compose6.MarketDetailsKt
import modifiers.ModifierMaterializer
import onboarding.appearance.AppearanceWelcomeKt
import progress.ProgressIndicators
import app.promotions.PromotionsScreenContent
import app.ui.widgets.SheetComponents
import app.actions3.SharedHelpersKt
import text.SaverMarker
import text.TextSavers
import text.TextSnapshot
import theme.ThemeKeys
import app.ui.tokens.ThemeTokens
import ui.Alignments
import ui.ModifierRoot
import uihelpers.ComposeHelpers
import units.Dimension
import units.UnitMeasure
import units.UnitType

/**
 * The kind is read on every invoke; values 0 through 28 select their own branches, and any other
 * value, including a negative one, falls into the else branch.
 */
class ComposeLambdaDispatch(val kind: Int) :
    Function2<Any?, Any?, Any?> {

    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Arguments are cast unchecked inside each branch, so a mismatched argument fails at the cast;
     * branches that need only one argument ignore the other.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            // Composer-only kinds like this one ignore p2 and return Unit, so the result carries
            // meaning only for the kinds that produce a value.
            PickupPointsScreenKt.LoadingOverlay(p1 as Composer, c0_2.F(1))
            Unit
        }
        // Ignores p1 and returns the cart's hash code, boxed as Any?.
        1 -> (p2 as StoreCart).hashCode()
        2 -> {
            // Builds a two-element list with the snapshot content first and a new SaverMarker
            // second.
            val snapshot = p2 as TextSnapshot
            val content = snapshot.content
            TextSavers.baseSaver
            Lists.of(arrayOf<Any?>(content, SaverMarker()))
        }
        3 -> (p2 as Dimension).value
        4 -> {
            // Turns the measure's type code into a UnitType and returns the type first and the
            // amount second; a measure with code 3 and amount 12 gives a list of UnitType(3) and
            // 12.
            val measure = p2 as UnitMeasure
            val type = UnitType(measure.typeCode)
            TextSavers.baseSaver
            Lists.of(arrayOf<Any?>(type, measure.amount))
        }
        5 -> {
            SheetComponents.showPlaceholder(p1 as Composer, c0_2.F(1))
            Unit
        }
        6 -> {
            CategoriesFilterContent.Separator(p1 as Composer, c0_2.F(1))
            Unit
        }
        7 -> {
            CategoriesFilterContent.LoadingPlaceholders(p1 as Composer, c0_2.F(1))
            Unit
        }
        8 -> {
            ErrorMapper.ErrorContent(p1 as Composer, c0_2.F(1))
            Unit
        }
        // Joins context elements into a comma separated description.
        9 -> {
            // Acts as a fold step: an empty accumulator returns just the element's text, so
            // folding A then B gives "A" and then "A, B", with no leading separator.
            val acc = p1 as String
            val element = p2 as CoroutineContext.Element
            if (acc.length == 0) element.toString() else "$acc, $element"
        }
        // Adds an element to a context, keeping the continuation interceptor outermost.
        10 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            // The element alone is the result when the context holds nothing besides an entry
            // under the element's key, because minusKey then leaves the empty context.
            var result: CoroutineContext = element
            // Removing the element's key first means an existing entry with the same key is
            // replaced rather than kept alongside the new one.
            val removed = context.minusKey(element.key)
            if (removed !== EmptyCoroutineContext) {
                val interceptor = removed[ContinuationInterceptor]
                if (interceptor == null) {
                    // With no interceptor present, the element and the remaining context are
                    // passed to d_2 in that order.
                    result = kotlin.coroutines.d_2(element, removed)
                } else {
                    // The interceptor is taken out of the rest so it can go in as the first
                    // argument; if nothing else remains, only the interceptor and the element are
                    // passed, otherwise the element is first paired with the remainder.
                    val left = removed.minusKey(ContinuationInterceptor)
                    result = if (left === EmptyCoroutineContext) {
                        kotlin.coroutines.d_2(interceptor, result)
                    } else {
                        kotlin.coroutines.d_2(interceptor, kotlin.coroutines.d_2(element, left))
                    }
                }
            }
            result
        }
        11 -> {
            AccountScreenComponents.AccountHeader(p1 as Composer, c0_2.F(1))
            Unit
        }
        12 -> {
            AccountScreenComponents.AccountMenu(p1 as Composer, c0_2.F(1))
            Unit
        }
        13 -> {
            AccountScreenComponents.AccountFooter(p1 as Composer, c0_2.F(1))
            Unit
        }
        // Full-size padded box holding a loading indicator in the theme color.
        14 -> {
            val changed = p2 as Int
            val composer = p1 as Composer
            // The body runs unless the low two bits of changed equal 2 and the composer allows
            // skipping; when it is skipped, skipToGroupEnd keeps the group structure in step.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                val modifier = androidx.compose.foundation.layout.e_2.b(ModifierRoot.instance, 1.0f)
                val themeLocal = ThemeKeys.localTheme
                // The value read here is discarded; the theme tokens are consumed again below to
                // get the indicator color.
                composer.consume(themeLocal) as ThemeTokens
                val paddedModifier = androidx.compose.foundation.layout.a_2.f(
                    modifier,
                    ThemeTokens.dimensions(composer).contentPadding(),
                )
                val measurePolicy = BoxPolicies.measurePolicy(Alignments.defaultAlignment, false)
                // The key hash, the current composition locals and the materialized modifier are
                // captured before the node starts, so the updater steps can write them to it.
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val locals = composer.currentCompositionLocalMap
                val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // A node is created only while inserting and reused on recomposition; this start
                // must stay balanced by the endNode call after the indicator.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is stored and applied only when inserting or when it differs from
                // the remembered value, so an unchanged recomposition skips that write.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                val indicatorColor = ComposeHelpers.indicatorColor(composer.consume(themeLocal) as ThemeTokens, composer, composer)
                // Emitted between the node's start and end, the indicator is the box's only child.
                ProgressIndicators.LoadingIndicator(null, Color(indicatorColor), 0, null, composer, 0, 13)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        15 -> {
            MarketDetailsKt.renderMarketIcon(p1 as Composer, c0_2.F(7))
            Unit
        }
        // Returns a copy of the cart screen state with p2 passed as the CMS component argument and
        // every other position given the fixed values shown.
        16 -> CartScreenState.copyState(
            p1 as CartScreenState, false, false, null, null, false, 0, p2 as CmsComponentState, null, null, 895,
        )
        17 -> {
            SharedHelpersKt.SkeletonRow(p1 as Composer, c0_2.F(1))
            Unit
        }
        18 -> {
            SharedHelpersKt.ProductListSkeleton(p1 as Composer, c0_2.F(1))
            Unit
        }
        19 -> {
            GiftCardStyledComponents.ContentScreen(p1 as Composer, c0_2.F(1))
            Unit
        }
        20 -> {
            GiftCardStyledComponents.SectionDivider(p1 as Composer, c0_2.F(1))
            Unit
        }
        21 -> {
            // Kinds 21, 22 and the else branch share this body: unless skipping is allowed, they
            // call c_2.i with a null first argument and the composer.
            val changed = p2 as Int
            val composer = p1 as Composer
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                com.bumptech.glide.c_2.i(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        22 -> {
            val changed = p2 as Int
            val composer = p1 as Composer
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                com.bumptech.glide.c_2.i(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        23 -> {
            PromotionsScreenContent.showEmptyPromotions(p1 as Composer, c0_2.F(1))
            Unit
        }
        24 -> {
            PromotionsScreenContent.showShimmerPlaceholders(p1 as Composer, c0_2.F(1))
            Unit
        }
        // Follows the same pattern as kind 16 for the checkout finalize state: p2 goes in as the
        // CMS component, and the other positions are fixed values.
        25 -> CheckoutFinalizeScreenState.copyState(
            p1 as CheckoutFinalizeScreenState, null, null, null, null, p2 as CmsComponentState, 31,
        )
        26 -> {
            FiltersScreenKt.showBottomDivider(p1 as Composer, c0_2.F(1))
            Unit
        }
        27 -> {
            AccountScreensKt.ForcedUpdateProgress(p1 as Composer, c0_2.F(1))
            Unit
        }
        28 -> {
            AppearanceWelcomeKt.Illustration(p1 as Composer, c0_2.F(1))
            Unit
        }
        else -> {
            // Catches every kind not listed above, so an unexpected kind still expects a Composer
            // in p1 and an Int in p2.
            val changed = p2 as Int
            val composer = p1 as Composer
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                com.bumptech.glide.c_2.i(null, composer, 0, 1)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
    }

}
