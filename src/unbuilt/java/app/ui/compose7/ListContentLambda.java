/*
 * Compose content lambda taking a Composer and an int. $r8$classId picks MediaGallery for 0 or 1
 * and FormBackground for any other value. f$0 must be a List for the first two and a Modifier
 * otherwise, or the cast fails.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.carousel.CmsPageMapper;

import app.ui.product.BufferedSourceFactory;

public final class ListContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;

    /**
     * Arguments are stored out of order: the first int goes to f$1, the object to f$0, the second
     * int to f$2, and the last int to the selector.
     */
    public /* synthetic */ ListContentLambda(int i, Object obj, int i2, int i3) {
        this.$r8$classId = i3;
        this.f$0 = obj;
        this.f$1 = i;
        this.f$2 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Cases 0 and 1 make the same call: f$1 is passed as the int argument and f$2,
                // ORed with 1, as the flags.
                CmsPageMapper.MediaGallery((List) this.f$0, this.f$1, composer, c0_2.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                CmsPageMapper.MediaGallery((List) this.f$0, this.f$1, composer2, c0_2.updateChangedFlags(this.f$2 | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here the int roles swap: f$1 supplies the flags, ORed with 1, and f$2 is passed
                // after them, so f$1 = 4 gives updateChangedFlags(5).
                BufferedSourceFactory.FormBackground((Modifier) this.f$0, composer3, c0_2.updateChangedFlags(this.f$1 | 1), this.f$2);
                return Unit.INSTANCE;
        }
    }
}
