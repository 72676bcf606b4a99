/*
 * Groups three IconPair values, each with normal and selected images.
 */
package app.brand.icons;

public interface IconVariants {
    IconPair getPrimary();

    IconPair getSecondary();

    IconPair getTertiary();
}
