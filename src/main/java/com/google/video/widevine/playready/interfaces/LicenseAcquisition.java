/*
 * Contract that returns a service public key, as a string, for a given key UUID.
 */
package com.google.video.widevine.playready.interfaces;

import java.util.UUID;

public interface LicenseAcquisition {

    public String getServicePublicKey(UUID keyid);
}
