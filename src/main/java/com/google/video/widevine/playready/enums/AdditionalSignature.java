/*
 * Kinds of additional signature, with ordinals zero to two.
 */
package com.google.video.widevine.playready.enums;

public enum AdditionalSignature {
  INVALID, NONE, SECURE_STOP2
}
