package com.google.video.widevine.jts.tools;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.common.base.Preconditions;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.DeviceCertificateStatus;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos.PublishedDevicesList;
import com.google.video.widevine.protos.PublishedDevicesDeltaProtos.PublishedDevicesDelta;
import com.google.video.widevine.protos.PublishedDevicesDeltaProtos.PublishedDevicesDelta.Header;
import com.google.video.widevine.protos.PublishedDevicesDeltaProtos.PublishedDevicesDelta.Modified;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This class reads in two {@code PublishedDevices} and calculates the delta in device statuses
 * between them.
 */
public final class PublishedDevicesDeltaWrapper {
  private PublishedDevicesList originalList = null;
  private PublishedDevicesList newList = null;
  private PublishedDevicesDelta publishedDevicesDelta = null;
  /**
   * Keyed by system ID in delta order. If a system ID repeats in the delta, the later entry
   * replaces the earlier one.
   */
  private final Map<Integer, DeviceCertificateStatus> dcslAddedMap = new LinkedHashMap<>();
  private final Map<Integer, DeviceCertificateStatus> dcslRemovedMap = new LinkedHashMap<>();
  private final Map<Integer, Modified> dcslModifiedMap = new LinkedHashMap<>();

  /**
   * The major version in the {@code major.minor.release} version string.
   */
  final static int MAJOR_VERSION = 1;

  /**
   * The minor version in the {@code major.minor.release} version string.
   */
  final static int MINOR_VERSION = 1;

  /**
   * The release version in the {@code major.minor.release} version string.
   */
  final static int RELEASE = 0;

