/*
 * Immutable holder that bundles a sheet state with a LambdaDispatcher and a SheetStateListener so
 * they can be passed as one value.
 */
package app.sheet;

import app.fennotec.LambdaDispatcher;

public final class SheetHolder {
    public final SheetState sheetState;
    public final LambdaDispatcher density;
    public final SheetStateListener scope;

    public SheetHolder(SheetState sheetState, LambdaDispatcher density, SheetStateListener scope) {
        this.sheetState = sheetState;
        this.density = density;
        this.scope = scope;
    }
}
