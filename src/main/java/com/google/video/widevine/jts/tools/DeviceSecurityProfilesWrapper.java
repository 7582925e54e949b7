package com.google.video.widevine.jts.tools;

import com.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfiles;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.DeviceSecurityProfileListProtos.DeviceSecurityProfileList;
import com.google.video.widevine.protos.DeviceSecurityProfilesDeltaProtos.DeviceSecurityProfilesDelta;
import com.google.video.widevine.protos.SecurityProfileProtos.SecurityProfile;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This is the wrapper utility class to provide several support functions specific to Widevine
 * Device Security Profiles. It helps ease management and serialization parsing of signed device
 * security profiles (DSP) data.
 */
final class DeviceSecurityProfilesWrapper {
  private SignedDeviceSecurityProfiles signedDspList = null;
  private DeviceSecurityProfileList dspList = null;
  private final Map<String, List<SecurityProfile>> dspMap = new LinkedHashMap<>();
  private Set<String> ownerSet = null;

  /**
   * Constructs a DeviceSecurityProfilesWrapper with SignedDeviceSecurityProfiles.
   *
   * @param signedDspList represents the list of DSPs signed per Widevine specifications.
   */
  public DeviceSecurityProfilesWrapper(SignedDeviceSecurityProfiles signedDspList)
      throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(signedDspList, "'signedDspList' must not be null");
    this.signedDspList = signedDspList;
    parseDeviceSecurityProfilesList();
  }

  /**
   * Constructs a DeviceSecurityProfilesWrapper with a serialized protobuf byte array of
   * SignedDeviceSecurityProfiles.
   */
  public DeviceSecurityProfilesWrapper(byte[] signedDspListInfo)
      throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(signedDspListInfo, "'signedDspListInfo' must not be null");
    signedDspList = SignedDeviceSecurityProfiles.parseFrom(signedDspListInfo,
        ExtensionRegistry.getEmptyRegistry());
    parseDeviceSecurityProfilesList();
  }

  /**
   * Allows access to this class's instance of DeviceSecurityProfileList so that it can be
   * serialized and stored directly in persistent storage by content partners. Although it is not
   * recommended, modifications made to the DeviceSecurityProfilesWrapper object would not
   * propagate back to the DeviceSecurityProfileList returned by this function.
   */
  public DeviceSecurityProfileList getDeviceSecurityProfileList() {
    return dspList;
  }

  /**
   * Computes the size of the DeviceSecurityProfileList.
   *
   * @return the number of DSPs in the list.
   */
  public int getSize() {
    return dspList.getDeviceSecurityProfilesCount();
  }

  /**
   * Returns the DSPs for a given owner.
   *
   * @param owner is a string name of the owner.
   *
   * @return a {@code List<SecurityProfile>} representing the DSPs for the given owner.
   */
  public List<SecurityProfile> getDeviceSecurityProfiles(final String owner) {
    // A null or empty owner and an unknown owner both give null, never an empty list.
    if (Strings.isNullOrEmpty(owner)) {
      return null;
    }
    return dspMap.get(owner);
  }

  /**
   * Returns a list of owners who have associated device security profiles ordered by the
   * insertion order into the {@code DeviceSecurityProfileList}.
   *
   * @return a {@code List<String>} of owners who have associated device security profiles ordered
   * by insertion order into the {@code DeviceSecurityProfileList}.
   */
  public List<String> getOwners() {
    // ownerSet is null only before parsing. It is empty when the list has no profiles, and in both
    // cases the caller gets null rather than an empty list.
    if (ownerSet == null || ownerSet.isEmpty()) {
      return null;
    }

    // ownerSet is a live key-set view of dspMap. Handing out a copy keeps callers from removing
    // map entries through it.
    return new ArrayList<String>(ownerSet);
  }

  /**
   * Returns a SecurityProfile object that corresponds to the profile name from the given owner.
   *
   * @param owner is a {@code String} owner who owns the profile.
   * @param profileName is a {@code String} profile name to look up with the specified owner.
   *
   * @return a {@code SecurityProfile} if found.
   */
  SecurityProfile getDeviceSecurityProfile(final String owner, final String profileName) {
    // Owners taken from the proto are never null, so a null owner finds nothing and returns null.
    List<SecurityProfile> list = dspMap.get(owner);

    if (list == null) {
      return null;
    }

    // Matches by name only, ignoring control start time. When one owner has several profiles with
    // the same name, the first in list order is returned.
    for (SecurityProfile securityProfile : list) {
      if (securityProfile.getName().equals(profileName)) {
        return securityProfile;
      }
    }

    return null;
  }

  /**
   * Returns a {@code DeviceSecurityProfilesDelta} which represents the updates to Device Security
   * Profiles since this particular {@code SignedDeviceSecurityProfiles} was generated.
   *
   * If there are no updates to be made, then the returned {@code DeviceSecurityProfilesDelta} can
   * be empty and thus
   * {@code DeviceSecurityProfilesDelta.getSerializedSize() == DeviceSecurityProfilesDelta
   * .getDefaultInstance.getSerializedSize()} will return true.
   *
   * @param newSignedDspList is a {@code SignedDeviceSecurityProfiles} object which represents the
   * updated version of Device Security Profiles.
   * @return a {@code DeviceSecurityProfilesDelta} with the relevant updates.
   */
  public DeviceSecurityProfilesDelta getDeviceSecurityProfilesDelta(
      SignedDeviceSecurityProfiles newSignedDspList) throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(newSignedDspList, "'newSignedDspList' must not be null");
    // The delta wrapper orders the two lists by creation time. If this wrapper's list is the newer
    // one, it becomes the new side of the delta.
    return new DeviceSecurityProfilesDeltaWrapper(signedDspList, newSignedDspList).getDelta();
  }

  /**
   * Parses the signedDspList object and sets the dspList.
   */
  private void parseDeviceSecurityProfilesList() throws InvalidProtocolBufferException {
    dspList = DeviceSecurityProfileList.parseFrom(signedDspList.getDeviceSecurityProfiles(),
        ExtensionRegistry.getEmptyRegistry());

    // Create a map with DSP objects ordered by insertion order.
    for (SecurityProfile dsp : dspList.getDeviceSecurityProfilesList()) {
      // Groups profiles by owner, keeping owners in first-appearance order and each owner's
      // profiles in list order.
      dspMap.putIfAbsent(dsp.getOwner(), new ArrayList<>());
      dspMap.get(dsp.getOwner()).add(dsp);
    }

    // Create a set which contains the list of Owners ordered by insertion order.
    ownerSet = dspMap.keySet();
  }
}
