/*
 * Describes a remote service with three unary calls (published devices, one device's revocation
 * list, device security profiles) and connects it to gRPC on both the client side and the server
 * side. Each call has a method descriptor that is built lazily and then cached; the client stubs,
 * the server binding and the service descriptor all take their descriptors from these getters. On
 * the client, a stub factory wraps a Channel, and each stub method opens a new call with the
 * stub's CallOptions. On the server, bindService maps each descriptor to a MethodHandlers instance
 * that dispatches on an integer id to the matching AsyncService method.
 */
package com.google.chrome.widevine.contentpartners.v1beta1;

/**
 * <pre>
 * PublishedDevices API
 * </pre>
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class PublishedDevicesServiceGrpc {

  /**
   * Private and empty, so the class is never instantiated; every member is reached statically.
   */
  private PublishedDevicesServiceGrpc() {}

  /**
   * Fully qualified service name. It is the prefix of every method's full name, as in SERVICE_NAME
   * + "/" + "GetPublishedDevices", and the name of the ServiceDescriptor, so client and server
   * must agree on it for calls to be routed.
   */
  public static final java.lang.String SERVICE_NAME = "google.chrome.widevine.contentpartners.v1beta1.PublishedDevicesService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<PublishedDevicesRequest,
      PublishedDevices> getGetPublishedDevicesMethod;

  /**
   * The annotation repeats the full name, request and response classes and unary kind that the
   * builder below sets, so editing one without the other leaves them disagreeing.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetPublishedDevices",
      requestType = PublishedDevicesRequest.class,
      responseType = PublishedDevices.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<PublishedDevicesRequest,
      PublishedDevices> getGetPublishedDevicesMethod() {
    // The local copy means the volatile field is read only once on the path where the descriptor
    // already exists.
    io.grpc.MethodDescriptor<PublishedDevicesRequest, PublishedDevices> getGetPublishedDevicesMethod;
    // The first check takes no lock, so after the first build, later calls return without
    // synchronizing.
    if ((getGetPublishedDevicesMethod = PublishedDevicesServiceGrpc.getGetPublishedDevicesMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock on the class object, so at most one
      // builder runs at a time.
      synchronized (PublishedDevicesServiceGrpc.class) {
        // A second check under the lock is required because another thread may have built and
        // stored the descriptor between the first check and taking the lock; without it, two
        // different descriptor objects could be handed out.
        if ((getGetPublishedDevicesMethod = PublishedDevicesServiceGrpc.getGetPublishedDevicesMethod) == null) {
          // Assigning the field and the local in one step stores a fully built descriptor through
          // the volatile write. The default instances act as prototypes that the marshallers parse
          // bytes into. The supplier records the method name so the protobuf method descriptor can
          // be looked up later.
          PublishedDevicesServiceGrpc.getGetPublishedDevicesMethod = getGetPublishedDevicesMethod =
              io.grpc.MethodDescriptor.<PublishedDevicesRequest, PublishedDevices>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPublishedDevices"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PublishedDevicesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PublishedDevices.getDefaultInstance()))
              .setSchemaDescriptor(new PublishedDevicesServiceMethodDescriptorSupplier("GetPublishedDevices"))
              .build();
        }
      }
    }
    // The local is returned instead of the field being read again, so the caller gets exactly the
    // instance that was checked or built.
    return getGetPublishedDevicesMethod;
  }

  /**
   * Cached descriptor for the revocation-list call. It is null until the first call to its getter
   * and is filled under the same lazy, locked pattern.
   */
  private static volatile io.grpc.MethodDescriptor<RetrieveIndividualDeviceRevocationListRequest,
      RetrieveIndividualDeviceRevocationListResponse> getRetrieveIndividualDeviceRevocationListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "RetrieveIndividualDeviceRevocationList",
      requestType = RetrieveIndividualDeviceRevocationListRequest.class,
      responseType = RetrieveIndividualDeviceRevocationListResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RetrieveIndividualDeviceRevocationListRequest,
      RetrieveIndividualDeviceRevocationListResponse> getRetrieveIndividualDeviceRevocationListMethod() {
    // Same read-once, check, lock and recheck sequence as the published-devices getter, keyed to
    // the revocation-list call.
    io.grpc.MethodDescriptor<RetrieveIndividualDeviceRevocationListRequest, RetrieveIndividualDeviceRevocationListResponse> getRetrieveIndividualDeviceRevocationListMethod;
    if ((getRetrieveIndividualDeviceRevocationListMethod = PublishedDevicesServiceGrpc.getRetrieveIndividualDeviceRevocationListMethod) == null) {
      synchronized (PublishedDevicesServiceGrpc.class) {
        if ((getRetrieveIndividualDeviceRevocationListMethod = PublishedDevicesServiceGrpc.getRetrieveIndividualDeviceRevocationListMethod) == null) {
          // Full name built here is SERVICE_NAME + "/RetrieveIndividualDeviceRevocationList", and
          // it must match the string in the annotation above.
          PublishedDevicesServiceGrpc.getRetrieveIndividualDeviceRevocationListMethod = getRetrieveIndividualDeviceRevocationListMethod =
              io.grpc.MethodDescriptor.<RetrieveIndividualDeviceRevocationListRequest, RetrieveIndividualDeviceRevocationListResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RetrieveIndividualDeviceRevocationList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  RetrieveIndividualDeviceRevocationListRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  RetrieveIndividualDeviceRevocationListResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PublishedDevicesServiceMethodDescriptorSupplier("RetrieveIndividualDeviceRevocationList"))
              .build();
        }
      }
    }
    return getRetrieveIndividualDeviceRevocationListMethod;
  }

  /**
   * Cached descriptor for the security-profile listing call, filled lazily like the two above.
   */
  private static volatile io.grpc.MethodDescriptor<ListDeviceSecurityProfilesRequest,
      ListDeviceSecurityProfilesResponse> getListDeviceSecurityProfilesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListDeviceSecurityProfiles",
      requestType = ListDeviceSecurityProfilesRequest.class,
      responseType = ListDeviceSecurityProfilesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ListDeviceSecurityProfilesRequest,
      ListDeviceSecurityProfilesResponse> getListDeviceSecurityProfilesMethod() {
    io.grpc.MethodDescriptor<ListDeviceSecurityProfilesRequest, ListDeviceSecurityProfilesResponse> getListDeviceSecurityProfilesMethod;
    if ((getListDeviceSecurityProfilesMethod = PublishedDevicesServiceGrpc.getListDeviceSecurityProfilesMethod) == null) {
      synchronized (PublishedDevicesServiceGrpc.class) {
        if ((getListDeviceSecurityProfilesMethod = PublishedDevicesServiceGrpc.getListDeviceSecurityProfilesMethod) == null) {
          // Only reached by the thread that found the field still null while holding the class
          // lock.
          PublishedDevicesServiceGrpc.getListDeviceSecurityProfilesMethod = getListDeviceSecurityProfilesMethod =
              io.grpc.MethodDescriptor.<ListDeviceSecurityProfilesRequest, ListDeviceSecurityProfilesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListDeviceSecurityProfiles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ListDeviceSecurityProfilesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ListDeviceSecurityProfilesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new PublishedDevicesServiceMethodDescriptorSupplier("ListDeviceSecurityProfiles"))
              .build();
        }
      }
    }
    // Non-null on every return, since the field is set before the lock is released.
    return getListDeviceSecurityProfilesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PublishedDevicesServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets AbstractStub.newStub create the stub with default CallOptions
    // while the constructor stays private.
    io.grpc.stub.AbstractStub.StubFactory<PublishedDevicesServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PublishedDevicesServiceStub>() {
        @java.lang.Override
        public PublishedDevicesServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PublishedDevicesServiceStub(channel, callOptions);
        }
      };
    // The returned stub is asynchronous; results arrive on the StreamObserver passed to each
    // method.
    return PublishedDevicesServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static PublishedDevicesServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory approach for the blocking stub, whose methods hold the calling thread until the
    // reply or an error arrives.
    io.grpc.stub.AbstractStub.StubFactory<PublishedDevicesServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PublishedDevicesServiceBlockingStub>() {
        @java.lang.Override
        public PublishedDevicesServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PublishedDevicesServiceBlockingStub(channel, callOptions);
        }
      };
    return PublishedDevicesServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static PublishedDevicesServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory approach for the future stub, which returns a ListenableFuture per unary call.
    io.grpc.stub.AbstractStub.StubFactory<PublishedDevicesServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<PublishedDevicesServiceFutureStub>() {
        @java.lang.Override
        public PublishedDevicesServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new PublishedDevicesServiceFutureStub(channel, callOptions);
        }
      };
    return PublishedDevicesServiceFutureStub.newStub(factory, channel);
  }

  /**
   * <pre>
   * PublishedDevices API
   * </pre>
   */
  public interface AsyncService {

    /**
     * <pre>
     * Gets the published devices.
     * </pre>
     */
    default void getPublishedDevices(PublishedDevicesRequest request,
        io.grpc.stub.StreamObserver<PublishedDevices> responseObserver) {
      // If an implementation does not override this method, the default replies to the caller with
      // an UNIMPLEMENTED status instead of running any logic.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetPublishedDevicesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Retrieves an individual device&#39;s revocation list.
     * </pre>
     */
    default void retrieveIndividualDeviceRevocationList(RetrieveIndividualDeviceRevocationListRequest request,
        io.grpc.stub.StreamObserver<RetrieveIndividualDeviceRevocationListResponse> responseObserver) {
      // Same UNIMPLEMENTED default, tied to the revocation-list descriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getRetrieveIndividualDeviceRevocationListMethod(), responseObserver);
    }

    /**
     * <pre>
     * Lists the device security profiles.
     * </pre>
     */
    default void listDeviceSecurityProfiles(ListDeviceSecurityProfilesRequest request,
        io.grpc.stub.StreamObserver<ListDeviceSecurityProfilesResponse> responseObserver) {
      // Same UNIMPLEMENTED default, tied to the security-profile descriptor.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListDeviceSecurityProfilesMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service PublishedDevicesService.
   * <pre>
   * PublishedDevices API
   * </pre>
   */
  public static abstract class PublishedDevicesServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Declared final so that subclasses override only the RPC methods; registration always goes
     * through the static bindService with this instance as the handler.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return PublishedDevicesServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service PublishedDevicesService.
   * <pre>
   * PublishedDevices API
   * </pre>
   */
  public static final class PublishedDevicesServiceStub
      extends io.grpc.stub.AbstractAsyncStub<PublishedDevicesServiceStub> {
    /**
     * Reached only from the newStub factory or from build, so every instance carries a channel and
     * options.
     */
    private PublishedDevicesServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's withDeadline, withInterceptors and similar methods call build to get a copy
     * with changed options; the original stub is left unchanged.
     */
    @java.lang.Override
    protected PublishedDevicesServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PublishedDevicesServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Gets the published devices.
     * </pre>
     */
    public void getPublishedDevices(PublishedDevicesRequest request,
        io.grpc.stub.StreamObserver<PublishedDevices> responseObserver) {
      // A new ClientCall is made for every invocation with the stub's current options. The single
      // reply goes to onNext and then onCompleted, or failure goes to onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetPublishedDevicesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Retrieves an individual device&#39;s revocation list.
     * </pre>
     */
    public void retrieveIndividualDeviceRevocationList(RetrieveIndividualDeviceRevocationListRequest request,
        io.grpc.stub.StreamObserver<RetrieveIndividualDeviceRevocationListResponse> responseObserver) {
      // Uses the revocation-list descriptor, so the request is marshalled as that call's request
      // type.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getRetrieveIndividualDeviceRevocationListMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Lists the device security profiles.
     * </pre>
     */
    public void listDeviceSecurityProfiles(ListDeviceSecurityProfilesRequest request,
        io.grpc.stub.StreamObserver<ListDeviceSecurityProfilesResponse> responseObserver) {
      // Uses the security-profile descriptor on a fresh call, as the other two methods do.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getListDeviceSecurityProfilesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service PublishedDevicesService.
   * <pre>
   * PublishedDevices API
   * </pre>
   */
  public static final class PublishedDevicesServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<PublishedDevicesServiceBlockingStub> {
    /**
     * Private, so instances come only from newBlockingStub or build.
     */
    private PublishedDevicesServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PublishedDevicesServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PublishedDevicesServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Gets the published devices.
     * </pre>
     */
    public PublishedDevices getPublishedDevices(PublishedDevicesRequest request) {
      // blockingUnaryCall waits on the calling thread; a non-OK status is thrown as a
      // StatusRuntimeException instead of being returned.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetPublishedDevicesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Retrieves an individual device&#39;s revocation list.
     * </pre>
     */
    public RetrieveIndividualDeviceRevocationListResponse retrieveIndividualDeviceRevocationList(RetrieveIndividualDeviceRevocationListRequest request) {
      // Blocks until the revocation-list reply arrives, in the same way.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getRetrieveIndividualDeviceRevocationListMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Lists the device security profiles.
     * </pre>
     */
    public ListDeviceSecurityProfilesResponse listDeviceSecurityProfiles(ListDeviceSecurityProfilesRequest request) {
      // Blocks until the security-profile reply arrives, in the same way.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListDeviceSecurityProfilesMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service PublishedDevicesService.
   * <pre>
   * PublishedDevices API
   * </pre>
   */
  public static final class PublishedDevicesServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<PublishedDevicesServiceFutureStub> {
    /**
     * Private, so instances come only from newFutureStub or build.
     */
    private PublishedDevicesServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected PublishedDevicesServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new PublishedDevicesServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Gets the published devices.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<PublishedDevices> getPublishedDevices(
        PublishedDevicesRequest request) {
      // The future completes with the reply or fails with the call's status; cancelling the future
      // cancels the underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetPublishedDevicesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Retrieves an individual device&#39;s revocation list.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<RetrieveIndividualDeviceRevocationListResponse> retrieveIndividualDeviceRevocationList(
        RetrieveIndividualDeviceRevocationListRequest request) {
      // Same future-based pattern for the revocation-list call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getRetrieveIndividualDeviceRevocationListMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Lists the device security profiles.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ListDeviceSecurityProfilesResponse> listDeviceSecurityProfiles(
        ListDeviceSecurityProfilesRequest request) {
      // Same future-based pattern for the security-profile call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getListDeviceSecurityProfilesMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids used in the switch in MethodHandlers and in bindService; they must stay distinct
   * and each must be paired with the descriptor of the same call.
   */
  private static final int METHODID_GET_PUBLISHED_DEVICES = 0;
  private static final int METHODID_RETRIEVE_INDIVIDUAL_DEVICE_REVOCATION_LIST = 1;
  private static final int METHODID_LIST_DEVICE_SECURITY_PROFILES = 2;

  /**
   * One handler object per bound method. It implements all four handler shapes of ServerCalls, but
   * bindService wraps it only with asyncUnaryCall, so only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Shared by all three handlers made in one bindService call, so one implementation object
     * serves every method.
     */
    private final AsyncService serviceImpl;
    /**
     * Selects the branch in invoke; fixed when the handler is built.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts hold because bindService pairs each id with the descriptor whose
      // request and response types match that branch.
      switch (methodId) {
        case METHODID_GET_PUBLISHED_DEVICES:
          serviceImpl.getPublishedDevices((PublishedDevicesRequest) request,
              (io.grpc.stub.StreamObserver<PublishedDevices>) responseObserver);
          break;
        case METHODID_RETRIEVE_INDIVIDUAL_DEVICE_REVOCATION_LIST:
          serviceImpl.retrieveIndividualDeviceRevocationList((RetrieveIndividualDeviceRevocationListRequest) request,
              (io.grpc.stub.StreamObserver<RetrieveIndividualDeviceRevocationListResponse>) responseObserver);
          break;
        case METHODID_LIST_DEVICE_SECURITY_PROFILES:
          serviceImpl.listDeviceSecurityProfiles((ListDeviceSecurityProfilesRequest) request,
              (io.grpc.stub.StreamObserver<ListDeviceSecurityProfilesResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler were built with an id that is not one of the three
          // constants.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // No call here is streaming, so the switch has no cases and any call to this overload
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server-side definition. Each of the three descriptors is joined to an
   * asyncUnaryCall handler that wraps a MethodHandlers carrying the matching id. The methods added
   * here must be the same set listed in getServiceDescriptor.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    // Getting the service descriptor first also forces all three method descriptors to be built,
    // so the instances added below are the cached ones.
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getGetPublishedDevicesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              PublishedDevicesRequest,
              PublishedDevices>(
                service, METHODID_GET_PUBLISHED_DEVICES)))
        .addMethod(
          getRetrieveIndividualDeviceRevocationListMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              RetrieveIndividualDeviceRevocationListRequest,
              RetrieveIndividualDeviceRevocationListResponse>(
                service, METHODID_RETRIEVE_INDIVIDUAL_DEVICE_REVOCATION_LIST)))
        .addMethod(
          getListDeviceSecurityProfilesMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ListDeviceSecurityProfilesRequest,
              ListDeviceSecurityProfilesResponse>(
                service, METHODID_LIST_DEVICE_SECURITY_PROFILES)))
        .build();
  }

  /**
   * Gives gRPC access to the protobuf schema: the file descriptor comes from
   * PublishedDevicesProtos, and the service is found in it by its short name.
   */
  private static abstract class PublishedDevicesServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    PublishedDevicesServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return PublishedDevicesProtos.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // findServiceByName returns null when the file declares no service with this exact name.
      return getFileDescriptor().findServiceByName("PublishedDevicesService");
    }
  }

  /**
   * Supplier attached to the whole service descriptor; it adds nothing to the base lookups.
   */
  private static final class PublishedDevicesServiceFileDescriptorSupplier
      extends PublishedDevicesServiceBaseDescriptorSupplier {
    PublishedDevicesServiceFileDescriptorSupplier() {}
  }

  /**
   * Supplier attached to each method descriptor; it also stores the short method name so that the
   * protobuf method can be resolved.
   */
  private static final class PublishedDevicesServiceMethodDescriptorSupplier
      extends PublishedDevicesServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    PublishedDevicesServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service first and then the method by name; findMethodByName returns null when
      // no method matches.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, filled once by getServiceDescriptor under the class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters. Because the lock is reentrant, the
   * nested getter calls made while building run in the same thread without deadlock.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (PublishedDevicesServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Collects the three cached method descriptors under SERVICE_NAME and attaches the file
          // supplier.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new PublishedDevicesServiceFileDescriptorSupplier())
              .addMethod(getGetPublishedDevicesMethod())
              .addMethod(getRetrieveIndividualDeviceRevocationListMethod())
              .addMethod(getListDeviceSecurityProfilesMethod())
              .build();
        }
      }
    }
    // Returns the local so the volatile field is not read a second time.
    return result;
  }
}
