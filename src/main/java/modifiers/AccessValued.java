/*
 * A flag's own bits and the mask spanning its enum's flags.
 */
package modifiers;

public interface AccessValued
{
    int getBits();

    int getRange();
}
