/*
 * Supplier that passes its stored value b to a routine chosen by selector a: one of four
 * String-taking Random calls on ClassOrderer or MethodOrderer, or an IndicativeSentences call that
 * takes a Class.
 */
package org.junit.jupiter.api;

import java.io.Serializable;
import java.util.function.Supplier;

public final class i_2 implements Supplier {

    public final int a;
    /**
     * b must be a String when a is 0 to 3, and a Class otherwise.
     */
    public final Serializable b;

    public i_2(int i, Serializable serializable) {
        this.a = i;
        this.b = serializable;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0:
                return ClassOrderer.Random.b((String) b);
            case 1:
                return ClassOrderer.Random.d((String) b);
            case 2:
                return MethodOrderer.Random.d((String) b);
            case 3:
                return MethodOrderer.Random.a((String) b);
            default:
                return DisplayNameGenerator.IndicativeSentences.a((Class) b);
        }
    }
}
