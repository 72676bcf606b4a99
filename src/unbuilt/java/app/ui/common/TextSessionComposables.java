package app.ui.common;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.l3_2;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.session.SessionLambdas;
import app.text.CityComponentType;

import kotlin.coroutines.CoroutineContext;

public abstract class TextSessionComposables {
    public static final l3_2 localCoroutineContext = new l3_2(new SessionLambdas(29));
    /**
     * Kind 0, which builds LayoutDirectionState.
     */
    public static final SessionFactory sessionFactory = new SessionFactory(0);

    /**
     * Returns null below API 28, where TextClassificationManager cannot create classification
     * sessions. Callers must handle null. The data source is always EditableText.
     */
    public static final LayoutDirectionState rememberTextSession(CityComponentType locale, Composer composer) {
        ProductDataSource productDataSource = ProductDataSource.EditableText;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.X(430530635);
        if (Build.VERSION.SDK_INT < 28) {
            composerImpl.q(false);
            return null;
        }
        Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
        CoroutineContext coroutineContext = (CoroutineContext) composerImpl.k(localCoroutineContext);
        // Bitwise | instead of || makes all three comparisons run on every composition, so none is
        // skipped.
        boolean changed = composerImpl.g(coroutineContext) | composerImpl.g(context) | composerImpl.g(locale);
        Object remembered = composerImpl.L();
        // A new state is built only when the coroutine context, the context or the locale changed,
        // or when nothing has been stored yet.
        if (changed || remembered == androidx.compose.runtime.n_2.a) {
            sessionFactory.getClass();
            remembered = new LayoutDirectionState(coroutineContext, context, productDataSource, locale);
            composerImpl.i0(remembered);
        }
        LayoutDirectionState layoutDirectionState = (LayoutDirectionState) remembered;
        composerImpl.q(false);
        return layoutDirectionState;
    }
}
