/*
 * Holds click-signal sources and offers static helpers that classify ad hosts and append query
 * parameters to click URLs.
 */
package ads;

import android.content.Context;
import android.net.Uri;

public class ClickSignalHandler {

    public final Context context;
    public final ClickSignals signals;
    public final ClickSignals alternateSignals;
    public final String[] googleDomains = {".doubleclick.net", ".googleadservices.com", ".googlesyndication.com"};
    public final String[] googleSubdomains = {"adservice.google."};

    public ClickSignalHandler(Context context, ClickSignals signals, ClickSignals alternateSignals) {
        this.context = context;
        this.signals = signals;
        this.alternateSignals = alternateSignals;
    }

    /**
     * Checks only the URL's host. It returns true if the host ends with any suffix in domains or
     * starts with any prefix in subdomains.
     */
    public static boolean isGoogleUrl(Uri url, String[] domains, String[] subdomains) {
        String host = url.getHost();
        // URIs without a host, such as relative ones, never match.
        if (host == null) {
            return false;
        }
        for (String domain : domains) {
            // The suffixes keep their leading dot, so a subdomain matches, but a host equal to the
            // suffix without its dot does not.
            if (host.endsWith(domain)) {
                return true;
            }
        }
        for (String subdomain : subdomains) {
            if (host.startsWith(subdomain)) {
                return true;
            }
        }
        return false;
    }

    public static Uri appendParameter(Uri url, String name, String value) {
        // Returns a new Uri. An existing parameter with the same name is kept, and the new one is
        // added after it.
        return url.buildUpon().appendQueryParameter(name, value).build();
    }
}
