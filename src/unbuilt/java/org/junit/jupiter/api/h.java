/*
 * Supplier without arguments whose selector a picks a ClassOrderer.Random,
 * DisplayNameGenerator.IndicativeSentences or MethodOrderer.Random call; values other than 0 and 1
 * reach the last one.
 */
package org.junit.jupiter.api;

import java.util.function.Supplier;

public final class h implements Supplier {
    public final int a;

    public h(int i) {
        this.a = i;
    }

    @Override
    public final Object get() {
        switch (this.a) {
            case 0:
                return ClassOrderer.Random.a();
            case 1:
                return DisplayNameGenerator.IndicativeSentences.b();
            default:
                return MethodOrderer.Random.b();
        }
    }
}
