/*
 * Contract for testing a WebViewMessage and naming the filter through a label.
 */
package app.messaging;

public interface ItemFilter {
    
    boolean matches(WebViewMessage msg);
    
    String getLabel();

}
