/*
 * Builds the protobuf file descriptor for the fraud detection and reporting messages once, when
 * the class loads, and exposes it through getDescriptor. The static block turns serialized
 * descriptor data into a FileDescriptor, resolving it against the Google API annotation and field
 * behavior descriptors. It then takes each message descriptor by position and pairs it with a
 * FieldAccessorTable of camel-case field names for reflective access. Last, it updates the
 * descriptor with a registry holding the field behavior and HTTP extensions, so those options can
 * be read as typed extensions. All state is static, and the class cannot be instantiated.
 */
package com.google.chrome.widevine.frauddetection.v1eap1;

import com.google.protobuf.ExtensionRegistry;

public final class FraudDetectionAndReportingServiceProto {
  /**
   * The private constructor blocks instances, since the class only holds static descriptor state.
   */
  private FraudDetectionAndReportingServiceProto() {}
  /**
   * The body is empty, so calling this adds nothing to the registry.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * This overload takes the full registry and hands it to the lite overload, so the result is the
   * same no-op.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast picks the lite overload. Without it, overload resolution would choose this same
    // method, which would recurse until the stack overflows.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Holds the LicenseRequestInfo descriptor, which the static block sets from top-level message
   * index 0.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_descriptor;
  /**
   * Pairs the LicenseRequestInfo descriptor with the names LicenseRequest, ClearClientId and
   * RequestMetadata for reflective get and set.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_fieldAccessorTable;
  /**
   * The RequestMetadata descriptor comes from LicenseRequestInfo's nested types, not the top-level
   * list, so it can only be set after its parent.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_RequestMetadata_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_RequestMetadata_fieldAccessorTable;
  /**
   * Holds the FraudLevel descriptor, set from top-level index 1, whose table names FraudScore and
   * ConfidenceLevel.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_FraudLevel_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_FraudLevel_fieldAccessorTable;
  /**
   * Holds the CalculateFraudLevelRequest descriptor, set from top-level index 2.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelRequest_fieldAccessorTable;
  /**
   * Holds the CalculateFraudLevelResponse descriptor, set from top-level index 3.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelResponse_fieldAccessorTable;
  /**
   * Holds the ReportFraudLevelRequest descriptor, set from top-level index 4, whose table adds
   * Reason to FraudLevel and LicenseRequestInfo.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelRequest_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelRequest_fieldAccessorTable;
  /**
   * Holds the ReportFraudLevelResponse descriptor, set from top-level index 5, the last message
   * read by position.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelResponse_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelResponse_fieldAccessorTable;

  /**
   * Returns the descriptor built in the static block. Once the class has initialized it is
   * non-null, and the static block only calls this after assigning it.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Assigned once, in the static initializer, from the builder call below.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data split across string literals. The builder joins the pieces and
    // converts them back to bytes, so changing any piece corrupts the descriptor or makes the
    // build fail.
    java.lang.String[] descriptorData = {
      "\nXgoogle/chrome/widevine/frauddetection/v" +
      "1eap1/fraud_detection_and_reporting_servi" +
      "ce.proto\022,google.chrome.widevine.frauddet" +
      "ection.v1eap1\032\034google/api/annotations.pr" +
      "oto\032\037google/api/field_behavior.proto\"\225\002\n" +
      "\022LicenseRequestInfo\022\034\n\017license_request\030\001" +
      " \001(\014B\003\340A\002\022\034\n\017clear_client_id\030\002 \001(\014B\003\340A\001" +
      "\022j\n\020request_metadata\030\003 \001(\0132P.google.chro" +
      "me.widevine.frauddetection.v1eap1.Licens" +
      "eRequestInfo.RequestMetadata\032W\n\017RequestM" +
      "etadata\022\036\n\021client_ip_address\030\001 \001(\tB\003\340A\001\022" +
      "\022\n\nuser_agent\030\002 \001(\t\022\020\n\010provider\030\003 \001(\t\"\253\004" +
      "\n\nFraudLevel\022X\n\013fraud_score\030\001 \001(\0162C.google" +
      ".chrome.widevine.frauddetection.v1eap1.F" +
      "raudLevel.FraudScore\022b\n\020confidence_level" +
      "\030\002 \001(\0162H.google.chrome.widevine.frauddete" +
      "ction.v1eap1.FraudLevel.ConfidenceLevel\"" +
      "\234\001\n\nFraudScore\022\033\n\027FRAUD_SCORE_UNSPECIFIE" +
      "D\020\000\022\024\n\020FRAUD_SCORE_NONE\020\001\022\023\n\017FRAUD_SCORE" +
      "_LOW\020\002\022\026\n\022FRAUD_SCORE_MEDIUM\020\003\022\024\n\020FRAUD_" +
      "SCORE_HIGH\020\004\022\030\n\024FRAUD_SCORE_CRITICAL\020\005\"\277" +
      "\001\n\017ConfidenceLevel\022 \n\034CONFIDENCE_LEVEL_UN" +
      "SPECIFIED\020\000\022\031\n\025CONFIDENCE_LEVEL_NONE\020\001\022\030" +
      "\n\024CONFIDENCE_LEVEL_LOW\020\002\022\033\n\027CONFIDENCE_LE" +
      "VEL_MEDIUM\020\003\022\031\n\025CONFIDENCE_LEVEL_HIGH\020\004\022" +
      "\035\n\031CONFIDENCE_LEVEL_VERIFIED\020\005\"\365\002\n\032Calcul" +
      "ateFraudLevelRequest\022l\n\016request_option\030\001" +
      " \001(\0162O.google.chrome.widevine.frauddetec" +
      "tion.v1eap1.CalculateFraudLevelRequest.O" +
      "ptionB\003\340A\002\022c\n\024license_request_info\030\002 \001(\013" +
      "2@.google.chrome.widevine.frauddetection" +
      ".v1eap1.LicenseRequestInfoB\003\340A\002\022\032\n\rvali" +
      "date_only\030\003 \001(\010B\003\340A\001\"h\n\006Option\022\026\n\022OPTION" +
      "_UNSPECIFIED\020\000\022\025\n\021OPTION_NO_RESULTS\020\001\022\026\n" +
      "\022OPTION_LOW_LATENCY\020\002\022\027\n\023OPTION_HIGH_LAT" +
      "ENCY\020\003\"\314\001\n\033CalculateFraudLevelResponse\022M\n" +
      "\013fraud_level\030\001 \001(\01328.google.chrome.widevi" +
      "ne.frauddetection.v1eap1.FraudLevel\022^\n\024l" +
      "icense_request_info\030\002 \001(\0132@.google.chrom" +
      "e.widevine.frauddetection.v1eap1.License" +
      "RequestInfo\"\347\001\n\027ReportFraudLevelRequest\022" +
      "R\n\013fraud_level\030\001 \001(\01328.google.chrome.wid" +
      "evine.frauddetection.v1eap1.FraudLevelB\003" +
      "\340A\002\022c\n\024license_request_info\030\002 \001(\0132@.goog" +
      "le.chrome.widevine.frauddetection.v1eap1" +
      ".LicenseRequestInfoB\003\340A\002\022\023\n\006reason\030\003 \001(\t" +
      "B\003\340A\001\"\311\001\n\030ReportFraudLevelResponse\022M\n\013fr" +
      "aud_level\030\001 \001(\01328.google.chrome.widevine" +
      ".frauddetection.v1eap1.FraudLevel\022^\n\024lic" +
      "ense_request_info\030\002 \001(\0132@.google.chrome." +
      "widevine.frauddetection.v1eap1.LicenseRe" +
      "questInfo2\337\003\n!FraudDetectionAndReporting" +
      "Service\022\341\001\n\023CalculateFraudLevel\022H.google" +
      ".chrome.widevine.frauddetection.v1eap1.C" +
      "alculateFraudLevelRequest\032I.google.chrom" +
      "e.widevine.frauddetection.v1eap1.Calculat" +
      "eFraudLevelResponse\"5\202\323\344\223\002/\"*/v1eap1/fra" +
      "udDetection:calculateFraudLevel:\001*\022\325\001\n\020R" +
      "eportFraudLevel\022E.google.chrome.widevine." +
      "frauddetection.v1eap1.ReportFraudLevelRe" +
      "quest\032F.google.chrome.widevine.frauddete" +
      "ction.v1eap1.ReportFraudLevelResponse\"2\202" +
      "\323\344\223\002,\"\'/v1eap1/fraudReporting:reportFrau" +
      "dLevel:\001*B\\\n0com.google.chrome.widevine." +
      "frauddetection.v1eap1B&FraudDetectionAnd" +
      "ReportingServiceProtoP\001b\006proto3"
    };
    // Resolves type and option references in the serialized data against the two dependency
    // descriptors passed here. Getting them also forces those classes to load first.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.google.api.AnnotationsProto.getDescriptor(),
          com.google.api.FieldBehaviorProto.getDescriptor(),
        });
    // Index 0 is a position in the file's top-level message list. Each get call below relies on
    // that order, so a wrong index binds a field to another message's descriptor.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // FieldAccessorTable matches the names to the descriptor's fields by position. For example,
    // the first name LicenseRequest goes with field 0, so reordering these strings would send
    // accessors to the wrong fields.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_descriptor,
        new java.lang.String[] { "LicenseRequest", "ClearClientId", "RequestMetadata", });
    // Nested index 0 is the first type declared inside LicenseRequestInfo, separate from the
    // top-level numbering used for the other messages.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_RequestMetadata_descriptor =
      internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_descriptor.getNestedTypes().get(0);
    // The three names ClientIpAddress, UserAgent and Provider follow RequestMetadata's field
    // order.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_RequestMetadata_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_LicenseRequestInfo_RequestMetadata_descriptor,
        new java.lang.String[] { "ClientIpAddress", "UserAgent", "Provider", });
    // Index 1 is the FraudLevel message. Its two fields, listed in the table below, hold enum
    // values.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_FraudLevel_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_google_chrome_widevine_frauddetection_v1eap1_FraudLevel_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_FraudLevel_descriptor,
        new java.lang.String[] { "FraudScore", "ConfidenceLevel", });
    // Index 2 is the CalculateFraudLevelRequest message.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelRequest_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // RequestOption, LicenseRequestInfo and ValidateOnly must stay in the request's field order.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelRequest_descriptor,
        new java.lang.String[] { "RequestOption", "LicenseRequestInfo", "ValidateOnly", });
    // Index 3 is the CalculateFraudLevelResponse message, which shares its two field names with
    // ReportFraudLevelResponse.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelResponse_descriptor =
      getDescriptor().getMessageTypes().get(3);
    internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_CalculateFraudLevelResponse_descriptor,
        new java.lang.String[] { "FraudLevel", "LicenseRequestInfo", });
    // Index 4 is the ReportFraudLevelRequest message.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelRequest_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelRequest_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelRequest_descriptor,
        new java.lang.String[] { "FraudLevel", "LicenseRequestInfo", "Reason", });
    // Index 5 is the ReportFraudLevelResponse message.
    internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelResponse_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelResponse_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_google_chrome_widevine_frauddetection_v1eap1_ReportFraudLevelResponse_descriptor,
        new java.lang.String[] { "FraudLevel", "LicenseRequestInfo", });
    // A fresh registry that holds only the two extensions whose options appear in this file.
    ExtensionRegistry registry =
        ExtensionRegistry.newInstance();
    // Registers the field behavior extension so options on fields can be read as typed values.
    registry.add(com.google.api.FieldBehaviorProto.fieldBehavior);
    // Registers the HTTP annotation extension so method options can be read as typed values.
    registry.add(com.google.api.AnnotationsProto.http);
    // Runs after every table is set up and re-reads the descriptor's options with the registry.
    // Without it, the two annotations would stay as unknown fields instead of typed extension
    // values.
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Both calls only trigger the dependency classes' initialization; their return values are
    // discarded.
    com.google.api.AnnotationsProto.getDescriptor();
    com.google.api.FieldBehaviorProto.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
