/*
 * Size-chart measurements of a product variant, read from JSON through Moshi, where each optional
 * field is bound to a key held in the companion constants. The helper methods sort these fields
 * into three fixed groups (three true-size fields, eight manual-table measurements, two safe-size
 * measurements). They then either return a group with its nulls kept, return it with nulls
 * dropped, or check that every field in a group is present.
 */
package pl.jaltavik.data.model.product.variant

import com.squareup.moshi.Json

data class VariantValues(
    @Json(name = FLATLENGHT_SAFESIZE)
    val flatLengthSafeSize: SizeChartVariant? = null,
    @Json(name = MAXIMUM_SHOE_SIZE)
    val maximumShoeSize: SizeChartVariant? = null,
    @Json(name = LENGTH_GLOVES_CM_VARIANT)
    val gloveLength: SizeChartVariant? = null,
    @Json(name = WIDTH_GLOVES_CM_VARIANT)
    val gloveWidth: SizeChartVariant? = null,
    @Json(name = LENGTH_MIDDLE_FINGER_VARIANT)
    val middleFingerLength: SizeChartVariant? = null,
    @Json(name = HEIGHT_SCARF_VARIANT)
    val scarfHeight: SizeChartVariant? = null,
    @Json(name = ALL_BELT_LENGTH_VARIANT)
    val beltTotalLength: SizeChartVariant? = null,
    @Json(name = ALL_SCARF_LENGTH_VARIANT)
    val scarfTotalLength: SizeChartVariant? = null,
    @Json(name = LENGTH_FROM_FIRST_HOLE_VARIANT)
    val lengthToTheFirstButtonhole: SizeChartVariant? = null,
    @Json(name = LENGTH_TO_LAST_HOLE_VARIANT)
    val lengthToTheLastButtonhole: SizeChartVariant? = null,
    @Json(name = TRUE_SIZE_CHILD)
    val trueSizeChild: SizeChartVariant? = null,
    @Json(name = TRUE_SIZE_MALE)
    val trueSizeMale: SizeChartVariant? = null,
    @Json(name = TRUE_SIZE_FEMALE)
    val trueSizeFemale: SizeChartVariant? = null
) {
    companion object {
        const val LENGTH_GLOVES_CM_VARIANT = "dlugosc_rekawiczki_cm_variant"
        const val WIDTH_GLOVES_CM_VARIANT = "szerokosc_rekawiczki_cm_variant"
        const val LENGTH_MIDDLE_FINGER_VARIANT = "dlugosc_palca_srodkowego_variant"
        const val HEIGHT_SCARF_VARIANT = "wysokosc_szala_variant"
        const val ALL_BELT_LENGTH_VARIANT = "calkowita_dlugosc_paska_variant"
        const val ALL_SCARF_LENGTH_VARIANT = "calkowita_dlugosc_szala_variant"
        const val LENGTH_FROM_FIRST_HOLE_VARIANT = "dlugosc_do_pierwszej_dziurki_variant"
        const val LENGTH_TO_LAST_HOLE_VARIANT = "dlugosc_do_ostatniej_dziurki_variant"
        const val FLATLENGHT_SAFESIZE = "flatlenght_safesize"
        const val MAXIMUM_SHOE_SIZE = "maximum_shoe_size"
        const val TRUE_SIZE_CHILD = "true_size_child"
        const val TRUE_SIZE_MALE = "true_size_male"
        const val TRUE_SIZE_FEMALE = "true_size_female"
    }

    /**
     * Used only by the presence check in toHasEsizemeRequiredAttributes.
     */
    private fun toEsizemeAttributes(): List<SizeChartVariant?> = listOf(
        trueSizeFemale,
        trueSizeChild,
        trueSizeMale
    )

    /**
     * Nulls are kept, so the list always has eight entries in this fixed field order.
     */
    private fun toManualTableAttributes(): List<SizeChartVariant?> = listOf(
        gloveLength,
        gloveWidth,
        middleFingerLength,
        scarfHeight,
        beltTotalLength,
        scarfTotalLength,
        lengthToTheFirstButtonhole,
        lengthToTheLastButtonhole
    )

    private fun toSafeSizeTableAttributes(): List<SizeChartVariant?> = listOf(
        flatLengthSafeSize,
        maximumShoeSize
    )

    /**
     * Keeps nulls, so the result has 2 or 8 entries and each position always stands for the same
     * field. For example, with forSafeSize true and only maximumShoeSize set, the result is [null,
     * maximumShoeSize].
     */
    fun toAttributes(forSafeSize: Boolean) = if (forSafeSize) toSafeSizeTableAttributes()
    else toManualTableAttributes()

    /**
     * Picks the same group as toAttributes but drops nulls, so a position no longer tells which
     * field it came from.
     */
    fun toNotNullAttributes(forSafeSize: Boolean) = if (forSafeSize) toSafeSizeTableAttributes().filterNotNull()
    else toManualTableAttributes().filterNotNull()

    /**
     * Returns true only when all three true-size fields are non-null; if trueSizeMale alone is
     * missing, it returns false.
     */
    fun toHasEsizemeRequiredAttributes(): Boolean = !toEsizemeAttributes().contains(null)

    fun toNotNullManualTableAttributes(): List<SizeChartVariant> = toManualTableAttributes().filterNotNull()

    fun toNotNullSafeSizeTableAttributes(): List<SizeChartVariant> = toSafeSizeTableAttributes().filterNotNull()
}
