package coroutine;

import async.Resumable;

public interface SuspendFrame extends Resumable {
}
