/*
 * Contract that returns the individual device revocation list as raw serialized bytes.
 */
package com.google.video.widevine.jts.interfaces;

/** API for RetrieveIndividualDeviceRevocationList RPC. */
public interface IndividualDeviceRevocationList {
  byte[] getIndividualDeviceRevocationList() throws Exception;
}
