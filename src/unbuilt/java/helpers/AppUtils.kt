@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package helpers

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.view.View.FOCUS_DOWN
import android.view.View.FOCUS_LEFT
import android.view.View.FOCUS_RIGHT
import android.view.View.FOCUS_UP
import androidx.compose.runtime.Composer
import androidx.versionedparcelable.ParcelImpl
import app.annotations.AnnotationDescriptor
import annotations.LazyAnnotations
import borders.BorderSupport
import boxes.BoxPolicies
import buttoncontent.ButtonContentLambda
import buttons.BorderedStyle
import buttons.ButtonStyle
import buttons.TextRestarter
import button.ButtonState
import buttonstyles.BorderedIconStyle
import buttonstyles.ClickableStyle
import checkout2.CheckoutChecksum
import checkout2.PaymentMethod
import checkout2.PaymentMethodAdditionalData
import app.cms2.CmsHeaderComponentData
import cmsdata.CmsLargeCarouselComponent
import app.cms2.CmsLargeCarouselData
import cmsdata.CmsSmallCarouselComponent
import app.cms2.CmsSmallCarouselData
import cmsentities.CmsCarouselEntity
import com.appsflyer.deeplink.DeepLink
import com.valvotra.api.model.APICheckoutChecksum
import com.valvotra.api.model.APIPaymentMethod
import com.valvotra.api.model.APIPromotionsResponse
import com.valvotra.thesign.resources.Label
import app.measure.LabelFactory
import app.ui.util.CommonUtils
import androidx.compose.runtime.internal.ComposableLambda
import composelambda.ComposableLambdas
import crashshield.CrashShield
import app.onelink.AfSubs
import deeplinks.DeepLinkData
import app.onelink.DeepLinkSubs
import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility
import descriptors.FunctionDescriptor
import descriptors.Visibility
import descriptorsbase.DescriptorKeys
import descriptorsbase.MemberDescriptor
import designtheme.DesignTheme
import downloads.FileDownloadTask
import drawables.ContextDrawables
import emptystate.EmptyStateImage
import emptyviews.EmptyStateViewEntity
import errorrows.ErrorRowEntity
import errorstyle.ErrorViewStyleProvider
import errorview.ErrorView
import errorview.ErrorViewLocals
import eventparams.SuccessParam
import events.DownloadCallback
import events.EventBuilder
import extensions.SharedExtensions
import account.SwitchFunction1
import filterviews.CategoryFilterViewEntity
import filterviews.CheckboxFilterViewEntity
import filterviews.FilterViewEntity
import filterviews.MultiselectFilterViewEntity
import filterviews.NestedFilterViewEntity
import filterviews.PriceFilterViewEntity
import filterviews.PriceLabelFormatter
import filterviews.RangeFilterViewEntity
import filterviews.ToggleFilterViewEntity
import formatting.FloatFormatting
import app.fullscreen.SeparateFullscreenDialog
import graphics.GraphicsShapes
import graphics.TintFilter
import icons.IconRestarter
import analytics2.AnalyticsEventName
import images.ImageSupport
import androidx.compose.foundation.interaction.InteractionSource
import interactionsupport.InteractionSupport
import java.io.File
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.Method
import javaresolve.ResolverContext
import javatypes.JavaWildcardType
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import labels.TextLabels
import lambdas.RowRestarter
import lambdas.SectionContent
import listeners.ListenerOwnerImpl
import locales.LocaleListWrapper
import mediaparsing.ByteArrayReader
import modelmanager.ModelConfig
import modelmanager.ModelFiles
import modelmanager.ModelRegistry
import optionitems.OptionItem
import options.Option
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import painters.PainterSupport
import pl.jaltavik.eobuwieapp.R
import pricelabels.ContainerRestarter
import pricelabels.PriceLabel
import pricerange.PriceRange
import pricing.CategoryTrees
import pricing.PriceFormatting
import app.account.PromotionId
import app.account.PromotionsItem
import app.account.PromotionsResponse
import roundedshapes.RoundedShapes
import screens.ScreenTheme
import searchfilters.AppliedCategoryFilter
import searchfilters.AppliedCheckboxFilter
import searchfilters.AppliedMultiselectFilter
import searchfilters.AppliedNestedFilter
import searchfilters.AppliedPriceFilter
import searchfilters.AppliedRangeFilter
import searchfilters.AppliedToggleFilter
import app.filter.CategorySearchFilter
import searchfilters.CheckboxItem
import searchfilters.CheckboxSearchFilter
import app.filter.MultiselectSearchFilter
import searchfilters.NestedSearchFilter
import app.filter.PriceSearchFilter
import app.filter.RangeSearchFilter
import searchfilters.SearchFilter
import app.filter.ToggleSearchFilter
import semantics.SemanticsRole
import sharedstate.SharedViewModel
import support.ClassSupport
import support.ComposeSupport
import support.ModifierSupport
import app.brush.TextAlignment
import texts.TextSupport
import textstyles.TextStyle
import themelocals.ThemeLocals
import themes.StrictContraintsManager
import typecheck.TypeCheckerStates
import typeenhancement.JavaTypeEnhancementState
import typeenhancement.NullabilityAnnotationNames
import typeenhancement.ReportLevel
import typeenhancement.VisibilityMappings
import types.KotlinType
import types.TypePredicates
import types.TypeUtils
import ui.Alignments
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import unnamed.ComposeOutlines
import unnamed.DataContentRestarter
import urlparams.UrlParam

object AppUtils {

    @JvmField
    @Volatile
    var canUseThemedDrawable: Boolean = true

    /**
     * Returns null only when the key is absent. A key holding JSON null still passes has(), and
     * org.json returns its JSONObject.NULL sentinel for it, so a caller that casts the result to
     * String? gets a ClassCastException rather than null.
     */
    @JvmStatic
    fun getJsonValueOrNull(obj: JSONObject, key: String): Any? {
        return if (obj.has(key)) obj.get(key) else null
    }

    @JvmStatic
    fun isStrictTypeEnhancement(javaTypeEnhancementState: JavaTypeEnhancementState): Boolean {
        // Looks up the report level configured for the jspecify annotation name. Only
        // ReportLevel.STRICT yields true, and every other level yields false.
        return javaTypeEnhancementState.getReportLevelForAnnotation.invoke(NullabilityAnnotationNames.jspecifyAnnotation) == ReportLevel.STRICT
    }

    @JvmStatic
    fun satisfiesTypeCheck(type: KotlinType): Boolean {
        // Hands the delegate a new TypeCheckerStates instance, the unwrapped form of the type and
        // TypePredicates.defaultPredicate, and returns its answer unchanged.
        return com.bumptech.glide.d_2.A(
            TypeCheckerStates.create(24, false),
            TypeUtils.unwrap(type),
            TypePredicates.defaultPredicate
        )
    }

    @JvmStatic
    fun isUpperCaseAt(index: Int, string: String): Boolean {
        // The index must lie in 0 until string.length, or String.get throws. Only ASCII 'A'
        // through 'Z' count, so an accented capital such as 'É' returns false.
        val char = string[index]
        return char in 'A'..'Z'
    }

    @JvmStatic
    fun cornerRadiusToString(cornerRadius: Long): String {
        // The Long packs two Float bit patterns: the high 32 bits hold x and the low 32 bits hold
        // y. The shift and mask separate them without any rounding.
        val xBits = (cornerRadius shr 32).toInt()
        val x = Float.fromBits(xBits)
        val yBits = (cornerRadius and 0xffffffffL).toInt()
        // The comparison uses IEEE float equality. Halves holding 4f and 4f print the circular
        // form, 0f and -0f also count as equal, and two NaN halves never compare equal, so they
        // print the elliptical form with both values.
        return if (x == Float.fromBits(yBits)) "CornerRadius.circular(" + FloatFormatting.toDecimalString(Float.fromBits(xBits)) + ")"
        else "CornerRadius.elliptical(" + FloatFormatting.toDecimalString(Float.fromBits(xBits)) + ", " +
            FloatFormatting.toDecimalString(Float.fromBits(yBits)) + ")"
    }

