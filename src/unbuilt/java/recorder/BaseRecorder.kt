package recorder

import app.assets.MockConfig

/**
 * The config parameter is not stored; subclasses receive it only during construction.
 */
internal abstract class BaseRecorder(recorder: MockConfig)
