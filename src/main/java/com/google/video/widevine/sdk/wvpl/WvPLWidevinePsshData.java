/*
 * Collects a content id and a list of key ids. Only code in this package can construct and fill
 * it, while the getters are public.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The content a license request asks for, as the PSSH data of the content names it.
 */
public class WvPLWidevinePsshData {
  WvPLWidevinePsshData() {}

  /** Returns the content id. */
  public byte[] getContentId() {
    return contentId;
  }

  void setContentId(byte[] contentId) {
    this.contentId = contentId;
  }

  /** Returns the ids of the keys the content is encrypted with. */
  public List<byte[]> getKeyIds() {
    // Returns the live list rather than a copy, so changes a caller makes show up in this object.
    return keyIds;
  }

  void addKeyId(byte[] keyId) {
    // Appends in call order and keeps duplicates.
    keyIds.add(keyId);
  }

  private byte[] contentId = null;
  private final List<byte[]> keyIds = new ArrayList<>();
}
