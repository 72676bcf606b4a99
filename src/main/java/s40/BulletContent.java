package s40;

/**
 * The content a ui.bulletpoint.BulletPointStyle supplies for its bullet. No line reads a member of it.
 */
public interface BulletContent {
}
