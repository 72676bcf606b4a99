/*
 * Per-index item source: a count, keys by index, index by key, and a composable d for each item.
 */
package app.di18;

import androidx.compose.runtime.Composer;

public interface e0_2 {
    int a();

    default Object b(int index) {
        return null;
    }

    int c(Object key);

    void d(int index, Object key, Composer composer, int changed);

    Object getKey(int index);
}
