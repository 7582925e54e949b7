package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClientInfo;

/**
 * Common class for protocol challenge containing data common to all
 * protocol challenges.
 */

public abstract class ProtocolChallenge {

    /**
     * Stores clientInfo as given. Null is not rejected here, and getClientInformation returns it
     * unchanged.
     */
    public ProtocolChallenge(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public ClientInfo getClientInformation() {
        return clientInfo;
    }

    private ClientInfo clientInfo;

}
