/*
 * Abstract OutputBuffer subtype that adds no members of its own.
 */
package app.media.decoder;

public abstract class SimpleOutputBuffer extends OutputBuffer {
}
