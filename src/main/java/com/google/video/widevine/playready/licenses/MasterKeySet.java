/*
 * Builds a binary key tree over service and region leaves and derives per-node AES keys from one
 * master key. The constructor places the region ranges after the service leaves and sizes a cache
 * array indexed by in-order tree location. It then puts the master key in the root slot and
 * computes a secondary key from a SHA-256 digest. getDeriveKeys turns leaf numbers into the
 * smallest set of covering locations and finds the nearest cached ancestor of each. It then walks
 * down with getKey, storing every derived key in the shared cache so later calls reuse them.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.CryptoHelper;
import com.google.video.widevine.playready.exceptions.PRExceptions;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Class for the master key set.
 */
public class MasterKeySet {

    /**
     * The Live TV Maximum Leaf Node. This is set to Integer.MIN_VALUE
     * (0x80000000 when read as unsigned).
     */
    private static final int LIVETV_MAX_LEAF_NODE_NUMBER = Integer.MIN_VALUE;
    /**
     * Fixed block combined with a parent key to derive that parent's left child key in
     * deriveChildKeyFromParentKey.
     */
    private static final byte[] MAGIC_CONSTANT_LEFT = {
            (byte) 0xf0, 0x61, 0x4d, (byte) 0xb6, 0x0f, (byte) 0xca, 0x3f, (byte) 0xbb,
            0x0f, 0x0d, 0x20, (byte) 0xf5, 0x61, (byte) 0xad, (byte) 0xec, (byte) 0x81,
    };
    /**
     * Fixed block combined with a parent key to derive that parent's right child key.
     */
    private static final byte[] MAGIC_CONSTANT_RIGHT = {
            0x3e, (byte) 0xf4, (byte) 0x88, (byte) 0xf3, 0x37, (byte) 0xe2, (byte) 0xda, (byte) 0xc6,
            0x62, 0x14, (byte) 0x9a, (byte) 0xdb, (byte) 0x82, 0x7e, (byte) 0x97, 0x6d,
    };
    /**
     * Hashed right after the 16 master key bytes in calculateSecondaryKey.
     */
    private static final byte[] MAGIC_CONSTANT_GENERATE_KZ = {
            0x3f, (byte) 0xac, 0x4c, 0x7e, (byte) 0x8f, 0x3b, (byte) 0xb4, (byte) 0xd8,
            0x40, 0x55, 0x6a, (byte) 0xc5, 0x0c, 0x24, (byte) 0xef, 0x4b,
    };
    private final UUID masterKeySetId;
    private final byte[] masterKey;
    private byte[] secondaryKey;
    private final int numberOfServices;
    /**
     * Location of the tree root: the smallest power of two, at least 2, that covers all leaves;
     * its cache slot holds the master key.
     */
    private final Integer rootLocation;
    private String description;
    /**
     * Keys indexed by tree location, where null means not yet derived; getKey fills slots as it
     * goes and nothing clears them, so the cache persists across getDeriveKeys calls.
     */
    private final byte[][] cachedKeys;
    private final Map<Integer, RegionSet> regionSetsById;

    /**
     * One service leaf plus a single region set with id 0; the constructor starts that set's range
     * at leaf 1.
     */
    public static MasterKeySet createMinimalMasterKeySet(UUID keySetId, byte[] masterKey)
            throws PRExceptions.RMServerException {

        List<RegionSet> minimalRegionSets = new ArrayList<>();
        RegionSet minimalRegionSet = new RegionSet(0, 1);
        minimalRegionSets.add(minimalRegionSet);
        return new MasterKeySet(keySetId, masterKey, 1, minimalRegionSets);

    }

