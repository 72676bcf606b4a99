/*
 * Supplies an ActionMessageHandler through its single getRequest method.
 */
package app.provider3;

import action.ActionMessageHandler;

public interface RequestProvider {

    ActionMessageHandler getRequest();
}
