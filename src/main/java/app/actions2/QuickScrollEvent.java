/*
 * Empty abstract supertype that CancelQuickScroll extends; it adds no members.
 */
package app.actions2;

public abstract class QuickScrollEvent {}
