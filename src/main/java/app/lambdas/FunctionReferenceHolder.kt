/*
 * Keeps a two-argument function as FunctionReferenceImpl; construction throws ClassCastException
 * for any other function type.
 */
package app.lambdas

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

abstract class FunctionReferenceHolder(function: Function2<*, *, *>) {
    val reference: FunctionReferenceImpl = function as FunctionReferenceImpl
}
