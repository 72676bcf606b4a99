/*
 * Matches only the IndicativeSentences class object itself; null, subclasses and every other class
 * fail.
 */
package org.junit.jupiter.api;

import java.util.function.Predicate;

public final class k_2 implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return DisplayNameGenerator.IndicativeSentences.class.equals((Class) obj);
    }
}
