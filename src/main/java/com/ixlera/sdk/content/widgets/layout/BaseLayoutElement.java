/*
 * Empty abstract base that ContentWidgetBadge extends; it declares no state or behavior.
 */
package com.ixlera.sdk.content.widgets.layout;

public abstract class BaseLayoutElement {

}
