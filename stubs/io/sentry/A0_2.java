// Stand-in for Sentry's JSON object writer interface.
package io.sentry;

public interface A0_2 {
    A0_2 A(String name);

    A0_2 B(boolean value);

    A0_2 d(long value);

    A0_2 e(Number value);

    A0_2 f(double value);

    A0_2 k();

    A0_2 l(String value);

    A0_2 n();

    A0_2 F();

    void o(boolean lenient);

    A0_2 q(ILogger logger, Object value);

    A0_2 u(Boolean value);
}
