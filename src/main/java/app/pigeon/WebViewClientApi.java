/*
 * Holds the ApiRegistrar that WebViewClientProxy reaches through its api field.
 */
package app.pigeon;

import registry.ApiRegistrar;

public class WebViewClientApi {
    public final ApiRegistrar registrar;

    public WebViewClientApi(ApiRegistrar registrar) {
        this.registrar = registrar;
    }
}
