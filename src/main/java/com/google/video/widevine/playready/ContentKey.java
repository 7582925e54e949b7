/*
 * Base type for content keys: subclasses set the protected keyId, keyData and strKeyId fields and
 * supply getKeyType, which getEncryptionType forwards to satisfy EncryptionKeyInfo.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.interfaces.EncryptionKeyInfo;

import java.security.SecureRandom;
import java.util.UUID;

public abstract class ContentKey implements EncryptionKeyInfo {

    private static final int KEY_SEED_SIZE = 40;

    protected UUID keyId;
    protected byte[] keyData;
    protected String strKeyId;

    protected ContentKey() {

    }

    public abstract ContentKeyType getKeyType();

    public UUID getKeyId() {
        return keyId;
    }

    public byte[] getKeyData() {
        // Returns the stored array itself, so a caller that changes it also changes this key.
        return keyData;
    }

    // EncryptionKeyInfo
    public ContentKeyType getEncryptionType() {
        return this.getKeyType();
    }

    public String getKeyIdAsString() {
        return strKeyId;
    }

    /**
     * Returns KEY_SEED_SIZE (40) bytes from SecureRandom's seed generator, each call producing a
     * fresh seed.
     */
    public static byte[] generateKeySeed() {

        return SecureRandom.getSeed(KEY_SEED_SIZE);
    }
}
