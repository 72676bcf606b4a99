/*
 * Turns a product response into the detailed product model. The model carries badges, prices,
 * images, a size table, grouped description rows and category data. The three category helpers all
 * start from getCategoryPath, so the category id and the category labels always follow the same
 * order and length. toDetailedProduct builds each section separately and then puts them together
 * at the end.
 */
package pl.jaltavik.data.mapper.product

import badges.ProductBadgeBuilder
import pl.jaltavik.base.common.core.model.ProductBadge
import pl.jaltavik.data.apollo.DetailedProductHelper
import pl.jaltavik.data.model.product.DescriptionParameter
import pl.jaltavik.data.model.product.ResponseCategory
import pl.jaltavik.data.model.product.ResponseDetailedProduct
import pl.jaltavik.data.model.product.ResponseMapDescription
import pl.jaltavik.data.model.product.ResponseMapOfMapsDescription
import pl.jaltavik.data.model.product.ResponseObjectDescription
import pl.jaltavik.data.model.product.ResponseSingleMapDescription
import pl.jaltavik.data.model.product.ResponseStringDescription
import pl.jaltavik.data.model.product.variant.DetailedVariant
import pl.jaltavik.data.model.product.variant.stockQuantityOrZero
import pl.jaltavik.data.utils.ImageAlias
import productdetails.CategoryLabels
import productdetails.DescriptionGroup
import productdetails.DescriptionGroups
import productdetails.DescriptionItem
import productdetails.DetailedProduct
import productdetails.ProductGroupInfo
import productdetails.SizeTable
import productextensions.appendAlias
import productextensions.isGroupOne
import productextensions.isGroupThree
import productextensions.isGroupTwo
import sizetable.SizeTableBuilder
import variantutils.DetailedVariantHelper

fun ResponseDetailedProduct.getProductBadges(
    languageCode: String,
    currencyCode: String,
): List<ProductBadge> {
    // Counts as sold out only when every variant has zero stock (a missing quantity counts as
    // zero). An empty variant map also gives true, because all() is true for an empty collection.
    val isSoldOut = variants.all { (_, variant) ->
        variant.stockQuantityOrZero == 0
    }
    return ProductBadgeBuilder.build(
        backEndBadge = toDetailedValues().productBadge,
        isShoeoutlet = isSoldOut,
        regularPrice = DetailedProductHelper.getFinalPrice(toDetailedValues(), languageCode, currencyCode),
        originalPrice = DetailedProductHelper.getRegularPrice(toDetailedValues(), languageCode, currencyCode),
        languageCode = languageCode,
    )
}

fun ResponseDetailedProduct.getCategoryPath(): List<ResponseCategory> {
    // Needs at least one entry in categories. It takes the first path, skips its first element,
    // keeps at most the next five and reverses them. For example, [A,B,C,D,E,F,G] becomes
    // [B,C,D,E,F] and then [F,E,D,C,B].
    return categories[0].drop(1).take(5).reversed()
}

fun ResponseDetailedProduct.getCategoryId(): String {
    // Joins the path ids with "/", so [F,E] gives "F/E" and an empty path gives "".
    return getCategoryPath().joinToString("/") { it.id }
}

fun ResponseDetailedProduct.getCategoryLabels(languageCode: String): List<String> {
    // A missing translation becomes "" rather than being dropped, so each label stays at the same
    // position as its category.
    return getCategoryPath()
        .map { it.translations[languageCode]?.label ?: "" }
}

