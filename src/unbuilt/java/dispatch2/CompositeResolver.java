/*
 * Combines several Resolver instances into one. resolve asks each resolver in list order, keeps
 * the valid resolutions, and passes a copy of them with the comparator and the source signature to
 * ResolutionFactory.select, which picks the result. If none is valid, it throws
 * IllegalArgumentException naming the resolvers and the source. equals and hashCode both cover the
 * resolver list and the comparator.
 */
package dispatch2;

import java.util.ArrayList;

import method.Signature;

import kh0.signature.HashCombiner;

import target.TargetType;

public final class CompositeResolver implements Resolver {

    public final ArrayList resolvers;
    public final CandidateComparator comparator;

    public CompositeResolver(ArrayList resolvers, CandidateComparator comparator) {
        this.resolvers = resolvers;
        this.comparator = comparator;
    }

    @Override
    public final Resolution resolve(TargetType targetType, Signature source, Context context) {
        ArrayList candidates = new ArrayList();
        ArrayList resolversList = this.resolvers;

        // Every resolver is asked, even after a valid one is found, and the candidates keep list
        // order; a list element that is not a Resolver fails with ClassCastException here.
        for (Resolver resolver : (ArrayList<Resolver>) resolversList) {
            Resolution resolution = resolver.resolve(targetType, source, context);
            if (resolution.isValid()) {
                candidates.add(resolution);
            }
        }

        // An empty resolver list also ends here.
        if (candidates.isEmpty()) {
            throw new IllegalArgumentException("None of " + resolversList + " allows for delegation from " + source);
        }

        ArrayList candidatesCopy = new ArrayList(candidates);
        return ResolutionFactory.select(comparator, source, candidatesCopy);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        CompositeResolver that = (CompositeResolver) other;
        ArrayList thatResolvers = that.resolvers;
        ArrayList thisResolvers = this.resolvers;

        return thisResolvers.equals(thatResolvers) &&
               comparator.equals(that.comparator) &&
               ResolutionFactory.INSTANCE.equals(ResolutionFactory.INSTANCE);
    }

    @Override
    public final int hashCode() {
        // The hash is seeded with the class hash times 31, then folds in the list, the comparator
        // and the factory, so lists with the same resolvers in a different order usually hash
        // differently.
        int hash = CompositeResolver.class.hashCode() * 31;
        hash = HashCombiner.combineListHash(resolvers, hash, 31);
        hash = (comparator.hashCode() + hash) * 31;
        return ResolutionFactory.INSTANCE.hashCode() + hash;
    }
}
