/*
 * Android activity that carries a public speech recognizer field, which it never assigns itself.
 */
package com.example.flutter_beta;

import android.app.Activity;

import com.microsoft.cognitiveservices.speech.SpeechRecognizer;

public class MainActivity extends Activity {
    public SpeechRecognizer speechRecognizer;
}
