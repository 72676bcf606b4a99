/*
 * Implements one function type whose behaviour is picked by the integer fixed at construction, so
 * a single class can stand in for many unrelated lambdas. Each call casts its argument to the type
 * its case expects and returns that case's result. Cases that only act on their argument return
 * Unit, and an argument of the wrong type fails with ClassCastException. The SQL cases either pass
 * a table key to a listener or build row objects from a SqlCursor by column index. The Koin cases
 * register bindings on a Module, the transition cases return fade specs, and the remaining cases
 * rebuild Compose text values from saved lists or scalars.
 */
package app.market

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextLinkStylesSaver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import app.welleto.WelleToViewModel
import account.appversion.AppVersionSettingsViewModel
import account.clientcategory.AccountClientCategorySettingsViewModel
import account.delete.AccountDeleteViewModel
import lanrevia.LanreViaSettingsViewModel
import app.account.navigation.AccountNavigator
import account.notifications.AccountNotificationPreferencesViewModel
import account.AccountRemoveSubmitViewModel
import feature.account.section.AccountMenuSectionViewModel
import accountsettings.AccountSettingsViewModel
import app.cash.sqldelight.db.SqlCursor
import app.club2.FundsStatusProducer
import app.club2.FundsStatusStore
import app.club.data.MembershipRepository
import club.lanvotro.AnalyticsTracker
import club.lanvotro.ArgsNavTypeSerializer
import club.lanvotro.AvailableFundsStatusHolder
import club.lanvotro.AvailableFundsStatusUpdater
import app.club.state.ClubApiHolder
import app.club.state.ClubNetworkHolder
import app.club.state.ClubRepository
import app.club.state.ClubSessionRefresher
import club.lanvotro.ClubStateLoader
import club.lanvotro.ClubUtils
import club.lanvotro.FlagHolder
import club.lanvotro.FundsStatusResetter
import club.lanvotro.OfferShowRecorder
import club.lanvotro.PriceFormatter
import app.club.state.StatusProducer
import app.cookies.CookiesFlow
import app.deeplink2.DeeplinkFetcher
import app.deeplink2.OneLinkResolver
import app.di16.DefinitionFactory
import app.di13.ModuleDefinitions
import app.model.ReferenceHolder
import mydata.MyDataViewModel
import app.navigation.NavigationRepository
import app.navigation6.CompositeNavigator
import app.notification.PromotionViewModel
import app.promotions.PromotionsViewModel
import app.settings.ApiConfigSource
import appearance.AppAppearanceModeProvider
import providers.AppInstanceIdProvider
import providers.AppMarketProvider
import providers.ClientIdStore
import providers.DeviceInfoProvider
import providers.SessionIdProvider
import app.settings.StoreLocatorDataSource
import app.text.AnnotationItem
import app.text.AnnotationRange
import app.text.ExcludedAnnotation
import com.valvotra.modivoapp.feature.account.main.AccountViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.onOptions

/**
 * Single-argument callbacks selected by [caseId]: query listeners and row mappers,
 * Koin module bodies, navigation transitions and restorers of saved text state.
 */
