/*
 * Abstract base for web view states such as LoadingState; it declares no members.
 */
package app.webview;

public abstract class ViewState {
}
