// Stand-in for the speech SDK's native handle: a number that names an object in a process-wide table.
package com.microsoft.cognitiveservices.speech.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class SafeHandle {

    private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
    private static final AtomicLong last = new AtomicLong();

    public final long value;
    public final Object target;

    public SafeHandle(Object target) {
        this.target = target;
        this.value = last.incrementAndGet();
        objects.put(value, target);
    }

    public static Object get(long value) {
        return objects.get(value);
    }

    public void close() {
        objects.remove(value);
    }
}
