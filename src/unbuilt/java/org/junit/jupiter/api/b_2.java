/*
 * Consumer whose action depends on selector a: two branches hand the AtomicInteger b and the
 * element to AssertIterableEquals, and every other selector adds the element to b as a suppressed
 * throwable.
 */
package org.junit.jupiter.api;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.opentest4j.MultipleFailuresError;

public final class b_2 implements Consumer {

    public final int a;
    /**
     * Its runtime type must match a: an AtomicInteger for 0 and 1, a MultipleFailuresError
     * otherwise, or else accept throws ClassCastException.
     */
    public final Serializable b;

    public b_2(int i, Serializable obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                AssertIterableEquals.b((AtomicInteger) this.b, obj);
                return;
            case 1:
                AssertIterableEquals.a((AtomicInteger) this.b, obj);
                return;
            default:
                ((MultipleFailuresError) this.b).addSuppressed((Throwable) obj);
                return;
        }
    }
}
