/*
 * Maps network capabilities to a list of connectivity names; for example, Wi-Fi plus VPN gives
 * ["wifi", "vpn"].
 */
package bridge;

import android.net.NetworkCapabilities;
import java.util.ArrayList;
import java.util.List;

public final class PluginBridge {
    /**
     * Array indexes match the Android transport constants 0 to 4: cellular, Wi-Fi, Bluetooth,
     * Ethernet and VPN.
     */
    private static final String[] TRANSPORTS = {"mobile", "wifi", "bluetooth", "ethernet", "vpn"};

    public static List<String> toConnectivity(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        for (int transport = 0; capabilities != null && transport < TRANSPORTS.length; transport++) {
            if (capabilities.hasTransport(transport)) {
                types.add(TRANSPORTS[transport]);
            }
        }
        // If no transport matched, the list holds one entry: "other" if the network offers
        // internet, or "none" otherwise, including for null capabilities.
        if (types.isEmpty()) {
            types.add(capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) ? "other" : "none");
        }
        return types;
    }
}
