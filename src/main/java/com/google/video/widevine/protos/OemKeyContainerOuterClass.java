package com.google.video.widevine.protos;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OemKeyContainerOuterClass {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n%protos/public/oem_key_container.proto\u0012\u000evideo_widevine\u001a$protos/public/license_protocol.proto\"Z\n\u000fOemKeyContainer\u00121\n\u0003key\u0018\u0001 \u0001(\u000b2$.video_widevine.License.KeyContainer\u0012\u0014\n\fwrapping_key\u0018\u0002 \u0001(\fB\"\n com.google.video.widevine.protos"}, new Descriptors.FileDescriptor[]{LicenseProtocol.getDescriptor()});
    private static final Descriptors.Descriptor internal_static_video_widevine_OemKeyContainer_descriptor = ((Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0));
    private static final GeneratedMessageV3.FieldAccessorTable internal_static_video_widevine_OemKeyContainer_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_video_widevine_OemKeyContainer_descriptor, new String[]{"Key", "WrappingKey"});

    static {
        LicenseProtocol.getDescriptor();
    }

    private OemKeyContainerOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface OemKeyContainerOrBuilder extends MessageOrBuilder {
        LicenseProtocol.License.KeyContainer getKey();

        LicenseProtocol.License.KeyContainerOrBuilder getKeyOrBuilder();

        ByteString getWrappingKey();

        boolean hasKey();

        boolean hasWrappingKey();
    }

    public static final class OemKeyContainer extends GeneratedMessageV3 implements OemKeyContainerOrBuilder {
        public static final int KEY_FIELD_NUMBER = 1;
        public static final int WRAPPING_KEY_FIELD_NUMBER = 2;
        private static final OemKeyContainer DEFAULT_INSTANCE = new OemKeyContainer();
        @Deprecated
        public static final Parser<OemKeyContainer> PARSER = new AbstractParser<OemKeyContainer>() {
            public OemKeyContainer parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                Builder builder = OemKeyContainer.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
            }
        };
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private LicenseProtocol.License.KeyContainer key_;
        private byte memoizedIsInitialized;
        private ByteString wrappingKey_;

        private OemKeyContainer(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.wrappingKey_ = ByteString.EMPTY;
        }

        private OemKeyContainer() {
            this.memoizedIsInitialized = -1;
            this.wrappingKey_ = ByteString.EMPTY;
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new OemKeyContainer();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return OemKeyContainerOuterClass.internal_static_video_widevine_OemKeyContainer_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return OemKeyContainerOuterClass.internal_static_video_widevine_OemKeyContainer_fieldAccessorTable.ensureFieldAccessorsInitialized(OemKeyContainer.class, Builder.class);
        }

        public boolean hasKey() {
            return (this.bitField0_ & 1) != 0;
        }

        public LicenseProtocol.License.KeyContainer getKey() {
            return this.key_ == null ? LicenseProtocol.License.KeyContainer.getDefaultInstance() : this.key_;
        }

        public LicenseProtocol.License.KeyContainerOrBuilder getKeyOrBuilder() {
            return this.key_ == null ? LicenseProtocol.License.KeyContainer.getDefaultInstance() : this.key_;
        }

        public boolean hasWrappingKey() {
            return (this.bitField0_ & 2) != 0;
        }

        public ByteString getWrappingKey() {
            return this.wrappingKey_;
        }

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

        public void writeTo(CodedOutputStream output) throws IOException {
            if ((this.bitField0_ & 1) != 0) {
                output.writeMessage(1, getKey());
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBytes(2, this.wrappingKey_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if ((this.bitField0_ & 1) != 0) {
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getKey());
            }
            if ((this.bitField0_ & 2) != 0) {
                size2 += CodedOutputStream.computeBytesSize(2, this.wrappingKey_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OemKeyContainer)) {
                return super.equals(obj);
            }
            OemKeyContainer other = (OemKeyContainer) obj;
            if (hasKey() != other.hasKey()) {
                return false;
            }
            if ((hasKey() && !getKey().equals(other.getKey())) || hasWrappingKey() != other.hasWrappingKey()) {
                return false;
            }
            if ((!hasWrappingKey() || getWrappingKey().equals(other.getWrappingKey())) && getUnknownFields().equals(other.getUnknownFields())) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (hasKey()) {
                hash = (53 * ((37 * hash) + 1)) + getKey().hashCode();
            }
            if (hasWrappingKey()) {
                hash = (53 * ((37 * hash) + 2)) + getWrappingKey().hashCode();
            }
            int hash2 = (29 * hash) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static OemKeyContainer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (OemKeyContainer) PARSER.parseFrom(data);
        }

        public static OemKeyContainer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OemKeyContainer) PARSER.parseFrom(data, extensionRegistry);
        }

        public static OemKeyContainer parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (OemKeyContainer) PARSER.parseFrom(data);
        }

        public static OemKeyContainer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OemKeyContainer) PARSER.parseFrom(data, extensionRegistry);
        }

        public static OemKeyContainer parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (OemKeyContainer) PARSER.parseFrom(data);
        }

        public static OemKeyContainer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (OemKeyContainer) PARSER.parseFrom(data, extensionRegistry);
        }

        public static OemKeyContainer parseFrom(InputStream input) throws IOException {
            return (OemKeyContainer) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static OemKeyContainer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (OemKeyContainer) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static OemKeyContainer parseDelimitedFrom(InputStream input) throws IOException {
            return (OemKeyContainer) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static OemKeyContainer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (OemKeyContainer) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static OemKeyContainer parseFrom(CodedInputStream input) throws IOException {
            return (OemKeyContainer) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static OemKeyContainer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (OemKeyContainer) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(OemKeyContainer prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            if (this == DEFAULT_INSTANCE) {
                return new Builder();
            }
            return new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static OemKeyContainer getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OemKeyContainer> parser() {
            return PARSER;
        }

        public Parser<OemKeyContainer> getParserForType() {
            return PARSER;
        }

        public OemKeyContainer getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements OemKeyContainerOrBuilder {
            private int bitField0_;
            private SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> keyBuilder_;
            private LicenseProtocol.License.KeyContainer key_;
            private ByteString wrappingKey_;

            public static final Descriptors.Descriptor getDescriptor() {
                return OemKeyContainerOuterClass.internal_static_video_widevine_OemKeyContainer_descriptor;
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return OemKeyContainerOuterClass.internal_static_video_widevine_OemKeyContainer_fieldAccessorTable.ensureFieldAccessorsInitialized(OemKeyContainer.class, Builder.class);
            }

            private Builder() {
                this.wrappingKey_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.wrappingKey_ = ByteString.EMPTY;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (OemKeyContainer.alwaysUseFieldBuilders) {
                    getKeyFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.key_ = null;
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder != null) {
                    fieldBuilder.dispose();
                    this.keyBuilder_ = null;
                }
                this.wrappingKey_ = ByteString.EMPTY;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return OemKeyContainerOuterClass.internal_static_video_widevine_OemKeyContainer_descriptor;
            }

            public OemKeyContainer getDefaultInstanceForType() {
                return OemKeyContainer.getDefaultInstance();
            }

            public OemKeyContainer build() {
                OemKeyContainer result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public OemKeyContainer buildPartial() {
                OemKeyContainer result = new OemKeyContainer((GeneratedMessageV3.Builder<?>) this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(OemKeyContainer result) {
                int to_bitField0_ = 0;
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                    if (fieldBuilder == null) {
                        result.key_ = this.key_;
                    } else {
                        result.key_ = (LicenseProtocol.License.KeyContainer) fieldBuilder.build();
                    }
                    to_bitField0_ = 0 | 1;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.wrappingKey_ = this.wrappingKey_;
                    to_bitField0_ |= 2;
                }
                result.bitField0_ |= to_bitField0_;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof OemKeyContainer) {
                    return mergeFrom((OemKeyContainer) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(OemKeyContainer other) {
                if (other == OemKeyContainer.getDefaultInstance()) {
                    return this;
                }
                if (other.hasKey()) {
                    mergeKey(other.getKey());
                }
                if (other.hasWrappingKey()) {
                    setWrappingKey(other.getWrappingKey());
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry != null) {
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            if (tag == 0) {
                                done = true;
                            } else if (tag == 10) {
                                input.readMessage(getKeyFieldBuilder().getBuilder(), extensionRegistry);
                                this.bitField0_ |= 1;
                            } else if (tag != 18) {
                                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                    done = true;
                                }
                            } else {
                                this.wrappingKey_ = input.readBytes();
                                this.bitField0_ |= 2;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.unwrapIOException();
                    } finally {
                        onChanged();
                    }
                    return this;
                }
                throw new NullPointerException();
            }

            public boolean hasKey() {
                return (this.bitField0_ & 1) != 0;
            }

            public LicenseProtocol.License.KeyContainer getKey() {
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder == null) {
                    LicenseProtocol.License.KeyContainer keyContainer = this.key_;
                    return keyContainer == null ? LicenseProtocol.License.KeyContainer.getDefaultInstance() : keyContainer;
                }
                return (LicenseProtocol.License.KeyContainer) fieldBuilder.getMessage();
            }

            public Builder setKey(LicenseProtocol.License.KeyContainer value) {
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder == null) {
                    if (value != null) {
                        this.key_ = value;
                    } else {
                        throw new NullPointerException();
                    }
                } else {
                    fieldBuilder.setMessage(value);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder setKey(LicenseProtocol.License.KeyContainer.Builder builderForValue) {
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder == null) {
                    this.key_ = builderForValue.build();
                } else {
                    fieldBuilder.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder mergeKey(LicenseProtocol.License.KeyContainer value) {
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder == null) {
                    int bits = this.bitField0_;
                    if ((bits & 1) == 0 || this.key_ == null || this.key_ == LicenseProtocol.License.KeyContainer.getDefaultInstance()) {
                        this.key_ = value;
                    } else {
                        getKeyBuilder().mergeFrom(value);
                    }
                } else {
                    fieldBuilder.mergeFrom(value);
                }
                this.bitField0_ |= 1;
                onChanged();
                return this;
            }

            public Builder clearKey() {
                this.bitField0_ &= -2;
                this.key_ = null;
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder != null) {
                    fieldBuilder.dispose();
                    this.keyBuilder_ = null;
                }
                onChanged();
                return this;
            }

            public LicenseProtocol.License.KeyContainer.Builder getKeyBuilder() {
                this.bitField0_ |= 1;
                onChanged();
                return (LicenseProtocol.License.KeyContainer.Builder) getKeyFieldBuilder().getBuilder();
            }

            public LicenseProtocol.License.KeyContainerOrBuilder getKeyOrBuilder() {
                SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> fieldBuilder = this.keyBuilder_;
                if (fieldBuilder != null) {
                    return (LicenseProtocol.License.KeyContainerOrBuilder) fieldBuilder.getMessageOrBuilder();
                }
                LicenseProtocol.License.KeyContainer keyContainer = this.key_;
                return keyContainer == null ? LicenseProtocol.License.KeyContainer.getDefaultInstance() : keyContainer;
            }

            private SingleFieldBuilderV3<LicenseProtocol.License.KeyContainer, LicenseProtocol.License.KeyContainer.Builder, LicenseProtocol.License.KeyContainerOrBuilder> getKeyFieldBuilder() {
                if (this.keyBuilder_ == null) {
                    this.keyBuilder_ = new SingleFieldBuilderV3<>(getKey(), getParentForChildren(), isClean());
                    this.key_ = null;
                }
                return this.keyBuilder_;
            }

            public boolean hasWrappingKey() {
                return (this.bitField0_ & 2) != 0;
            }

            public ByteString getWrappingKey() {
                return this.wrappingKey_;
            }

            public Builder setWrappingKey(ByteString value) {
                if (value != null) {
                    this.wrappingKey_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearWrappingKey() {
                this.bitField0_ &= -3;
                this.wrappingKey_ = OemKeyContainer.getDefaultInstance().getWrappingKey();
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}
