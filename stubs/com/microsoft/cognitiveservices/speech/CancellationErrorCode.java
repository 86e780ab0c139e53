// Stand-in for the speech SDK's cancellation error codes.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    AuthenticationFailure
}
