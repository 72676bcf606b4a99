/*
 * An option value with no fields: every instance equals every other, hashes alike and prints the
 * same fixed text.
 */
package veltedor;

import hashing.HashCombiner;

public final class ClearOptions {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClearOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built only from constants, so it is the same for all instances, which
        // matches equals.
        int h = HashCombiner.combine(Boolean.hashCode(true) * 31, 31, true);
        int h2 = HashCombiner.combine(HashCombiner.combine(h, 31, true), 31, true);
        h2 += Boolean.hashCode(true);
        return h2;
    }

    @Override
    public final String toString() {
        return "ClearOptions(answers=true, recordedCalls=true, childMocks=true, verificationMarks=true, exclusionRules=true)";
    }
}
