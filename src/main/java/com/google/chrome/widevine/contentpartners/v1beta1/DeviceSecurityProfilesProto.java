package com.google.chrome.widevine.contentpartners.v1beta1;

public final class DeviceSecurityProfilesProto {
  private DeviceSecurityProfilesProto() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_contentpartners_v1beta1_DeviceSecurityProfileCriteria_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_DeviceSecurityProfileCriteria_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_contentpartners_v1beta1_SignedDeviceSecurityProfiles_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_SignedDeviceSecurityProfiles_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesResponse_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n"
          + "Mgoogle/chrome/widevine/contentpartners/v1beta1/device_security_profiles.proto\u0012"
          + ".google.chrome.widevine.contentpartners.v1beta1\u001a\u001fgoogle/api/field_behavior"
          + ".proto\"[\n"
          + "\u001dDeviceSecurityProfileCriteria\u0012\u001d\n"
          + "\u0010content_provider\u0018\u0001 \u0001(\tB\u0003\u00e0A\u0002\u0012\u001b\n"
          + "\u000econtent_owners\u0018\u0002 \u0003(\tB\u0003\u00e0A\u0001\"\u00a1\u0001\n"
          + "!ListDeviceSecurityProfilesRequest\u0012|\n"
          + " device_security_profile_criteria\u0018\u0001 \u0001(\u000b2M.google.chrome.widevine.contentpartners.v1beta1.DeviceSecurityProfileCriteriaB\u0003\u00e0A\u0002\"\u00b9\u0001\n"
          + "\u001cSignedDeviceSecurityProfiles\u0012%\n"
          + "\u0018device_security_profiles\u0018\u0001 \u0001(\fB\u0003\u00e0A\u0002\u0012\u0016\n"
          + "\tsignature\u0018\u0002 \u0001(\fB\u0003\u00e0A\u0002\u0012Z\n"
          + "\u000ehash_algorithm\u0018\u0003 \u0001(\u000e2=.google.chrome.widevine.contentpartners.v1beta1.HashAlgorithmB\u0003\u00e0A\u0001\"\u00a0\u0001\n"
          + "\"ListDeviceSecurityProfilesResponse\u0012z\n"
          + "\u001fsigned_device_security_profiles\u0018\u0001 \u0001(\u000b2L.google.chrome.widevine.contentpartners.v1beta1.SignedDeviceSecurityProfilesB\u0003\u00e0A\u0002*\u0081\u0001\n\r"
          + "HashAlgorithm\u0012\u001e\n"
          + "\u001aHASH_ALGORITHM_UNSPECIFIED\u0010\u0000\u0012\u0018\n"
          + "\u0014HASH_ALGORITHM_SHA_1\u0010\u0001\u0012\u001a\n"
          + "\u0016HASH_ALGORITHM_SHA_256\u0010\u0002\u0012\u001a\n"
          + "\u0016HASH_ALGORITHM_SHA_384\u0010\u0003BS\n"
          + "2com.google.chrome.widevine.contentpartners.v1beta1B\u001bDeviceSecurityProfilesProtoP\u0001b\u0006proto3"
    };
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.api.FieldBehaviorProto.getDescriptor(),
        });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_DeviceSecurityProfileCriteria_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_google_chrome_widevine_contentpartners_v1beta1_DeviceSecurityProfileCriteria_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_contentpartners_v1beta1_DeviceSecurityProfileCriteria_descriptor,
        new String[] { "ContentProvider", "ContentOwners", });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesRequest_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesRequest_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesRequest_descriptor,
        new String[] { "DeviceSecurityProfileCriteria", });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_SignedDeviceSecurityProfiles_descriptor =
      getDescriptor().getMessageTypes().get(2);
    internal_static_google_chrome_widevine_contentpartners_v1beta1_SignedDeviceSecurityProfiles_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_contentpartners_v1beta1_SignedDeviceSecurityProfiles_descriptor,
        new String[] { "DeviceSecurityProfiles", "Signature", "HashAlgorithm", });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesResponse_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesResponse_fieldAccessorTable = new 
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_contentpartners_v1beta1_ListDeviceSecurityProfilesResponse_descriptor,
        new String[] { "SignedDeviceSecurityProfiles", });
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(com.google.api.FieldBehaviorProto.fieldBehavior);
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    com.google.api.FieldBehaviorProto.getDescriptor();
  }

}
