// Stand-in for the speech SDK's cancellation details (why a recognition was cancelled).
package com.microsoft.cognitiveservices.speech;

public final class CancellationDetails {
    private final CancellationReason reason;
    private final CancellationErrorCode errorCode;
    private final String errorDetails;

    public CancellationDetails(CancellationReason reason, CancellationErrorCode errorCode, String errorDetails) {
        this.reason = reason;
        this.errorCode = errorCode;
        this.errorDetails = errorDetails;
    }

    /**
     * Gives null for a result made without cancellation, while the SDK builds the details from the
     * result it is given.
     */
    public static CancellationDetails fromResult(SpeechRecognitionResult result) {
        return result.cancellation;
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
