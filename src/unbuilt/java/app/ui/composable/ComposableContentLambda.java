/*
 * Composable content lambda that holds a modifier, a gesture controller, a color, a size and a
 * shape holder, and passes them to ErrorMapper.render when Compose invokes it. Compose calls it as
 * a two-argument function with the current Composer and an Integer. It forwards the stored values
 * unchanged, plus a changed-flags value built by c0_2.F from a fixed constant.
 */
package app.ui.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import errors.ErrorMapper;

import graphics.GestureController;

import h1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shape.ShapeHolder;

public final class ComposableContentLambda implements Function2 {
    public final GestureController gestureController;
    public final long color;
    public final float size;
    public final ShapeHolder shapeHolder;
    public final r_2 modifier;

    /**
     * Captures all values once at construction; every later invoke reuses these same final fields.
     */
    public ComposableContentLambda(r_2 modifier, GestureController gestureController, long color, float size, ShapeHolder shapeHolder, int flags) {
        this.modifier = modifier;
        this.gestureController = gestureController;
        this.color = color;
        this.size = size;
        this.shapeHolder = shapeHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        r_2 modifier = this.modifier;
        GestureController pressAction = this.gestureController;
        long color = this.color;
        float size = this.size;
        ShapeHolder shapeHolder = this.shapeHolder;
        // The flags come from a fixed constant rather than the incoming Integer, so every call
        // passes the same value to render.
        int changed = c0_2.F(196609);
        ErrorMapper.render(modifier, pressAction, color, size, shapeHolder, composer, changed);
        return Unit.INSTANCE;
    }
}
