/*
 * Composed modifier factory that a_2.c uses when no interaction source is supplied. On each
 * composition it reads the remembered slot and takes its ScrollStateRef, or makes one through
 * ObjectUtils if the slot is empty. It then adds the indication for that source via d_2 and chains
 * a ClickableElement built with the same source. The captured indication, enabled flag, role and
 * click callback never change after construction.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;

import app.functions.ComposableSlot;

import androidx.compose.ui.Modifier;
import app.modifier.ModifierCompanion;

import kotlin.jvm.functions.Function0;

import app.semantics.PointerHandler;

import app.ui.scroll.ObjectUtils;
import app.ui.scroll.NodeFactory;

import flow.events.ScrollStateRef;

public final class b_2 implements ComposableSlot {
    public final NodeFactory a;
    public final boolean b;
    public final PointerHandler c;
    public final Function0 d;

    public b_2(NodeFactory indication, boolean enabled, PointerHandler role, Function0 onClick) {
        this.a = indication;
        this.b = enabled;
        this.c = role;
        this.d = onClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Composer composerImpl = composer;
        // The replace group brackets the remembered-slot read, so the slot's position stays tied
        // to this call. The endReplaceGroup before returning must pair with it, or the composer's
        // group nesting breaks.
        composerImpl.startReplaceGroup(-1525724089);
        // reuse the remembered interaction source, or create one on first composition
        Object remembered = composerImpl.rememberedValue();
        ScrollStateRef interactionSource = (ScrollStateRef) (remembered == Composer.Companion.getEmpty() ? ObjectUtils.newScrollStateRef(composerImpl) : remembered);
        Modifier indicated = d_2.a(ModifierCompanion.INSTANCE, interactionSource, a);
        PointerHandler role = this.c;
        Function0 onClick = this.d;
        boolean enabled = this.b;
        // Both the indication and this click element receive the same interactionSource object.
        Modifier result = indicated.then(new ClickableElement(interactionSource, null, false, enabled, null, role, onClick));
        composerImpl.endReplaceGroup();
        return result;
    }
}
