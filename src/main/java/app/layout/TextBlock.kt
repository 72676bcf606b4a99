package app.layout

/**
 * The base of [TextBlockStyle]; no caller reads a member of it. (TextBlockStyle is a copy of
 * Compose's VectorPath, whose base, the sealed VectorNode, cannot be extended outside Compose.)
 */
abstract class TextBlock
