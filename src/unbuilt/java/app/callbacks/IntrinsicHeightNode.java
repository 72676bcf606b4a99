/*
 * Intrinsic-size layout node that fixes a child's height to either its minimum or maximum
 * intrinsic height, picked by sizeMode, at the available maximum width. Both intrinsic height
 * queries answer with the same choice, and calculateContentConstraints turns it into constraints
 * that allow any width but pin the height to that value. The enforced flag is reported through
 * getEnforceIncoming.
 */
package app.callbacks;

public final class IntrinsicHeightNode extends IntrinsicNodeBase {
    public IntrinsicSize sizeMode;
    public boolean enforced;

    @Override
    public final int minIntrinsicHeight(node.IntrinsicScope scope, layout.MeasureTarget measurable, int height) {
        // Any sizeMode other than Min, including null, uses the maximum intrinsic height.
        if (sizeMode == IntrinsicSize.Min) {
            return measurable.minIntrinsicHeight(height);
        }
        return measurable.maxIntrinsicHeight(height);
    }

    @Override
    public final boolean getEnforceIncoming() {
        return enforced;
    }

    @Override
    public final int maxIntrinsicHeight(node.IntrinsicScope scope, layout.MeasureTarget measurable, int width) {
        if (sizeMode == IntrinsicSize.Min) {
            return measurable.minIntrinsicHeight(width);
        }
        return measurable.maxIntrinsicHeight(width);
    }

    @Override
    public final long calculateContentConstraints(layout.MeasureTarget measurable, long constraints) {
        int height;
        if (sizeMode == IntrinsicSize.Min) {
            height = measurable.minIntrinsicHeight(unit.Constraints2.maxWidth(constraints));
        } else {
            height = measurable.maxIntrinsicHeight(unit.Constraints2.maxWidth(constraints));
        }
        // A negative intrinsic height is clamped to 0, so the resulting height bounds are never
        // negative.
        if (height < 0) {
            height = 0;
        }
        if (height < 0) {
            unit.Checks.illegalArgument("height must be >= 0");
        }
        return unit.ConstraintsHelper.create(
                0, Integer.MAX_VALUE, height, height);
    }

    public IntrinsicHeightNode(int i) {
        super(i);
    }
}
