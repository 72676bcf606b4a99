package app.di18;

import app.semantics.SemanticsInfo;

public interface c1_2 {
    int a();

    float b();

    SemanticsInfo c();

    int d();

    float e();

    /**
     * This is the only member that takes arguments: a target index and an f1_2 passed in by the
     * caller.
     */
    Object f(int index, f1_2 continuation);
}