    public MasterKeySet(UUID keySetId, byte[] masterKey, int numberOfServices, List<RegionSet> regionSets)
            throws PRExceptions.RMServerException {

        if (keySetId == null) {
            throw new IllegalArgumentException("keySetId is null");
        }
        if (masterKey == null) {
            throw new IllegalArgumentException("masterKey is null");
        }
        if (masterKey.length != ClonedPKConstants.DRM_AES_KEYSIZE_128) {
            throw new IllegalArgumentException("Invalid Key Data");
        }
        // Service count must lie in 1..32767; services take leaf numbers 0 through
        // numberOfServices-1.
        if (numberOfServices < 1 || numberOfServices > 0x7fff) {
            throw new IllegalArgumentException("Invalid Number Of Services");
        }

        regionSetsById = new HashMap<>();

        if (regionSets != null) {
            for (RegionSet regionSet : regionSets) {
                // A later region set with an id already seen replaces the earlier one.
                regionSetsById.put(regionSet.getRegionSetId(), regionSet);
            }
        }

        Integer regionStart = numberOfServices;

        // Reads ids 0 through size-1 in that order, so region sets are expected to carry
        // consecutive ids from 0; each set's range starts where the previous one ended.
        for (int i = 0; i < regionSetsById.size(); i++) {
            regionSetsById.get(i).setRegionRangeStart(regionStart);
            regionStart += regionSetsById.get(i).getNumberOfRegionsInSet();

            // Unsigned compare caps the running leaf count at 0x80000000.
            if (Integer.compareUnsigned(regionStart, LIVETV_MAX_LEAF_NODE_NUMBER) > 0) {
                throw new IllegalArgumentException("Service Region Over Limit");
            }
        }

        Integer size = regionStart;
        rootLocation = getRootLocation(size);
        // Leaf n sits at odd location 2n+1, so this is the location of the last leaf, size-1.
        int biggestLeafLocation = ((size - 1) << 1) + 1;
        Integer tempLocation = rootLocation;
        Integer maxLocation = rootLocation;
        // ORs in the root bit and each lower bit while it overlaps the last leaf's location,
        // giving the highest location a derived node can take. Example: size 3 gives root 4 and
        // last leaf 5; 4&5 is non-zero so max is 4, then 2&5 is zero, and the final OR makes max
        // 6, the parent of leaf 5, for 7 slots.
        while ((tempLocation & biggestLeafLocation) != 0) {
            maxLocation |= tempLocation;
            tempLocation = tempLocation >> 1;
        }

        maxLocation |= tempLocation;

        cachedKeys = new byte[maxLocation + 1][];
        cachedKeys[rootLocation] = masterKey;

        masterKeySetId = keySetId;
        this.numberOfServices = numberOfServices;
        this.masterKey = masterKey;

        // Runs last because it reads masterKey, which is assigned just above.
        calculateSecondaryKey();
    }

    public UUID getMasterKeySetId() {
        return masterKeySetId;
    }

