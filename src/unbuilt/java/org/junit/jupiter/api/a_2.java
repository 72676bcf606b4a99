/*
 * Maps one argument to a value through one of seventeen fixed conversions, chosen by the selector
 * a that is set at construction; each branch casts the argument to the type it expects.
 */
package org.junit.jupiter.api;

import java.util.function.Function;

import org.junit.jupiter.api.function.Executable;

public final class a_2 implements Function {

    /**
     * Selector: 0 through 15 pick the matching case, and every other value, negatives included,
     * falls through to the default branch.
     */
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override
    public final Object apply(Object arg) {
        // An argument of the wrong type for the chosen branch throws ClassCastException at the
        // cast.
        switch (a) {
            case 0:
                return AssertAll.a((Executable) arg);
            case 1:
                return ((Integer) arg).toString();
            case  2:
                return ClassOrderer.ClassName.a((ClassDescriptor) arg);
            case 3:
                return ((ClassDescriptor) arg).getDisplayName();
            case 4:
                return ((Order) arg).value();
            case 5:
                return ClassOrderer.Random.c((String) arg);
            case 6:
                return ((Class) arg).getSimpleName();
            case 7:
                return ((IndicativeSentencesGeneration) arg).separator();
            case 8:
                return ((DisplayName) arg).value();
            // Example: with a set to 9, the string "  pad  " becomes "pad"; with a set to 1, the
            // Integer 42 becomes "42".
            case 9:
                return ((String) arg).trim();
            case 10:
                return ((DisplayNameGeneration) arg).value();
            case 11:
                return ((IndicativeSentencesGeneration) arg).generator();
            case 12:
                return DisplayNameGenerator.getDisplayNameGenerator((Class) arg);
            case 13:
                return ((MethodDescriptor) arg).getDisplayName();
            case 14:
                return MethodOrderer.MethodName.a((MethodDescriptor) arg);
            case 15:
                return MethodOrderer.MethodName.b((MethodDescriptor) arg);
            default:
                return MethodOrderer.Random.c((String) arg);
        }
    }
}
