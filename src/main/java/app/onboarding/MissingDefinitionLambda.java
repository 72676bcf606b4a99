/*
 * Supplies fallback values for composition locals: a single Function0 whose invoke behaves
 * according to the kind fixed at construction. Most kinds throw IllegalStateException, naming the
 * theme or component definition that has no active value, so a read made without a provider fails
 * at once. Kinds 3 and 4 return Unit. Kinds 24 and 25 return Koin objects from KoinPlatform, and
 * kinds 26 and 28 return null. ThemeDefaults builds one with kind 0 as the default factory of its
 * composition local.
 */
package app.onboarding;

import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;

import localvalues.LocalValues;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.mp.KoinPlatform;

public final class MissingDefinitionLambda implements Function0 {
    /**
     * Chooses the branch that invoke runs. It is set once by the constructor and never changes, so
     * every call on one instance behaves the same way.
     */
    public final /* synthetic */ int kind;

    public MissingDefinitionLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached between calls, so a throwing kind throws again on every invocation,
        // and the Koin kinds look the platform Koin up each time.
        switch (this.kind) {
            case 0:
                throw new IllegalStateException("No active Banner Info definition found!");
            case 1:
                throw new IllegalStateException("No active CellPackage variants definition found!");
            case 2:
                throw new IllegalStateException("No active Range Picker definition found!");
            // Kinds 3 and 4 return Unit instead of throwing, so callers get a usable value rather
            // than an exception.
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                throw new IllegalStateException("No active application variant found!");
            case 6:
                throw new IllegalStateException("No active semantics definition found!");
            case 7:
                throw new IllegalStateException("No active primitives composition found");
            case 8:
                throw new IllegalStateException("No active drawables definition found!");
            case 9:
                throw new IllegalStateException("No active colors definition found!");
            case 10:
                throw new IllegalStateException("No active radius definition found!");
            case 11:
                throw new IllegalStateException("No active header variant definition found!");
            case 12:
                throw new IllegalStateException("No active semantic typography definition found!");
            case 13:
                throw new IllegalStateException("No active semantic config definition found");
            case 14:
                throw new IllegalStateException("No active body variant definition found!");
            case 15:
                throw new IllegalStateException("No active semantic radius definition found!");
            case 16:
                throw new IllegalStateException("No active semantic color definition found!");
            case 17:
                throw new IllegalStateException("No active semantic overlay definition found!");
            case 18:
                throw new IllegalStateException("No active semantic duration definition found!");
            case 19:
                throw new IllegalStateException("No active semantic transition definition found!");
            case 20:
                throw new IllegalStateException("No active semantic spacing definition found!");
            case 21:
                throw new IllegalStateException("No active semantic size definition found!");
            case 22:
                throw new IllegalStateException("No active LogoCarousel variants definition found!");
            case 23:
                throw new IllegalStateException("No active price definition found!");
            case 24:
                // Kinds 24 and 25 are the defaults of Koin's compose locals: the platform's Koin
                // and its root scope.
                return KoinPlatform.INSTANCE.getKoin();
            case 25:
                return KoinPlatform.INSTANCE.getKoin().getScopeRegistry().getRootScope();
            case 26: {
                // Reads the composition local; no default value is produced.
                StaticProvidableCompositionLocal local = LocalValues.current;
                return null;
            }
            case 27:
                throw new IllegalStateException("No active Banner Message Icon variants definition found!");
            case 28: {
                // Reads lifecycle's view-model owner local holder; no default value is produced.
                LocalViewModelStoreOwner local = LocalViewModelStoreOwner.INSTANCE;
                return null;
            }
            // Any kind not listed above ends here, including negative values and anything above
            // 28. Such a kind fails with the cell Size message instead of returning a value.
            default:
                throw new IllegalStateException("No active cell Size definition found!");
        }
    }
}
