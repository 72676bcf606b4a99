/*
 * Immutable value type holding three flags. Equality, hashing and the text form all depend on
 * exactly these three flags, so it can serve as a map key or set element.
 */
package app.mockconfig;

import hashing.HashCombiner;
import app.ui.scroll.ObjectUtils;

public final class Categories {
    public final boolean simple;
    public final boolean isStatic;
    public final boolean isConstructor;

    public Categories(boolean simple, boolean isStatic, boolean isConstructor) {
        this.simple = simple;
        this.isStatic = isStatic;
        this.isConstructor = isConstructor;
    }

    /**
     * Two instances are equal only when all three flags match. Null and any other type are never
     * equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Categories)) {
            return false;
        }
        Categories categories = (Categories)obj;
        if (this.simple != categories.simple) {
            return false;
        }
        if (this.isStatic != categories.isStatic) {
            return false;
        }
        return this.isConstructor == categories.isConstructor;
    }

    /**
     * Depends only on the three flags, so equal instances always hash alike. The combiner receives
     * the scaled simple hash, the multiplier 31 and the isStatic flag.
     */
    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isConstructor) + HashCombiner.combine(Boolean.hashCode(this.simple) * 31, 31, this.isStatic);
    }

    /**
     * Builds Categories(simple=..., static=..., constructor= and hands the builder, the last flag
     * and the closing parenthesis to the helper.
     */
    @Override
    public final String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("Categories(simple=").append(this.simple).append(", static=").append(this.isStatic)
                .append(", constructor="), this.isConstructor, ')');
    }
}
