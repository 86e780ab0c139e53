package intrinsics;

public enum SuspendState {
    COROUTINE_SUSPENDED
}
