/*
 * Contract for fetching signed device security profiles; the gRPC implementation returns null
 * after an I/O failure.
 */
package com.google.video.widevine.jts.interfaces;

import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;

/** API for DSP */
public interface DeviceSecurityProfile {
  SignedDeviceSecurityProfiles getSignedDeviceSecurityProfiles() throws Exception;
}
