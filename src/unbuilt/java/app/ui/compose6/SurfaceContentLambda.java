/*
 * Renders a stored MarketDetails when invoked: variant 0 draws its market name, any other variant
 * its market flag, and the call returns Unit.
 */
package app.ui.compose6;

import app.progress.MarketDetails;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurfaceContentLambda implements Function2 {
    public final int variant;
    public final MarketDetails content;
    public final int changedBits;

    public SurfaceContentLambda(MarketDetails content, int changedBits, int variant) {
        this.variant = variant;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int v = this.variant;
        o_2 comp = (o_2) composerObj;
        ((Number) changedObj).intValue();
        switch (v) {
            case 0: {
                // Only the stored changedBits reach F, with bit 0 forced on, e.g. 6 becomes 7; the
                // change value passed to invoke is ignored.
                int code = c0_2.F(this.changedBits | 1);
                MarketDetailsKt.renderMarketName(this.content, comp, code);
                return Unit.INSTANCE;
            }
            default: {
                int code = c0_2.F(this.changedBits | 1);
                MarketDetailsKt.renderMarketFlag(this.content, comp, code);
                return Unit.INSTANCE;
            }
        }
    }
}
