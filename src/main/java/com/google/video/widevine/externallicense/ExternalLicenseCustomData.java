/*
 * Holds three optional values and moves them to and from the protocol buffer wire format: a nested
 * license identification (field 1), a signed 64-bit start time in seconds (field 2) and a nested
 * content identification (field 3). Each field's presence is one bit in bitField0_ (0x1, 0x2 and
 * 0x4), and serialization, sizing, equality and hashing look only at fields whose bit is set. A
 * Builder is filled through setters, merges or wire parsing in mergeFrom(CodedInputStream, ...).
 * Its buildPartial then copies the set fields and their bits into a fresh immutable message.
 * PARSER runs parsing by creating a builder, merging the input into it and returning buildPartial,
 * and on failure it attaches whatever was read to the exception.
 */
package com.google.video.widevine.externallicense;

import com.google.video.widevine.protos.LicenseProtocol;

/**
 * Instances do not change after construction: the fields are private and, within this class, are
 * written only by Builder.buildPartial0 on a freshly created object, which is what makes the
 * memoized size and hash below valid.
 */
public final class ExternalLicenseCustomData extends com.google.protobuf.GeneratedMessageV3 implements ExternalLicenseCustomDataOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Called from Builder.buildPartial; the superclass takes the builder's unknown fields here,
     * and buildPartial0 fills the declared fields afterwards.
     */
    private ExternalLicenseCustomData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Leaves every presence bit clear; DEFAULT_INSTANCE and newInstance are built this way.
     */
    private ExternalLicenseCustomData() {
    }

    /**
     * Lets the protobuf runtime obtain a blank instance reflectively; the parameter only tells
     * this overload apart and is ignored.
     */
    protected Object newInstance(com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ExternalLicenseCustomData();
    }

    /**
     * Unknown fields hold tags that the parser did not recognize, so they survive a parse followed
     * by writeTo.
     */
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return ExternalLicenseOuterClass.internal_static_video_widevine_ExternalLicenseCustomData_descriptor;
    }

    /**
     * ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
     * first use, so reflection-based setField and getField work on both.
     */
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return ExternalLicenseOuterClass.internal_static_video_widevine_ExternalLicenseCustomData_fieldAccessorTable.ensureFieldAccessorsInitialized(ExternalLicenseCustomData.class, Builder.class);
    }

    /**
     * Presence bits: 0x1 is license_id, 0x2 is original_playback_start_time_seconds and 0x4 is
     * original_content_id; the has-methods, writeTo, getSerializedSize, equals and hashCode all
     * test these bits.
     */
    private int bitField0_;

    public static final int LICENSE_ID_FIELD_NUMBER = 1;
    /**
     * Null while the field is unset; the getters return the default instance in that case.
     */
    private LicenseProtocol.LicenseIdentification licenseId_;

    /**
     * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
     */
    public boolean hasLicenseId() {
        // Presence comes from the bit, not from licenseId_ being non-null.
        return ((this.bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
     */
    public LicenseProtocol.LicenseIdentification getLicenseId() {
        // Never returns null, so callers can read nested values without checks; use hasLicenseId
        // to tell an unset field from one set to an empty message.
        return this.licenseId_ == null ? LicenseProtocol.LicenseIdentification.getDefaultInstance() : this.licenseId_;
    }

    /**
     * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
     */
    public LicenseProtocol.LicenseIdentificationOrBuilder getLicenseIdOrBuilder() {
        return this.licenseId_ == null ? LicenseProtocol.LicenseIdentification.getDefaultInstance() : this.licenseId_;
    }

    public static final int ORIGINAL_PLAYBACK_START_TIME_SECONDS_FIELD_NUMBER = 2;
    /**
     * Zero is both the unset default and a legal value, so hasOriginalPlaybackStartTimeSeconds is
     * the only way to tell an explicit 0 from a missing one.
     */
    private long originalPlaybackStartTimeSeconds_ = 0L;

    /**
     * <code>optional int64 original_playback_start_time_seconds = 2;</code>
     */
    public boolean hasOriginalPlaybackStartTimeSeconds() {
        return ((this.bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional int64 original_playback_start_time_seconds = 2;</code>
     */
    public long getOriginalPlaybackStartTimeSeconds() {
        return this.originalPlaybackStartTimeSeconds_;
    }

    public static final int ORIGINAL_CONTENT_ID_FIELD_NUMBER = 3;
    /**
     * Null while unset, like licenseId_; the getters return the default instance instead.
     */
    private LicenseProtocol.LicenseRequest.ContentIdentification originalContentId_;

    /**
     * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
     */
    public boolean hasOriginalContentId() {
        return ((this.bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
     */
    public LicenseProtocol.LicenseRequest.ContentIdentification getOriginalContentId() {
        return this.originalContentId_ == null ? LicenseProtocol.LicenseRequest.ContentIdentification.getDefaultInstance() : this.originalContentId_;
    }

    /**
     * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
     */
    public LicenseProtocol.LicenseRequest.ContentIdentificationOrBuilder getOriginalContentIdOrBuilder() {
        return this.originalContentId_ == null ? LicenseProtocol.LicenseRequest.ContentIdentification.getDefaultInstance() : this.originalContentId_;
    }

    /**
     * Cache for isInitialized, where -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The message declares no required fields, so the computed answer is true and is cached as 1.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, each only when its bit is set, so an
     * explicitly set start time of 0 is still written while an unset one writes nothing; unknown
     * fields go last.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        if (((this.bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(1, getLicenseId());
        }
        if (((this.bitField0_ & 0x00000002) != 0)) {
            output.writeInt64(2, this.originalPlaybackStartTimeSeconds_);
        }
        if (((this.bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getOriginalContentId());
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize is -1 until first computed. Example: with only field 2 set to 5, the tag byte
     * (2<<3|0 = 16) plus a one-byte varint give 2; a negative start time would take a 10-byte
     * varint instead, giving 11.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((this.bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, getLicenseId());
        }
        if (((this.bitField0_ & 0x00000002) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, this.originalPlaybackStartTimeSeconds_);
        }
        if (((this.bitField0_ & 0x00000004) != 0)) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getOriginalContentId());
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only when each field has the same presence and, where present, the
     * same value, and their unknown fields match; an explicit start time of 0 is therefore not
     * equal to an unset one.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another type are passed to the superclass comparison rather than rejected
        // outright.
        if (!(obj instanceof ExternalLicenseCustomData)) {
            return super.equals(obj);
        }
        ExternalLicenseCustomData other = (ExternalLicenseCustomData) obj;

        if (hasLicenseId() != other.hasLicenseId()) return false;
        if (hasLicenseId()) {
            if (!getLicenseId()
                    .equals(other.getLicenseId())) return false;
        }
        if (hasOriginalPlaybackStartTimeSeconds() != other.hasOriginalPlaybackStartTimeSeconds()) return false;
        if (hasOriginalPlaybackStartTimeSeconds()) {
            if (getOriginalPlaybackStartTimeSeconds()
                    != other.getOriginalPlaybackStartTimeSeconds()) return false;
        }
        if (hasOriginalContentId() != other.hasOriginalContentId()) return false;
        if (hasOriginalContentId()) {
            if (!getOriginalContentId()
                    .equals(other.getOriginalContentId())) return false;
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    /**
     * Mixes in the same things equals compares (presence, values, unknown fields), so equal
     * messages hash alike. A memoized value of 0 counts as not computed, so a hash that comes out
     * to exactly 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        // The descriptor hash is folded in first so that messages of different types with
        // identical field contents tend to hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasLicenseId()) {
            // The field number is mixed in before the value, so the same value stored under a
            // different field gives a different hash.
            hash = (37 * hash) + LICENSE_ID_FIELD_NUMBER;
            hash = (53 * hash) + getLicenseId().hashCode();
        }
        if (hasOriginalPlaybackStartTimeSeconds()) {
            hash = (37 * hash) + ORIGINAL_PLAYBACK_START_TIME_SECONDS_FIELD_NUMBER;
            hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                    getOriginalPlaybackStartTimeSeconds());
        }
        if (hasOriginalContentId()) {
            hash = (37 * hash) + ORIGINAL_CONTENT_ID_FIELD_NUMBER;
            hash = (53 * hash) + getOriginalContentId().hashCode();
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands the work to PARSER; malformed bytes raise
     * InvalidProtocolBufferException, and the exception carries the partial message that PARSER
     * attached.
     */
    public static ExternalLicenseCustomData parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExternalLicenseCustomData parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExternalLicenseCustomData parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExternalLicenseCustomData parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExternalLicenseCustomData parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExternalLicenseCustomData parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExternalLicenseCustomData parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream variants go through parseWithIOException, so an I/O failure reaches the
        // caller as the original IOException rather than a protobuf wrapper.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ExternalLicenseCustomData parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ExternalLicenseCustomData parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from a single stream.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ExternalLicenseCustomData parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ExternalLicenseCustomData parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ExternalLicenseCustomData parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on DEFAULT_INSTANCE takes the fast path and returns an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ExternalLicenseCustomData prototype) {
        // Starts from an empty builder and merges in only the fields that are set on the
        // prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // An identity check against DEFAULT_INSTANCE skips a merge that would add nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder; the parent is notified through
     * onChanged whenever this builder changes.
     */
    protected Builder newBuilderForType(
            com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code video.widevine.ExternalLicenseCustomData}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            ExternalLicenseCustomDataOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return ExternalLicenseOuterClass.internal_static_video_widevine_ExternalLicenseCustomData_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ExternalLicenseOuterClass.internal_static_video_widevine_ExternalLicenseCustomData_fieldAccessorTable.ensureFieldAccessorsInitialized(
                    ExternalLicenseCustomData.class, Builder.class);
        }

        // Construct using com.google.video.widevine.externallicense.ExternalLicenseCustomData.newBuilder()
        private Builder() {
            // Builders start without nested field builders unless the runtime forces them.
            maybeForceBuilderInitialization();
        }

        private Builder(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the runtime flag alwaysUseFieldBuilders is on, both nested field builders are
         * created eagerly; otherwise each one is created the first time a nested builder is
         * requested or parsing reaches that field.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders) {
                getLicenseIdFieldBuilder();
                getOriginalContentIdFieldBuilder();
            }
        }

        /**
         * Clears every presence bit and value and disposes the nested field builders, so the
         * getters return defaults again and a new field builder is created on demand.
         */
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            licenseId_ = null;
            if (licenseIdBuilder_ != null) {
                licenseIdBuilder_.dispose();
                licenseIdBuilder_ = null;
            }
            originalPlaybackStartTimeSeconds_ = 0L;
            originalContentId_ = null;
            if (originalContentIdBuilder_ != null) {
                originalContentIdBuilder_.dispose();
                originalContentIdBuilder_ = null;
            }
            return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return ExternalLicenseOuterClass.internal_static_video_widevine_ExternalLicenseCustomData_descriptor;
        }

        public ExternalLicenseCustomData getDefaultInstanceForType() {
            return ExternalLicenseCustomData.getDefaultInstance();
        }

        /**
         * Because isInitialized on the result is always true here, build never throws for missing
         * fields and returns the same thing as buildPartial.
         */
        public ExternalLicenseCustomData build() {
            ExternalLicenseCustomData result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * When no bit is set, buildPartial0 is skipped and the result stays an empty message; the
         * builder remains usable afterwards.
         */
        public ExternalLicenseCustomData buildPartial() {
            ExternalLicenseCustomData result = new ExternalLicenseCustomData(this);
            if (this.bitField0_ != 0) {
                buildPartial0(result);
            }
            onBuilt();
            return result;
        }

        /**
         * Copies only the fields whose bit is set, taking a nested value from its field builder
         * when one exists and from the plain field otherwise. Example: bits 0x5 copy licenseId_
         * and originalContentId_ and give the result bits 0x5, while the start time stays 0 and
         * unset.
         */
        private void buildPartial0(ExternalLicenseCustomData result) {
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.licenseId_ = (this.licenseIdBuilder_ == null)
                        ? this.licenseId_
                        : (LicenseProtocol.LicenseIdentification) this.licenseIdBuilder_.build();
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.originalPlaybackStartTimeSeconds_ = this.originalPlaybackStartTimeSeconds_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.originalContentId_ = (this.originalContentIdBuilder_ == null)
                        ? this.originalContentId_
                        : (LicenseProtocol.LicenseRequest.ContentIdentification) this.originalContentIdBuilder_.build();
                to_bitField0_ |= 0x00000004;
            }
            // OR-ing into the result's bits works because the result comes from the builder
            // constructor with all bits clear.
            result.bitField0_ |= to_bitField0_;
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective overrides pass through to the base class, which reaches the typed
         * accessors through the field accessor table.
         */
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this type takes the typed, field-aware merge; any other Message is merged
         * reflectively by the superclass.
         */
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof ExternalLicenseCustomData) {
                return mergeFrom((ExternalLicenseCustomData) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the shared default instance is a no-op. Nested messages are merged field by
         * field, while the scalar start time is overwritten: with 10 here, another message holding
         * 20 leaves 20, and one with the field unset leaves 10.
         */
        public Builder mergeFrom(ExternalLicenseCustomData other) {
            if (other == ExternalLicenseCustomData.getDefaultInstance())
                return this;
            if (other.hasLicenseId()) {
                mergeLicenseId(other.getLicenseId());
            }
            if (other.hasOriginalPlaybackStartTimeSeconds()) {
                setOriginalPlaybackStartTimeSeconds(other.getOriginalPlaybackStartTimeSeconds());
            }
            if (other.hasOriginalContentId()) {
                mergeOriginalContentId(other.getOriginalContentId());
            }
            // Unknown fields from both sides are combined, not replaced.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * Always true, since there are no required fields to check.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited, 16 is field
         * 2 varint, and 26 is field 3 length-delimited. If field 1 or 3 appears more than once,
         * each occurrence merges into the same nested builder, while a repeated field 2 keeps the
         * last value read.
         */
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected before any byte is read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 signals the end of the input.
                        case 0:
                            done = true;
                            break;
                        case 10:
                            input.readMessage(getLicenseIdFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000001;
                            break;
                        case 16:
                            this.originalPlaybackStartTimeSeconds_ = input.readInt64();
                            this.bitField0_ |= 0x00000002;
                            break;
                        case 26:
                            input.readMessage(getOriginalContentIdFieldBuilder().getBuilder(), extensionRegistry);
                            this.bitField0_ |= 0x00000004;
                            break;
                        default:
                            // Any other tag, including a known field number with an unexpected
                            // wire type such as 17, is kept as an unknown field; false from
                            // parseUnknownField means an end-group tag, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag))
                                done = true;
                            break;
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // unwrapIOException turns a protobuf exception that only wraps an I/O failure back
                // into that IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so a parent builder is told about the fields that were
                // already read into this builder.
                onChanged();
            }
            return this;
        }

        /**
         * Same bit layout as the message's bitField0_.
         */
        private int bitField0_;

        /**
         * At most one of licenseId_ and licenseIdBuilder_ holds the value: once the field builder
         * exists, licenseId_ is set to null and the builder owns the value.
         */
        private LicenseProtocol.LicenseIdentification licenseId_;
        private com.google.protobuf.SingleFieldBuilderV3<
                LicenseProtocol.LicenseIdentification, LicenseProtocol.LicenseIdentification.Builder, LicenseProtocol.LicenseIdentificationOrBuilder> licenseIdBuilder_;

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public boolean hasLicenseId() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public LicenseProtocol.LicenseIdentification getLicenseId() {
            // Reads from whichever holder is active and falls back to the default instance when
            // neither holds a value.
            if (this.licenseIdBuilder_ == null) {
                return this.licenseId_ == null ? LicenseProtocol.LicenseIdentification.getDefaultInstance() : this.licenseId_;
            } else {
                return this.licenseIdBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public Builder setLicenseId(LicenseProtocol.LicenseIdentification value) {
            // In the plain-value path null is rejected here; with a field builder the value is
            // handed to setMessage.
            if (this.licenseIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.licenseId_ = value;
            } else {
                this.licenseIdBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public Builder setLicenseId(
                LicenseProtocol.LicenseIdentification.Builder builderForValue) {
            // The passed builder is built right away, so later edits to it do not reach this
            // field.
            if (this.licenseIdBuilder_ == null) {
                this.licenseId_ = builderForValue.build();
            } else {
                this.licenseIdBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public Builder mergeLicenseId(LicenseProtocol.LicenseIdentification value) {
            // If the field is already set to a non-default value, the new value is merged field by
            // field through a nested builder, which switches this field to field-builder mode;
            // otherwise value simply replaces whatever was stored.
            if (this.licenseIdBuilder_ == null) {
                if (((this.bitField0_ & 0x00000001) != 0) &&
                        this.licenseId_ != null &&
                        this.licenseId_ != LicenseProtocol.LicenseIdentification.getDefaultInstance()) {
                    getLicenseIdBuilder().mergeFrom(value);
                } else {
                    this.licenseId_ = value;
                }
            } else {
                this.licenseIdBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public Builder clearLicenseId() {
            // dispose detaches the nested builder, so a nested builder handed out earlier no
            // longer notifies this one when it changes.
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.licenseId_ = null;
            if (this.licenseIdBuilder_ != null) {
                this.licenseIdBuilder_.dispose();
                this.licenseIdBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public LicenseProtocol.LicenseIdentification.Builder getLicenseIdBuilder() {
            // Sets the presence bit at once, even if the caller never modifies the returned
            // builder, so the field is then serialized, as an empty message if nothing else is
            // set.
            this.bitField0_ |= 0x00000001;
            onChanged();
            return getLicenseIdFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        public LicenseProtocol.LicenseIdentificationOrBuilder getLicenseIdOrBuilder() {
            // Unlike getLicenseIdBuilder, this neither creates a field builder nor sets the
            // presence bit.
            if (this.licenseIdBuilder_ != null) {
                return this.licenseIdBuilder_.getMessageOrBuilder();
            } else {
                return this.licenseId_ == null ?
                        LicenseProtocol.LicenseIdentification.getDefaultInstance() : this.licenseId_;
            }
        }

        /**
         * <code>optional .video.widevine.LicenseIdentification license_id = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                LicenseProtocol.LicenseIdentification, LicenseProtocol.LicenseIdentification.Builder, LicenseProtocol.LicenseIdentificationOrBuilder>
        getLicenseIdFieldBuilder() {
            // Created lazily from the current value, or the default instance if unset, with this
            // builder as the parent for change notifications; licenseId_ is then set to null so
            // only the field builder holds the value.
            if (this.licenseIdBuilder_ == null) {
                this.licenseIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        LicenseProtocol.LicenseIdentification, LicenseProtocol.LicenseIdentification.Builder, LicenseProtocol.LicenseIdentificationOrBuilder>(
                        getLicenseId(), getParentForChildren(), isClean());
                this.licenseId_ = null;
            }
            return this.licenseIdBuilder_;
        }

        /**
         * Only meaningful when bit 0x2 is set; clear and clearOriginalPlaybackStartTimeSeconds
         * reset it to 0.
         */
        private long originalPlaybackStartTimeSeconds_;

        /**
         * <code>optional int64 original_playback_start_time_seconds = 2;</code>
         */
        public boolean hasOriginalPlaybackStartTimeSeconds() {
            return ((this.bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional int64 original_playback_start_time_seconds = 2;</code>
         */
        public long getOriginalPlaybackStartTimeSeconds() {
            return this.originalPlaybackStartTimeSeconds_;
        }

        /**
         * <code>optional int64 original_playback_start_time_seconds = 2;</code>
         */
        public Builder setOriginalPlaybackStartTimeSeconds(long value) {

            // Any long is accepted, negative values included; nothing is checked.
            this.originalPlaybackStartTimeSeconds_ = value;
            this.bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>optional int64 original_playback_start_time_seconds = 2;</code>
         */
        public Builder clearOriginalPlaybackStartTimeSeconds() {
            // Both the bit and the value are reset, so a later build reports the field as unset
            // and reads 0.
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            this.originalPlaybackStartTimeSeconds_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same single-holder rule as licenseId_ and licenseIdBuilder_: once
         * originalContentIdBuilder_ exists, originalContentId_ is null.
         */
        private LicenseProtocol.LicenseRequest.ContentIdentification originalContentId_;
        private com.google.protobuf.SingleFieldBuilderV3<
                LicenseProtocol.LicenseRequest.ContentIdentification, LicenseProtocol.LicenseRequest.ContentIdentification.Builder, LicenseProtocol.LicenseRequest.ContentIdentificationOrBuilder> originalContentIdBuilder_;

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public boolean hasOriginalContentId() {
            return ((this.bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public LicenseProtocol.LicenseRequest.ContentIdentification getOriginalContentId() {
            if (this.originalContentIdBuilder_ == null) {
                return this.originalContentId_ == null ? LicenseProtocol.LicenseRequest.ContentIdentification.getDefaultInstance() : this.originalContentId_;
            } else {
                return this.originalContentIdBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public Builder setOriginalContentId(LicenseProtocol.LicenseRequest.ContentIdentification value) {
            // Null is rejected only in the plain-value path, as in setLicenseId.
            if (this.originalContentIdBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.originalContentId_ = value;
            } else {
                this.originalContentIdBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public Builder setOriginalContentId(
                LicenseProtocol.LicenseRequest.ContentIdentification.Builder builderForValue) {
            if (this.originalContentIdBuilder_ == null) {
                this.originalContentId_ = builderForValue.build();
            } else {
                this.originalContentIdBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public Builder mergeOriginalContentId(LicenseProtocol.LicenseRequest.ContentIdentification value) {
            // Merges field by field into an existing non-default value; otherwise the incoming
            // value replaces the stored one.
            if (this.originalContentIdBuilder_ == null) {
                if (((this.bitField0_ & 0x00000004) != 0) &&
                        this.originalContentId_ != null &&
                        this.originalContentId_ != LicenseProtocol.LicenseRequest.ContentIdentification.getDefaultInstance()) {
                    getOriginalContentIdBuilder().mergeFrom(value);
                } else {
                    this.originalContentId_ = value;
                }
            } else {
                this.originalContentIdBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public Builder clearOriginalContentId() {
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            this.originalContentId_ = null;
            if (this.originalContentIdBuilder_ != null) {
                this.originalContentIdBuilder_.dispose();
                this.originalContentIdBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public LicenseProtocol.LicenseRequest.ContentIdentification.Builder getOriginalContentIdBuilder() {
            // Marks the field present before returning the nested builder, so it is written even
            // if left untouched.
            this.bitField0_ |= 0x00000004;
            onChanged();
            return getOriginalContentIdFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        public LicenseProtocol.LicenseRequest.ContentIdentificationOrBuilder getOriginalContentIdOrBuilder() {
            if (this.originalContentIdBuilder_ != null) {
                return this.originalContentIdBuilder_.getMessageOrBuilder();
            } else {
                return this.originalContentId_ == null ?
                        LicenseProtocol.LicenseRequest.ContentIdentification.getDefaultInstance() : this.originalContentId_;
            }
        }

        /**
         * <code>optional .video.widevine.LicenseRequest.ContentIdentification original_content_id = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                LicenseProtocol.LicenseRequest.ContentIdentification, LicenseProtocol.LicenseRequest.ContentIdentification.Builder, LicenseProtocol.LicenseRequest.ContentIdentificationOrBuilder>
        getOriginalContentIdFieldBuilder() {
            // Lazily created from the current value, after which originalContentId_ is set to null
            // so the value has one owner.
            if (this.originalContentIdBuilder_ == null) {
                this.originalContentIdBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        LicenseProtocol.LicenseRequest.ContentIdentification, LicenseProtocol.LicenseRequest.ContentIdentification.Builder, LicenseProtocol.LicenseRequest.ContentIdentificationOrBuilder>(
                        getOriginalContentId(), getParentForChildren(), isClean());
                this.originalContentId_ = null;
            }
            return this.originalContentIdBuilder_;
        }

        /**
         * Both overrides pass straight to the base class; they replace or combine the unknown
         * fields that parsing kept.
         */
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * A shared empty message; toBuilder and mergeFrom compare against it by identity to take their
     * fast paths.
     */
    private static final ExternalLicenseCustomData DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExternalLicenseCustomData();
    }

    public static ExternalLicenseCustomData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Kept public but deprecated; parser() returns the same object.
     */
    @Deprecated
    public static final com.google.protobuf.Parser<ExternalLicenseCustomData>
            PARSER = new com.google.protobuf.AbstractParser<ExternalLicenseCustomData>() {
        // Parses into a fresh builder and returns buildPartial. Each failure path attaches the
        // fields read so far to the thrown exception, and a plain IOException is wrapped into
        // InvalidProtocolBufferException.
        public ExternalLicenseCustomData parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial suffices because the message has no required fields whose absence would
            // need to be reported.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<ExternalLicenseCustomData> parser() {
        return PARSER;
    }

    /**
     * Returns the same shared parser as parser() and PARSER.
     */
    @Override
    public com.google.protobuf.Parser<ExternalLicenseCustomData> getParserForType() {
        return PARSER;
    }

    public ExternalLicenseCustomData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
