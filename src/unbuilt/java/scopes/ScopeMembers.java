/*
 * Lookup contract for a scope: it finds functions, variables and classifiers by name and lists the
 * names of each kind.
 */
package scopes;

import java.util.Collection;
import java.util.Set;

public interface ScopeMembers {
    Collection getContributedFunctions(sh0.f_2 name);

    zg0.z_2 getContributedVariables(sh0.f_2 name);

    zg0.t_2 getContributedClassifier(sh0.f_2 name);

    Set getFunctionNames();

    Set getClassifierNames();

    Set getVariableNames();
}
