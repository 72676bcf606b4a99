/*
 * Int-valued function over descriptors: a equal to 0 sends a ClassDescriptor to
 * ClassOrderer.OrderAnnotation, and any other value sends a MethodDescriptor to
 * MethodOrderer.OrderAnnotation.
 */
package org.junit.jupiter.api;

import java.util.function.ToIntFunction;

public final class g_2 implements ToIntFunction {
    public final int a;

    public g_2(int i) {
        this.a = i;
    }

    @Override
    public final int applyAsInt(Object obj) {
        switch (a) {
            case 0:
                return ClassOrderer.OrderAnnotation.a((ClassDescriptor) obj);
            default:
                return MethodOrderer.OrderAnnotation.a((MethodDescriptor) obj);
        }
    }
}
