/*
 * Gathers the three shared NotifyActionButton factories: primary is kind 0, secondary is kind 1
 * and tertiary is kind 2.
 */
package compose.style;

public final class ButtonIcon {

    public static final ButtonIcon instance = new ButtonIcon();
    public static final NotifyActionButton secondaryFactory = NotifyActionButton.secondFactory;
    public static final NotifyActionButton primaryFactory = NotifyActionButton.firstFactory;
    public static final NotifyActionButton tertiaryFactory = NotifyActionButton.thirdFactory;
}
