package app.callbacks;

/**
 * Sizes content to a fixed width-to-height ratio, where width = height * scale and height = width
 * / scale. With scale 2.0, a height of 100 gives a width of 200.
 */
public final class ScaledSizeNode extends ui.ModifierNode implements node.LayoutModifierNode {
    public float scale;

    /**
     * Width derived from the maximum height at the current scale, packed
     * together with that height. Returns 0 if the height is unbounded, the
     * width is not positive or, when enforced, the size does not satisfy the
     * constraints.
     */
    public final long widthFromHeight(long constraints, boolean enforceConstraints) {
        // Only a bounded maximum height can drive the width. Integer.MAX_VALUE means unbounded,
        // and no candidate is produced for it.
        final int height = unit.Constraints2.maxHeight(constraints);
        if (height != Integer.MAX_VALUE) {
            // Rounded to the nearest pixel: a height of 101 at scale 1.5 gives 151.5, which
            // becomes 152.
            int width = Math.round(height * scale);
            if (width > 0) {
                if (!enforceConstraints ||
                        androidx.compose.foundation.layout.a_2.e(
                                width, height, constraints)) {
                    // Width goes in the high 32 bits and height in the low 32. The mask stops the
                    // height's sign bit spreading into the width half.
                    return (long) width << 32 | height & 0xffffffffL;
                }
            }
        }
        return 0L;
    }

    /**
     * Height derived from the maximum width at the current scale, packed
     * together with that width. Returns 0 if the width is unbounded, the
     * height is not positive or, when enforced, the size does not satisfy the
     * constraints.
     */
    public final long heightFromWidth(long constraints, boolean enforceConstraints) {
        final int width = unit.Constraints2.maxWidth(constraints);
        if (width != Integer.MAX_VALUE) {
            final int height = Math.round(width / scale);
            if (height > 0) {
                if (!enforceConstraints ||
                        androidx.compose.foundation.layout.a_2.e(
                                width, height, constraints)) {
                    return (long) width << 32 | height & 0xffffffffL;
                }
            }
        }
        return 0L;
    }

    /**
     * Width derived from the minimum height at the current scale, packed
     * together with that height. Returns 0 if the width is not positive or,
     * when enforced, the size does not satisfy the constraints.
     */
    public final long widthFromMinHeight(long constraints, boolean enforceConstraints) {
        // The minimum is used as is, with no unbounded check as in the max variants. A minimum
        // height of 0 gives width 0 and so the 0 result.
        final int height = unit.Constraints2.minHeight(constraints);
        final int width = Math.round(height * scale);
        if (width > 0) {
            if (!enforceConstraints ||
                    androidx.compose.foundation.layout.a_2.e(
                            width, height, constraints)) {
                return (long) width << 32 | height & 0xffffffffL;
            }
        }
        return 0L;
    }

    /**
     * Height derived from the minimum width at the current scale, packed
     * together with that width. Returns 0 if the height is not positive or,
     * when enforced, the size does not satisfy the constraints.
     */
    public final long heightFromMinWidth(long constraints, boolean enforceConstraints) {
        final int width = unit.Constraints2.minWidth(constraints);
        final int height = Math.round(width / scale);
        if (height > 0) {
            if (!enforceConstraints ||
                    androidx.compose.foundation.layout.a_2.e(
                            width, height, constraints)) {
                return (long) width << 32 | height & 0xffffffffL;
            }
        }
        return 0L;
    }

    @Override
    public final int maxIntrinsicHeight(node.IntrinsicScope scope, layout.MeasureTarget measurable, int height) {
        // A bounded argument is turned into a size through the ratio without asking the child.
        // Only an unbounded argument is passed on to the child.
        if (height != Integer.MAX_VALUE) {
            // The argument is divided by scale, so it acts as a width: 300 at scale 1.5 gives 200.
            return Math.round(height / scale);
        }
        return measurable.maxIntrinsicHeight(height);
    }

    @Override
    public final int minIntrinsicWidth(node.IntrinsicScope scope, layout.MeasureTarget measurable, int width) {
        if (width != Integer.MAX_VALUE) {
            // The argument is multiplied by scale, so it acts as a height: 200 at scale 1.5 gives
            // 300.
            return Math.round(width * scale);
        }
        return measurable.minIntrinsicWidth(width);
    }

    @Override
    public final int maxIntrinsicWidth(node.IntrinsicScope scope, layout.MeasureTarget measurable, int height) {
        if (height != Integer.MAX_VALUE) {
            return Math.round(height * scale);
        }
        return measurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(node.IntrinsicScope scope, layout.MeasureTarget measurable, int width) {
        if (width != Integer.MAX_VALUE) {
            return Math.round(width / scale);
        }
        return measurable.minIntrinsicHeight(width);
    }

    @Override
    public final layout.MeasureOutcome measure(final app.lambdas.LayoutDirectionProvider scope, layout.MeasureTarget measurable, long constraints) {
        // Maximum bounds are tried before minimum bounds, first within the
        // constraints and then ignoring them
        long size = heightFromWidth(constraints, true);
        // 0L marks a failed candidate. No real result packs to 0, because every candidate needs a
        // positive derived side in one of the halves.
        if (unit.PackedSize.isEqual(size, 0L)) {
            size = widthFromHeight(constraints, true);
            if (unit.PackedSize.isEqual(size, 0L)) {
                size = heightFromMinWidth(constraints, true);
                if (unit.PackedSize.isEqual(size, 0L)) {
                    size = widthFromMinHeight(constraints, true);
                    if (unit.PackedSize.isEqual(size, 0L)) {
                        size = heightFromWidth(constraints, false);
                        if (unit.PackedSize.isEqual(size, 0L)) {
                            size = widthFromHeight(constraints, false);
                            if (unit.PackedSize.isEqual(size, 0L)) {
                                size = heightFromMinWidth(constraints, false);
                                if (unit.PackedSize.isEqual(size, 0L)) {
                                    size = widthFromMinHeight(constraints, false);
                                    if (unit.PackedSize.isEqual(size, 0L)) {
                                        // Give up and use input constraints at this point.
                                        size = 0L;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // When every candidate fails, the incoming constraints reach the child unchanged.
        if (!unit.PackedSize.isEqual(size, 0L)) {
            int width = (int) (size >> 32);
            int height = (int) (size & 0xffffffffL);
            if (width < 0 || height < 0) {
                unit.Checks.illegalArgument("width and height must be >= 0");
            }
            // Setting min equal to max pins the child to exactly the chosen width and height.
            constraints = unit.ConstraintsHelper.create(width, width, height, height);
        }
        final layout.PlaceableItem placeable = measurable.measure(constraints);
        // The reported size is the one the child actually measured to, not the computed candidate.
        return app.lambdas.LayoutDirectionProvider.layout(
                scope, placeable.width,
                placeable.height,
                new AnimateOffsetStep(placeable, 0));
    }
}
