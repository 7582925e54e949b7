/*
 * Supplies the gRPC client and server plumbing for a service with two unary calls,
 * CalculateFraudLevel and ReportFraudLevel. Each call's MethodDescriptor is built on first use and
 * cached in a volatile static field. The blocking, async and future stubs hand that descriptor to
 * a Channel to start calls. On the server side, bindService wraps an AsyncService in
 * MethodHandlers keyed by an integer id and registers each handler under its descriptor. The
 * service descriptor is built lazily from both method descriptors and a schema supplier that
 * resolves the protobuf file descriptor by name, and every lazy getter locks on the class object.
 */
package com.google.chrome.widevine.frauddetection.v1eap1;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class FraudDetectionAndReportingServiceGrpc {

  /**
   * The private constructor stops instantiation, since the class only holds static members and
   * nested types.
   */
  private FraudDetectionAndReportingServiceGrpc() {}

  /**
   * Joined with a method name by '/' to form the full method name, for example SERVICE_NAME +
   * "/CalculateFraudLevel". Client and server must agree on this string exactly for calls to be
   * routed.
   */
  public static final String SERVICE_NAME = "google.chrome.widevine.frauddetection.v1eap1.FraudDetectionAndReportingService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<CalculateFraudLevelRequest,
      CalculateFraudLevelResponse> getCalculateFraudLevelMethod;

  /**
   * The annotation records the full name, message types and call type of the descriptor returned
   * below as metadata; it does not build anything itself.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CalculateFraudLevel",
      requestType = CalculateFraudLevelRequest.class,
      responseType = CalculateFraudLevelResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<CalculateFraudLevelRequest,
      CalculateFraudLevelResponse> getCalculateFraudLevelMethod() {
    // The volatile field is copied into this local so the fast path reads it only once.
    io.grpc.MethodDescriptor<CalculateFraudLevelRequest, CalculateFraudLevelResponse> getCalculateFraudLevelMethod;
    // Double-checked locking: the unlocked read is the common case, and the re-read under the lock
    // ensures only one descriptor is built when several threads arrive while the field is null.
    // Because the field is volatile, other threads see a fully built object.
    if ((getCalculateFraudLevelMethod = FraudDetectionAndReportingServiceGrpc.getCalculateFraudLevelMethod) == null) {
      synchronized (FraudDetectionAndReportingServiceGrpc.class) {
        if ((getCalculateFraudLevelMethod = FraudDetectionAndReportingServiceGrpc.getCalculateFraudLevelMethod) == null) {
          // The descriptor is assigned to both the field and the local. The marshallers use the
          // messages' default instances to parse incoming bytes, and the schema supplier lets
          // reflection tools look up the proto method by name.
          FraudDetectionAndReportingServiceGrpc.getCalculateFraudLevelMethod = getCalculateFraudLevelMethod =
              io.grpc.MethodDescriptor.<CalculateFraudLevelRequest, CalculateFraudLevelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CalculateFraudLevel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CalculateFraudLevelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  CalculateFraudLevelResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FraudDetectionAndReportingServiceMethodDescriptorSupplier("CalculateFraudLevel"))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the volatile field.
    return getCalculateFraudLevelMethod;
  }

  /**
   * Cache for the ReportFraudLevel descriptor, filled by the same lazy, locked pattern as the one
   * above.
   */
  private static volatile io.grpc.MethodDescriptor<ReportFraudLevelRequest,
      ReportFraudLevelResponse> getReportFraudLevelMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ReportFraudLevel",
      requestType = ReportFraudLevelRequest.class,
      responseType = ReportFraudLevelResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<ReportFraudLevelRequest,
      ReportFraudLevelResponse> getReportFraudLevelMethod() {
    io.grpc.MethodDescriptor<ReportFraudLevelRequest, ReportFraudLevelResponse> getReportFraudLevelMethod;
    // Same double-checked locking as the CalculateFraudLevel getter, under the same class lock.
    if ((getReportFraudLevelMethod = FraudDetectionAndReportingServiceGrpc.getReportFraudLevelMethod) == null) {
      synchronized (FraudDetectionAndReportingServiceGrpc.class) {
        if ((getReportFraudLevelMethod = FraudDetectionAndReportingServiceGrpc.getReportFraudLevelMethod) == null) {
          FraudDetectionAndReportingServiceGrpc.getReportFraudLevelMethod = getReportFraudLevelMethod =
              io.grpc.MethodDescriptor.<ReportFraudLevelRequest, ReportFraudLevelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ReportFraudLevel"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ReportFraudLevelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  ReportFraudLevelResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FraudDetectionAndReportingServiceMethodDescriptorSupplier("ReportFraudLevel"))
              .build();
        }
      }
    }
    return getReportFraudLevelMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FraudDetectionAndReportingServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub construct this stub type with default CallOptions on the given
    // channel.
    io.grpc.stub.AbstractStub.StubFactory<FraudDetectionAndReportingServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FraudDetectionAndReportingServiceStub>() {
        @java.lang.Override
        public FraudDetectionAndReportingServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FraudDetectionAndReportingServiceStub(channel, callOptions);
        }
      };
    // AbstractStub.newStub calls the factory above; later copies with changed options go through
    // the stub's own build method instead.
    return FraudDetectionAndReportingServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static FraudDetectionAndReportingServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FraudDetectionAndReportingServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FraudDetectionAndReportingServiceBlockingStub>() {
        @java.lang.Override
        public FraudDetectionAndReportingServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FraudDetectionAndReportingServiceBlockingStub(channel, callOptions);
        }
      };
    return FraudDetectionAndReportingServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FraudDetectionAndReportingServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<FraudDetectionAndReportingServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<FraudDetectionAndReportingServiceFutureStub>() {
        @java.lang.Override
        public FraudDetectionAndReportingServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new FraudDetectionAndReportingServiceFutureStub(channel, callOptions);
        }
      };
    return FraudDetectionAndReportingServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Every method has a default body that answers UNIMPLEMENTED, so an implementation only
   * overrides the calls it supports.
   */
  public interface AsyncService {

    /**
     * <pre>
     * Returns the calculated fraud level from the request.
     * </pre>
     */
    default void calculateFraudLevel(CalculateFraudLevelRequest request,
        io.grpc.stub.StreamObserver<CalculateFraudLevelResponse> responseObserver) {
      // Completes the call with an UNIMPLEMENTED status naming this method, rather than leaving
      // the client waiting.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getCalculateFraudLevelMethod(), responseObserver);
    }

    default void reportFraudLevel(ReportFraudLevelRequest request,
        io.grpc.stub.StreamObserver<ReportFraudLevelResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReportFraudLevelMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service FraudDetectionAndReportingService.
   */
  public static abstract class FraudDetectionAndReportingServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Final, so every subclass is registered through the static bindService with both methods;
     * subclasses only override the AsyncService methods.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return FraudDetectionAndReportingServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service FraudDetectionAndReportingService.
   */
  public static final class FraudDetectionAndReportingServiceStub
      extends io.grpc.stub.AbstractAsyncStub<FraudDetectionAndReportingServiceStub> {
    private FraudDetectionAndReportingServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build to derive a new stub when options change, for example a deadline,
     * leaving this instance unchanged.
     */
    @java.lang.Override
    protected FraudDetectionAndReportingServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FraudDetectionAndReportingServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Returns the calculated fraud level from the request.
     * </pre>
     */
    public void calculateFraudLevel(CalculateFraudLevelRequest request,
        io.grpc.stub.StreamObserver<CalculateFraudLevelResponse> responseObserver) {
      // Starts the call, sends the single request and returns at once; the response or the error
      // status is delivered later to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCalculateFraudLevelMethod(), getCallOptions()), request, responseObserver);
    }

    public void reportFraudLevel(ReportFraudLevelRequest request,
        io.grpc.stub.StreamObserver<ReportFraudLevelResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReportFraudLevelMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service FraudDetectionAndReportingService.
   */
  public static final class FraudDetectionAndReportingServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<FraudDetectionAndReportingServiceBlockingStub> {
    private FraudDetectionAndReportingServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FraudDetectionAndReportingServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FraudDetectionAndReportingServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Returns the calculated fraud level from the request.
     * </pre>
     */
    public CalculateFraudLevelResponse calculateFraudLevel(CalculateFraudLevelRequest request) {
      // Blocks the calling thread until the single response arrives; a failed call surfaces as a
      // StatusRuntimeException instead of a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getCalculateFraudLevelMethod(), getCallOptions(), request);
    }

    public ReportFraudLevelResponse reportFraudLevel(ReportFraudLevelRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReportFraudLevelMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service FraudDetectionAndReportingService.
   */
  public static final class FraudDetectionAndReportingServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<FraudDetectionAndReportingServiceFutureStub> {
    private FraudDetectionAndReportingServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FraudDetectionAndReportingServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FraudDetectionAndReportingServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Returns the calculated fraud level from the request.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<CalculateFraudLevelResponse> calculateFraudLevel(
        CalculateFraudLevelRequest request) {
      // Returns a future that completes with the response or fails with the call's status; the
      // caller thread is not blocked.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getCalculateFraudLevelMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<ReportFraudLevelResponse> reportFraudLevel(
        ReportFraudLevelRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReportFraudLevelMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids that MethodHandlers switches on; each must match a case in invoke and the id passed for
   * the same method in bindService.
   */
  private static final int METHODID_CALCULATE_FRAUD_LEVEL = 0;
  private static final int METHODID_REPORT_FRAUD_LEVEL = 1;

  /**
   * One handler class implements all four call shapes so a single instance per method can be
   * registered, but only the unary invoke is reached here because both methods are registered as
   * unary calls.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    /**
     * Selects which AsyncService method this handler forwards to.
     */
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked but hold because bindService pairs each id with the matching
      // request and response types. For example, id 1 routes to reportFraudLevel.
      switch (methodId) {
        case METHODID_CALCULATE_FRAUD_LEVEL:
          serviceImpl.calculateFraudLevel((CalculateFraudLevelRequest) request,
              (io.grpc.stub.StreamObserver<CalculateFraudLevelResponse>) responseObserver);
          break;
        case METHODID_REPORT_FRAUD_LEVEL:
          serviceImpl.reportFraudLevel((ReportFraudLevelRequest) request,
              (io.grpc.stub.StreamObserver<ReportFraudLevelResponse>) responseObserver);
          break;
        default:
          // An id with no case here means the ids and bindService have drifted apart.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The streaming entry point has no cases, since neither method streams, so any call to it
      // throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * ServerCalls.asyncUnaryCall adapts each unary handler into a server call handler. The builder
   * is seeded with getServiceDescriptor(), so the methods added here must be the same descriptors
   * that descriptor lists.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getCalculateFraudLevelMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CalculateFraudLevelRequest,
              CalculateFraudLevelResponse>(
                service, METHODID_CALCULATE_FRAUD_LEVEL)))
        .addMethod(
          getReportFraudLevelMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              ReportFraudLevelRequest,
              ReportFraudLevelResponse>(
                service, METHODID_REPORT_FRAUD_LEVEL)))
        .build();
  }

  /**
   * Lets reflection and tooling reach the protobuf schema; findServiceByName returns null if the
   * file declares no service with that name.
   */
  private static abstract class FraudDetectionAndReportingServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    FraudDetectionAndReportingServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return FraudDetectionAndReportingServiceProto.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("FraudDetectionAndReportingService");
    }
  }

  /**
   * Attached to the service descriptor as its schema; it adds nothing to the base lookups.
   */
  private static final class FraudDetectionAndReportingServiceFileDescriptorSupplier
      extends FraudDetectionAndReportingServiceBaseDescriptorSupplier {
    FraudDetectionAndReportingServiceFileDescriptorSupplier() {}
  }

  /**
   * Attached to each method descriptor; it resolves the proto method lazily through the service
   * descriptor.
   */
  private static final class FraudDetectionAndReportingServiceMethodDescriptorSupplier
      extends FraudDetectionAndReportingServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must equal the method name used in the matching full method name, or findMethodByName
     * returns null.
     */
    private final String methodName;

    FraudDetectionAndReportingServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup runs on every call; nothing is cached here.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Lazily built service descriptor, shared by bindService and any reflection callers.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked locking as the method descriptor getters: one volatile read on the fast
    // path, then a recheck under the class lock.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (FraudDetectionAndReportingServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here take the same class lock; Java monitors are reentrant,
          // so the thread already holding it does not block itself. Both methods must be added
          // here, since a server definition built from this descriptor expects a handler for each
          // method it lists.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FraudDetectionAndReportingServiceFileDescriptorSupplier())
              .addMethod(getCalculateFraudLevelMethod())
              .addMethod(getReportFraudLevelMethod())
              .build();
        }
      }
    }
    return result;
  }
}
