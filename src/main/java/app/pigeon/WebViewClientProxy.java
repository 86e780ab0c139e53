/*
 * WebViewClient that handles HTTP-auth and login requests by building a DispatchTask for each and
 * running it at once on the callback's thread.
 */
package app.pigeon;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class WebViewClientProxy extends WebViewClient {
    public final WebViewClientApi api;

    public WebViewClientProxy(WebViewClientApi api) {
        this.api = api;
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // run is called directly rather than posted, so the task finishes before the callback
        // returns.
        new DispatchTask(this, view, handler, host, realm).run();
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        new DispatchTask(this, view, realm, account, args, 0).run();
    }
}
