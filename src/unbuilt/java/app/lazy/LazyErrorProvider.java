/*
 * Function0 whose result depends only on kind. Kinds 0, 1, 7–12, 15–17, 19, 20, 22 and 28 throw
 * IllegalStateException with a fixed message about something that is absent. Kinds 4–6, 18 and
 * 23–27 return Unit. Kinds 2 and 3 return c0_2.u(0.0f), and kind 21 returns x0_2.d. Kinds 13 and
 * 14 look up SQLiteDatabase methods by reflection and return the Method or null, without throwing.
 * Any other kind, negative ones included, returns a new ComposableBlock.
 */
package app.lazy;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.compose.runtime.c0_2;

import j8.SqliteReflection;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.constants.ComposableBlock;

import app.lazy2.LazyValue;

import r2.x0_2;

public final class LazyErrorProvider implements Function0 {
    /**
     * Final, so an instance takes the same switch branch on every invoke: it either always throws
     * or always returns from that branch.
     */
    public final int kind;

    public LazyErrorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 1:
                throw new IllegalStateException("No active table definition found!");
            case 2:
                return c0_2.u(0.0f);
            case 3:
                return c0_2.u(0.0f);
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                throw new IllegalStateException("No active BannerPromoMedium variants definition found!");
            case 8:
                throw new IllegalStateException("No active details text definition found!");
            case 9:
                throw new IllegalStateException("No active message definition found!");
            case 10:
                throw new IllegalStateException("No active scrim variants definition found!");
            case 11:
                throw new IllegalStateException("No active Tabs definition found!");
            case 12:
                throw new IllegalStateException("No active timer definition found!");
            case 13:
                // Starts as null, so a failure in the lookup or in setAccessible leaves null as
                // the result and never throws.
                Method method = null;
                try {
                    // getDeclaredMethod also finds non-public methods, and setAccessible(true)
                    // lets them be invoked; a failure in either step goes to the empty catch.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    declaredMethod.setAccessible(true);
                    // Assigned only after setAccessible succeeds, so a Method that could not be
                    // made accessible is never returned.
                    method = declaredMethod;
                } catch (Throwable th) {
                }
                return method;

            // Builds on the first Method: the class searched is the return type of
            // getThreadSession, and the method sought is its four-argument beginTransaction
            // overload.
            case 14:
                try {
                    // The cast assumes threadSessionMethod holds a LazyValue. If its value is
                    // null, the ternary returns null without searching.
                    Method method2 = (Method) ((LazyValue) SqliteReflection.threadSessionMethod).getValue();
                    // Integer.TYPE is the primitive int class, so the overload found must take int
                    // parameters, not Integer ones.
                    return method2 != null ? method2.getReturnType().getDeclaredMethod("beginTransaction",
                            Integer.TYPE,
                            SQLiteTransactionListener.class,
                            Integer.TYPE,
                            CancellationSignal.class) : null;
                } catch (Throwable th2) {
                    // Any failure becomes null, including a missing overload or a failed cast, so
                    // callers must handle a null result.
                    return null;
                }
            case 15:
                throw new IllegalStateException("No active Banner Special Offer definition found!");
            case 16:
                throw new IllegalStateException("No active cell toggle definition found!");
            case 17:
                throw new IllegalStateException("No active dialog definition found!");
            case 18:
                return Unit.INSTANCE;
            case 19:
                throw new IllegalStateException("No cell offer details definitions found.");
            case 20:
                throw new IllegalStateException("No active Search definition found!");
            case 21:
                return x0_2.d;
            case 22:
                throw new IllegalStateException("No active toggles definition found!");
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                throw new IllegalStateException("No active Product Card variants definition found!");
            default:
                // Reached for every kind not listed, for example 29 or -1; each call creates a
                // fresh ComposableBlock.
                return new ComposableBlock();
        }
    }
}
