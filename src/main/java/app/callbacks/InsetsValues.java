/*
 * Immutable holder for four integer insets with value-based equality, hashing and a text form. Two
 * instances are equal exactly when all four sides match, and the hash uses the same four fields in
 * the same order, so equal objects always hash alike.
 */
package app.callbacks;

public final class InsetsValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsetsValues)) {
            return false;
        }
        InsetsValues insetsValues = (InsetsValues) obj;
        return this.left == insetsValues.left && this.top == insetsValues.top && this.right == insetsValues.right && this.bottom == insetsValues.bottom;
    }

    @Override
    public final int hashCode() {
        // Polynomial with multiplier 31 over left, top, right and bottom: for (1, 2, 3, 4) it
        // gives ((1*31+2)*31+3)*31+4 = 31810, and large values wrap on int overflow.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("InsetsValues(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        return app.ui.scroll.ObjectUtils.appendAndClose(sb, this.bottom, ')');
    }
}
