/*
 * Contract exposing a binding key's numeric type and its uplink key identifier.
 */
package com.google.video.widevine.playready.interfaces;

public interface BindingKey {

    public int getBindingKeyType();

    public String getUplinkKeyId();
}
