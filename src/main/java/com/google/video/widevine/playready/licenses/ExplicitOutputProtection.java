/*
 * Pairs a required UUID identifier with configuration bytes for an explicit output protection
 * entry. Only the identifier is checked for null. The configuration may be null and is stored and
 * returned as the same array, not a copy.
 */
package com.google.video.widevine.playready.licenses;

import java.util.UUID;

public class ExplicitOutputProtection {

    private final UUID identifier;
    private final byte[] configurationData;

    public ExplicitOutputProtection(UUID identifier, byte[] configurationData) {

        if (identifier == null) {
            throw new IllegalArgumentException("identifier is null");
        }

        this.identifier = identifier;
        this.configurationData = configurationData;
    }

    public UUID getIdentifier() {
        return this.identifier;
    }

    public byte[] getConfigurationData() {
        return this.configurationData;
    }
}
