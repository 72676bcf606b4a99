/*
 * Ranks two candidate resolutions by the parameter counts of their targets: equal counts give 4,
 * fewer on the left gives 3, and more on the left gives 2. For example, 1 versus 2 returns 3.
 */
package dispatch2;

import method.Signature;

public enum ParameterCountComparator implements CandidateComparator {

    INSTANCE;

    @Override
    public final int compare(Signature source, Resolution left, Resolution right) {
        int leftParamCount = left.getTarget().getParameters().size();
        int rightParamCount = right.getTarget().getParameters().size();

        if (leftParamCount == rightParamCount) {
            return 4;
        }

        return leftParamCount < rightParamCount ? 3 : 2;
    }
}
