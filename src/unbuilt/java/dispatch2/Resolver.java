/*
 * Contract for producing a Resolution for a source signature against a target type in a given
 * context.
 */
package dispatch2;

import method.Signature;

import target.TargetType;

public interface Resolver {

    Resolution resolve(TargetType target, Signature source, Context ctx);
}
