/*
 * Ranks two candidate resolutions by whether each target's name equals the source signature's
 * name: 2 when only the left matches, 3 when only the right matches, and 4 when both or neither
 * match.
 */
package dispatch2;

import method.Signature;

public enum NameMatchComparator implements CandidateComparator {

    INSTANCE;

    @Override
    public final int compare(Signature source, Resolution left, Resolution right) {
        String sourceName = source.getName();
        String leftName = left.getTarget().getName();
        boolean leftMatches = leftName.equals(sourceName);

        String rightName = right.getTarget().getName();
        boolean rightMatches = rightName.equals(sourceName);

        // For example, source foo, left foo and right bar gives 2.
        boolean exactlyOneMatches = leftMatches ^ rightMatches;
        if (exactlyOneMatches) {
            return leftMatches ? 2 : 3;
        }

        return 4;
    }
}
