// Stand-in for the speech SDK's result property ids.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceResponse_JsonResult
}
