package app.measure2;

import androidx.compose.runtime.Composer;

import unnamed.Utils;
import app.locals.ThemeKeys;
import app.ui.tokens.ThemeTokens;

public final class SizeResolver {
    
    /**
     * Both instances are stateless. Specs compare their resolver by which instance they hold.
     */
    public static final SizeResolver defaultInstance = new SizeResolver();
    
    public static final SizeResolver compactInstance = new SizeResolver();
    
    
    public float resolveWidth(Composer composer) {
        Composer composerImpl = composer;
        // startReplaceGroup opens a group with this fixed key. endReplaceGroup() closes it before the method returns.
        composerImpl.startReplaceGroup(1037027179);
        float width = Utils.resolveSize((ThemeTokens) composerImpl.consume(ThemeKeys.tokens), composerImpl, false);
        composerImpl.endReplaceGroup();
        return width;
    }
    
    public LargeSpec createSpec(Composer composer) {
        Composer composerImpl = composer;
        // startReplaceGroup opens a group that endReplaceGroup() closes below. The two calls must stay paired around the
        // spec's construction.
        composerImpl.startReplaceGroup(-304758648);
        LargeSpec spec = new LargeSpec(composerImpl);
        composerImpl.endReplaceGroup();
        return spec;
    }
}