    @JvmStatic
    fun applyLocales(receiver: Configuration, locales: LocaleListWrapper) {
        // Replaces the configuration's whole locale list with the one held by the wrapper. The
        // caller must then apply the configuration for it to take effect.
        receiver.setLocales(locales.impl.localeList)
    }

    @JvmStatic
    fun toJsonArray(collection: Collection<*>): JSONArray {
        // Elements are appended in the collection's iteration order. An empty collection gives an
        // empty array rather than null.
        val array = JSONArray()
        for (value in collection) {
            array.put(value)
        }
        return array
    }

    @JvmStatic
    fun extractWildcardBound(c: ResolverContext, wildcardType: JavaWildcardType): AnnotationDescriptor? {
        // Precondition: only bounded wildcards are accepted. An unbounded one fails before any
        // annotation is read.
        if (wildcardType.bound() == null) {
            throw IllegalArgumentException("Nullability annotations on unbounded wildcards aren't supported")
        }

        // Returns the first annotation, in the order LazyAnnotations yields them, whose fully
        // qualified name is one of the known nullability annotations. It returns null when none
        // matches.
        return LazyAnnotations(c, wildcardType, false).firstOrNull { annotation ->
            NullabilityAnnotationNames.nullabilityAnnotations.any { annotation.fqName() == it }
        }
    }

    @JvmStatic
    fun toLowerCaseAscii(s: String): String {
        // Only 'A' through 'Z' are passed to Character.toLowerCase, so other characters stay as
        // they are and the length never changes. For example, "ÄBc" becomes "Äbc".
        val result = StringBuilder(s.length)
        for (i in s.indices) {
            var char = s[i]
            if (char in 'A'..'Z') {
                char = Character.toLowerCase(char)
            }
            result.append(char)
        }
        return result.toString()
    }

    @JvmStatic
    fun applyToBuilder(dialog: SeparateFullscreenDialog, builder: EventBuilder) {
        // Does nothing when the dialog has no listener owner or the owner has no listener. Any
        // owner that is not a ListenerOwnerImpl makes the cast throw ClassCastException.
        val owner = dialog.listenerOwner()
        if (owner != null) {
            (owner as ListenerOwnerImpl).listener?.onEvent(builder)
        }
    }

    @JvmStatic
    fun sendHideResult(dialog: SeparateFullscreenDialog, result: Result<*>) {
        // The four send*Result helpers share one shape: an event named after the dialog action, a
        // SuccessParam taken from Result.isSuccess, then delivery through applyToBuilder. The
        // failure cause itself is never recorded.
        val builder = CommonUtils.eventBuilder(AnalyticsEventName.SEPARATE_FULLSCREEN_HIDE_RESULT)
        builder.addParam(SuccessParam(result.isSuccess))
        applyToBuilder(dialog, builder)
    }

    @JvmStatic
    fun sendLoadUrlResult(dialog: SeparateFullscreenDialog, inputUrl: String, result: Result<*>) {
        // The URL parameter is added before the success flag, and the requested URL is sent
        // whatever the result.
        val builder = CommonUtils.eventBuilder(AnalyticsEventName.SEPARATE_FULLSCREEN_LOAD_URL_RESULT)
        builder.addParam(UrlParam(inputUrl))
        builder.addParam(SuccessParam(result.isSuccess))
        applyToBuilder(dialog, builder)
    }

    @JvmStatic
    fun sendResizeResult(dialog: SeparateFullscreenDialog, result: Result<*>) {
        val builder = CommonUtils.eventBuilder(AnalyticsEventName.SEPARATE_FULLSCREEN_RESIZE_RESULT)
        builder.addParam(SuccessParam(result.isSuccess))
        applyToBuilder(dialog, builder)
    }

    @JvmStatic
    fun sendShowResult(dialog: SeparateFullscreenDialog, result: Result<*>) {
        val builder = CommonUtils.eventBuilder(AnalyticsEventName.SEPARATE_FULLSCREEN_SHOW_RESULT)
        builder.addParam(SuccessParam(result.isSuccess))
        applyToBuilder(dialog, builder)
    }

    @JvmStatic
    fun writeSource(
        source: io.sentry.rrweb.e_2,
        writer: serialization.JsonObjectWriter,
        serializer: io.sentry.y0_2
    ) {
        // The key must be written before its value. The value is handed to the given serializer
        // rather than written as a primitive.
        writer.name("source")
        writer.value(serializer, source.c)
    }

    @JvmStatic
    fun throwEmptyMarket() {
        // Never returns normally. Each call throws IllegalStateException.
        throw IllegalStateException("Market can not be empty")
    }

    @JvmStatic
    fun toDomainModel(component: CmsLargeCarouselComponent): CmsCarouselEntity? =
        component.largeCarousel?.toDomainEntity()

    @JvmStatic
    fun CmsSmallCarouselComponent.toSmallCarouselEntity(): CmsCarouselEntity? =
        smallCarousel?.toDomainEntityFromList()

    /**
     * The eight fields are passed by position, so their order must match the CmsCarouselEntity
     * constructor exactly.
     */
    @JvmStatic
    fun CmsLargeCarouselData.toDomainEntity(): CmsCarouselEntity = CmsCarouselEntity(
        title,
        subtitle,
        description,
        imageUrl,
        linkUrl,
        linkLabel,
        backgroundColor,
        textColor
    )

    @JvmStatic
    fun CmsSmallCarouselData.toDomainEntityFromList(): CmsCarouselEntity = CmsCarouselEntity(
        title,
        subtitle,
        description,
        imageUrl,
        linkUrl,
        linkLabel,
        backgroundColor,
        textColor
    )

    @JvmStatic
    fun toDescriptorVisibility(visibility: Visibility): DescriptorVisibility {
        // The explicit mapping table wins. The nullable cast lets a missing entry fall through to
        // DescriptorVisibilities.fromVisibility.
        return VisibilityMappings.mapping[visibility] as DescriptorVisibility?
            ?: DescriptorVisibilities.fromVisibility(visibility)
    }

    @JvmStatic
    fun createEmptyState(theme: ScreenTheme): EmptyStateViewEntity {
        // Builds a fixed placeholder: BASE image, empty text, null optional slots and an ACTIVE
        // button state. Only the theme comes from the caller.
        return EmptyStateViewEntity(
            EmptyStateImage.BASE,
            "",
            null,
            ButtonState.ACTIVE,
            null,
            theme
        )
    }

    @JvmStatic
    fun isSameInt(first: Int, second: Int): Boolean {
        return first == second
    }

    @JvmStatic
    fun isSameLong(first: Long, second: Long): Boolean {
        return first == second
    }

    @JvmStatic
    fun toCheckoutChecksum(checksum: CheckoutChecksum): APICheckoutChecksum {
        // Copies only the raw checksum value into the API model.
        return APICheckoutChecksum(checksum.value)
    }

    @JvmStatic
    fun clearClipboard(clipboardManager: ClipboardManager) {
        clipboardManager.clearPrimaryClip()
    }

    @JvmStatic
    fun toPaymentMethodModel(method: APIPaymentMethod): PaymentMethod? {
        // An API code that paymentMethodCode cannot map returns null at once, so callers drop the
        // whole method rather than getting a partly filled one.
        val code = CommonUtils.paymentMethodCode(method.code) ?: return null
        // The logo is converted through a_2.P. Of the additional data, only posId is carried over,
        // and null additional data stays null.
        return PaymentMethod(
            code,
            method.title,
            method.description,
            io.sentry.config.a_2.P(method.logo),
            method.isAllowed,
            method.type,
            method.paymentMethodAdditionalData?.let {
                PaymentMethodAdditionalData(it.posId)
            }
        )
    }

    @JvmStatic
    fun APIPromotionsResponse.toPromotionsList(): PromotionsResponse {
        // Produces one PromotionsItem per API promotion and keeps their order. An empty API list
        // gives an empty response.
        return PromotionsResponse(
            this.promotions.map { apiPromotion ->
                PromotionsItem(
                    PromotionId(apiPromotion.id.value),
                    SharedExtensions.toImage(apiPromotion.photo)
                )
            }
        )
    }

