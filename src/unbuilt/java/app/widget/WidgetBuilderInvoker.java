/*
 * One Function2 class covers three composable calls. Each constructor fixes kind and stores its
 * typed arguments in the shared Object fields state, content and handler, and invoke casts them
 * back by kind. Kind 0 calls ComposeHelper.buildSpecWidget, kind 1 calls
 * AddressIdMapper.renderCashback, and kind 2 calls AddressSource.renderText. The kinds handle the
 * two ints differently: kind 0 sets bit 0 of changedFlags and passes flags as is, while kinds 1
 * and 2 set bit 0 of flags and pass changedFlags as a separate last argument.
 */
package app.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import cb.AddressIdMapper;

import composable.ClubCashbackViewEntity;

import androidx.compose.ui.Modifier;

import ib.AddressSource;

import layout.LayoutState;

import pricing.SpecGroup;

import d1.ShapeHolder;

import app.price.ui.AdditionalPriceDataViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.analytics4.ComposeHelper;

public final class WidgetBuilderInvoker implements Function2 {
    public final Modifier modifier;
    /**
     * Holds a ShapeHolder for kind 0, the first Function0 for kind 1 and the CharSequence for kind
     * 2.
     */
    public final Object content;
    /**
     * Holds an AdditionalPriceDataViewEntity for kind 0, the second Function0 for kind 1 and the
     * Function1 for kind 2.
     */
    public final Object handler;
    public final boolean enabled;
    public final int flags;
    public final int changedFlags;
    /**
     * Only the constructors set it, to 0, 1 or 2; invoke treats every value other than 0 and 1 as
     * kind 2.
     */
    public final int kind;
    /**
     * Holds a SpecGroup, ClubCashbackViewEntity or LayoutState for kinds 0, 1 and 2.
     */
    public final Object state;

    /**
     * For kind 0, the int before the boolean becomes flags and the last int becomes changedFlags.
     */
    public WidgetBuilderInvoker(Modifier modifier, SpecGroup specGroup, ShapeHolder shapeHolder, AdditionalPriceDataViewEntity additionalPriceDataViewEntity, int i, boolean z, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.state = specGroup;
        this.content = shapeHolder;
        this.handler = additionalPriceDataViewEntity;
        this.flags = i;
        this.enabled = z;
        this.changedFlags = i2;
    }

    /**
     * For kind 1, the two ints come after the boolean: the first becomes flags and the second
     * becomes changedFlags.
     */
    public WidgetBuilderInvoker(ClubCashbackViewEntity clubCashbackViewEntity, Modifier modifier, Function0 function0, Function0 function02, boolean z, int i, int i2) {
        this.kind = 1;
        this.state = clubCashbackViewEntity;
        this.modifier = modifier;
        this.content = function0;
        this.handler = function02;
        this.enabled = z;
        this.flags = i;
        this.changedFlags = i2;
    }

    /**
     * For kind 2 the argument order differs from the other constructors: text and handler come
     * before the modifier.
     */
    public WidgetBuilderInvoker(LayoutState layoutState, CharSequence charSequence, Function1 function1, Modifier modifier, boolean z, int i, int i2) {
        this.kind = 2;
        this.state = layoutState;
        this.content = charSequence;
        this.handler = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.flags = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer;
        // Each cast below matches the types stored by the constructor that set this kind, so an
        // instance built here always reads back what it stored.
        switch (this.kind) {
            case 0:
                SpecGroup specGroup = (SpecGroup) this.state;
                ShapeHolder shapeHolder = (ShapeHolder) this.content;
                AdditionalPriceDataViewEntity additionalPriceDataViewEntity = (AdditionalPriceDataViewEntity) this.handler;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here changedFlags gets bit 0; for example, 6 becomes 7 before c0_2.F, while
                // flags goes in unchanged.
                ComposeHelper.buildSpecWidget(this.modifier, specGroup, shapeHolder, additionalPriceDataViewEntity, this.flags, this.enabled, composer, c0_2.F(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                ClubCashbackViewEntity clubCashbackViewEntity = (ClubCashbackViewEntity) this.state;
                Function0 function0 = (Function0) this.content;
                Function0 function02 = (Function0) this.handler;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = this.changedFlags;
                // For example, flags 2 becomes 3 before c0_2.F, and changedFlags is passed raw as
                // the final argument.
                AddressIdMapper.renderCashback(clubCashbackViewEntity, this.modifier, function0, function02, this.enabled, composer, c0_2.F(this.flags | 1), i);
                return Unit.INSTANCE;
            default:
                LayoutState layoutState = (LayoutState) this.state;
                CharSequence charSequence = (CharSequence) this.content;
                Function1 function1 = (Function1) this.handler;
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                i = this.changedFlags;
                // Same int handling as kind 1: flags gets bit 0 and changedFlags goes last,
                // unchanged.
                AddressSource.renderText(layoutState, charSequence, function1, this.modifier, this.enabled, composer, c0_2.F(this.flags | 1), i);
                return Unit.INSTANCE;
        }
    }
}
