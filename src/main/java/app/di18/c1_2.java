package app.di18;

import androidx.compose.ui.semantics.CollectionInfo;
import kotlin.coroutines.Continuation;

public interface c1_2 {
    int a();

    float b();

    CollectionInfo c();

    int d();

    float e();

    /**
     * This is the only member that takes arguments: a target index and the continuation passed in
     * by the caller.
     */
    Object f(int index, Continuation continuation);
}
