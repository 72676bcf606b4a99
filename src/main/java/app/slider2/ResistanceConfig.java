/*
 * Immutable value object holding a basis plus the factors at the minimum and maximum. It supports
 * field-by-field equality, a combined hash and a readable string.
 */
package app.slider2;

public final class ResistanceConfig {
    public final float basis;
    public final float factorAtMin;
    public final float factorAtMax;

    public ResistanceConfig(float basis, float factorAtMin, float factorAtMax) {
        this.basis = basis;
        this.factorAtMin = factorAtMin;
        this.factorAtMax = factorAtMax;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResistanceConfig)) return false;
        ResistanceConfig config = (ResistanceConfig) other;
        // Float.compare treats NaN as equal to itself and tells positive from negative zero,
        // matching Float.hashCode.
        return Float.compare(this.basis, config.basis) == 0 && Float.compare(this.factorAtMin, config.factorAtMin) == 0 && Float.compare(this.factorAtMax, config.factorAtMax) == 0;
    }

    @Override
    public int hashCode() {
        // Computes (basis*31 + factorAtMin)*31 + factorAtMax over Float.hashCode values, so
        // configs that equals accepts always hash alike; int overflow simply wraps.
        return Float.hashCode(this.factorAtMax) + (Float.hashCode(this.basis) * 31 + Float.hashCode(this.factorAtMin)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResistanceConfig(basis=");
        sb.append(this.basis);
        sb.append(", factorAtMin=");
        sb.append(this.factorAtMin);
        sb.append(", factorAtMax=");
        return sb.append(this.factorAtMax).append(')').toString();
    }
}
