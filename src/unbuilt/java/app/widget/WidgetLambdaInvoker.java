/*
 * Function2 that stores one set of spec widget arguments and, when Compose invokes it with a
 * Composer and an Integer, calls ComposeHelper.renderWidget for kind 0 or
 * ComposeHelper.renderWidgetAlt for any other kind. Both calls get the same stored arguments, with
 * flags unchanged and changedFlags with bit 0 set. Unlike WidgetBuilderInvoker, kind comes from
 * the last constructor argument, not from which constructor ran.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.ComposeHelper;

import pricing.SpecGroup;

import app.price.ui.AdditionalPriceDataViewEntity;

import d1.ShapeHolder;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WidgetLambdaInvoker implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final SpecGroup specGroup;
    public final ShapeHolder shapeHolder;
    public final AdditionalPriceDataViewEntity additionalPriceDataViewEntity;
    public final int flags;
    public final boolean enabled;
    public final int changedFlags;

    public WidgetLambdaInvoker(Modifier modifier, SpecGroup specGroup, ShapeHolder shapeHolder, AdditionalPriceDataViewEntity additionalPriceDataViewEntity, int i, boolean z, int i2, int i3) {
        // Any value other than 0 selects renderWidgetAlt, for example 1 or 5.
        this.kind = i3;
        this.modifier = modifier;
        this.specGroup = specGroup;
        this.shapeHolder = shapeHolder;
        this.additionalPriceDataViewEntity = additionalPriceDataViewEntity;
        this.flags = i;
        this.enabled = z;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The cast needs a Composer, and the getClass call below throws on a null second
                // argument.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only changedFlags is transformed; for example, 2 becomes 3 before c0_2.F.
                ComposeHelper.renderWidget(this.modifier, this.specGroup, this.shapeHolder, this.additionalPriceDataViewEntity, this.flags, this.enabled, composer, c0_2.F(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Gets the same arguments and the same bit-0 change as the kind-0 branch; only the
                // target method differs.
                ComposeHelper.renderWidgetAlt(this.modifier, this.specGroup, this.shapeHolder, this.additionalPriceDataViewEntity, this.flags, this.enabled, composer2, c0_2.F(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