    @JvmStatic
    fun DeepLink.parseDeepLinkData(): DeepLinkData {

        // valueOf!! throws NullPointerException when the deep link carries no JSON, so callers
        // need a populated DeepLink.
        val json = this.valueOf!!

        // is_deferred is required and must be a JSON boolean. An absent key gives null, and
        // casting null to the non-null Boolean throws.
        val isDeferred = getJsonValueOrNull(json, "is_deferred") as Boolean
        // The ten deep_link_sub values come through DeepLink.getStringValue rather than from the
        // raw JSON map.
        val subs = DeepLinkSubs(
            this.getStringValue("deep_link_sub1"),
            this.getStringValue("deep_link_sub2"),
            this.getStringValue("deep_link_sub3"),
            this.getStringValue("deep_link_sub4"),
            this.getStringValue("deep_link_sub5"),
            this.getStringValue("deep_link_sub6"),
            this.getStringValue("deep_link_sub7"),
            this.getStringValue("deep_link_sub8"),
            this.getStringValue("deep_link_sub9"),
            this.getStringValue("deep_link_sub10")
        )
        // Each optional field becomes null when its key is absent. A present value of another JSON
        // type, including JSONObject.NULL, makes the String? cast throw.
        val deepLinkValue = getJsonValueOrNull(json, "deep_link_value") as String?
        val link = getJsonValueOrNull(json, "link") as String?
        val path = getJsonValueOrNull(json, "path") as String?
        val host = getJsonValueOrNull(json, "host") as String?
        val scheme = getJsonValueOrNull(json, "scheme") as String?
        val mediaSource = getJsonValueOrNull(json, "media_source") as String?
        val utmCampaign = getJsonValueOrNull(json, "utm_campaign") as String?
        val utmMedium = getJsonValueOrNull(json, "utm_medium") as String?
        val campaign = getJsonValueOrNull(json, "campaign") as String?
        val afXp = getJsonValueOrNull(json, "af_xp") as String?
        val afAdset = getJsonValueOrNull(json, "af_adset") as String?
        val afDp = getJsonValueOrNull(json, "af_dp") as String?
        val afSubs = AfSubs(
            this.afSub1,
            this.afSub2,
            this.afSub3,
            this.afSub4,
            this.afSub5
        )
        // Arguments are positional. afDp is passed before afXp and afAdset, which is not the order
        // they were read in, so any reordering here must follow the DeepLinkData constructor and
        // not the lines above.
        return DeepLinkData(
            isDeferred,
            subs,
            afSubs,
            deepLinkValue,
            link,
            path,
            host,
            scheme,
            mediaSource,
            utmCampaign,
            utmMedium,
            campaign,
            afDp,
            afXp,
            afAdset
        )
    }

