/*
 * Captures the arguments of one slider render call and replays it when invoked with a composer,
 * with variant picking which renderer receives them. Both branches forward the same value data,
 * states, input data, float value and callback unchanged.
 */
package app.ui.slider;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.o_2;

import app.input.ViewUtils2;

import app.ui.input.InputComponentData;

import slidervalue.SliderValueData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SliderPartLambda implements Function2 {
    public final int variant;
    public final SliderValueData valueData;
    public final f1_2 firstState;
    public final InputComponentData inputData;
    public final f1_2 secondState;
    public final f1_2 thirdState;
    public final float floatValue;
    public final Function1 callback;
    public final int changed;

    public SliderPartLambda(SliderValueData sliderValueData, f1_2 mutableState, InputComponentData inputComponentData, f1_2 mutableState2, f1_2 mutableState3, float f, Function1 function1, int i, int i2) {
        // variant comes from the last constructor parameter, not the first.
        this.variant = i2;
        this.valueData = sliderValueData;
        this.firstState = mutableState;
        this.inputData = inputComponentData;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.floatValue = f;
        this.callback = function1;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 selects renderSlider; every other value, not just 1, goes to the price slider
        // renderer.
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of the changed flags is forced on before c0_2.F, and the second invoke
                // argument is unboxed but its value is ignored.
                int iF = c0_2.F(this.changed | 1);
                ViewUtils2.renderSlider(this.valueData, this.firstState, this.inputData, this.secondState, this.thirdState, this.floatValue, this.callback, composer, iF);
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) obj;
                ((Integer) obj2).intValue();
                int iF2 = c0_2.F(this.changed | 1);
                priceview.AdditionalPriceDataViewEntity.renderPriceSlider(this.valueData, this.firstState, this.inputData, this.secondState, this.thirdState, this.floatValue, this.callback, composer2, iF2);
                return Unit.INSTANCE;
        }
    }
}
