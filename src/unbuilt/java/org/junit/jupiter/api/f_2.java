/*
 * Supplier that runs the stored Executable b through one of four AssertTimeout routines, picked by
 * selector a.
 */
package org.junit.jupiter.api;

import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.function.ThrowingSupplier;

public final class f_2 implements ThrowingSupplier {
    public final int a;
    public final Executable b;

    public f_2(Executable executable, int i) {
        this.a = i;
        this.b = executable;
    }

    @Override
    public final Object get() {
        switch (a) {
            case 0:
                return AssertTimeout.e(b);
            case 1:
                return AssertTimeout.d(b);
            case 2:
                return AssertTimeout.c(b);
            // Any a other than 0, 1 or 2, negatives included, ends up here.
            default:
                return AssertTimeout.b(b);
        }
    }
}