internal fun ResponseDetailedProduct.toDetailedProduct(
    languageCode: String,
    currencyCode: String,
): DetailedProduct {
    // Passes the family's variant dimension, which is null when the product has no family.
    val variants: List<DetailedVariant> =
        DetailedVariantHelper.buildVariantList(this.variants, family?.variantDimension)
    val productBadges = getProductBadges(languageCode, currencyCode)
    // The first group check that matches decides the table, so the order of these checks matters
    // if more than one is true. Groups one and two differ only in whether the builder sorts. Any
    // other product gets an empty SizeTable().
    val sizeTable = when {
        isGroupOne() -> SizeTableBuilder.build(this, sort = true)
        isGroupTwo() -> SizeTableBuilder.build(this, sort = false)
        isGroupThree() -> {
            // Keeps only chart entries whose size is a key in the variants map, then orders them
            // with SizeComparator. A null anywhere in the chain gives an empty list.
            val sizes = toDetailedValues().manufacturerTable?.value?.values?.sizeChart
                ?.filter { this.variants.containsKey(it.values.size) }
                ?.sortedWith(SizeComparator())
                .orEmpty()
            // Collects every non-null attribute name across the kept sizes. mutableSetOf keeps
            // insertion order, so the columns appear in the order their names are first seen.
            val attributeKeys = sizes.fold(mutableSetOf<String>()) { set, value ->
                set.addAll(value.values.toNotNullAttributes().keys)
                set
            }
            // the first column holds the size label and has no header
            val headers = attributeKeys
                .toMutableList().apply {
                    add(0, "")
                }
            // A row is made only for a size that has a non-null size and at least one non-null
            // attribute.
            val data = sizes.filter { it.values.toNotNullAttributes().isNotEmpty() && it.values.size != null }
                .map { size ->
                    val variantSize = this.variants.values.firstOrNull { it.size == size.values.size }
                    // Uses the helper's label for the matching variant. It falls back to the raw
                    // size when no variant matches or the helper returns null.
                    val variantSizeLabel = variantSize?.let {
                        DetailedVariantHelper.getSizeLabel(it, this.family?.variantDimension) ?: size.values.size
                    } ?: size.values.size
                    // The label is non-null here because the filter above drops entries with a
                    // null size, and every fallback is that size.
                    mutableListOf(variantSizeLabel!!).apply {
                        val valueAttributes = size.values.toAttributes()
                        // Each row gets one cell per header key in header order, so the row width
                        // always equals the header width. A missing value becomes "-", and "25.5"
                        // becomes "25,5".
                        addAll(attributeKeys.map { valueAttributes[it]?.replace(".", ",") ?: "-" })
                    }
                }
            SizeTable(headers, data, true)
        }
        else -> SizeTable()
    }
    // Drops values that do not convert to a description. It also drops those with no group code
    // and those marked not visible, before sorting.
    val descriptionGroups = DescriptionGroups(
        this.values.values.mapNotNull {
            it.toDescription()
        }
            .filterNot { it.attribute.group.code == null || !it.attribute.visible }
            .let {
                // A single element is passed through as is; sorting it would not change anything.
                if (it.size > 1) {
                    it.sortedWith(DescriptionComparator())
                } else {
                    it
                }
            }
            .fold(mutableListOf<DescriptionParameter>()) { acc, description ->
                acc.add(
                    description.run {
                        when (this) {
                            is ResponseMapDescription -> {
                                // Joins every map value using joinToString's default ", "
                                // separator.
                                DescriptionParameter(
                                    title = attribute.group.label,
                                    label = attribute.label,
                                    value = value.values.joinToString { onDescriptionMapResponseParameter(it) },
                                    code = attribute.code,
                                )
                            }

                            is ResponseMapOfMapsDescription -> {
                                // Reads only the inner map for the current language. If that
                                // language is missing, the value is "".
                                DescriptionParameter(
                                    title = attribute.group.label,
                                    label = attribute.label,
                                    value = value[languageCode]?.values
                                        ?.joinToString { onDescriptionMapOfMapsResponseParameter(it) }.orEmpty(),
                                    code = attribute.code,
                                )
                            }

                            is ResponseStringDescription -> {
                                // Prefers the formatted text and falls back to the raw value.
                                DescriptionParameter(
                                    title = attribute.group.label,
                                    label = attribute.label,
                                    value = formatted ?: value,
                                    code = attribute.code,
                                )
                            }

                            is ResponseSingleMapDescription -> {
                                // Looks up the "label" key first, then the language code key, and
                                // ends with "".
                                DescriptionParameter(
                                    title = attribute.group.label,
                                    label = attribute.label,
                                    value = value["label"] ?: value[languageCode] ?: "",
                                    code = attribute.code,
                                )
                            }

                            is ResponseObjectDescription -> {
                                DescriptionParameter(
                                    title = attribute.group.label,
                                    label = attribute.label,
                                    value = value.label,
                                    code = attribute.code,
                                )
                            }
                        }
                    },
                )
                // Returns the same list so the fold acts as a map. groupBy then keeps titles in
                // the order they first appear, so groups follow the sorted order. Only the
                // "manufacturer_with_collection" code is shown as chips.
                acc
            }
            .groupBy { it.title }
            .map { map ->
                DescriptionGroup(
                    title = map.key,
                    items = map.value.map { parameter ->
                        DescriptionItem(
                            label = parameter.label,
                            value = parameter.value,
                            isShouldDisplayAsChips = parameter.code == "manufacturer_with_collection",
                        )
                    },
                )
            },
    )
    // Preview and detail images come from the same list, differing only in the size alias
    // appended. A missing main color or full-name translation becomes "".
    return DetailedProduct(
        id = id,
        productNumber = toDetailedValues().model.value,
        regularPrice = DetailedProductHelper.getRegularPrice(toDetailedValues(), languageCode, currencyCode),
        finalPrice = DetailedProductHelper.getFinalPrice(toDetailedValues(), languageCode, currencyCode),
        previewImagesUrls = toDetailedValues().images.value.map { it.url.appendAlias(ImageAlias.W512_H512) },
        detailsImagesUrls = toDetailedValues().images.value.map { it.url.appendAlias(ImageAlias.W1800_H1800) },
        descriptionGroups = descriptionGroups,
        variants = variants,
        badges = productBadges,
        sizeTable = sizeTable,
        brandName = toDetailedValues().manufacturer.value.label,
        productGroupAssociated = ProductGroupInfo(
            label = toDetailedValues().productGroupAssociated.value,
            url = toDetailedValues().productGroupAssociated.attribute.url,
        ),
        mainColorLabel = toDetailedValues().mainColor.value?.label.orEmpty(),
        name = DetailedProductHelper.getProductName(toDetailedValues()),
        fullName = toDetailedValues().fullName.value?.get(languageCode).orEmpty(),
        categories = getCategoryLabels(languageCode).let {
            // Fills the five slots in path order, and a shorter path leaves the remaining slots as
            // "". For example, a path with labels [Shoes, Men] gives first Shoes, second Men and
            // the rest empty.
            CategoryLabels(
                first = it.getOrNull(0).orEmpty(),
                second = it.getOrNull(1).orEmpty(),
                third = it.getOrNull(2).orEmpty(),
                fourth = it.getOrNull(3).orEmpty(),
                fifth = it.getOrNull(4).orEmpty(),
            )
        },
        categoryId = getCategoryId(),
        manufacturerCode = toDetailedValues().manufacturer.value.code,
    )
}
