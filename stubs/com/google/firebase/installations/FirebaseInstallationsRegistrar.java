// Stand-in for the Firebase Installations component registrar (builds the installations service on the container it is given).
package com.google.firebase.installations;

import core.DependencyContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(DependencyContainer container) {
        return new Installations(container);
    }

    public static final class Installations {
        public final DependencyContainer container;

        Installations(DependencyContainer container) {
            this.container = container;
        }
    }
}
