package results;

public final class Failures {

    private Failures() {
    }

    public static Object wrap(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
