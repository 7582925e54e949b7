package com.google.video.widevine.jts.tools;

import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.common.base.Preconditions;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta;
import com.google.video.widevine.protos.DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta.DspDelta;
import com.google.video.widevine.protos.DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta.Header;
import com.google.video.widevine.protos.DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta.Modified;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class reads in two {@code SignedDeviceSecurityProfiles} and calculates the device security
 * profile delta between them.
 */
final class DeviceSecurityProfilesDeltaWrapper {
  private DeviceSecurityProfileList originalDspList = null;
  private DeviceSecurityProfileList newDspList = null;
  private DeviceSecurityProfilesDelta dspDelta = null;
  private final List<SecurityProfile> dspAddedList = new ArrayList<>();
  private final List<SecurityProfile> dspRemovedList = new ArrayList<>();
  private final List<Modified> dspModifiedList = new ArrayList<>();

  /**
   * Constructs a DeviceSecurityProfilesDeltaWrapper using raw device security profile list
   * protos.
   *
   * @param signedDspList1 represents the current device security profile list pushed to each
   * device.
   * @param signedDspList2 represents a newly generated device security profile list.
   */
  public DeviceSecurityProfilesDeltaWrapper(SignedDeviceSecurityProfiles signedDspList1,
      SignedDeviceSecurityProfiles signedDspList2) throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(signedDspList1, "'signedDspList1' must not be null");
    Preconditions.checkNotNull(signedDspList2, "'signedDspList2' must not be null");
    parseDeviceSecurityProfilesList(signedDspList1, signedDspList2);
    // Must run after parseDeviceSecurityProfilesList, which sets both lists and possibly swaps
    // them.
    dspDelta = createDeviceSecurityProfilesDelta(originalDspList, newDspList);
    createDeviceSecurityProfilesDeltaInfo(dspDelta);
  }

  /**
   * Constructs a {@code DeviceSecurityProfilesDeltaWrapper} using serialized protos.
   *
   * @param signedDspListInBytes1 is a serialized protobuf byte array representing the current
   * device security profile list.
   * @param signedDspListInBytes2 is a serialized protobuf byte array representing a newly
   * generated device security profile list.
   */
  public DeviceSecurityProfilesDeltaWrapper(byte[] signedDspListInBytes1,
      byte[] signedDspListInBytes2) throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(signedDspListInBytes1, "'signedDspListInBytes1' must not be "
        + "null");
    Preconditions.checkNotNull(signedDspListInBytes2, "'signedDspListInBytes2' must not be "
        + "null");
    SignedDeviceSecurityProfiles signedDspListProto1 =
        SignedDeviceSecurityProfiles.parseFrom(signedDspListInBytes1,
            ExtensionRegistry.getEmptyRegistry());
    SignedDeviceSecurityProfiles signedDspListProto2 =
        SignedDeviceSecurityProfiles.parseFrom(signedDspListInBytes2,
            ExtensionRegistry.getEmptyRegistry());
    parseDeviceSecurityProfilesList(signedDspListProto1, signedDspListProto2);
    dspDelta = createDeviceSecurityProfilesDelta(originalDspList, newDspList);
    createDeviceSecurityProfilesDeltaInfo(dspDelta);
  }

  public DeviceSecurityProfilesDelta getDelta() {
    return dspDelta;
  }

  /**
   * Returns the device profile delta for a given owner.
   *
   * @param owner is a {@code String} which will be used to look for
   * {@code DeviceSecurityProfilesDelta.DspDelta}.
   *
   * @return a {@code DeviceSecurityProfilesDelta.DspDelta} which represents the
   * {@code DspDelta} for the specified owner. Returns {@code DspDelta.getDefaultInstance} if the
   * device profiles from the given owner are not found.
   */
  public DspDelta getDeviceSecurityProfilesDelta(final String owner) {
    // Linear scan over the per-owner entries. A null or unknown owner matches nothing and yields
    // the default instance, which has an empty owner and no entries.
    for (DspDelta dspDeltaEntry : dspDelta.getDspDeltaList()) {
      if (dspDeltaEntry.getOwner().equals(owner)) {
        return dspDeltaEntry;
      }
    }

    return DspDelta.getDefaultInstance();
  }

  /**
   * Returns the list of {@code SecurityProfile} objects which were added.
   *
   * @return a list of {@code SecurityProfile} objects which represent those objects which were
   * additions between the two device profile lists.
   */
  public List<SecurityProfile> getAddedDeviceSecurityProfiles() {
    // Returns the list held by this wrapper, not a copy.
    return dspAddedList;
  }

  /**
   * Returns the list of {@code SecurityProfile} objects which were removed.
   *
   * @return a list of {@code SecurityProfile} objects which represent those objects which were
   * removed between the two device profile lists.
   */
  public List<SecurityProfile> getRemovedDeviceSecurityProfiles() {
    // Returns the list held by this wrapper, not a copy.
    return dspRemovedList;
  }

  /**
   * Returns the list of {@code Modified} entries for profiles which were modified.
   *
   * @return a list of {@code Modified} objects which represent those profiles which were
   * modified between the two device profile lists.
   */
  public List<Modified> getModifiedDeviceSecurityProfiles() {
    // Returns the list held by this wrapper, not a copy.
    return dspModifiedList;
  }

  /**
   * Parses both signed device profile list objects and sets the originalDspList and newDspList.
   */
  private void parseDeviceSecurityProfilesList(SignedDeviceSecurityProfiles signedDspList1,
      SignedDeviceSecurityProfiles signedDspList2) throws InvalidProtocolBufferException {
    originalDspList = DeviceSecurityProfileList.parseFrom(
        signedDspList1.getDeviceSecurityProfiles(), ExtensionRegistry.getEmptyRegistry());
    newDspList = DeviceSecurityProfileList.parseFrom(
        signedDspList2.getDeviceSecurityProfiles(), ExtensionRegistry.getEmptyRegistry());
    // Puts the list with the earlier creation time on the original side, whatever the argument
    // order. With equal times, the given order is kept.
    if (originalDspList.getCreationTimeSeconds() > newDspList.getCreationTimeSeconds()) {
      // Swap the two
      DeviceSecurityProfileList tempList = newDspList;
      newDspList = originalDspList;
      originalDspList = tempList;
    }
  }

  /**
   * Creates a {@code DeviceSecurityProfilesDelta} proto object that represents the delta between
   * the two given {@code DeviceSecurityProfileList} objects.
   * @param originalDspList is a {@code DeviceSecurityProfileList} representing the first list.
   * @param newDspList is a {@code DeviceSecurityProfileList} representing the second list.
   * @return a {@code DeviceSecurityProfilesDelta} proto object that represents the delta.
   */
  private static DeviceSecurityProfilesDelta createDeviceSecurityProfilesDelta(
      DeviceSecurityProfileList originalDspList, DeviceSecurityProfileList newDspList) {
    // Records the creation times after any swap, so prev is never later than new.
    Header header = Header.newBuilder()
        .setPrevCreationTimeSeconds(originalDspList.getCreationTimeSeconds())
        .setNewCreationTimeSeconds(newDspList.getCreationTimeSeconds()).build();
    DeviceSecurityProfilesDelta.Builder deltaBuilder =
        DeviceSecurityProfilesDelta.newBuilder().setHeader(header);

    // Group the profiles of both lists by owner.
    Map<String, List<SecurityProfile>> originalDspMap = initializeDspMap(originalDspList);
    Map<String, List<SecurityProfile>> newDspMap = initializeDspMap(newDspList);

    // Calculate the delta between the original and the new DSP list.
    Map<String, DspDelta.Builder> dspDeltaBuilderMap =
        calculateDspDelta(originalDspMap, newDspMap);

    // Iteration follows insertion into the LinkedHashMap. Owners with added or modified profiles
    // come in new-list order, then owners with only removals in original-list order.
    for (String owner : dspDeltaBuilderMap.keySet()) {
      deltaBuilder.addDspDelta(dspDeltaBuilderMap.get(owner).setOwner(owner).build());
    }

    return deltaBuilder.build();
  }

  /**
   * Generates the list of added, removed, and modified {@code SecurityProfile} objects from the
   * {@code DeviceSecurityProfilesDelta}.
   *
   * @param dspDelta is the {@code DeviceSecurityProfilesDelta} which should be used to generate the
   * lists.
   */
  private void createDeviceSecurityProfilesDeltaInfo(DeviceSecurityProfilesDelta dspDelta) {
    // Flattens the per-owner entries into the three lists, owner by owner in delta order.
    for (DspDelta dspDeltaEntry : dspDelta.getDspDeltaList()) {
      dspAddedList.addAll(dspDeltaEntry.getAddedList());
      dspRemovedList.addAll(dspDeltaEntry.getRemovedList());
      dspModifiedList.addAll(dspDeltaEntry.getModifiedList());
    }
  }

  /**
   * Initializes the Map of SecurityProfiles keyed by owner by going through the
   * {@code DeviceSecurityProfileList}.
   *
   * @param dspList is a {@code DeviceSecurityProfileList} object which is used to initialize the
   * dspMap.
   * @return a Map of {@code SecurityProfile} objects which represents the given
   * {@code DeviceSecurityProfileList}.
   */
  private static Map<String, List<SecurityProfile>> initializeDspMap(
      DeviceSecurityProfileList dspList) {
    // LinkedHashMap keeps owners in order of first appearance, and each owner's list keeps input
    // order. For example, profiles owned by B, A, B give {B=[1st, 3rd], A=[2nd]}.
    Map<String, List<SecurityProfile>> dspMap = new LinkedHashMap<>();

    for (SecurityProfile dsp : dspList.getDeviceSecurityProfilesList()) {
      dspMap.putIfAbsent(dsp.getOwner(), new ArrayList<>());
      dspMap.get(dsp.getOwner()).add(dsp);
    }

    return dspMap;
  }

  /**
   * Calculates the delta between the two Security Profile Maps.
   *
   * @param originalDspMap represents the current Device Security Profile Map.
   * @param newDspMap represents the new Device Security Profile map.
   * @return a Map with the delta between the two Maps.
   */
  private static Map<String, DspDelta.Builder> calculateDspDelta(
      Map<String, List<SecurityProfile>> originalDspMap,
      Map<String, List<SecurityProfile>> newDspMap) {
    // the map is indexed by the owner of the Device Security Profiles.
    Map<String, DspDelta.Builder> dspDeltaBuilderMap = new LinkedHashMap<>();

    // Wade through the new DSP list and see what DSPs have been added with respect to the
    // original DSP list and which ones have been modified by matching up the owner, the
    // DSP name and the control start time.
    for (String owner : newDspMap.keySet()) {
      // Holds the original profiles of this owner that matched a new one, either exactly or by
      // key. The removeAll below takes them out, so whatever is left afterwards counts as removed.
      Set<SecurityProfile> processedOriginalDspSet = new HashSet<>();

      if (originalDspMap.containsKey(owner)) {
        for (SecurityProfile newDsp : newDspMap.get(owner)) {
          // In this case, the original list and the new list have the same DSP object. In that
          // case, it has been processed.
          if (originalDspMap.get(owner).contains(newDsp)) {
            processedOriginalDspSet.add(newDsp);
            continue;
          }

          // Check to see if there is a DSP with the same name and the same control start time.
          boolean sameDspUniqueKeyFound = false;
          // The first original profile with the same name and control start time wins. Any other
          // field may differ, and the pair is then reported as modified.
          for (SecurityProfile originalDsp : originalDspMap.get(owner)) {
            // The unique key for a DSP is its name and control start time within the owner.
            if (originalDsp.getName().equals(newDsp.getName())
                && originalDsp.getControlTime().getStartTimeSeconds() ==
                newDsp.getControlTime().getStartTimeSeconds()) {
              // We have determined that the DSP at hand is actually modified.
              dspDeltaBuilderMap.putIfAbsent(owner, DspDelta.newBuilder().setOwner(owner));
              dspDeltaBuilderMap.get(owner).addModifiedBuilder()
                  .setPrevDsp(originalDsp)
                  .setNewDsp(newDsp);
              processedOriginalDspSet.add(originalDsp);
              sameDspUniqueKeyFound = true;
              break;
            }
          }

          if (!sameDspUniqueKeyFound) {
            dspDeltaBuilderMap.putIfAbsent(owner, DspDelta.newBuilder().setOwner(owner));
            dspDeltaBuilderMap.get(owner).addAdded(newDsp);
          }
        }
        // This edits the per-owner lists built by initializeDspMap, not the input protos.
        // removeAll drops every element equal to a processed one, duplicates included.
        originalDspMap.get(owner).removeAll(processedOriginalDspSet);
      } else {
        // The owner is new, so all of its DSPs are added.
        dspDeltaBuilderMap.putIfAbsent(owner, DspDelta.newBuilder().setOwner(owner));
        dspDeltaBuilderMap.get(owner).addAllAdded(newDspMap.get(owner));
      }
    }

    // Indicate the remaining unprocessed originalDspMap objects as removed.
    for (String owner : originalDspMap.keySet()) {
      if (!originalDspMap.get(owner).isEmpty()) {
        dspDeltaBuilderMap.putIfAbsent(owner, DspDelta.newBuilder().setOwner(owner));
        dspDeltaBuilderMap.get(owner).addAllRemoved(originalDspMap.get(owner));
      }
    }

    return dspDeltaBuilderMap;
  }
}
