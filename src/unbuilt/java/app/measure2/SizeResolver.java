package app.measure2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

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
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // X opens a group with this fixed key. No matching q call follows in this method.
        composerImpl.X(1037027179);
        return Utils.resolveSize((ThemeTokens) composerImpl.k(ThemeKeys.tokens), composerImpl, false);
    }
    
    public LargeSpec createSpec(Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // X opens a group that q(false) closes below. The two calls must stay paired around the
        // spec's construction.
        composerImpl.X(-304758648);
        LargeSpec spec = new LargeSpec(composerImpl);
        composerImpl.q(false);
        return spec;
    }
}
