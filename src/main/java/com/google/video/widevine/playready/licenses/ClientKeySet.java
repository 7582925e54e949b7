/*
 * Collects the leaf numbers a client key set may use under one master key set, then derives the
 * matching keys from it. Region memberships and service grants each append leaf numbers to one
 * shared list. getKeys sorts that list and passes it to the master key set's getDeriveKeys. At
 * least one service grant (addService, addServiceRange or addServices) must come before getKeys.
 * The key ID and key data inherited from ContentKey are copied from the master key set at
 * construction.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.ContentKey;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.exceptions.PRExceptions;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientKeySet extends ContentKey {

    /**
     * Supplies region sets, the service count, the identity and key derivation, and never changes
     * for this object.
     */
    private final MasterKeySet masterKeySet;
    private final byte[] keyX;
    /**
     * Leaf numbers from every add call, kept in call order until getKeys sorts them; as a plain
     * list it keeps duplicates.
     */
    private final List<Integer> leafNumbers;
    /**
     * Set by any service grant and never cleared; getKeys refuses to run while it is false.
     */
    private boolean serviceAdded;
    /**
     * Region sets already joined, keyed by region set ID, so the same set cannot be joined twice.
     */
    private final Map<Integer, RegionSet> membershipRegionSets;

    public static byte[] MAGIC_CONSTANT_ZERO = {
        0x7e, (byte) 0xe9, (byte) 0xed, 0x4a,
        (byte) 0xf7, 0x73, 0x22, 0x4f,
        0x00, (byte) 0xb8, (byte) 0xea, 0x7e,
        (byte) 0xfb, 0x02, 0x7c, (byte) 0xbb
    };

    /**
     * Uses the first region set in the order getRegionSets() iterates, region 0 of that set, and
     * service 0. An empty region set collection makes toArray()[0] throw
     * ArrayIndexOutOfBoundsException.
     */
    public static ClientKeySet createMinimalClientKeySet(
            MasterKeySet minimalMasterKeySet) throws
            PRExceptions.RMServerException {

        ClientKeySet minimalClientKeySet = new ClientKeySet(minimalMasterKeySet);
        minimalClientKeySet.addRegionMembership(
                ((RegionSet) (minimalMasterKeySet.getRegionSets()
                .toArray()[0])).getRegionSetId(), 0);
        minimalClientKeySet.addService(0);

        return minimalClientKeySet;
    }

    public ClientKeySet(MasterKeySet masterKeySet) throws PRExceptions.RMServerException {
        if (masterKeySet == null) {
            throw new IllegalArgumentException("masterKeySet is null");
        }

        this.masterKeySet = masterKeySet;
        // keyId, keyData and strKeyId are inherited from ContentKey; strKeyId is the Base64 form
        // of the bytes Helpers produces from the master key set UUID.
        this.keyId = masterKeySet.getMasterKeySetId();
        this.keyData = masterKeySet.getMasterKey();
        this.strKeyId = Base64.getEncoder().encodeToString(Helpers
                .getBytesFromUUID(this.keyId));

        leafNumbers = new ArrayList<>();

        // keyX is a fresh random value for each instance, ClonedPKConstants.DRM_AES_KEYSIZE_128
        // bytes long.
        keyX = new byte[ClonedPKConstants.DRM_AES_KEYSIZE_128];
        try {
            // getInstanceStrong picks the platform's strongest configured source and may block
            // while it gathers entropy. Its NoSuchAlgorithmException is rethrown as
            // RMServerException with the original message appended.
            SecureRandom sr = SecureRandom.getInstanceStrong();
            sr.nextBytes(keyX);
        } catch (NoSuchAlgorithmException e) {
            throw new PRExceptions.RMServerException("no such algorithm." + e.getMessage());
        }

        membershipRegionSets = new HashMap<>();
    }

    public void addRegionMembership(int regionSetId, int regionNumber) {

        RegionSet regionSet;

        // Both arguments must lie in 0..32767 inclusive, the range of a signed 16-bit value.
        if (regionSetId < 0 || regionSetId > 32767) {
            throw new IllegalArgumentException("regionSetId out of range");
        }

        if (regionNumber < 0 || regionNumber > 32767) {
            throw new IllegalArgumentException("regionNumber out of range");
        }

        // A region set already joined is rejected before the master key set is consulted.
        regionSet = this.membershipRegionSets.get(regionSetId);
        if (regionSet != null) {
            throw new IllegalArgumentException("Add duplicate region set");
        }

        regionSet = this.masterKeySet.getRegionSet(regionSetId);
        if (regionSet == null) {
            throw new IllegalArgumentException("Invalid region set");
        }

        // regionNumber must be below the set's region count; with 3 regions the valid numbers are
        // 0, 1 and 2.
        if (regionNumber >= regionSet.getNumberOfRegionsInSet()) {
            throw new IllegalArgumentException("Region not exist");
        }

        // The two loops add every leaf of the set except the half-open span from
        // getLeafNumber(regionNumber) to getLeafNumber(regionNumber + 1). For example, take 3
        // regions with leaf numbers 10, 12, 15 and 18 at indexes 0 to 3: joining region 1 adds 10,
        // 11, 15, 16 and 17 and leaves out 12, 13 and 14.
        Integer i;

        /**
         * allow everything before leftmost leaf
         */
        for (i = regionSet.getLeafNumber(0);
                i < regionSet.getLeafNumber(regionNumber);
                i++) {
            this.leafNumbers.add(i);
        }

        /**
         * allow everything after the region's rightmost leaf
         */
        for (i = regionSet.getLeafNumber(regionNumber + 1);
                i < regionSet.getLeafNumber(regionSet.getNumberOfRegionsInSet());
                i++) {
            this.leafNumbers.add(i);
        }

        this.membershipRegionSets.put(regionSet.getRegionSetId(), regionSet);
    }

    /**
     * Service numbers go into the list directly as leaf numbers and are valid from 0 to
     * getNumberOfServices() - 1.
     */
    public void addService(int service) {

        if ((service < 0) || (service >= this.masterKeySet.getNumberOfServices())) {
            throw new IllegalArgumentException("Invalid Service Number");
        }

        this.leafNumbers.add(service);

        this.serviceAdded = true;
    }

    /**
     * Adds every service from start to end inclusive, so 2..4 adds 2, 3 and 4, and start == end
     * adds one.
     */
    public void addServiceRange(int start, int end) {

        if (start > end) {
            throw new IllegalArgumentException("Invalid range");
        }

        if ((start < 0) || (end >= this.masterKeySet.getNumberOfServices())) {
            throw new IllegalArgumentException("Invalid service number");
        }

        for (Integer i = start; i <= end; i++) {
            this.leafNumbers.add(i);
        }

        this.serviceAdded = true;
    }

    public void addServices(int[] services) {
        if (services == null) {
            throw new IllegalArgumentException("services is null");
        }

        // Every entry is checked before any is added, so one invalid number leaves the list
        // unchanged. An empty array adds nothing but still marks a service as added.
        for (int i = 0; i < services.length; i++) {
            if ((services[i] < 0) || (services[i] >= this.masterKeySet
                    .getNumberOfServices())) {
                throw new IllegalArgumentException("Invalid service number");
            }
        }

        for (int i = 0; i < services.length; i++) {
            this.leafNumbers.add(services[i]);
        }

        this.serviceAdded = true;
    }

    public MasterKeySet getSourceMasterKeySet() {
        return this.masterKeySet;
    }

    /**
     * Always PARENT_LICENSE, whatever the master key set holds.
     */
    @Override
    public ContentKeyType getKeyType() {
        return ContentKeyType.PARENT_LICENSE;
    }

    /**
     * Returns the internal array, not a copy, so a caller writing into it changes this object's
     * keyX.
     */
    public byte[] getKeyX() {
        return this.keyX;
    }

    public List<DerivedKey> getKeys() throws PRExceptions.RMServerException {

        if (!this.serviceAdded) {
            throw new PRExceptions.LicenseGenerationFailureException(
                    "License: ClientKeySet object must include valid services.");
        }

        // The sort works in place, so the stored list stays sorted and later add calls append
        // after it.
        Collections.sort(this.leafNumbers);

        Integer[] leafNumberListArray = new Integer[this.leafNumbers.size()];
        this.leafNumbers.toArray(leafNumberListArray);

        return this.masterKeySet.getDeriveKeys(leafNumberListArray);
    }
}
