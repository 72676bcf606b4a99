/*
 * A Function2 that renders ImageIconContent.ImageContent from a theme, a resource image and a
 * click callback. Mode 0 reads the Compose changed flags and either draws with the fixed flag 64
 * or calls skipToGroupEnd. Mode 1 draws every time, with flags from updateChangedFlags(65). The
 * two constructors differ only in the mode they set.
 */
package app.ui.compose8;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.theme.ui.ThemeSnapshot;
import app.ui.style.ImageIconContent;

import com.valvotra.thesign.resources.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageComposable implements Function2 {
    // 0: content lambda, 1: restart lambda
    public final int mode;
    public final ThemeSnapshot theme;
    public final Image.ResourceImage image;
    public final Function0 onClick;

    public ImageComposable(ThemeSnapshot theme, Image.ResourceImage resourceImage, Function0 function0) {
        this.mode = 0;
        this.theme = theme;
        this.image = resourceImage;
        this.onClick = function0;
    }

    /**
     * The trailing int is never read; only its presence chooses mode 1.
     */
    public ImageComposable(ThemeSnapshot theme, Image.ResourceImage resourceImage, Function0 function0, int i) {
        this.mode = 1;
        this.theme = theme;
        this.image = resourceImage;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (mode) {
            case 0:
                int flags = num;
                // For example, flags 2 yields changed false and passes bit 0 as 0, letting
                // shouldExecute skip the call. Flags 1 or 3 yield changed true.
                boolean changed = (flags & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(changed, flags & 1)) {
                    ImageIconContent.ImageContent(this.theme, this.image, this.onClick, composerImpl, 64);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The incoming flag value is only checked for null; the restart path computes its
                // own flags.
                num.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
                ImageIconContent.ImageContent(this.theme, this.image, this.onClick, composer, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
