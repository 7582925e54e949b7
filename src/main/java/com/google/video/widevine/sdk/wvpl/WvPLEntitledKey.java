/*
 * Carries one entitled key: its own id and bytes, plus the id, IV and size of the entitlement key
 * it belongs to. The constructor and setters are package-private while the getters are public, so
 * instances are built and filled inside this package and only read from outside. Values are stored
 * exactly as given, with no checks or copies.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.Arrays;

public class WvPLEntitledKey {

    private byte[] entitlementKeyId = null;
    private byte[] keyBytes = null;
    private byte[] keyId = null;
    private byte[] entitlementKeyIv = null;
    /**
     * Stored apart from the array fields, so setting an IV or key does not update it. It stays 0
     * until setEntitlementKeySize is called.
     */
    private int entitlementKeySize = 0;

    WvPLEntitledKey() {
    }

    void setEntitlementKeyId(byte[] entitlementKeyId) {
        this.entitlementKeyId = entitlementKeyId;
    }
    public byte[] getEntitlementKeyId() {
        return entitlementKeyId;
    }

    void setKeyBytes(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }
    public byte[] getKeyBytes() {
        return keyBytes;
    }

    void setKeyId(byte[] keyId) {
        this.keyId = keyId;
    }
    public byte[] getKeyId() {
        return keyId;
    }

    void setEntitlementKeyIv(byte[] entitlementKeyIv) {
        this.entitlementKeyIv = entitlementKeyIv;
    }
    public byte[] getEntitlementKeyIv() {
        return entitlementKeyIv;
    }

    void setEntitlementKeySize(int entitlementKeySize) {
        this.entitlementKeySize = entitlementKeySize;
    }
    public int getEntitlementKeySize() {
        return entitlementKeySize;
    }

    @Override
    public String toString() {
        // Arrays.toString prints each array as its signed byte values, for example [1, -2], or as
        // null when the array is unset.
        StringBuilder objString = new StringBuilder();
        objString.append(this.getClass().getSimpleName());
        objString.append("[");
        objString.append("entitlementKeyId=").append(Arrays.toString(entitlementKeyId)).append
                (", ");
        objString.append("keyBytes=").append(Arrays.toString(keyBytes)).append(", ");
        objString.append("keyId=").append(Arrays.toString(keyId)).append(", ");
        objString.append("entitlementKeyIv=").append(Arrays.toString(entitlementKeyIv)).append(", ");
        objString.append("entitlementKeySize=").append(entitlementKeySize);
        objString.append("]");
        return objString.toString();
    }
}
