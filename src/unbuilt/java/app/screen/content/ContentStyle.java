/*
 * Style contract giving a border width, a ColorSet through getShape, and start and end padding.
 */
package app.screen.content;

import app.theme.colors.ColorSet;

public interface ContentStyle {
   long getBorderWidth();

   ColorSet getShape();

   int getPaddingStart();

   long getPaddingEnd();
}