    /**
     * Works in two passes per search filter. The first when builds an unselected default entity,
     * and the second merges the first matching applied filter into it. The output keeps the
     * input's order and size, and any SearchFilter subtype not listed makes it throw
     * NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun buildFilterViewEntities(
        currency: String,
        searchFilters: List<SearchFilter>,
        userAppliedFilters: List<*>
    ): ArrayList<FilterViewEntity> {
        // The capacity equals searchFilters.size because exactly one entity is added per input
        // filter.
        val entities = ArrayList<FilterViewEntity>(searchFilters.size)
        for (searchFilter in searchFilters) {
            // The first pass ignores userAppliedFilters completely. Selections, summaries and
            // counts start empty or null and are filled in only by the second pass.
            val entity: FilterViewEntity = when (searchFilter) {
                is PriceSearchFilter -> {
                    // The bounds come from q_2.P and q_2.Q applied to the filter's min and max.
                    // Each bound label holds the numeric string and the currency text from
                    // PriceLabelFormatter.
                    val formatPrice = PriceLabelFormatter(currency, 0)
                    val minPrice = kotlin.jvm.internal.q_2.P(searchFilter.min)
                    val maxPrice = kotlin.jvm.internal.q_2.Q(searchFilter.max)
                    val title = LabelFactory.fromResource(R.string.filters_screen_price_filter_title)
                    val minTitle = PriceLabel(Label.EMPTY, minPrice.toString(), formatPrice.invoke(minPrice) as Label)
                    val maxTitle = PriceLabel(Label.EMPTY, maxPrice.toString(), formatPrice.invoke(maxPrice) as Label)
                    PriceFilterViewEntity(
                        PriceRange(title, minPrice, maxPrice, minTitle, maxTitle),
                        searchFilter.isVisible
                    )
                }

                is CategorySearchFilter -> CategoryFilterViewEntity(
                    searchFilter.categories,
                    emptyList(),
                    LabelFactory.fromResource(R.string.filters_screen_categories),
                    null,
                    null
                )

                is CheckboxSearchFilter -> CheckboxFilterViewEntity(
                    searchFilter.id,
                    searchFilter.label,
                    searchFilter.isVisible,
                    searchFilter.items
                )

                is RangeSearchFilter -> RangeFilterViewEntity(
                    searchFilter.id,
                    null,
                    null,
                    searchFilter
                )

                is ToggleSearchFilter -> ToggleFilterViewEntity(
                    searchFilter.id,
                    searchFilter.label,
                    false
                )

                is MultiselectSearchFilter -> MultiselectFilterViewEntity(
                    searchFilter.id,
                    searchFilter.label,
                    searchFilter.isVisible,
                    searchFilter.items,
                    emptyList(),
                    null,
                    null
                )

                is NestedSearchFilter -> NestedFilterViewEntity(
                    searchFilter,
                    emptyList(),
                    emptyMap<Any?, Any?>()
                )

                else -> throw NoWhenBranchMatchedException()
            }

            // The second pass rebuilds each entity from the applied filters. Price and category
            // take the first applied filter of their type, and the other kinds take the first one
            // whose id matches.
            val newEntity: FilterViewEntity = when (entity) {
                is PriceFilterViewEntity -> {
                    val previousRange = entity.range
                    val initialMaxPrice = previousRange.max
                    val initialMinPrice = previousRange.min
                    // No id is compared for price, so when several AppliedPriceFilter objects
                    // exist only the first is used.
                    val priceFilter = userAppliedFilters.filterIsInstance<AppliedPriceFilter>().firstOrNull()
                    // Applied prices outside the available range fall back to the range limits.
                    val minPrice = priceFilter?.min
                        ?.let { kotlin.jvm.internal.q_2.P(it) }
                        ?.takeIf { it in initialMinPrice..initialMaxPrice }
                        ?: initialMinPrice

                    // Worked example of the clamp: for a range of 50..500, an applied min of 20
                    // becomes 50, an applied max of 900 becomes 500, and an applied max of 300
                    // stays 300. Each bound is checked on its own.
                    val maxPrice = priceFilter?.max
                        ?.let { kotlin.jvm.internal.q_2.Q(it) }
                        ?.takeIf { it in initialMinPrice..initialMaxPrice }
                        ?: initialMaxPrice

                    // The merged labels use toCurrencyLabelString and PriceFormatting rather than
                    // the PriceLabelFormatter from the first pass. Both bound labels are rebuilt
                    // even when no price filter was applied.
                    val minTitle = PriceLabel(
                        Label.EMPTY,
                        minPrice.toString(),
                        minPrice.toCurrencyLabelString(currency)
                    )
                    val newRange = PriceRange.withTitles(
                        previousRange,
                        minTitle,
                        PriceLabel(
                            Label.EMPTY,
                            maxPrice.toString(),
                            maxPrice.toCurrencyLabelString(currency)
                        )
                    )

                    // Visibility comes only from the applied filter. With no AppliedPriceFilter it
                    // becomes false, whatever searchFilter.isVisible set in the first pass.
                    val visible = priceFilter?.isVisible ?: false

                    PriceFilterViewEntity.copyWith(entity, newRange, visible, 2)
                }

                is CategoryFilterViewEntity -> {
                    val categoryFilter = userAppliedFilters.filterIsInstance<AppliedCategoryFilter>().firstOrNull()

                    // Each category tree is flattened into key-value pairs and collected into one
                    // map. If two nodes share a key, toMap keeps the later one.
                    val options = entity.items.flatMap { CategoryTrees.flatten(it) }.toMap()

                    // An entry is selected when its key appears in the applied ids. With no
                    // applied category filter, nothing is selected.
                    val selectedOptions = options.entries.filter { option ->
                        categoryFilter?.ids?.contains(option.key) ?: false
                    }

                    // Selected entries are rendered by SwitchFunction1(3) and joined with ", ". An
                    // empty result becomes null, and so does a count of zero, so an unselected
                    // filter shows neither summary nor count.
                    val optionsSummary = selectedOptions
                        .joinToString(", ", transform = SwitchFunction1(3))
                        .takeIf { it.isNotEmpty() }

                    val numOfOptions = selectedOptions.size
                        .takeIf { it > 0 }

                    // selectedIds keeps the applied ids as given, including any that match no node
                    // in the flattened trees, while the summary and count cover only matched
                    // nodes.
                    val selectedIds = categoryFilter?.ids ?: emptyList()
                    CategoryFilterViewEntity(
                        entity.items,
                        selectedIds,
                        entity.label,
                        optionsSummary,
                        numOfOptions
                    )
                }

                is CheckboxFilterViewEntity -> {
                    val previousFilter = entity
                    // Matches the applied filter by id. With no match, the value list is empty and
                    // every item ends up unselected.
                    val preselectedValues = userAppliedFilters
                        .filterIsInstance<AppliedCheckboxFilter>()
                        .firstOrNull { previousFilter.id == it.id }
                        ?.values ?: emptyList()

                    // Each item is re-created with its selected flag set to whether its id is
                    // among the applied values. Items are never added or dropped.
                    val multiselectList = previousFilter.items.map { filtersListItem ->
                        CheckboxItem.withSelected(
                            filtersListItem,
                            preselectedValues.contains(filtersListItem.id)
                        )
                    }

                    CheckboxFilterViewEntity(
                        previousFilter.id,
                        previousFilter.label,
                        previousFilter.isVisible,
                        multiselectList
                    )
                }

                is RangeFilterViewEntity -> {
                    val previousFilter = entity
                    val preselectedValues = userAppliedFilters
                        .filterIsInstance<AppliedRangeFilter>()
                        .firstOrNull { previousFilter.id == it.id }
                    val rangeFilter = previousFilter.filter
                    val summary = if (preselectedValues != null) {
                        // A missing bound falls back to the filter's own limit. For example, an
                        // applied from of 10 with no to, on a filter whose max is 40, gives
                        // formatValue(10) + " - " + formatValue(40) in the filter's unit and
                        // fraction digits.
                        val from = preselectedValues.from ?: rangeFilter.min
                        val to = preselectedValues.to ?: rangeFilter.max
                        val unit = rangeFilter.unit
                        val fractionDigits = rangeFilter.fractionDigits
                        CommonUtils.formatValue(from, unit, fractionDigits) + " - " +
                            CommonUtils.formatValue(to, unit, fractionDigits)
                    } else {
                        null
                    }
                    // Counts the whole applied range as one selection, whatever its bounds.
                    val numOfSelectedValues = if (preselectedValues != null) 1 else null
                    RangeFilterViewEntity(
                        previousFilter.id,
                        summary,
                        numOfSelectedValues,
                        rangeFilter
                    )
                }

                is ToggleFilterViewEntity -> {
                    val previousFilter = entity
                    val toggleFilter = userAppliedFilters
                        .filterIsInstance<AppliedToggleFilter>()
                        .firstOrNull { previousFilter.id == it.id }
                    // This is true exactly when firstOrNull found an applied toggle, since that
                    // search already required the same id.
                    val selected = toggleFilter?.id == previousFilter.id

                    ToggleFilterViewEntity(previousFilter.id, previousFilter.label, selected)
                }

                is MultiselectFilterViewEntity -> {
                    val previousFilter = entity

                    val appliedFilter = userAppliedFilters
                        .filterIsInstance<AppliedMultiselectFilter>()
                        .firstOrNull { previousFilter.id == it.id }

                    // With items a and b and applied values a and x, selectedItems holds only a,
                    // so the summary and count reflect one item, while selectedItemIds below keeps
                    // both a and x.
                    val selectedItems = previousFilter.items.filter { item ->
                        appliedFilter?.values?.contains(item.id) == true
                    }

                    val selectedItemIds = appliedFilter?.values ?: emptyList()

                    // joinToString's default separator ", " applies, and each item is rendered by
                    // SwitchFunction1(2). An empty string becomes null.
                    val summary = selectedItems
                        .joinToString(transform = SwitchFunction1(2))
                        .takeIf { it.isNotEmpty() }

                    val numerOfSelectedValues = selectedItems.size
                        .takeIf { it > 0 }
                    MultiselectFilterViewEntity(
                        previousFilter.id,
                        previousFilter.label,
                        previousFilter.isVisible,
                        previousFilter.items,
                        selectedItemIds,
                        summary,
                        numerOfSelectedValues
                    )
                }

                is NestedFilterViewEntity -> {
                    val previousFilter = entity

                    // Matches on the id of the wrapped NestedSearchFilter, not on the view entity
                    // itself.
                    val appliedFilter = userAppliedFilters
                        .filterIsInstance<AppliedNestedFilter>()
                        .firstOrNull { previousFilter.filter.id == it.id }

                    // Only the selected values change: the applied filter's values, or an empty
                    // list when none matched.
                    NestedFilterViewEntity.copyWith(
                        previousFilter,
                        null,
                        if (appliedFilter != null) appliedFilter.values else emptyList(),
                        null,
                        5
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
            entities.add(newEntity)
        }
        return entities
    }

    /**
     * Formats the whole-number price with the currency through PriceFormatting and wraps the text
     * in a Label.
     */
    private fun Int.toCurrencyLabelString(currency: String): Label {
        return TextLabels.fromText(PriceFormatting.format(this, currency))
    }

    @JvmStatic
    fun toOptionItems(options: List<Option>): ArrayList<OptionItem> {
        // Copies only id and name. It keeps the input order, and an empty list gives an empty
        // result.
        val items = ArrayList<OptionItem>(options.size)
        for (option in options) {
            items.add(OptionItem(option.id, option.name))
        }
        return items
    }

    @JvmStatic
    fun readTimestampFromPacket(packet: ByteArrayReader, startOfPacket: Int, pid: Int): Long {
        // The position is reset to startOfPacket first, so the result does not depend on where the
        // reader was. Every rejection returns the same sentinel constant.
        packet.setPosition(startOfPacket)
        // At least five bytes must remain: four for the header int and one for the byte read next.
        if (packet.bytesLeft() < 5) {
            return -9223372036854775807L
        }
        val header = packet.readInt()
        if ((0x800000 and header) != 0) {
            return -9223372036854775807L
        }
        // Keeps header bits 8 to 20 as a 13-bit value. For example, header 0x00012300 gives
        // (0x012300 and 0x1fff00) shr 8 = 0x123 = 291, which must equal pid.
        if (((0x1fff00 and header) shr 8) != pid) {
            return -9223372036854775807L
        }
        // The checks short-circuit from left to right: bit 0x20 of the header, then a following
        // byte of at least 7, then at least seven bytes left, then bit 0x10 of the next byte. Each
        // read advances the position only as far as the evaluation reaches.
        if ((header and 0x20) != 0 && packet.readUnsignedByte() >= 7 && packet.bytesLeft() >= 7 &&
            (packet.readUnsignedByte() and 0x10) == 16
        ) {
            // Six bytes are copied from the current position, but only the first five feed the
            // result.
            val bytes = ByteArray(6)
            packet.readBytes(0, 6, bytes)
            // Builds a 33-bit value: byte 0 fills bits 32 to 25, bytes 1 to 3 the next 24 bits,
            // and the top bit of byte 4 becomes bit 0. For example, bytes 01 00 00 00 80 give
            // 33554432 + 1 = 33554433.
            return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                ((bytes[4].toLong() and 0xffL) shr 7)
        }
        return -9223372036854775807L
    }