  /**
   * Constructs a {@code PublishedDevicesDeltaWrapper}.
   *
   * @param publishedDevicesInBytes1 is a serialized protobuf byte array representing the latest
   * published device statuses to all servers.
   * @param publishedDevicesInBytes2 is a serialized protobuf byte array representing a newly
   * generated latest published device statuses.
   */
  public PublishedDevicesDeltaWrapper(byte[] publishedDevicesInBytes1,
      byte[] publishedDevicesInBytes2) throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(publishedDevicesInBytes1, "'publishedDevicesInBytes1' must not be "
        + "null");
    Preconditions.checkNotNull(publishedDevicesInBytes2, "'publishedDevicesInBytes2' must not be "
        + "null");
    PublishedDevices publishedDevices1 = PublishedDevices.parseFrom(publishedDevicesInBytes1,
        ExtensionRegistry.getEmptyRegistry());
    PublishedDevices publishedDevices2 = PublishedDevices.parseFrom(publishedDevicesInBytes2,
        ExtensionRegistry.getEmptyRegistry());
    parsePublishedDevicesList(publishedDevices1, publishedDevices2);
    publishedDevicesDelta = createPublishedDevicesDelta(originalList, newList);
    createPublishedDevicesDeltaInfo(publishedDevicesDelta);
  }

  /**
   * Constructs a {@code PublishedDevicesDeltaWrapper}.
   *
   * @param publishedDevices1 represents the latest published device statuses
   * pushed to each servers.
   * @param publishedDevices2 represents a newly generated latest published device
   * statuses.
   */
  public PublishedDevicesDeltaWrapper(PublishedDevices publishedDevices1,
      PublishedDevices publishedDevices2) throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(publishedDevices1, "'publishedDevices1' must not be null");
    Preconditions.checkNotNull(publishedDevices2, "'publishedDevices2' must not be null");
    parsePublishedDevicesList(publishedDevices1, publishedDevices2);
    publishedDevicesDelta = createPublishedDevicesDelta(originalList, newList);
    createPublishedDevicesDeltaInfo(publishedDevicesDelta);
  }

  /**
   * Constructs a PublishedDevicesDeltaWrapper using raw PublishedDevicesDelta proto.
   *
   * @param publishedDevicesDelta is the PublishedDevicesDelta that is used to initialize this
   * class.
   */
  public PublishedDevicesDeltaWrapper(PublishedDevicesDelta publishedDevicesDelta) {
    // Built from an existing delta, so originalList and newList stay null and no new delta is
    // computed.
    Preconditions.checkNotNull(publishedDevicesDelta, "'delta' must not be null");
    this.publishedDevicesDelta = publishedDevicesDelta;
    createPublishedDevicesDeltaInfo(publishedDevicesDelta);
  }

  public PublishedDevicesDelta getDelta() {
    return publishedDevicesDelta;
  }

  /**
   * Creates a {@code PublishedDevicesDelta} proto object that represents the delta between the two
   * given {@code PublishedDevicesList} objects.
   * @param prevList is a {@code PublishedDevicesList} representing the first list.
   * @param newList is a {@code PublishedDevicesList} representing the second list.
   * @return a {@code PublishedDevicesDelta} proto object that represents the delta.
   */
  static PublishedDevicesDelta createPublishedDevicesDelta(PublishedDevicesList prevList,
      PublishedDevicesList newList) {
    // This static method does not reorder its inputs. Callers must pass the older list first, and
    // the header records the times exactly as given.
    PublishedDevicesDelta.Builder deltaBuilder = PublishedDevicesDelta.newBuilder();
    Header header = Header.newBuilder()
        .setPrevCreationTimeSeconds(prevList.getCreationTimeSeconds())
        .setNewCreationTimeSeconds(newList.getCreationTimeSeconds())
        .build();
    deltaBuilder.setHeader(header);
    Map<Integer, DeviceCertificateStatus> dcslMap = new LinkedHashMap<>();
    // If a system ID appears twice in the previous list, the later status replaces the earlier.
    for (DeviceCertificateStatus dcsl : prevList.getDeviceCertificateStatusList()) {
      dcslMap.put(dcsl.getDeviceInfo().getSystemId(), dcsl);
    }
    for (DeviceCertificateStatus dcsl : newList.getDeviceCertificateStatusList()) {
      int systemId = dcsl.getDeviceInfo().getSystemId();
      if (dcslMap.containsKey(systemId)) {
        // Whole-proto equality decides the outcome: any changed field makes the device modified,
        // and an identical status is left out.
        if (!dcsl.equals(dcslMap.get(systemId))) {
          deltaBuilder.addModifiedBuilder()
              .setPrevDevice(dcslMap.get(systemId))
              .setNewDevice(dcsl);
        }
      } else {
        deltaBuilder.addAdded(dcsl);
      }
      // Removing matched IDs, modified or not, leaves only devices that are absent from the new
      // list.
      dcslMap.remove(systemId);
    }
    if (!dcslMap.isEmpty()) {
      // Removed devices are listed in previous-list order.
      deltaBuilder.addAllRemoved(dcslMap.values());
    }
    return deltaBuilder.build();
  }

  /**
   * Returns a string from given {@code PublishedDevicesDelta}.
   * @param delta is a {@code PublishedDevicesDelta} which represents the
   * {@code PublishedDevicesDelta}.
   * @return a string.
   */
  public static String toString(PublishedDevicesDelta delta) {
    // Uses the protobuf message's text-format rendering.
    return delta.toString();
  }

  /**
   * Parses both {@code PublishedDevices} objects and sets the
   * {@code originalList} and {@code newList}.
   */
  private void parsePublishedDevicesList(PublishedDevices publishedDevices1,
      PublishedDevices publishedDevices2) throws InvalidProtocolBufferException {
    originalList = PublishedDevicesList.parseFrom(publishedDevices1.getPublishedDevices(),
        ExtensionRegistry.getEmptyRegistry());
    newList = PublishedDevicesList.parseFrom(publishedDevices2.getPublishedDevices(),
        ExtensionRegistry.getEmptyRegistry());
    // Puts the list with the earlier creation time on the original side, whatever the argument
    // order. With equal times, the given order is kept.
    if (originalList.getCreationTimeSeconds() > newList.getCreationTimeSeconds()) {
      // Swap the two.
      PublishedDevicesList temp = newList;
      newList = originalList;
      originalList = temp;
    }
  }

  /**
   * Gets an instance of {@code DeviceCertificateStatus} added.
   * @param systemId is a {@code SystemId} of the added {@code DeviceCertificateStatus}.
   * @return an instance of {@code DeviceCertificateStatus} added.
   */
  public DeviceCertificateStatus getAddedDeviceCertificateStatus(int systemId) {
    // Returns null if the system ID was not added.
    return dcslAddedMap.get(systemId);
  }

  /**
   * Gets an instance of {@code DeviceCertificateStatus} removed.
   * @param systemId is a {@code SystemId} of the removed {@code DeviceCertificateStatus}.
   * @return an instance of {@code DeviceCertificateStatus} removed.
   */
  public DeviceCertificateStatus getRemovedDeviceCertificateStatus(int systemId) {
    // Returns null if the system ID was not removed.
    return dcslRemovedMap.get(systemId);
  }

  /**
   * Gets the {@code Modified} entry of a modified device.
   * @param systemId is a {@code SystemId} of the modified {@code DeviceCertificateStatus}.
   * @return the {@code Modified} entry holding the previous and the new status.
   */
  public Modified getModifiedDeviceCertificateStatus(int systemId) {
    // Returns null if the system ID was not modified.
    return dcslModifiedMap.get(systemId);
  }

  /**
   * Gets a list of devices added.
   * @return a list of the {@code SystemId}s of the devices added.
   */
  public List<Integer> getAddedDevices() {
    // A copy in delta order, so changes to it do not touch the map.
    return new ArrayList<Integer>(dcslAddedMap.keySet());
  }

  /**
   * Gets a list of devices modified.
   * @return a list of {@code SystemId}s of the devices modified.
   */
  public List<Integer> getModifiedDevices() {
    return new ArrayList<Integer>(dcslModifiedMap.keySet());
  }

  /**
   * Gets a list of devices removed.
   * @return a list of {@code SystemId}s of the devices removed.
   */
  public List<Integer> getRemovedDevices() {
    return new ArrayList<Integer>(dcslRemovedMap.keySet());
  }

  /**
   * @return a string representation of the release.
   */
  public String getVersion() {
    // With the constants above this gives "1.1.0".
    return MAJOR_VERSION + "." + MINOR_VERSION + "." + RELEASE;
  }

  /**
   * Generates the lists of added, removed, and modified {@code DeviceCertificateStatus} from the
   * {@code PublishedDevicesDelta}.
   *
   * @param publishedDevicesDelta is the {@code PublishedDevicesDelta} which should be used to
   * generate the lists.
   */
  private void createPublishedDevicesDeltaInfo(
      PublishedDevicesDelta publishedDevicesDelta) {
    for (DeviceCertificateStatus dcsl : publishedDevicesDelta.getAddedList()) {
      dcslAddedMap.put(dcsl.getDeviceInfo().getSystemId(), dcsl);
    }
    for (DeviceCertificateStatus dcsl : publishedDevicesDelta.getRemovedList()) {
      dcslRemovedMap.put(dcsl.getDeviceInfo().getSystemId(), dcsl);
    }
    for (Modified modified : publishedDevicesDelta.getModifiedList()) {
      // Keyed by the previous device's system ID. In a delta computed by this class it equals the
      // new device's ID, because entries are paired by system ID.
      dcslModifiedMap.put(modified.getPrevDevice().getDeviceInfo().getSystemId(), modified);
    }
  }
}
