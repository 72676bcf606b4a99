/*
 * Measures and places children as a column: height is the main axis, width the cross axis, and
 * gaps come from the vertical arrangement's spacing. Intrinsic heights add fixed children and
 * scale weighted children so each gets at least its intrinsic height in proportion to its weight.
 * Intrinsic widths first share the height out among fixed children, then among weighted children,
 * and report the widest child. Real measuring goes through Divider.measure, to which this policy
 * passes itself; the remaining overrides map axes to height and width, build child constraints,
 * arrange positions and produce the final layout. Two policies are equal when both constructor
 * values match.
 */
package app.callbacks

import app.alignment.Alignment3
import app.lambdas.BoxMeasurePolicy
import androidx.compose.ui.layout.IntrinsicMeasurable
import app.lambdas.IntrinsicMeasureScope
import app.lambdas.LayoutDirectionProvider
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import app.shared.Helpers
import app.units.Constraints2
import app.units.ConstraintsFactory
import kotlin.math.max
import kotlin.math.min

/**
 * hashCode uses only the alignment's bias, so it stays consistent with equals only while equal
 * alignments share a bias.
 */
class MeasurePolicy(
    val verticalArrangement: VerticalArrangement,
    val horizontalAlignment: Alignment3,
) : BoxMeasurePolicy, LinearMeasurePolicy {

    override fun maxIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spaceHeight = measureScope.roundToPx(verticalArrangement.spacing)

        // With no children there are no gaps either, so the (size - 1) spacing term below never
        // goes negative.
        if (measurables.isEmpty()) {
            return 0
        }

        // Fixed space
        var fixedSpace = 0

        // Total weight
        var totalWeight = 0f

        // Max space required by flexible composables, according to their weight
        var maxFlexHeight = 0

        for (measurable in measurables) {
            val measurableWeight = Divider.weight(
                Divider.parentData(measurable)
            )

            // Each child's intrinsic height is asked for at the size passed into this method.
            val measurableHeight = measurable.maxIntrinsicHeight(height)
            // Negative weights match neither branch, so such children add nothing except their
            // share of the gaps.
            if (measurableWeight == 0f) {
                fixedSpace += measurableHeight
            } else if (measurableWeight > 0f) {
                totalWeight += measurableWeight

                // Measurables with larger weights get a larger space
                maxFlexHeight = max(maxFlexHeight, Math.round(measurableHeight / measurableWeight))
            }
        }

        // Space required by weighted composables
        val weightedSpace = Math.round(maxFlexHeight * totalWeight) + fixedSpace
        val measurableSpace = weightedSpace

        // Continuing the example with no fixed children: 30 * 3 = 90, and two children with 8px
        // spacing add one gap of 8, giving 98.
        return measurableSpace + (measurables.size - 1) * spaceHeight
    }

    /**
     * Same algorithm as maxIntrinsicHeight, but each child reports its minimum intrinsic height
     * for the given width.
     */
    override fun minIntrinsicHeight(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        width: Int
    ): Int {
        val spaceHeight = measureScope.roundToPx(verticalArrangement.spacing)

        if (measurables.isEmpty()) {
            return 0
        }

        // Fixed space
        var fixedSpace = 0

        // Total weight
        var totalWeight = 0f

        // Max space required by flexible composables, according to their weight
        var maxFlexHeight = 0

        for (measurable in measurables) {
            val measurableWeight = Divider.weight(
                Divider.parentData(measurable)
            )

            val measurableHeight = measurable.minIntrinsicHeight(
                width
            )
            if (measurableWeight == 0f) {
                fixedSpace += measurableHeight
            } else if (measurableWeight > 0f) {
                totalWeight += measurableWeight

                // Measurables with larger weights get a larger space
                maxFlexHeight = max(maxFlexHeight, Math.round(measurableHeight / measurableWeight))
            }
        }

        // Space required by weighted composables
        val weightedSpace = Math.round(maxFlexHeight * totalWeight) + fixedSpace
        val measurableSpace = weightedSpace

        return measurableSpace + (measurables.size - 1) * spaceHeight
    }

    override fun minIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spaceHeight = measureScope.roundToPx(verticalArrangement.spacing)

        if (measurables.isEmpty()) {
            return 0
        }
        // Space taken by the gaps between children
        var occupiedSpace = min((measurables.size - 1) * spaceHeight, height)
        var weightSum = 0f

        // width occupied by non-flexible composables
        var fixedSpaceWidth = 0

        for (measurable in measurables) {
            val measurableWeight = Divider.weight(Divider.parentData(measurable))

            if (measurableWeight == 0f) {
                // Fixed children take height first, in list order, from what the gaps and earlier
                // fixed children left; an unbounded height leaves them unconstrained.
                val heightConstraint =
                    if (height != Int.MAX_VALUE) (height - occupiedSpace) else Int.MAX_VALUE
                // Measure fixed elements
                val fixedChildHeight = min(
                    measurable.minIntrinsicHeight(Int.MAX_VALUE), heightConstraint
                )
                // Each child height is capped by the remainder, so occupiedSpace never exceeds
                // height and later remainders stay non-negative.
                occupiedSpace += fixedChildHeight
                fixedSpaceWidth = max(
                    fixedSpaceWidth, measurable.minIntrinsicWidth(fixedChildHeight)
                )
            } else if (measurableWeight > 0f) {
                weightSum += measurableWeight
            }
        }

        // One weight unit's share of the leftover height. Example: height 100, occupied 40,
        // weights 1 and 2 give round(60 / 3) = 20, so those children are asked at heights 20 and
        // 40. A zero sum means no flexible children, so the 0 is never used.
        val weightUnitHeight = if (weightSum == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            // coerceAtLeast(0) keeps a full column from producing a negative unit height.
            Math.round((height - occupiedSpace).coerceAtLeast(0) / weightSum)
        }

        var flexSpaceWidth = 0

        for (measurable in measurables) {
            val measurableWeight = Divider.weight(
                Divider.parentData(measurable)
            )

            // Flexible
            val flexChildHeight = if (weightUnitHeight == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(weightUnitHeight * measurableWeight)
            }
            if (measurableWeight > 0f) {
                flexSpaceWidth = max(
                    flexSpaceWidth,
                    measurable.minIntrinsicWidth(flexChildHeight)
                )
            }
        }
        // The column is as wide as its widest child, fixed or flexible.
        return max(flexSpaceWidth, fixedSpaceWidth)
    }

    /**
     * Mirrors minIntrinsicWidth step for step; heights still come from minIntrinsicHeight, and
     * only the width queries use the maximum.
     */
    override fun maxIntrinsicWidth(
        measureScope: IntrinsicMeasureScope,
        measurables: List<IntrinsicMeasurable>,
        height: Int
    ): Int {
        val spaceHeight = measureScope.roundToPx(verticalArrangement.spacing)

        if (measurables.isEmpty()) {
            return 0
        }
        // Space taken by the gaps between children
        var occupiedSpace = min((measurables.size - 1) * spaceHeight, height)
        var weightSum = 0f

        // width occupied by non-flexible composables
        var fixedSpaceWidth = 0

        for (measurable in measurables) {
            val measurableWeight = Divider.weight(Divider.parentData(measurable))

            if (measurableWeight == 0f) {
                val heightConstraint =
                    if (height != Int.MAX_VALUE) (height - occupiedSpace) else Int.MAX_VALUE
                // Measure fixed elements
                val fixedChildHeight = min(
                    measurable.minIntrinsicHeight(Int.MAX_VALUE), heightConstraint
                )
                occupiedSpace += fixedChildHeight
                fixedSpaceWidth = max(
                    fixedSpaceWidth, measurable.maxIntrinsicWidth(fixedChildHeight)
                )
            } else if (measurableWeight > 0f) {
                weightSum += measurableWeight
            }
        }

        val weightUnitHeight = if (weightSum == 0f) {
            0
        } else if (height == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round((height - occupiedSpace).coerceAtLeast(0) / weightSum)
        }

        var flexSpaceWidth = 0

        for (measurable in measurables) {
            val measurableWeight = Divider.weight(
                Divider.parentData(measurable)
            )

            // Flexible
            val flexChildHeight = if (weightUnitHeight == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.round(weightUnitHeight * measurableWeight)
            }
            if (measurableWeight > 0f) {
                flexSpaceWidth = max(
                    flexSpaceWidth,
                    measurable.maxIntrinsicWidth(flexChildHeight)
                )
            }
        }
        return max(flexSpaceWidth, fixedSpaceWidth)
    }

    /**
     * Height bounds are passed before width bounds, together with the spacing in pixels, a fresh
     * empty placeable array sized to the children, and the child count.
     */
    override fun measure(
        measureScope: LayoutDirectionProvider,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        return Divider.measure(this,
            Constraints2.minHeight(constraints),
            Constraints2.minWidth(constraints),
            Constraints2.maxHeight(constraints),
            Constraints2.maxWidth(constraints),
            measureScope.roundToPx(verticalArrangement.spacing),
            measureScope, measurables, arrayOfNulls<Placeable>(measurables.size),
            measurables.size
        )
    }

    override fun placeChildren(totalSize: Int, sizes: IntArray, positions: IntArray, measureScope: LayoutDirectionProvider) {
        // The arrangement reads each child's height from sizes and writes its top offset into
        // positions within totalSize.
        verticalArrangement.arrange(measureScope, totalSize, sizes, positions)
    }

    override fun mainAxisSize(placeable: Placeable): Int {
        // Main-axis size of a column child is its height.
        return placeable.height
    }

    override fun layoutChildren(
        placeables: Array<Placeable?>,
        measureScope: LayoutDirectionProvider,
        mainAxisPositions: IntArray,
        mainAxisLayoutSize: Int,
        crossAxisLayoutSize: Int
    ): MeasureResult {
        // The layout is crossAxisLayoutSize wide and mainAxisLayoutSize high; ColumnPlacer
        // receives the placeables, this policy and the main-axis positions for placement.
        return LayoutDirectionProvider.layout(
            measureScope, crossAxisLayoutSize, mainAxisLayoutSize,
            ColumnPlacer(placeables, this, crossAxisLayoutSize, measureScope, mainAxisPositions)
        )
    }

    /**
     * The cross axis spans 0 to crossAxisMax so children may be narrower than the column, while
     * the main axis keeps the given bounds.
     */
    override fun createConstraints(mainAxisMin: Int, mainAxisMax: Int, crossAxisMax: Int, isPrioritizing: Boolean): Long {
        if (!isPrioritizing) {
            return ConstraintsFactory.create(0, crossAxisMax, mainAxisMin, mainAxisMax)
        }
        // When prioritizing, Helpers.prioritizedConstraints builds the constraints from the same
        // four bounds instead of ConstraintsFactory.create.
        return Helpers.prioritizedConstraints(0, crossAxisMax, mainAxisMin, mainAxisMax)
    }

    override fun crossAxisSize(placeable: Placeable): Int {
        // Cross-axis size of a column child is its width.
        return placeable.width
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MeasurePolicy) return false

        if (verticalArrangement != other.verticalArrangement) return false
        if (horizontalAlignment != other.horizontalAlignment) return false

        return true
    }

    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        // 31 is the usual multiplier for combining two field hashes.
        result = 31 * result + horizontalAlignment.bias.hashCode()
        return result
    }

    override fun toString(): String {
        // The text shows both constructor values under the ColumnMeasurePolicy label.
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }
}
