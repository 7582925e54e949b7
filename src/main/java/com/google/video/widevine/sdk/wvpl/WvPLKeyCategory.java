package com.google.video.widevine.sdk.wvpl;

/**
 * A class representing the KeyCategory enum.
 */
public class WvPLKeyCategory {

    public enum KeyCategory {
        SINGLE_CONTENT_KEY_DEFAULT(0),
        GROUP_KEY(1);

        final int keyCategory;

        private KeyCategory(int keyCategory) {
            this.keyCategory = keyCategory;
        }

        /**
         * Package-private: code outside this package sees the constants but not their integer
         * codes.
         */
        int getKeyCategory() {
            return keyCategory;
        }
    }

    // Private constructor prevents instantiation.
    private WvPLKeyCategory() {}
}
