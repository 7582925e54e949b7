package com.google.video.widevine.playready.licenses;

/**
 * Class for a region set associated with restrictions.
 */

public class RegionSet {
    /**
     * Constructs a RegionSet instance with a valid region set id and region size.
     *
     * @param regionSetId - The region set id numerical identifier in the range [0--32767]
     * @param numberOfRegionsInSet - The number of regions in the set.
     *     This value must be in the range [1--32767].
     */
    public RegionSet(int regionSetId, int numberOfRegionsInSet) {
        // Both values are capped at 32767, the largest signed 16-bit value.
        if (regionSetId < 0 || regionSetId > 32767) {
            throw new IllegalArgumentException("regionSetId invalid region set identifier");
        }

        if (numberOfRegionsInSet < 1 || numberOfRegionsInSet > 32767) {
            throw new IllegalArgumentException(
                    "numberOfRegionsInSet invalid number of regions in set");
        }

        this.regionSetId = regionSetId;
        this.numberOfRegionsInSet = numberOfRegionsInSet;
        // Integer.MAX_VALUE marks the set as not yet in use, and isRegionSetInUse tests for it.
        this.regionRangeStart = Integer.MAX_VALUE;
    }

    /**
     * @return the numerical identifier of this region set instance
     */
    public int getRegionSetId() {
        return this.regionSetId;
    }

    /**
     * @return the number of regions this set contains.
     */
    public int getNumberOfRegionsInSet() {
        return this.numberOfRegionsInSet;
    }

    /**
     * @return the description of this object
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * @param value The set description
     */
    public void setDescription(String value) {
        this.description = value;
    }

    /**
     * @return the starting leaf range of this set
     */
    public Integer getRegionRangeStart() {
        return this.regionRangeStart;
    }
    /**
     * @param value The starting leaf range of this set
     */
    public void setRegionRangeStart(Integer value) {
        this.regionRangeStart = value;
    }

    /**
     * Returns the leaf number for the region index considering the set's
     * region range start property.
     *
     * @param regionNumber The index associated with the desired region in this set.
     * @return Leaf number associated with this region
     */
    public Integer getLeafNumber(int regionNumber) {
        // The leaf number is start plus index, e.g. start 100 and region 5 give 105. While the
        // start is still Integer.MAX_VALUE this sum overflows to a negative number. A null start
        // throws NullPointerException on unboxing.
        return this.regionRangeStart+regionNumber;
    }

    /**
     * Returns true if this region set instance is in use, i.e. its region range start has been set.
     *
     * @return True if this set is being used.  False otherwise.
     */
    public boolean isRegionSetInUse() {
        // Setting the start back to Integer.MAX_VALUE marks the set unused again. A null start
        // throws NullPointerException here.
        return this.regionRangeStart != Integer.MAX_VALUE;
    }

    private final int regionSetId;
    private String description;
    private final int numberOfRegionsInSet;
    private Integer regionRangeStart;
}
