/*
 * Declares one method, getContent, which returns a BulletContent.
 */
package ui.bulletpoint;

import s40.BulletContent;

public interface BulletPointStyle {

    BulletContent getContent();
}
