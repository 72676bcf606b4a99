/*
 * Single-method interface for anything that reports its current progress as a float.
 */
package app.progress2;

public interface ProgressSource {
    float getProgress();
}
