/*
 * Marks a Provider2 that DoubleCheck accepts as its delegate.
 */
package inject;

import provider.Provider2;

public interface DelegateProvider extends Provider2 {
}
