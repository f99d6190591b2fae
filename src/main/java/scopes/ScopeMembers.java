/*
 * Lookup contract for a scope's members. It gives name sets for classifiers, functions and
 * variables, and per-name queries that return a classifier, a collection of functions, or a
 * property.
 */
package scopes;

import common.Success;

import java.util.Collection;
import java.util.Set;

import descriptors.ClassifierDescriptor;
import descriptors.PropertyDescriptor;

public interface ScopeMembers {

    public Set classifierNames();

    public ClassifierDescriptor getClassifier(final Success name);

    public Set functionNames();

    public Collection getFunctions(final Success name);

    public PropertyDescriptor getProperties(final Success name);

    public Set variableNames();
}
