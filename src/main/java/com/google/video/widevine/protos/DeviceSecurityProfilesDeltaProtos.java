package com.google.video.widevine.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DeviceSecurityProfilesDeltaProtos {
    private static final Descriptors.Descriptor internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_video_widevine_DeviceSecurityProfilesDelta_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_fieldAccessorTable;
    private static final Descriptors.Descriptor internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor;

    private DeviceSecurityProfilesDeltaProtos() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
    }

    public interface DeviceSecurityProfilesDeltaOrBuilder extends MessageOrBuilder {
        boolean hasHeader();

        DeviceSecurityProfilesDelta.Header getHeader();

        DeviceSecurityProfilesDelta.HeaderOrBuilder getHeaderOrBuilder();

        List<DeviceSecurityProfilesDelta.DspDelta> getDspDeltaList();

        DeviceSecurityProfilesDelta.DspDelta getDspDelta(int index);

        int getDspDeltaCount();

        List<? extends DeviceSecurityProfilesDelta.DspDeltaOrBuilder> getDspDeltaOrBuilderList();

        DeviceSecurityProfilesDelta.DspDeltaOrBuilder getDspDeltaOrBuilder(
                int index);
    }

    public static final class DeviceSecurityProfilesDelta extends com.google.protobuf.GeneratedMessageV3 implements DeviceSecurityProfilesDeltaOrBuilder {
        private static final long serialVersionUID = 0L;
        private int bitField0_;
        public static final int HEADER_FIELD_NUMBER = 1;
        private DeviceSecurityProfilesDelta.Header header_;
        public static final int DSP_DELTA_FIELD_NUMBER = 2;
        private List<DspDelta> dspDelta_;
        private byte memoizedIsInitialized;

        private DeviceSecurityProfilesDelta(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private DeviceSecurityProfilesDelta() {
            this.memoizedIsInitialized = -1;
            this.dspDelta_ = Collections.emptyList();
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DeviceSecurityProfilesDelta();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceSecurityProfilesDelta.class, Builder.class);
        }

        @Override
        public boolean hasHeader() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override
        public DeviceSecurityProfilesDelta.Header getHeader() {
            return this.header_ == null ? DeviceSecurityProfilesDelta.Header.getDefaultInstance() : this.header_;
        }

        @Override
        public DeviceSecurityProfilesDelta.HeaderOrBuilder getHeaderOrBuilder() {
            return this.header_ == null ? DeviceSecurityProfilesDelta.Header.getDefaultInstance() : this.header_;
        }

        @Override
        public List<DspDelta> getDspDeltaList() {
            return this.dspDelta_;
        }

        @Override
        public List<? extends DspDeltaOrBuilder> getDspDeltaOrBuilderList() {
            return this.dspDelta_;
        }

        @Override
        public int getDspDeltaCount() {
            return this.dspDelta_.size();
        }

        @Override
        public DspDelta getDspDelta(int index) {
            return this.dspDelta_.get(index);
        }

        @Override
        public DspDeltaOrBuilder getDspDeltaOrBuilder(int index) {
            return this.dspDelta_.get(index);
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getHeader());
            }
            for (int i = 0; i < this.dspDelta_.size(); i++) {
                output.writeMessage(2, this.dspDelta_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputStream.computeMessageSize(1, getHeader());
            }
            for (int i = 0; i < this.dspDelta_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(2, this.dspDelta_.get(i));
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DeviceSecurityProfilesDelta)) {
                return super.equals(obj);
            }
            DeviceSecurityProfilesDelta other = (DeviceSecurityProfilesDelta) obj;
            if (hasHeader() != other.hasHeader()) {
                return false;
            }
            return (!hasHeader() || getHeader().equals(other.getHeader())) && getDspDeltaList().equals(other.getDspDeltaList()) && getUnknownFields().equals(other.getUnknownFields());
        }

        @Override
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasHeader()) {
                hash = (53 * ((37 * hash) + 1)) + getHeader().hashCode();
            }
            if (getDspDeltaCount() > 0) {
                hash = (53 * ((37 * hash) + 2)) + getDspDeltaList().hashCode();
            }
            hash = (29 * hash) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static DeviceSecurityProfilesDelta parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceSecurityProfilesDelta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceSecurityProfilesDelta parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceSecurityProfilesDelta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceSecurityProfilesDelta parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceSecurityProfilesDelta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DeviceSecurityProfilesDelta parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DeviceSecurityProfilesDelta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceSecurityProfilesDelta parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DeviceSecurityProfilesDelta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DeviceSecurityProfilesDelta parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DeviceSecurityProfilesDelta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DeviceSecurityProfilesDelta prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DeviceSecurityProfilesDeltaOrBuilder {
            private int bitField0_;
            private DeviceSecurityProfilesDelta.Header header_;
            private SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> headerBuilder_;
            private List<DspDelta> dspDelta_;
            private RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> dspDeltaBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_fieldAccessorTable.ensureFieldAccessorsInitialized(DeviceSecurityProfilesDelta.class, Builder.class);
            }

            private Builder() {
                this.dspDelta_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.dspDelta_ = Collections.emptyList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (DeviceSecurityProfilesDelta.alwaysUseFieldBuilders) {
                    getHeaderFieldBuilder();
                    getDspDeltaFieldBuilder();
                }
            }

            @Override
            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.header_ = null;
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.headerBuilder_ = null;
                }
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.dspDelta_ = Collections.emptyList();
                } else {
                    this.dspDelta_ = null;
                    repeatedFieldBuilderV3.clear();
                }
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor;
            }

            @Override
            public DeviceSecurityProfilesDelta getDefaultInstanceForType() {
                return DeviceSecurityProfilesDelta.getDefaultInstance();
            }

            @Override
            public DeviceSecurityProfilesDelta build() {
                DeviceSecurityProfilesDelta result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public DeviceSecurityProfilesDelta buildPartial() {
                DeviceSecurityProfilesDelta result = new DeviceSecurityProfilesDelta(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(DeviceSecurityProfilesDelta result) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 2) != 0) {
                        this.dspDelta_ = Collections.unmodifiableList(this.dspDelta_);
                        this.bitField0_ &= -3;
                    }
                    result.dspDelta_ = this.dspDelta_;
                    return;
                }
                result.dspDelta_ = repeatedFieldBuilderV3.build();
            }

            private void buildPartial0(DeviceSecurityProfilesDelta result) {
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) != 0) {
                    result.header_ = this.headerBuilder_ == null ? this.header_ : this.headerBuilder_.build();
                    to_bitField0_ = 0 | 1;
                }
                result.bitField0_ |= to_bitField0_;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof DeviceSecurityProfilesDelta) {
                    return mergeFrom((DeviceSecurityProfilesDelta) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DeviceSecurityProfilesDelta other) {
                if (other == DeviceSecurityProfilesDelta.getDefaultInstance()) {
                    return this;
                }
                if (other.hasHeader()) {
                    mergeHeader(other.getHeader());
                }
                if (this.dspDeltaBuilder_ == null) {
                    if (!other.dspDelta_.isEmpty()) {
                        if (this.dspDelta_.isEmpty()) {
                            this.dspDelta_ = other.dspDelta_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureDspDeltaIsMutable();
                            this.dspDelta_.addAll(other.dspDelta_);
                        }
                        onChanged();
                    }
                } else if (!other.dspDelta_.isEmpty()) {
                    if (this.dspDeltaBuilder_.isEmpty()) {
                        this.dspDeltaBuilder_.dispose();
                        this.dspDeltaBuilder_ = null;
                        this.dspDelta_ = other.dspDelta_;
                        this.bitField0_ &= -3;
                        this.dspDeltaBuilder_ = DeviceSecurityProfilesDelta.alwaysUseFieldBuilders ? getDspDeltaFieldBuilder() : null;
                    } else {
                        this.dspDeltaBuilder_.addAllMessages(other.dspDelta_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    input.readMessage(getHeaderFieldBuilder().getBuilder(), extensionRegistry);
                                    this.bitField0_ |= 1;
                                    break;
                                case 18:
                                    DspDelta m = input.readMessage(DspDelta.PARSER, extensionRegistry);
                                    if (this.dspDeltaBuilder_ != null) {
                                        this.dspDeltaBuilder_.addMessage(m);
                                        break;
                                    } else {
                                        ensureDspDeltaIsMutable();
                                        this.dspDelta_.add(m);
                                        break;
                                    }
                                default:
                                    if (parseUnknownField(input, extensionRegistry, tag)) {
                                        break;
                                    } else {
                                        done = true;
                                        break;
                                    }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    }
                } finally {
                    onChanged();
                }
                return this;
            }

            @Override
            public boolean hasHeader() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public DeviceSecurityProfilesDelta.Header getHeader() {
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    return this.header_ == null ? DeviceSecurityProfilesDelta.Header.getDefaultInstance() : this.header_;
                }
                return singleFieldBuilderV3.getMessage();
            }

            public Builder setHeader(DeviceSecurityProfilesDelta.Header value) {
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.header_ = value;
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setHeader(DeviceSecurityProfilesDelta.Header.Builder builderForValue) {
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.header_ = builderForValue.build();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder mergeHeader(DeviceSecurityProfilesDelta.Header value) {
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 == null) {
                    if ((this.bitField0_ & 1) != 0 && this.header_ != null && this.header_ != DeviceSecurityProfilesDelta.Header.getDefaultInstance()) {
                        getHeaderBuilder().mergeFrom(value);
                    } else {
                        this.header_ = value;
                    }
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearHeader() {
                this.bitField0_ &= -2;
                this.header_ = null;
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 != null) {
                    singleFieldBuilderV3.dispose();
                    this.headerBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public DeviceSecurityProfilesDelta.Header.Builder getHeaderBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return getHeaderFieldBuilder().getBuilder();
            }

            @Override
            public DeviceSecurityProfilesDelta.HeaderOrBuilder getHeaderOrBuilder() {
                SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> singleFieldBuilderV3 = this.headerBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                return this.header_ == null ? DeviceSecurityProfilesDelta.Header.getDefaultInstance() : this.header_;
            }

            private SingleFieldBuilderV3<DeviceSecurityProfilesDelta.Header, DeviceSecurityProfilesDelta.Header.Builder, DeviceSecurityProfilesDelta.HeaderOrBuilder> getHeaderFieldBuilder() {
                if (this.headerBuilder_ == null) {
                    this.headerBuilder_ = new SingleFieldBuilderV3<>(getHeader(), getParentForChildren(), isClean());
                    this.header_ = null;
                }
                return this.headerBuilder_;
            }

            private void ensureDspDeltaIsMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.dspDelta_ = new ArrayList<>(this.dspDelta_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<DspDelta> getDspDeltaList() {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.dspDelta_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getDspDeltaCount() {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.dspDelta_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public DspDelta getDspDelta(int index) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.dspDelta_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setDspDelta(int index, DspDelta value) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setDspDelta(int index, DspDelta.Builder builderForValue) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addDspDelta(DspDelta value) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addDspDelta(int index, DspDelta value) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addDspDelta(DspDelta.Builder builderForValue) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addDspDelta(int index, DspDelta.Builder builderForValue) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllDspDelta(Iterable<? extends DspDelta> values) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDspDeltaIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.dspDelta_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearDspDelta() {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.dspDelta_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeDspDelta(int index) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureDspDeltaIsMutable();
                    this.dspDelta_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public DspDelta.Builder getDspDeltaBuilder(int index) {
                return getDspDeltaFieldBuilder().getBuilder(index);
            }

            @Override
            public DspDeltaOrBuilder getDspDeltaOrBuilder(int index) {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.dspDelta_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends DspDeltaOrBuilder> getDspDeltaOrBuilderList() {
                RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> repeatedFieldBuilderV3 = this.dspDeltaBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.dspDelta_);
            }

            public DspDelta.Builder addDspDeltaBuilder() {
                return getDspDeltaFieldBuilder().addBuilder(DspDelta.getDefaultInstance());
            }

            public DspDelta.Builder addDspDeltaBuilder(int index) {
                return getDspDeltaFieldBuilder().addBuilder(index, DspDelta.getDefaultInstance());
            }

            public List<DspDelta.Builder> getDspDeltaBuilderList() {
                return getDspDeltaFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<DspDelta, DspDelta.Builder, DspDeltaOrBuilder> getDspDeltaFieldBuilder() {
                if (this.dspDeltaBuilder_ == null) {
                    this.dspDeltaBuilder_ = new RepeatedFieldBuilderV3<>(this.dspDelta_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                    this.dspDelta_ = null;
                }
                return this.dspDeltaBuilder_;
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        private static final DeviceSecurityProfilesDelta DEFAULT_INSTANCE = new DeviceSecurityProfilesDelta();

        public static DeviceSecurityProfilesDelta getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Deprecated
        public static final Parser<DeviceSecurityProfilesDelta> PARSER = new AbstractParser<DeviceSecurityProfilesDelta>() {
            @Override
            public DeviceSecurityProfilesDelta parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                DeviceSecurityProfilesDelta.Builder builder = DeviceSecurityProfilesDelta.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };

        public static Parser<DeviceSecurityProfilesDelta> parser() {
            return PARSER;
        }

        @Override
        public Parser<DeviceSecurityProfilesDelta> getParserForType() {
            return PARSER;
        }

        @Override
        public DeviceSecurityProfilesDelta getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class DspDelta extends com.google.protobuf.GeneratedMessageV3 implements DspDeltaOrBuilder {
            private static final long serialVersionUID = 0;
            private int bitField0_;
            public static final int OWNER_FIELD_NUMBER = 1;
            private volatile Object owner_;
            public static final int ADDED_FIELD_NUMBER = 2;
            private List<SecurityProfileProtos.SecurityProfile> added_;
            public static final int REMOVED_FIELD_NUMBER = 3;
            private List<SecurityProfileProtos.SecurityProfile> removed_;
            public static final int MODIFIED_FIELD_NUMBER = 4;
            private List<Modified> modified_;
            private byte memoizedIsInitialized;

            private DspDelta(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.owner_ = "";
                this.memoizedIsInitialized = -1;
            }

            private DspDelta() {
                this.owner_ = "";
                this.memoizedIsInitialized = -1;
                this.owner_ = "";
                this.added_ = Collections.emptyList();
                this.removed_ = Collections.emptyList();
                this.modified_ = Collections.emptyList();
            }

            @Override
            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new DspDelta();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_fieldAccessorTable.ensureFieldAccessorsInitialized(DspDelta.class, Builder.class);
            }

            @Override
            public boolean hasOwner() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public String getOwner() {
                Object ref = this.owner_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.owner_ = s;
                }
                return s;
            }

            @Override
            public ByteString getOwnerBytes() {
                Object ref = this.owner_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.owner_ = b;
                    return b;
                }
                return (ByteString) ref;
            }

            @Override
            public List<SecurityProfileProtos.SecurityProfile> getAddedList() {
                return this.added_;
            }

            @Override
            public List<? extends SecurityProfileProtos.SecurityProfileOrBuilder> getAddedOrBuilderList() {
                return this.added_;
            }

            @Override
            public int getAddedCount() {
                return this.added_.size();
            }

            @Override
            public SecurityProfileProtos.SecurityProfile getAdded(int index) {
                return this.added_.get(index);
            }

            @Override
            public SecurityProfileProtos.SecurityProfileOrBuilder getAddedOrBuilder(
                    int index) {
                return this.added_.get(index);
            }

            @Override
            public List<SecurityProfileProtos.SecurityProfile> getRemovedList() {
                return this.removed_;
            }

            @Override
            public List<? extends SecurityProfileProtos.SecurityProfileOrBuilder> getRemovedOrBuilderList() {
                return this.removed_;
            }

            @Override
            public int getRemovedCount() {
                return this.removed_.size();
            }

            @Override
            public SecurityProfileProtos.SecurityProfile getRemoved(int index) {
                return this.removed_.get(index);
            }

            @Override
            public SecurityProfileProtos.SecurityProfileOrBuilder getRemovedOrBuilder(
                    int index) {
                return this.removed_.get(index);
            }

            @Override
            public List<Modified> getModifiedList() {
                return this.modified_;
            }

            @Override
            public List<? extends ModifiedOrBuilder> getModifiedOrBuilderList() {
                return this.modified_;
            }

            @Override
            public int getModifiedCount() {
                return this.modified_.size();
            }

            @Override
            public Modified getModified(int index) {
                return this.modified_.get(index);
            }

            @Override
            public ModifiedOrBuilder getModifiedOrBuilder(int index) {
                return this.modified_.get(index);
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    GeneratedMessageV3.writeString(output, 1, this.owner_);
                }
                for (int i = 0; i < this.added_.size(); i++) {
                    output.writeMessage(2, this.added_.get(i));
                }
                for (int i = 0; i < this.removed_.size(); i++) {
                    output.writeMessage(3, this.removed_.get(i));
                }
                for (int i = 0; i < this.modified_.size(); i++) {
                    output.writeMessage(4, this.modified_.get(i));
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += GeneratedMessageV3.computeStringSize(1, this.owner_);
                }
                for (int i = 0; i < this.added_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(2, this.added_.get(i));
                }
                for (int i = 0; i < this.removed_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(3, this.removed_.get(i));
                }
                for (int i = 0; i < this.modified_.size(); i++) {
                    size += CodedOutputStream.computeMessageSize(4, this.modified_.get(i));
                }
                size += getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof DspDelta)) {
                    return super.equals(obj);
                }
                DspDelta other = (DspDelta) obj;
                if (hasOwner() != other.hasOwner()) {
                    return false;
                }
                return (!hasOwner() || getOwner().equals(other.getOwner())) && getAddedList().equals(other.getAddedList()) && getRemovedList().equals(other.getRemovedList()) && getModifiedList().equals(other.getModifiedList()) && getUnknownFields().equals(other.getUnknownFields());
            }

            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasOwner()) {
                    hash = (53 * ((37 * hash) + 1)) + getOwner().hashCode();
                }
                if (getAddedCount() > 0) {
                    hash = (53 * ((37 * hash) + 2)) + getAddedList().hashCode();
                }
                if (getRemovedCount() > 0) {
                    hash = (53 * ((37 * hash) + 3)) + getRemovedList().hashCode();
                }
                if (getModifiedCount() > 0) {
                    hash = (53 * ((37 * hash) + 4)) + getModifiedList().hashCode();
                }
                hash = (29 * hash) + getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            public static DspDelta parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static DspDelta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static DspDelta parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static DspDelta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static DspDelta parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static DspDelta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static DspDelta parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static DspDelta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static DspDelta parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static DspDelta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static DspDelta parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static DspDelta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(DspDelta prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DspDeltaOrBuilder {
                private int bitField0_;
                private Object owner_;
                private List<SecurityProfileProtos.SecurityProfile> added_;
                private RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> addedBuilder_;
                private List<SecurityProfileProtos.SecurityProfile> removed_;
                private RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> removedBuilder_;
                private List<Modified> modified_;
                private RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> modifiedBuilder_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_descriptor;
                }

                @Override
                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_fieldAccessorTable.ensureFieldAccessorsInitialized(DspDelta.class, Builder.class);
                }

                private Builder() {
                    this.owner_ = "";
                    this.added_ = Collections.emptyList();
                    this.removed_ = Collections.emptyList();
                    this.modified_ = Collections.emptyList();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    this.owner_ = "";
                    this.added_ = Collections.emptyList();
                    this.removed_ = Collections.emptyList();
                    this.modified_ = Collections.emptyList();
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.bitField0_ = 0;
                    this.owner_ = "";
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> addedFieldBuilder = this.addedBuilder_;
                    if (addedFieldBuilder == null) {
                        this.added_ = Collections.emptyList();
                    } else {
                        this.added_ = null;
                        addedFieldBuilder.clear();
                    }
                    this.bitField0_ &= -3;
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> removedFieldBuilder = this.removedBuilder_;
                    if (removedFieldBuilder == null) {
                        this.removed_ = Collections.emptyList();
                    } else {
                        this.removed_ = null;
                        removedFieldBuilder.clear();
                    }
                    this.bitField0_ &= -5;
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> modifiedFieldBuilder = this.modifiedBuilder_;
                    if (modifiedFieldBuilder == null) {
                        this.modified_ = Collections.emptyList();
                    } else {
                        this.modified_ = null;
                        modifiedFieldBuilder.clear();
                    }
                    this.bitField0_ &= -9;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_descriptor;
                }

                @Override
                public DspDelta getDefaultInstanceForType() {
                    return DspDelta.getDefaultInstance();
                }

                @Override
                public DspDelta build() {
                    DspDelta result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                @Override
                public DspDelta buildPartial() {
                    DspDelta result = new DspDelta(this);
                    buildPartialRepeatedFields(result);
                    if (this.bitField0_ != 0) {
                        buildPartial0(result);
                    }
                    onBuilt();
                    return result;
                }

                private void buildPartialRepeatedFields(DspDelta result) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> addedFieldBuilder = this.addedBuilder_;
                    if (addedFieldBuilder == null) {
                        if ((this.bitField0_ & 2) != 0) {
                            this.added_ = Collections.unmodifiableList(this.added_);
                            this.bitField0_ &= -3;
                        }
                        result.added_ = this.added_;
                    } else {
                        result.added_ = addedFieldBuilder.build();
                    }
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> removedFieldBuilder = this.removedBuilder_;
                    if (removedFieldBuilder == null) {
                        if ((this.bitField0_ & 4) != 0) {
                            this.removed_ = Collections.unmodifiableList(this.removed_);
                            this.bitField0_ &= -5;
                        }
                        result.removed_ = this.removed_;
                    } else {
                        result.removed_ = removedFieldBuilder.build();
                    }
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> modifiedFieldBuilder = this.modifiedBuilder_;
                    if (modifiedFieldBuilder == null) {
                        if ((this.bitField0_ & 8) != 0) {
                            this.modified_ = Collections.unmodifiableList(this.modified_);
                            this.bitField0_ &= -9;
                        }
                        result.modified_ = this.modified_;
                        return;
                    }
                    result.modified_ = modifiedFieldBuilder.build();
                }

                private void buildPartial0(DspDelta result) {
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        result.owner_ = this.owner_;
                        to_bitField0_ = 0 | 1;
                    }
                    result.bitField0_ |= to_bitField0_;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof DspDelta) {
                        return mergeFrom((DspDelta) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(DspDelta other) {
                    if (other == DspDelta.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasOwner()) {
                        this.owner_ = other.owner_;
                        this.bitField0_ |= 1;
                        onChanged();
                    }
                    if (this.addedBuilder_ == null) {
                        if (!other.added_.isEmpty()) {
                            if (this.added_.isEmpty()) {
                                this.added_ = other.added_;
                                this.bitField0_ &= -3;
                            } else {
                                ensureAddedIsMutable();
                                this.added_.addAll(other.added_);
                            }
                            onChanged();
                        }
                    } else if (!other.added_.isEmpty()) {
                        if (this.addedBuilder_.isEmpty()) {
                            this.addedBuilder_.dispose();
                            this.addedBuilder_ = null;
                            this.added_ = other.added_;
                            this.bitField0_ &= -3;
                            this.addedBuilder_ = DspDelta.alwaysUseFieldBuilders ? getAddedFieldBuilder() : null;
                        } else {
                            this.addedBuilder_.addAllMessages(other.added_);
                        }
                    }
                    if (this.removedBuilder_ == null) {
                        if (!other.removed_.isEmpty()) {
                            if (this.removed_.isEmpty()) {
                                this.removed_ = other.removed_;
                                this.bitField0_ &= -5;
                            } else {
                                ensureRemovedIsMutable();
                                this.removed_.addAll(other.removed_);
                            }
                            onChanged();
                        }
                    } else if (!other.removed_.isEmpty()) {
                        if (this.removedBuilder_.isEmpty()) {
                            this.removedBuilder_.dispose();
                            this.removedBuilder_ = null;
                            this.removed_ = other.removed_;
                            this.bitField0_ &= -5;
                            this.removedBuilder_ = DspDelta.alwaysUseFieldBuilders ? getRemovedFieldBuilder() : null;
                        } else {
                            this.removedBuilder_.addAllMessages(other.removed_);
                        }
                    }
                    if (this.modifiedBuilder_ == null) {
                        if (!other.modified_.isEmpty()) {
                            if (this.modified_.isEmpty()) {
                                this.modified_ = other.modified_;
                                this.bitField0_ &= -9;
                            } else {
                                ensureModifiedIsMutable();
                                this.modified_.addAll(other.modified_);
                            }
                            onChanged();
                        }
                    } else if (!other.modified_.isEmpty()) {
                        if (this.modifiedBuilder_.isEmpty()) {
                            this.modifiedBuilder_.dispose();
                            this.modifiedBuilder_ = null;
                            this.modified_ = other.modified_;
                            this.bitField0_ &= -9;
                            this.modifiedBuilder_ = DspDelta.alwaysUseFieldBuilders ? getModifiedFieldBuilder() : null;
                        } else {
                            this.modifiedBuilder_.addAllMessages(other.modified_);
                        }
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    try {
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        this.owner_ = input.readBytes();
                                        this.bitField0_ |= 1;
                                        break;
                                    case 18:
                                        SecurityProfileProtos.SecurityProfile addedMessage = input.readMessage(SecurityProfileProtos.SecurityProfile.PARSER, extensionRegistry);
                                        if (this.addedBuilder_ != null) {
                                            this.addedBuilder_.addMessage(addedMessage);
                                            break;
                                        } else {
                                            ensureAddedIsMutable();
                                            this.added_.add(addedMessage);
                                            break;
                                        }
                                    case 26:
                                        SecurityProfileProtos.SecurityProfile removedMessage = input.readMessage(SecurityProfileProtos.SecurityProfile.PARSER, extensionRegistry);
                                        if (this.removedBuilder_ != null) {
                                            this.removedBuilder_.addMessage(removedMessage);
                                            break;
                                        } else {
                                            ensureRemovedIsMutable();
                                            this.removed_.add(removedMessage);
                                            break;
                                        }
                                    case 34:
                                        Modified modifiedMessage = input.readMessage(Modified.PARSER, extensionRegistry);
                                        if (this.modifiedBuilder_ != null) {
                                            this.modifiedBuilder_.addMessage(modifiedMessage);
                                            break;
                                        } else {
                                            ensureModifiedIsMutable();
                                            this.modified_.add(modifiedMessage);
                                            break;
                                        }
                                    default:
                                        if (parseUnknownField(input, extensionRegistry, tag)) {
                                            break;
                                        } else {
                                            done = true;
                                            break;
                                        }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } finally {
                        onChanged();
                    }
                    return this;
                }

                @Override
                public boolean hasOwner() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public String getOwner() {
                    Object ref = this.owner_;
                    if (!(ref instanceof String)) {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8()) {
                            this.owner_ = s;
                        }
                        return s;
                    }
                    return (String) ref;
                }

                @Override
                public ByteString getOwnerBytes() {
                    Object ref = this.owner_;
                    if (ref instanceof String) {
                        ByteString b = ByteString.copyFromUtf8((String) ref);
                        this.owner_ = b;
                        return b;
                    }
                    return (ByteString) ref;
                }

                public Builder setOwner(String value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.owner_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }

                public Builder clearOwner() {
                    this.owner_ = DspDelta.getDefaultInstance().getOwner();
                    this.bitField0_ &= -2;
                    onChanged();
                    return this;
                }

                public Builder setOwnerBytes(ByteString value) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.owner_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }

                private void ensureAddedIsMutable() {
                    if ((this.bitField0_ & 2) == 0) {
                        this.added_ = new ArrayList<>(this.added_);
                        this.bitField0_ |= 2;
                    }
                }

                @Override
                public List<SecurityProfileProtos.SecurityProfile> getAddedList() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return Collections.unmodifiableList(this.added_);
                    }
                    return repeatedFieldBuilderV3.getMessageList();
                }

                @Override
                public int getAddedCount() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.added_.size();
                    }
                    return repeatedFieldBuilderV3.getCount();
                }

                @Override
                public SecurityProfileProtos.SecurityProfile getAdded(int index) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.added_.get(index);
                    }
                    return repeatedFieldBuilderV3.getMessage(index);
                }

                public Builder setAdded(int index, SecurityProfileProtos.SecurityProfile value) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureAddedIsMutable();
                        this.added_.set(index, value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(index, value);
                    }
                    return this;
                }

                public Builder setAdded(int index, SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureAddedIsMutable();
                        this.added_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addAdded(SecurityProfileProtos.SecurityProfile value) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureAddedIsMutable();
                        this.added_.add(value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(value);
                    }
                    return this;
                }

                public Builder addAdded(int index, SecurityProfileProtos.SecurityProfile value) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureAddedIsMutable();
                        this.added_.add(index, value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(index, value);
                    }
                    return this;
                }

                public Builder addAdded(SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureAddedIsMutable();
                        this.added_.add(builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public Builder addAdded(int index, SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureAddedIsMutable();
                        this.added_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addAllAdded(Iterable<? extends SecurityProfileProtos.SecurityProfile> values) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureAddedIsMutable();
                        AbstractMessageLite.Builder.addAll(values, this.added_);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addAllMessages(values);
                    }
                    return this;
                }

                public Builder clearAdded() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        this.added_ = Collections.emptyList();
                        this.bitField0_ &= -3;
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.clear();
                    }
                    return this;
                }

                public Builder removeAdded(int index) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureAddedIsMutable();
                        this.added_.remove(index);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.remove(index);
                    }
                    return this;
                }

                public SecurityProfileProtos.SecurityProfile.Builder getAddedBuilder(
                        int index) {
                    return getAddedFieldBuilder().getBuilder(index);
                }

                @Override
                public SecurityProfileProtos.SecurityProfileOrBuilder getAddedOrBuilder(
                        int index) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.added_.get(index);
                    }
                    return repeatedFieldBuilderV3.getMessageOrBuilder(index);
                }

                @Override
                public List<? extends SecurityProfileProtos.SecurityProfileOrBuilder> getAddedOrBuilderList() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.addedBuilder_;
                    if (repeatedFieldBuilderV3 != null) {
                        return repeatedFieldBuilderV3.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.added_);
                }

                public SecurityProfileProtos.SecurityProfile.Builder addAddedBuilder() {
                    return getAddedFieldBuilder().addBuilder(SecurityProfileProtos.SecurityProfile.getDefaultInstance());
                }

                public SecurityProfileProtos.SecurityProfile.Builder addAddedBuilder(int index) {
                    return getAddedFieldBuilder().addBuilder(index, SecurityProfileProtos.SecurityProfile.getDefaultInstance());
                }

                public List<SecurityProfileProtos.SecurityProfile.Builder> getAddedBuilderList() {
                    return getAddedFieldBuilder().getBuilderList();
                }

                private RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> getAddedFieldBuilder() {
                    if (this.addedBuilder_ == null) {
                        this.addedBuilder_ = new RepeatedFieldBuilderV3<>(this.added_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                        this.added_ = null;
                    }
                    return this.addedBuilder_;
                }

                private void ensureRemovedIsMutable() {
                    if ((this.bitField0_ & 4) == 0) {
                        this.removed_ = new ArrayList<>(this.removed_);
                        this.bitField0_ |= 4;
                    }
                }

                @Override
                public List<SecurityProfileProtos.SecurityProfile> getRemovedList() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return Collections.unmodifiableList(this.removed_);
                    }
                    return repeatedFieldBuilderV3.getMessageList();
                }

                @Override
                public int getRemovedCount() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.removed_.size();
                    }
                    return repeatedFieldBuilderV3.getCount();
                }

                @Override
                public SecurityProfileProtos.SecurityProfile getRemoved(int index) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.removed_.get(index);
                    }
                    return repeatedFieldBuilderV3.getMessage(index);
                }

                public Builder setRemoved(int index, SecurityProfileProtos.SecurityProfile value) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureRemovedIsMutable();
                        this.removed_.set(index, value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(index, value);
                    }
                    return this;
                }

                public Builder setRemoved(int index, SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureRemovedIsMutable();
                        this.removed_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addRemoved(SecurityProfileProtos.SecurityProfile value) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureRemovedIsMutable();
                        this.removed_.add(value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(value);
                    }
                    return this;
                }

                public Builder addRemoved(int index, SecurityProfileProtos.SecurityProfile value) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureRemovedIsMutable();
                        this.removed_.add(index, value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(index, value);
                    }
                    return this;
                }

                public Builder addRemoved(SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureRemovedIsMutable();
                        this.removed_.add(builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public Builder addRemoved(int index, SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureRemovedIsMutable();
                        this.removed_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addAllRemoved(Iterable<? extends SecurityProfileProtos.SecurityProfile> values) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureRemovedIsMutable();
                        AbstractMessageLite.Builder.addAll(values, this.removed_);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addAllMessages(values);
                    }
                    return this;
                }

                public Builder clearRemoved() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        this.removed_ = Collections.emptyList();
                        this.bitField0_ &= -5;
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.clear();
                    }
                    return this;
                }

                public Builder removeRemoved(int index) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureRemovedIsMutable();
                        this.removed_.remove(index);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.remove(index);
                    }
                    return this;
                }

                public SecurityProfileProtos.SecurityProfile.Builder getRemovedBuilder(
                        int index) {
                    return getRemovedFieldBuilder().getBuilder(index);
                }

                @Override
                public SecurityProfileProtos.SecurityProfileOrBuilder getRemovedOrBuilder(
                        int index) {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.removed_.get(index);
                    }
                    return repeatedFieldBuilderV3.getMessageOrBuilder(index);
                }

                @Override
                public List<? extends SecurityProfileProtos.SecurityProfileOrBuilder> getRemovedOrBuilderList() {
                    RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> repeatedFieldBuilderV3 = this.removedBuilder_;
                    if (repeatedFieldBuilderV3 != null) {
                        return repeatedFieldBuilderV3.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.removed_);
                }

                public SecurityProfileProtos.SecurityProfile.Builder addRemovedBuilder() {
                    return getRemovedFieldBuilder().addBuilder(SecurityProfileProtos.SecurityProfile.getDefaultInstance());
                }

                public SecurityProfileProtos.SecurityProfile.Builder addRemovedBuilder(int index) {
                    return getRemovedFieldBuilder().addBuilder(index, SecurityProfileProtos.SecurityProfile.getDefaultInstance());
                }

                public List<SecurityProfileProtos.SecurityProfile.Builder> getRemovedBuilderList() {
                    return getRemovedFieldBuilder().getBuilderList();
                }

                private RepeatedFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> getRemovedFieldBuilder() {
                    if (this.removedBuilder_ == null) {
                        this.removedBuilder_ = new RepeatedFieldBuilderV3<>(this.removed_, (this.bitField0_ & 4) != 0, getParentForChildren(), isClean());
                        this.removed_ = null;
                    }
                    return this.removedBuilder_;
                }

                private void ensureModifiedIsMutable() {
                    if ((this.bitField0_ & 8) == 0) {
                        this.modified_ = new ArrayList<>(this.modified_);
                        this.bitField0_ |= 8;
                    }
                }

                @Override
                public List<Modified> getModifiedList() {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return Collections.unmodifiableList(this.modified_);
                    }
                    return repeatedFieldBuilderV3.getMessageList();
                }

                @Override
                public int getModifiedCount() {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.modified_.size();
                    }
                    return repeatedFieldBuilderV3.getCount();
                }

                @Override
                public Modified getModified(int index) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.modified_.get(index);
                    }
                    return repeatedFieldBuilderV3.getMessage(index);
                }

                public Builder setModified(int index, Modified value) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureModifiedIsMutable();
                        this.modified_.set(index, value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(index, value);
                    }
                    return this;
                }

                public Builder setModified(int index, Modified.Builder builderForValue) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureModifiedIsMutable();
                        this.modified_.set(index, builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addModified(Modified value) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureModifiedIsMutable();
                        this.modified_.add(value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(value);
                    }
                    return this;
                }

                public Builder addModified(int index, Modified value) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        ensureModifiedIsMutable();
                        this.modified_.add(index, value);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(index, value);
                    }
                    return this;
                }

                public Builder addModified(Modified.Builder builderForValue) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureModifiedIsMutable();
                        this.modified_.add(builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(builderForValue.build());
                    }
                    return this;
                }

                public Builder addModified(int index, Modified.Builder builderForValue) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureModifiedIsMutable();
                        this.modified_.add(index, builderForValue.build());
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                    }
                    return this;
                }

                public Builder addAllModified(Iterable<? extends Modified> values) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureModifiedIsMutable();
                        AbstractMessageLite.Builder.addAll(values, this.modified_);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.addAllMessages(values);
                    }
                    return this;
                }

                public Builder clearModified() {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        this.modified_ = Collections.emptyList();
                        this.bitField0_ &= -9;
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.clear();
                    }
                    return this;
                }

                public Builder removeModified(int index) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        ensureModifiedIsMutable();
                        this.modified_.remove(index);
                        onChanged();
                    } else {
                        repeatedFieldBuilderV3.remove(index);
                    }
                    return this;
                }

                public Modified.Builder getModifiedBuilder(int index) {
                    return getModifiedFieldBuilder().getBuilder(index);
                }

                @Override
                public ModifiedOrBuilder getModifiedOrBuilder(int index) {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 == null) {
                        return this.modified_.get(index);
                    }
                    return repeatedFieldBuilderV3.getMessageOrBuilder(index);
                }

                @Override
                public List<? extends ModifiedOrBuilder> getModifiedOrBuilderList() {
                    RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> repeatedFieldBuilderV3 = this.modifiedBuilder_;
                    if (repeatedFieldBuilderV3 != null) {
                        return repeatedFieldBuilderV3.getMessageOrBuilderList();
                    }
                    return Collections.unmodifiableList(this.modified_);
                }

                public Modified.Builder addModifiedBuilder() {
                    return getModifiedFieldBuilder().addBuilder(Modified.getDefaultInstance());
                }

                public Modified.Builder addModifiedBuilder(int index) {
                    return getModifiedFieldBuilder().addBuilder(index, Modified.getDefaultInstance());
                }

                public List<Modified.Builder> getModifiedBuilderList() {
                    return getModifiedFieldBuilder().getBuilderList();
                }

                private RepeatedFieldBuilderV3<Modified, Modified.Builder, ModifiedOrBuilder> getModifiedFieldBuilder() {
                    if (this.modifiedBuilder_ == null) {
                        this.modifiedBuilder_ = new RepeatedFieldBuilderV3<>(this.modified_, (this.bitField0_ & 8) != 0, getParentForChildren(), isClean());
                        this.modified_ = null;
                    }
                    return this.modifiedBuilder_;
                }

                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }

            private static final DspDelta DEFAULT_INSTANCE = new DspDelta();

            public static DspDelta getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Deprecated
            public static final Parser<DspDelta> PARSER = new AbstractParser<DspDelta>() {
                @Override
                public DspDelta parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    DspDelta.Builder builder = DspDelta.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };

            public static Parser<DspDelta> parser() {
                return PARSER;
            }

            @Override
            public Parser<DspDelta> getParserForType() {
                return PARSER;
            }

            @Override
            public DspDelta getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public interface DspDeltaOrBuilder extends MessageOrBuilder {
            List<Modified> getModifiedList();

            Modified getModified(int index);

            int getModifiedCount();

            List<? extends ModifiedOrBuilder> getModifiedOrBuilderList();

            ModifiedOrBuilder getModifiedOrBuilder(int index);

            boolean hasOwner();

            String getOwner();

            ByteString getOwnerBytes();

            List<SecurityProfileProtos.SecurityProfile> getAddedList();

            SecurityProfileProtos.SecurityProfile getAdded(int index);

            int getAddedCount();

            List<? extends SecurityProfileProtos.SecurityProfileOrBuilder> getAddedOrBuilderList();

            SecurityProfileProtos.SecurityProfileOrBuilder getAddedOrBuilder(int index);

            List<SecurityProfileProtos.SecurityProfile> getRemovedList();

            SecurityProfileProtos.SecurityProfile getRemoved(int index);

            int getRemovedCount();

            List<? extends SecurityProfileProtos.SecurityProfileOrBuilder> getRemovedOrBuilderList();

            SecurityProfileProtos.SecurityProfileOrBuilder getRemovedOrBuilder(int index);
        }

        public static final class Modified extends com.google.protobuf.GeneratedMessageV3 implements ModifiedOrBuilder {
            private static final long serialVersionUID = 0;
            private int bitField0_;
            public static final int PREV_DSP_FIELD_NUMBER = 1;
            private SecurityProfileProtos.SecurityProfile prevDsp_;
            public static final int NEW_DSP_FIELD_NUMBER = 2;
            private SecurityProfileProtos.SecurityProfile newDsp_;
            private byte memoizedIsInitialized;

            private Modified(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.memoizedIsInitialized = -1;
            }

            private Modified() {
                this.memoizedIsInitialized = -1;
            }

            @Override
            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Modified();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_fieldAccessorTable.ensureFieldAccessorsInitialized(Modified.class, Builder.class);
            }

            @Override
            public boolean hasPrevDsp() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public SecurityProfileProtos.SecurityProfile getPrevDsp() {
                return this.prevDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.prevDsp_;
            }

            @Override
            public SecurityProfileProtos.SecurityProfileOrBuilder getPrevDspOrBuilder() {
                return this.prevDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.prevDsp_;
            }

            @Override
            public boolean hasNewDsp() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public SecurityProfileProtos.SecurityProfile getNewDsp() {
                return this.newDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.newDsp_;
            }

            @Override
            public SecurityProfileProtos.SecurityProfileOrBuilder getNewDspOrBuilder() {
                return this.newDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.newDsp_;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeMessage(1, getPrevDsp());
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeMessage(2, getNewDsp());
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeMessageSize(1, getPrevDsp());
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeMessageSize(2, getNewDsp());
                }
                size += getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Modified)) {
                    return super.equals(obj);
                }
                Modified other = (Modified) obj;
                if (hasPrevDsp() != other.hasPrevDsp()) {
                    return false;
                }
                if (hasPrevDsp() && !getPrevDsp().equals(other.getPrevDsp())) {
                    return false;
                }
                if (hasNewDsp() != other.hasNewDsp()) {
                    return false;
                }
                return (!hasNewDsp() || getNewDsp().equals(other.getNewDsp())) && getUnknownFields().equals(other.getUnknownFields());
            }

            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasPrevDsp()) {
                    hash = (53 * ((37 * hash) + 1)) + getPrevDsp().hashCode();
                }
                if (hasNewDsp()) {
                    hash = (53 * ((37 * hash) + 2)) + getNewDsp().hashCode();
                }
                hash = (29 * hash) + getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            public static Modified parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Modified parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Modified parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Modified parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Modified parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Modified parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Modified parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Modified parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Modified parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Modified parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Modified parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Modified parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Modified prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ModifiedOrBuilder {
                private int bitField0_;
                private SecurityProfileProtos.SecurityProfile prevDsp_;
                private SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> prevDspBuilder_;
                private SecurityProfileProtos.SecurityProfile newDsp_;
                private SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> newDspBuilder_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_descriptor;
                }

                @Override
                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_fieldAccessorTable.ensureFieldAccessorsInitialized(Modified.class, Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (Modified.alwaysUseFieldBuilders) {
                        getPrevDspFieldBuilder();
                        getNewDspFieldBuilder();
                    }
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.bitField0_ = 0;
                    this.prevDsp_ = null;
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> prevDspFieldBuilder = this.prevDspBuilder_;
                    if (prevDspFieldBuilder != null) {
                        prevDspFieldBuilder.dispose();
                        this.prevDspBuilder_ = null;
                    }
                    this.newDsp_ = null;
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> newDspFieldBuilder = this.newDspBuilder_;
                    if (newDspFieldBuilder != null) {
                        newDspFieldBuilder.dispose();
                        this.newDspBuilder_ = null;
                    }
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_descriptor;
                }

                @Override
                public Modified getDefaultInstanceForType() {
                    return Modified.getDefaultInstance();
                }

                @Override
                public Modified build() {
                    Modified result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                @Override
                public Modified buildPartial() {
                    Modified result = new Modified(this);
                    if (this.bitField0_ != 0) {
                        buildPartial0(result);
                    }
                    onBuilt();
                    return result;
                }

                private void buildPartial0(Modified result) {
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        result.prevDsp_ = this.prevDspBuilder_ == null ? this.prevDsp_ : this.prevDspBuilder_.build();
                        to_bitField0_ = 0 | 1;
                    }
                    if ((from_bitField0_ & 2) != 0) {
                        result.newDsp_ = this.newDspBuilder_ == null ? this.newDsp_ : this.newDspBuilder_.build();
                        to_bitField0_ |= 2;
                    }
                    result.bitField0_ |= to_bitField0_;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof Modified) {
                        return mergeFrom((Modified) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Modified other) {
                    if (other == Modified.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasPrevDsp()) {
                        mergePrevDsp(other.getPrevDsp());
                    }
                    if (other.hasNewDsp()) {
                        mergeNewDsp(other.getNewDsp());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    try {
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    case 10:
                                        input.readMessage(getPrevDspFieldBuilder().getBuilder(), extensionRegistry);
                                        this.bitField0_ |= 1;
                                        break;
                                    case 18:
                                        input.readMessage(getNewDspFieldBuilder().getBuilder(), extensionRegistry);
                                        this.bitField0_ |= 2;
                                        break;
                                    default:
                                        if (parseUnknownField(input, extensionRegistry, tag)) {
                                            break;
                                        } else {
                                            done = true;
                                            break;
                                        }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } finally {
                        onChanged();
                    }
                    return this;
                }

                @Override
                public boolean hasPrevDsp() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public SecurityProfileProtos.SecurityProfile getPrevDsp() {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.prevDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        return this.prevDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.prevDsp_;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                public Builder setPrevDsp(SecurityProfileProtos.SecurityProfile value) {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.prevDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.prevDsp_ = value;
                    } else {
                        singleFieldBuilderV3.setMessage(value);
                    }
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }

                public Builder setPrevDsp(SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.prevDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.prevDsp_ = builderForValue.build();
                    } else {
                        singleFieldBuilderV3.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }

                public Builder mergePrevDsp(SecurityProfileProtos.SecurityProfile value) {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.prevDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 1) != 0 && this.prevDsp_ != null && this.prevDsp_ != SecurityProfileProtos.SecurityProfile.getDefaultInstance()) {
                            getPrevDspBuilder().mergeFrom(value);
                        } else {
                            this.prevDsp_ = value;
                        }
                    } else {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }

                public Builder clearPrevDsp() {
                    this.bitField0_ &= -2;
                    this.prevDsp_ = null;
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.prevDspBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        singleFieldBuilderV3.dispose();
                        this.prevDspBuilder_ = null;
                    }
                    onChanged();
                    return this;
                }

                public SecurityProfileProtos.SecurityProfile.Builder getPrevDspBuilder() {
                    this.bitField0_ |= 1;
                    onChanged();
                    return getPrevDspFieldBuilder().getBuilder();
                }

                @Override
                public SecurityProfileProtos.SecurityProfileOrBuilder getPrevDspOrBuilder() {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.prevDspBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    return this.prevDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.prevDsp_;
                }

                private SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> getPrevDspFieldBuilder() {
                    if (this.prevDspBuilder_ == null) {
                        this.prevDspBuilder_ = new SingleFieldBuilderV3<>(getPrevDsp(), getParentForChildren(), isClean());
                        this.prevDsp_ = null;
                    }
                    return this.prevDspBuilder_;
                }

                @Override
                public boolean hasNewDsp() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public SecurityProfileProtos.SecurityProfile getNewDsp() {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.newDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        return this.newDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.newDsp_;
                    }
                    return singleFieldBuilderV3.getMessage();
                }

                public Builder setNewDsp(SecurityProfileProtos.SecurityProfile value) {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.newDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if (value == null) {
                            throw new NullPointerException();
                        }
                        this.newDsp_ = value;
                    } else {
                        singleFieldBuilderV3.setMessage(value);
                    }
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }

                public Builder setNewDsp(SecurityProfileProtos.SecurityProfile.Builder builderForValue) {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.newDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        this.newDsp_ = builderForValue.build();
                    } else {
                        singleFieldBuilderV3.setMessage(builderForValue.build());
                    }
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }

                public Builder mergeNewDsp(SecurityProfileProtos.SecurityProfile value) {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.newDspBuilder_;
                    if (singleFieldBuilderV3 == null) {
                        if ((this.bitField0_ & 2) != 0 && this.newDsp_ != null && this.newDsp_ != SecurityProfileProtos.SecurityProfile.getDefaultInstance()) {
                            getNewDspBuilder().mergeFrom(value);
                        } else {
                            this.newDsp_ = value;
                        }
                    } else {
                        singleFieldBuilderV3.mergeFrom(value);
                    }
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }

                public Builder clearNewDsp() {
                    this.bitField0_ &= -3;
                    this.newDsp_ = null;
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.newDspBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        singleFieldBuilderV3.dispose();
                        this.newDspBuilder_ = null;
                    }
                    onChanged();
                    return this;
                }

                public SecurityProfileProtos.SecurityProfile.Builder getNewDspBuilder() {
                    this.bitField0_ |= 2;
                    onChanged();
                    return getNewDspFieldBuilder().getBuilder();
                }

                @Override
                public SecurityProfileProtos.SecurityProfileOrBuilder getNewDspOrBuilder() {
                    SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> singleFieldBuilderV3 = this.newDspBuilder_;
                    if (singleFieldBuilderV3 != null) {
                        return singleFieldBuilderV3.getMessageOrBuilder();
                    }
                    return this.newDsp_ == null ? SecurityProfileProtos.SecurityProfile.getDefaultInstance() : this.newDsp_;
                }

                private SingleFieldBuilderV3<SecurityProfileProtos.SecurityProfile, SecurityProfileProtos.SecurityProfile.Builder, SecurityProfileProtos.SecurityProfileOrBuilder> getNewDspFieldBuilder() {
                    if (this.newDspBuilder_ == null) {
                        this.newDspBuilder_ = new SingleFieldBuilderV3<>(getNewDsp(), getParentForChildren(), isClean());
                        this.newDsp_ = null;
                    }
                    return this.newDspBuilder_;
                }

                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }

            private static final Modified DEFAULT_INSTANCE = new Modified();

            public static Modified getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Deprecated
            public static final Parser<Modified> PARSER = new AbstractParser<Modified>() {
                @Override
                public Modified parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Modified.Builder builder = Modified.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };

            public static Parser<Modified> parser() {
                return PARSER;
            }

            @Override
            public Parser<Modified> getParserForType() {
                return PARSER;
            }

            @Override
            public Modified getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public interface ModifiedOrBuilder extends MessageOrBuilder {
            SecurityProfileProtos.SecurityProfile getNewDsp();

            SecurityProfileProtos.SecurityProfileOrBuilder getNewDspOrBuilder();

            SecurityProfileProtos.SecurityProfile getPrevDsp();

            SecurityProfileProtos.SecurityProfileOrBuilder getPrevDspOrBuilder();

            boolean hasNewDsp();

            boolean hasPrevDsp();
        }

        public static final class Header extends com.google.protobuf.GeneratedMessageV3 implements HeaderOrBuilder {
            private static final long serialVersionUID = 0;
            private int bitField0_;
            public static final int PREV_CREATION_TIME_SECONDS_FIELD_NUMBER = 1;
            private long prevCreationTimeSeconds_;
            public static final int NEW_CREATION_TIME_SECONDS_FIELD_NUMBER = 2;
            private long newCreationTimeSeconds_;
            private byte memoizedIsInitialized;

            private Header(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
                this.prevCreationTimeSeconds_ = 0L;
                this.newCreationTimeSeconds_ = 0L;
                this.memoizedIsInitialized = -1;
            }

            private Header() {
                this.prevCreationTimeSeconds_ = 0L;
                this.newCreationTimeSeconds_ = 0L;
                this.memoizedIsInitialized = -1;
            }

            @Override
            protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
                return new Header();
            }

            @Override
            public final UnknownFieldSet getUnknownFields() {
                return this.unknownFields;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_descriptor;
            }

            @Override
            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_fieldAccessorTable.ensureFieldAccessorsInitialized(Header.class, Builder.class);
            }

            @Override
            public boolean hasPrevCreationTimeSeconds() {
                return (this.bitField0_ & 1) != 0;
            }

            @Override
            public long getPrevCreationTimeSeconds() {
                return this.prevCreationTimeSeconds_;
            }

            @Override
            public boolean hasNewCreationTimeSeconds() {
                return (this.bitField0_ & 2) != 0;
            }

            @Override
            public long getNewCreationTimeSeconds() {
                return this.newCreationTimeSeconds_;
            }

            @Override
            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = 1;
                return true;
            }

            @Override
            public void writeTo(CodedOutputStream output) throws IOException {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeUInt64(1, this.prevCreationTimeSeconds_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeUInt64(2, this.newCreationTimeSeconds_);
                }
                getUnknownFields().writeTo(output);
            }

            @Override
            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }
                size = 0;
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputStream.computeUInt64Size(1, this.prevCreationTimeSeconds_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputStream.computeUInt64Size(2, this.newCreationTimeSeconds_);
                }
                size += getUnknownFields().getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            @Override
            public boolean equals(final Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Header)) {
                    return super.equals(obj);
                }
                Header other = (Header) obj;
                if (hasPrevCreationTimeSeconds() != other.hasPrevCreationTimeSeconds()) {
                    return false;
                }
                if ((!hasPrevCreationTimeSeconds() || getPrevCreationTimeSeconds() == other.getPrevCreationTimeSeconds()) && hasNewCreationTimeSeconds() == other.hasNewCreationTimeSeconds()) {
                    return (!hasNewCreationTimeSeconds() || getNewCreationTimeSeconds() == other.getNewCreationTimeSeconds()) && getUnknownFields().equals(other.getUnknownFields());
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = (19 * 41) + getDescriptor().hashCode();
                if (hasPrevCreationTimeSeconds()) {
                    hash = (53 * ((37 * hash) + 1)) + Internal.hashLong(getPrevCreationTimeSeconds());
                }
                if (hasNewCreationTimeSeconds()) {
                    hash = (53 * ((37 * hash) + 2)) + Internal.hashLong(getNewCreationTimeSeconds());
                }
                hash = (29 * hash) + getUnknownFields().hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            public static Header parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Header parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Header parseFrom(ByteString data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Header parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Header parseFrom(byte[] data) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Header parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Header parseFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Header parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Header parseDelimitedFrom(InputStream input) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Header parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Header parseFrom(CodedInputStream input) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Header parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            @Override
            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Header prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            @Override
            public Builder toBuilder() {
                if (this == DEFAULT_INSTANCE) {
                    return new Builder();
                }
                return new Builder().mergeFrom(this);
            }

            @Override
            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                Builder builder = new Builder(parent);
                return builder;
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HeaderOrBuilder {
                private int bitField0_;
                private long prevCreationTimeSeconds_;
                private long newCreationTimeSeconds_;

                public static final Descriptors.Descriptor getDescriptor() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_descriptor;
                }

                @Override
                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_fieldAccessorTable.ensureFieldAccessorsInitialized(Header.class, Builder.class);
                }

                private Builder() {
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                }

                @Override
                public Builder clear() {
                    super.clear();
                    this.bitField0_ = 0;
                    this.prevCreationTimeSeconds_ = 0L;
                    this.newCreationTimeSeconds_ = 0L;
                    return this;
                }

                @Override
                public Descriptors.Descriptor getDescriptorForType() {
                    return DeviceSecurityProfilesDeltaProtos.internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_descriptor;
                }

                @Override
                public Header getDefaultInstanceForType() {
                    return Header.getDefaultInstance();
                }

                @Override
                public Header build() {
                    Header result = buildPartial();
                    if (result.isInitialized()) {
                        return result;
                    }
                    throw newUninitializedMessageException(result);
                }

                @Override
                public Header buildPartial() {
                    Header result = new Header(this);
                    if (this.bitField0_ != 0) {
                        buildPartial0(result);
                    }
                    onBuilt();
                    return result;
                }

                private void buildPartial0(Header result) {
                    int from_bitField0_ = this.bitField0_;
                    int to_bitField0_ = 0;
                    if ((from_bitField0_ & 1) != 0) {
                        result.prevCreationTimeSeconds_ = this.prevCreationTimeSeconds_;
                        to_bitField0_ = 0 | 1;
                    }
                    if ((from_bitField0_ & 2) != 0) {
                        result.newCreationTimeSeconds_ = this.newCreationTimeSeconds_;
                        to_bitField0_ |= 2;
                    }
                    result.bitField0_ |= to_bitField0_;
                }

                @Override
                public Builder clone() {
                    return super.clone();
                }

                @Override
                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                @Override
                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                @Override
                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                @Override
                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                @Override
                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                @Override
                public Builder mergeFrom(Message other) {
                    if (other instanceof Header) {
                        return mergeFrom((Header) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Header other) {
                    if (other == Header.getDefaultInstance()) {
                        return this;
                    }
                    if (other.hasPrevCreationTimeSeconds()) {
                        setPrevCreationTimeSeconds(other.getPrevCreationTimeSeconds());
                    }
                    if (other.hasNewCreationTimeSeconds()) {
                        setNewCreationTimeSeconds(other.getNewCreationTimeSeconds());
                    }
                    mergeUnknownFields(other.getUnknownFields());
                    onChanged();
                    return this;
                }

                @Override
                public final boolean isInitialized() {
                    return true;
                }

                @Override
                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                    if (extensionRegistry == null) {
                        throw new NullPointerException();
                    }
                    try {
                        try {
                            boolean done = false;
                            while (!done) {
                                int tag = input.readTag();
                                if (tag == 0) {
                                    done = true;
                                } else if (tag == 8) {
                                    this.prevCreationTimeSeconds_ = input.readUInt64();
                                    this.bitField0_ |= 1;
                                } else if (tag == 16) {
                                    this.newCreationTimeSeconds_ = input.readUInt64();
                                    this.bitField0_ |= 2;
                                } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            }
                            return this;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.unwrapIOException();
                        }
                    } finally {
                        onChanged();
                    }
                }

                @Override
                public boolean hasPrevCreationTimeSeconds() {
                    return (this.bitField0_ & 1) != 0;
                }

                @Override
                public long getPrevCreationTimeSeconds() {
                    return this.prevCreationTimeSeconds_;
                }

                public Builder setPrevCreationTimeSeconds(long value) {
                    this.prevCreationTimeSeconds_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }

                public Builder clearPrevCreationTimeSeconds() {
                    this.bitField0_ &= -2;
                    this.prevCreationTimeSeconds_ = 0L;
                    onChanged();
                    return this;
                }

                @Override
                public boolean hasNewCreationTimeSeconds() {
                    return (this.bitField0_ & 2) != 0;
                }

                @Override
                public long getNewCreationTimeSeconds() {
                    return this.newCreationTimeSeconds_;
                }

                public Builder setNewCreationTimeSeconds(long value) {
                    this.newCreationTimeSeconds_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }

                public Builder clearNewCreationTimeSeconds() {
                    this.bitField0_ &= -3;
                    this.newCreationTimeSeconds_ = 0L;
                    onChanged();
                    return this;
                }

                @Override
                public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.setUnknownFields(unknownFields);
                }

                @Override
                public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }

            private static final Header DEFAULT_INSTANCE = new Header();

            public static Header getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            @Deprecated
            public static final Parser<Header> PARSER = new AbstractParser<Header>() {
                @Override
                public Header parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                    Header.Builder builder = Header.newBuilder();
                    try {
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(builder.buildPartial());
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                    }
                    return builder.buildPartial();
                }
            };

            public static Parser<Header> parser() {
                return PARSER;
            }

            @Override
            public Parser<Header> getParserForType() {
                return PARSER;
            }

            @Override
            public Header getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }
        }

        public interface HeaderOrBuilder extends MessageOrBuilder {
            long getNewCreationTimeSeconds();

            long getPrevCreationTimeSeconds();

            boolean hasNewCreationTimeSeconds();

            boolean hasPrevCreationTimeSeconds();
        }
    }

    static {
        Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n2protos/public/device_security_profiles_delta.proto\u0012\u000evideo_widevine\u001a$protos/public/security_profile.proto\"\u00b2\u0004\n\u001bDeviceSecurityProfilesDelta\u0012B\n\u0006header\u0018\u0001 \u0001(\u000b22.video_widevine.DeviceSecurityProfilesDelta.Header\u0012G\n\tdsp_delta\u0018\u0002 \u0003(\u000b24.video_widevine.DeviceSecurityProfilesDelta.DspDelta\u001aO\n\u0006Header\u0012\"\n\u001aprev_creation_time_seconds\u0018\u0001 \u0001(\u0004\u0012!\n\u0019new_creation_time_seconds\u0018\u0002 \u0001(\u0004\u001ao\n\bModified\u00121\n\bprev_dsp\u0018\u0001 \u0001(\u000b2\u001f.video_widevine.SecurityProfile\u00120\n\u0007new_dsp\u0018\u0002 \u0001(\u000b2\u001f.video_widevine.SecurityProfile\u001a\u00c3\u0001\n\bDspDelta\u0012\r\n\u0005owner\u0018\u0001 \u0001(\t\u0012.\n\u0005added\u0018\u0002 \u0003(\u000b2\u001f.video_widevine.SecurityProfile\u00120\n\u0007removed\u0018\u0003 \u0003(\u000b2\u001f.video_widevine.SecurityProfile\u0012F\n\bmodified\u0018\u0004 \u0003(\u000b24.video_widevine.DeviceSecurityProfilesDelta.ModifiedBE\n com.google.video.widevine.protosB!DeviceSecurityProfilesDeltaProtos"}, new Descriptors.FileDescriptor[]{SecurityProfileProtos.getDescriptor()});
        descriptor = fileDescriptor;
        Descriptors.Descriptor messageDescriptor = fileDescriptor.getMessageTypes().get(0);
        internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor = messageDescriptor;
        internal_static_video_widevine_DeviceSecurityProfilesDelta_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"Header", "DspDelta"});
        Descriptors.Descriptor headerDescriptor = internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor.getNestedTypes().get(0);
        internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_descriptor = headerDescriptor;
        internal_static_video_widevine_DeviceSecurityProfilesDelta_Header_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(headerDescriptor, new String[]{"PrevCreationTimeSeconds", "NewCreationTimeSeconds"});
        Descriptors.Descriptor modifiedDescriptor = internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor.getNestedTypes().get(1);
        internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_descriptor = modifiedDescriptor;
        internal_static_video_widevine_DeviceSecurityProfilesDelta_Modified_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(modifiedDescriptor, new String[]{"PrevDsp", "NewDsp"});
        Descriptors.Descriptor dspDeltaDescriptor = internal_static_video_widevine_DeviceSecurityProfilesDelta_descriptor.getNestedTypes().get(2);
        internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_descriptor = dspDeltaDescriptor;
        internal_static_video_widevine_DeviceSecurityProfilesDelta_DspDelta_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(dspDeltaDescriptor, new String[]{"Owner", "Added", "Removed", "Modified"});
        SecurityProfileProtos.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
