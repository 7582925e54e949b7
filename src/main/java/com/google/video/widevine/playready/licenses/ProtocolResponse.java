package com.google.video.widevine.playready.licenses;

/**
 * Common class for protocol responses containing data common to all
 * protocol responses.
 */
public abstract class ProtocolResponse {

    /**
     * Keeps the challenge this response answers. customData stays null until it is set.
     */
    public ProtocolResponse(ProtocolChallenge challenge) {
        this.challenge = challenge;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    private ProtocolChallenge challenge;

    private String customData;

}
