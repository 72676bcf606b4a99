/*
 * Zero-argument callback that hands data from a ProductItemState to a stored Function1. The
 * constructor's argument order decides the kind. With state first, it passes the product's
 * sponsorship details; with action first, it passes the product item itself.
 */
package app.listing;

import app.productlisting.ProductItemState;
import sponsorship.SponsorshipDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkInvoker implements Function0 {
    public final int kind;
    public final Function1 action;
    public final ProductItemState state;

    /**
     * Action-first order selects kind 1, which always calls action with the product item.
     */
    public ThunkInvoker(Function1 function1, ProductItemState productItemState) {
        this.kind = 1;
        this.action = function1;
        this.state = productItemState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the sponsorship from the product item. A null value means action is
                // not called at all.
                SponsorshipDetails sponsorshipDetails = this.state.productItem.sponsorship;
                if (sponsorshipDetails != null) {
                    this.action.invoke(sponsorshipDetails);
                    break;
                }
                break;
            default:
                // Any kind other than 0 passes the whole product item.
                this.action.invoke(this.state.productItem);
                break;
        }
        // Always returns Unit, whether or not action was called.
        return Unit.INSTANCE;
    }

    /**
     * State-first order selects kind 0, the sponsorship path.
     */
    public ThunkInvoker(ProductItemState productItemState, Function1 function1) {
        this.kind = 0;
        this.state = productItemState;
        this.action = function1;
    }
}
