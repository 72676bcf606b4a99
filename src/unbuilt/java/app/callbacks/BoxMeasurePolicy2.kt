/*
 * Sizes a box-style layout from the incoming constraints and its children, then passes the
 * measured results and the chosen size to a placement action through
 * LayoutDirectionProvider.layout. A child whose parent data is a BoxMeasurable with
 * matchParentSize set never decides the box size. It is measured after the other children, at
 * exactly the size they produced. Equality, hash and text form depend only on alignment and
 * propagateMinConstraints, so two policies with the same settings compare equal.
 */
package app.callbacks

import kotlin.jvm.internal.h0_2
import app.lambdas.BoxMeasurePolicy
import app.lambdas.LayoutDirectionProvider
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import ui.Alignment2
import unit.Checks
import unit.Constraints2
import unit.ConstraintsFactory

/**
 * propagateMinConstraints decides whether children are measured with the incoming minimum size or
 * with only the incoming maximum.
 */
class BoxMeasurePolicy2(
    @JvmField val alignment: Alignment2,
    @JvmField val propagateMinConstraints: Boolean,
) : BoxMeasurePolicy {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is BoxMeasurePolicy2) {
            return false
        }

        return alignment == other.alignment &&
                propagateMinConstraints == other.propagateMinConstraints
    }

    /**
     * Hashes the same two fields that equals compares, so policies that are equal also get equal
     * hashes.
     */
    override fun hashCode(): Int =
        31 * alignment.hashCode() +
                propagateMinConstraints.hashCode()

    override fun toString(): String =
        "BoxMeasurePolicy(alignment=$alignment, propagateMinConstraints=$propagateMinConstraints)"


    /**
     * There are three paths: no children, one child, and several children. Only the path for
     * several children needs the shared size holders and the placeables array.
     */
    override fun measure(
        measureScope: LayoutDirectionProvider,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Nothing to place: the box takes the minimum size of the constraints.
        if (measurables.isEmpty()) {
            // With a minimum of 0x0 the empty box is 0x0, even when the maximum is larger.
            return LayoutDirectionProvider.layout(
                measureScope,
                Constraints2.minWidth(constraints),
                Constraints2.minHeight(constraints),
                LambdaDispatcher(1)
            )
        }

        // Unless propagateMinConstraints is set, the minimum width and height are cleared.
        val contentConstraints = if (propagateMinConstraints) {
            constraints
        } else {
            constraints and 0x1fffffffcL.inv()
        }

        // return when we have a single child
        if (measurables.size == 1) {
            val measurable = measurables[0]
            val boxChildDataNode = measurable.parentData() as? BoxMeasurable
            // Only a BoxMeasurable with matchParentSize true takes the matchParentSize path. Any
            // other parent data, or none, is measured normally.
            val boxChildData = if (boxChildDataNode?.matchParentSize ?: false) boxChildDataNode else null

            val placeable: Placeable
            val boxWidth: Int
            val boxHeight: Int
            if (boxChildData == null) {
                placeable = measurable.measure(contentConstraints)
                // The box is never smaller than the incoming minimum: a minimum width of 100 and a
                // child 60 wide give a box 100 wide.
                boxWidth = maxOf(Constraints2.minWidth(constraints), placeable.width)
                boxHeight = maxOf(Constraints2.minHeight(constraints), placeable.height)
            } else {
                // A lone matchParentSize child cannot grow the box, so the box takes the incoming
                // minimum and the child is forced to exactly that size. With a minimum of 0x0 and
                // propagateMinConstraints off, the child is measured at 0x0.
                boxWidth = Constraints2.minWidth(constraints)
                boxHeight = Constraints2.minHeight(constraints)
                // Negative sizes are rejected here, before any exact constraints are built from
                // them.
                if (!(boxWidth >= 0 && boxHeight >= 0)) {
                    Checks.throwIllegalArgument("width and height must be >= 0")
                }
                val placeholderConstraints = ConstraintsFactory.createConstraints(
                    boxWidth,
                    boxWidth,
                    boxHeight,
                    boxHeight
                )
                placeable = measurable.measure(placeholderConstraints)
            }
            return LayoutDirectionProvider.layout(measureScope, boxWidth, boxHeight, SingleLayoutAction(
                placeable,
                measurable,
                measureScope,
                boxWidth,
                boxHeight,
                this
            ))
        }

        // The array is indexed like measurables. Each slot is filled by one of the two passes,
        // because both passes use the same matchParentSize test.
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        // Measure children.
        val boxWidth = h0_2(0).apply { a = Constraints2.minWidth(constraints) }
        // boxWidth.a and boxHeight.a start at the incoming minimum and grow to the largest normal
        // child. The holders themselves are passed to PlaceableLayoutAction.
        val boxHeight = h0_2(0).apply { a = Constraints2.minHeight(constraints) }
        // Set when any child was skipped in the first pass, so the second pass runs only when
        // needed.
        var matchParentSizeMeasurePolicy = false

        // First measure non matchParentSize children to get the size of the Box.
        measurables.forEachIndexed { index, measurable ->
            val boxChildDataNode = measurable.parentData() as? BoxMeasurable
            val boxChildData = if (boxChildDataNode?.matchParentSize ?: false) boxChildDataNode else null

            if (boxChildData == null) {
                val placeable = measurable.measure(contentConstraints)
                placeables[index] = placeable
                boxWidth.a = maxOf(boxWidth.a, placeable.width)
                boxHeight.a = maxOf(boxHeight.a, placeable.height)
            } else {
                matchParentSizeMeasurePolicy = true
            }
        }

        // Now measure matchParentSize children, if any.
        if (matchParentSizeMeasurePolicy) {
            // Each matchParentSize child gets the box size as an exact size. Children 200 and 150
            // wide give a width of exactly 200. A size of Integer.MAX_VALUE is not used as a
            // minimum: the minimum drops to 0 while the maximum stays Integer.MAX_VALUE.
            val matchParentSizeConstraints = ConstraintsFactory.create(
                if (boxWidth.a != Integer.MAX_VALUE) {
                    boxWidth.a
                } else {
                    0
                },
                boxWidth.a,
                if (boxHeight.a != Integer.MAX_VALUE) {
                    boxHeight.a
                } else {
                    0
                },
                boxHeight.a
            )

            measurables.forEachIndexed { index, measurable ->
                val boxChildDataNode = measurable.parentData() as? BoxMeasurable
                val boxChildData = if (boxChildDataNode?.matchParentSize ?: false) boxChildDataNode else null
                if (boxChildData != null) {
                    // This overwrites only the slots that the first pass left empty.
                    placeables[index] = measurable.measure(matchParentSizeConstraints)
                }
            }
        }

        // Specify size of the Box and position its children.
        return LayoutDirectionProvider.layout(
            measureScope,
            boxWidth.a,
            boxHeight.a,
            PlaceableLayoutAction(
                placeables,
                measurables,
                measureScope,
                boxWidth,
                boxHeight,
                this
            )
        )
    }
}
