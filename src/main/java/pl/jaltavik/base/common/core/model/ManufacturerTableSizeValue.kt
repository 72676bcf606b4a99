/*
 * Names four size measures: UK size, US size, insole length and maximum foot length.
 */
package pl.jaltavik.base.common.core.model

enum class ManufacturerTableSizeValue {
    SIZE_UK,
    SIZE_US,
    INSOLE_LENGTH,
    MAX_FOOT_LENGTH
}
