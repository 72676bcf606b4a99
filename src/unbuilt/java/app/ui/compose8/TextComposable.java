/*
 * A Function2 that renders UserMapperUtils.Text from a text, a tag, an optional maxLines and a
 * style. Mode 0 tests the changed flags and either draws with flags 0 or skips to the group end.
 * Mode 1 draws every time, passing updateChangedFlags(1). The constructor taking an extra int sets
 * mode 1 whatever that int's value is. Each case casts the composer and flag arguments itself.
 */
package app.ui.compose8;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.theme.ui.ThemeSnapshot;
import app.widgets.UserMapperUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    // 0: content lambda, 1: restart lambda
    public final int mode;
    public final CharSequence text;
    public final String tag;
    public final Integer maxLines;
    public final ThemeSnapshot style;

    public TextComposable(CharSequence charSequence, String str, Integer num, ThemeSnapshot style) {
        this.mode = 0;
        this.text = charSequence;
        this.tag = str;
        this.maxLines = num;
        this.style = style;
    }

    /**
     * The last parameter is ignored apart from selecting mode 1.
     */
    public TextComposable(CharSequence charSequence, String str, Integer num, ThemeSnapshot style, int i) {
        this.mode = 1;
        this.text = charSequence;
        this.tag = str;
        this.maxLines = num;
        this.style = style;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // For example, flags 2 gives changed false, the skip case. Flags 0 or 3 give
                // changed true and draw the text.
                boolean changed = (flags & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    UserMapperUtils.Text(this.text, this.tag, this.maxLines, this.style, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UserMapperUtils.Text(this.text, this.tag, this.maxLines, this.style, composer2, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
