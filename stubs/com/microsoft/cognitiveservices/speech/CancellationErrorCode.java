// Stand-in for the speech SDK's cancellation error codes.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError, AuthenticationFailure, BadRequest, ConnectionFailure, ServiceTimeout, ServiceError
}
