/*
 * Builds, once when the class loads, the protobuf file descriptor for the published-devices API
 * from a serialized descriptor and four dependency descriptors, then hands it out through
 * getDescriptor. The static initializer takes message types 0 to 4 by position and pairs each with
 * a field accessor table, whose camel-case names let generated message classes get and set fields
 * by reflection. It then re-reads the descriptor against an extension registry holding the
 * field-behavior and HTTP annotation extensions, so those options become typed values. Extension
 * registration adds nothing for this file.
 */
package com.google.chrome.widevine.contentpartners.v1beta1;

/**
 * Holds only static descriptor state, so it is never instantiated.
 */
public final class PublishedDevicesProtos {
  private PublishedDevicesProtos() {}

  /**
   * Empty because this file contributes no extensions of its own; callers may still invoke it
   * uniformly with other generated files.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {}

  /**
   * ExtensionRegistry extends ExtensionRegistryLite, so the cast is an upcast and both registry
   * kinds get the same (empty) registration.
   */
  public static void registerAllExtensions(com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions((com.google.protobuf.ExtensionRegistryLite) registry);
  }

  /**
   * Each message gets a descriptor plus accessor-table pair. They are package-private so generated
   * message classes in this package can reach them, and final because the static block assigns
   * each exactly once.
   */
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_google_chrome_widevine_contentpartners_v1beta1_SdkClientInformation_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_SdkClientInformation_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevicesRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevicesRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevices_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevices_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListRequest_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListRequest_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
      internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListResponse_descriptor;
  static final com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListResponse_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static block, so it is non-null once class initialization
   * has finished.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Assigned first in the static block, because every per-message descriptor below is read from it
   * through getDescriptor.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor descriptor;

