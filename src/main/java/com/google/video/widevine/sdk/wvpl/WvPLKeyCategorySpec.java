/*
 * Builds the key category spec as a Java object and copies it into a native peer. A caller picks a
 * category, which defaults to SINGLE_CONTENT_KEY_DEFAULT, and an optional content or group id.
 * initializePeer sends both to native code and keeps the returned handle in peer, and destroyPeer
 * hands that handle back to nativeDestroyPeer.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.Arrays;

/**
 * A Java implementation of the key category spec message.
 */
public class WvPLKeyCategorySpec extends WvPLClass {
    private WvPLKeyCategory.KeyCategory keyCategory = WvPLKeyCategory.KeyCategory
            .SINGLE_CONTENT_KEY_DEFAULT;
    /**
     * Null until set; it is kept by reference and passed to native code as it is.
     */
    private byte[] contentOrGroupId = null;

    public void setKeyCategory(WvPLKeyCategory.KeyCategory keyCategory) {
        this.keyCategory = keyCategory;
    }
    public WvPLKeyCategory.KeyCategory getKeyCategory() {
        return keyCategory;
    }

    public void setContentOrGroupId(byte[] contentOrGroupId) {
        this.contentOrGroupId = contentOrGroupId;
    }
    public byte[] getContentOrGroupId() {
        return contentOrGroupId;
    }

    @Override
    protected void initializePeer() {
        peer = nativeInitializePeer(keyCategory, contentOrGroupId);
    }

    @Override
    protected void destroyPeer() {
        nativeDestroyPeer(peer);
    }

    @Override
    public String toString() {
        // Unlike several other classes here, the text has no class-name prefix, for example
        // [keyCategory=GROUP_KEY, contentOrGroupId=[1, 2]].
        StringBuilder sbKeyCategorySpec = new StringBuilder();
        sbKeyCategorySpec.append("[");
        sbKeyCategorySpec.append("keyCategory=").append(keyCategory).append(", ");
        sbKeyCategorySpec.append("contentOrGroupId=").append(Arrays.toString(contentOrGroupId));
        sbKeyCategorySpec.append("]");
        return sbKeyCategorySpec.toString();
    }

    private native long nativeInitializePeer(WvPLKeyCategory.KeyCategory keyCategory,
                                             byte[] contentOrGroupId);

    private native void nativeDestroyPeer(long peer);
}
