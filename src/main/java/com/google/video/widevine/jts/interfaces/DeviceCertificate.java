package com.google.video.widevine.jts.interfaces;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;

/** API for getting the published devices (DCSL) */
public interface DeviceCertificate {
  /**
   * Returns the signed published devices list (DCSL) from the service.
   */
  PublishedDevices getPublishedDevices() throws Exception;
}