    @JvmStatic
    fun readAll(reader: Reader): String {
        // Reads the whole stream through an 8192-char buffer. The reader is not closed here, so
        // the caller still owns it.
        val result = StringWriter()
        val buffer = CharArray(8 * 1024)
        var count: Int
        // Reader.read returns -1 only at end of stream, and that ends the loop. Each chunk is
        // written with its real count, so a short last read adds no stale chars.
        while ((reader.read(buffer)).also { count = it } >= 0) {
            result.write(buffer, 0, count)
        }
        return result.toString()
    }

    @JvmStatic
    fun isBetterCandidate(
        direction: Int, source: Rect, rect1: Rect, rect2: Rect
    ): Boolean {
        // Compares rect1 and rect2 as focus targets from source. It answers true only when rect1
        // should win because of beam overlap alone.
        val rect1InSrcBeam = isOverlappingInDirection(direction, source, rect1)
        val rect2InSrcBeam = isOverlappingInDirection(direction, source, rect2)
        // Beam overlap decides first. If rect2 is also in the beam, or rect1 is not, the beam
        // gives no reason to prefer rect1.
        if (rect2InSrcBeam || !rect1InSrcBeam) return false
        // rect2 is not fully past the source edge in the given direction
        val rect2NotAhead = when (direction) {
            FOCUS_LEFT -> source.left < rect2.right
            FOCUS_UP -> source.top < rect2.bottom
            FOCUS_RIGHT -> source.right > rect2.left
            FOCUS_DOWN -> source.bottom > rect2.top
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, " +
                        "FOCUS_RIGHT}."
            )
        }
        if (rect2NotAhead) return true
        // For horizontal moves, being in the beam is enough. Only vertical moves go on to the
        // distance test below.
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) return true
        // Worked example for FOCUS_DOWN with source.bottom 100: rect1.top 120 gives 20,
        // rect2.bottom 150 gives a far-edge distance of 50, and 20 < 50 returns true.
        val distToEdge1 = getDistanceInDirection(direction, source, rect1)
        val farEdgeDistance2 = when (direction) {
            FOCUS_LEFT -> source.left - rect2.left
            FOCUS_UP -> source.top - rect2.top
            FOCUS_RIGHT -> rect2.right - source.right
            FOCUS_DOWN -> rect2.bottom - source.bottom
            else -> throw IllegalArgumentException(
                "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, " +
                        "FOCUS_RIGHT}."
            )
        }
        // max(1, …) keeps the bound positive. When rect2's far edge does not pass the source edge,
        // rect1 still wins only if its gap is 0.
        return distToEdge1 < max(1, farEdgeDistance2)
    }

    @JvmStatic
    fun isOverlappingInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
        // Up and down moves test horizontal spans, left and right test vertical spans. The
        // comparisons are inclusive, so rectangles that only touch at an edge count as
        // overlapping: dest.right 50 against source.left 50 is true.
        return when (direction) {
            FOCUS_UP,
            FOCUS_DOWN -> dest.right >= source.left && dest.left <= source.right
            FOCUS_LEFT,
            FOCUS_RIGHT -> dest.bottom >= source.top && dest.top <= source.bottom
            else -> {
                throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, " +
                            "FOCUS_RIGHT}."
                )
            }
        }
    }

    @JvmStatic
    fun isInDirection(direction: Int, source: Rect, dest: Rect): Boolean {
        return when (direction) {
            // For LEFT, dest.left must be less than source.left, and either source.right must
            // extend past dest.right or dest must lie fully left of source. The other three
            // directions mirror this on their own axis.
            FOCUS_LEFT -> (source.right > dest.right || source.left >= dest.right) && source.left > dest.left
            FOCUS_UP -> (source.bottom > dest.bottom || source.top >= dest.bottom) && source.top > dest.top
            FOCUS_RIGHT -> (source.left < dest.left || source.right <= dest.left) && source.right < dest.right
            FOCUS_DOWN -> (source.top < dest.top || source.bottom <= dest.top) && source.bottom < dest.bottom
            else -> {
                throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, " +
                            "FOCUS_RIGHT}."
                )
            }
        }
    }

    @JvmStatic
    fun getDistanceInDirection(
        direction: Int, source: Rect, dest: Rect
    ): Int {
        val edge1: Int
        val edge2: Int
        // Measures the gap from the source's edge in the direction of travel to the nearest edge
        // of dest. For UP, with source.top 200 and dest.bottom 150, the gap is 50.
        when (direction) {
            FOCUS_UP -> {
                edge1 = source.top
                edge2 = dest.bottom
            }
            FOCUS_DOWN -> {
                edge1 = dest.top
                edge2 = source.bottom
            }
            FOCUS_LEFT -> {
                edge1 = source.left
                edge2 = dest.right
            }
            FOCUS_RIGHT -> {
                edge1 = dest.left
                edge2 = source.right
            }
            else -> {
                throw IllegalArgumentException(
                    "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, " +
                            "FOCUS_RIGHT}."
                )
            }
        }
        // Overlap or a dest behind the source gives a negative difference, which is clamped to 0.
        return max(0, edge1 - edge2)
    }

    @JvmStatic
    fun getCenterDistanceInDirection(
        direction: Int, source: Rect, dest: Rect
    ): Int = when (direction) {
        FOCUS_DOWN,
        FOCUS_UP -> {
            // Centres use integer division, so odd sizes round toward the left or top. Widths 101
            // and 100 at left 0 both give centre 50 and a distance of 0.
            val sourceCenter = source.width() / 2 + source.left
            val destCenter = dest.width() / 2 + dest.left
            abs(sourceCenter - destCenter)
        }
        FOCUS_LEFT,
        FOCUS_RIGHT -> {
            val sourceCenter = source.height() / 2 + source.top
            val destCenter = dest.height() / 2 + dest.top
            abs(sourceCenter - destCenter)
        }
        else -> throw IllegalArgumentException(
            "direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, " +
                    "FOCUS_RIGHT}."
        )
    }

    @JvmStatic
    fun parseConfig(json: JSONObject?): ModelConfig? {
        // Null input returns null. use_case, asset_uri, version_id and thresholds are required, so
        // a missing one throws JSONException inside the try and also returns null.
        if (json == null) return null
        return try {
            val useCase = json.getString("use_case")
            val assetUri = json.getString("asset_uri")
            // rules_uri is optional. optString with a null fallback yields null when the key is
            // absent.
            val rulesUri = json.optString("rules_uri", null)
            val versionId = json.getInt("version_id")
            // parseThresholds may return null, and the config is then built with null thresholds
            // rather than rejected.
            val thresholds = parseThresholds(json.getJSONArray("thresholds"))
            ModelConfig(useCase, assetUri, rulesUri, versionId, thresholds)
        } catch (exception: Exception) {
            null
        }
    }

    private fun parseThresholds(jsonArray: JSONArray?): FloatArray? {
        // If CrashShield has disabled ModelRegistry, or the registry instance, no parsing happens
        // and null is returned.
        if (CrashShield.isDisabled(ModelRegistry::class.java)) {
            return null
        }
        return try {
            val registry = ModelRegistry.instance
            if (CrashShield.isDisabled(registry) || jsonArray == null) return null
            try {
                // The array is sized from the JSON length, so entries that are skipped keep
                // Kotlin's default of 0f.
                val thresholdsArray = FloatArray(jsonArray.length())
                val length = jsonArray.length()
                for (i in 0 until length) {
                    // A JSONException on one entry leaves that slot at 0f and parsing goes on. Any
                    // other throwable, such as NumberFormatException from toFloat, reaches the
                    // enclosing catch, is passed to CrashShield with the registry, and makes the
                    // whole result null.
                    try {
                        val thresholdStr = jsonArray.getString(i)
                        thresholdsArray[i] = thresholdStr.toFloat()
                    } catch (jsonException: JSONException) {
                    }
                }
                thresholdsArray
            } catch (th: Throwable) {
                CrashShield.handleThrowable(registry, th)
                null
            }
        } catch (th: Throwable) {
            CrashShield.handleThrowable(ModelRegistry::class.java, th)
            null
        }
    }

    @JvmStatic
    fun downloadToCache(
        master: ModelConfig,
        slaves: ArrayList<*>
    ) {
        val useCase = master.useCase
        val version = master.versionId
        val cacheDir = ModelFiles.directory()
        if (cacheDir != null) {
            val list = cacheDir.listFiles()
            if (list != null && list.isNotEmpty()) {
                // Files are named useCase_version. For use case "shoes" at version 3, "shoes_2" is
                // deleted and anything starting with "shoes_3" is kept.
                val newUri = "${useCase}_${version}"
                for (file in list) {
                    val name = file.name
                    // Remove older versions of the same model.
                    if (name.startsWith(useCase) && !name.startsWith(newUri)) {
                        file.delete()
                    }
                }
            }
        }
        val filename = master.useCase + "_" + version
        val assetUri = master.assetUri
        // The callback receives the slaves list and is invoked exactly once on each path below: by
        // the download task, or directly.
        val callback = DownloadCallback(slaves, 13)
        val localFile = File(ModelFiles.directory(), filename)
        // Downloads only when a source URI exists and the file is not cached yet. It then returns,
        // leaving the callback to FileDownloadTask.
        if (assetUri != null && !localFile.exists()) {
            FileDownloadTask(assetUri, localFile, callback).execute()
            return
        }
        // A cached file, or a null assetUri, skips the download and completes at once with the
        // local path, even when that file does not exist.
        callback.onComplete(localFile)
    }

    @JvmStatic
    fun findMatchingMethod(
        methods: Array<Method>,
        name: String,
        vararg types: Class<*>
    ): Method {

        // Methods are checked in array order and the first full match wins.
        var method: Method? = null
        for (possibleMethod in methods) {
            // Names must be exactly name or start with "name-". A longer name that merely shares
            // the prefix without the dash is not matched.
            if (name == possibleMethod.name || possibleMethod.name.startsWith("$name-")) {
                val parameterTypes = possibleMethod.parameterTypes
                if (parameterTypes.size == types.size) {
                    // Parameter counts must be equal. Each position matches when both sides box to
                    // the same class, so int matches Integer, or when the declared type can be
                    // assigned from the given one.
                    val match = parameterTypes.mapIndexed { index, paramType ->
                        ClassSupport.boxed(paramType) == ClassSupport.boxed(types[index]) ||
                                paramType.isAssignableFrom(types[index])
                    }
                    if (match.all { it }) {
                        method = possibleMethod
                        break
                    }
                }
            }
        }
        if (method == null) {
            // Reached when nothing matched. The message is built by e_2.n from the name and the
            // suffix.
            throw NoSuchMethodException(com.appsflyer.internal.e_2.n(name, " not found"))
        } else {
            return method
        }
    }

    @JvmStatic
    fun findMethodByArgs(
        clazz: Class<*>,
        name: String,
        vararg args: Any?
    ): Method? {
        // Null arguments are dropped, so the type list can be shorter than args and later types
        // move to earlier positions.
        val types = args.mapNotNull { arg -> arg?.let { it.javaClass } }.toTypedArray()
        return try {
            // One Int slot is reserved per ten arguments, with at least one. For example, 12
            // non-null args give ceil(1.2) = 2 slots, and none give 1.
            val changedParams = if (types.isEmpty()) 1 else ceil(types.size / 10.0).toInt()
            val changedTypes = (0 until changedParams).map { Int::class.java }.toTypedArray()
            // The expected signature is the argument types, then Composer, then the Int slots. A
            // method with any extra trailing parameters fails the count check and is found only by
            // the name fallback below.
            findMatchingMethod(
                clazz.declaredMethods,
                name,
                *types,
                Composer::class.java,
                *changedTypes
            )
        } catch (exception: ReflectiveOperationException) {
            // The fallback takes the first method with a matching name, whatever its parameters.
            // It returns null when none exists.
            try {
                clazz.declaredMethods.firstOrNull { rawMethod ->
                    rawMethod.name == name || rawMethod.name.startsWith("$name-")
                }
            } catch (fallbackException: ReflectiveOperationException) {
                null
            }
        }
    }

    @JvmStatic
    fun invokeComposable(method: Method, instance: Any?, composer: Composer, vararg args: Any?) {
        val parameterTypes = method.parameterTypes
        // The last Composer parameter splits the signature: ordinary parameters before it, Int
        // slots after it.
        val composerIndex = parameterTypes.indexOfLast { it == Composer::class.java }
        // Worked example for a static method with three parameters followed by Composer:
        // composerIndex is 3 and ceil(3 / 10.0) gives 1 slot. An instance method adds one to the
        // count before dividing.
        val changedParams = if (composerIndex != 0) {
            ceil(((if (instance != null) 1 else 0) + composerIndex) / 10.0).toInt()
        } else {
            1
        }
        val firstChangedIndex = composerIndex + 1
        val firstDefaultIndex = changedParams + firstChangedIndex
        val totalParams = method.parameterTypes.size
        // When parameters remain after the slots, one more Int is assumed per 31 ordinary
        // parameters. With composerIndex 3 and six parameters in total, this gives 1, and 1 + 5 =
        // 6 passes the check below.
        val defaultParams = if (totalParams != firstDefaultIndex) ceil(composerIndex / 31.0).toInt() else 0
        // Any signature whose layout differs from this count is rejected before invoke, so no
        // mis-sized argument array is passed.
        if (defaultParams + firstDefaultIndex != totalParams) {
            throw IllegalStateException("params don't add up to total params")
        }

        val params = arrayOfNulls<Any?>(totalParams)
        for (i in 0 until totalParams) {
            // Fills the array section by section: caller arguments or zero values, the composer, 0
            // for every changed slot, and the constant 2097151 for every remaining slot.
            params[i] = when {
                i in 0 until composerIndex -> {
                    // Missing arguments get the zero value of their primitive type.
                    if (i in args.indices) {
                        args[i]
                    } else {
                        when (method.parameterTypes[i].name) {
                            "double" -> 0.0
                            "int" -> 0
                            "byte" -> 0.toByte()
                            "char" -> Char.MIN_VALUE
                            "long" -> 0L
                            "boolean" -> false
                            "float" -> 0.0f
                            "short" -> 0.toShort()
                            else -> null
                        }
                    }
                }
                i == composerIndex -> composer
                i in firstChangedIndex until firstDefaultIndex -> 0
                i in firstDefaultIndex until totalParams -> 2097151
                else -> error("Unexpected index")
            }
        }
        // Errors thrown by the invoked method come back wrapped in InvocationTargetException, as
        // java.lang.reflect always does.
        method.invoke(instance, *params)
    }

    @JvmStatic
    fun previewComposable(
        clazz: String,
        method: String,
        composer: v_2,
        vararg args: Any?,
    ) {
        // Loads the class by name, resolves the method from the argument types, then invokes it
        // statically or on a new instance.
        try {
            val composableClass = Class.forName(clazz)
            val composableMethod: Method = findMethodByArgs(
                composableClass,
                method,
                *args
            ) ?: throw NoSuchMethodException("Composable $clazz.$method not found")

            // isAccessible is set before invoking so that non-public methods can be called.
            composableMethod.isAccessible = true
            if (java.lang.reflect.Modifier.isStatic(composableMethod.modifiers)) {
                invokeComposable(composableMethod, null, composer, *args)
                return
            }
            // Instance methods need a public no-argument constructor. getConstructor throws
            // otherwise, and that exception is logged and rethrown below.
            val constructorInstance = composableClass.getConstructor().newInstance()
            invokeComposable(composableMethod, constructorInstance, composer, *args)
        } catch (exception: Exception) {
            // The failure is logged under the PreviewLogger tag and the same exception is
            // rethrown, so callers still see it.
            io.sentry.android.core.z0_2.e(
                "PreviewLogger",
                "Failed to invoke Composable Method '$clazz.$method'",
                null
            )
            throw exception
        }
    }

    @JvmStatic
    fun getDrawableSafely(
        activity: Context,
        context: Context,
        resourceId: Int,
        theme: Resources.Theme?
    ): Drawable? {
        try {
            // While the flag is true the themed path is tried first. Once it is false, every call
            // goes straight to the plain resources lookup at the end.
            if (canUseThemedDrawable) {
                return getDrawableWithTheme(context, resourceId, theme)
            }
        } catch (error: NoClassDefFoundError) {
            // A NoClassDefFoundError switches the themed path off for the rest of the process,
            // then this call continues to the fallback below.
            canUseThemedDrawable = false
        } catch (exception: IllegalStateException) {
            // An IllegalStateException is rethrown when both contexts share a package name.
            // Otherwise the drawable is loaded through ContextDrawables without the theme.
            if (activity.packageName == context.packageName) {
                throw exception
            }
            return ContextDrawables.getDrawable(context, resourceId)
        } catch (exception: Resources.NotFoundException) {
        }
        // Reached when the flag is false, after a NoClassDefFoundError or after a
        // NotFoundException. The given theme is used, or the context's own theme when it is null.
        val wrappedTheme = theme ?: context.theme
        return context.resources.getDrawable(resourceId, wrappedTheme)
    }

    @JvmStatic
    fun getDrawableWithTheme(
        context: Context,
        resourceId: Int,
        theme: Resources.Theme?
    ): Drawable? {
        // With a theme, the context is wrapped in a StrictContraintsManager whose theme override
        // and configuration come from that theme. Without one, the original context is used.
        val applicationContext = theme?.let {
            StrictContraintsManager(context).apply {
                themeOverride = theme
                applyOverrideConfiguration(it.resources.configuration)
            }
        } ?: context
        return com.facebook.imagepipeline.nativecode.b_2.F(applicationContext, resourceId)
    }

    @JvmStatic
    fun getAdjustedLine(layout: Layout, offset: Int, isUpstream: Boolean): Int {
        if (offset <= 0) return 0
        if (offset >= layout.text.length) return layout.lineCount - 1

        val line = layout.getLineForOffset(offset)
        val start = layout.getLineStart(line)
        val end = layout.getLineEnd(line)

        return when {
            start == offset -> if (isUpstream) line - 1 else line
            end == offset && !isUpstream -> line + 1
            else -> line
        }
    }

    @JvmStatic
    fun getSessionToken(sessionCompatToken: Bundle): VersionedParcelable? {
        try {
            // The token sits in a nested bundle under this key, and a missing bundle falls through
            // to return null.
            val bundle =
                sessionCompatToken.getParcelable<Bundle>("android.support.v4.media.session.SESSION_TOKEN2")
            if (bundle != null) {
                // The class loader must be set before getParcelable, so that the nested parcelable
                // classes can be resolved when the bundle is unpacked.
                bundle.classLoader = AppUtils::class.java.classLoader
                val parcel = bundle.getParcelable<Parcelable>("a")
                if (parcel is ParcelImpl) {
                    return parcel.a
                }
                // IllegalArgumentException is a RuntimeException, so the catch below absorbs it
                // and the caller receives null, as with any other unpacking failure.
                throw IllegalArgumentException("Invalid parcel")
            }
        } catch (exception: RuntimeException) {
        }
        return null
    }

    /**
     * True only for function descriptors whose marker user data is exactly true. A missing value
     * or any other value gives false.
     */
    @JvmStatic
    fun isMarkedTrue(memberDescriptor: MemberDescriptor): Boolean =
        memberDescriptor is FunctionDescriptor && memberDescriptor.getUserData(DescriptorKeys.markerKey) == true

    @JvmStatic
    fun capitalize(s: String): String {
        // Empty input is returned as is. Only an ASCII 'a' through 'z' first letter is
        // upper-cased, so "hello" becomes "Hello" and "état" stays unchanged.
        if (s.isEmpty()) {
            return s
        }
        val first = s[0]
        if (first in 'a'..'z') {
            return StringBuilder(s.length).append(Character.toUpperCase(first)).append(s, 1, s.length).toString()
        }
        return s
    }

    @JvmStatic
    fun SharedContent(data: CmsHeaderComponentData, sharedViewModel: SharedViewModel, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(123408528)
        // When the caller gave no state for the first slot (bits 1 and 2 clear), the composer is
        // asked and the slot becomes 4 for changed or 2 for unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composerImpl.changedInstance(data)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // Bit 0x40 chooses whether the view model is compared with changedInstance or with
            // changed. The whole check is skipped when the caller already set bits in 0x30.
            val viewModelChanged = if ((changed and 0x40) == 0) {
                composerImpl.changed(sharedViewModel)
            } else {
                composerImpl.changedInstance(sharedViewModel)
            }
            dirty = dirty or (if (viewModelChanged) 32 else 16)
        }
        // Mask 0x13 keeps bit 0 plus the low bit of each of the first two slots. The result equals
        // 18 only when both report unchanged (2 and 16) and bit 0 is clear, and then a false from
        // shouldExecute leads to skipToGroupEnd.
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The content lambda is remembered under a fixed key and captures data and the view
            // model, so a recomposition sees the latest values.
            ComposeSupport.withContent(
                ComposableLambdas.remember(2128676713, composerImpl, SectionContent(10, data, sharedViewModel)),
                composerImpl,
                6
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // The restart scope keeps the original changed value, not dirty, so a restart recomputes
        // the flags from scratch.
        composerImpl.endRestartGroup()?.updateScope(DataContentRestarter(data, sharedViewModel, changed, 14))
    }

    @JvmStatic
    fun ErrorRow(row: ErrorRowEntity, onRetryClick: () -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(305179882)
        // Both parameters are compared with the composer on every call, whatever bits the caller
        // passed in changed.
        val dirty = changed or (if (composerImpl.changed(row)) 4 else 2) or (if (composerImpl.changedInstance(onRetryClick)) 32 else 16)
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            composerImpl.consume(ThemeLocals.localTheme) as DesignTheme
            val backgroundColor = DesignTheme.colors(composerImpl).surface.color(composerImpl)
            // The surface background is applied before the padding step, so the colour also fills
            // the padded area.
            val modifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.b(EmptyModifier.instance, backgroundColor, GraphicsShapes.rectangle),
                0.0f, 16f, 0.0f, 168f, 5
            )
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierSupport.materialize(composerImpl, modifier)
            val constructor = ComposeUiNode.Constructor
            // Node setup must follow this order: start the reusable node, create or reuse it, set
            // measure policy, locals, key hash and modifier, then emit children and endNode.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids needless node updates.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val errorStyle = (composerImpl.consume(ErrorViewLocals.localStyleProvider) as ErrorViewStyleProvider).style(composerImpl)
            val error = row.error
            val title = error.title.resolve(composerImpl)
            // (dirty shl 9) and 0xe000 moves onRetryClick's slot bits 4 to 6 into bits 13 to 15 of
            // the second flags argument.
            ErrorView.show(
                errorStyle, error.description.resolve(composerImpl), null, title, error.buttonLabel.resolve(composerImpl),
                null, null, null, null, null, null, null, onRetryClick, null,
                composerImpl, 0, (dirty shl 9) and 0xe000, 49124
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope(RowRestarter(row, onRetryClick, changed, 14))
    }

    @JvmStatic
    fun StyledButton(
        style: ButtonStyle,
        text: String,
        onClick: () -> Unit,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(281176942)
        // Four parameter slots: style bits 1 to 3, text 4 to 6, onClick 7 to 9 and modifier 10 to
        // 12, each set to the changed or unchanged value.
        val dirty = (if (composerImpl.changed(style)) 4 else 2) or changed or (if (composerImpl.changed(text)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024)
        // With all four unchanged, dirty is 2 + 16 + 128 + 1024 = 1170 and mask 0x493 leaves 1170,
        // so the comparison is false and the body may be skipped.
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val content = ComposableLambdas.remember(653018924, composerImpl, ButtonContentLambda(modifier, 2, style, text))
            // Dropping the text slot shifts onClick and modifier down into the positions
            // ButtonContainer expects. 0xc00 fills the content slot, so ButtonContainer never
            // compares the content lambda itself.
            val shifted = dirty shr 3
            ButtonContainer(
                style, onClick, modifier, content, composerImpl,
                (shifted and 0x380) or ((dirty and 0xe) or 0xc00 or (shifted and 0x70))
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // The restart scope is built by f0_2 from the same four arguments and the original changed
        // value.
        composerImpl.endRestartGroup()?.updateScope(androidx.compose.foundation.lazy.layout.f0_2(style, text, onClick, modifier, changed, 23))
    }

    @JvmStatic
    fun ButtonContainer(
        style: ButtonStyle,
        onClick: () -> Unit,
        modifier: Modifier,
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-614006936)
        // Each slot is compared only when the caller left its bits clear. Bit 8 then selects
        // changedInstance instead of changed for the style.
        var dirty = if ((changed and 6) == 0) {
            val styleChanged = if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)
            (if (styleChanged) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
        }
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composerImpl.startReplaceGroup(-370649557)
            val localTheme = ThemeLocals.localTheme
            composerImpl.consume(localTheme) as DesignTheme
            // Theme reads sit in replace groups so that each consume call keeps a fixed slot
            // position across recompositions.
            val cornerRadius = DesignTheme.shapes(composerImpl).control.radius(composerImpl)
            composerImpl.endReplaceGroup()
            val shape = RoundedShapes.of(cornerRadius)
            composerImpl.startReplaceGroup(-1650131539)
            composerImpl.startReplaceGroup(1129441051)
            composerImpl.consume(localTheme) as DesignTheme
            val height = DesignTheme.sizes(composerImpl).controlHeight()
            composerImpl.endReplaceGroup()
            // Modifier order matters: the height is set first, then the clip to the rounded shape,
            // then the background, so the colour is clipped to the corners.
            var styledModifier = androidx.compose.foundation.a_2.b(
                SharedExtensions.clip(androidx.compose.foundation.layout.e_2.c(modifier, height), shape),
                style.backgroundColor(),
                GraphicsShapes.rectangle
            )
            val clickableStyle = style as? ClickableStyle
            if (clickableStyle != null) {
                // Reuses the InteractionSource stored in this slot. Only the Composer.Empty marker
                // triggers creating and remembering a new one.
                val remembered = composerImpl.rememberedValue()
                styledModifier = androidx.compose.foundation.a_2.d(
                    styledModifier,
                    (if (remembered == Composer.Empty) InteractionSupport.createAndRemember(composerImpl) else remembered) as InteractionSource,
                    ComposeSupport.rippleIndication(3, clickableStyle.rippleColor),
                    false,
                    SemanticsRole(4),
                    onClick,
                    12
                )
            }
            composerImpl.endReplaceGroup()
            // Every BorderedStyle is cast to BorderedIconStyle for its width and colour, so a
            // BorderedStyle of another type throws ClassCastException.
            val borderedStyle = style as? BorderedStyle
            if (borderedStyle != null) {
                val iconStyle = borderedStyle as BorderedIconStyle
                styledModifier = BorderSupport.border(styledModifier, iconStyle.borderWidth, iconStyle.borderColor, shape)
            }
            val topStart = Alignments.topStart
            val measurePolicy = BoxPolicies.measurePolicy(topStart, false)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val locals = composerImpl.currentCompositionLocalMap
            val materialized = ModifierSupport.materialize(composerImpl, styledModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(locals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            // The outer node holds the styled box. The inner node is centred in it with horizontal
            // padding from the theme and holds the content.
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val centered = boxScope.a(EmptyModifier.instance, Alignments.center)
            composerImpl.startReplaceGroup(-1976399586)
            val contentModifier = androidx.compose.foundation.layout.a_2.h(
                centered,
                ComposeOutlines.horizontalPadding(composerImpl.consume(localTheme) as DesignTheme, composerImpl, false),
                0.0f,
                2
            )
            val innerPolicy = BoxPolicies.measurePolicy(topStart, false)
            val innerKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val innerLocals = composerImpl.currentCompositionLocalMap
            val innerMaterialized = ModifierSupport.materialize(composerImpl, contentModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(innerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerKeyHash) {
                composerImpl.updateRememberedValue(innerKeyHash)
                composerImpl.apply(innerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(innerMaterialized, setModifier)
            // Flag 6 fills the BoxScope slot, and (dirty shr 6) and 0x70 moves the content slot
            // from bits 10 to 12 into bits 4 to 6.
            content.invoke(boxScope, composerImpl, 6 or ((dirty shr 6) and 0x70))
            // Two endNode calls close the inner node, then the outer one, matching the two
            // startReusableNode calls.
            composerImpl.endNode()
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        composerImpl.endRestartGroup()?.updateScope(ContainerRestarter(changed, 19, style, onClick, modifier, content, false))
    }

    @JvmStatic
    fun ButtonIcon(style: BorderedStyle, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-399020230)
        // 0x30 fills the modifier slot, so only the style is compared with the composer.
        val dirty = (if (composerImpl.changed(style)) 4 else 2) or changed or 0x30
        val usedModifier: Modifier
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            // The style must be a BorderedIconStyle, or the cast throws ClassCastException.
            val iconStyle = style as BorderedIconStyle
            val endPadding = iconStyle.endPadding
            val emptyModifier = EmptyModifier.instance
            // The padding adds only end space equal to iconStyle.endPadding, then the size
            // modifier fixes the icon to iconSize.
            val padded = androidx.compose.foundation.layout.a_2.j(emptyModifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
            usedModifier = emptyModifier
            val sized = androidx.compose.foundation.layout.e_2.g(padded, iconStyle.iconSize)
            val painter = PainterSupport.painterResource(iconStyle.iconRes, composerImpl, 0)
            val colorFilter = TintFilter(iconStyle.tint, 5)
            ImageSupport.image(painter, null, sized, Alignments.center, null, 0.0f, colorFilter, composerImpl, 3120, 48)
        } else {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        }
        // The restart scope gets EmptyModifier after the body ran, or the caller's modifier after
        // a skip.
        composerImpl.endRestartGroup()?.updateScope(IconRestarter(style, usedModifier, changed, 5))
    }

    @JvmStatic
    fun ButtonText(style: ButtonStyle, text: String, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1198759861)
        // 0x180 fills the modifier slot, so only style and text are compared.
        val dirty = changed or (if (composerImpl.changed(style)) 4 else 2) or (if (composerImpl.changed(text)) 32 else 16) or 0x180
        val usedModifier: Modifier
        // Mask 0x93 keeps bit 0 and the low bits of three slots. With style and text unchanged,
        // dirty is 2 + 16 + 0x180 = 402, the masked value is 146, and the body may be skipped.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composerImpl.startReplaceGroup(2115525904)
            val localTheme = ThemeLocals.localTheme
            val textStyle = ComposeOutlines.typography(composerImpl.consume(localTheme) as DesignTheme, composerImpl).buttonText as TextStyle
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(103922627)
            val textColor = com.appsflyer.internal.e_2.h(composerImpl.consume(localTheme) as DesignTheme, composerImpl, composerImpl, false)
            val textAlign = TextAlignment(3)
            val emptyModifier = EmptyModifier.instance
            // (dirty shr 3) and 0x7e moves the text slot from bits 4 to 6 into bits 1 to 3 and the
            // modifier slot into bits 4 to 6.
            TextSupport.text(
                text, emptyModifier, textColor, 0L, 0L, null, textAlign, 0L, 2, false, 2, null, textStyle,
                composerImpl, (dirty shr 3) and 0x7e, 48, 22008
            )
            usedModifier = emptyModifier
        } else {
            composerImpl.skipToGroupEnd()
            usedModifier = modifier
        }
        // As in ButtonIcon, the scope receives EmptyModifier after the body ran or the caller's
        // modifier after a skip.
        composerImpl.endRestartGroup()?.updateScope(TextRestarter(style, text, usedModifier, changed, 0))
    }
}