  static {
    // Serialized descriptor of published_devices.proto.
    java.lang.String[] descriptorData = {
      "\nFgoogle/chrome/widevine/contentpartners/v"
          + "1beta1/published_devices.proto\022.google.ch"
          + "rome.widevine.contentpartners.v1beta1\032\034g"
          + "oogle/api/annotations.proto\032\037google/api/"
          + "field_behavior.proto\032Mgoogle/chrome/wide"
          + "vine/contentpartners/v1beta1/device_secu"
          + "rity_profiles.proto\032\037google/protobuf/tim"
          + "estamp.proto\"t\n\024SdkClientInformation\022\023\n\013s"
          + "dk_version\030\001 \001(\t\022\030\n\020sdk_time_seconds\030\002 \001"
          + "(\004\022\033\n\023service_certificate\030\003 \001(\014\022\020\n\010provi"
          + "der\030\004 \001(\t\"\360\002\n\027PublishedDevicesRequest\022\036\n\026"
          + "sdk_client_information\030\001 \001(\014\022\021\n\tsignatur"
          + "e\030\002 \001(\014\022Z\n\016hash_algorithm\030\003 \001(\0162=.google"
          + ".chrome.widevine.contentpartners.v1beta1"
          + ".HashAlgorithmB\003\340A\001\022a\n\022dcsl_snapshot_type"
          + "\030\004 \001(\0162@.google.chrome.widevine.content"
          + "partners.v1beta1.DcslSnapshotTypeB\003\340A\001\022="
          + "\n\024last_dcsl_epoch_time\030\005 \001(\0132\032.google.pr"
          + "otobuf.TimestampB\003\340A\001\022$\n\027include_impact_"
          + "analysis\030\006 \001(\010B\003\340A\001\"\377\001\n\020PublishedDevices"
          + "\022\031\n\021published_devices\030\001 \001(\014\022\021\n\tsignature"
          + "\030\002 \001(\014\022Z\n\016hash_algorithm\030\003 \001(\0162=.google."
          + "chrome.widevine.contentpartners.v1beta1."
          + "HashAlgorithmB\003\340A\001\022a\n\022dcsl_snapshot_type\030"
          + "\004 \001(\0162@.google.chrome.widevine.contentpa"
          + "rtners.v1beta1.DcslSnapshotTypeB\003\340A\001\"F\n-"
          + "RetrieveIndividualDeviceRevocationListRe"
          + "quest\022\025\n\010provider\030\001 \001(\tB\003\340A\002\"\240\001\n.Retrieve"
          + "IndividualDeviceRevocationListResponse\0225"
          + "\n(global_individual_device_revocation_li"
          + "st\030\001 \001(\014B\003\340A\002\0227\n*provider_individual_dev"
          + "ice_revocation_list\030\002 \001(\014B\003\340A\001*h\n\020DcslSna"
          + "pshotType\022\"\n\036DCSL_SNAPSHOT_TYPE_UNSPECIF"
          + "IED\020\000\022\016\n\nDCSL_ALPHA\020\001\022\r\n\tDCSL_BETA\020\002\022\021\n\rD"
          + "CSL_RELEASED\020\0032\242\006\n\027PublishedDevicesServi"
          + "ce\022\325\001\n\023GetPublishedDevices\022G.google.chrom"
          + "e.widevine.contentpartners.v1beta1.Publi"
          + "shedDevicesRequest\032@.google.chrome.widev"
          + "ine.contentpartners.v1beta1.PublishedDev"
          + "ices\"3\202\323\344\223\002-\"(/v1beta1/publishedDevices:"
          + "getSignedBatch:\001*\022\244\002\n&RetrieveIndividualD"
          + "eviceRevocationList\022].google.chrome.widev"
          + "ine.contentpartners.v1beta1.RetrieveIndi"
          + "vidualDeviceRevocationListRequest\032^.googl"
          + "e.chrome.widevine.contentpartners.v1beta"
          + "1.RetrieveIndividualDeviceRevocationListR"
          + "esponse\";\202\323\344\223\0025\"0/v1beta1/individualDev"
          + "iceRevocationList:retrieve:\001*\022\207\002\n\032ListDev"
          + "iceSecurityProfiles\022Q.google.chrome.widev"
          + "ine.contentpartners.v1beta1.ListDeviceSec"
          + "urityProfilesRequest\032R.google.chrome.widev"
          + "ine.contentpartners.v1beta1.ListDeviceSec"
          + "urityProfilesResponse\"B\202\323\344\223\002<\022:/v1beta1/d"
          + "eviceSecurityProfiles:listDeviceSecurityP"
          + "rofilesB\207\001\n2com.google.chrome.widevine.c"
          + "ontentpartners.v1beta1B\026PublishedDevices"
          + "ProtosP\001\242\002\005GCWPD\252\002.Google.Chrome.Widevine"
          + ".ContentPartners.V1Beta1b\006proto3"
    };
    // The library joins the string chunks into one serialized descriptor and parses it. Calling
    // each dependency's getDescriptor here initializes those classes first, so types the file
    // refers to, such as Timestamp, can be resolved.
    descriptor =
        com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
              com.google.api.AnnotationsProto.getDescriptor(),
              com.google.api.FieldBehaviorProto.getDescriptor(),
              com.google.chrome.widevine.contentpartners.v1beta1.DeviceSecurityProfilesProto
                  .getDescriptor(),
              com.google.protobuf.TimestampProto.getDescriptor(),
            });
    // Message types are taken by position: index 0 here, 1 for the request, up to 4 for the
    // revocation-list response. Reordering messages in the serialized descriptor would silently
    // pair the wrong descriptor with each accessor table.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_SdkClientInformation_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // The accessor table maps the i-th camel-case name to the i-th field of the descriptor. The
    // four names must therefore stay in declared field order and match the accessor method stems.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_SdkClientInformation_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_chrome_widevine_contentpartners_v1beta1_SdkClientInformation_descriptor,
            new java.lang.String[] {
              "SdkVersion", "SdkTimeSeconds", "ServiceCertificate", "Provider",
            });
    // Index 1 is bound to the request type whose fields the PublishedDevicesRequestOrBuilder
    // interface exposes.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevicesRequest_descriptor =
        getDescriptor().getMessageTypes().get(1);
    // Six names for six fields. "LastDcslEpochTime", for example, resolves to the
    // getLastDcslEpochTime, hasLastDcslEpochTime and getLastDcslEpochTimeOrBuilder accessors
    // declared on the request interface.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevicesRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevicesRequest_descriptor,
            new java.lang.String[] {
              "SdkClientInformation",
              "Signature",
              "HashAlgorithm",
              "DcslSnapshotType",
              "LastDcslEpochTime",
              "IncludeImpactAnalysis",
            });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevices_descriptor =
        getDescriptor().getMessageTypes().get(2);
    // Four names, in field order, for the published-devices response type at index 2.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevices_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_chrome_widevine_contentpartners_v1beta1_PublishedDevices_descriptor,
            new java.lang.String[] {
              "PublishedDevices", "Signature", "HashAlgorithm", "DcslSnapshotType",
            });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListRequest_descriptor =
        getDescriptor().getMessageTypes().get(3);
    // A single-field table, so its one name maps to field position 0.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListRequest_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListRequest_descriptor,
            new java.lang.String[] {
              "Provider",
            });
    internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListResponse_descriptor =
        getDescriptor().getMessageTypes().get(4);
    // Two names for the two revocation-list fields, in declared order.
    internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListResponse_fieldAccessorTable =
        new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
            internal_static_google_chrome_widevine_contentpartners_v1beta1_RetrieveIndividualDeviceRevocationListResponse_descriptor,
            new java.lang.String[] {
              "GlobalIndividualDeviceRevocationList", "ProviderIndividualDeviceRevocationList",
            });
    // A fresh registry limited to the extensions that appear as options in this file's descriptor.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    // Without this, field-behavior options such as OPTIONAL would stay unknown fields after the
    // update below.
    registry.add(com.google.api.FieldBehaviorProto.fieldBehavior);
    // Lets the HTTP route options on the service methods be read as typed extension values.
    registry.add(com.google.api.AnnotationsProto.http);
    // Re-parses the options already stored in the descriptor against the registry, so they are
    // replaced by typed extension values. This must run after the registry is filled.
    com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(
        descriptor, registry);
    // Called only to make sure each dependency class is initialized; the returned descriptors are
    // discarded.
    com.google.api.AnnotationsProto.getDescriptor();
    com.google.api.FieldBehaviorProto.getDescriptor();
    com.google.chrome.widevine.contentpartners.v1beta1.DeviceSecurityProfilesProto.getDescriptor();
    com.google.protobuf.TimestampProto.getDescriptor();
  }
}