class IdQueryArgs(@JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Dispatches on caseId alone and keeps no state between calls. Any value outside 0 to 28,
     * negatives included, falls to the last branch, which restores an Offset.
     */
    override fun invoke(p: Any?): Any? {
        return when (caseId) {
            0 -> {
                val emit = p as (String) -> Unit
                // Hands the fixed table key to the given callback and returns Unit, so the caller
                // gets nothing back beyond the side effect.
                emit("SQLSoftUpdateConfigItem")
                Unit
            }

            1 -> {
                val cursor = p as SqlCursor
                // Columns 0 and 1 are required and the !! throws NullPointerException if either is
                // SQL NULL. Columns 2 to 4 pass through as nullable strings.
                SoftUpdateConfigItemFactory.create(
                    cursor.getLong(0)!!,
                    cursor.getLong(1)!!,
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4)
                )
            }

            2 -> {
                val emit = p as (String) -> Unit
                // Same key and behaviour as case 0, so changing one case leaves the other as it
                // was.
                emit("SQLSoftUpdateConfigItem")
                Unit
            }

            3 -> {
                val cursor = p as SqlCursor
                // Columns 0, 1, 2, 5 and 8 are required and fail with NullPointerException when
                // NULL. Columns 0 and 8 are read as Long, and every other index is read as a
                // String.
                val value = cursor.getLong(0)!!
                val v1 = cursor.getString(1)!!
                val v2 = cursor.getString(2)!!
                val v3 = cursor.getString(3)
                val v4 = cursor.getString(4)
                val v5 = cursor.getString(5)!!
                val v6 = cursor.getString(6)
                val v7 = cursor.getString(7)
                val value1 = cursor.getLong(8)!!
                val v9 = cursor.getString(9)
                val v10 = cursor.getString(10)
                UserItem(value, v1, v2, v3, v4, v5, v6, v7, value1, v9, v10)
            }

            4 -> {
                val module = p as Module
                // Each single binding gives one shared instance per Koin container, built by the
                // definition object whose index is passed.
                module.single<StoreLocatorDataSource>(definition = SingleDefinitions(17))
                module.single<AppMarketProvider>(definition = SingleDefinitions(18))
                module.single<AppInstanceIdProvider>(definition = SingleDefinitions(19))
                module.single<ApiConfigSource>(definition = SingleDefinitions(20))
                module.single<AppAppearanceModeProvider>(definition = SingleDefinitions(21))
                module.single<SessionIdProvider>(definition = SingleDefinitions(22))
                module.single<DeviceInfoProvider>(definition = SingleDefinitions(23))
                module.single<ClientIdStore>(definition = SingleDefinitions(24))
                // NavigationRepository takes its definition from ModuleDefinitions rather than
                // SingleDefinitions, so index 10 here selects within that other class.
                module.single<NavigationRepository>(definition = ModuleDefinitions(10))
                Unit
            }

            5 -> {
                p as AnimatedContentTransitionScope<*>
                // Cases 5 to 8 form a timing set: this fade-in runs over the full 250 ms with no
                // delay.
                fadeIn(tween(durationMillis = 250, delayMillis = 0))
            }

            6 -> {
                p as AnimatedContentTransitionScope<*>
                // The 1 ms fade-out starts after 249 ms, so outgoing content stays fully opaque
                // while case 5's fade-in runs, then vanishes at 249 + 1 = 250 ms, and both end
                // together.
                fadeOut(tween(durationMillis = 1, delayMillis = 249))
            }

            7 -> {
                p as AnimatedContentTransitionScope<*>
                // Incoming content reaches full opacity within 1 ms.
                fadeIn(tween(durationMillis = 1, delayMillis = 0))
            }

            8 -> {
                p as AnimatedContentTransitionScope<*>
                // Outgoing content fades over 250 ms while case 7's content is already fully
                // visible.
                fadeOut(tween(durationMillis = 250, delayMillis = 0))
            }

            9 -> {
                p as AnimatedContentTransitionScope<*>
                // Cases 9 to 12 repeat cases 5 to 8 value for value, so editing one set does not
                // change the other.
                fadeIn(tween(durationMillis = 250, delayMillis = 0))
            }

            10 -> {
                p as AnimatedContentTransitionScope<*>
                fadeOut(tween(durationMillis = 1, delayMillis = 249))
            }

            11 -> {
                p as AnimatedContentTransitionScope<*>
                fadeIn(tween(durationMillis = 1, delayMillis = 0))
            }

            12 -> {
                p as AnimatedContentTransitionScope<*>
                fadeOut(tween(durationMillis = 250, delayMillis = 0))
            }

            13 -> {
                val module = p as Module
                // onOptions(null) passes no extra options, so each binding keeps Koin's defaults.
                module.single<CompositeNavigator>(definition = ModuleDefinitions(11)).onOptions(null)
                module.single<DeeplinkFetcher>(definition = ModuleDefinitions(12)).onOptions(null)
                module.single<ReferenceHolder>(definition = ModuleDefinitions(13)).onOptions(null)
                module.single<OneLinkResolver>(definition = ModuleDefinitions(14)).onOptions(null)
                Unit
            }

            14 -> {
                val module = p as Module
                module.single<AnalyticsTracker>(definition = ModuleDefinitions(24)).onOptions(null)
                module.single<ArgsNavTypeSerializer>(definition = ModuleDefinitions(25)).onOptions(null)
                module.single<ClubRepository>(definition = ModuleDefinitions(26)).onOptions(null)
                module.single<MembershipRepository>(definition = ModuleDefinitions(27)).onOptions(null)
                module.single<ClubNetworkHolder>(definition = ModuleDefinitions(28)).onOptions(null)
                module.single<OfferShowRecorder>(definition = ModuleDefinitions(29)).onOptions(null)
                // These three bindings take their definitions from DefinitionFactory indices 0 to
                // 2, while the rest of this case uses ModuleDefinitions.
                module.single<StatusProducer>(definition = DefinitionFactory(0)).onOptions(null)
                module.single<FlagHolder>(definition = DefinitionFactory(1)).onOptions(null)
                module.single<PriceFormatter>(definition = DefinitionFactory(2)).onOptions(null)
                module.single<ClubSessionRefresher>(definition = ModuleDefinitions(15)).onOptions(null)
                module.single<ClubApiHolder>(definition = ModuleDefinitions(16)).onOptions(null)
                module.single<ClubUtils>(definition = ModuleDefinitions(17)).onOptions(null)
                module.single<ClubStateLoader>(definition = ModuleDefinitions(18)).onOptions(null)
                module.single<FundsStatusStore>(definition = ModuleDefinitions(19)).onOptions(null)
                module.single<FundsStatusProducer>(definition = ModuleDefinitions(20)).onOptions(null)
                module.single<AvailableFundsStatusHolder>(definition = ModuleDefinitions(21)).onOptions(null)
                module.single<AvailableFundsStatusUpdater>(definition = ModuleDefinitions(22)).onOptions(null)
                module.single<FundsStatusResetter>(definition = ModuleDefinitions(23)).onOptions(null)
                Unit
            }

            15 -> {
                val module = p as Module
                module.single<AccountNavigator>(definition = DefinitionFactory(3)).onOptions(null)
                // A factory binding builds a new instance on every request, unlike the single
                // AccountNavigator registered just above.
                module.factory<AccountViewModel>(definition = DefinitionFactory(9)).onOptions(null)
                module.factory<AccountMenuSectionViewModel>(definition = DefinitionFactory(10)).onOptions(null)
                module.factory<AccountSettingsViewModel>(definition = DefinitionFactory(11)).onOptions(null)
                module.factory<AccountClientCategorySettingsViewModel>(definition = DefinitionFactory(12))
                    .onOptions(null)
                module.factory<WelleToViewModel>(definition = DefinitionFactory(13)).onOptions(null)
                module.factory<LanreViaSettingsViewModel>(definition = DefinitionFactory(14)).onOptions(null)
                module.factory<AppVersionSettingsViewModel>(definition = DefinitionFactory(15)).onOptions(null)
                module.factory<CookiesFlow>(definition = DefinitionFactory(16)).onOptions(null)
                module.factory<AccountNotificationPreferencesViewModel>(definition = DefinitionFactory(17))
                    .onOptions(null)
                module.factory<AccountDeleteViewModel>(definition = DefinitionFactory(4)).onOptions(null)
                module.factory<AccountRemoveSubmitViewModel>(definition = DefinitionFactory(5)).onOptions(null)
                module.factory<MyDataViewModel>(definition = DefinitionFactory(6)).onOptions(null)
                module.factory<PromotionsViewModel>(definition = DefinitionFactory(7)).onOptions(null)
                module.factory<PromotionViewModel>(definition = DefinitionFactory(8)).onOptions(null)
                Unit
            }

            16 -> {
                (p as AnnotationItem) !is ExcludedAnnotation
            }

            17 -> {
                // Formats a half-open range, so start 2 and end 5 give the text "[2, 5)".
                val range = p as AnnotationRange
                "[${range.start}, ${range.end})"
            }

            // Saved nullable values use false as the "absent" marker.
            18 -> {
                val list = p as List<Any?>
                // The saved list holds four entries in a fixed order: the default, focused,
                // hovered and pressed styles. Null and false both restore as a null style.
                val styleValue = list[0]
                val style = if (styleValue == false || styleValue == null) null
                else SpanStyleSaver.restore(styleValue)
                val focusedValue = list[1]
                val focusedStyle = if (focusedValue == false || focusedValue == null) null
                else SpanStyleSaver.restore(focusedValue)
                val hoveredValue = list[2]
                val hoveredStyle = if (hoveredValue == false || hoveredValue == null) null
                else SpanStyleSaver.restore(hoveredValue)
                val pressedValue = list[3]
                val pressedStyle = if (pressedValue == false || pressedValue == null) null
                else SpanStyleSaver.restore(pressedValue)
                TextLinkStyles(style, focusedStyle, hoveredStyle, pressedStyle)
            }

            19 -> {
                val list = p as List<Any?>
                // Index 1 holds the optional annotation ranges and index 0 holds the text. The
                // text is required, and a null there throws NullPointerException.
                val annotationsValue = list[1]
                val annotations = if (annotationsValue == false || annotationsValue == null) null
                else AnnotationRangeListSaver.restore(annotationsValue)
                val text = (list[0] as String?)!!
                AnnotatedString(annotations, text)
            }

            20 -> {
                // The saved Int is passed straight to TextDecoration, so the value must be the one
                // the decoration held when it was saved.
                TextDecoration(p as Int)
            }

            21 -> {
                val list = p as List<Float>
                // Expects exactly two floats, read in saved order. A shorter list throws
                // IndexOutOfBoundsException.
                TextGeometricTransform(list[0], list[1])
            }

            22 -> {
                val list = p as List<Any>
                val firstLineValue: Any? = list[0]
                // Both indents are required. A null entry makes the if yield null, and the !! then
                // throws.
                val firstLine = (if (firstLineValue != null) TextUnit.Saver.restore(firstLineValue) else null)!!
                val restLineValue: Any? = list[1]
                val restLine = (if (restLineValue != null) TextUnit.Saver.restore(restLineValue) else null)!!
                TextIndent(firstLine, restLine)
            }

            23 -> {
                // The weight is rebuilt from its Int value; for example, 700 gives
                // FontWeight(700).
                FontWeight(p as Int)
            }

            24 -> {
                // Restores the shift from the single Float that was saved.
                BaselineShift(p as Float)
            }

            25 -> {
                val list = p as List<Any>
                // Both ends must be present as Int. TextRange then receives them in the saved
                // order.
                val start = (list[0] as Int?)!!
                val end = (list[1] as Int?)!!
                TextRange(start, end)
            }

            26 -> {
                val list = p as List<Any>
                val colorValue: Any? = list[0]
                val color = (if (colorValue != null) {
                    // A false entry restores Color.Unspecified. Any other value must be an Int and
                    // is passed to the Color(Int) constructor, while null reaches the !! and
                    // throws.
                    if (colorValue == false) Color.Unspecified else Color(colorValue as Int)
                } else {
                    null
                })!!
                val offsetValue: Any? = list[1]
                val offset = (if (offsetValue != null) Offset.Saver.restore(offsetValue) else null)!!
                // The blur radius is required and must be a Float.
                val blurRadius = (list[2] as Float?)!!
                Shadow(color, offset, blurRadius)
            }

            27 -> {
                // A bare false stands for TextUnit.Unspecified. Otherwise the list is [value,
                // type]; for example, [14f, TextUnitType.Sp] gives 14 sp.
                if (p == false) {
                    TextUnit.Unspecified
                } else {
                    val list = p as List<Any>
                    val value = (list[0] as Float?)!!
                    val type = (list[1] as TextUnitType?)!!
                    TextUnit(value, type)
                }
            }

            28 -> {
                val list = p as List<Any?>
                // The URL is required. The styles at index 1 are optional and are restored through
                // TextLinkStylesSaver when present.
                val url = (list[0] as String?)!!
                val stylesValue = list[1]
                val styles = if (stylesValue == false || stylesValue == null) null
                else TextLinkStylesSaver.restore(stylesValue)
                LinkAnnotation.Url(url, styles)
            }

            else -> {
                // A bare false gives Offset.Unspecified. Otherwise the list must hold two non-null
                // floats x and y; for example, [3f, 4f] gives Offset(3f, 4f).
                if (p == false) {
                    Offset.Unspecified
                } else {
                    val list = p as List<Any?>
                    val x = (list[0] as Float?)!!
                    val y = (list[1] as Float?)!!
                    Offset(x, y)
                }
            }
        }
    }
}
