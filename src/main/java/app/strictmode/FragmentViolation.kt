package app.strictmode

import androidx.fragment.app.Fragment

/**
 * Base class for violations raised for a [Fragment].
 */
public abstract class FragmentViolation(
    public val fragment: Fragment,
    message: String?,
) : RuntimeException(message)
