/*
 * Immutable pair of a long source identifier and a restricted flag. The constructor rejects
 * restricted = true when the identifier is 0, so (0, false) and (5, true) are accepted but (0,
 * true) throws.
 */
package com.google.video.widevine.playready.licenses;

public class LicenseSourceId {

    private final long identifier;
    private final boolean restricted;

    public LicenseSourceId(long identifier, boolean restricted) {

        if ((identifier == 0) && restricted) {
            throw new IllegalArgumentException(
                    "restricted cannot be set to true if sourceId is 0");
        }

        this.identifier = identifier;
        this.restricted = restricted;
    }

    public long getIdentifier() {
        return this.identifier;
    }

    public boolean getRestricted() {
        return restricted;
    }
}
