/*
 * Composable helper that remembers one LayoutDirectionState per combination of coroutine context,
 * Android Context and locale, always passing ProductDataSource.EditableText. The coroutine context
 * comes from localCoroutineContext. A new state is built only when one of the three inputs changes
 * or nothing is remembered yet.
 */
package app.ui.common;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.session.SessionLambdas;
import app.text.CityComponentType;

import kotlin.coroutines.CoroutineContext;

public abstract class TextSessionComposables {
    public static final ProvidableCompositionLocal localCoroutineContext = new StaticProvidableCompositionLocal(new SessionLambdas(29));
    public static final SessionFactory sessionFactory = new SessionFactory(0);

    public static final LayoutDirectionState rememberTextSession(CityComponentType locale, Composer composer) {
        ProductDataSource productDataSource = ProductDataSource.EditableText;
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(430530635);
        // Below API 28 the group is closed and null is returned before any slot is read, so
        // callers must handle a null result.
        if (Build.VERSION.SDK_INT < 28) {
            composerImpl.endReplaceGroup();
            return null;
        }
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
        CoroutineContext coroutineContext = (CoroutineContext) composerImpl.consume(localCoroutineContext);
        // The single | keeps every changed() call running, since each one reads its own composer
        // slot; || would skip calls and misalign the slots.
        boolean changed = composerImpl.changed(coroutineContext) | composerImpl.changed(context) | composerImpl.changed(locale);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            sessionFactory.getClass();
            remembered = new LayoutDirectionState(coroutineContext, context, productDataSource, locale);
            composerImpl.updateRememberedValue(remembered);
        }
        LayoutDirectionState layoutDirectionState = (LayoutDirectionState) remembered;
        composerImpl.endReplaceGroup();
        return layoutDirectionState;
    }
}
