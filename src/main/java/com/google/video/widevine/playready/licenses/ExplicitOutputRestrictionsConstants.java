/*
 * Holds fixed UUID identifiers, one for each named output restriction, built once when the class
 * initializes. The private constructor keeps the class from being instantiated.
 */
package com.google.video.widevine.playready.licenses;

import java.util.UUID;

public class ExplicitOutputRestrictionsConstants {

    /**
     * UUID.fromString reads hex digits case-insensitively, so these upper-case literals equal the
     * same values written in lower case. Compare them with equals on UUID values rather than by
     * string.
     */
    public static final UUID GUID_HDCPTYPE_RESTRICTION
            = UUID.fromString("ABB2C6F1-E663-4625-A945-972D17B231E7");
    public static final UUID GUID_MAX_RES_DECODE
            = UUID.fromString("9645E831-E01D-4FFF-8342-0A720E3E028F");
    public static final UUID GUID_SCMS
            = UUID.fromString("6D5CFA59-C250-4426-930E-FAC72C8FCFA6");
    public static final UUID GUID_BEST_EFFORT_CGMSA
            = UUID.fromString("225CD36F-F132-49EF-BA8C-C91EA28E4369");
    public static final UUID GUID_CGMSA
            = UUID.fromString("2098DE8D-7DDD-4BAB-96C6-32EBB6FABEA3");
    public static final UUID GUID_DIGITAL_ONLY_TOKEN
            = UUID.fromString("760AE755-682A-41E0-B1B3-DCDF836A7306");
    public static final UUID GUID_AGC
            = UUID.fromString("C3FD11C6-F8B7-4D20-B008-1DB17D61F2DA");
    public static final UUID GUID_VGA_MAX_RES
            = UUID.fromString("D783A191-E083-4BAF-B2DA-E69F910B3772");
    public static final UUID GUID_COMPONENT_MAX_RES
            = UUID.fromString("811C5110-46C8-4C6E-8163-C0482A15D47E");

    private ExplicitOutputRestrictionsConstants() {
        // Private constructor to prevent instantiation
    }
}
