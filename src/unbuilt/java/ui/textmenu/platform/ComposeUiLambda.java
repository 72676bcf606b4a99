/*
 * Five-argument composable body that renders a text menu session. It takes the session, its
 * source, a callback, the Composer and a changed bitmask, works out which arguments differ from
 * the last composition, then either calls ComposeLayoutHelpers.renderSession or skips the group.
 * Kind 0 and every other kind run the same steps; DEFAULT_LAMBDA and SECOND_LAMBDA are the two
 * shared instances.
 */
package ui.textmenu.platform;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function5;
import app.session.ui.SessionSource;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ui.textmenu.TextMenuSession;

public final class ComposeUiLambda implements Function5
{

    public final int kind;
    public static final ComposeUiLambda DEFAULT_LAMBDA = new ComposeUiLambda(0);
    public static final ComposeUiLambda SECOND_LAMBDA  = new ComposeUiLambda(1);

    public ComposeUiLambda(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj1, Object obj2, Object obj3, Object obj4)
    {
        switch(kind)
        {
            case 0:
            {
                TextMenuSession session = (TextMenuSession)obj;
                SessionSource source = (SessionSource)obj1;
                Function0 function = (Function0)obj2;
                Composer composer = (Composer)obj3;
                int changed = ((Number)obj4).intValue();
                // collect which of the three arguments changed since the last composition
                int dirty;
                // When neither bit of 6 is set, the caller gave no verdict for session, so the
                // Composer is asked: bit 8 picks changedInstance over changed, and the answer adds
                // 4 if the session changed or 2 if not.
                if((changed & 6) == 0)
                    dirty = (((changed & 8) == 0 ? composer.changed(session) : composer.changedInstance(session)) ? 4 : 2) | changed;
                else
                    dirty = changed;
                // Same scheme for source one field up: bit 0x40 chooses the check, giving 32 or
                // 16; the callback below is always checked by instance, giving 256 or 128.
                if((changed & 0x30) == 0)
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(source) : composer.changedInstance(source)) ? 32 : 16;
                if((changed & 0x180) == 0)
                    dirty |= composer.changedInstance(function) ? 256 : 128;
                // mustRun is false only when bit 0 is clear and bits 2, 16, 128 and 0x400 are all
                // set. E.g. changed = 0x400 with no argument changed gives dirty = 0x400 | 2 | 16
                // | 128 = 0x492, so mustRun is false; with changed = 0 the same case gives 0x92
                // and mustRun stays true.
                boolean mustRun = (dirty & 0x493) != 1170;
                Composer composerImpl = composer;
                // shouldExecute gets mustRun and bit 0; on a run, dirty & 0x3fe drops bit 0 and
                // every bit from 0x400 up before renderSession receives the mask.
                if(composerImpl.shouldExecute(mustRun, dirty & 1))
                    ComposeLayoutHelpers.renderSession(session, source, function, composerImpl, dirty & 0x3fe);
                else
                    composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default:
            {
                TextMenuSession session = (TextMenuSession)obj;
                SessionSource source = (SessionSource)obj1;
                Function0 function = (Function0)obj2;
                Composer composer = (Composer)obj3;
                int changed = ((Number)obj4).intValue();
                // collect which of the three arguments changed since the last composition
                int dirty;
                if((changed & 6) == 0)
                    dirty = (((changed & 8) == 0 ? composer.changed(session) : composer.changedInstance(session)) ? 4 : 2) | changed;
                else
                    dirty = changed;
                if((changed & 0x30) == 0)
                    dirty |= ((changed & 0x40) == 0 ? composer.changed(source) : composer.changedInstance(source)) ? 32 : 16;
                if((changed & 0x180) == 0)
                    dirty |= composer.changedInstance(function) ? 256 : 128;
                boolean mustRun = (dirty & 0x493) != 1170;
                Composer composerImpl = composer;
                if(composerImpl.shouldExecute(mustRun, dirty & 1))
                    ComposeLayoutHelpers.renderSession(session, source, function, composerImpl, dirty & 0x3fe);
                else
                    composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
    }
}
