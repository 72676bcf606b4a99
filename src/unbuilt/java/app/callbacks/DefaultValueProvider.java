/*
 * Zero-argument factory whose result depends on an integer kind fixed at construction, used to
 * supply default values. Some kinds build a fresh object on every call, some return values
 * obtained elsewhere, several return Unit, and many throw IllegalStateException with a message
 * naming what was not provided. For those throwing kinds, calling invoke always fails.
 */
package app.callbacks;

import androidx.compose.runtime.l3_2;

import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorkers;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 1, 2, 5, 11, 12 and 13, and every value outside 0 to 28 including negatives,
        // return Unit.INSTANCE.
        switch (kind) {
            case 0:
                // A new OnDragBlock is created on each call, so two invocations never share one.
                return new OnDragBlock();
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                throw new IllegalStateException("No active BadgePromoWide variants definition found!");
            case 4:
                throw new IllegalStateException("No active Color Variants Item variants definition found!");
            case 5:
                return Unit.INSTANCE;
            case 6:
                throw new IllegalStateException("No active PullRefresh variants definition found!");
            case 7:
                // After this call the branch always ends by throwing InternalFailure, so no value
                // is returned.
                androidx.compose.runtime.w_2.d("Unexpected call to default provider");
                throw new app.lazy2.InternalFailure();
            case 8:
                throw new IllegalStateException("No active cell method definition found!");
            case 9:
                throw new IllegalStateException("No active Input Component definition found!");
            case 10:
                throw new IllegalStateException("No active Pill Size definition found!");
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            // Kinds 14 and 21 build new holders starting at (0, 0) on every call.
            case 14:
                return new lazylist.FavoriteStateHolder(0, 0);
            case 15:
                throw new IllegalStateException("No active BadgeStatus variants definition found!");
            case 16:
                throw new IllegalStateException("No active radio buttons definition found!");
            case 17:
                throw new IllegalStateException("No active subheader definition found!");
            case 18:
                return CrashlyticsWorkers.Companion.c();
            case 19:
                return CrashlyticsWorkers.Companion.a();
            case 20:
                return CrashlyticsWorkers.Companion.b();
            case 21:
                return new lazygrid.ScrollPosition(0, 0);
            case 22:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 23:
                throw new IllegalStateException("No active Loader definition found!");
            case 24:
                throw new IllegalStateException("No active Pill Color variants definition found!");
            case 25:
                throw new IllegalStateException("No active app drawables definition found!");
            case 26:
                throw new IllegalStateException("No active app assets definition found!");
            case 27:
                // Each call gets its own registry backed by a new empty LinkedHashMap, so entries
                // are never shared between results.
                return new saveable.SaveableRegistry(new LinkedHashMap<>());
            case 28:
                l3_2 compositionLocal = saveable.SaveableLocals.localRegistry;
                // The composition local is read into a variable, but the result is null, so
                // callers using kind 28 must handle a null value.
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}
