// Stand-in for the speech SDK's cancellation reasons.
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error, EndOfStream
}
