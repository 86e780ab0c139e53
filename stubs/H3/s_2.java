// Stand-in for the consent SDK's debug geographies.
package H3;

public enum s_2 {
    GEO_OVERRIDE_EEA, GEO_OVERRIDE_NON_EEA, GEO_OVERRIDE_REGULATED_US_STATE, GEO_OVERRIDE_OTHER, PREVIEWING_DEBUG_MESSAGES
}
