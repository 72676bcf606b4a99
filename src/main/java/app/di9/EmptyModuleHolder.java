/*
 * ButtonHandler implementation that declares no members of its own.
 */
package app.di9;

import app.button.ButtonHandler;

public final class EmptyModuleHolder implements ButtonHandler {
}
