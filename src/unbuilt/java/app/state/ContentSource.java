/*
 * Read-only contract for a source kind, a duration, a timeout and a text style.
 */
package app.state;

import j60.SourceKind;

import r2.x0_2;

public interface ContentSource {

    SourceKind getSource();

    long getDuration();

    long getTimeout();

    x0_2 getTextStyle();
}
