/*
 * Represents a binding key tied to one service of a master key set, optionally narrowed by a
 * restricted region set. getKeys derives keys through the master key set's getDeriveKeys for the
 * service's leaf number plus the leaf number of each region the restricted set disallows, sorted
 * ascending. The uplink key ID is the Base64 of the master key set ID bytes, and the binding key
 * type is the constant 2.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.BindingKey;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ContentAuxKeySet implements BindingKey {

    private final MasterKeySet masterKeySet;
    private final int service;
    /**
     * Null until setRestrictedRegions accepts a value; while it is null, getKeys uses the service
     * leaf alone.
     */
    private RegionRestrictedSet restrictedRegions;

    /**
     * Service 0 passes the range check whenever the master key set has at least one service.
     */
    public static ContentAuxKeySet createMinimalAuxKeySet(
            MasterKeySet minimalMasterKeySet) {

        return new ContentAuxKeySet(minimalMasterKeySet, 0);
    }

    public ContentAuxKeySet(MasterKeySet masterKeySet, int service) {

        if (masterKeySet == null) {
            throw new IllegalArgumentException("masterKeySet is null");
        }

        this.masterKeySet = masterKeySet;

        // Valid services are 0 to getNumberOfServices() - 1. The message reports that highest
        // valid number, for example "Invalid Service Number 3" when there are four services.
        if ((service < 0) || (service >= masterKeySet.getNumberOfServices())) {
            String message = String.format("Invalid Service Number %d",
                    masterKeySet.getNumberOfServices() - 1);
            throw new IllegalArgumentException(message);
        }

        this.service = service;
        this.restrictedRegions = null;
    }

    public MasterKeySet getSourceMasterKeySet() {
        return this.masterKeySet;
    }

    public RegionRestrictedSet getRestrictedRegions() {
        return this.restrictedRegions;
    }

    /**
     * Every check runs before the assignment, so a rejected value leaves the previous restriction
     * in place; this setter cannot reset it to null.
     */
    public void setRestrictedRegions(RegionRestrictedSet value) {

        if (value == null) {
            throw new IllegalArgumentException("value is null");
        }

        // check whether regionSet is correct
        if (value.getSourceRegionSet().isRegionSetInUse() == false) {
            throw new IllegalArgumentException("Invalid Region Set");
        }

        // A linear scan matching by equals. If nothing matches, the loop ends with i equal to the
        // collection size, which the next check rejects.
        int i = 0;
        Collection<RegionSet> regionSets = this.masterKeySet.getRegionSets();
        for (RegionSet regionSet : regionSets) {
            if (regionSet.equals(value.getSourceRegionSet())) {
                break;
            }

            i++;
        }
        if (i >= regionSets.size()) {
            throw new IllegalArgumentException("Invalid Region Set");
        }

        // check whether RegionSet is restricted
        if (value.hasRestrictedRegion() == false) {
            throw new IllegalArgumentException("Invalid Restricted Region Set");
        }

        this.restrictedRegions = value;
    }

    @Override
    public int getBindingKeyType() {
        return 2;
    }

    @Override
    public String getUplinkKeyId() {
        return Base64.getEncoder().encodeToString(Helpers.getBytesFromUUID(
                this.masterKeySet.getMasterKeySetId()));
    }

    public List<DerivedKey> getKeys() throws PRExceptions.RMServerException {

        List<Integer> leafNumberList;
        leafNumberList = new ArrayList<>();
        leafNumberList.add(this.service);

        if (this.restrictedRegions != null) {
            RegionSet regionset = this.restrictedRegions.getSourceRegionSet();

            // For example, with service 0 and three regions where only region 1 is disallowed and
            // getLeafNumber(1) is 12, the list becomes [0, 12].
            for (int i = 0; i < regionset.getNumberOfRegionsInSet(); i++) {
                if (!this.restrictedRegions.isRegionAllowed(i)) {
                    leafNumberList.add(regionset.getLeafNumber(i));
                }
            }
        }

        Collections.sort(leafNumberList);

        Integer[] leafNumberListArray = new Integer[leafNumberList.size()];
        leafNumberList.toArray(leafNumberListArray);

        return this.masterKeySet.getDeriveKeys(leafNumberListArray);
    }
}
