/*
 * Captures the arguments for one of two AddressIdMapper calls so the call can be made later, given
 * a Composer. Kind 0 calls field and kind 1 calls fieldVariant, both with the same captured values
 * in the same order. The two constructors differ only in where config sits and in which kind they
 * set.
 */
package app.ui.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import forms.AddressIdMapper;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int kind;
    public final FieldState item;
    public final String label;
    public final FieldConfig config;
    public final Function1 onPrimary;
    public final Function1 onSecondary;
    public final Modifier modifier;
    public final String title;
    public final String description;
    /**
     * Stored flag bits. Invoke forwards them to c0_2.F with bit 0 forced on, so 4 becomes 5 and 5
     * stays 5.
     */
    public final int changed;

    /**
     * Config comes third here, and this constructor yields kind 1, which routes to fieldVariant.
     */
    public ActionLambda(FieldState item, String label, FieldConfig config, Function1 onPrimary, Function1 onSecondary, Modifier modifier, String title, String description, int i) {
        this.kind = 1;
        this.item = item;
        this.label = label;
        this.config = config;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.title = title;
        this.description = description;
        this.changed = i;
    }

    /**
     * Config comes sixth here, and this constructor yields kind 0, which routes to field. Keep the
     * two parameter orders apart when adding call sites.
     */
    public ActionLambda(FieldState item, String label, Function1 onPrimary, Function1 onSecondary, Modifier modifier, FieldConfig config, String title, String description, int i) {
        this.kind = 0;
        this.item = item;
        this.label = label;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.modifier = modifier;
        this.config = config;
        this.title = title;
        this.description = description;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                // The second argument must be a non-null Integer: the cast throws on any other
                // type, getClass throws on null, and its value is then dropped.
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                AddressIdMapper.field(c0_2.F(this.changed | 1), composer, this.item, this.config, this.modifier, this.label, this.title, this.description, this.onPrimary, this.onSecondary);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                AddressIdMapper.fieldVariant(c0_2.F(this.changed | 1), composer, this.item, this.config, this.modifier, this.label, this.title, this.description, this.onPrimary, this.onSecondary);
                return Unit.INSTANCE;
            }
        }
    }
}
