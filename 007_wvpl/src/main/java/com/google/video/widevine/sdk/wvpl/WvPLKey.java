/*
 * Describes one key on the Java side and mirrors it into a native peer. Callers fill the ids, key
 * material, output protections, resolution constraints, track type and key type through setters.
 * initializePeer then hands all of them to nativeInitializePeer in one call and stores the
 * returned handle in peer, and destroyPeer passes that handle to nativeDestroyPeer. The native
 * side sees the values as they stand when initializePeer runs, because no setter touches the peer.
 */
package com.google.video.widevine.sdk.wvpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A class representing a key.
 */
public class WvPLKey extends WvPLBaseKey {

    /**
     * The byte arrays are kept by reference, so a caller who changes an array after setting it
     * changes what the next initializePeer sends.
     */
    private byte[] keyId = null;
    private byte[] keyBytes = null;
    private byte[] wrappingKey = null;
    /**
     * Both protections start as fresh default objects rather than null, so initializePeer normally
     * passes their peers; null appears only if a caller sets it.
     */
    private WvPLOutputProtection outputProtection = new WvPLOutputProtection();
    private WvPLOutputProtection requestedOutputProtection = new WvPLOutputProtection();
    /**
     * The list is final and starts empty. addVideoResolutionConstraint appends, duplicates
     * included, and the getter returns this same list, so edits made through it also reach
     * initializePeer.
     */
    private final List<WvPLVideoResolutionConstraint> videoResolutionConstraints = new ArrayList<>();
    /**
     * By default the track type is unspecified and the key type is CONTENT; these are sent as they
     * are when the caller sets neither.
     */
    private WvPLTrackType.TrackType trackType = WvPLTrackType.TrackType.TRACK_TYPE_UNSPECIFIED;
    private WvPLKeyType.KeyType keyType = WvPLKeyType.KeyType.CONTENT;

    public void setKeyId(byte[] keyId) {
        this.keyId = keyId;
    }
    public byte[] getKeyId() {
        return keyId;
    }

    public void setKeyBytes(byte[] keyBytes) {
        this.keyBytes = keyBytes;
    }
    public byte[] getKeyBytes() {
        return keyBytes;
    }

    public void setWrappingKey(byte[] wrappingKey) {
        this.wrappingKey = wrappingKey;
    }
    public byte[] getWrappingKey() {
        return wrappingKey;
    }

    public void addVideoResolutionConstraint(WvPLVideoResolutionConstraint videoResolutionConstraint) {
        videoResolutionConstraints.add(videoResolutionConstraint);
    }
    public List<WvPLVideoResolutionConstraint> getVideoResolutionConstraint() {
        return videoResolutionConstraints;
    }

    @Override
    public void setOutputProtection(WvPLOutputProtection outputProtection) {
        this.outputProtection = outputProtection;
    }
    @Override
    public WvPLOutputProtection getOutputProtection() {
        return outputProtection;
    }

    @Override
    public void setRequestedOutputProtection(WvPLOutputProtection requestedOutputProtection) {
        this.requestedOutputProtection = requestedOutputProtection;
    }
    @Override
    public WvPLOutputProtection getRequestedOutputProtection() {
        return requestedOutputProtection;
    }

    @Override
    public void setTrackType(WvPLTrackType.TrackType trackType) {
        this.trackType = trackType;
    }
    @Override
    public WvPLTrackType.TrackType getTrackType() {
        return trackType;
    }

    @Override
    public void setKeyType(WvPLKeyType.KeyType keyType) {
        this.keyType = keyType;
    }
    @Override
    public WvPLKeyType.KeyType getKeyType() {
        return keyType;
    }

    @Override
    protected void initializePeer() {
        // A null protection is passed as handle 0 instead of calling getPeer on it. The other
        // arguments go through unchanged, even when they are null.
        peer = nativeInitializePeer(
                keyId,  keyBytes,  wrappingKey, videoResolutionConstraints,
                (outputProtection != null) ? outputProtection.getPeer() : 0,
                (requestedOutputProtection != null) ? requestedOutputProtection.getPeer() : 0,
                trackType, keyType);
    }

    @Override
    protected void destroyPeer() {
        // Hands the stored handle straight to native code; peer itself is not reset here.
        nativeDestroyPeer(peer);
    }

    private native long nativeInitializePeer(
            byte[] keyId, byte[] keyBytes, byte[] wrappingKey, List<WvPLVideoResolutionConstraint>
                    videoResolutionConstraint, long outputProtectionPeer, long
            requestedOutputProtection, WvPLTrackType.TrackType trackType, WvPLKeyType.KeyType
            keyType);

    private native void nativeDestroyPeer(long peer);
}
