/*
 * Builds button styles for one of three variants chosen by kind, with one method per style family.
 * Each method picks a concrete style for kind 0, another for kind 1, and a third for any other
 * value. Each construction runs inside its own Compose replace group with a distinct key, so the
 * composition reads each branch makes stay separate. A change of kind therefore replaces the group
 * rather than reusing another branch's slots.
 */
package compose.style;

import androidx.compose.runtime.Composer;

import app.ui.button.FilledButtonStyle;
import app.ui.button.LoadingButtonStyle;
import app.ui.button.TextButtonStyle;

public final class NotifyActionButton implements StyleFactory {

    /**
     * These are shared instances for kinds 0, 1 and 2, exposed through ButtonIcon.
     */
    public static final NotifyActionButton firstFactory = new NotifyActionButton(0);
    public static final NotifyActionButton secondFactory = new NotifyActionButton(1);
    public static final NotifyActionButton thirdFactory = new NotifyActionButton(2);
    public final int kind;

    public NotifyActionButton(int kind) {
        this.kind = kind;
    }

    @Override
    public final FilledButtonStyle createStaticStyle(Composer composer) {
        // Kind 0 gives StaticStyle and kind 1 gives ActiveStyle; any other kind, such as 2 or -1,
        // gives MixedStyle.
        switch (this.kind) {
            case 0: {
                // Each startReplaceGroup must be matched by endReplaceGroup after construction, or
                // the composition's groups become unbalanced.
                composer.startReplaceGroup(-80096645);
                StaticStyle res = new StaticStyle(composer);
                composer.endReplaceGroup();
                return res;
            }
            case 1: {
                composer.startReplaceGroup(1406950823);
                ActiveStyle res = new ActiveStyle(composer);
                composer.endReplaceGroup();
                return res;
            }
        }
        composer.startReplaceGroup(-267331966);
        MixedStyle res = new MixedStyle(composer);
        composer.endReplaceGroup();
        return res;
    }

    @Override
    public final TextButtonStyle createContentStyle(Composer composer) {
        // Kinds 0 and 1 both give VariantStyle, which receives the kind so it can choose its
        // foreground; any other kind gives AltMixedStyle.
        switch (this.kind) {
            case 0: {
                composer.startReplaceGroup(1722019623);
                VariantStyle res = new VariantStyle(composer, 0);
                composer.endReplaceGroup();
                return res;
            }
            case 1: {
                composer.startReplaceGroup(-2063280045);
                VariantStyle res = new VariantStyle(composer, 1);
                composer.endReplaceGroup();
                return res;
            }
        }
        composer.startReplaceGroup(557404462);
        AltMixedStyle res = new AltMixedStyle(composer);
        composer.endReplaceGroup();
        return res;
    }

    @Override
    public final LoadingButtonStyle createVariantStyle(Composer composer) {
        // Kind 0 gives ContentStyle and kind 1 gives ActiveContentStyle; any other kind gives
        // AltVariantStyle.
        switch (this.kind) {
            case 0: {
                composer.startReplaceGroup(1224253133);
                ContentStyle res = new ContentStyle(composer);
                composer.endReplaceGroup();
                return res;
            }
            case 1: {
                composer.startReplaceGroup(-1010745607);
                ActiveContentStyle res = new ActiveContentStyle(composer);
                composer.endReplaceGroup();
                return res;
            }
        }
        composer.startReplaceGroup(1609938900);
        AltVariantStyle res = new AltVariantStyle(composer);
        composer.endReplaceGroup();
        return res;
    }
}
