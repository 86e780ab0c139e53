// Stand-in for the Firebase components' factory callback.
package v4;

import core.DependencyContainer;

public interface ComponentCreator {
    Object create(DependencyContainer container);
}
