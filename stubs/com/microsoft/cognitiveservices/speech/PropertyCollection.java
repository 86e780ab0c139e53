// Stand-in for the speech SDK's property bag.
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public final class PropertyCollection {
    private final Map<PropertyId, String> values = new EnumMap<>(PropertyId.class);

    /**
     * Unset ids give null here, not the SDK's empty string.
     */
    public String getProperty(PropertyId id) {
        return values.get(id);
    }

    public void setProperty(PropertyId id, String value) {
        values.put(id, value);
    }
}
