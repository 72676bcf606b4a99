/*
 * Holds helpers with no shared state: composables for tabs, a vertical pager, a grid, a lazy list,
 * pull-to-refresh and price rows that drive the Composer directly, plus reflection, locale,
 * header-check and API-to-model mapping functions. Every composable follows one protocol: open a
 * restart group, build a dirty mask from per-parameter comparisons, either run the body or skip to
 * the group end, and register an updateScope lambda that calls the same function again with bit 0
 * of changed set. Inside a body, rememberedValue and updateRememberedValue read and write slots by
 * position, so remembered calls must run in the same order on every pass, and replace groups keep
 * conditional branches apart. Pull-to-refresh runs from PullRefreshContainer into PullRefreshBox,
 * which composes PullRefreshIndicator; buildHeaders validates through checkHeaderName and
 * checkHeaderValue.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.analytics4

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.StringRes
import androidx.compose.runtime.k3_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import appearance.AppearanceProvider
import com.valvotra.modivoapp.lib.domain.model.appearance.AppearanceMode
import catalog.CatalogProduct
import categories.CategoryId
import cmsmodels.CarouselComponent
import cmstypes.CmsComponentType
import com.valvotra.api.model.APICmsLargeCarousel
import com.valvotra.api.model.APIMediaImageLink
import com.valvotra.api.model.APIProductPromoBadge
import components.ComponentDecorator
import deeplinks.DeeplinkMapper
import app.pullrefresh.Dimens
import events.OneShotEvent
import gridsupport.GridSupport
import handlers.CallbackAdapter
import images.ImageLink
import images.VisualType
import indicators.RefreshIndicators
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine
import layoutsupport.LazyLayoutSupport
import loadmore.LoadMoreEffectBlock
import locals.ThemeLocals
import mappers.ApiMappers
import orders.OrderItem
import pricelayout.PriceLayoutStyle
import prices.AdditionalPriceData
import prices.AdditionalPriceViews
import prices.PriceLocals
import prices.PriceStyleProvider
import pricestyles.DefaultPriceStyleProvider
import pricestyles.PriceTextStyle
import pricestyles.PriceTextStyles
import products.PromoBadge
import pullrefresh.IndicatorLayerBlock
import pullrefresh.IndicatorRefreshEffect
import pullrefresh.OnPullReference
import pullrefresh.OnReleaseReference
import pullrefresh.PullRefreshConnection
import pullrefresh.PullRefreshDefaults
import pullrefresh.PullRefreshLocals
import app.pullrefresh.PullRefreshState
import pullrefresh.PullRefreshStyle
import pullrefresh.RefreshIndicatorState
import pullrefresh.RefreshStateSync
import pullrefreshstyle.DefaultPullRefreshStyle
import pullrefreshstyle.PullRefreshStyleProvider
import scopes.ContentScope
import styles.StyleSet
import support.SharedUtils
import tablocals.TabLocals
import tabstyles.TabStyleProvider
import app.ui.tokens.ThemeTokens
import tracking.TrackedCartItem
import visuals.VisualContentTypes

/**
 * Declares only abstract accessors. Every function below lives in the companion and takes all its
 * inputs as parameters, so none of them needs an instance of this class.
 */
abstract class ComposeHelper {

    abstract fun updateIntValue(value: Int)

    abstract fun isFirstFlagSet(): Boolean

    abstract fun setFirstFlag(value: Boolean)

    abstract fun setSecondFlag(value: Boolean)

    abstract fun updateSecondIntValue(value: Int)

    abstract fun updateThirdIntValue(value: Int)

    abstract fun intValue(): Int

    abstract fun isSecondFlagSet(): Boolean

