/*
 * Exposes one shared constant list of four negative integer codes.
 */
package app.callbacks2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ReturnCodes {
    public static final List ERROR_CODES = CollectionsKt.listOf(new Integer[]{-2, -12, -6, -8});
}
