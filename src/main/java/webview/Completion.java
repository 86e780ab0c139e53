package webview;

import common.NoValue;

public final class Completion {
    public static final Object marker = NoValue.INSTANCE;
}