    companion object {
        /**
         * Composes a category tab row. Three parameters are tracked, in change slots 0 to 2 (tabs,
         * selectedCategoryId, callback). Slot 3 is set to 0xc00 so the modifier alone never makes
         * the body run. The row gets horizontal padding from the theme tokens' spacing and its
         * style from the tab style provider. SharedComponents.CategoryTabRow receives
         * selectedCategoryId.value rather than the wrapper.
         */
        fun CategoryTabs(
            tabs: List<*>,
            selectedCategoryId: CategoryId,
            callback: Function1<*, *>,
            modifier: h1.r_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1754430604)
            // Each parameter owns three bits starting at bit 1: tabs 0xe, selectedCategoryId 0x70,
            // callback 0x380. A slot the caller left at zero is filled by asking the composer: 4,
            // 32 or 256 for a new value, 2, 16 or 128 for the same one. changedInstance compares
            // by identity, so an equal but new list still counts as changed.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(tabs)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(selectedCategoryId)) 32 else 16)
            }
            // Bits the caller already set in changed are kept as given. 0xc00 sets both state bits
            // of the modifier's slot without any comparison.
            dirty = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changedInstance(callback)) 256 else 128) else dirty) or 0xc00
            val usedModifier: h1.r_2
            // 0x493 keeps the force bit and the low state bit of each slot, and the body is
            // skipped only when the result is 0x492 (1170). Example: a new tabs list gives 4 in
            // slot 0, an equal id gives 16, an equal callback 128, plus 0xc00. Masking yields
            // 0x490, so the body runs.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                val spacing = (composerImpl.consume(ThemeLocals.LocalThemeTokens) as ThemeTokens).spacing(composerImpl).horizontal()
                val baseModifier = h1.o_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.h(baseModifier, spacing, 0.0f, 2)
                val tabStyle = (composerImpl.consume(TabLocals.LocalTabStyleProvider) as TabStyleProvider).style(composerImpl)
                val selectedId = selectedCategoryId.value
                // True only when callback's slot holds 256. An equal or static callback keeps the
                // cached CallbackAdapter, so one adapter is built per new callback instead of one
                // per pass.
                val callbackChanged = (dirty and 0x380) == 256
                var onTabClick = composerImpl.rememberedValue()
                if (callbackChanged || onTabClick === Composer.Empty) {
                    onTabClick = CallbackAdapter(callback, 2, 0.toByte())
                    composerImpl.updateRememberedValue(onTabClick)
                }
                // (dirty shl 3) and 0x70 moves tabs's bits from slot 0 into slot 1, where tabs
                // sits in CategoryTabRow's argument list; for example 4 becomes 0x20. Every other
                // slot goes as zero, so CategoryTabRow compares those values itself.
                SharedComponents.CategoryTabRow(
                    tabStyle,
                    tabs,
                    selectedId,
                    onTabClick as Function2<*, *, *>,
                    paddedModifier,
                    composerImpl,
                    (dirty shl 3) and 0x70
                )
                usedModifier = baseModifier
            } else {
                // A skipped pass leaves the earlier output in place, and the restart lambda then
                // passes the incoming modifier.
                composerImpl.skipToGroupEnd()
                usedModifier = modifier
            }
            // endRestartGroup returns null when the group needs no restart scope, and then no
            // lambda is registered. Otherwise the lambda re-enters with changed or 1, so the
            // restart cannot skip on stale flags.
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                CategoryTabs(tabs, selectedCategoryId, callback, usedModifier, restartComposer, changed or 1)
            })
        }

        /**
         * Runs content with a ContentScope built from the scope object that c0_2.n returns and the
         * value of local h2.t1_2.f. The scope object is created on the first pass and kept. The
         * ContentScope is rebuilt only when either input changes identity, so content sees a new
         * ContentScope object only then.
         */
        fun ContentWithProvider(
            content: d1.b_2,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1003504110)
            // Only bits 0 and 1 are tested. The body is skipped when the force bit is clear and
            // content's low state bit is set, which only the caller can arrange, because content
            // is never compared here.
            if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                val empty = Composer.Empty
                var rememberedScope = composerImpl.rememberedValue()
                // The slot is Composer.Empty only on the first pass. After that it holds the
                // object, so the same scope lasts across recompositions.
                if (rememberedScope === empty) {
                    rememberedScope = androidx.compose.runtime.c0_2.n(kotlin.coroutines.h.a, composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as yi0.d0_2
                val localController = composerImpl.consume(h2.t1_2.f) as h2.o1_2
                // Both inputs are compared by identity. An unchanged pair hands content the
                // ContentScope from an earlier pass.
                val scopeChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changedInstance(localController)
                var rememberedContentScope = composerImpl.rememberedValue()
                if (scopeChanged || rememberedContentScope === empty) {
                    rememberedContentScope = ContentScope(coroutineScope, localController)
                    composerImpl.updateRememberedValue(rememberedContentScope)
                }
                content.invoke(rememberedContentScope as ContentScope, composerImpl, 48)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                ContentWithProvider(content, restartComposer, changed or 1)
            })
        }

        // Packs two ints into one long, the first one in the high half.
        fun packConstraints(
            minWidth: Int,
            minHeight: Int
        ): Long {
            // The mask stops a negative minHeight from sign-extending into the high half. Example:
            // (1, -1) gives 0x00000001FFFFFFFF. Without the mask the -1 would fill all 64 bits and
            // the result would be -1L.
            val packed =
                minHeight.toLong() and 4294967295L or (minWidth.toLong() shl 32)
            return packed
        }

        // Turns a packed pair of ints into a packed pair of float bits.
        fun reverseFloatBits(bits: Long): Long {

            // Each half is read as a signed int and converted to float by value, not
            // reinterpreted. Example: packConstraints(3, 4) becomes 3.0f (0x40400000) and 4.0f
            // (0x40800000), so the result is 0x4040000040800000. Ints above 2^24 lose precision:
            // 16777217 turns into 16777216.0f.
            val highFloatBits = java.lang.Float.floatToRawIntBits((bits shr 32).toInt().toFloat()).toLong()

            // The low mask is needed because a negative half such as -2 converts to -2.0f
            // (0xC0000000). Its sign bit would otherwise spread over the high 32 bits after toLong
            // and wipe out the first float.
            val lowFloatBits = java.lang.Float.floatToRawIntBits((bits and 0xFFFFFFFFL).toInt().toFloat())
                .toLong() and 0xFFFFFFFFL

            val reversedBits = (highFloatBits shl 32) or lowFloatBits

            return reversedBits
        }

        /**
         * Reads x as an unsigned 64-bit value. The top 53 bits are scaled by 2048 and the low 11
         * bits added, so the sign bit never turns the result negative. Example: x = -1 gives (2^53
         * - 1) * 2048 + 2047, which rounds to about 1.8446744073709552E19 rather than -1.0.
         */
        fun longToDouble(
            x: Long
        ): Double = ((x ushr 11) * 2048.0) + (x and 2047)

        fun valueFor(lazyValue: ii0.l_2<*>, p: kg0.w_2<*>): Any? = lazyValue.invoke()

        /**
         * Compares raw bit patterns, not float values. The high and low 32-bit halves of e must
         * match, and f, g and h must each equal e. So 0.0f and -0.0f halves count as different.
         * Example: e = f = g = h = 0x4080000040800000 returns true; changing only h returns false.
         */
        fun hasUniformCorners(rect: n1.d_2): Boolean {
            val radius = rect.e
            return radius ushr 32 == (0xffffffffL and radius) && radius == rect.f && radius == rect.g && radius == rect.h
        }

        /**
         * Sets up a vertical pager and hands it to SharedComponents.PagerLayout. Defaults bits 0x2
         * (modifier), 0x10 (extraPageCount) and 0x100 (userScrollEnabled) mark arguments to
         * replace on the defaults pass. That pass also builds a fling object from state, decay,
         * snap spec, density and layout direction, plus a connection keyed on state, and remembers
         * both. On a restart with valid defaults, the values already resolved and passed back
         * through updateScope are used as they are.
         */
        fun VerticalPagerLayout(
            spacing: Float,
            extraPageCount: Int,
            changed: Int,
            defaults: Int,
            contentPadding: a0.x0_2,
            composer: Composer,
            pageContent: d1.b_2,
            pageSize: e0.h,
            state: e0.d0_2,
            verticalAlignment: h1.h,
            modifier: h1.r_2,
            overscroll: u.r_2,
            flingBehavior: x.g_2,
            snapPosition: x.l_2,
            nestedScrollConnection: z1.a_2,
            userScrollEnabled: Boolean
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1860873769)
            // state's slot is filled through changed(), which compares by equality, unlike the
            // changedInstance calls in CategoryTabs.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(state)) 4 else 2) or changed else changed
            val modifierDefault = defaults and 2
            var usedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            // 0xd80 sets both state bits of slots 2 and 3 without any comparison. A defaulted page
            // count also gets 0x6000, which covers its own slot.
            var dirtyWithDefaults = dirty or 0xd80
            val pageCountDefault = defaults and 0x10
            if (pageCountDefault != 0) {
                dirtyWithDefaults = dirty or 0x6d80
            } else if ((changed and 0x6000) == 0) {
                dirtyWithDefaults = dirtyWithDefaults or (if (composerImpl.changed(extraPageCount)) 16384 else 8192)
            }
            // 0x1b0000 is always added. When the caller left bits 0xc00000 clear, 0x400000 is
            // added as well. None of these slots is compared through the composer.
            var dirtyFlags = dirtyWithDefaults or 0x1b0000
            if ((0xc00000 and changed) == 0) {
                dirtyFlags = 0x5b0000 or dirtyWithDefaults
            }
            val scrollEnabledDefault = defaults and 0x100
            if (scrollEnabledDefault != 0) {
                dirtyFlags = dirtyFlags or 0x6000000
            } else if ((0x6000000 and changed) == 0) {
                dirtyFlags = dirtyFlags or (if (composerImpl.changed(userScrollEnabled)) 67108864 else 33554432)
            }
            val allDirty = dirtyFlags or 0x30000000
            var usedSpacing = spacing
            var usedPageCount = extraPageCount
            var usedScrollEnabled = userScrollEnabled
            val usedPadding: a0.x0_2
            val usedPageSize: e0.h
            val usedAlignment: h1.h
            val usedOverscroll: u.r_2
            val usedFling: x.g_2
            val usedSnap: x.l_2
            val usedConnection: z1.a_2
            // 0x12492493 keeps the force bit and the low state bit of all ten slots. The body is
            // skipped only when the result equals 0x12492492 (306783378).
            if (composerImpl.shouldExecute((0x12492493 and allDirty) != 306783378, allDirty and 1)) {
                // Defaults are worked out inside their own group, which a forced restart can skip
                // as a whole.
                composerImpl.startDefaults()
                val resolvedDirty: Int
                // Bit 0 (set by the restart lambda) together with valid defaults means the
                // arguments already hold resolved values. The defaults group is then skipped and
                // the arguments are reused.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    // Both branches clear bits 0x1c00000 (slot 7), so PagerLayout gets nothing for
                    // that slot.
                    resolvedDirty = allDirty and 0xfe3fffff.toInt()
                    usedPadding = contentPadding
                    usedPageSize = pageSize
                    usedAlignment = verticalAlignment
                    usedOverscroll = overscroll
                    usedFling = flingBehavior
                    usedSnap = snapPosition
                    usedConnection = nestedScrollConnection
                } else {
                    if (modifierDefault != 0) {
                        usedModifier = h1.o_2.a
                    }
                    val zero = 0f
                    usedPadding = a0.x0_2(zero, zero, zero, zero)
                    if (pageCountDefault != 0) {
                        usedPageCount = 0
                    }
                    usedSpacing = 0f
                    usedAlignment = h1.d_2.k
                    val stateFlags = (allDirty and 0xe) or 0x30000
                    val snapLayoutProvider = e0.w_2()
                    val decay = r.b1_2.a(composerImpl)
                    s.g2_2.a
                    val snapSpec = s.d_2.m(1, 1f)
                    val density = composerImpl.consume(h2.t1_2.h) as e3.c_2
                    val layoutDirection = composerImpl.consume(h2.t1_2.n) as e3.m_2
                    // The test asks the composer about state only when its bits are not one of the
                    // known settled values. (x xor 6) > 4 holds for 0 and for every value with 0x8
                    // set, and fails for 2, 4 and 6. The second clause treats exactly 4 as
                    // changed. Example: x = 2 gives 4, which is not above 4, and x & 6 is 2, so
                    // state counts as unchanged without a comparison.
                    val inputsChanged =
                        ((((stateFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (stateFlags and 6) == 4) or
                            composerImpl.changed(decay) or composerImpl.changed(snapSpec) or composerImpl.changed(snapLayoutProvider)
                    val flingChanged = composerImpl.changed(density) or inputsChanged or composerImpl.changed(layoutDirection.ordinal)
                    val empty = Composer.Empty
                    var rememberedFling = composerImpl.rememberedValue()
                    // Rebuilt when density, state, decay, snapSpec, snapLayoutProvider or
                    // layoutDirection's ordinal compares different. Otherwise the fling object
                    // from an earlier pass is reused.
                    if (flingChanged || rememberedFling === empty) {
                        // The page offset calculator and snap info provider are made only inside
                        // this rebuild. They live on through the fling object, not through slots
                        // of their own.
                        val pageOffsetCalculator = a3.a_2(2, state, layoutDirection)
                        val snapInfoProvider = ji0.u0_2(state, pageOffsetCalculator, snapLayoutProvider)
                        x.k_2.a
                        rememberedFling = x.g_2(snapInfoProvider, decay, snapSpec)
                        composerImpl.updateRememberedValue(rememberedFling)
                    }
                    usedFling = rememberedFling as x.g_2
                    resolvedDirty = allDirty and 0xfe3fffff.toInt()
                    if (scrollEnabledDefault != 0) {
                        usedScrollEnabled = true
                    }
                    w.k1_2.Vertical
                    val connectionFlags = (allDirty and 0xe) or 0x1b0
                    // Only state decides whether the connection object is rebuilt.
                    val connectionChanged =
                        (((connectionFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (connectionFlags and 6) == 4
                    var rememberedConnection = composerImpl.rememberedValue()
                    if (connectionChanged || rememberedConnection === empty) {
                        rememberedConnection = e0.a_2(state)
                        composerImpl.updateRememberedValue(rememberedConnection)
                    }
                    val pagerConnection = rememberedConnection as e0.a_2
                    usedOverscroll = u.r1_2.a(composerImpl)
                    usedPageSize = e0.h.a
                    usedSnap = x.l_2.a
                    usedConnection = pagerConnection
                }
                composerImpl.endDefaults()
                w.k1_2.Vertical
                // shifted and widened repack resolvedDirty into PagerLayout's two flag words,
                // moving each tracked slot to the place its value takes there. Fixed groups such
                // as 0x6000, 0xd80 and 0x1b0000 set both state bits for slots this function does
                // not compare.
                val shifted = resolvedDirty shr 6
                val widened = resolvedDirty shl 12
                SharedComponents.PagerLayout(
                    usedSpacing,
                    usedPageCount,
                    ((resolvedDirty shr 3) and 0xe) or 0x6000 or ((resolvedDirty shl 3) and 0x70) or
                        (resolvedDirty and 0x380) or ((resolvedDirty shr 18) and 0x1c00) or (0x380000 and shifted) or
                        (0xe000000 and widened) or (widened and 0x70000000),
                    ((resolvedDirty shr 9) and 0xe) or 0xd80 or (0xe000 and shifted) or 0x1b0000,
                    usedPadding,
                    composerImpl,
                    pageContent,
                    usedPageSize,
                    state,
                    usedAlignment,
                    usedModifier,
                    usedOverscroll,
                    usedFling,
                    usedSnap,
                    usedConnection,
                    usedScrollEnabled
                )
            } else {
                // A skipped pass keeps the incoming arguments, so the restart lambda passes them
                // on unchanged.
                composerImpl.skipToGroupEnd()
                usedPadding = contentPadding
                usedPageSize = pageSize
                usedAlignment = verticalAlignment
                usedOverscroll = overscroll
                usedFling = flingBehavior
                usedConnection = nestedScrollConnection
                usedSnap = snapPosition
            }
            // Passing the used values rather than the originals lets the next restart take the
            // branch with valid defaults and still see the fling object, padding and connection
            // resolved earlier.
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                VerticalPagerLayout(
                    usedSpacing, usedPageCount, changed or 1, defaults, usedPadding, restartComposer, pageContent,
                    usedPageSize, state, usedAlignment, usedModifier, usedOverscroll, usedFling, usedSnap,
                    usedConnection, usedScrollEnabled
                )
            })
        }

        /**
         * Builds the result from color and from fields b to j and m of style.a, carried over
         * unchanged. The null, 0L and 60416 arguments are the same fixed values that
         * toSpannableStyleWithSpacing passes.
         */
        fun toSpannableStyle(style: r2.x0_2, color: Long): r2.n0_2 {
            val spanStyle = style.a
            return r2.n0_2(
                color, spanStyle.b, spanStyle.c, spanStyle.d, spanStyle.e, spanStyle.f, spanStyle.g, spanStyle.h,
                spanStyle.i, spanStyle.j, null, 0L, spanStyle.m, null, 60416
            )
        }

        /**
         * Differs from toSpannableStyle in three inputs. Color comes from style.b(). The second
         * argument is GridSupport.textUnitOf(1) instead of spanStyle.b. The eighth is
         * letterSpacing converted by n() on the density read from the composition, so the result
         * depends on the current density.
         */
        fun toSpannableStyleWithSpacing(style: r2.x0_2, letterSpacing: Float, composer: Composer): r2.n0_2 {
            val color = style.b()
            val fontSize = GridSupport.textUnitOf(1)
            val spanStyle = style.a
            val fontWeight = spanStyle.c
            val fontStyle = spanStyle.d
            val fontSynthesis = spanStyle.e
            val fontFamily = spanStyle.f
            val fontFeatures = spanStyle.g
            val spacing = (composer.consume(h2.t1_2.h) as e3.c_2).n(letterSpacing)
            val baselineShift = spanStyle.i
            val geometricTransform = spanStyle.j
            val decoration = spanStyle.m
            return r2.n0_2(
                color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatures, spacing,
                baselineShift, geometricTransform, null, 0L, decoration, null, 60416
            )
        }

        /**
         * Builds a lazy vertical grid and hands it to GridSupport.LazyGridLayout. Every comparison
         * result is ORed straight into changed, without first checking whether the caller already
         * set that slot. content's bits live in a second word, dirty1. The defaults pass makes a
         * state through e1.l_2.d, a fling object remembered against the decay value, and the
         * overscroll value, and sets usedScrollEnabled to true.
         */
        fun VerticalGrid(
            columns: d0.b_2,
            modifier: h1.r_2,
            state: d0.z_2,
            contentPadding: a0.x0_2,
            verticalArrangement: a0.g_2,
            horizontalArrangement: a0.i_2,
            flingBehavior: w.q0_2,
            userScrollEnabled: Boolean,
            overscroll: u.r_2,
            content: Function1<*, *>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(635941664)
            // Each comparison adds its 'different' value (4, 32, 2048, 131072, 1048576) or half of
            // it for 'same'. 0x80, 0x6000 and 0x16400000 fill slots that are never compared.
            val dirty = changed or (if (composerImpl.changed(columns)) 4 else 2) or (if (composerImpl.changed(modifier)) 32 else 16) or
                0x80 or (if (composerImpl.changed(contentPadding)) 2048 else 1024) or 0x6000 or
                (if (composerImpl.changed(verticalArrangement)) 131072 else 65536) or
                (if (composerImpl.changed(horizontalArrangement)) 1048576 else 524288) or 0x16400000
            // content's slot sits alone in dirty1 bits 1 to 3: 4 for a new lambda instance, 2 for
            // the same one.
            val dirty1 = if (composerImpl.changedInstance(content)) 4 else 2
            val usedState: d0.z_2
            val usedFling: w.q0_2
            val usedOverscroll: u.r_2
            var usedScrollEnabled = userScrollEnabled
            // Runs when any of the ten slots in dirty lacks its low state bit, when content's bits
            // in dirty1 (masked with 3) are not 2, or when the force bit is set.
            if (composerImpl.shouldExecute((0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2, dirty and 1)) {
                composerImpl.startDefaults()
                val empty = Composer.Empty
                val resolvedDirty: Int
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    usedState = state
                    usedFling = flingBehavior
                    resolvedDirty = dirty and 0x8e3ffc7f.toInt()
                    usedOverscroll = overscroll
                } else {
                    d0.a0_2.a
                    val inputs = arrayOfNulls<Any>(0)
                    val saver = d0.z_2.w
                    // Both calls compare the constant 0. On later passes this is false, so the
                    // factory built on the first pass stays in place.
                    val initChanged = composerImpl.changed(0) or composerImpl.changed(0)
                    var rememberedInit = composerImpl.rememberedValue()
                    if (initChanged || rememberedInit === empty) {
                        rememberedInit = a0.n1_2(21)
                        composerImpl.updateRememberedValue(rememberedInit)
                    }
                    usedState = e1.l_2.d(inputs, saver, rememberedInit as Function0<*>, composerImpl, 0) as d0.z_2
                    val decay = r.b1_2.a(composerImpl)
                    val decayChanged = composerImpl.changed(decay)
                    var rememberedFling = composerImpl.rememberedValue()
                    if (decayChanged || rememberedFling === empty) {
                        rememberedFling = w.m_2(decay)
                        composerImpl.updateRememberedValue(rememberedFling)
                    }
                    usedFling = rememberedFling as w.m_2
                    usedOverscroll = u.r1_2.a(composerImpl)
                    resolvedDirty = dirty and 0x8e3ffc7f.toInt()
                    usedScrollEnabled = true
                }
                composerImpl.endDefaults()
                val shifted15 = resolvedDirty shr 15
                // Puts columns' slot-0 bits together with horizontalArrangement's slot-6 bits,
                // moved down by 15 into 0x70. The rebuild test below therefore depends on exactly
                // those two inputs.
                val cellFlags = (resolvedDirty and 0xe) or (shifted15 and 0x70)
                val cellsChanged =
                    (if ((((cellFlags and 0xe) xor 6) > 4 && composerImpl.changed(columns)) || (cellFlags and 6) == 4) 1 else 0) or
                        (if ((((cellFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(horizontalArrangement)) || (cellFlags and 0x30) == 32) 1 else 0)
                var rememberedSlots = composerImpl.rememberedValue()
                // The d0.d_2 object is rebuilt whenever columns or horizontalArrangement compares
                // different. A change in any other input, such as contentPadding, reuses it.
                if (cellsChanged != 0 || rememberedSlots === empty) {
                    rememberedSlots = d0.d_2(a0.v_2(4, columns, horizontalArrangement))
                    composerImpl.updateRememberedValue(rememberedSlots)
                }
                // In the first word, (resolvedDirty shr 3) and 0xe moves modifier's bits from slot
                // 1 to slot 0, 0x1c00 leaves contentPadding in slot 3, and the shl 9 term moves
                // horizontalArrangement from slot 6 to slot 9. The second word takes
                // verticalArrangement's bits (16 to 18) into slot 0 and content's into slot 1.
                GridSupport.LazyGridLayout(
                    modifier,
                    usedState,
                    rememberedSlots as d0.d_2,
                    contentPadding,
                    usedFling,
                    usedScrollEnabled,
                    usedOverscroll,
                    horizontalArrangement,
                    verticalArrangement,
                    content,
                    composerImpl,
                    ((resolvedDirty shr 3) and 0xe) or 0x30000 or (resolvedDirty and 0x1c00) or 0xc06000 or
                        ((resolvedDirty shl 9) and 0x70000000),
                    (shifted15 and 0xe) or ((dirty1 shl 3) and 0x70)
                )
            } else {
                composerImpl.skipToGroupEnd()
                usedState = state
                usedFling = flingBehavior
                usedOverscroll = overscroll
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                VerticalGrid(
                    columns, modifier, usedState, contentPadding, verticalArrangement, horizontalArrangement,
                    usedFling, usedScrollEnabled, usedOverscroll, content, restartComposer, changed or 1
                )
            })
        }

        /**
         * Builds a lazy list by hand. It remembers an item provider tied to content and state, a
         * semantics object, a coroutine scope and a measure policy, then passes them with a
         * modifier chain to LazyLayoutSupport.LazyLayout. dirty holds ten slots, from modifier to
         * horizontalAlignment. dirty1 holds horizontalArrangement, verticalAlignment,
         * verticalArrangement and content. Each remembered object is rebuilt only when one of the
         * inputs it was built from compares different.
         */
        fun LazyListLayout(
            modifier: h1.r_2,
            state: c0.c0_2,
            contentPadding: a0.x0_2,
            isVertical: Boolean,
            flingBehavior: w.q0_2,
            userScrollEnabled: Boolean,
            overscroll: u.r_2,
            horizontalAlignment: h1.g_2?,
            horizontalArrangement: a0.i_2?,
            verticalAlignment: h1.h?,
            verticalArrangement: a0.g_2?,
            content: Function1<*, *>,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(924924659)
            // As in the other composables, each slot is compared only when the caller left it at
            // zero.
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(false)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(overscroll)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or 0x2000000
            }
            // Defaults bits 0x200, 0x400, 0x800 and 0x1000 mark the two alignments and two
            // arrangements. On the defaults pass each marked one becomes null, and its slot is set
            // to both state bits so it is never compared.
            val horizontalAlignmentDefault = defaults and 0x200
            var usedHorizontalAlignment = horizontalAlignment
            if (horizontalAlignmentDefault != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composerImpl.changed(horizontalAlignment)) 536870912 else 268435456)
            }
            // A defaulted horizontalArrangement starts dirty1 at changed1 or 6, which fills slot 0
            // completely.
            val horizontalArrangementDefault = defaults and 0x400
            var dirty1 = if (horizontalArrangementDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(horizontalArrangement)) 4 else 2)
            } else {
                changed1
            }
            val verticalAlignmentDefault = defaults and 0x800
            if (verticalAlignmentDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(verticalAlignment)) 32 else 16)
            }
            val verticalArrangementDefault = defaults and 0x1000
            if (verticalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(verticalArrangement)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(content)) 2048 else 1024)
            }
            val usedHorizontalArrangement: a0.i_2?
            val usedVerticalAlignment: h1.h?
            val usedVerticalArrangement: a0.g_2?
            if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170, dirty and 1)) {
                composerImpl.startDefaults()
                val noPrefetch: androidx.compose.foundation.lazy.layout.n0_2? = null
                // Clears slot 8's bits (0xe000000), which were only ever set to a fixed value.
                val resolvedDirty = dirty and 0xf1ffffff.toInt()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    usedHorizontalArrangement = horizontalArrangement
                    usedVerticalAlignment = verticalAlignment
                    usedVerticalArrangement = verticalArrangement
                } else {
                    if (horizontalAlignmentDefault != 0) {
                        usedHorizontalAlignment = null
                    }
                    usedHorizontalArrangement = if (horizontalArrangementDefault != 0) null else horizontalArrangement
                    usedVerticalAlignment = if (verticalAlignmentDefault != 0) null else verticalAlignment
                    usedVerticalArrangement = if (verticalArrangementDefault != 0) null else verticalArrangement
                }
                composerImpl.endDefaults()
                val shifted3 = resolvedDirty shr 3
                val stateFlags = shifted3 and 0xe
                // Puts state's bits (moved from slot 1 down to slot 0) beside content's dirty1
                // slot 3, moved down into 0x70. Only state takes part in the test below. content
                // enters the provider only through latestContent, which is read before the test on
                // every executed pass.
                val providerFlags = stateFlags or ((dirty1 shr 6) and 0x70)
                val latestContent = androidx.compose.runtime.c0_2.B(content, composerImpl)
                val providerChanged =
                    (((providerFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (providerFlags and 6) == 4
                var rememberedProvider = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (providerChanged || rememberedProvider === empty) {
                    // Both fields of intervalRange start from c0_2.v(Int.MAX_VALUE) each time the
                    // provider is rebuilt.
                    val intervalRange = c0.c_2()
                    intervalRange.a = androidx.compose.runtime.c0_2.v(Int.MAX_VALUE)
                    intervalRange.b = androidx.compose.runtime.c0_2.v(Int.MAX_VALUE)
                    val stateClass = k3_2::class.java
                    val policy = androidx.compose.runtime.a1_2.d
                    val intervalContent = androidx.compose.runtime.c0_2.p(policy, c0.k_2(latestContent, 0))
                    val itemProvider =
                        androidx.compose.runtime.c0_2.p(policy, c0.l_2(intervalContent, 0, state, intervalRange))
                    // The stored object wraps itemProvider together with the member name "value"
                    // and its JVM getter signature. The code below uses this wrapper, not
                    // itemProvider directly.
                    rememberedProvider = c0.m_2(0, 0, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composerImpl.updateRememberedValue(rememberedProvider)
                }
                val itemProviderReference = rememberedProvider as kg0.r_2
                val shifted9 = resolvedDirty shr 9
                // Pairs state's bits with isVertical's (slot 4, moved down by 9 into 0x70). The
                // semantics object is rebuilt when either of these two compares different.
                val semanticsFlags = stateFlags or (shifted9 and 0x70)
                val semanticsStateChanged =
                    if ((((semanticsFlags and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (semanticsFlags and 6) == 4) 1 else 0
                val semanticsChanged =
                    (if ((((semanticsFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(isVertical)) || (semanticsFlags and 0x30) == 32) 1 else 0) or
                        semanticsStateChanged
                var rememberedSemantics = composerImpl.rememberedValue()
                if (semanticsChanged != 0 || rememberedSemantics === empty) {
                    rememberedSemantics = c0.d_2(state, isVertical, 0)
                    composerImpl.updateRememberedValue(rememberedSemantics)
                }
                val semanticState = rememberedSemantics as androidx.compose.foundation.lazy.layout.c1_2
                // Created on the first pass and kept afterwards, as in ContentWithProvider.
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = androidx.compose.runtime.c0_2.n(kotlin.coroutines.h.a, composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as yi0.d0_2
                val graphicsContext = composerImpl.consume(h2.t1_2.g) as o1.w_2
                // prefetchStrategy is t1_2.a when the Boolean local h2.t1_2.v is false and null
                // when it is true. The policy below compares it, so a flip in that local rebuilds
                // the policy.
                val prefetchStrategy = if (!(composerImpl.consume(h2.t1_2.v) as Boolean))
                    androidx.compose.foundation.lazy.layout.t1_2.a else noPrefetch
                val shifted18 = dirty1 shl 18
                // Sets every measure input side by side. resolvedDirty and 0xfff0 keeps state,
                // contentPadding, slot 3 and isVertical in slots 1 to 4. shifted9 and 0x380000
                // brings horizontalAlignment from slot 9 down to slot 6. The dirty1 shifts by 18
                // and 27 place verticalAlignment, verticalArrangement and horizontalArrangement in
                // slots 7, 8 and 9.
                val policyFlags = (resolvedDirty and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
                    (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
                // Each term repeats the slot test described in VerticalPagerLayout, scaled to its
                // slot; for slot 1 that is (x xor 0x30) > 32. graphicsContext and prefetchStrategy
                // have no slot, so they are always compared.
                val policyChanged =
                    ((((policyFlags and 0x70) xor 0x30) > 32 && composerImpl.changed(state)) || (policyFlags and 0x30) == 32) or
                        ((((policyFlags and 0x380) xor 0x180) > 256 && composerImpl.changed(contentPadding)) || (policyFlags and 0x180) == 256) or
                        ((((policyFlags and 0x1c00) xor 0xc00) > 2048 && composerImpl.changed(false)) || (policyFlags and 0xc00) == 2048) or
                        ((((0xe000 and policyFlags) xor 0x6000) > 16384 && composerImpl.changed(isVertical)) || (policyFlags and 0x6000) == 16384) or
                        composerImpl.changed(0) or
                        ((((policyFlags and 0x380000) xor 0x180000) > 1048576 && composerImpl.changed(usedHorizontalAlignment)) || (policyFlags and 0x180000) == 1048576) or
                        ((((policyFlags and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.changed(usedVerticalAlignment)) || (policyFlags and 0xc00000) == 8388608) or
                        ((((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composerImpl.changed(usedVerticalArrangement)) || (policyFlags and 0x6000000) == 67108864) or
                        ((((policyFlags and 0x70000000) xor 0x30000000) > 536870912 && composerImpl.changed(usedHorizontalArrangement)) || (policyFlags and 0x30000000) == 536870912) or
                        composerImpl.changed(graphicsContext) or composerImpl.changed(prefetchStrategy)
                var rememberedPolicy = composerImpl.rememberedValue()
                // flingBehavior, userScrollEnabled and overscroll are not among the compared
                // inputs, so changing them does not replace the measure policy.
                if (policyChanged || rememberedPolicy === empty) {
                    rememberedPolicy = c0.q_2(
                        state, isVertical, contentPadding, itemProviderReference, usedHorizontalArrangement,
                        usedVerticalArrangement, coroutineScope, graphicsContext, prefetchStrategy,
                        usedHorizontalAlignment, usedVerticalAlignment
                    )
                    composerImpl.updateRememberedValue(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as androidx.compose.foundation.lazy.layout.j0_2
                val orientation = if (isVertical) w.k1_2.Vertical else w.k1_2.Horizontal
                val beyondBoundsModifier: h1.r_2
                // The two replace groups use different keys. Toggling userScrollEnabled therefore
                // swaps the remembered beyond-bounds object in or out instead of reading a slot
                // written by the other branch. The empty group keeps the structure balanced when
                // scrolling is off.
                if (userScrollEnabled) {
                    composerImpl.startReplaceGroup(-2077085864)
                    val beyondBoundsChanged =
                        ((((shifted3 and 0xe) xor 6) > 4 && composerImpl.changed(state)) || (shifted3 and 6) == 4) or composerImpl.changed(0)
                    var rememberedBeyondBounds = composerImpl.rememberedValue()
                    if (beyondBoundsChanged || rememberedBeyondBounds === empty) {
                        rememberedBeyondBounds = c0.e_2(state)
                        composerImpl.updateRememberedValue(rememberedBeyondBounds)
                    }
                    beyondBoundsModifier = androidx.compose.foundation.lazy.layout.m_2.j(
                        rememberedBeyondBounds as c0.e_2, state.o, orientation
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-2076657041)
                    composerImpl.endReplaceGroup()
                    beyondBoundsModifier = h1.o_2.a
                }
                // Modifiers apply in the order they are chained: the caller's modifier, state.l
                // and state.m, then the m_2.k wrapper with provider, semantics, orientation and
                // scroll flag, the beyond-bounds modifier, state.n.i, and finally a_2.j with
                // flingBehavior and overscroll. LazyLayout gets flags 0, so it compares every
                // argument itself.
                LazyLayoutSupport.LazyLayout(
                    itemProviderReference,
                    androidx.compose.foundation.a_2.j(
                        androidx.compose.foundation.lazy.layout.m_2.k(
                            modifier.e(state.l).e(state.m), itemProviderReference, semanticState, orientation,
                            userScrollEnabled
                        ).e(beyondBoundsModifier).e(state.n.i),
                        state, orientation, userScrollEnabled, flingBehavior, state.g, false, overscroll, null
                    ),
                    state.p,
                    measurePolicy,
                    composerImpl,
                    0
                )
            } else {
                composerImpl.skipToGroupEnd()
                usedHorizontalArrangement = horizontalArrangement
                usedVerticalAlignment = verticalAlignment
                usedVerticalArrangement = verticalArrangement
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                LazyListLayout(
                    modifier, state, contentPadding, isVertical, flingBehavior, userScrollEnabled, overscroll,
                    usedHorizontalAlignment, usedHorizontalArrangement, usedVerticalAlignment, usedVerticalArrangement,
                    content, restartComposer, changed or 1, changed1, defaults
                )
            })
        }

        /**
         * Handles pull-to-refresh around content. It converts the style's refresh trigger and
         * PullRefreshDefaults.refreshingOffset through the density's h0 and keeps a
         * PullRefreshState. A remembered RefreshStateSync brings refreshing into that state, and
         * nested scrolling reaches it through PullRefreshConnection. The layout is an outer node
         * holding the indicator and an inner content node with an IndicatorLayerBlock layer, plus
         * a covering node while refreshing with showIndicator set. enabled and showIndicator
         * default to true through defaults bits 0x10 and 0x20.
         */
        fun PullRefreshBox(
            style: PullRefreshStyle,
            refreshing: Boolean,
            onRefresh: Function0<*>,
            modifier: h1.r_2,
            enabled: Boolean,
            showIndicator: Boolean,
            content: d1.b_2,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1289315191)
            // When the caller sets bit 8 of changed, style is compared by identity; otherwise it
            // is compared by equality.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(refreshing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRefresh)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
            }
            val enabledDefault = defaults and 0x10
            if (enabledDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 16384 else 8192)
            }
            val showIndicatorDefault = defaults and 0x20
            if (showIndicatorDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(showIndicator)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 1048576 else 524288)
            }
            var usedEnabled = enabled
            var usedShowIndicator = showIndicator
            // 0x92493 keeps the force bit and the low state bit of slots 0 to 6, and 599186 is
            // 0x92492.
            if (composerImpl.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
                if (enabledDefault != 0) {
                    usedEnabled = true
                }
                if (showIndicatorDefault != 0) {
                    usedShowIndicator = true
                }
                val refreshTrigger = style.values().refreshTrigger(composerImpl)
                val refreshingFlags = dirty shr 3
                val refreshingBits = refreshingFlags and 0xe
                val refreshingOffset = PullRefreshDefaults.refreshingOffset
                // A trigger of 0f or below throws IllegalArgumentException before any remembered
                // slot of this pass is read or written.
                if (java.lang.Float.compare(refreshTrigger, 0f) <= 0) {
                    throw IllegalArgumentException("The refresh trigger must be greater than zero!")
                }
                val empty = Composer.Empty
                var rememberedScope = composerImpl.rememberedValue()
                if (rememberedScope === empty) {
                    rememberedScope = androidx.compose.runtime.c0_2.n(kotlin.coroutines.h.a, composerImpl)
                    composerImpl.updateRememberedValue(rememberedScope)
                }
                val coroutineScope = rememberedScope as yi0.d0_2
                val onRefreshState = androidx.compose.runtime.c0_2.B(onRefresh, composerImpl)
                // New holders are made on every executed pass. RefreshStateSync keeps the holders
                // from the pass that built it, and it is rebuilt whenever either converted value
                // compares different, so the values it holds stay current.
                val thresholdPx = kotlin.jvm.internal.g0_2()
                val refreshingOffsetPx = kotlin.jvm.internal.g0_2()
                val densityLocal = h2.t1_2.h
                val density = composerImpl.consume(densityLocal) as e3.c_2
                thresholdPx.a = density.h0(refreshTrigger)
                refreshingOffsetPx.a = density.h0(refreshingOffset)
                val scopeChanged = composerImpl.changed(coroutineScope)
                var rememberedState = composerImpl.rememberedValue()
                // PullRefreshState is rebuilt only when the coroutine scope changes. New onRefresh
                // lambdas or new thresholds leave the same state object in place.
                if (scopeChanged || rememberedState === empty) {
                    rememberedState = PullRefreshState(coroutineScope, onRefreshState, refreshingOffsetPx.a, thresholdPx.a)
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val pullRefreshState = rememberedState as PullRefreshState
                // Rebuilt when the state object, refreshing (slot 1, by the same settled-bits
                // test) or either converted value differs.
                val syncChanged = composerImpl.changedInstance(pullRefreshState) or
                    (((refreshingBits xor 6) > 4 && composerImpl.changed(refreshing)) || (refreshingFlags and 6) == 4) or
                    composerImpl.changed(thresholdPx.a) or composerImpl.changed(refreshingOffsetPx.a)
                var rememberedSync = composerImpl.rememberedValue()
                if (syncChanged || rememberedSync === empty) {
                    rememberedSync = RefreshStateSync(pullRefreshState, refreshing, thresholdPx, refreshingOffsetPx)
                    composerImpl.updateRememberedValue(rememberedSync)
                }
                androidx.compose.runtime.c0_2.i(rememberedSync as Function0<*>, composerImpl)
                val indicatorTrigger = style.values().refreshTrigger(composerImpl)
                val indicatorDensity = composerImpl.consume(densityLocal) as e3.c_2
                // A second scope, kept in its own slot, goes to the indicator state instead of
                // reusing the first one.
                var rememberedIndicatorScope = composerImpl.rememberedValue()
                if (rememberedIndicatorScope === empty) {
                    rememberedIndicatorScope = androidx.compose.runtime.c0_2.n(kotlin.coroutines.h.a, composerImpl)
                    composerImpl.updateRememberedValue(rememberedIndicatorScope)
                }
                val indicatorScope = rememberedIndicatorScope as yi0.d0_2
                var rememberedIndicator = composerImpl.rememberedValue()
                // RefreshIndicatorState is built once, on the first pass. Later changes to
                // refreshing, the trigger or density do not replace it, and refreshing reaches it
                // only through the effect below.
                if (rememberedIndicator === empty) {
                    val triggerPx = indicatorDensity.h0(indicatorTrigger)
                    rememberedIndicator = RefreshIndicatorState(refreshing, pullRefreshState, indicatorScope, triggerPx)
                    composerImpl.updateRememberedValue(rememberedIndicator)
                }
                val indicatorState = rememberedIndicator as RefreshIndicatorState
                // (dirty and 0x70) == 32 means refreshing's slot reads 'different'. A new
                // IndicatorRefreshEffect block is therefore built whenever refreshing flips or the
                // indicator state object changes.
                val effectChanged = composerImpl.changed(indicatorState) or ((dirty and 0x70) == 32)
                var rememberedEffect = composerImpl.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = IndicatorRefreshEffect(indicatorState, refreshing, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                androidx.compose.runtime.c0_2.f(composerImpl, refreshing, rememberedEffect as Function2<*, *, *>)
                // Each reference holds pullRefreshState as its receiver plus the target member's
                // name and JVM signature. Both are made anew on every executed pass rather than
                // remembered.
                val onPull = OnPullReference(
                    1, pullRefreshState, PullRefreshState::class.java, "onPull",
                    "onPull\$pullRefresh_release(F)F", 0, 0
                )
                val onRelease = OnReleaseReference(
                    2, pullRefreshState, PullRefreshState::class.java, "onRelease",
                    "onRelease\$pullRefresh_release(F)F", 4, 0
                )
                val baseModifier = h1.o_2.a
                // PullRefreshConnection gets both references and usedEnabled, and is attached
                // through the nested-scroll modifier from androidx.compose.ui.input.nestedscroll.
                val pullModifier = androidx.compose.ui.input.nestedscroll.a_2.a(
                    baseModifier, PullRefreshConnection(onPull, onRelease, usedEnabled), null
                )
                val innerInspector = h2.i2()
                val pullRefreshModifier = innerInspector.e(pullModifier).e(innerInspector.b)
                val outerInspector = h2.i2()
                // The caller's modifier comes first, then the pull-refresh modifier wrapped
                // between inspector markers.
                val boxModifier = modifier.e(outerInspector).e(pullRefreshModifier).e(outerInspector.b)
                val topStart = h1.d_2.a
                val outerPolicy = a0.q_2.d(topStart, false)
                val outerKey = composerImpl.compositeKeyHashCode.hashCode()
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerMaterialized = SharedComponents.materializeModifier(composerImpl, boxModifier)
                g2.k_2.q0
                val nodeConstructor = ComposeUiNode.Constructor
                // Emits a layout node. The first insertion creates it and later passes reuse the
                // existing one. Measure policy, composition locals and the modifier are set
                // through Updater each time, while the composite key hash is applied only when
                // inserting or when it differs from the remembered copy. Children added before the
                // matching endNode belong to this node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(outerLocals, setLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerKey) {
                    composerImpl.updateRememberedValue(outerKey)
                    composerImpl.apply(outerKey, setCompositeKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(outerMaterialized, setModifier)
                // dirty and 0x7e passes style's and refreshing's slot bits unchanged and leaves
                // indicatorState's slot at zero, so PullRefreshIndicator compares it itself.
                PullRefreshIndicator(style, refreshing, indicatorState, composerImpl, dirty and 0x7e)
                val layerChanged = composerImpl.changed(indicatorState)
                var rememberedLayer = composerImpl.rememberedValue()
                // This layer block is built with 0, while PullRefreshIndicator builds its own with
                // 1; both read the same indicatorState. It is rebuilt only when that object
                // changes.
                if (layerChanged || rememberedLayer === empty) {
                    rememberedLayer = IndicatorLayerBlock(indicatorState, 0)
                    composerImpl.updateRememberedValue(rememberedLayer)
                }
                val layerModifier = androidx.compose.ui.graphics.a_2.a(baseModifier, rememberedLayer as Function1<*, *>)
                val fillMaxSize = androidx.compose.foundation.layout.e_2.c
                val contentModifier = layerModifier.e(fillMaxSize)
                // Traces content's bits from slot 6 (bits 19 to 21) to 0x1c00. The shr 6 below
                // then moves them to slot 1 (0x70), and or 6 fills slot 0 completely for the scope
                // argument. Example: a new content lambda sets 0x100000, which becomes 0x800 and
                // then 0x20.
                val contentFlags = (dirty shr 9) and 0x1c00
                val innerPolicy = a0.q_2.d(topStart, false)
                val innerKey = composerImpl.compositeKeyHashCode.hashCode()
                val innerLocals = composerImpl.currentCompositionLocalMap
                val innerMaterialized = SharedComponents.materializeModifier(composerImpl, contentModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(innerLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != innerKey) {
                    composerImpl.updateRememberedValue(innerKey)
                    composerImpl.apply(innerKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composerImpl).set(innerMaterialized, setModifier)
                // The inner node ends right after content, so the covering node below becomes a
                // sibling of the content node inside the outer node.
                content.invoke(androidx.compose.foundation.layout.b_2.a, composerImpl, ((contentFlags shr 6) and 0x70) or 6)
                composerImpl.endNode()
                // The covering node is composed only while both showIndicator and refreshing are
                // true.
                if (usedShowIndicator && refreshing) {
                    composerImpl.startReplaceGroup(376955109)
                    val rememberedSource = composerImpl.rememberedValue()
                    val interactionSource =
                        (if (rememberedSource === empty) u.a0_2.r(composerImpl) else rememberedSource) as y.j_2
                    var rememberedClick = composerImpl.rememberedValue()
                    if (rememberedClick === empty) {
                        rememberedClick = a0.n1_2(5)
                        composerImpl.updateRememberedValue(rememberedClick)
                    }
                    // Covers the content while refreshing so it takes no clicks.
                    a0.q_2.a(
                        androidx.compose.foundation.a_2.d(
                            fillMaxSize, interactionSource, null, false, null, rememberedClick as Function0<*>, 28
                        ),
                        composerImpl,
                        0
                    )
                } else {
                    // The other branch opens an empty replace group with a different key, and the
                    // shared endReplaceGroup below closes whichever one was opened.
                    composerImpl.startReplaceGroup(374218739)
                }
                composerImpl.endReplaceGroup()
                // Closes the outer node opened before PullRefreshIndicator.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                PullRefreshBox(
                    style, refreshing, onRefresh, modifier, usedEnabled, usedShowIndicator, content,
                    restartComposer, changed or 1, defaults
                )
            })
        }

        /**
         * Maps parameter's type through c_2.G. The type first goes through SharedUtils.adjustType
         * in only two cases: when c_2.w(descriptor) holds, or when descriptor has exactly one
         * value parameter whose type's classifier is a tg0.f_2 that zh0.e_2.g reports equal to the
         * container, with qg0.h.t(container) non-null. Every other path uses the type unchanged.
         * The casts throw ClassCastException if parameter is not a wg0.u0_2.
         */
        fun parameterJvmType(descriptor: tg0.v_2, parameter: wg0.t0_2): lh0.l_2 {
            if (!com.bumptech.glide.c_2.w(descriptor)) {
                if (descriptor.y().size != 1) {
                    val type = (parameter as wg0.u0_2).type
                    return com.bumptech.glide.c_2.G(type)
                }
                val container = descriptor.h_3() as? tg0.f_2
                if (container == null) {
                    val type = (parameter as wg0.u0_2).type
                    return com.bumptech.glide.c_2.G(type)
                }
                val valueParameters = descriptor.y()
                val classifier =
                    ((pf0.f0_2.d0(valueParameters) as wg0.t0_2) as wg0.u0_2).type.t0().i() as? tg0.f_2
                if (classifier == null || qg0.h.t(container) == null ||
                    !zh0.e_2.g(container).equals(zh0.e_2.g(classifier))
                ) {
                    val type = (parameter as wg0.u0_2).type
                    return com.bumptech.glide.c_2.G(type)
                }
            }
            val type = (parameter as wg0.u0_2).type
            return com.bumptech.glide.c_2.G(SharedUtils.adjustType(type))
        }

        /**
         * Returns null when ng0.d2_2.a gives null, when either chained call yields null, or when
         * the member found is not a Constructor, for example a Method. getMethodOf performs the
         * opposite check.
         */
        fun getConstructorOf(function: kg0.g_2<*>): Constructor<*>? {
            val member = ng0.d2_2.a(function)?.k()?.b()
            if (member is Constructor<*>) {
                return member
            }

            return null

        }

        /**
         * Lays out the price content, a spacer of the style's spacing, and an additional price
         * line. priceType 6 selects alignment h1.d_2.o with PriceTextStyles.standardEnd; any other
         * value selects h1.d_2.m with PriceTextStyles.standard. AdditionalPriceTextAlt behaves the
         * same under other group keys, and AdditionalPriceTextOutline uses the emphasized styles,
         * so keep the three in step.
         */
        fun AdditionalPriceText(
            modifier: h1.r_2,
            style: PriceLayoutStyle,
            price: d1.b_2,
            additionalPriceDataViewEntity: AdditionalPriceData,
            priceType: Int,
            highlighted: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(143734551)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of changed switches style's comparison from equality to identity.
                // additionalPriceDataViewEntity uses bit 0x1000 for the same choice.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(price)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(additionalPriceDataViewEntity)
                else composerImpl.changedInstance(additionalPriceDataViewEntity)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(priceType)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(highlighted)) 131072 else 65536)
            }
            // 0x12493 keeps the force bit and the low state bit of slots 0 to 5. The body is
            // skipped only at 0x12492 (74898).
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val horizontalAlignment = if (priceType == 6) h1.d_2.o else h1.d_2.m
                val textStyle: PriceTextStyle
                if (priceType == 6) {
                    composerImpl.startReplaceGroup(-85996560)
                    // The local must hold a DefaultPriceStyleProvider, or this cast throws
                    // ClassCastException. Each branch has its own replace-group key, so a change
                    // of priceType to or from 6 does not reuse the other branch's slots.
                    composerImpl.consume(PriceLocals.LocalPriceStyleProvider) as PriceStyleProvider as DefaultPriceStyleProvider
                    DefaultPriceStyleProvider.shared
                    composerImpl.endReplaceGroup()
                    textStyle = PriceTextStyles.standardEnd
                } else {
                    composerImpl.startReplaceGroup(-85932018)
                    composerImpl.consume(PriceLocals.LocalPriceStyleProvider) as PriceStyleProvider as DefaultPriceStyleProvider
                    DefaultPriceStyleProvider.shared
                    composerImpl.endReplaceGroup()
                    textStyle = PriceTextStyles.standard
                }
                val measurePolicy = a0.y_2.a(a0.j_2.c, horizontalAlignment, composerImpl, 0)
                val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedComponents.materializeModifier(composerImpl, modifier)
                g2.k_2.q0
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    composerImpl.updateRememberedValue(compositeKey)
                    composerImpl.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // dirty shr 6 lines up several slots at once. Masked with 0xe, price's bits (7 to
                // 9) land in slot 0; for example 256 becomes 4.
                val contentFlags = dirty shr 6
                price.invoke(composerImpl, contentFlags and 0xe)
                val spacing = style.dimensions().spacing(composerImpl)
                // The spacing is read from style.dimensions() during composition and passed
                // through e_2.c into a0.p1_2.b, between the price and the additional line.
                a0.p1_2.b(composerImpl, androidx.compose.foundation.layout.e_2.c(h1.o_2.a, spacing))
                // 0x1c70 keeps additionalPriceDataViewEntity's bits (from 10 to 12) in slot 1 and
                // highlighted's (from 16 to 18) in slot 3, matching their positions in this call.
                // textStyle and the null argument get zero and are compared by AdditionalPrice.
                AdditionalPriceViews.AdditionalPrice(
                    textStyle, additionalPriceDataViewEntity, null, highlighted, composerImpl, contentFlags and 0x1c70
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                AdditionalPriceText(
                    modifier, style, price, additionalPriceDataViewEntity, priceType, highlighted, restartComposer,
                    changed or 1
                )
            })
        }

        /**
         * Returns null when ng0.d2_2.c finds nothing. Otherwise it reads value from the object in
         * field k, which throws ClassCastException if that object is not an of0.l_2 and yields
         * null if the value is null.
         */
        fun getFieldOf(property: kg0.w_2<*>): Field? {

            val propertyImpl = ng0.d2_2.c(property)
            if (propertyImpl != null) {
                return (propertyImpl.k as of0.l_2<*>).value as Field?
            }
            return null

        }

        /**
         * kind must be an ng0.s1_2, or the cast throws. The Type produced by its b function wins;
         * when b is absent or returns null, kg0.h0_2.d(kind) is used instead.
         */
        fun resolveJavaType(kind: kg0.x_2): Type {
            val computeType = (kind as ng0.s1_2).b
            val type: Type? = computeType?.invoke() as Type?
            return type ?: kg0.h0_2.d(kind)
        }

        /**
         * Same layout, skip test and flag moves as AdditionalPriceText, including the standard and
         * standardEnd styles. Only the restart and replace-group keys differ.
         */
        fun AdditionalPriceTextAlt(
            modifier: h1.r_2,
            style: PriceLayoutStyle,
            price: d1.b_2,
            additionalPriceDataViewEntity: AdditionalPriceData,
            priceType: Int,
            highlighted: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(750542185)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(price)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(additionalPriceDataViewEntity)
                else composerImpl.changedInstance(additionalPriceDataViewEntity)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(priceType)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(highlighted)) 131072 else 65536)
            }
            // The skip test again covers slots 0 to 5, with the same 0x12493 mask and 74898
            // target.
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val horizontalAlignment = if (priceType == 6) h1.d_2.o else h1.d_2.m
                val textStyle: PriceTextStyle
                // priceType 6 again selects the End style and h1.d_2.o; the cast precondition on
                // the provider applies here too.
                if (priceType == 6) {
                    composerImpl.startReplaceGroup(-197120930)
                    composerImpl.consume(PriceLocals.LocalPriceStyleProvider) as PriceStyleProvider as DefaultPriceStyleProvider
                    DefaultPriceStyleProvider.shared
                    composerImpl.endReplaceGroup()
                    textStyle = PriceTextStyles.standardEnd
                } else {
                    composerImpl.startReplaceGroup(-197056388)
                    composerImpl.consume(PriceLocals.LocalPriceStyleProvider) as PriceStyleProvider as DefaultPriceStyleProvider
                    DefaultPriceStyleProvider.shared
                    composerImpl.endReplaceGroup()
                    textStyle = PriceTextStyles.standard
                }
                val measurePolicy = a0.y_2.a(a0.j_2.c, horizontalAlignment, composerImpl, 0)
                val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedComponents.materializeModifier(composerImpl, modifier)
                g2.k_2.q0
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    composerImpl.updateRememberedValue(compositeKey)
                    composerImpl.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // price's bits reach slot 0 of its call, and 0x1c70 carries the data and
                // highlighted slots into AdditionalPrice's slots 1 and 3.
                val contentFlags = dirty shr 6
                price.invoke(composerImpl, contentFlags and 0xe)
                val spacing = style.dimensions().spacing(composerImpl)
                a0.p1_2.b(composerImpl, androidx.compose.foundation.layout.e_2.c(h1.o_2.a, spacing))
                AdditionalPriceViews.AdditionalPrice(
                    textStyle, additionalPriceDataViewEntity, null, highlighted, composerImpl, contentFlags and 0x1c70
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                AdditionalPriceTextAlt(
                    modifier, style, price, additionalPriceDataViewEntity, priceType, highlighted, restartComposer,
                    changed or 1
                )
            })
        }

        /**
         * Each flag bit swaps one argument for a fixed value. Bit 1 turns the first argument true,
         * bit 2 replaces Dimens.ThumbWidth with Float.NaN, and bit 4 replaces color with o1.r_2.g.
         * Example: flags 5 gives (true, Dimens.ThumbWidth, o1.r_2.g); flags 0 gives (false,
         * Dimens.ThumbWidth, color).
         */
        fun createDefaultButtonColors(
            flags: Int,
            color: Long
        ): androidx.compose.material.c_2 {
            val radius = Dimens.ThumbWidth
            return u0.f_2.a(
                (flags and 1) != 0,
                if ((flags and 2) != 0) Float.NaN else radius,
                if ((flags and 4) != 0) o1.r_2.g else color
            )
        }

        /**
         * Draws the indicator inside a node padded at the top by the style's indicatorTopPadding.
         * While refreshing it shows a LoadingIndicator in the style's indicator color; otherwise
         * it shows a RefreshArrow whose layer is driven by an IndicatorLayerBlock built from
         * indicatorState. The branches sit in replace groups with different keys, so switching
         * refreshing drops the other branch's remembered block.
         */
        fun PullRefreshIndicator(
            style: PullRefreshStyle,
            refreshing: Boolean,
            indicatorState: RefreshIndicatorState,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(942930414)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(refreshing)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(indicatorState)) 256 else 128)
            }
            // 0x93 keeps the force bit and the low state bit of slots 0 to 2; 146 is 0x92.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                val baseModifier = h1.o_2.a
                // The top padding is read from style.values() on each executed pass, so a style
                // change moves the indicator without rebuilding anything remembered.
                val boxModifier = androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.e_2.b(baseModifier, 1.0f),
                    0.0f, style.values().indicatorTopPadding(composerImpl), 0.0f, 0.0f, 13
                )
                val measurePolicy = a0.q_2.d(h1.d_2.b, false)
                val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedComponents.materializeModifier(composerImpl, boxModifier)
                g2.k_2.q0
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    composerImpl.updateRememberedValue(compositeKey)
                    composerImpl.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // refreshing is read directly, so this function runs again when its slot reports a
                // change and the two indicators swap.
                if (refreshing) {
                    composerImpl.startReplaceGroup(-2052551759)
                    val color = style.values().indicatorColor(composerImpl)
                    RefreshIndicators.LoadingIndicator(null, o1.r_2(color), 0, null, composerImpl, 0, 13)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-2052464990)
                    // (dirty and 0x380) == 256 means indicatorState's slot reads 'different'. Only
                    // then is the block rebuilt for the new state object.
                    val stateChanged = (dirty and 0x380) == 256
                    var rememberedBlock = composerImpl.rememberedValue()
                    if (stateChanged || rememberedBlock === Composer.Empty) {
                        rememberedBlock = IndicatorLayerBlock(indicatorState, 1)
                        composerImpl.updateRememberedValue(rememberedBlock)
                    }
                    val layerModifier = androidx.compose.ui.graphics.a_2.a(baseModifier, rememberedBlock as Function1<*, *>)
                    val color = style.values().indicatorColor(composerImpl)
                    RefreshIndicators.RefreshArrow(layerModifier, o1.r_2(color), composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                PullRefreshIndicator(style, refreshing, indicatorState, restartComposer, changed or 1)
            })
        }

        /**
         * Sets to null the indices from fromIndex up to but not including toIndex. Nothing happens
         * when fromIndex >= toIndex. An index past the array throws ArrayIndexOutOfBoundsException
         * at the first bad position, after the earlier slots have already been cleared.
         */
        fun clearRange(fromIndex: Int, toIndex: Int, array: Array<Any?>) {
            for (i in fromIndex until toIndex) {
                array[i] = null
            }
        }

        fun joinArrayToString(array: Array<Any?>, offset: Int, length: Int, collection: pf0.i_2<*>): String {

            // The capacity assumes three characters per element plus the two brackets, and
            // StringBuilder grows past it when needed. length 0 gives "[]".
            val initialCapacity = length * 3 + 2
            val sb = StringBuilder(initialCapacity)
            sb.append('[')


            var i = 0

            while (i < length) {
                if (i > 0) {
                    sb.append(", ")
                }

                val item = array[offset + i]
                // An element that is the collection itself prints as (this Collection) instead of
                // recursing into its own toString. A null element prints as null. Example:
                // elements a, null and the collection give "[a, null, (this Collection)]". offset
                // plus length must stay within the array.
                if (item === collection) {
                    sb.append("(this Collection)")
                } else {
                    sb.append(item)
                }
                i++
            }

            sb.append(']')
            return sb.toString()

        }

        /**
         * Must run in the producer coroutine itself: the check compares the current Job with
         * scope, so a call from another coroutine throws IllegalStateException. It suspends until
         * the channel closes through invokeOnClose. block runs in finally, so it also runs when
         * the waiting coroutine is cancelled. A channel accepts only one invokeOnClose handler, so
         * registering a second one fails.
         */
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            check(coroutineContext[Job] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                suspendCancellableCoroutine<Unit> { continuation ->
                    scope.invokeOnClose { continuation.resume(Unit) }
                }
            } finally {
                block()
            }
        }

        /**
         * Accepts only visible ASCII from '!' (0x21) to '~' (0x7e). Spaces, tabs, control
         * characters and any non-ASCII character throw IllegalArgumentException, with a message
         * built by dl0.b_2.h from the char code, index and name. Example: "X Id" fails at index 1,
         * and an empty name fails before the loop.
         */
        fun checkHeaderName(name: String) {
            if (name.isEmpty()) throw IllegalArgumentException("name is empty")

            loop@ for (i in name.indices) {
                val c = name[i]
                when {
                    c < '!' || c >= '\u007f' -> throw IllegalArgumentException(
                        dl0.b_2.h(
                            "Unexpected char %#04x at %d in header name: %s",
                            c.code,
                            i,
                            name
                        )
                    )
                }
            }

        }

        /**
         * Values are looser than names: tab and space are allowed alongside '!' to '~', so "a b"
         * passes and an empty value passes too. Example: "café" fails at index 3. The message
         * always names the header, and the value text is appended only when dl0.b_2.p(name) is
         * false.
         */
        fun checkHeaderValue(value: String, name: String) {
            loop@ for (i in value.indices) {
                val c = value[i]
                val allowedHtab = c == '\t'
                when {
                    allowedHtab || (' ' <= c && c < '\u007f') -> continue

                    else -> {
                        val detail = if (dl0.b_2.p(name)) "" else ": $value"

                        throw IllegalArgumentException(
                            dl0.b_2.h(
                                "Unexpected char %#04x at %d in %s value",
                                c.code,
                                i,
                                name
                            ) + detail
                        )
                    }
                }
            }

        }

        /**
         * The flag is set before action runs. An action that throws still leaves the event marked
         * handled, and a nested runOnce on the same event inside action does nothing.
         */
        fun runOnce(
            target: OneShotEvent,
            action: (OneShotEvent) -> Unit
        ) {
            if (!target.handled) {
                target.handled = true
                action(target)
            }
        }

        /**
         * Returns false unless subDescriptor is an eh0.f_2 and superDescriptor a tg0.v_2.
         * Otherwise it pairs the value parameters from a_6() of each by position; zip stops at the
         * shorter list, so extra parameters on either side are not looked at.
         */
        fun hasIncompatibleParameters(
            superDescriptor: tg0.b_2,
            subDescriptor: tg0.b_2
        ): Boolean {
            if (subDescriptor !is eh0.f_2 ||
                superDescriptor !is tg0.v_2)
                return false

            subDescriptor.y().size
            superDescriptor.y().size

            val subParams: List<*> =
                subDescriptor.a_6().y()

            val superParams: List<*> =
                superDescriptor.a_6().y()

            // Returns true at the first pair where exactly one of the two types from
            // parameterJvmType is an lh0.k_2, and false if no pair differs that way or there are
            // no pairs at all.
            return subParams.zip(superParams).any { (subParam, superParam) ->

                val subKind = parameterJvmType(subDescriptor as tg0.v_2, subParam as wg0.t0_2)

                val superKind = parameterJvmType(superDescriptor, superParam as wg0.t0_2)

                when {
                    subKind is lh0.k_2 !=
                            (superKind is lh0.k_2) -> true

                    else -> false
                }
            }


        }

        /**
         * Returns the member only when it is a Method, so a Constructor or any null along the
         * chain gives null.
         */
        fun getMethodOf(function: kg0.g_2<*>): Method? {
            val member = ng0.d2_2.a(function)?.k()?.b()
            if (member is Method) {
                return member
            }

            return null
        }

        /**
         * Returns the first key, in the map's iteration order, whose value equals value; == means
         * null matches null. An entry with a null key is passed over even when its value matches.
         * When no entry yields a non-null key, firstNotNullOf throws NoSuchElementException.
         */
        fun findKeyByValue(
            value: Any?,
            map: Map<*, Any?>
        ): Any? {
            return map.firstNotNullOf { entry ->
                entry.key.takeIf { value == entry.value }
            }
        }

        /**
         * Same structure and flag moves as AdditionalPriceText, but with
         * PriceTextStyles.emphasized and emphasizedEnd and its own group keys.
         */
        fun AdditionalPriceTextOutline(
            modifier: h1.r_2,
            style: PriceLayoutStyle,
            price: d1.b_2,
            additionalPriceDataViewEntity: AdditionalPriceData,
            priceType: Int,
            highlighted: Boolean,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(492751987)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(price)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(additionalPriceDataViewEntity)
                else composerImpl.changedInstance(additionalPriceDataViewEntity)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(priceType)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changed(highlighted)) 131072 else 65536)
            }
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                val horizontalAlignment = if (priceType == 6) h1.d_2.o else h1.d_2.m
                val textStyle: PriceTextStyle
                // As in the other two price rows, priceType 6 selects the End style and h1.d_2.o,
                // and the provider cast must succeed.
                if (priceType == 6) {
                    composerImpl.startReplaceGroup(-623381293)
                    composerImpl.consume(PriceLocals.LocalPriceStyleProvider) as PriceStyleProvider as DefaultPriceStyleProvider
                    DefaultPriceStyleProvider.shared
                    composerImpl.endReplaceGroup()
                    textStyle = PriceTextStyles.emphasizedEnd
                } else {
                    composerImpl.startReplaceGroup(-623315759)
                    composerImpl.consume(PriceLocals.LocalPriceStyleProvider) as PriceStyleProvider as DefaultPriceStyleProvider
                    DefaultPriceStyleProvider.shared
                    composerImpl.endReplaceGroup()
                    textStyle = PriceTextStyles.emphasized
                }
                val measurePolicy = a0.y_2.a(a0.j_2.c, horizontalAlignment, composerImpl, 0)
                val compositeKey = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = SharedComponents.materializeModifier(composerImpl, modifier)
                g2.k_2.q0
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKey) {
                    composerImpl.updateRememberedValue(compositeKey)
                    composerImpl.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                val contentFlags = dirty shr 6
                price.invoke(composerImpl, contentFlags and 0xe)
                val spacing = style.dimensions().spacing(composerImpl)
                a0.p1_2.b(composerImpl, androidx.compose.foundation.layout.e_2.c(h1.o_2.a, spacing))
                AdditionalPriceViews.AdditionalPrice(
                    textStyle, additionalPriceDataViewEntity, null, highlighted, composerImpl, contentFlags and 0x1c70
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                AdditionalPriceTextOutline(
                    modifier, style, price, additionalPriceDataViewEntity, priceType, highlighted, restartComposer,
                    changed or 1
                )
            })
        }

        /**
         * Picks the style and defaults, then delegates all pull-to-refresh work to PullRefreshBox.
         * modifier, enabled and showIndicator default through defaults bits 0x4, 0x8 and 0x10. A
         * defaulted showIndicator becomes false here, while PullRefreshBox would default it to
         * true.
         */
        fun PullRefreshContainer(
            refreshing: Boolean,
            onRefresh: Function0<*>,
            modifier: h1.r_2,
            enabled: Boolean,
            showIndicator: Boolean,
            content: d1.b_2,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1624301668)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(refreshing)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onRefresh)) 32 else 16)
            }
            // A defaulted modifier fills its slot with 0x180 and becomes h1.o_2.a inside the body.
            val modifierDefault = defaults and 4
            var usedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            val enabledDefault = defaults and 8
            if (enabledDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 2048 else 1024)
            }
            val showIndicatorDefault = defaults and 0x10
            if (showIndicatorDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(showIndicator)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 131072 else 65536)
            }
            var usedEnabled = enabled
            var usedShowIndicator = showIndicator
            if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
                if (modifierDefault != 0) {
                    usedModifier = h1.o_2.a
                }
                if (enabledDefault != 0) {
                    usedEnabled = true
                }
                if (showIndicatorDefault != 0) {
                    usedShowIndicator = false
                }
                // The provider is read and cast, so any value that is not a
                // PullRefreshStyleProvider throws. The style passed on is a new
                // DefaultPullRefreshStyle built on every executed pass, inside its own replace
                // group.
                composerImpl.consume(PullRefreshLocals.LocalPullRefreshStyleProvider) as PullRefreshStyleProvider
                composerImpl.startReplaceGroup(-504436464)
                val style = DefaultPullRefreshStyle()
                composerImpl.endReplaceGroup()
                // (dirty shl 3) moves every slot up by one, since style takes slot 0 in
                // PullRefreshBox, and 0x3ffff0 keeps slots 1 to 6 while dropping the force bit.
                // Example: a changed refreshing (4) becomes 0x20, slot 1 there. style's slot stays
                // zero, so PullRefreshBox compares it. defaults 0 is passed because every value is
                // already resolved.
                PullRefreshBox(
                    style, refreshing, onRefresh, usedModifier, usedEnabled, usedShowIndicator, content, composerImpl,
                    (dirty shl 3) and 0x3ffff0, 0
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                PullRefreshContainer(
                    refreshing, onRefresh, usedModifier, usedEnabled, usedShowIndicator, content, restartComposer,
                    changed or 1, defaults
                )
            })
        }

        /**
         * Watches a list state and runs loadMore through an effect. It takes one item of the
         * list's info, remembers a state derived from that item and listState, and hands an effect
         * block to c0_2.f keyed on the state's current value.
         */
        fun LoadMoreFooter(
            listState: c0.c0_2,
            loadMore: Function0<*>,
            composer: Composer,
            changed: Int
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1688986571)
            var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(listState)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(loadMore)) 32 else 16)
            }
            // 0x13 keeps the force bit and the low state bit of slots 0 and 1; 18 is 0x12.
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                // pf0.f0_2.R picks one element of listState.h().k and may give null. The derived
                // state below is made again whenever that element compares different from the
                // previous pass.
                val lastVisibleItem = pf0.f0_2.R(listState.h().k) as c0.t_2?
                val itemChanged = composerImpl.changed(lastVisibleItem)
                var rememberedState = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (itemChanged || rememberedState === empty) {
                    rememberedState = androidx.compose.runtime.c0_2.q(
                        androidx.compose.foundation.lazy.layout.i1_2(2, lastVisibleItem, listState)
                    )
                    composerImpl.updateRememberedValue(rememberedState)
                }
                val shouldLoadState = rememberedState as k3_2
                val shouldLoad = shouldLoadState.value
                // A new LoadMoreEffectBlock is built when the state object changes or when
                // loadMore's slot reads 'different' ((dirty and 0x70) == 32). shouldLoad, read
                // just above, is the key handed with it.
                val effectChanged = composerImpl.changed(shouldLoadState) or ((dirty and 0x70) == 32)
                var rememberedEffect = composerImpl.rememberedValue()
                if (effectChanged || rememberedEffect === empty) {
                    rememberedEffect = LoadMoreEffectBlock(shouldLoadState, loadMore, null)
                    composerImpl.updateRememberedValue(rememberedEffect)
                }
                androidx.compose.runtime.c0_2.f(composerImpl, shouldLoad, rememberedEffect as Function2<*, *, *>)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope({ restartComposer: Composer, _: Int ->
                LoadMoreFooter(listState, loadMore, restartComposer, changed or 1)
            })
        }

        /**
         * Splits radius into two floats and packs their raw bits back, then stores that one value
         * in all four corner slots. hasUniformCorners on the result therefore depends only on
         * whether radius's two halves match. Example: radius 0x4100000041000000 puts both halves
         * as 8.0f into every slot. left, top, right and bottom pass straight through.
         */
        fun createCornerRadii(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            radius: Long
        ): n1.d_2 {
            val radiusX: Float = java.lang.Float.intBitsToFloat((radius shr 32).toInt())
            val radiusY: Float = java.lang.Float.intBitsToFloat((radius and 0xFFFFFFFFL).toInt())
            val shifted =
                (java.lang.Float.floatToRawIntBits(radiusX)
                    .toLong() shl 32) or (0xFFFFFFFFL and java.lang.Float.floatToRawIntBits(radiusY)
                    .toLong())
            return n1.d_2(left, top, right, bottom, shifted, shifted, shifted, shifted)
        }

        /**
         * Picks a locale in three steps. First the first entry of the list from
         * androidx.appcompat.app.u_2.g(), if non-null. Then the first entry of a system-level
         * list. Last, Locale.getDefault().
         */
        fun getCurrentLocale(context: Context): Locale {

            val appLocale =
                androidx.appcompat.app.u_2.g().a.a.get(0)

            if (appLocale != null) {
                return appLocale
            }

            var systemLocale =
                f4.g_2.b

            // On API 33 and later the list comes from the "locale" system service, and a null
            // service leaves f4.g_2.b in place. Earlier versions read the system Resources
            // configuration, not this context's.
            if (Build.VERSION.SDK_INT >= 33) {
                val service = context.getSystemService("locale")
                if (service != null) {
                    systemLocale = f4.g_2.b(b.h.d(service))
                }
            } else {
                systemLocale = w3.e_2.c(Resources.getSystem().configuration)
            }

            // A null first entry in the system list falls through to the JVM default locale.
            val locale =
                systemLocale.a.a.get(0)

            if (locale != null) {
                return locale
            }

            return Locale.getDefault()

        }

        /**
         * Reads a string resource inside composition and returns the CharSequence from
         * Resources.getText, which keeps any styling. An unknown id throws
         * Resources.NotFoundException.
         */
        fun getStringResource(
            composer: Composer,
            @StringRes id: Int
        ): CharSequence {
            val composerImpl = composer as Composer
            // The value is discarded, but reading the local during composition still ties this
            // call to it, so a new value triggers recomposition.
            composerImpl.consume(AndroidCompositionLocals_androidKt.a)
            val resources = (composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context).resources
            return resources.getText(id)
        }


        /**
         * Html.fromHtml(String, int) exists only on API 24 and later. The flag value is passed
         * through unchanged.
         */
        fun parseHtml(
            value: String
        ): Spanned {
            val formated = Html.fromHtml(value, 63)
            return formated
        }

        /**
         * Splits on underscores. "en" becomes Locale("en") and "en_US" becomes Locale("en", "US").
         */
        fun parseLocale(
            locale: String
        ): Locale? {
            val nLang =
                locale.split("_").toTypedArray()

            return when {
                nLang.size == 1 ->
                    Locale(nLang[0])

                // A third part starting with # is dropped, so "sr_RS_#Latn" becomes Locale("sr",
                // "RS"). Any other third part becomes the variant, and parts after the third are
                // ignored.
                nLang.size == 2 ||
                        (nLang.size == 3 && nLang[2].startsWith("#")) ->
                    Locale(nLang[0], nLang[1])

                nLang.size >= 3 ->
                    Locale(nLang[0], nLang[1], nLang[2])

                else -> null
            }

        }

        /**
         * The cast throws ClassCastException if ThemeLocals.LocalThemeTokens holds another type.
         */
        fun currentThemeTokens(composer: Composer): ThemeTokens {
            return composer.consume(ThemeLocals.LocalThemeTokens) as ThemeTokens
        }

        /**
         * Same read-and-cast as currentThemeTokens, for ThemeLocals.LocalStyleSet.
         */
        fun currentStyleSet(composer: Composer): StyleSet {
            return composer.consume(ThemeLocals.LocalStyleSet) as StyleSet
        }

        /**
         * Only AppearanceMode.DARK counts; any other mode gives false. The provider is asked
         * during composition, so the result follows the current appearance.
         */
        fun isDarkTheme(composer: Composer): Boolean {
            val provider = composer.consume(ThemeLocals.LocalAppearanceProvider) as AppearanceProvider
            return provider.current(composer).mode() == AppearanceMode.DARK
        }

        /**
         * Rewrites only strings that contain #. Without #, the input comes back unchanged,
         * underscores included, so "en_US" stays "en_US".
         */
        fun toLanguageTag(
            locale: String
        ): String {

            // Example: "en_US" returns here, while "sr_RS_#Latn" goes on to the split.
            if (!locale.contains('#')) return locale

            val raw = locale.split("_").toTypedArray()

            val format: String = when (raw.size) {
                1 -> raw[0]

                2 -> "${raw[0]}-${raw[1]}"

                else -> {
                    // Three or more parts produce language-script-country, with # dropped from the
                    // third part: "sr_RS_#Latn" becomes "sr-Latn-RS". Parts after the third are
                    // ignored.
                    val lang = raw[0]
                    val country = raw[1]
                    val typeTag = raw[2]
                    val script = typeTag.drop(1)
                    "$lang-$script-$country"
                }
            }
            return format


        }

        /**
         * Builds a cl0.y_2 from alternating names and values after trimming and validating each
         * pair. An odd count fails the require with IllegalArgumentException. Example: (" Accept
         * ", "text/html") gives ["Accept", "text/html"].
         */
        fun buildHeaders(
            vararg namesAndValues: String
        ): cl0.y_2 {
            require(namesAndValues.size % 2 == 0) {
                "Expected alternating header names and values"
            }

            // Cloned so that trimming leaves the caller's array unchanged.
            @Suppress("UNCHECKED_CAST")
            val headers = namesAndValues.clone() as Array<String>

            for (i in headers.indices) {
                val header = headers[i] ?: throw IllegalArgumentException("Headers cannot be null")
                headers[i] = header.trim()
            }

            // Pairs are checked after every element has been trimmed, so leading or trailing
            // spaces never fail the checks. The name is validated before its value, and the first
            // bad pair throws.
            for (i in headers.indices step 2) {
                val name = headers[i]
                val value = headers[i + 1]
                ComposeHelper.checkHeaderName(name)
                ComposeHelper.checkHeaderValue(value, name)
            }

            return cl0.y_2(headers)
        }

        /**
         * Each color is mapped only when present; a null color stays null in PromoBadge.
         */
        fun toPromoBadgeModel(item: APIProductPromoBadge
        ): PromoBadge {
            return PromoBadge(
                item.text,
                item.contentColor?.let { ApiMappers.toColorModel(it) },
                item.backgroundColor?.let { ApiMappers.toColorModel(it) }
            )
        }

        /**
         * Maps an API carousel into a CarouselComponent and returns what
         * ComponentDecorator.decorate makes of it.
         */
        fun toCarouselModel(item: APICmsLargeCarousel
        ): CarouselComponent {
            // Reads and then increments the shared SharedUtils.nextComponentId, so each call takes
            // the next id.
            val id = SharedUtils.nextComponentId++
            CmsComponentType.CmsAppBannerV2
            // header and visibility rules are mapped only when present; a null input stays null.
            // deeplink is always passed to DeeplinkMapper.
            val header = item.headerComponent?.let { CmsMappers.toHeaderComponent(it) }
            val deeplink = DeeplinkMapper.toDeeplink(item.deeplink)
            val disableShowMore =
                item.disableShowMore
            val maxItemsCount =
                item.maxItemsCount
            val analyticsName = item.analyticsTag?.value
            val visibilityRules = item.visibleRules?.let { CmsMappers.toVisibleRules(it) }

            return ComponentDecorator.decorate(
                CarouselComponent(
                    id,
                    header,
                    deeplink,
                    disableShowMore,
                    maxItemsCount,
                    analyticsName,
                    visibilityRules
                )
            )
        }

        /**
         * A null visualContentType gives a null contentType. A non-null type missing from
         * VisualContentTypes.mapping makes !! throw NullPointerException.
         */
        fun toImageLinkModel(link: APIMediaImageLink
        ): ImageLink {
            val imageUrl = ApiMappers.toImageUrl(link.url)

            val contentType: VisualType? =
                link.visualContentType?.let { apiContentType ->
                    VisualContentTypes.mapping[apiContentType]!! as VisualType
                }

            return ImageLink(imageUrl, contentType)
        }

        fun toCartItemEntity(product: CatalogProduct
        ): TrackedCartItem {
            val productPrices = product.prices
            val previousAmount = productPrices.previousPrice?.amount?.toDouble()
            return TrackedCartItem(
                product.id.value,
                product.displayName(),
                product.brand,
                null,
                productPrices.price.amount.toDouble(),
                productPrices.price.currency.code,
                previousAmount,
                null,
                1,
                null,
                null,
                true
            )
        }

        /**
         * Takes its fields from the same sources as toCartItemEntity. OrderItem gets eleven
         * arguments, with true in the ninth position and no 1 literal.
         */
        fun toOrderItemEntity(product: CatalogProduct
        ): OrderItem {
            val productPrices = product.prices
            val currentPrice = productPrices.price
            val previousAmount = productPrices.previousPrice?.amount?.toDouble()
            return OrderItem(
                product.id.value,
                product.displayName(),
                product.brand,
                null,
                currentPrice.amount.toDouble(),
                currentPrice.currency.code,
                previousAmount,
                null,
                true,
                null,
                null
            )
        }

    }

}
