package com.google.chrome.widevine.contentpartners.v1beta1;

/**
 * This is the read view shared by a PublishedDevicesRequest and its builder. Unset bytes fields
 * return an empty ByteString, and unset include_impact_analysis reads as false, indistinguishable
 * from an explicit false.
 */
public interface PublishedDevicesRequestOrBuilder
    extends
    com.google.protobuf.MessageOrBuilder {

  /**
   * <code>bytes sdk_client_information = 1;</code>
   *
   * @return The sdkClientInformation.
   */
  com.google.protobuf.ByteString getSdkClientInformation();

  /**
   * <code>bytes signature = 2;</code>
   *
   * @return The signature.
   */
  com.google.protobuf.ByteString getSignature();

  /**
   * <code>
   * .google.chrome.widevine.contentpartners.v1beta1.HashAlgorithm hash_algorithm = 3 [(.google.api.field_behavior) = OPTIONAL];
   * </code>
   *
   * @return The enum numeric value on the wire for hashAlgorithm.
   */
  int getHashAlgorithmValue();
  /**
   * <code>
   * .google.chrome.widevine.contentpartners.v1beta1.HashAlgorithm hash_algorithm = 3 [(.google.api.field_behavior) = OPTIONAL];
   * </code>
   *
   * @return The hashAlgorithm.
   */
  com.google.chrome.widevine.contentpartners.v1beta1.HashAlgorithm getHashAlgorithm();

  /**
   * <code>
   * .google.chrome.widevine.contentpartners.v1beta1.DcslSnapshotType dcsl_snapshot_type = 4 [(.google.api.field_behavior) = OPTIONAL];
   * </code>
   *
   * @return The enum numeric value on the wire for dcslSnapshotType.
   */
  int getDcslSnapshotTypeValue();
  /**
   * <code>
   * .google.chrome.widevine.contentpartners.v1beta1.DcslSnapshotType dcsl_snapshot_type = 4 [(.google.api.field_behavior) = OPTIONAL];
   * </code>
   *
   * @return The dcslSnapshotType.
   */
  com.google.chrome.widevine.contentpartners.v1beta1.DcslSnapshotType getDcslSnapshotType();

  /**
   * <code>.google.protobuf.Timestamp last_dcsl_epoch_time = 5 [(.google.api.field_behavior) = OPTIONAL];</code>
   *
   * @return Whether the lastDcslEpochTime field is set.
   */
  boolean hasLastDcslEpochTime();
  /**
   * <code>.google.protobuf.Timestamp last_dcsl_epoch_time = 5 [(.google.api.field_behavior) = OPTIONAL];</code>
   *
   * @return The lastDcslEpochTime.
   */
  com.google.protobuf.Timestamp getLastDcslEpochTime();
  /**
   * <code>.google.protobuf.Timestamp last_dcsl_epoch_time = 5 [(.google.api.field_behavior) = OPTIONAL];</code>
   */
  com.google.protobuf.TimestampOrBuilder getLastDcslEpochTimeOrBuilder();

  /**
   * <code>
   * bool include_impact_analysis = 6 [(.google.api.field_behavior) = OPTIONAL];
   * </code>
   *
   * @return The includeImpactAnalysis.
   */
  boolean getIncludeImpactAnalysis();
}
