package com.google.video.widevine.playready.licenses;

import java.util.Arrays;

/**
 * Class to tie a set of disallowed regions to an existing RegionSet
 * to indicate which regions are restricted.
 */

public class RegionRestrictedSet {
    /**
     * Constructor for a RegionRestrictedSet next to a source RegionSet.
     *
     * @param regionSet - The region set with following the same region indexing/node order as
     *     region restrictions added to this class.
     * @exception IllegalArgumentException if regionSet is null
     */
    public RegionRestrictedSet(RegionSet regionSet) {
        if (regionSet == null) {
            throw new IllegalArgumentException("regionSet is null");
        } else {
            this.regionSet = regionSet;
            this.hasRestrictedRegion = false;
            // One flag per region, indexed from 0. All start true, so a new set restricts nothing
            // and hasRestrictedRegion is false.
            allowableRegions = new boolean[regionSet.getNumberOfRegionsInSet()];
            Arrays.fill(allowableRegions, 0, allowableRegions.length, true);
        }
    }

    /**
     * Returns if this set includes a restricted region
     *
     * @return true if this set includes a restricted region, false otherwise.
     */
    public boolean hasRestrictedRegion() {
        return this.hasRestrictedRegion;
    }

    /**
     * Returns the source RegionSet associated with this set.
     *
     * @return the RegionSet associated with this set.
     */
    public RegionSet getSourceRegionSet() {
        return this.regionSet;
    }

    /**
     * Disallows an inclusive range of regions as specified.  By default, all regions are allowed.
     *
     * @param regionStart The region to start disallowing (i.e. restricting).  This value must be
     *     less than or equal to regionEnd and within the range of the region set
     *      associated with this set.
     * @param regionEnd The last region to disallow (inclusive i.e. this region IS
     *      considered disallowed).  This value must be within the range of the region
     *      set associated with this set.
     */
    public void disallowRegionRange(int regionStart, int  regionEnd)
    {
        // Equal start and end is allowed and disallows one region, e.g. 3 to 3.
        if (regionStart > regionEnd){
            throw new
            IllegalArgumentException(String.format("Invalid Range start %d, end %d",regionStart, regionEnd));
        }

        // Every index is validated before any is changed, so an out-of-range or already disallowed
        // region leaves the whole set unchanged.
        for (int regionNumber = regionStart; regionNumber <= regionEnd; regionNumber++) {
            validateRestrictedRegion(regionNumber);
        }

        for (int regionNumber = regionStart; regionNumber <= regionEnd; regionNumber++) {
            disallowRegion(regionNumber);
        }
    }

    /**
     * Disallows region at specified index.  By default, all regions are allowed.
     *
     * @param regionNumber The index associated with the desired region.  This value must be
     *     within the range of the region set associated with this set.
     */
    public void disallowRegion(int regionNumber) {
        // Disallowing a region that is already disallowed throws, so each region can be restricted
        // only once.
        validateRestrictedRegion(regionNumber);
        allowableRegions[regionNumber] = false;
        hasRestrictedRegion = true;
    }

    /**
     * Disallows regions at the specified indexes.  By default, all regions are allowed.
     *
     * @param regionNumbers An array containing the indexes associated with the regions to
     *     disallow.  The indexes specified must be within the range of the region set
     *     associated with this set.
     */
    public void disallowRegions(int[] regionNumbers) {
        if (regionNumbers == null) {
            throw new IllegalArgumentException("regionNumbers is null");
        } else {
            // Validating the whole array first means a bad index changes nothing. A repeated index
            // within the array passes this pass, but its second disallowRegion call throws after
            // the first one has been applied. An empty array does nothing.
            for (int i = 0; i < regionNumbers.length; i++) {
                validateRestrictedRegion(regionNumbers[i]);
            }

            for (int i = 0; i < regionNumbers.length; i++) {
                disallowRegion(regionNumbers[i]);
            }
        }
    }

    /**
     * Returns if the region specified is an allowed region.
     *
     * @param regionNumber The index associated with the desired region.  This value must be
     *     within the range of the region set associated with this set.
     * @return true if this region is allowed, false otherwise
     */
    public boolean isRegionAllowed(int regionNumber) {
        // Valid indexes run from 0 to length minus 1. Anything else throws
        // IllegalArgumentException before the array is touched.
        if (regionNumber < 0 || regionNumber >= allowableRegions.length) {
            throw new IllegalArgumentException(String.format(
                    "Invalid Region Number %d",allowableRegions.length-1));
        }

        return allowableRegions[regionNumber];
    }

    /**
     * Shared by every disallow path. Rejects indexes outside the set and regions that are already
     * disallowed.
     */
    private void validateRestrictedRegion(int regionNumber) {
        if (regionNumber < 0 || regionNumber >= allowableRegions.length) {
            throw new IllegalArgumentException("Invalid Region Number");
        }

        if (!allowableRegions[regionNumber]) {
            throw new
            IllegalArgumentException(String.
                    format("Disallow Duplicate Region %d %d",regionNumber,regionSet.getRegionSetId()));
        }
    }

    private boolean hasRestrictedRegion;
    private final RegionSet regionSet;
    private final boolean[] allowableRegions;

}
