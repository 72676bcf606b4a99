/*
 * Captures the arguments of one ClubBanners.showClubBanner call and replays them each time invoke
 * runs, adding the composer from the first argument and the result of c0_2.F(513).
 */
package app.club.banner;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import com.valvotra.thesign.resources.Image;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResourceImageComposable implements Function2 {
    public final String title;
    public final String subtitle;
    public final Image.ResourceImage image;
    public final long startMillis;
    public final long endMillis;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored, so it has no effect on later invokes.
     */
    public ResourceImageComposable(String title, String subtitle, Image.ResourceImage image, long startMillis, long endMillis, Function0 onClick, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // The second argument is unboxed but ignored; the value passed on is always built from the
        // constant 513, not from any stored flags.
        int changed = c0_2.F(513);
        ClubBanners.showClubBanner(this.title, this.subtitle, this.image, this.startMillis, this.endMillis, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
