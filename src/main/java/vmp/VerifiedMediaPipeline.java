/*
 * Defines the in-memory protocol buffer messages VmpData and its nested SignedBinaryInfo. A
 * VmpData carries certificate byte strings, repeated and single SignedBinaryInfo sub-messages, and
 * lists of uint32 index values; a SignedBinaryInfo carries a file name, certificate index, hash
 * bytes, flags, signature and a hash algorithm enum number. Built messages never change. Each
 * Builder collects field values, and build or buildPartial copies them into a new message and
 * freezes any lists the two now share. Parsing runs through each static PARSER, which drives
 * Builder.mergeFrom over a CodedInputStream, while writeTo and getSerializedSize produce the wire
 * form from the same presence bits. The static block at the end builds the descriptors and
 * reflection tables that every getDescriptor and internalGetFieldAccessorTable method returns.
 */
package vmp;

/**
 * Final holder with a private constructor, so it is never instantiated. It only groups the two
 * message types and the descriptor state they share.
 */
public final class VerifiedMediaPipeline {
  private VerifiedMediaPipeline() {}
  /**
   * The schema declares no extensions, so registering them does nothing; the overload exists so
   * callers can treat this file like any other message file.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Widens the full registry to its lite supertype and delegates, so both overloads behave the
   * same way and do nothing.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view implemented by both VmpData and VmpData.Builder, so code that only inspects
   * fields can accept a built message or a builder that is still being filled.
   */
  public interface VmpDataOrBuilder extends
      // @@protoc_insertion_point(interface_extends:vmp.VmpData)
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>repeated bytes certificates = 1;</code>
     * @return A list containing the certificates.
     */
    java.util.List<com.google.protobuf.ByteString> getCertificatesList();
    /**
     * <code>repeated bytes certificates = 1;</code>
     * @return The count of certificates.
     */
    int getCertificatesCount();
    /**
     * <code>repeated bytes certificates = 1;</code>
     * @param index The index of the element to return.
     * @return The certificates at the given index.
     */
    com.google.protobuf.ByteString getCertificates(int index);

    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> 
        getSignedBinaryInfoList();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getSignedBinaryInfo(int index);
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    int getSignedBinaryInfoCount();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
        getSignedBinaryInfoOrBuilderList();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getSignedBinaryInfoOrBuilder(
        int index);

    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Deprecated java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> 
        getCdmHostFilesList();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Deprecated vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCdmHostFiles(int index);
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Deprecated int getCdmHostFilesCount();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Deprecated java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
        getCdmHostFilesOrBuilderList();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Deprecated vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCdmHostFilesOrBuilder(
        int index);

    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> 
        getCdmCallChainFilesList();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCdmCallChainFiles(
        int index);
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated int getCdmCallChainFilesCount();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
        getCdmCallChainFilesOrBuilderList();
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCdmCallChainFilesOrBuilder(
        int index);

    /**
     * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
     * @return Whether the currentProcessFile field is set.
     */
    @java.lang.Deprecated boolean hasCurrentProcessFile();
    /**
     * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
     * @return The currentProcessFile.
     */
    @java.lang.Deprecated vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCurrentProcessFile();
    /**
     * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
     */
    @java.lang.Deprecated vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCurrentProcessFileOrBuilder();

    /**
     * <code>repeated uint32 host_file_indexes = 6;</code>
     * @return A list containing the hostFileIndexes.
     */
    java.util.List<java.lang.Integer> getHostFileIndexesList();
    /**
     * <code>repeated uint32 host_file_indexes = 6;</code>
     * @return The count of hostFileIndexes.
     */
    int getHostFileIndexesCount();
    /**
     * <code>repeated uint32 host_file_indexes = 6;</code>
     * @param index The index of the element to return.
     * @return The hostFileIndexes at the given index.
     */
    int getHostFileIndexes(int index);

    /**
     * <code>repeated uint32 call_chain_file_indexes = 7;</code>
     * @return A list containing the callChainFileIndexes.
     */
    java.util.List<java.lang.Integer> getCallChainFileIndexesList();
    /**
     * <code>repeated uint32 call_chain_file_indexes = 7;</code>
     * @return The count of callChainFileIndexes.
     */
    int getCallChainFileIndexesCount();
    /**
     * <code>repeated uint32 call_chain_file_indexes = 7;</code>
     * @param index The index of the element to return.
     * @return The callChainFileIndexes at the given index.
     */
    int getCallChainFileIndexes(int index);

