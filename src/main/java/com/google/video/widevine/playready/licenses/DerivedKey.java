/*
 * Mutable pair of derived key bytes and an Integer location, as returned in lists by
 * MasterKeySet.getDeriveKeys. The byte array is stored and returned as passed, without copying.
 */
package com.google.video.widevine.playready.licenses;

public class DerivedKey {

    private byte[] keyData;
    private Integer location;

    public DerivedKey(Integer location, byte[] keyData) {
        this.keyData = keyData;
        this.location = location;
    }
    public byte[] getKeyData() { return this.keyData; }
    public void setKeyData(byte[] value) { this.keyData = value; }
    public Integer getLocation() { return this.location; }
    public void setLocation(Integer value) {  this.location = value; }
}
