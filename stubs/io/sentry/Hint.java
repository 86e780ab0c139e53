// Stand-in for Sentry's event hint: its type-check hint and the replay recording it carries.
package io.sentry;

public class Hint {
    public Object typeCheckHint;
    public J0_2 f;
}
