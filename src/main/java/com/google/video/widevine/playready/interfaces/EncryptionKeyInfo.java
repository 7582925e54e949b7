/*
 * Read-only view of a key: its UUID, that UUID as a string, and its content key type.
 */
package com.google.video.widevine.playready.interfaces;

import com.google.video.widevine.playready.enums.ContentKeyType;

import java.util.UUID;

public interface EncryptionKeyInfo {

    public UUID getKeyId();

    public String getKeyIdAsString();

    public ContentKeyType getEncryptionType();

}
