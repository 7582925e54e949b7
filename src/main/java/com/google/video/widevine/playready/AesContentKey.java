/*
 * Holds an AES content key with its key id. It accepts only keys of the AES-128 length and only
 * the CTR or CBC key types, and keeps the key id both as a UUID and as Base64 of the UUID's byte
 * form. A static helper derives key bytes from a seed of at least 30 bytes and a key id by passing
 * both to the RMSDK key routine.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.rmsdk.ContentKeyRmsdk;

import java.util.Base64;
import java.util.UUID;

public class AesContentKey extends ContentKey
{

    public static final int MIN_KEY_SEED_SIZE = 30;

    @Override
    public ContentKeyType getKeyType()
    {
        return keyType;
    }

    /**
     * Both constructors assign this field, since the two-argument one passes CTR explicitly, so
     * the initializer only matters before construction finishes.
     */
    private ContentKeyType keyType = ContentKeyType.AES128BIT_CTR;

    public AesContentKey(byte[] keyBytes, UUID keyId)
    {
        this(keyBytes, keyId, ContentKeyType.AES128BIT_CTR);
    }

    public AesContentKey(byte[] keyBytes, UUID keyId, ContentKeyType keyType)
    {
        if (keyId == null)
        {
            throw new IllegalArgumentException("keyId is null.");
        }
        if (keyBytes == null)
        {
            throw new IllegalArgumentException("keyBytes is null.");
        }
        if (keyBytes.length != Constants.AES_128_KEY_SIZE)
        {
            throw new IllegalArgumentException("Invalid key data.");
        }

        // The null and length checks above run first, so a wrong-length key fails as "Invalid key
        // data." whatever its type. Any type other than CTR or CBC fails with the same message and
        // leaves every field unset.
        switch (keyType)
        {
            case AES128BIT_CTR:
            case AES128BIT_CBC:
                this.keyId = keyId;
                this.keyData = keyBytes;
                this.strKeyId = Base64.getEncoder().encodeToString(Helpers.getBytesFromUUID(keyId));
                this.keyType = keyType;
                break;
            default:
                throw new IllegalArgumentException("Invalid key data.");
        }

    }

    public static byte[] generateContentKey(byte[] keySeed, UUID keyId)
    {
        if (keySeed == null)
        {
            throw new IllegalArgumentException("keySeed is null.");
        }
        if (keyId == null)
        {
            throw new IllegalArgumentException("keyId is null.");
        }

        if (keySeed.length < MIN_KEY_SEED_SIZE)
        {
            throw new IllegalArgumentException("Invalid key seed.");
        }

    return ContentKeyRmsdk.generateContentKey(keySeed, Helpers.getBytesFromUUID(keyId));
    }
}