    public int getNumberOfServices() {
        return this.numberOfServices;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public byte[] getMasterKey() {
        return this.masterKey;
    }

    public Collection<RegionSet> getRegionSets() {
        return regionSetsById.values();
    }

    public RegionSet getRegionSet(int regionSetId) {
        if (regionSetId < 0 || regionSetId > 0x7fff) {
            throw new IllegalArgumentException("Invalid Region Set Identifier");
        }
        return this.regionSetsById.get(regionSetId);
    }

    public byte[] getSecondaryKey() {
        return this.secondaryKey;
    }

    /**
     * Overwrites the caller's leafnumbers array with locations, since getMinimumLocationSet
     * converts it in place. Example: four leaves, all requested, collapse to locations 2 and 6;
     * each climbs to root 4 and is derived one level down from the master key.
     */
    public List<DerivedKey> getDeriveKeys(Integer[] leafnumbers) throws PRExceptions.RMServerException {
        List<DerivedKey> keys = new ArrayList<>();

        Integer leaflocation;
        Integer parentlocation;
        byte[] locationkey;
        Integer[] leafLocations = getMinimumLocationSet(leafnumbers);

        for (int i = 0; i < leafLocations.length; i++) {
            leaflocation = leafLocations[i];
            parentlocation = leaflocation;

            while (this.cachedKeys[parentlocation] == null) {
                parentlocation = getParent(parentlocation);
                // Stops a climb that would index past the end of the cache.
                if (parentlocation >= cachedKeys.length) {
                    throw new IllegalArgumentException(
                            "The location is too big to cache in an array of size.");
                }
            }

            locationkey = getKey(parentlocation, leaflocation);
            keys.add(new DerivedKey(leaflocation, locationkey));
        }

        return keys;
    }

    /**
     * Clears the lowest set bit until one bit remains, then doubles. Examples: 3 gives 4, 5 gives
     * 8, 4 stays 4, and 1 becomes 2.
     */
    public int getRootLocation(int numberOfLeafNodes) {
        // Logic to determine the smallest power of two (at least 2) that is
        // not less than the number of leaf nodes
        Integer value = numberOfLeafNodes;

        if ((value & (value - 1)) == 0) {
            return value == 1 ? value << 1 : value;
        } else {
            while ((value & (value - 1)) != 0) {
                value = value & (value - 1);
            }
            return value << 1;
        }
    }

    /**
     * Bits strictly above the stop bit (the lowest set bit). For 0b1010000, location-1 is
     * 0b1001111, the XOR is 0b0011111, and the complement keeps only the higher bits.
     */
    private static int locationPrefix(int location) {
        return ~(location ^ (location - 1));
    }

    private static Integer stopBitMask(Integer location) {
        // Returns a 32-bit number with a single bit set corresponding to the
        // stop bit in location. For example, given the number 001010000
        // (binary), this method returns 000010000 (binary).
        return (~locationPrefix(location) >> 1) + 1;
    }

    /**
     * True when the ancestor's stop bit is at least as high as the child's and both share every
     * bit above the ancestor's stop bit; a location counts as its own ancestor.
     */
    private static boolean isAncestor(Integer ancestor, Integer child) {

        if (stopBitMask(ancestor) >= stopBitMask(child)) {
            return ((child & locationPrefix(ancestor)) == (ancestor & locationPrefix(ancestor)));
        }

        return false;
    }

    /**
     * Moves the stop bit up one place, so 5 and 7 both give 6, and 6 gives 4.
     */
    private static int getParent(int location) {
        int clearStopBit = location & ~stopBitMask(location);
        // Left-shift the stop bit to get its new location and set it.
        return clearStopBit | (stopBitMask(location) << 1);
    }

    private static Integer getLeftChild(Integer location) {
        // For an odd leaf location the halved stop bit is 0, so both children equal the leaf
        // itself and getImmediateChildren returns one element.
        return location - (stopBitMask(location) >> 1);
    }

    private static Integer getRightChild(Integer location) {
        return location + (stopBitMask(location) >> 1);
    }

    private static Integer[] getImmediateChildren(Integer location) {
        Integer leftChild = getLeftChild(location);
        Integer rightChild = getRightChild(location);

        Integer[] children;

        if (!leftChild.equals(rightChild)) {
            children = new Integer[2];
            children[0] = leftChild;
            children[1] = rightChild;
        } else {
            children = new Integer[1];
            children[0] = leftChild;
        }

        return children;
    }

    private static byte[] deriveChildKeyFromParentKey(byte[] parentkeydata, boolean deriveRight)
            throws PRExceptions.RMServerException {
        // Each child key is the AES-ECB result of the parent key data and the side's constant, so
        // a node's key depends only on the root key and the path to it.
        return CryptoHelper.encryptWithAesECB(parentkeydata, deriveRight ? MAGIC_CONSTANT_RIGHT : MAGIC_CONSTANT_LEFT);
    }

    private byte[] getKey(Integer parentlocation, Integer childlocation) throws PRExceptions.RMServerException {

        byte[] parentkeydata = cachedKeys[parentlocation];

        if (isAncestor(parentlocation, childlocation)) {

            while (!parentlocation.equals(childlocation)) {
                Integer stopBitMask = stopBitMask(parentlocation);
                // With in-order numbering the right subtree lies above the parent, so the child
                // has the current stop bit set exactly when it is on the right.
                boolean deriveRight = (childlocation & stopBitMask) != 0;
                byte[] derivedkey = deriveChildKeyFromParentKey(parentkeydata, deriveRight);
                // Steps to the child on the child's side. Example: from 4 toward 5, the stop bit
                // is 4 and 5&4 is set (right), giving 0|4|2 = 6; then the stop bit is 2 and 5&2 is
                // clear (left), giving 4|0|1 = 5.
                parentlocation = (parentlocation & ~stopBitMask) | (childlocation & stopBitMask) | (stopBitMask >> 1);
                parentkeydata = derivedkey;
                cachedKeys[parentlocation] = derivedkey;
            }

            return parentkeydata;
        }

        throw new IllegalArgumentException("parent location is not ancestor of the childlocation.");
    }

    private void calculateSecondaryKey() throws PRExceptions.RMServerException {
        // Hashes the 16 master key bytes followed by MAGIC_CONSTANT_GENERATE_KZ with SHA-256, then
        // folds the 32-byte digest to 16 bytes by XORing byte i with byte i+16.
        secondaryKey = new byte[ClonedPKConstants.DRM_AES_KEYSIZE_128];

        byte[] tempBytes = new byte[16];
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            System.arraycopy(masterKey, 0, tempBytes, 0, tempBytes.length);
            digest.update(tempBytes);
            byte[] hashValue = digest.digest(MAGIC_CONSTANT_GENERATE_KZ);
            for (int i = 0; i < 16; i++) {
                secondaryKey[i] = (byte) (hashValue[i] ^ hashValue[i + 16]);
            }
        } catch (NoSuchAlgorithmException e) {
            throw new PRExceptions.RMServerException("Calculate secondaryKey exception." + e.getMessage());
        }

    }

