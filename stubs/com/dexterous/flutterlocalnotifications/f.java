// Stand-in for the notifications plugin's permission-result callback.
package com.dexterous.flutterlocalnotifications;

public interface f {
    void w(boolean value);

    void y();

    void E();
}
