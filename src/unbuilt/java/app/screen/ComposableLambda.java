/*
 * Wraps a call to one of four composables, together with the arguments captured for it, so it can
 * be run later as a Function2 that takes a Composer and an Integer. The kind field picks the
 * target. Kind 0 calls SubheaderComposables.renderSubheader, 1 calls a_2.c, 2 calls
 * ExpandableText, and every other value calls CityComponent. Each path passes the stored changed
 * flags, with bit 0 set, through c0_2.F and forwards defaultFlags unchanged.
 */
package app.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import account.AccountMenuSectionType;

import agreements.AgreementLabels;

import app.assets.AgreementStyle;

import city.CityComponentKt;
import city.CityComponentType;

import com.valvotra.thesign.resources.Label;

import expandable.ExpandableTextKt;

import io.sentry.config.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import pricing.AdditionalPriceDataViewEntity;

import richtext.AnnotatedText;

import app.lazy2.Tagged;

// Restarts one of several composables with its captured arguments; kind picks which one.
public final class ComposableLambda implements Function2 {
    /**
     * The typed constructors set this to 1 or 3, but the general constructor accepts any value.
     * Values other than 0, 1 and 2 all take the CityComponent branch.
     */
    public final int kind;
    /**
     * These argument slots have types that depend on kind. invoke casts them back, so each slot
     * must hold the type that its kind's branch expects, or the cast throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final Object third;
    public final Object fourth;
    public final int changed;
    public final int defaultFlags;

    /**
     * General form: kind comes from the third int, changed and defaultFlags come from the first
     * two, and the fourth slot always receives a Tagged.
     */
    public ComposableLambda(int i, int i2, int i3, Modifier modifier, Object obj, Object obj2, Object obj3, Tagged tagged) {
        this.kind = i3;
        this.first = obj;
        this.second = obj2;
        this.modifier = modifier;
        this.third = obj3;
        this.fourth = tagged;
        this.changed = i;
        this.defaultFlags = i2;
    }

    /**
     * The two Function0 arguments are stored crosswise, function0 in fourth and function02 in
     * third. invoke case 1 passes fourth before third, so the callee receives them in constructor
     * order.
     */
    public ComposableLambda(AdditionalPriceDataViewEntity entity, String str, Modifier modifier, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = 1;
        this.first = entity;
        this.second = str;
        this.modifier = modifier;
        this.fourth = function0;
        this.third = function02;
        this.changed = i;
        this.defaultFlags = i2;
    }

    public ComposableLambda(CityComponentType cityComponentType, String str, Function1 function1, Modifier modifier, AccountMenuSectionType accountMenuSectionType, int i, int i2) {
        this.kind = 3;
        this.first = cityComponentType;
        this.second = str;
        this.third = function1;
        this.modifier = modifier;
        this.fourth = accountMenuSectionType;
        this.changed = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into the captured changed value on every call (for example, 6
                // becomes 7) before the result goes through c0_2.F.
                i = c0_2.F(this.changed | 1);
                SubheaderComposables.renderSubheader((StateProvider) this.first, (Label) this.second, this.modifier, (Label) this.third, (Function0) this.fourth, (Composer) obj, i, this.defaultFlags);
                return unit;
            case 1:
                ((Integer) obj2).getClass();
                i = c0_2.F(this.changed | 1);
                a_2.c((AdditionalPriceDataViewEntity) this.first, (String) this.second, this.modifier, (Function0) this.fourth, (Function0) this.third, (Composer) obj, i, this.defaultFlags);
                return unit;
            case 2:
                ((Integer) obj2).getClass();
                i = c0_2.F(this.changed | 1);
                ExpandableTextKt.ExpandableText((AgreementStyle) this.first, (AnnotatedText) this.second, this.modifier, (AgreementLabels) this.third, (Function1) this.fourth, (Composer) obj, i, this.defaultFlags);
                return unit;
            default:
                ((Integer) obj2).getClass();
                i = c0_2.F(this.changed | 1);
                CityComponentKt.CityComponent((CityComponentType) this.first, (String) this.second, (Function1) this.third, this.modifier, (AccountMenuSectionType) this.fourth, (Composer) obj, i, this.defaultFlags);
                return unit;
        }
    }
}