    private Integer[] getMinimumLocationSet(Integer[] leafNumbers) {
        for (int i = 0; i < leafNumbers.length; i++) {
            // Leaf n becomes location 2n+1, written back into the caller's array.
            leafNumbers[i] = (leafNumbers[i] << 1) + 1;
        }

        Deque<Integer> leafStack = new ArrayDeque<Integer>();

        int prev = 0;
        int current = 0;

        for (int i = 0; i < leafNumbers.length; ++i) {
            current = leafNumbers[i];

            if (prev != 0) {
                // Duplicates are skipped only when adjacent, and sibling merging only pairs a left
                // node already on the stack with its right sibling, so the input is expected in
                // ascending order.
                if (leafNumbers[i - 1] == current) {
                    continue;
                }

                // Merges while the stack top and current are left and right siblings: same stop
                // bit, differing only in the bit just above it. Example: 1 and 3 give (1+3)>>1 =
                // 2; later 5 and 7 give 6, which then merges with 2 into 4.
                while (!leafStack.isEmpty()
                        && stopBitMask(prev).equals(stopBitMask(current))
                        && ((prev ^ current) >> 1) == stopBitMask(current)) {
                    leafStack.pop();
                    current = (prev + current) >> 1;

                    if (!leafStack.isEmpty()) {
                        prev = leafStack.peek();
                    }
                }
            }

            leafStack.push(current);
            prev = current;
        }

        Integer[] minimumLocationSet;
        final int length = leafStack.size();

        // When everything collapses to the root, the root's two children are returned instead, so
        // the master key itself is never handed out from this path.
        if (leafStack.size() == 1 && leafStack.peek().equals(rootLocation)) {
            minimumLocationSet = getImmediateChildren(leafStack.pop());
        } else {
            minimumLocationSet = new Integer[length];

            // Fills from the end so the array keeps push order, which is ascending.
            for (int index = length - 1; index >= 0; index--) {
                minimumLocationSet[index] = leafStack.pop();
            }
        }

        return minimumLocationSet;
    }

}
