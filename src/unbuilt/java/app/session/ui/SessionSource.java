/*
 * Supplies a session's dispatcher, plus a weight and a resolved node for a given
 * `CheckoutUseCaseFactory`.
 */
package app.session.ui;

import app.lambdas.CheckoutUseCaseFactory;
import app.nodes.ResolvedNode;
import app.scope.Dispatcher;

public interface SessionSource {

    Dispatcher getDispatcher();

    long getWeight(CheckoutUseCaseFactory checkoutUseCaseFactory);

    ResolvedNode resolveNode(CheckoutUseCaseFactory checkoutUseCaseFactory);
}
