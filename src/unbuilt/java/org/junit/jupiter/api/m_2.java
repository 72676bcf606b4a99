/*
 * Executable that hands its stored consumer b and value c to DynamicTest, with selector a deciding
 * whether c goes through as a Named.
 */
package org.junit.jupiter.api;

import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.function.ThrowingConsumer;

public final class m_2 implements Executable {

    public final int a;
    public final ThrowingConsumer b;


    public final Object c;

    public m_2(ThrowingConsumer throwingConsumer, Object obj, int i) {
        this.a = i;
        this.b = throwingConsumer;
        this.c = obj;
    }

    @Override
    public final void execute() {
        switch (this.a) {
            case 0:
                // With a set to 0, c must be a Named or the cast throws ClassCastException; any
                // other selector passes c on without a cast.
                Named named = (Named) this.c;
                DynamicTest.d(this.b, named);
                return;
            default:
                Object value = this.c;
                DynamicTest.c(this.b, value);
        }
    }
}
