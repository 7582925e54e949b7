/*
 * Lists server feature roles without numeric codes, so only names and ordinals identify them, and
 * inserting a constant shifts the ordinals of all that follow.
 */
package com.google.video.widevine.playready.enums;

public enum ServerSupportedFeature {
    SERVER_METERING_ROLE,
    SERVER_DOMAINS_ROLE,
    SERVER_LICENSE_ACQUISITION_ROLE,
    SERVER_LICENSE_ACKNOWLEDGEMENT_ROLE,
    SERVER_ADVANCED_LICENSES,
    SERVER_HIGH_SCALABILITY_LICENSES,
    SERVER_COCKTAIL_LICENSES,
    SERVER_CUSTOM_HANDLERS,
    SERVER_SECURE_STOP_ROLE
}
