// Stand-in for Flutter's reply to an incoming channel message.
package A5;

public interface c_2 extends io.sentry.j1_2 {
}
