/*
 * Numbers the kinds of key from 0 to 4. The code is read through the package-private getKeyType,
 * and there is no lookup from a code back to a constant.
 */
package com.google.video.widevine.sdk.wvpl;

/**
 * A class representing the KeyType enum.
 */
public class WvPLKeyType {

    public enum KeyType {
        UNKNOWN_KEY(0),
        CONTENT(1),
        ENTITLEMENT(2),
        OEM_CONTENT(3),
        PROVIDER_ECM_VERIFIER_PUBLIC_KEY(4);

        final int keyType;

        private KeyType(int keyType) {
            this.keyType = keyType;
        }

        int getKeyType() {
            return keyType;
        }
    }
}
