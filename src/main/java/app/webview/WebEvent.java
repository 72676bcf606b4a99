/*
 * Abstract base for the events that WebViewCommandCollector kind 0 applies; it declares no
 * members.
 */
package app.webview;

public abstract class WebEvent {
}