    /**
     * <code>optional uint32 current_process_file_index = 8;</code>
     * @return Whether the currentProcessFileIndex field is set.
     */
    boolean hasCurrentProcessFileIndex();
    /**
     * <code>optional uint32 current_process_file_index = 8;</code>
     * @return The currentProcessFileIndex.
     */
    int getCurrentProcessFileIndex();
  }
  /**
   * Protobuf type {@code vmp.VmpData}
   */
  public static final class VmpData extends
      com.google.protobuf.GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:vmp.VmpData)
      VmpDataOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use VmpData.newBuilder() to construct.
    private VmpData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // Called from Builder.buildPartial. The superclass takes the builder's unknown fields;
      // buildPartialRepeatedFields and buildPartial0 then copy the field values in.
      super(builder);
    }
    /**
     * Used only for the default instance and for newInstance. Every list starts as a shared
     * immutable empty list, so an unset repeated field reads as empty rather than null and needs
     * no allocation.
     */
    private VmpData() {
      certificates_ = java.util.Collections.emptyList();
      signedBinaryInfo_ = java.util.Collections.emptyList();
      cdmHostFiles_ = java.util.Collections.emptyList();
      cdmCallChainFiles_ = java.util.Collections.emptyList();
      hostFileIndexes_ = emptyIntList();
      callChainFileIndexes_ = emptyIntList();
    }

    /**
     * Reflection hook that lets the protobuf runtime create a blank instance; the parameter type
     * only limits who can call it.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      return new VmpData();
    }

    /**
     * Holds fields that were present on the wire but are not in this schema. writeTo emits them
     * again and equals and hashCode include them, so they survive a parse and serialize round
     * trip.
     */
    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * The descriptor is assigned by the outer class's static block, so it is ready as soon as the
     * outer class has been loaded.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_descriptor;
    }

    /**
     * Binds the shared reflection table to the message and builder classes the first time it is
     * needed. Later calls return the same table.
     */
    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              vmp.VerifiedMediaPipeline.VmpData.class, vmp.VerifiedMediaPipeline.VmpData.Builder.class);
    }

    /**
     * Read-only view of the six optional SignedBinaryInfo fields, implemented by both the message
     * and its builder.
     */
    public interface SignedBinaryInfoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:vmp.VmpData.SignedBinaryInfo)
        com.google.protobuf.MessageOrBuilder {

      /**
       * <code>optional string file_name = 1;</code>
       * @return Whether the fileName field is set.
       */
      boolean hasFileName();
      /**
       * <code>optional string file_name = 1;</code>
       * @return The fileName.
       */
      java.lang.String getFileName();
      /**
       * <code>optional string file_name = 1;</code>
       * @return The bytes for fileName.
       */
      com.google.protobuf.ByteString
          getFileNameBytes();

      /**
       * <code>optional uint32 certificate_index = 2;</code>
       * @return Whether the certificateIndex field is set.
       */
      boolean hasCertificateIndex();
      /**
       * <code>optional uint32 certificate_index = 2;</code>
       * @return The certificateIndex.
       */
      int getCertificateIndex();

      /**
       * <code>optional bytes binary_hash = 3;</code>
       * @return Whether the binaryHash field is set.
       */
      boolean hasBinaryHash();
      /**
       * <code>optional bytes binary_hash = 3;</code>
       * @return The binaryHash.
       */
      com.google.protobuf.ByteString getBinaryHash();

      /**
       * <code>optional uint32 flags = 4;</code>
       * @return Whether the flags field is set.
       */
      boolean hasFlags();
      /**
       * <code>optional uint32 flags = 4;</code>
       * @return The flags.
       */
      int getFlags();

      /**
       * <code>optional bytes signature = 5;</code>
       * @return Whether the signature field is set.
       */
      boolean hasSignature();
      /**
       * <code>optional bytes signature = 5;</code>
       * @return The signature.
       */
      com.google.protobuf.ByteString getSignature();

      /**
       * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
       * @return Whether the hashAlgorithm field is set.
       */
      boolean hasHashAlgorithm();
      /**
       * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
       * @return The hashAlgorithm.
       */
      video_widevine.HashAlgorithm.HashAlgorithmProto getHashAlgorithm();
    }
    /**
     * Protobuf type {@code vmp.VmpData.SignedBinaryInfo}
     */
    public static final class SignedBinaryInfo extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:vmp.VmpData.SignedBinaryInfo)
        SignedBinaryInfoOrBuilder {
    private static final long serialVersionUID = 0L;
      // Use SignedBinaryInfo.newBuilder() to construct.
      private SignedBinaryInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Called from Builder.buildPartial. Fields keep their initializer defaults unless
        // buildPartial0 copies a value whose presence bit is set in the builder.
        super(builder);
      }
      /**
       * Default-state constructor used for DEFAULT_INSTANCE and newInstance. hashAlgorithm_ holds
       * the raw enum number rather than an enum object, so equals and hashCode can compare it as
       * an int.
       */
      private SignedBinaryInfo() {
        fileName_ = "";
        binaryHash_ = com.google.protobuf.ByteString.EMPTY;
        signature_ = com.google.protobuf.ByteString.EMPTY;
        hashAlgorithm_ = 0;
      }

      /**
       * Reflection hook used by the runtime to create a blank SignedBinaryInfo.
       */
      @java.lang.Override
      @SuppressWarnings({"unused"})
      protected java.lang.Object newInstance(
          UnusedPrivateParameter unused) {
        return new SignedBinaryInfo();
      }

      @java.lang.Override
      public final com.google.protobuf.UnknownFieldSet
      getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * The descriptor is read from the outer class's static field, which is filled when the outer
       * class loads.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_SignedBinaryInfo_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_SignedBinaryInfo_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.class, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder.class);
      }

      /**
       * Presence mask for the six optional fields: 0x01 file_name, 0x02 certificate_index, 0x04
       * binary_hash, 0x08 flags, 0x10 signature, 0x20 hash_algorithm. A field whose bit is clear
       * reads as its default and is skipped by writeTo, getSerializedSize, equals and hashCode.
       */
      private int bitField0_;
      public static final int FILE_NAME_FIELD_NUMBER = 1;
      /**
       * Holds either a String or the raw ByteString stored by parsing. The getters below convert
       * between the two forms when asked and cache the result. The field is volatile so that a
       * cached conversion stored by one thread is seen by others.
       */
      @SuppressWarnings("serial")
      private volatile java.lang.Object fileName_ = "";
      /**
       * <code>optional string file_name = 1;</code>
       * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        // Reports presence, not content. A file name explicitly set to an empty string still
        // reports true and is still written.
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        // Decodes the ByteString stored by parsing only when first asked. The decoded String
        // replaces the bytes only if they are valid UTF-8. Otherwise the bytes are kept so
        // getFileNameBytes and writeTo still reproduce the input exactly; each call then decodes
        // again, and invalid sequences come back as replacement characters.
        java.lang.Object ref = fileName_;
        if (ref instanceof java.lang.String) {
          return (java.lang.String) ref;
        } else {
          com.google.protobuf.ByteString bs = 
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            fileName_ = s;
          }
          return s;
        }
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        // Inverse of getFileName. A String is encoded to UTF-8 once, and the ByteString is cached
        // in its place so later serialization does not encode it again. A later getFileName call
        // decodes it back and caches the String.
        java.lang.Object ref = fileName_;
        if (ref instanceof java.lang.String) {
          com.google.protobuf.ByteString b = 
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          fileName_ = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      public static final int CERTIFICATE_INDEX_FIELD_NUMBER = 2;
      /**
       * Java int holding a uint32. Wire values above 2147483647 read back as negative numbers; for
       * example 4294967295 becomes -1. writeUInt32 writes the same unsigned value back out.
       */
      private int certificateIndex_ = 0;
      /**
       * <code>optional uint32 certificate_index = 2;</code>
       * @return Whether the certificateIndex field is set.
       */
      @java.lang.Override
      public boolean hasCertificateIndex() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional uint32 certificate_index = 2;</code>
       * @return The certificateIndex.
       */
      @java.lang.Override
      public int getCertificateIndex() {
        return certificateIndex_;
      }

      public static final int BINARY_HASH_FIELD_NUMBER = 3;
      /**
       * Defaults to the empty ByteString. hasBinaryHash tells whether the field was sent; an empty
       * value does not.
       */
      private com.google.protobuf.ByteString binaryHash_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>optional bytes binary_hash = 3;</code>
       * @return Whether the binaryHash field is set.
       */
      @java.lang.Override
      public boolean hasBinaryHash() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional bytes binary_hash = 3;</code>
       * @return The binaryHash.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getBinaryHash() {
        return binaryHash_;
      }

      public static final int FLAGS_FIELD_NUMBER = 4;
      /**
       * Raw uint32 bit set. This class stores, writes and compares it as a whole and reads no
       * individual bit.
       */
      private int flags_ = 0;
      /**
       * <code>optional uint32 flags = 4;</code>
       * @return Whether the flags field is set.
       */
      @java.lang.Override
      public boolean hasFlags() {
        return ((bitField0_ & 0x00000008) != 0);
      }
      /**
       * <code>optional uint32 flags = 4;</code>
       * @return The flags.
       */
      @java.lang.Override
      public int getFlags() {
        return flags_;
      }

      public static final int SIGNATURE_FIELD_NUMBER = 5;
      /**
       * Follows the same default and presence rules as binaryHash_: it is empty when unset, and
       * only bit 0x10 marks it as sent.
       */
      private com.google.protobuf.ByteString signature_ = com.google.protobuf.ByteString.EMPTY;
      /**
       * <code>optional bytes signature = 5;</code>
       * @return Whether the signature field is set.
       */
      @java.lang.Override
      public boolean hasSignature() {
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional bytes signature = 5;</code>
       * @return The signature.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getSignature() {
        return signature_;
      }

      public static final int HASH_ALGORITHM_FIELD_NUMBER = 6;
      /**
       * Raw enum number. Parsing stores only numbers that HashAlgorithmProto recognises; any other
       * number goes to the unknown fields, as Builder.mergeFrom shows. Builder.setHashAlgorithm
       * also stores the number of a real enum constant.
       */
      private int hashAlgorithm_ = 0;
      /**
       * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
       * @return Whether the hashAlgorithm field is set.
       */
      @java.lang.Override public boolean hasHashAlgorithm() {
        return ((bitField0_ & 0x00000020) != 0);
      }
      /**
       * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
       * @return The hashAlgorithm.
       */
      @java.lang.Override public video_widevine.HashAlgorithm.HashAlgorithmProto getHashAlgorithm() {
        // forNumber returns null for a number with no enum constant, so the getter reports
        // HASH_ALGORITHM_UNSPECIFIED instead of null. This getter alone cannot tell that case from
        // an explicit unspecified value; use hasHashAlgorithm together with it.
        video_widevine.HashAlgorithm.HashAlgorithmProto result = video_widevine.HashAlgorithm.HashAlgorithmProto.forNumber(hashAlgorithm_);
        return result == null ? video_widevine.HashAlgorithm.HashAlgorithmProto.HASH_ALGORITHM_UNSPECIFIED : result;
      }

      /**
       * Caches the result of isInitialized: -1 means not yet computed, 0 means false and 1 means
       * true.
       */
      private byte memoizedIsInitialized = -1;
      @java.lang.Override
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the check always passes and the result is cached
        // as 1 on the first call.
        memoizedIsInitialized = 1;
        return true;
      }

      @java.lang.Override
      public void writeTo(com.google.protobuf.CodedOutputStream output)
                          throws java.io.IOException {
        // Fields are written in field-number order, each only when its presence bit is set. A
        // field explicitly set to its default, such as flags = 0, is still written, while an unset
        // field costs no bytes.
        if (((bitField0_ & 0x00000001) != 0)) {
          // writeString accepts either the cached String or the raw ByteString, so a file name
          // that was parsed but never read is written back byte for byte.
          com.google.protobuf.GeneratedMessageV3.writeString(output, 1, fileName_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          output.writeUInt32(2, certificateIndex_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          output.writeBytes(3, binaryHash_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          output.writeUInt32(4, flags_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
          output.writeBytes(5, signature_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
          // Writes the stored enum number as a varint. Numbers the parser did not recognise are
          // not here; they are written from the unknown field set at the end.
          output.writeEnum(6, hashAlgorithm_);
        }
        // Unknown fields are written last. A parsed message that mixed unknown and known fields
        // therefore re-serializes with its bytes in a different order from the input.
        getUnknownFields().writeTo(output);
      }

      @java.lang.Override
      public int getSerializedSize() {
        // memoizedSize is -1 until it is first computed. A built message never changes, so the
        // cached value stays valid for its lifetime.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each present field adds its tag plus its payload. For example, certificate_index = 300
        // adds 1 tag byte plus 2 varint bytes, which is 3. A 32-byte binary_hash adds 1 tag byte,
        // 1 length byte and 32 data bytes, which is 34.
        size = 0;
        if (((bitField0_ & 0x00000001) != 0)) {
          size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, fileName_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(2, certificateIndex_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(3, binaryHash_);
        }
        if (((bitField0_ & 0x00000008) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeUInt32Size(4, flags_);
        }
        if (((bitField0_ & 0x00000010) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeBytesSize(5, signature_);
        }
        if (((bitField0_ & 0x00000020) != 0)) {
          size += com.google.protobuf.CodedOutputStream
            .computeEnumSize(6, hashAlgorithm_);
        }
        // Unknown fields count toward the size because writeTo emits them too. This method and
        // writeTo must agree, or length-prefixed nesting in a parent message would be wrong.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
      }

      @java.lang.Override
      public boolean equals(final java.lang.Object obj) {
        // Returns true at once for the same object. Any argument that is not a SignedBinaryInfo
        // goes to the superclass comparison.
        if (obj == this) {
         return true;
        }
        if (!(obj instanceof vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo)) {
          return super.equals(obj);
        }
        vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo other = (vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo) obj;

        // Each field is compared by presence first and by value only when both have it. So an
        // unset field never equals one set to its default: flags unset and flags = 0 compare
        // unequal.
        if (hasFileName() != other.hasFileName()) return false;
        if (hasFileName()) {
          if (!getFileName()
              .equals(other.getFileName())) return false;
        }
        if (hasCertificateIndex() != other.hasCertificateIndex()) return false;
        if (hasCertificateIndex()) {
          if (getCertificateIndex()
              != other.getCertificateIndex()) return false;
        }
        if (hasBinaryHash() != other.hasBinaryHash()) return false;
        if (hasBinaryHash()) {
          if (!getBinaryHash()
              .equals(other.getBinaryHash())) return false;
        }
        if (hasFlags() != other.hasFlags()) return false;
        if (hasFlags()) {
          if (getFlags()
              != other.getFlags()) return false;
        }
        if (hasSignature() != other.hasSignature()) return false;
        if (hasSignature()) {
          if (!getSignature()
              .equals(other.getSignature())) return false;
        }
        if (hasHashAlgorithm() != other.hasHashAlgorithm()) return false;
        if (hasHashAlgorithm()) {
          // Compares the stored numbers directly, which matches hashCode folding in hashAlgorithm_
          // rather than the enum returned by the getter.
          if (hashAlgorithm_ != other.hashAlgorithm_) return false;
        }
        // Unknown fields take part in equality. Two messages that differ only in an unrecognised
        // field, such as a hash algorithm number the enum lacks, are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
      }

      @java.lang.Override
      public int hashCode() {
        // A cached value of 0 means not yet computed. A message whose hash really works out to 0
        // is recomputed on each call but still returns the same value.
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        // Starts from the descriptor's hash. Each present field then folds in its field number
        // (times 37) and its value (times 53), and unknown fields come last (times 29). Absent
        // fields add nothing, which matches equals comparing presence first.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasFileName()) {
          hash = (37 * hash) + FILE_NAME_FIELD_NUMBER;
          hash = (53 * hash) + getFileName().hashCode();
        }
        if (hasCertificateIndex()) {
          hash = (37 * hash) + CERTIFICATE_INDEX_FIELD_NUMBER;
          hash = (53 * hash) + getCertificateIndex();
        }
        if (hasBinaryHash()) {
          hash = (37 * hash) + BINARY_HASH_FIELD_NUMBER;
          hash = (53 * hash) + getBinaryHash().hashCode();
        }
        if (hasFlags()) {
          hash = (37 * hash) + FLAGS_FIELD_NUMBER;
          hash = (53 * hash) + getFlags();
        }
        if (hasSignature()) {
          hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
          hash = (53 * hash) + getSignature().hashCode();
        }
        if (hasHashAlgorithm()) {
          hash = (37 * hash) + HASH_ALGORITHM_FIELD_NUMBER;
          hash = (53 * hash) + hashAlgorithm_;
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
      }

      /**
       * Every parseFrom overload delegates to PARSER. The byte-array, ByteString and ByteBuffer
       * forms report malformed input as InvalidProtocolBufferException.
       */
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      /**
       * Stream forms go through parseWithIOException, so a real read failure surfaces as the
       * underlying IOException rather than as a parse error.
       */
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then parses exactly that many bytes, so several messages
       * can be read one after another from one stream. It returns null if the stream ends cleanly
       * before a prefix.
       */
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
      }
      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @java.lang.Override
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * newBuilder asks the default instance for a builder, and toBuilder on the default instance
       * returns a fresh empty Builder without merging anything.
       */
      public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }
      /**
       * Copies the prototype's set fields into a new builder through mergeFrom, giving an equal
       * but independent copy to edit.
       */
      public static Builder newBuilder(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }
      @java.lang.Override
      public Builder toBuilder() {
        // A non-default message is copied into a new builder with mergeFrom. The message itself is
        // never written to, so it stays unchanged whatever is done to the builder.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
      }

      /**
       * Used when this message is edited as a child of another builder. The parent handle lets
       * changes here mark the parent as changed.
       */
      @java.lang.Override
      protected Builder newBuilderForType(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code vmp.VmpData.SignedBinaryInfo}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
          // @@protoc_insertion_point(builder_implements:vmp.VmpData.SignedBinaryInfo)
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_SignedBinaryInfo_descriptor;
        }

        @java.lang.Override
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_SignedBinaryInfo_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.class, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder.class);
        }

        // Construct using vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.newBuilder()
        private Builder() {

        }

        /**
         * Child-builder constructor. This builder is the mutable counterpart of SignedBinaryInfo:
         * it keeps its own copies of the six values and a presence mask with the same bit layout
         * as the message. onChanged in each setter notifies the parent, which is how nested edits
         * inside VmpData.Builder reach it.
         */
        private Builder(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
          super(parent);

        }
        /**
         * Resets every value and all presence bits to the default-instance state; super.clear also
         * drops any unknown fields collected so far.
         */
        @java.lang.Override
        public Builder clear() {
          super.clear();
          bitField0_ = 0;
          fileName_ = "";
          certificateIndex_ = 0;
          binaryHash_ = com.google.protobuf.ByteString.EMPTY;
          flags_ = 0;
          signature_ = com.google.protobuf.ByteString.EMPTY;
          hashAlgorithm_ = 0;
          return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_SignedBinaryInfo_descriptor;
        }

        @java.lang.Override
        public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getDefaultInstanceForType() {
          return vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance();
        }

        /**
         * Differs from buildPartial only in the isInitialized check. This message has no required
         * fields, so the check always passes.
         */
        @java.lang.Override
        public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo build() {
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        @java.lang.Override
        public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo buildPartial() {
          // The new message receives values only for fields whose bit is set. When no bit is set,
          // buildPartial0 is skipped and every field keeps its initializer default.
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo result = new vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo(this);
          if (bitField0_ != 0) { buildPartial0(result); }
          // Marks this builder clean, so its next change notifies a parent builder again.
          onBuilt();
          return result;
        }

        /**
         * Copies each set field and builds the message's presence mask from the same bits. The
         * fileName_ object, String or ByteString, is shared as it is; both types are immutable, so
         * sharing is harmless.
         */
        private void buildPartial0(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo result) {
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) != 0)) {
            result.fileName_ = fileName_;
            to_bitField0_ |= 0x00000001;
          }
          if (((from_bitField0_ & 0x00000002) != 0)) {
            result.certificateIndex_ = certificateIndex_;
            to_bitField0_ |= 0x00000002;
          }
          if (((from_bitField0_ & 0x00000004) != 0)) {
            result.binaryHash_ = binaryHash_;
            to_bitField0_ |= 0x00000004;
          }
          if (((from_bitField0_ & 0x00000008) != 0)) {
            result.flags_ = flags_;
            to_bitField0_ |= 0x00000008;
          }
          if (((from_bitField0_ & 0x00000010) != 0)) {
            result.signature_ = signature_;
            to_bitField0_ |= 0x00000010;
          }
          if (((from_bitField0_ & 0x00000020) != 0)) {
            result.hashAlgorithm_ = hashAlgorithm_;
            to_bitField0_ |= 0x00000020;
          }
          // The new message's mask starts at zero, so this leaves it holding exactly the builder's
          // presence bits.
          result.bitField0_ |= to_bitField0_;
        }

        /**
         * These overrides only narrow the return type to Builder so calls can be chained. The work
         * is done by the runtime's descriptor-based implementation.
         */
        @java.lang.Override
        public Builder clone() {
          return super.clone();
        }
        @java.lang.Override
        public Builder setField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            java.lang.Object value) {
          return super.setField(field, value);
        }
        @java.lang.Override
        public Builder clearField(
            com.google.protobuf.Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @java.lang.Override
        public Builder clearOneof(
            com.google.protobuf.Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @java.lang.Override
        public Builder setRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            int index, java.lang.Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @java.lang.Override
        public Builder addRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            java.lang.Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Uses the typed merge when the argument is a SignedBinaryInfo. Any other Message is
         * merged by the superclass through its descriptor, which rejects a message of a different
         * type.
         */
        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo) {
            return mergeFrom((vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Merges field by field. Every field set in other overwrites this builder's value and sets
         * its bit, while fields unset in other are left alone. Merging the default instance
         * returns at once, since it has nothing set.
         */
        public Builder mergeFrom(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo other) {
          if (other == vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance()) return this;
          if (other.hasFileName()) {
            // Copies the raw String-or-ByteString object instead of calling setFileName, so bytes
            // that have not yet been decoded are not decoded during the merge.
            fileName_ = other.fileName_;
            bitField0_ |= 0x00000001;
            onChanged();
          }
          if (other.hasCertificateIndex()) {
            setCertificateIndex(other.getCertificateIndex());
          }
          if (other.hasBinaryHash()) {
            setBinaryHash(other.getBinaryHash());
          }
          if (other.hasFlags()) {
            setFlags(other.getFlags());
          }
          if (other.hasSignature()) {
            setSignature(other.getSignature());
          }
          if (other.hasHashAlgorithm()) {
            // Goes through the enum getter. Only a recognised number reaches here, because other's
            // unrecognised numbers live in its unknown fields and are merged on the next step.
            setHashAlgorithm(other.getHashAlgorithm());
          }
          // Appends other's unknown fields to this builder's, so both sets are kept.
          this.mergeUnknownFields(other.getUnknownFields());
          onChanged();
          return this;
        }

        /**
         * No field is required, so a builder of this type always counts as initialized.
         */
        @java.lang.Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Reads tags until end of input (tag 0) or an end-group tag. A tag is the field number
         * shifted left by three bits, ORed with the wire type: 10 is field 1 length-delimited, 16
         * field 2 varint, 26 field 3 length-delimited, 32 field 4 varint, 42 field 5
         * length-delimited and 48 field 6 varint. A repeated singular field overwrites the earlier
         * value, so the last one wins.
         */
        @java.lang.Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          // A registry is required, even an empty one; null is rejected before any input is read.
          if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
          }
          try {
            boolean done = false;
            while (!done) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10: {
                  // Stores the raw bytes without checking them as UTF-8. Decoding waits for
                  // getFileName, so a file name that is not valid UTF-8 still parses.
                  fileName_ = input.readBytes();
                  bitField0_ |= 0x00000001;
                  break;
                } // case 10
                case 16: {
                  certificateIndex_ = input.readUInt32();
                  bitField0_ |= 0x00000002;
                  break;
                } // case 16
                case 26: {
                  binaryHash_ = input.readBytes();
                  bitField0_ |= 0x00000004;
                  break;
                } // case 26
                case 32: {
                  flags_ = input.readUInt32();
                  bitField0_ |= 0x00000008;
                  break;
                } // case 32
                case 42: {
                  signature_ = input.readBytes();
                  bitField0_ |= 0x00000010;
                  break;
                } // case 42
                case 48: {
                  // An enum number that forNumber does not recognise is kept as an unknown varint
                  // field 6, so it is written back later. hashAlgorithm_ and its presence bit are
                  // left as they were, so after such input hasHashAlgorithm() still reports false.
                  int tmpRaw = input.readEnum();
                  video_widevine.HashAlgorithm.HashAlgorithmProto tmpValue =
                      video_widevine.HashAlgorithm.HashAlgorithmProto.forNumber(tmpRaw);
                  if (tmpValue == null) {
                    mergeUnknownVarintField(6, tmpRaw);
                  } else {
                    hashAlgorithm_ = tmpRaw;
                    bitField0_ |= 0x00000020;
                  }
                  break;
                } // case 48
                // Any other tag, including a known field number with an unexpected wire type, is
                // stored as an unknown field. parseUnknownField returns false only for an
                // end-group tag, which ends this message.
                default: {
                  if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                    done = true; // was an endgroup tag
                  }
                  break;
                } // default:
              } // switch (tag)
            } // while (!done)
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Turns a parse exception that only wraps an I/O failure back into that IOException,
            // so callers see the original error type.
            throw e.unwrapIOException();
          } finally {
            // Runs on failure too, so a parent builder learns about the fields merged before the
            // error.
            onChanged();
          } // finally
          return this;
        }
        /**
         * Builder presence mask, using the same bit for each field as the message's bitField0_;
         * buildPartial0 copies the bits across unchanged.
         */
        private int bitField0_;

        /**
         * Holds a String or a ByteString, as in the message. Unlike the message field it is not
         * volatile, because a builder gives no guarantees across threads.
         */
        private java.lang.Object fileName_ = "";
        /**
         * <code>optional string file_name = 1;</code>
         * @return Whether the fileName field is set.
         */
        public boolean hasFileName() {
          return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @return The fileName.
         */
        public java.lang.String getFileName() {
          // Same decode-once-and-cache rule as the message getter. Invalid UTF-8 is decoded again
          // on each call, and the bytes are kept for output.
          java.lang.Object ref = fileName_;
          if (!(ref instanceof java.lang.String)) {
            com.google.protobuf.ByteString bs =
                (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              fileName_ = s;
            }
            return s;
          } else {
            return (java.lang.String) ref;
          }
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @return The bytes for fileName.
         */
        public com.google.protobuf.ByteString
            getFileNameBytes() {
          // Encodes a String once and caches the bytes in its place for later serialization.
          java.lang.Object ref = fileName_;
          if (ref instanceof String) {
            com.google.protobuf.ByteString b = 
                com.google.protobuf.ByteString.copyFromUtf8(
                    (java.lang.String) ref);
            fileName_ = b;
            return b;
          } else {
            return (com.google.protobuf.ByteString) ref;
          }
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @param value The fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileName(
            java.lang.String value) {
          // Null is rejected. To unset the field, use clearFileName, which also drops the presence
          // bit.
          if (value == null) { throw new NullPointerException(); }
          fileName_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearFileName() {
          // Restores the default-instance value and drops the presence bit, so the field is left
          // out of the next write.
          fileName_ = getDefaultInstance().getFileName();
          bitField0_ = (bitField0_ & ~0x00000001);
          onChanged();
          return this;
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @param value The bytes for fileName to set.
         * @return This builder for chaining.
         */
        public Builder setFileNameBytes(
            com.google.protobuf.ByteString value) {
          if (value == null) { throw new NullPointerException(); }
          // Stores the bytes as they are, without a UTF-8 check; getFileName decodes them later.
          fileName_ = value;
          bitField0_ |= 0x00000001;
          onChanged();
          return this;
        }

        private int certificateIndex_ ;
        /**
         * <code>optional uint32 certificate_index = 2;</code>
         * @return Whether the certificateIndex field is set.
         */
        @java.lang.Override
        public boolean hasCertificateIndex() {
          return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional uint32 certificate_index = 2;</code>
         * @return The certificateIndex.
         */
        @java.lang.Override
        public int getCertificateIndex() {
          return certificateIndex_;
        }
        /**
         * <code>optional uint32 certificate_index = 2;</code>
         * @param value The certificateIndex to set.
         * @return This builder for chaining.
         */
        public Builder setCertificateIndex(int value) {

          // Any int is accepted without a range check and is treated as an unsigned 32-bit value
          // on the wire.
          certificateIndex_ = value;
          bitField0_ |= 0x00000002;
          onChanged();
          return this;
        }
        /**
         * <code>optional uint32 certificate_index = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearCertificateIndex() {
          // Clearing both the bit and the value leaves a cleared builder equal to a fresh one.
          bitField0_ = (bitField0_ & ~0x00000002);
          certificateIndex_ = 0;
          onChanged();
          return this;
        }

        private com.google.protobuf.ByteString binaryHash_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <code>optional bytes binary_hash = 3;</code>
         * @return Whether the binaryHash field is set.
         */
        @java.lang.Override
        public boolean hasBinaryHash() {
          return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional bytes binary_hash = 3;</code>
         * @return The binaryHash.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getBinaryHash() {
          return binaryHash_;
        }
        /**
         * <code>optional bytes binary_hash = 3;</code>
         * @param value The binaryHash to set.
         * @return This builder for chaining.
         */
        public Builder setBinaryHash(com.google.protobuf.ByteString value) {
          // Null is rejected. To send no hash, call clearBinaryHash. An empty ByteString, by
          // contrast, is a present value and is written as a zero-length field of 2 bytes.
          if (value == null) { throw new NullPointerException(); }
          binaryHash_ = value;
          bitField0_ |= 0x00000004;
          onChanged();
          return this;
        }
        /**
         * <code>optional bytes binary_hash = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearBinaryHash() {
          bitField0_ = (bitField0_ & ~0x00000004);
          binaryHash_ = getDefaultInstance().getBinaryHash();
          onChanged();
          return this;
        }

        private int flags_ ;
        /**
         * <code>optional uint32 flags = 4;</code>
         * @return Whether the flags field is set.
         */
        @java.lang.Override
        public boolean hasFlags() {
          return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <code>optional uint32 flags = 4;</code>
         * @return The flags.
         */
        @java.lang.Override
        public int getFlags() {
          return flags_;
        }
        /**
         * <code>optional uint32 flags = 4;</code>
         * @param value The flags to set.
         * @return This builder for chaining.
         */
        public Builder setFlags(int value) {

          // Sets the presence bit even for 0, so an explicit zero is written and hasFlags()
          // reports true.
          flags_ = value;
          bitField0_ |= 0x00000008;
          onChanged();
          return this;
        }
        /**
         * <code>optional uint32 flags = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearFlags() {
          bitField0_ = (bitField0_ & ~0x00000008);
          flags_ = 0;
          onChanged();
          return this;
        }

        private com.google.protobuf.ByteString signature_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <code>optional bytes signature = 5;</code>
         * @return Whether the signature field is set.
         */
        @java.lang.Override
        public boolean hasSignature() {
          return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <code>optional bytes signature = 5;</code>
         * @return The signature.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString getSignature() {
          return signature_;
        }
        /**
         * <code>optional bytes signature = 5;</code>
         * @param value The signature to set.
         * @return This builder for chaining.
         */
        public Builder setSignature(com.google.protobuf.ByteString value) {
          // Follows the same null and presence rules as setBinaryHash.
          if (value == null) { throw new NullPointerException(); }
          signature_ = value;
          bitField0_ |= 0x00000010;
          onChanged();
          return this;
        }
        /**
         * <code>optional bytes signature = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearSignature() {
          bitField0_ = (bitField0_ & ~0x00000010);
          signature_ = getDefaultInstance().getSignature();
          onChanged();
          return this;
        }

        private int hashAlgorithm_ = 0;
        /**
         * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
         * @return Whether the hashAlgorithm field is set.
         */
        @java.lang.Override public boolean hasHashAlgorithm() {
          return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
         * @return The hashAlgorithm.
         */
        @java.lang.Override
        public video_widevine.HashAlgorithm.HashAlgorithmProto getHashAlgorithm() {
          video_widevine.HashAlgorithm.HashAlgorithmProto result = video_widevine.HashAlgorithm.HashAlgorithmProto.forNumber(hashAlgorithm_);
          return result == null ? video_widevine.HashAlgorithm.HashAlgorithmProto.HASH_ALGORITHM_UNSPECIFIED : result;
        }
        /**
         * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
         * @param value The hashAlgorithm to set.
         * @return This builder for chaining.
         */
        public Builder setHashAlgorithm(video_widevine.HashAlgorithm.HashAlgorithmProto value) {
          // An enum constant is required. It is reduced to its number here, so the builder never
          // holds an enum reference.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000020;
          hashAlgorithm_ = value.getNumber();
          onChanged();
          return this;
        }
        /**
         * <code>optional .video_widevine.HashAlgorithmProto hash_algorithm = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearHashAlgorithm() {
          bitField0_ = (bitField0_ & ~0x00000020);
          hashAlgorithm_ = 0;
          onChanged();
          return this;
        }
        /**
         * Both overrides only narrow the return type. The superclass replaces the unknown field
         * set, or merges another set into it.
         */
        @java.lang.Override
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:vmp.VmpData.SignedBinaryInfo)
      }

      // @@protoc_insertion_point(class_scope:vmp.VmpData.SignedBinaryInfo)
      private static final vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo DEFAULT_INSTANCE;
      static {
        // Created once when the class loads, with every field unset. newBuilder,
        // getDefaultInstance and VmpData's getCurrentProcessFile all hand out this same object,
        // and mergeFrom and toBuilder recognise it by identity.
        DEFAULT_INSTANCE = new vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo();
      }

      public static vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Each parse fills a fresh Builder and returns buildPartial, which skips the initialization
       * check; for this type that check always passes anyway. If parsing fails, the exception
       * carries the partial message read so far.
       */
      @java.lang.Deprecated public static final com.google.protobuf.Parser<SignedBinaryInfo>
          PARSER = new com.google.protobuf.AbstractParser<SignedBinaryInfo>() {
        @java.lang.Override
        public SignedBinaryInfo parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches what was read before the error, so callers can inspect a partial result
            // from the exception.
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            // An uninitialized-message error is converted, so every failure leaves here as
            // InvalidProtocolBufferException.
            throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            // Plain I/O errors are wrapped too, keeping the one exception type this method
            // declares.
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          return builder.buildPartial();
        }
      };

      public static com.google.protobuf.Parser<SignedBinaryInfo> parser() {
        return PARSER;
      }

      @java.lang.Override
      public com.google.protobuf.Parser<SignedBinaryInfo> getParserForType() {
        return PARSER;
      }

      @java.lang.Override
      public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

    }
    /**
     * Presence mask for VmpData's two singular fields: 0x01 current_process_file and 0x02
     * current_process_file_index. The builder uses different bits (0x10 and 0x80), because its
     * mask also tracks whether lists can be changed; buildPartial0 translates between the two.
     */
    private int bitField0_;
    public static final int CERTIFICATES_FIELD_NUMBER = 1;
    /**
     * Rejects modification once the message is built: buildPartialRepeatedFields hands over either
     * an unmodifiable wrapper or a list the builder will never change again. getCertificatesList
     * returns this list directly, and trying to modify it throws.
     */
    @SuppressWarnings("serial")
    private java.util.List<com.google.protobuf.ByteString> certificates_;
    /**
     * <code>repeated bytes certificates = 1;</code>
     * @return A list containing the certificates.
     */
    @java.lang.Override
    public java.util.List<com.google.protobuf.ByteString>
        getCertificatesList() {
      return certificates_;
    }
    /**
     * <code>repeated bytes certificates = 1;</code>
     * @return The count of certificates.
     */
    @java.lang.Override
    public int getCertificatesCount() {
      return certificates_.size();
    }
    /**
     * <code>repeated bytes certificates = 1;</code>
     * @param index The index of the element to return.
     * @return The certificates at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getCertificates(int index) {
      return certificates_.get(index);
    }

    public static final int SIGNED_BINARY_INFO_FIELD_NUMBER = 2;
    /**
     * List of SignedBinaryInfo messages. The List and OrBuilder-list getters return the same
     * object, since a built element is its own read-only view.
     */
    @SuppressWarnings("serial")
    private java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> signedBinaryInfo_;
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    @java.lang.Override
    public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> getSignedBinaryInfoList() {
      return signedBinaryInfo_;
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    @java.lang.Override
    public java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
        getSignedBinaryInfoOrBuilderList() {
      return signedBinaryInfo_;
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    @java.lang.Override
    public int getSignedBinaryInfoCount() {
      return signedBinaryInfo_.size();
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    @java.lang.Override
    public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getSignedBinaryInfo(int index) {
      return signedBinaryInfo_.get(index);
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
     */
    @java.lang.Override
    public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getSignedBinaryInfoOrBuilder(
        int index) {
      return signedBinaryInfo_.get(index);
    }

    /**
     * Marked deprecated in the schema, yet parsed, written, compared and hashed exactly like
     * signed_binary_info.
     */
    public static final int CDM_HOST_FILES_FIELD_NUMBER = 3;
    @SuppressWarnings("serial")
    private java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> cdmHostFiles_;
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> getCdmHostFilesList() {
      return cdmHostFiles_;
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
        getCdmHostFilesOrBuilderList() {
      return cdmHostFiles_;
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public int getCdmHostFilesCount() {
      return cdmHostFiles_.size();
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCdmHostFiles(int index) {
      return cdmHostFiles_.get(index);
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCdmHostFilesOrBuilder(
        int index) {
      return cdmHostFiles_.get(index);
    }

    /**
     * Deprecated like cdm_host_files and handled the same way in every method.
     */
    public static final int CDM_CALL_CHAIN_FILES_FIELD_NUMBER = 4;
    @SuppressWarnings("serial")
    private java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> cdmCallChainFiles_;
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> getCdmCallChainFilesList() {
      return cdmCallChainFiles_;
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
        getCdmCallChainFilesOrBuilderList() {
      return cdmCallChainFiles_;
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public int getCdmCallChainFilesCount() {
      return cdmCallChainFiles_.size();
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCdmCallChainFiles(
        int index) {
      return cdmCallChainFiles_.get(index);
    }
    /**
     * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCdmCallChainFilesOrBuilder(
        int index) {
      return cdmCallChainFiles_.get(index);
    }

    public static final int CURRENT_PROCESS_FILE_FIELD_NUMBER = 5;
    /**
     * Null when unset. Readers go through getCurrentProcessFile, which substitutes the default
     * instance, so callers never see null. Presence comes from bit 0x01, not from whether this
     * field is null.
     */
    private vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo currentProcessFile_;
    /**
     * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
     * @return Whether the currentProcessFile field is set.
     */
    @java.lang.Override
    @java.lang.Deprecated public boolean hasCurrentProcessFile() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
     * @return The currentProcessFile.
     */
    @java.lang.Override
    @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCurrentProcessFile() {
      // Returns the shared default instance when the field is unset. Call hasCurrentProcessFile()
      // to tell an absent sub-message from an empty one.
      return currentProcessFile_ == null ? vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance() : currentProcessFile_;
    }
    /**
     * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
     */
    @java.lang.Override
    @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCurrentProcessFileOrBuilder() {
      return currentProcessFile_ == null ? vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance() : currentProcessFile_;
    }

    public static final int HOST_FILE_INDEXES_FIELD_NUMBER = 6;
    /**
     * Primitive int list, so values are not boxed in storage. The List<Integer> view returned
     * below boxes each value as it is read.
     */
    private com.google.protobuf.Internal.IntList hostFileIndexes_;
    /**
     * <code>repeated uint32 host_file_indexes = 6;</code>
     * @return A list containing the hostFileIndexes.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getHostFileIndexesList() {
      return hostFileIndexes_;
    }
    /**
     * <code>repeated uint32 host_file_indexes = 6;</code>
     * @return The count of hostFileIndexes.
     */
    public int getHostFileIndexesCount() {
      return hostFileIndexes_.size();
    }
    /**
     * <code>repeated uint32 host_file_indexes = 6;</code>
     * @param index The index of the element to return.
     * @return The hostFileIndexes at the given index.
     */
    public int getHostFileIndexes(int index) {
      // getInt reads the primitive directly, without the boxing of the List view.
      return hostFileIndexes_.getInt(index);
    }

    public static final int CALL_CHAIN_FILE_INDEXES_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.IntList callChainFileIndexes_;
    /**
     * <code>repeated uint32 call_chain_file_indexes = 7;</code>
     * @return A list containing the callChainFileIndexes.
     */
    @java.lang.Override
    public java.util.List<java.lang.Integer>
        getCallChainFileIndexesList() {
      return callChainFileIndexes_;
    }
    /**
     * <code>repeated uint32 call_chain_file_indexes = 7;</code>
     * @return The count of callChainFileIndexes.
     */
    public int getCallChainFileIndexesCount() {
      return callChainFileIndexes_.size();
    }
    /**
     * <code>repeated uint32 call_chain_file_indexes = 7;</code>
     * @param index The index of the element to return.
     * @return The callChainFileIndexes at the given index.
     */
    public int getCallChainFileIndexes(int index) {
      return callChainFileIndexes_.getInt(index);
    }

    public static final int CURRENT_PROCESS_FILE_INDEX_FIELD_NUMBER = 8;
    /**
     * uint32 stored in an int. Values above 2147483647 read as negative, just as for
     * certificate_index.
     */
    private int currentProcessFileIndex_ = 0;
    /**
     * <code>optional uint32 current_process_file_index = 8;</code>
     * @return Whether the currentProcessFileIndex field is set.
     */
    @java.lang.Override
    public boolean hasCurrentProcessFileIndex() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional uint32 current_process_file_index = 8;</code>
     * @return The currentProcessFileIndex.
     */
    @java.lang.Override
    public int getCurrentProcessFileIndex() {
      return currentProcessFileIndex_;
    }

    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field here or in SignedBinaryInfo is required, so there is nothing to check in nested
      // messages and the result is cached as true.
      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Fields are written in field-number order. Repeated fields write one tag per element, and
      // the uint32 lists use the unpacked form with one tag per value, although mergeFrom also
      // accepts the packed form.
      for (int i = 0; i < certificates_.size(); i++) {
        output.writeBytes(1, certificates_.get(i));
      }
      for (int i = 0; i < signedBinaryInfo_.size(); i++) {
        output.writeMessage(2, signedBinaryInfo_.get(i));
      }
      for (int i = 0; i < cdmHostFiles_.size(); i++) {
        output.writeMessage(3, cdmHostFiles_.get(i));
      }
      for (int i = 0; i < cdmCallChainFiles_.size(); i++) {
        output.writeMessage(4, cdmCallChainFiles_.get(i));
      }
      if (((bitField0_ & 0x00000001) != 0)) {
        // Writes through the getter, so the value written is never null. The presence bit, not
        // nullness, decides whether the field is written at all.
        output.writeMessage(5, getCurrentProcessFile());
      }
      for (int i = 0; i < hostFileIndexes_.size(); i++) {
        output.writeUInt32(6, hostFileIndexes_.getInt(i));
      }
      for (int i = 0; i < callChainFileIndexes_.size(); i++) {
        output.writeUInt32(7, callChainFileIndexes_.getInt(i));
      }
      if (((bitField0_ & 0x00000002) != 0)) {
        output.writeUInt32(8, currentProcessFileIndex_);
      }
      // Unknown fields are written last, after all known fields.
      getUnknownFields().writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      // Returns the cached size if there is one; -1 means not yet computed.
      if (size != -1) return size;

      size = 0;
      {
        // Certificates add each element's length prefix plus its bytes, plus one tag byte per
        // element, since the tag for field 1 fits in one byte. Two certificates of 3 and 200 bytes
        // give (1+3) + (2+200) = 206 data bytes plus 2 tag bytes, for 208 in all.
        int dataSize = 0;
        for (int i = 0; i < certificates_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeBytesSizeNoTag(certificates_.get(i));
        }
        size += dataSize;
        size += 1 * getCertificatesList().size();
      }
      for (int i = 0; i < signedBinaryInfo_.size(); i++) {
        // computeMessageSize counts the tag, the length prefix and the nested message's own size,
        // which that message caches.
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, signedBinaryInfo_.get(i));
      }
      for (int i = 0; i < cdmHostFiles_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, cdmHostFiles_.get(i));
      }
      for (int i = 0; i < cdmCallChainFiles_.size(); i++) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, cdmCallChainFiles_.get(i));
      }
      // An empty but present sub-message still costs 2 bytes: one tag byte and a zero length.
      if (((bitField0_ & 0x00000001) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getCurrentProcessFile());
      }
      {
        // Unpacked uint32 list: one tag byte per value plus each value's varint size. The values 5
        // and 300 give 1 + 2 = 3 data bytes plus 2 tag bytes, for 5. A negative int, that is a
        // uint32 above 2147483647, takes 5 varint bytes.
        int dataSize = 0;
        for (int i = 0; i < hostFileIndexes_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeUInt32SizeNoTag(hostFileIndexes_.getInt(i));
        }
        size += dataSize;
        size += 1 * getHostFileIndexesList().size();
      }
      {
        int dataSize = 0;
        for (int i = 0; i < callChainFileIndexes_.size(); i++) {
          dataSize += com.google.protobuf.CodedOutputStream
            .computeUInt32SizeNoTag(callChainFileIndexes_.getInt(i));
        }
        size += dataSize;
        size += 1 * getCallChainFileIndexesList().size();
      }
      // Counted only when bit 0x02 is set, so an explicit 0 adds 2 bytes and an unset field adds
      // none.
      if (((bitField0_ & 0x00000002) != 0)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(8, currentProcessFileIndex_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof vmp.VerifiedMediaPipeline.VmpData)) {
        return super.equals(obj);
      }
      vmp.VerifiedMediaPipeline.VmpData other = (vmp.VerifiedMediaPipeline.VmpData) obj;

      // Repeated fields compare as ordered lists. The same elements in a different order make the
      // messages unequal, and any two empty lists are equal.
      if (!getCertificatesList()
          .equals(other.getCertificatesList())) return false;
      if (!getSignedBinaryInfoList()
          .equals(other.getSignedBinaryInfoList())) return false;
      if (!getCdmHostFilesList()
          .equals(other.getCdmHostFilesList())) return false;
      if (!getCdmCallChainFilesList()
          .equals(other.getCdmCallChainFilesList())) return false;
      // The singular sub-message is compared by presence first, so an unset field differs from one
      // set to an empty SignedBinaryInfo.
      if (hasCurrentProcessFile() != other.hasCurrentProcessFile()) return false;
      if (hasCurrentProcessFile()) {
        if (!getCurrentProcessFile()
            .equals(other.getCurrentProcessFile())) return false;
      }
      if (!getHostFileIndexesList()
          .equals(other.getHostFileIndexesList())) return false;
      if (!getCallChainFileIndexesList()
          .equals(other.getCallChainFileIndexesList())) return false;
      if (hasCurrentProcessFileIndex() != other.hasCurrentProcessFileIndex()) return false;
      if (hasCurrentProcessFileIndex()) {
        if (getCurrentProcessFileIndex()
            != other.getCurrentProcessFileIndex()) return false;
      }
      if (!getUnknownFields().equals(other.getUnknownFields())) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Repeated fields add to the hash only when non-empty, consistent with equals treating all
      // empty lists as equal.
      if (getCertificatesCount() > 0) {
        hash = (37 * hash) + CERTIFICATES_FIELD_NUMBER;
        hash = (53 * hash) + getCertificatesList().hashCode();
      }
      if (getSignedBinaryInfoCount() > 0) {
        hash = (37 * hash) + SIGNED_BINARY_INFO_FIELD_NUMBER;
        hash = (53 * hash) + getSignedBinaryInfoList().hashCode();
      }
      if (getCdmHostFilesCount() > 0) {
        hash = (37 * hash) + CDM_HOST_FILES_FIELD_NUMBER;
        hash = (53 * hash) + getCdmHostFilesList().hashCode();
      }
      if (getCdmCallChainFilesCount() > 0) {
        hash = (37 * hash) + CDM_CALL_CHAIN_FILES_FIELD_NUMBER;
        hash = (53 * hash) + getCdmCallChainFilesList().hashCode();
      }
      if (hasCurrentProcessFile()) {
        hash = (37 * hash) + CURRENT_PROCESS_FILE_FIELD_NUMBER;
        hash = (53 * hash) + getCurrentProcessFile().hashCode();
      }
      if (getHostFileIndexesCount() > 0) {
        hash = (37 * hash) + HOST_FILE_INDEXES_FIELD_NUMBER;
        hash = (53 * hash) + getHostFileIndexesList().hashCode();
      }
      if (getCallChainFileIndexesCount() > 0) {
        hash = (37 * hash) + CALL_CHAIN_FILE_INDEXES_FIELD_NUMBER;
        hash = (53 * hash) + getCallChainFileIndexesList().hashCode();
      }
      if (hasCurrentProcessFileIndex()) {
        hash = (37 * hash) + CURRENT_PROCESS_FILE_INDEX_FIELD_NUMBER;
        hash = (53 * hash) + getCurrentProcessFileIndex();
      }
      hash = (29 * hash) + getUnknownFields().hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * These overloads mirror SignedBinaryInfo's: all delegate to PARSER, and the stream forms let
     * real I/O failures surface as IOException.
     */
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed VmpData and returns null if the stream ends cleanly before the
     * prefix.
     */
    public static vmp.VerifiedMediaPipeline.VmpData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static vmp.VerifiedMediaPipeline.VmpData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starts from the default instance, whose toBuilder returns an empty builder without
      // merging.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(vmp.VerifiedMediaPipeline.VmpData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // A non-default message is copied into a new builder through mergeFrom; lists are shared
      // until the builder first changes them.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code vmp.VmpData}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:vmp.VmpData)
        vmp.VerifiedMediaPipeline.VmpDataOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                vmp.VerifiedMediaPipeline.VmpData.class, vmp.VerifiedMediaPipeline.VmpData.Builder.class);
      }

      // Construct using vmp.VerifiedMediaPipeline.VmpData.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Each message-typed field in this builder lives in one of two forms: a plain list or value,
       * or a field builder that takes it over on first request and from then on holds every
       * element. Only one form is in use at a time, so every accessor first tests whether the
       * field builder is null. When the runtime's alwaysUseFieldBuilders switch is on, all four
       * message fields take the field-builder form at once.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
          getSignedBinaryInfoFieldBuilder();
          getCdmHostFilesFieldBuilder();
          getCdmCallChainFilesFieldBuilder();
          getCurrentProcessFileFieldBuilder();
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Returns the builder to the empty state. Lists already held by a field builder are
        // cleared in place and the field builder is kept. The single-field builder is disposed, so
        // the next access creates a new one from the now-null value.
        super.clear();
        bitField0_ = 0;
        certificates_ = java.util.Collections.emptyList();
        if (signedBinaryInfoBuilder_ == null) {
          signedBinaryInfo_ = java.util.Collections.emptyList();
        } else {
          signedBinaryInfo_ = null;
          signedBinaryInfoBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000002);
        if (cdmHostFilesBuilder_ == null) {
          cdmHostFiles_ = java.util.Collections.emptyList();
        } else {
          cdmHostFiles_ = null;
          cdmHostFilesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000004);
        if (cdmCallChainFilesBuilder_ == null) {
          cdmCallChainFiles_ = java.util.Collections.emptyList();
        } else {
          cdmCallChainFiles_ = null;
          cdmCallChainFilesBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00000008);
        // Nulling the value and dropping its builder makes getCurrentProcessFile return the
        // default instance again.
        currentProcessFile_ = null;
        if (currentProcessFileBuilder_ != null) {
          currentProcessFileBuilder_.dispose();
          currentProcessFileBuilder_ = null;
        }
        hostFileIndexes_ = emptyIntList();
        callChainFileIndexes_ = emptyIntList();
        currentProcessFileIndex_ = 0;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return vmp.VerifiedMediaPipeline.internal_static_vmp_VmpData_descriptor;
      }

      @java.lang.Override
      public vmp.VerifiedMediaPipeline.VmpData getDefaultInstanceForType() {
        return vmp.VerifiedMediaPipeline.VmpData.getDefaultInstance();
      }

      @java.lang.Override
      public vmp.VerifiedMediaPipeline.VmpData build() {
        // The message has no required fields, so the check always passes and build returns the
        // same result as buildPartial.
        vmp.VerifiedMediaPipeline.VmpData result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public vmp.VerifiedMediaPipeline.VmpData buildPartial() {
        // Lists are always handed over, even empty ones. Singular fields are copied only when some
        // bit is set. buildPartial0 reads bitField0_ after buildPartialRepeatedFields has cleared
        // the list bits, which leaves the presence bits 0x10 and 0x80 intact.
        vmp.VerifiedMediaPipeline.VmpData result = new vmp.VerifiedMediaPipeline.VmpData(this);
        buildPartialRepeatedFields(result);
        if (bitField0_ != 0) { buildPartial0(result); }
        onBuilt();
        return result;
      }

      /**
       * Gives each list to the message and freezes it. A list this builder owned (its bit set) is
       * wrapped as unmodifiable and the bit is cleared, so the next builder change copies the list
       * instead of altering the one the message now shares. A list held by a field builder comes
       * from that builder's build().
       */
      private void buildPartialRepeatedFields(vmp.VerifiedMediaPipeline.VmpData result) {
        if (((bitField0_ & 0x00000001) != 0)) {
          certificates_ = java.util.Collections.unmodifiableList(certificates_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.certificates_ = certificates_;
        if (signedBinaryInfoBuilder_ == null) {
          if (((bitField0_ & 0x00000002) != 0)) {
            signedBinaryInfo_ = java.util.Collections.unmodifiableList(signedBinaryInfo_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.signedBinaryInfo_ = signedBinaryInfo_;
        } else {
          result.signedBinaryInfo_ = signedBinaryInfoBuilder_.build();
        }
        if (cdmHostFilesBuilder_ == null) {
          if (((bitField0_ & 0x00000004) != 0)) {
            cdmHostFiles_ = java.util.Collections.unmodifiableList(cdmHostFiles_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.cdmHostFiles_ = cdmHostFiles_;
        } else {
          result.cdmHostFiles_ = cdmHostFilesBuilder_.build();
        }
        if (cdmCallChainFilesBuilder_ == null) {
          if (((bitField0_ & 0x00000008) != 0)) {
            cdmCallChainFiles_ = java.util.Collections.unmodifiableList(cdmCallChainFiles_);
            bitField0_ = (bitField0_ & ~0x00000008);
          }
          result.cdmCallChainFiles_ = cdmCallChainFiles_;
        } else {
          result.cdmCallChainFiles_ = cdmCallChainFilesBuilder_.build();
        }
        if (((bitField0_ & 0x00000020) != 0)) {
          // makeImmutable freezes the IntList in place without copying, and clearing the bit makes
          // the builder copy it before any later change.
          hostFileIndexes_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000020);
        }
        result.hostFileIndexes_ = hostFileIndexes_;
        if (((bitField0_ & 0x00000040) != 0)) {
          callChainFileIndexes_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000040);
        }
        result.callChainFileIndexes_ = callChainFileIndexes_;
      }

      /**
       * Translates builder presence bits into the message layout: builder 0x10
       * (current_process_file) becomes message 0x01, and builder 0x80 (current_process_file_index)
       * becomes message 0x02. For example, a builder mask of 0x90 gives a message mask of 0x03.
       */
      private void buildPartial0(vmp.VerifiedMediaPipeline.VmpData result) {
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000010) != 0)) {
          // Takes the sub-message from the single-field builder when one exists, and otherwise
          // from the stored value.
          result.currentProcessFile_ = currentProcessFileBuilder_ == null
              ? currentProcessFile_
              : currentProcessFileBuilder_.build();
          to_bitField0_ |= 0x00000001;
        }
        if (((from_bitField0_ & 0x00000080) != 0)) {
          result.currentProcessFileIndex_ = currentProcessFileIndex_;
          to_bitField0_ |= 0x00000002;
        }
        result.bitField0_ |= to_bitField0_;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof vmp.VerifiedMediaPipeline.VmpData) {
          return mergeFrom((vmp.VerifiedMediaPipeline.VmpData)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Appends other's repeated elements after this builder's own, merges current_process_file
       * recursively and overwrites current_process_file_index when other has it. Merging the
       * default instance returns at once.
       */
      public Builder mergeFrom(vmp.VerifiedMediaPipeline.VmpData other) {
        if (other == vmp.VerifiedMediaPipeline.VmpData.getDefaultInstance()) return this;
        // When this builder's list is empty, other's list is adopted without copying and the owned
        // bit is cleared. A later change then copies it first instead of altering other.
        if (!other.certificates_.isEmpty()) {
          if (certificates_.isEmpty()) {
            certificates_ = other.certificates_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCertificatesIsMutable();
            certificates_.addAll(other.certificates_);
          }
          onChanged();
        }
        // Plain-list path for signed_binary_info. It follows the same adopt-or-append rule as
        // certificates and calls onChanged only when something was added.
        if (signedBinaryInfoBuilder_ == null) {
          if (!other.signedBinaryInfo_.isEmpty()) {
            if (signedBinaryInfo_.isEmpty()) {
              signedBinaryInfo_ = other.signedBinaryInfo_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureSignedBinaryInfoIsMutable();
              signedBinaryInfo_.addAll(other.signedBinaryInfo_);
            }
            onChanged();
          }
        } else {
          // Field-builder path. An empty field builder is discarded and other's list is adopted
          // directly; a non-empty one appends other's elements as messages.
          if (!other.signedBinaryInfo_.isEmpty()) {
            if (signedBinaryInfoBuilder_.isEmpty()) {
              signedBinaryInfoBuilder_.dispose();
              signedBinaryInfoBuilder_ = null;
              signedBinaryInfo_ = other.signedBinaryInfo_;
              bitField0_ = (bitField0_ & ~0x00000002);
              // Creates a new field builder at once only when alwaysUseFieldBuilders is on;
              // otherwise plain-list storage resumes.
              signedBinaryInfoBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getSignedBinaryInfoFieldBuilder() : null;
            } else {
              signedBinaryInfoBuilder_.addAllMessages(other.signedBinaryInfo_);
            }
          }
        }
        // cdm_host_files is merged by the same two-path rule as signed_binary_info.
        if (cdmHostFilesBuilder_ == null) {
          if (!other.cdmHostFiles_.isEmpty()) {
            if (cdmHostFiles_.isEmpty()) {
              cdmHostFiles_ = other.cdmHostFiles_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureCdmHostFilesIsMutable();
              cdmHostFiles_.addAll(other.cdmHostFiles_);
            }
            onChanged();
          }
        } else {
          if (!other.cdmHostFiles_.isEmpty()) {
            if (cdmHostFilesBuilder_.isEmpty()) {
              cdmHostFilesBuilder_.dispose();
              cdmHostFilesBuilder_ = null;
              cdmHostFiles_ = other.cdmHostFiles_;
              bitField0_ = (bitField0_ & ~0x00000004);
              cdmHostFilesBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getCdmHostFilesFieldBuilder() : null;
            } else {
              cdmHostFilesBuilder_.addAllMessages(other.cdmHostFiles_);
            }
          }
        }
        // cdm_call_chain_files is merged by the same two-path rule.
        if (cdmCallChainFilesBuilder_ == null) {
          if (!other.cdmCallChainFiles_.isEmpty()) {
            if (cdmCallChainFiles_.isEmpty()) {
              cdmCallChainFiles_ = other.cdmCallChainFiles_;
              bitField0_ = (bitField0_ & ~0x00000008);
            } else {
              ensureCdmCallChainFilesIsMutable();
              cdmCallChainFiles_.addAll(other.cdmCallChainFiles_);
            }
            onChanged();
          }
        } else {
          if (!other.cdmCallChainFiles_.isEmpty()) {
            if (cdmCallChainFilesBuilder_.isEmpty()) {
              cdmCallChainFilesBuilder_.dispose();
              cdmCallChainFilesBuilder_ = null;
              cdmCallChainFiles_ = other.cdmCallChainFiles_;
              bitField0_ = (bitField0_ & ~0x00000008);
              cdmCallChainFilesBuilder_ = 
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                   getCdmCallChainFilesFieldBuilder() : null;
            } else {
              cdmCallChainFilesBuilder_.addAllMessages(other.cdmCallChainFiles_);
            }
          }
        }
        if (other.hasCurrentProcessFile()) {
          // Merges into any existing value rather than replacing it, so fields set only in this
          // builder's current_process_file survive.
          mergeCurrentProcessFile(other.getCurrentProcessFile());
        }
        // The uint32 lists follow the same adopt-or-append rule, using owned bits 0x20 and 0x40.
        if (!other.hostFileIndexes_.isEmpty()) {
          if (hostFileIndexes_.isEmpty()) {
            hostFileIndexes_ = other.hostFileIndexes_;
            bitField0_ = (bitField0_ & ~0x00000020);
          } else {
            ensureHostFileIndexesIsMutable();
            hostFileIndexes_.addAll(other.hostFileIndexes_);
          }
          onChanged();
        }
        if (!other.callChainFileIndexes_.isEmpty()) {
          if (callChainFileIndexes_.isEmpty()) {
            callChainFileIndexes_ = other.callChainFileIndexes_;
            bitField0_ = (bitField0_ & ~0x00000040);
          } else {
            ensureCallChainFileIndexesIsMutable();
            callChainFileIndexes_.addAll(other.callChainFileIndexes_);
          }
          onChanged();
        }
        if (other.hasCurrentProcessFileIndex()) {
          // A scalar, so other's value simply overwrites this builder's and sets bit 0x80.
          setCurrentProcessFileIndex(other.getCurrentProcessFileIndex());
        }
        // Unknown fields from other are appended after the known fields have been merged.
        this.mergeUnknownFields(other.getUnknownFields());
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Tags: 10 certificates, 18 signed_binary_info, 26 cdm_host_files, 34 cdm_call_chain_files
       * and 42 current_process_file, all length-delimited; 48 and 56 are single uint32 values for
       * fields 6 and 7; 50 and 58 are their packed forms; 64 is current_process_file_index.
       * Repeated elements are appended in wire order, so parsing into a non-empty builder extends
       * its lists.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        if (extensionRegistry == null) {
          throw new java.lang.NullPointerException();
        }
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              case 10: {
                // Each occurrence appends one certificate; ensureCertificatesIsMutable copies a
                // shared list before the first append.
                com.google.protobuf.ByteString v = input.readBytes();
                ensureCertificatesIsMutable();
                certificates_.add(v);
                break;
              } // case 10
              case 18: {
                // The element is parsed into a complete message first, then appended to whichever
                // storage form is in use.
                vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo m =
                    input.readMessage(
                        vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.parser(),
                        extensionRegistry);
                if (signedBinaryInfoBuilder_ == null) {
                  ensureSignedBinaryInfoIsMutable();
                  signedBinaryInfo_.add(m);
                } else {
                  signedBinaryInfoBuilder_.addMessage(m);
                }
                break;
              } // case 18
              case 26: {
                vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo m =
                    input.readMessage(
                        vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.parser(),
                        extensionRegistry);
                if (cdmHostFilesBuilder_ == null) {
                  ensureCdmHostFilesIsMutable();
                  cdmHostFiles_.add(m);
                } else {
                  cdmHostFilesBuilder_.addMessage(m);
                }
                break;
              } // case 26
              case 34: {
                vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo m =
                    input.readMessage(
                        vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.parser(),
                        extensionRegistry);
                if (cdmCallChainFilesBuilder_ == null) {
                  ensureCdmCallChainFilesIsMutable();
                  cdmCallChainFiles_.add(m);
                } else {
                  cdmCallChainFilesBuilder_.addMessage(m);
                }
                break;
              } // case 34
              case 42: {
                // Parses straight into the nested builder, so repeated occurrences of field 5
                // merge into one sub-message instead of the last replacing the others.
                input.readMessage(
                    getCurrentProcessFileFieldBuilder().getBuilder(),
                    extensionRegistry);
                bitField0_ |= 0x00000010;
                break;
              } // case 42
              case 48: {
                int v = input.readUInt32();
                ensureHostFileIndexesIsMutable();
                hostFileIndexes_.addInt(v);
                break;
              } // case 48
              case 50: {
                // Packed form: a byte length followed by back-to-back varints. pushLimit confines
                // reads to that length, and popLimit restores the outer limit. For example, a
                // length of 3 holding 5 and 300 adds two values, of 1 and 2 bytes.
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                ensureHostFileIndexesIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  hostFileIndexes_.addInt(input.readUInt32());
                }
                input.popLimit(limit);
                break;
              } // case 50
              case 56: {
                int v = input.readUInt32();
                ensureCallChainFileIndexesIsMutable();
                callChainFileIndexes_.addInt(v);
                break;
              } // case 56
              case 58: {
                int length = input.readRawVarint32();
                int limit = input.pushLimit(length);
                ensureCallChainFileIndexesIsMutable();
                while (input.getBytesUntilLimit() > 0) {
                  callChainFileIndexes_.addInt(input.readUInt32());
                }
                input.popLimit(limit);
                break;
              } // case 58
              case 64: {
                // The last occurrence wins for this singular field.
                currentProcessFileIndex_ = input.readUInt32();
                bitField0_ |= 0x00000080;
                break;
              } // case 64
              default: {
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
            } // switch (tag)
          } // while (!done)
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          throw e.unwrapIOException();
        } finally {
          onChanged();
        } // finally
        return this;
      }
      /**
       * Builder mask with two meanings. Bits 0x01, 0x02, 0x04, 0x08, 0x20 and 0x40 mark that the
       * certificates, signed_binary_info, cdm_host_files, cdm_call_chain_files, host_file_indexes
       * and call_chain_file_indexes lists are owned by this builder and can be changed. Bits 0x10
       * and 0x80 are presence bits for current_process_file and current_process_file_index.
       */
      private int bitField0_;

      /**
       * Starts as the shared immutable empty list and may also be a list adopted from a message,
       * so it is only written after ensureCertificatesIsMutable.
       */
      private java.util.List<com.google.protobuf.ByteString> certificates_ = java.util.Collections.emptyList();
      /**
       * Copy on write: the first change copies the current list into a new ArrayList and sets bit
       * 0x01. Later changes reuse that list until buildPartial hands it to a message and clears
       * the bit.
       */
      private void ensureCertificatesIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          certificates_ = new java.util.ArrayList<com.google.protobuf.ByteString>(certificates_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @return A list containing the certificates.
       */
      public java.util.List<com.google.protobuf.ByteString>
          getCertificatesList() {
        // When the list is owned (bit set), callers get an unmodifiable view, so changes must go
        // through the builder. Otherwise the list is already immutable and is returned as it is.
        return ((bitField0_ & 0x00000001) != 0) ?
                 java.util.Collections.unmodifiableList(certificates_) : certificates_;
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @return The count of certificates.
       */
      public int getCertificatesCount() {
        return certificates_.size();
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @param index The index of the element to return.
       * @return The certificates at the given index.
       */
      public com.google.protobuf.ByteString getCertificates(int index) {
        return certificates_.get(index);
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @param index The index to set the value at.
       * @param value The certificates to set.
       * @return This builder for chaining.
       */
      public Builder setCertificates(
          int index, com.google.protobuf.ByteString value) {
        // Null is rejected. The index must lie within 0 to size-1, or the list throws
        // IndexOutOfBoundsException.
        if (value == null) { throw new NullPointerException(); }
        ensureCertificatesIsMutable();
        certificates_.set(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @param value The certificates to add.
       * @return This builder for chaining.
       */
      public Builder addCertificates(com.google.protobuf.ByteString value) {
        // Null is rejected before the list is copied or changed.
        if (value == null) { throw new NullPointerException(); }
        ensureCertificatesIsMutable();
        certificates_.add(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @param values The certificates to add.
       * @return This builder for chaining.
       */
      public Builder addAllCertificates(
          java.lang.Iterable<? extends com.google.protobuf.ByteString> values) {
        // The runtime's addAll rejects null elements with a NullPointerException.
        ensureCertificatesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, certificates_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated bytes certificates = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCertificates() {
        // Replaces the list rather than clearing it, because the current list may be shared with a
        // built message.
        certificates_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      /**
       * Plain-list storage. It is set to null once getSignedBinaryInfoFieldBuilder takes over,
       * after which only signedBinaryInfoBuilder_ holds the elements.
       */
      private java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> signedBinaryInfo_ =
        java.util.Collections.emptyList();
      private void ensureSignedBinaryInfoIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          signedBinaryInfo_ = new java.util.ArrayList<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo>(signedBinaryInfo_);
          bitField0_ |= 0x00000002;
         }
      }

      /**
       * Field-builder storage for signed_binary_info. It stays null until an accessor hands out
       * element builders, or until alwaysUseFieldBuilders forces it.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> signedBinaryInfoBuilder_;

      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> getSignedBinaryInfoList() {
        // Reads from whichever form is in use. The plain list is wrapped so callers cannot change
        // it directly.
        if (signedBinaryInfoBuilder_ == null) {
          return java.util.Collections.unmodifiableList(signedBinaryInfo_);
        } else {
          return signedBinaryInfoBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public int getSignedBinaryInfoCount() {
        if (signedBinaryInfoBuilder_ == null) {
          return signedBinaryInfo_.size();
        } else {
          return signedBinaryInfoBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getSignedBinaryInfo(int index) {
        if (signedBinaryInfoBuilder_ == null) {
          return signedBinaryInfo_.get(index);
        } else {
          return signedBinaryInfoBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder setSignedBinaryInfo(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        // Null is checked here only on the plain-list path; on the field-builder path the field
        // builder handles it.
        if (signedBinaryInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.set(index, value);
          onChanged();
        } else {
          signedBinaryInfoBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder setSignedBinaryInfo(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        // The supplied builder is built immediately, so later edits to it do not change this list.
        if (signedBinaryInfoBuilder_ == null) {
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.set(index, builderForValue.build());
          onChanged();
        } else {
          signedBinaryInfoBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder addSignedBinaryInfo(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (signedBinaryInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.add(value);
          onChanged();
        } else {
          signedBinaryInfoBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder addSignedBinaryInfo(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (signedBinaryInfoBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.add(index, value);
          onChanged();
        } else {
          signedBinaryInfoBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder addSignedBinaryInfo(
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (signedBinaryInfoBuilder_ == null) {
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.add(builderForValue.build());
          onChanged();
        } else {
          signedBinaryInfoBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder addSignedBinaryInfo(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (signedBinaryInfoBuilder_ == null) {
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.add(index, builderForValue.build());
          onChanged();
        } else {
          signedBinaryInfoBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder addAllSignedBinaryInfo(
          java.lang.Iterable<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> values) {
        // Appends every element from the iterable to whichever storage form is in use.
        if (signedBinaryInfoBuilder_ == null) {
          ensureSignedBinaryInfoIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, signedBinaryInfo_);
          onChanged();
        } else {
          signedBinaryInfoBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder clearSignedBinaryInfo() {
        // Plain storage is replaced by the shared empty list; field-builder storage is cleared in
        // place and kept.
        if (signedBinaryInfoBuilder_ == null) {
          signedBinaryInfo_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          signedBinaryInfoBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public Builder removeSignedBinaryInfo(int index) {
        // Removal shifts later elements down by one; an index out of range throws.
        if (signedBinaryInfoBuilder_ == null) {
          ensureSignedBinaryInfoIsMutable();
          signedBinaryInfo_.remove(index);
          onChanged();
        } else {
          signedBinaryInfoBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder getSignedBinaryInfoBuilder(
          int index) {
        // Switches the field to field-builder storage, then returns a builder for the element.
        // Edits to it show up in this builder's list and in the next build.
        return getSignedBinaryInfoFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getSignedBinaryInfoOrBuilder(
          int index) {
        // Returns the element itself on the plain path, or a builder or message view on the
        // field-builder path.
        if (signedBinaryInfoBuilder_ == null) {
          return signedBinaryInfo_.get(index);  } else {
          return signedBinaryInfoBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
           getSignedBinaryInfoOrBuilderList() {
        if (signedBinaryInfoBuilder_ != null) {
          return signedBinaryInfoBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(signedBinaryInfo_);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder addSignedBinaryInfoBuilder() {
        // Appends an empty element and returns its builder for editing in place.
        return getSignedBinaryInfoFieldBuilder().addBuilder(
            vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder addSignedBinaryInfoBuilder(
          int index) {
        return getSignedBinaryInfoFieldBuilder().addBuilder(
            index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo signed_binary_info = 2;</code>
       */
      public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder> 
           getSignedBinaryInfoBuilderList() {
        return getSignedBinaryInfoFieldBuilder().getBuilderList();
      }
      /**
       * Creates the field builder on first use and passes it the current list, whether that list
       * is already owned (bit 0x02, so it can tell whether to copy before changing it), the parent
       * hook and the clean state.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
          getSignedBinaryInfoFieldBuilder() {
        if (signedBinaryInfoBuilder_ == null) {
          signedBinaryInfoBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder>(
                  signedBinaryInfo_,
                  ((bitField0_ & 0x00000002) != 0),
                  getParentForChildren(),
                  isClean());
          // Nulling the plain list leaves the field builder as the only holder, so no code can see
          // two diverging copies.
          signedBinaryInfo_ = null;
        }
        return signedBinaryInfoBuilder_;
      }

      /**
       * Plain-list storage for cdm_host_files, tracked by owned bit 0x04; it is nulled once
       * cdmHostFilesBuilder_ takes over.
       */
      private java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> cdmHostFiles_ =
        java.util.Collections.emptyList();
      /**
       * Copy on write for cdm_host_files: copies into an ArrayList and sets bit 0x04 the first
       * time it is changed.
       */
      private void ensureCdmHostFilesIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          cdmHostFiles_ = new java.util.ArrayList<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo>(cdmHostFiles_);
          bitField0_ |= 0x00000004;
         }
      }

      /**
       * Field-builder storage for cdm_host_files, created lazily by getCdmHostFilesFieldBuilder.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> cdmHostFilesBuilder_;

      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> getCdmHostFilesList() {
        // Every cdm_host_files accessor below follows the signed_binary_info pattern, choosing
        // plain-list or field-builder storage by whether cdmHostFilesBuilder_ is null.
        if (cdmHostFilesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(cdmHostFiles_);
        } else {
          return cdmHostFilesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public int getCdmHostFilesCount() {
        if (cdmHostFilesBuilder_ == null) {
          return cdmHostFiles_.size();
        } else {
          return cdmHostFilesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCdmHostFiles(int index) {
        if (cdmHostFilesBuilder_ == null) {
          return cdmHostFiles_.get(index);
        } else {
          return cdmHostFilesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder setCdmHostFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (cdmHostFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.set(index, value);
          onChanged();
        } else {
          cdmHostFilesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder setCdmHostFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (cdmHostFilesBuilder_ == null) {
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.set(index, builderForValue.build());
          onChanged();
        } else {
          cdmHostFilesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmHostFiles(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (cdmHostFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.add(value);
          onChanged();
        } else {
          cdmHostFilesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmHostFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (cdmHostFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.add(index, value);
          onChanged();
        } else {
          cdmHostFilesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmHostFiles(
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (cdmHostFilesBuilder_ == null) {
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.add(builderForValue.build());
          onChanged();
        } else {
          cdmHostFilesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmHostFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (cdmHostFilesBuilder_ == null) {
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.add(index, builderForValue.build());
          onChanged();
        } else {
          cdmHostFilesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addAllCdmHostFiles(
          java.lang.Iterable<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> values) {
        if (cdmHostFilesBuilder_ == null) {
          ensureCdmHostFilesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, cdmHostFiles_);
          onChanged();
        } else {
          cdmHostFilesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder clearCdmHostFiles() {
        // Replaces a plain list with the shared empty list, or clears field-builder storage in
        // place.
        if (cdmHostFilesBuilder_ == null) {
          cdmHostFiles_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          cdmHostFilesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder removeCdmHostFiles(int index) {
        if (cdmHostFilesBuilder_ == null) {
          ensureCdmHostFilesIsMutable();
          cdmHostFiles_.remove(index);
          onChanged();
        } else {
          cdmHostFilesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder getCdmHostFilesBuilder(
          int index) {
        // Moves cdm_host_files to field-builder storage and returns a live builder for one
        // element.
        return getCdmHostFilesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCdmHostFilesOrBuilder(
          int index) {
        if (cdmHostFilesBuilder_ == null) {
          return cdmHostFiles_.get(index);  } else {
          return cdmHostFilesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
           getCdmHostFilesOrBuilderList() {
        if (cdmHostFilesBuilder_ != null) {
          return cdmHostFilesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(cdmHostFiles_);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder addCdmHostFilesBuilder() {
        return getCdmHostFilesFieldBuilder().addBuilder(
            vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder addCdmHostFilesBuilder(
          int index) {
        return getCdmHostFilesFieldBuilder().addBuilder(
            index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_host_files = 3 [deprecated = true];</code>
       */
      @java.lang.Deprecated public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder> 
           getCdmHostFilesBuilderList() {
        return getCdmHostFilesFieldBuilder().getBuilderList();
      }
      /**
       * Passes the list and its owned flag (bit 0x04) to the new field builder, then nulls the
       * plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
          getCdmHostFilesFieldBuilder() {
        if (cdmHostFilesBuilder_ == null) {
          cdmHostFilesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder>(
                  cdmHostFiles_,
                  ((bitField0_ & 0x00000004) != 0),
                  getParentForChildren(),
                  isClean());
          cdmHostFiles_ = null;
        }
        return cdmHostFilesBuilder_;
      }

      /**
       * Plain-list storage for cdm_call_chain_files, tracked by owned bit 0x08.
       */
      private java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> cdmCallChainFiles_ =
        java.util.Collections.emptyList();
      /**
       * Copies cdm_call_chain_files into an ArrayList and sets bit 0x08 before its first change.
       */
      private void ensureCdmCallChainFilesIsMutable() {
        if (!((bitField0_ & 0x00000008) != 0)) {
          cdmCallChainFiles_ = new java.util.ArrayList<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo>(cdmCallChainFiles_);
          bitField0_ |= 0x00000008;
         }
      }

      /**
       * Field-builder storage for cdm_call_chain_files; once set, it holds the elements and the
       * plain list is null.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> cdmCallChainFilesBuilder_;

      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> getCdmCallChainFilesList() {
        if (cdmCallChainFilesBuilder_ == null) {
          return java.util.Collections.unmodifiableList(cdmCallChainFiles_);
        } else {
          return cdmCallChainFilesBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public int getCdmCallChainFilesCount() {
        if (cdmCallChainFilesBuilder_ == null) {
          return cdmCallChainFiles_.size();
        } else {
          return cdmCallChainFilesBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCdmCallChainFiles(int index) {
        if (cdmCallChainFilesBuilder_ == null) {
          return cdmCallChainFiles_.get(index);
        } else {
          return cdmCallChainFilesBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder setCdmCallChainFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (cdmCallChainFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.set(index, value);
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder setCdmCallChainFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (cdmCallChainFilesBuilder_ == null) {
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.set(index, builderForValue.build());
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmCallChainFiles(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (cdmCallChainFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.add(value);
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmCallChainFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        if (cdmCallChainFilesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.add(index, value);
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.addMessage(index, value);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmCallChainFiles(
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (cdmCallChainFilesBuilder_ == null) {
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.add(builderForValue.build());
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addCdmCallChainFiles(
          int index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        if (cdmCallChainFilesBuilder_ == null) {
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.add(index, builderForValue.build());
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder addAllCdmCallChainFiles(
          java.lang.Iterable<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo> values) {
        if (cdmCallChainFilesBuilder_ == null) {
          ensureCdmCallChainFilesIsMutable();
          com.google.protobuf.AbstractMessageLite.Builder.addAll(
              values, cdmCallChainFiles_);
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder clearCdmCallChainFiles() {
        // Replaces a plain list with the shared empty list, or clears field-builder storage in
        // place.
        if (cdmCallChainFilesBuilder_ == null) {
          cdmCallChainFiles_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000008);
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.clear();
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder removeCdmCallChainFiles(int index) {
        if (cdmCallChainFilesBuilder_ == null) {
          ensureCdmCallChainFilesIsMutable();
          cdmCallChainFiles_.remove(index);
          onChanged();
        } else {
          cdmCallChainFilesBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder getCdmCallChainFilesBuilder(
          int index) {
        return getCdmCallChainFilesFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCdmCallChainFilesOrBuilder(
          int index) {
        if (cdmCallChainFilesBuilder_ == null) {
          return cdmCallChainFiles_.get(index);  } else {
          return cdmCallChainFilesBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public java.util.List<? extends vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
           getCdmCallChainFilesOrBuilderList() {
        if (cdmCallChainFilesBuilder_ != null) {
          return cdmCallChainFilesBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(cdmCallChainFiles_);
        }
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder addCdmCallChainFilesBuilder() {
        return getCdmCallChainFilesFieldBuilder().addBuilder(
            vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder addCdmCallChainFilesBuilder(
          int index) {
        return getCdmCallChainFilesFieldBuilder().addBuilder(
            index, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance());
      }
      /**
       * <code>repeated .vmp.VmpData.SignedBinaryInfo cdm_call_chain_files = 4 [deprecated = true];</code>
       */
      @java.lang.Deprecated public java.util.List<vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder> 
           getCdmCallChainFilesBuilderList() {
        return getCdmCallChainFilesFieldBuilder().getBuilderList();
      }
      /**
       * Passes the list and its owned flag (bit 0x08) to the new field builder, then nulls the
       * plain list.
       */
      private com.google.protobuf.RepeatedFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
          getCdmCallChainFilesFieldBuilder() {
        if (cdmCallChainFilesBuilder_ == null) {
          cdmCallChainFilesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
              vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder>(
                  cdmCallChainFiles_,
                  ((bitField0_ & 0x00000008) != 0),
                  getParentForChildren(),
                  isClean());
          cdmCallChainFiles_ = null;
        }
        return cdmCallChainFilesBuilder_;
      }

      /**
       * Plain storage for the singular sub-message; null when unset, and replaced by
       * currentProcessFileBuilder_ once a nested builder is requested.
       */
      private vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo currentProcessFile_;
      /**
       * Single-field builder that owns the sub-message after getCurrentProcessFileFieldBuilder
       * runs.
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> currentProcessFileBuilder_;
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       * @return Whether the currentProcessFile field is set.
       */
      @java.lang.Deprecated public boolean hasCurrentProcessFile() {
        // Presence lives in builder bit 0x10, apart from whether either storage form is non-null.
        return ((bitField0_ & 0x00000010) != 0);
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       * @return The currentProcessFile.
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo getCurrentProcessFile() {
        // An unset field reads as the shared default instance, never as null.
        if (currentProcessFileBuilder_ == null) {
          return currentProcessFile_ == null ? vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance() : currentProcessFile_;
        } else {
          return currentProcessFileBuilder_.getMessage();
        }
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder setCurrentProcessFile(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        // Setting a value marks the field present even if the value is empty, so it is written as
        // an empty sub-message of 2 bytes (tag plus zero length).
        if (currentProcessFileBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          currentProcessFile_ = value;
        } else {
          currentProcessFileBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder setCurrentProcessFile(
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder builderForValue) {
        // The supplied builder is built immediately; later edits to it are not seen here.
        if (currentProcessFileBuilder_ == null) {
          currentProcessFile_ = builderForValue.build();
        } else {
          currentProcessFileBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder mergeCurrentProcessFile(vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo value) {
        // Merges into the existing value only if the field is present and not the shared default
        // instance; otherwise the incoming message is stored as it is. The merge goes through
        // getCurrentProcessFileBuilder, which edits a copy in a field builder, so the stored
        // message is not changed.
        if (currentProcessFileBuilder_ == null) {
          if (((bitField0_ & 0x00000010) != 0) &&
            currentProcessFile_ != null &&
            currentProcessFile_ != vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance()) {
            getCurrentProcessFileBuilder().mergeFrom(value);
          } else {
            currentProcessFile_ = value;
          }
        } else {
          currentProcessFileBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00000010;
        onChanged();
        return this;
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      @java.lang.Deprecated public Builder clearCurrentProcessFile() {
        // Disposing the single-field builder detaches it from this parent, so builder handles
        // given out earlier no longer report changes here.
        bitField0_ = (bitField0_ & ~0x00000010);
        currentProcessFile_ = null;
        if (currentProcessFileBuilder_ != null) {
          currentProcessFileBuilder_.dispose();
          currentProcessFileBuilder_ = null;
        }
        onChanged();
        return this;
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder getCurrentProcessFileBuilder() {
        // Handing out a builder marks the field present even if the caller never edits it, so it
        // will then be written as at least an empty sub-message.
        bitField0_ |= 0x00000010;
        onChanged();
        return getCurrentProcessFileFieldBuilder().getBuilder();
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      @java.lang.Deprecated public vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder getCurrentProcessFileOrBuilder() {
        // Prefers the field builder's view when one exists; otherwise it returns the stored value
        // or the default instance.
        if (currentProcessFileBuilder_ != null) {
          return currentProcessFileBuilder_.getMessageOrBuilder();
        } else {
          return currentProcessFile_ == null ?
              vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.getDefaultInstance() : currentProcessFile_;
        }
      }
      /**
       * <code>optional .vmp.VmpData.SignedBinaryInfo current_process_file = 5 [deprecated = true];</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder> 
          getCurrentProcessFileFieldBuilder() {
        // Fills the new single-field builder with the current value (the default instance when
        // unset), then nulls currentProcessFile_ so the field builder is the only owner.
        if (currentProcessFileBuilder_ == null) {
          currentProcessFileBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfo.Builder, vmp.VerifiedMediaPipeline.VmpData.SignedBinaryInfoOrBuilder>(
                  getCurrentProcessFile(),
                  getParentForChildren(),
                  isClean());
          currentProcessFile_ = null;
        }
        return currentProcessFileBuilder_;
      }

      /**
       * Same copy-on-write scheme as certificates_, tracked by bit 0x20; mutableCopy gives a new
       * growable IntList with the current values.
       */
      private com.google.protobuf.Internal.IntList hostFileIndexes_ = emptyIntList();
      private void ensureHostFileIndexesIsMutable() {
        if (!((bitField0_ & 0x00000020) != 0)) {
          hostFileIndexes_ = mutableCopy(hostFileIndexes_);
          bitField0_ |= 0x00000020;
         }
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @return A list containing the hostFileIndexes.
       */
      public java.util.List<java.lang.Integer>
          getHostFileIndexesList() {
        // Owned lists are returned as an unmodifiable view; a shared list is returned as it is.
        return ((bitField0_ & 0x00000020) != 0) ?
                 java.util.Collections.unmodifiableList(hostFileIndexes_) : hostFileIndexes_;
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @return The count of hostFileIndexes.
       */
      public int getHostFileIndexesCount() {
        return hostFileIndexes_.size();
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @param index The index of the element to return.
       * @return The hostFileIndexes at the given index.
       */
      public int getHostFileIndexes(int index) {
        return hostFileIndexes_.getInt(index);
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @param index The index to set the value at.
       * @param value The hostFileIndexes to set.
       * @return This builder for chaining.
       */
      public Builder setHostFileIndexes(
          int index, int value) {

        // Any int is accepted and written as unsigned, so -1 goes out as 4294967295.
        ensureHostFileIndexesIsMutable();
        hostFileIndexes_.setInt(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @param value The hostFileIndexes to add.
       * @return This builder for chaining.
       */
      public Builder addHostFileIndexes(int value) {

        ensureHostFileIndexesIsMutable();
        hostFileIndexes_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @param values The hostFileIndexes to add.
       * @return This builder for chaining.
       */
      public Builder addAllHostFileIndexes(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureHostFileIndexesIsMutable();
        // Rejects null Integer elements with a NullPointerException.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, hostFileIndexes_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 host_file_indexes = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearHostFileIndexes() {
        // Replaces the list rather than clearing it, since it may be shared with a built message.
        hostFileIndexes_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000020);
        onChanged();
        return this;
      }

      /**
       * Copy on write as for hostFileIndexes_, tracked by bit 0x40.
       */
      private com.google.protobuf.Internal.IntList callChainFileIndexes_ = emptyIntList();
      private void ensureCallChainFileIndexesIsMutable() {
        if (!((bitField0_ & 0x00000040) != 0)) {
          callChainFileIndexes_ = mutableCopy(callChainFileIndexes_);
          bitField0_ |= 0x00000040;
         }
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @return A list containing the callChainFileIndexes.
       */
      public java.util.List<java.lang.Integer>
          getCallChainFileIndexesList() {
        // Returns an unmodifiable view while the list is owned, and the shared list otherwise.
        return ((bitField0_ & 0x00000040) != 0) ?
                 java.util.Collections.unmodifiableList(callChainFileIndexes_) : callChainFileIndexes_;
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @return The count of callChainFileIndexes.
       */
      public int getCallChainFileIndexesCount() {
        return callChainFileIndexes_.size();
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @param index The index of the element to return.
       * @return The callChainFileIndexes at the given index.
       */
      public int getCallChainFileIndexes(int index) {
        return callChainFileIndexes_.getInt(index);
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @param index The index to set the value at.
       * @param value The callChainFileIndexes to set.
       * @return This builder for chaining.
       */
      public Builder setCallChainFileIndexes(
          int index, int value) {

        ensureCallChainFileIndexesIsMutable();
        callChainFileIndexes_.setInt(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @param value The callChainFileIndexes to add.
       * @return This builder for chaining.
       */
      public Builder addCallChainFileIndexes(int value) {

        ensureCallChainFileIndexesIsMutable();
        callChainFileIndexes_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @param values The callChainFileIndexes to add.
       * @return This builder for chaining.
       */
      public Builder addAllCallChainFileIndexes(
          java.lang.Iterable<? extends java.lang.Integer> values) {
        ensureCallChainFileIndexesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, callChainFileIndexes_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 call_chain_file_indexes = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearCallChainFileIndexes() {
        callChainFileIndexes_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000040);
        onChanged();
        return this;
      }

      private int currentProcessFileIndex_ ;
      /**
       * <code>optional uint32 current_process_file_index = 8;</code>
       * @return Whether the currentProcessFileIndex field is set.
       */
      @java.lang.Override
      public boolean hasCurrentProcessFileIndex() {
        return ((bitField0_ & 0x00000080) != 0);
      }
      /**
       * <code>optional uint32 current_process_file_index = 8;</code>
       * @return The currentProcessFileIndex.
       */
      @java.lang.Override
      public int getCurrentProcessFileIndex() {
        return currentProcessFileIndex_;
      }
      /**
       * <code>optional uint32 current_process_file_index = 8;</code>
       * @param value The currentProcessFileIndex to set.
       * @return This builder for chaining.
       */
      public Builder setCurrentProcessFileIndex(int value) {

        // Sets presence bit 0x80 even for 0, so an explicit zero is written and
        // hasCurrentProcessFileIndex() reports true.
        currentProcessFileIndex_ = value;
        bitField0_ |= 0x00000080;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 current_process_file_index = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurrentProcessFileIndex() {
        // Drops the presence bit and resets the value, so the field is left out of the next write.
        bitField0_ = (bitField0_ & ~0x00000080);
        currentProcessFileIndex_ = 0;
        onChanged();
        return this;
      }
      /**
       * Both overrides only narrow the return type for chaining; the superclass replaces or merges
       * the unknown field set.
       */
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:vmp.VmpData)
    }

    // @@protoc_insertion_point(class_scope:vmp.VmpData)
    private static final vmp.VerifiedMediaPipeline.VmpData DEFAULT_INSTANCE;
    static {
      // Created once when the class loads, with every list empty and both singular fields unset.
      // toBuilder and mergeFrom recognise it by identity and skip the work.
      DEFAULT_INSTANCE = new vmp.VerifiedMediaPipeline.VmpData();
    }

    public static vmp.VerifiedMediaPipeline.VmpData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parses through a fresh Builder and returns buildPartial. On any failure the thrown exception
     * carries the partly read message.
     */
    @java.lang.Deprecated public static final com.google.protobuf.Parser<VmpData>
        PARSER = new com.google.protobuf.AbstractParser<VmpData>() {
      @java.lang.Override
      public VmpData parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        Builder builder = newBuilder();
        try {
          builder.mergeFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaches the fields read before the error to the exception.
          throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (com.google.protobuf.UninitializedMessageException e) {
          throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
        } catch (java.io.IOException e) {
          throw new com.google.protobuf.InvalidProtocolBufferException(e)
              .setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
      }
    };

    /**
     * Shared parser instance; the same object is returned by parser() and getParserForType().
     */
    public static com.google.protobuf.Parser<VmpData> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<VmpData> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public vmp.VerifiedMediaPipeline.VmpData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptors and reflection tables for both messages, each assigned once in the static block
   * below and read by every getDescriptor and internalGetFieldAccessorTable method.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_vmp_VmpData_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_vmp_VmpData_fieldAccessorTable;
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_vmp_VmpData_SignedBinaryInfo_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_vmp_VmpData_SignedBinaryInfo_fieldAccessorTable;

  /**
   * Returns the file-level descriptor built by the static block; it is ready once the class has
   * loaded.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for this file. It is parsed below into a FileDescriptor, together with the
    // descriptor of the imported hash algorithm file.
    java.lang.String[] descriptorData = {
      "\n+protos/public/verified_media_pipeline." +
      "proto\022\003vmp\032\"protos/public/hash_algorithm" +
      ".proto\"\255\004\n\007VmpData\022\024\n\014certificates\030\001 \003(" +
      "\014\0229\n\022signed_binary_info\030\002 \003(\0132\035.vmp.Vmp" +
      "Data.SignedBinaryInfo\0229\n\016cdm_host_files\030" +
      "\003 \003(\0132\035.vmp.VmpData.SignedBinaryInfoB\002\030\001" +
      "\022?\n\024cdm_call_chain_files\030\004 \003(\0132\035.vmp.Vmp" +
      "Data.SignedBinaryInfoB\002\030\001\022?\n\024current_pro" +
      "cess_file\030\005 \001(\0132\035.vmp.VmpData.SignedBina" +
      "ryInfoB\002\030\001\022\031\n\021host_file_indexes\030\006 \003(\r\022\037\n" +
      "\027call_chain_file_indexes\030\007 \003(\r\022\"\n\032curren" +
      "t_process_file_index\030\010 \001(\r\032\263\001\n\020SignedBin" +
      "aryInfo\022\021\n\tfile_name\030\001 \001(\t\022\031\n\021certificat" +
      "e_index\030\002 \001(\r\022\023\n\013binary_hash\030\003 \001(\014\022\r\n\005fl" +
      "ags\030\004 \001(\r\022\021\n\tsignature\030\005 \001(\014\022:\n\016hash_al" +
      "gorithm\030\006 \001(\0162\".video_widevine.HashAlgo" +
      "rithmProtoB\002H\003"
    };
    // The dependency array supplies the imported hash algorithm descriptor, which the enum-typed
    // hash_algorithm field needs to resolve.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          video_widevine.HashAlgorithm.getDescriptor(),
        });
    // VmpData is top-level message type 0 in this file.
    internal_static_vmp_VmpData_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Property names are listed in field order. They are the CamelCase stems the reflection table
    // joins with get, set and has prefixes to find the accessors above, so renaming an accessor
    // without updating this list breaks reflective access.
    internal_static_vmp_VmpData_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_vmp_VmpData_descriptor,
        new java.lang.String[] { "Certificates", "SignedBinaryInfo", "CdmHostFiles", "CdmCallChainFiles", "CurrentProcessFile", "HostFileIndexes", "CallChainFileIndexes", "CurrentProcessFileIndex", });
    // SignedBinaryInfo is nested type 0 inside VmpData.
    internal_static_vmp_VmpData_SignedBinaryInfo_descriptor =
      internal_static_vmp_VmpData_descriptor.getNestedTypes().get(0);
    // Reflection table for SignedBinaryInfo, naming its six accessor stems in field order.
    internal_static_vmp_VmpData_SignedBinaryInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_vmp_VmpData_SignedBinaryInfo_descriptor,
        new java.lang.String[] { "FileName", "CertificateIndex", "BinaryHash", "Flags", "Signature", "HashAlgorithm", });
    video_widevine.HashAlgorithm.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
