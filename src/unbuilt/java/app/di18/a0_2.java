/*
 * Mutable holder for one item: its provider, key, content type and current index, plus a settable
 * ShapeHolder.
 */
package app.di18;

import app.shapes.ShapeHolder;

public final class a0_2 {
    public ShapeHolder d;
    public final b0_2 e;
    public final Object a;
    public final Object b;
    public int c;

    public a0_2(b0_2 itemProvider, int index, Object key, Object contentType) {
        super();
        this.e = itemProvider;
        this.a = key;
        this.b = contentType;
        this.c = index;
    }
}
