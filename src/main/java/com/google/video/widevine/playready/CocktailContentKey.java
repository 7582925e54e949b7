/*
 * Holds a cocktail-type content key and fills the inherited keyId, keyData and strKeyId fields in
 * one of two ways: by deriving the key bytes from a key ID and seed through ContentKeyRmsdk, or by
 * taking ready-made key bytes whose length must equal MSDRM_KEY_SIZE.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.rmsdk.ContentKeyRmsdk;

import java.util.Base64;
import java.util.UUID;

public class CocktailContentKey extends ContentKey {

    public CocktailContentKey(String strKeyId, String keySeed) {

        if (strKeyId == null) throw new IllegalArgumentException("strKeyId is null.");
        if (keySeed == null) throw new IllegalArgumentException("keySeed is null.");

        // keyId is the UUID normalized from the ID, but strKeyId keeps the caller's string exactly
        // as passed.
        keyId = normalizeKid(strKeyId);
        keyData = ContentKeyRmsdk.generateCocktailContentKey(strKeyId, keySeed);

        this.strKeyId = strKeyId;
    }

    public CocktailContentKey(byte[] keyBytes, String strKeyId) {

        if (strKeyId == null) throw new IllegalArgumentException("strKeyId is null.");
        if (keyBytes == null) throw new IllegalArgumentException("keyBytes is null.");
        if (keyBytes.length != Constants.MSDRM_KEY_SIZE) throw new IllegalArgumentException("Invalid Key Data");

        // Unlike normalizeKid, this path swaps '!' and '*' for '+' and '/' before decoding, so an
        // ID written in that alphabet is accepted here.
        keyId = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(wvdrmBase64Decode(strKeyId)));
        this.strKeyId = strKeyId;
        keyData = keyBytes;
    }

    @Override
    public ContentKeyType getKeyType() {

        return ContentKeyType.COCKTAIL;
    }

    public static UUID normalizeKid(String strKeyId) {

        return Helpers.uuidFromBytes(Helpers.guidToUuidBytes(Base64.getDecoder().decode(strKeyId)));
    }

    /**
     * Any character still outside the standard Base64 alphabet after the swap makes the decoder
     * throw IllegalArgumentException.
     */
    private static byte[] wvdrmBase64Decode(String strData) {

        strData = strData.replace('!', '+');
        strData = strData.replace('*', '/');

        return Base64.getDecoder().decode(strData);
    }
}
