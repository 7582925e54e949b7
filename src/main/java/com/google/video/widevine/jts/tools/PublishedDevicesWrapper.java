/*
 * Parses a PublishedDevices message, whose getPublishedDevices() payload holds a serialized
 * PublishedDevicesList, and indexes that list's certificate statuses by system id. Both
 * constructors end in parsePublishedDevicesList, so the list and map are filled before any getter
 * runs. Bytes that do not parse make the constructor throw InvalidProtocolBufferException.
 */
package com.google.video.widevine.jts.tools;

import com.google.chrome.widevine.contentpartners.v1beta1.PublishedDevices;
import com.google.common.base.Preconditions;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.video.widevine.protos.DeviceCertificateStatusProtos;
import com.google.video.widevine.protos.PublishedDevicesDeltaProtos;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A wrapper class to parse and get all information of PublishedDevicesList from PublishedDevices.
 */
final class PublishedDevicesWrapper {
  private PublishedDevices publishedDevices = null;
  private DeviceCertificateStatusProtos.PublishedDevicesList publishedDevicesList = null;
  /**
   * Insertion-ordered map from system id to status. If the list repeats a system id, the later
   * entry replaces the earlier one.
   */
  private final Map<Integer, DeviceCertificateStatusProtos.DeviceCertificateStatus> dcslMap =
      new LinkedHashMap<>();

  public PublishedDevicesWrapper(PublishedDevices publishedDevices)
      throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(publishedDevices, "'published devices' must not be null");
    this.publishedDevices = publishedDevices;
    parsePublishedDevicesList();
  }

  public PublishedDevicesWrapper(byte[] publishedDevicesInfo)
      throws InvalidProtocolBufferException {
    Preconditions.checkNotNull(publishedDevicesInfo, "'published devices' must not be null");
    // Parsed with an empty extension registry, so any proto extensions are kept only as unknown
    // fields.
    this.publishedDevices =
        PublishedDevices.parseFrom(publishedDevicesInfo, ExtensionRegistry.getEmptyRegistry());
    parsePublishedDevicesList();
  }

  private void parsePublishedDevicesList() throws InvalidProtocolBufferException {
    // The outer message's payload is itself a serialized list and needs this second parse.
    publishedDevicesList =
        DeviceCertificateStatusProtos.PublishedDevicesList.parseFrom(
            publishedDevices.getPublishedDevices(), ExtensionRegistry.getEmptyRegistry());
    for (DeviceCertificateStatusProtos.DeviceCertificateStatus dcsl :
        publishedDevicesList.getDeviceCertificateStatusList()) {
      dcslMap.put(dcsl.getDeviceInfo().getSystemId(), dcsl);
    }
  }

  public DeviceCertificateStatusProtos.PublishedDevicesList getPublishedDevicesList() {
    return publishedDevicesList;
  }

  public DeviceCertificateStatusProtos.DeviceCertificateStatus getDeviceCertificateStatus(
      int systemId) {
    // Returns null for a system id absent from the list, which queryPublishedDevices treats as not
    // found.
    return dcslMap.get(systemId);
  }

  public int getSize() {
    // Counts list entries, which exceed the map's size when system ids repeat.
    return publishedDevicesList.getDeviceCertificateStatusCount();
  }

  @Override
  public String toString() {
    return publishedDevicesList.toString();
  }

  public PublishedDevicesDeltaProtos.PublishedDevicesDelta getPublishedDevicesDelta(
      PublishedDevices newPublishedDevices) throws InvalidProtocolBufferException {
    // This wrapper's message is the original side of the delta and the argument is the new side.
    return new PublishedDevicesDeltaWrapper(this.publishedDevices, newPublishedDevices).getDelta();
  }
}
