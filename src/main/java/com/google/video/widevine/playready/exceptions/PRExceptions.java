package com.google.video.widevine.playready.exceptions;

import com.google.video.widevine.playready.enums.LicenseGenerationErrorCode;
import com.google.video.widevine.playready.enums.ServerSupportedFeature;

import java.io.StringWriter;
import java.net.URI;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Provides Widely used PlayReady Server exceptions. These exceptions can be mapped to SOAP
 * responses.
 */
public final class PRExceptions {
  private PRExceptions() {  // Not intended to be instantiated.
  }

  /**
   * Base exception class for SOAP exception handling.
   */
  public static class SoapException extends Exception {
    public static final String DETAILS_TAG_NAME = "detail";

    /**
     * Server fault code data.
     */
    private Object serverFaultCode;

    /**
     * Absolute URI data.
     */
    private String absoluteUri;

    /**
     * The detail data is represented as an XML node.
     */
    private Node xmlNode;

    /**
     * Creates Default SOAP Exception.
     */
    public SoapException() {}

    /**
     * Creates SOAP Exception given exception message, faultCode, absoluteUri, and detail node.
     *
     * @param message The exception message.
     * @param serverFaultCode A fault code configured in the server.
     * @param absoluteUri The fault code's absolute URI.
     * @param detailNode A node represented as XML representing the SOAP detail.
     */
    public SoapException(
      String message, String serverFaultCode, String absoluteUri, Node detailNode) {
      super(message);
      this.serverFaultCode = serverFaultCode;
      this.absoluteUri = absoluteUri;
      this.xmlNode = detailNode;
    }

    /**
     * Returns the String representation of the Exception node using fault code and absolute URL.
     *
     * @return The String representation containing the appropriate node for the exception being
     * generated.
     */
    public String buildResponse() {
      // The fault code is fixed to soap:Server for every exception. serverFaultCode is never
      // written, so the DRM status reaches the client only as the StatusCode text inside the
      // detail node.
      return String.format(
          "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body><soap:Fault>"
              + "<faultcode>soap:Server</faultcode>"
              + "<faultstring>%s</faultstring>"
              + "<faultactor>%s</faultactor>"
              + "%s</soap:Fault></soap:Body></soap:Envelope>",
          getMessage(),
          getAbsoluteUri(),
          getDetailNodeText()
      );
    }

    /**
     * Returns Server Fault code object.
     *
     * @return Server fault code object.
     */
    public Object getServerFaultCode() {
      return serverFaultCode;
    }

    /**
     * Returns Absolute URI.
     *
     * @return Absolute URI.
     */
    public String getAbsoluteUri() {
      return absoluteUri;
    }

    /**
     * Returns the String representation of the Exception node.
     *
     * @return The String representation containing the appropriate node for the exception being
     * generated.
     */
    public String getDetailNodeText() {
      StringWriter writer = new StringWriter();
      try {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // The detail is placed inside an envelope that already starts with its own XML
        // declaration, so a second declaration must be left out.
        transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
        transformer.transform(new DOMSource(xmlNode), new StreamResult(writer));
      } catch (TransformerException e) {
        // On failure the message is printed and the writer's content so far is returned, possibly
        // an empty string. The envelope is then still built, with no usable detail.
        System.out.println(e.getMessage());
      }
      return writer.toString();
    }
  }

  /**
   * Base exception for PlayReady server errors.
   */
  public static class RMServerException extends Exception {
    // PlayReady specific exceptions.
    public static final long DRM_E_DEVCERT_REVOKED = -2147172251L;
    /**
     * The server codes are consecutive, rising by one from this value. Taken as 32 bits, this one
     * is 0x8004C600.
     */
    public static final long DRM_E_SERVER_INTERNAL_ERROR = -2147170816L;
    public static final long DRM_E_SERVER_INVALID_MESSAGE = -2147170815L;
    public static final long DRM_E_SERVER_DEVICE_LIMIT_REACHED = -2147170814L;
    public static final long DRM_E_SERVER_INDIV_REQUIRED = -2147170813L;
    public static final long DRM_E_SERVER_SERVICE_SPECIFIC = -2147170812L;
    public static final long DRM_E_SERVER_DOMAIN_REQUIRED = -2147170811L;
    public static final long DRM_E_SERVER_RENEW_DOMAIN = -2147170810L;
    public static final long DRM_E_SERVER_UNKNOWN_METERINGID = -2147170809L;
    public static final long DRM_E_SERVER_COMPUTER_LIMIT_REACHED = -2147170808L;
    public static final long DRM_E_SERVER_PROTOCOL_FALLBACK = -2147170807L;
    public static final long DRM_E_SERVER_NOT_A_MEMBER = -2147170806L;
    public static final long DRM_E_SERVER_PROTOCOL_VERSION_MISMATCH = -2147170805L;
    public static final long DRM_E_SERVER_UNKNOWN_ACCOUNTID = -2147170804L;
    public static final long DRM_E_SERVER_PROTOCOL_REDIRECT = -2147170803L;
    public static final long DRM_E_SERVER_FEATURE_UNSUPPORTED = -2147170802L;
    public static final long DRM_E_SERVER_UNKNOWN_PUBLISHERID = -2147170801L;

    // Detail node and sub-node (child nodes) tag names for SOAP responses.
    private static final String EXCEPTION_TAG_NAME = "Exception";
    private static final String STATUS_CODE_TAG_NAME = "StatusCode";
    private static final String CUSTOM_DATA_TAG_NAME = "CustomData";
    private static final String REDIRECT_URL_TAG_NAME = "RedirectUrl";
    private static final String DEBUGGING_DATA_TAG_NAME = "DebuggingData";
    private static final String ACCOUNT_ID_TAG_NAME = "AccountId";
    private static final String SERVICE_ID_TAG_NAME = "ServiceId";
    private static final String METERING_ID_TAG_NAME = "MeteringId";
    private static final String PUBLISHING_ID_TAG_NAME = "PublishingId";

    /**
     * Creates RMServerException with an exception string message as an argument.
     *
     * @param message The exception message data.
     */
    public RMServerException(String message) {
      super(message);
    }

    /**
     * Creates RMServerException given exception argument.
     *
     * @param error The generic exception data.
     */
    public RMServerException(Exception error) {
      super(error);
    }

    /**
     * Generates a random UUID each time it is called, used as the record locator of a server
     * error.
     *
     * @return The log record locator for this server error.
     */
    public UUID getClientRecordLocator() {
      // Each call yields a new random value. A caller that must match a response to a log entry
      // has to call this once and reuse the result.
      return UUID.randomUUID();
    }

    /**
     * Returns Corresponding DRM status message error code.
     *
     * @param statusCode The code to convert in hexadecimal formatting.
     * @return The string containing the converted code given by statusCode argument.
     */
    public static String getStatusCodeAsString(Long statusCode) {
      // The width of 8 is only a minimum. Only the low 32 bits are printed, so
      // DRM_E_SERVER_INTERNAL_ERROR (-2147170816) becomes 0x8004C600.
      return String.format("0x%08X", statusCode & 0xFFFFFFFFL);
    }

    /**
     * Sets the Exception Node Data with the given text argument.
     *
     * @param document The active XML Document.
     * @param tagName The node tag name.
     * @param innerText The inner text value to set for the node.
     */
    public static void setExceptionNode(Document document, String tagName, String innerText) {
      Element currentElement = document.createElement(tagName);
      // The new element goes under the first Exception element, after any children added before
      // it, so call order sets element order. If the document has no Exception element, item(0) is
      // null and this line throws NullPointerException.
      document.getElementsByTagName(EXCEPTION_TAG_NAME).item(0).appendChild(currentElement);
      currentElement.setTextContent(innerText);
    }

    /**
     * Returns the Exception Node Document Builder instance given a DRM error code.
     *
     * @param statusCode The DRM error code.
     * @return The document instance representing the Exception Node if successful, null otherwise.
     */
    public static Document getDetailNode(Long statusCode) {
      // Builds detail > Exception > StatusCode. The Exception element is the parent that
      // setExceptionNode appends to later.
      try {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
        Document document = dBuilder.newDocument();

        Element detailNode = document.createElement(SoapException.DETAILS_TAG_NAME);
        document.appendChild(detailNode);

        Element exceptionNode = document.createElement(EXCEPTION_TAG_NAME);
        detailNode.appendChild(exceptionNode);

        Element currentElement = document.createElement(STATUS_CODE_TAG_NAME);
        exceptionNode.appendChild(currentElement);
        currentElement.setTextContent(getStatusCodeAsString(statusCode));

        return document;
      } catch (Exception e) {
        // Any failure, including one from the builder factory, is printed and ends in a null
        // return.
        e.printStackTrace();
      }
      return null;
    }

    /**
     * Adds the Custom Data String to the Custom Data node in the XML document.
     *
     * @param document The active XML Document.
     * @param customData The Custom Data string.
     */
    public static void addCustomData(Document document, String customData) {
      // Null and empty strings add no element, so optional values can be passed in unchecked.
      if (customData != null && customData.length() > 0) {
        setExceptionNode(document, CUSTOM_DATA_TAG_NAME, customData);
      }
    }

    /**
     * Adds the redirect URL node into the existing XML document.
     *
     * @param document The active XML Document.
     * @param url The URL instance.
     */
    public static void addRedirectUrl(Document document, URI url) {
      // The emptiness check uses the URI's string form. A null URI adds no element.
      if (url != null && url.toString().length() > 0) {
        setExceptionNode(document, REDIRECT_URL_TAG_NAME, url.toString());
      }
    }

    /**
     * Adds the Debugging Data to the XML document node.
     *
     * @param document The active XML Document.
     * @param debuggingData The debugging data as a String.
     */
    public static void addDebuggingData(Document document, String debuggingData) {
      if (debuggingData != null && debuggingData.length() > 0) {
        setExceptionNode(document, DEBUGGING_DATA_TAG_NAME, debuggingData);
      }
    }

    /**
     * Adds the AccountId in Base64 format to the XML document.
     *
     * @param document The active XML Document.
     * @param accountId the corresponding UUID Account Id object.
     */
    public static void addAccountId(Document document, UUID accountId) {
      // The UUID is written as 16 bytes, most significant half first, in ByteBuffer's default
      // big-endian order. It is then Base64 encoded to 24 characters ending in ==. For example,
      // 00000000-0000-0000-0000-000000000001 gives AAAAAAAAAAAAAAAAAAAAAQ==. Unlike the string
      // adders there is no null check, so a null UUID throws NullPointerException.
      ByteBuffer accountIdBuffer = ByteBuffer.wrap(new byte[16]);
      accountIdBuffer.putLong(accountId.getMostSignificantBits());
      accountIdBuffer.putLong(accountId.getLeastSignificantBits());
      setExceptionNode(
          document,
          ACCOUNT_ID_TAG_NAME,
          Base64.getEncoder().encodeToString(accountIdBuffer.array()));
    }

    /**
     * Adds the service Id in Base64 format to the XML document.
     *
     * @param document The active XML Document.
     * @param serviceId the corresponding UUID Service Id object.
     */
    public static void addServiceId(Document document, UUID serviceId) {
      // Same 16-byte big-endian layout and Base64 form as addAccountId. A null UUID throws here
      // too.
      ByteBuffer serviceIdBuffer = ByteBuffer.wrap(new byte[16]);
      serviceIdBuffer.putLong(serviceId.getMostSignificantBits());
      serviceIdBuffer.putLong(serviceId.getLeastSignificantBits());
      setExceptionNode(
          document,
          SERVICE_ID_TAG_NAME,
          Base64.getEncoder().encodeToString(serviceIdBuffer.array()));
    }

    /**
     * Adds the metering Id in Base64 format to the XML document.
     *
     * @param document the active XmlDocument.
     * @param meteringId the corresponding UUID Metering Id object.
     */
    public static void addMeteringId(Document document, UUID meteringId) {
      // Same 16-byte big-endian layout and Base64 form as addAccountId. A null UUID throws here
      // too.
      ByteBuffer meteringIdBuffer = ByteBuffer.wrap(new byte[16]);
      meteringIdBuffer.putLong(meteringId.getMostSignificantBits());
      meteringIdBuffer.putLong(meteringId.getLeastSignificantBits());
      setExceptionNode(
          document,
          METERING_ID_TAG_NAME,
          Base64.getEncoder().encodeToString(meteringIdBuffer.array()));
    }

    /**
     * Adds the publisher Id in Base64 format to the XML document.
     *
     * @param document The active XmlDocument
     * @param publisherId The corresponding UUID publisher Id object.
     */
    public static void addPublisherId(Document document, UUID publisherId) {
      // Same 16-byte big-endian layout and Base64 form as addAccountId. A null UUID throws here
      // too.
      ByteBuffer publisherIdBuffer = ByteBuffer.wrap(new byte[16]);
      publisherIdBuffer.putLong(publisherId.getMostSignificantBits());
      publisherIdBuffer.putLong(publisherId.getLeastSignificantBits());
      setExceptionNode(
          document,
          PUBLISHING_ID_TAG_NAME,
          Base64.getEncoder().encodeToString(publisherIdBuffer.array()));
    }

    /**
     * Returns the SOAP Detail node with a given status error code and server record locator.
     *
     * @param error The error code.
     * @param logLocator The server record locator.
     * @return The node instance containing the appropriate data according to the error code.
     */
    public Node getSoapDetailNode(Long error, UUID logLocator) {
      Document document = PRExceptions.RMServerException.getDetailNode(error);
      // This text is never empty, so a DebuggingData element always follows StatusCode. It holds
      // the fixed prefix followed by the UUID's 36-character string form.
      String debuggingData = "Server record locator = " + logLocator;
      addDebuggingData(document, debuggingData);
      return document;
    }

    /**
     * Returns the SOAP Detail node that corresponds to the given server record locator.
     *
     * @param logLocator The server record locator as UUID.
     * @return An XML node instance containing the appropriate information according to the server
     * record locator argument.
     */
    public Node getSoapDetailNode(UUID logLocator) {
      // A subclass that overrides only this method changes the reported status code while keeping
      // the base getSoapException.
      return getSoapDetailNode(PRExceptions.RMServerException.DRM_E_SERVER_INTERNAL_ERROR,
          logLocator);
    }

    /**
     * Returns the corresponding SOAP Exception for a given absolute URL.
     *
     * @param absoluteUrl The absolute URL where this exception was thrown.
     * @return The instance of SOAP Exception for an internal service error.
     */
    public SoapException getSoapException(URI absoluteUrl) {
      // Every subclass that does not override this method gets this fault: the string "Internal
      // service error", the caller's URI as fault actor, and a fresh record locator in
      // DebuggingData. The StatusCode comes from getSoapDetailNode(UUID), which subclasses may
      // override. absoluteUrl must not be null because of the toString call.
      return new SoapException("Internal service error",
              getStatusCodeAsString(
                  PRExceptions.RMServerException.DRM_E_SERVER_INTERNAL_ERROR),
              absoluteUrl.toString(),
              getSoapDetailNode(getClientRecordLocator())
          );
    }
  }

  /**
   * Represents Protocol renewal thrown errors as a RMServerException.
   */
  public static class RenewDomainException extends RMServerException {
    /**
     * Redirect Url Instance.
     */
    private URI url;
    /**
     * The Custom data string.
     */
    private String customData;
    /**
     * The Service Id.
     */
    private UUID serviceId;
    /**
     * The Account Id
     */
    private UUID accountId;

    /**
     * Returns URL
     *
     * @return The URL instance.
     */
    public URI getUrl() {
      return url;
    }

    /**
     * Sets URL.
     *
     * @param url The URL instance.
     */
    public void setUrl(URI url) {
      this.url = url;
    }

    /**
     * Returns the custom data value.
     *
     * @return The custom data string.
     */
    public String getCustomData() {
      return customData;
    }

    /**
     * Sets custom data value.
     *
     * @param customData The custom data value supplied as a String.
     */
    public void setCustomData(String customData) {
      this.customData = customData;
    }

    /**
     * Returns the Service Id.
     *
     * @return The Service UUID value.
     */
    public UUID getServiceId() {
      return serviceId;
    }

    /**
     * Sets the Service Id Value.
     *
     * @param serviceId The service UUID value to set.
     */
    public void setServiceId(UUID serviceId) {
      this.serviceId = serviceId;
    }

    /**
     * Returns the Account Id.
     *
     * @return The Account Id value.
     */
    public UUID getAccountId() {
      return accountId;
    }

    /**
     * Sets the Account Id Value.
     *
     * @param accountId The Account Id UUID value to set.
     */
    public void setAccountId(UUID accountId) {
      this.accountId = accountId;
    }

    /**
     * Creates a Renew Domain Exception given a Service UUID Id and Account UUID Id.
     *
     * @param serviceId The Service UUID Id.
     * @param accountId The Account UUID Id.
     */
    public RenewDomainException(UUID serviceId, UUID accountId) {
      super("Renew Domain");
      this.serviceId = serviceId;
      this.accountId = accountId;
    }

    public RenewDomainException(UUID serviceId, UUID accountId, URI url) {
      this(serviceId, accountId);
      this.url = url;
    }

    public RenewDomainException(UUID serviceId, UUID accountId, URI url, String customData) {
      this(serviceId, accountId, url);
      this.customData = customData;
    }

    /**
     * Leaves serviceId and accountId null. Both must be set before getSoapException is called,
     * because its UUID adders do not accept null.
     */
    public RenewDomainException(String message) {
      super(message);
    }

    /**
     * Returns the exception SOAP data given a server URL address that depends on the exception
     * context.
     *
     * @param serverUrlRoot The server URL address.
     * @return The SOAP Exception instance with the appropriate SOAP exception data for Renewal
     * Domain error.
     */
    @Override
    public SoapException getSoapException(URI serverUrlRoot) {
      // Element order in the detail is StatusCode, AccountId, ServiceId, then CustomData and
      // RedirectUrl when they are present.
      Document document = RMServerException.getDetailNode(
          RMServerException.DRM_E_SERVER_RENEW_DOMAIN);

      addAccountId(document, accountId);
      addServiceId(document, serviceId);
      addCustomData(document, customData);
      // The redirect written is the stored url, or serverUrlRoot when none is set. serverUrlRoot
      // must not be null because of the toString call below.
      addRedirectUrl(document, url != null ? url : serverUrlRoot);
      return new SoapException(
              "Renew Domain",
              getStatusCodeAsString(RMServerException.DRM_E_SERVER_RENEW_DOMAIN),
              serverUrlRoot.toString(),
              document);
    }
  }

  /**
   * Thrown for service specific errors.
   *
   * <p>It maps to the DRM_E_SERVER_SERVICE_SPECIFIC error code.</p>
   */
  public static class ServiceSpecificException extends RMServerException {
    private URI url;
    private String customData;
    private boolean logException = false;

    public URI getUrl() {
      return url;
    }

    public void setUrl(URI url) {
      this.url = url;
    }

    public String getCustomData() {
      return customData;
    }

    public void setCustomData(String customData) {
      this.customData = customData;
    }

    public boolean getLogException() {
      return logException;
    }

    public void setLogException(boolean logException) {
      this.logException = logException;
    }

    /**
     * Constructs a ServiceSpecific exception given the redirect url.
     *
     * @param url The Service Specific exception URL.
     */
    public ServiceSpecificException(URI url) {
      super("Service Specific Error");
      this.url = url;
    }

    /**
     * Constructs a ServiceSpecific given the redirect url and custom data string.
     *
     * @param url The Service Specific exception URL.
     * @param customData The custom data object as a string.
     */
    public ServiceSpecificException(URI url, String customData) {
      this(url);
      this.customData = customData;
    }

    /**
     * Constructs Service Specific exception with the given exception message.
     *
     * @param message The Service Specific exception message.
     */
    public ServiceSpecificException(String message) {
      super(message);
    }

    /**
     * Constructs Service Specific exception with the given exception message and logging flag.
     *
     * @param message The Service Specific exception message.
     * @param logException A boolean value indicating whether the exception should be logged.
     */
    public ServiceSpecificException(String message, boolean logException) {
      super(message);
      this.logException = logException;
    }

    /**
     * Returns the corresponding SOAP Exception given a context dependent URL.
     *
     * @param serverUrlRoot The absolute server URL.
     * @return The SoapException containing the exception's information.
     */
    @Override
    public SoapException getSoapException(URI serverUrlRoot) {
      Document document = RMServerException.getDetailNode(
          RMServerException.DRM_E_SERVER_SERVICE_SPECIFIC);
      // The detail holds StatusCode, followed by CustomData and RedirectUrl only when each is
      // non-empty. RedirectUrl comes from the stored url, or serverUrlRoot when none is set.
      addCustomData(document, customData);
      addRedirectUrl(document, url != null ? url : serverUrlRoot);
      return new SoapException(
              "Service Specific Error",
              getStatusCodeAsString(
                  RMServerException.DRM_E_SERVER_SERVICE_SPECIFIC),
              serverUrlRoot.toString(),
              document);
    }
  }

  /**
   * Thrown when an exception needs to have an PlayReady Client redirected to a specified URL.
   */
  public static class ClientRedirectException extends RMServerException {
    private URI url;

    public URI getUrl() {
      return url;
    }

    public void setUrl(URI url) {
      this.url = url;
    }

    public ClientRedirectException(URI url) {
      this("Redirect");
      this.url = url;
    }

    public ClientRedirectException(String message) {
      super(message);
    }

    @Override
    public SoapException getSoapException(URI serverUrlRoot) {
      Document document = RMServerException.getDetailNode(
          RMServerException.DRM_E_SERVER_PROTOCOL_REDIRECT);
      // RedirectUrl is the stored url, or serverUrlRoot when none is set. serverUrlRoot is the
      // fault actor.
      addRedirectUrl(document, url != null ? url : serverUrlRoot);
      return new SoapException(
              "Redirect",
              getStatusCodeAsString(RMServerException.DRM_E_SERVER_PROTOCOL_REDIRECT),
              serverUrlRoot.toString(),
              document);
    }
  }

  /**
   * Thrown when individualization is required.
   */
  public static class IndivRequiredException extends RMServerException {
    private String debuggingData;

    public String getDebuggingData() {
      return debuggingData;
    }

    public void setDebuggingData(String debuggingData) {
      this.debuggingData = debuggingData;
    }

    public IndivRequiredException(String message) {
      super(message);
    }

    @Override
    public SoapException getSoapException(URI serverUrlRoot) {
      Document document = RMServerException.getDetailNode(
          RMServerException.DRM_E_SERVER_INDIV_REQUIRED);
      // No RedirectUrl is added. DebuggingData appears only when it has been set to a non-empty
      // string.
      addDebuggingData(document, debuggingData);
      return new SoapException(
              "Individualization is required.",
              getStatusCodeAsString(
                  RMServerException.DRM_E_SERVER_INDIV_REQUIRED),
              serverUrlRoot.toString(),
              document);
    }
  }

  /**
   * Reports DRM_E_SERVER_INDIV_REQUIRED through the inherited getSoapException, not
   * DRM_E_DEVCERT_REVOKED as DeviceCertRevokedException does.
   */
  public static class CertificateRevokedException extends IndivRequiredException {
    public CertificateRevokedException(String message) {
      super(message);
      // Runs after super, so this fixed text replaces the default null. A later setDebuggingData
      // call replaces it in turn.
      setDebuggingData("Certificate Revoked");
    }
  }

  public static class RobustnessVersionTooLowException extends IndivRequiredException {
    public RobustnessVersionTooLowException(String message) {
      super(message);
      // Runs after super, so this fixed text is what the inherited INDIV_REQUIRED response carries
      // unless a setter replaces it.
      setDebuggingData("Robustness Version too low.");
    }
  }

  /**
   * Thrown when a device certificate is revoked.
   */
  public static class DeviceCertRevokedException extends RMServerException {
    public DeviceCertRevokedException(String message) {
      super(message);
    }

    @Override
    public SoapException getSoapException(URI serverUrlRoot) {
      // This detail carries only StatusCode, with no DebuggingData or RedirectUrl.
      Document document = RMServerException.getDetailNode(PRExceptions.RMServerException.DRM_E_DEVCERT_REVOKED);
      return new SoapException(
              "Device Certificate Revoked.",
              getStatusCodeAsString(PRExceptions.RMServerException.DRM_E_DEVCERT_REVOKED),
              serverUrlRoot.toString(),
              document);
    }
  }

  public static class InvalidChallengeException extends RMServerException {
    public InvalidChallengeException(String message) {
      super(message);
    }

    /**
     * A string describing this error for logging.
     */
    public String getLogDescriptionString() {
      return "RMExceptionInvalidChallenge";
    }

    /**
     * The inherited getSoapException calls this override. The response therefore has StatusCode
     * DRM_E_SERVER_INVALID_MESSAGE, while its fault string stays "Internal service error".
     */
    @Override
    public Node getSoapDetailNode(UUID logLocator) {
      return getSoapDetailNode(
          PRExceptions.RMServerException.DRM_E_SERVER_INVALID_MESSAGE, logLocator);
    }

    /**
     * A string describing this error for SOAP responses.
     */
    public String getSoapDescriptionString() {
      return "Invalid challenge.";
    }
  }

  /**
   * Thrown when an license protocol version is not supported.
   */
  public static class ProtocolVersionMismatchException extends RMServerException {
    private int[] supportedVersions = new int[]{1};

    /**
     * Returns the stored array itself, not a copy, so changes made through it appear in later
     * responses.
     */
    public int[] getSupportedVersions() {
      return supportedVersions;
    }

    public void setSupportedVersions(int[] supportedVersions) {
      this.supportedVersions = supportedVersions;
    }

    public ProtocolVersionMismatchException(String message) {
      super(message);
    }

    /**
     * A null array makes getSoapException throw NullPointerException when it reads the length.
     */
    public ProtocolVersionMismatchException(int[] supportedVersions) {
      this("Protocol Version Mismatch.");
      this.supportedVersions = supportedVersions;
    }

    @Override
    public SoapException getSoapException(URI serverUrlRoot) {
      Document document = RMServerException.getDetailNode(
          RMServerException.DRM_E_SERVER_PROTOCOL_VERSION_MISMATCH);

      // Example: {1, 2} gives "Supported Protocol Versions = 1 ,2". An empty array leaves just the
      // prefix, which is still non-empty, so DebuggingData is always added.
      StringBuilder debuggingData = new StringBuilder("Supported Protocol Versions = ");
      for (int i = 0; i < supportedVersions.length; i++) {
        if (i > 0) {
          debuggingData.append(" ,");
        }
        debuggingData.append(supportedVersions[i]);
      }

      addDebuggingData(document, debuggingData.toString());
      return new SoapException(
              "Protocol Version Mismatch.",
              getStatusCodeAsString(
                  RMServerException.DRM_E_SERVER_PROTOCOL_VERSION_MISMATCH),
              serverUrlRoot.toString(),
              document);
    }
  }

  /**
   * Thrown when the license generation process ended in a failure.
   */
  public static class LicenseGenerationFailureException extends RMServerException {
    /**
     * Stays GENERAL_FAILURE unless the two-argument constructor or the setter supplies another
     * code. This class does not override getSoapException, so its response is the base
     * internal-error fault.
     */
    private LicenseGenerationErrorCode errorCode = LicenseGenerationErrorCode.GENERAL_FAILURE;

    public LicenseGenerationErrorCode getErrorCode() {
      return errorCode;
    }

    public void setErrorCode(LicenseGenerationErrorCode errorCode) {
      this.errorCode = errorCode;
    }

    public LicenseGenerationFailureException(String message) {
      super(message);
    }

    public LicenseGenerationFailureException(String message,
                                             LicenseGenerationErrorCode errorCode) {
      super(message);
      this.errorCode = errorCode;
    }

    public String getLogDescriptionString() {
      return "LicenseGenerationFailure: " + getMessage();
    }
  }

  /**
   * Thrown when a client requests a server feature that the server does not support.
   */
  public static class ServerFeatureNotSupportedException extends RMServerException {
    private ServerSupportedFeature serverFeature;

    public ServerSupportedFeature getUnavailableServerFeature() {
      return serverFeature;
    }

    public void setUnavailableServerFeature(ServerSupportedFeature serverFeature) {
      this.serverFeature = serverFeature;
    }

    /**
     * Constructs a ServerFeatureNotSupportedException with the given exception message.
     */
    public ServerFeatureNotSupportedException(String message) {
      super(message);
    }

    public ServerFeatureNotSupportedException(ServerSupportedFeature serverFeature) {
      this("Unsupported server feature.");
      this.serverFeature = serverFeature;
    }

    public String getLogDescriptionString() {
      return "RMExceptionServerFeatureNotSupported: " + getMessage();
    }

    @Override
    public Node getSoapDetailNode(UUID logLocator) {
      // Same mechanism as InvalidChallengeException: the inherited getSoapException reports
      // DRM_E_SERVER_FEATURE_UNSUPPORTED under the fault string "Internal service error".
      return getSoapDetailNode(
          RMServerException.DRM_E_SERVER_FEATURE_UNSUPPORTED, logLocator);
    }

    public String getSoapDescriptionString() {
      return "Unsupported server feature.";
    }
  }

  /**
   * Thrown when the server authorization certificate cannot be changed.
   */
  public static class CannotChangeServerAuthorizationCertificate
      extends RMServerException {
    public CannotChangeServerAuthorizationCertificate(String message) {
      super(message);
    }

    public String getLogDescriptionString() {
      return "CannotChangeServerAuthorizationCertificate: " + getMessage();
    }
  }

  /**
   * Thrown when transport security requirements are not met.
   */
  public static class TransportSecurityRequirementsNotMetException extends RMServerException {
    public TransportSecurityRequirementsNotMetException(String message) {
      super(message);
    }

    public String getLogDescriptionString() {
      return "TransportSecurityRequirementsNotMetException: " + getMessage();
    }
  }

  /**
   * Like the classes below it, this carries only a message and is reported through the base
   * internal-error fault.
   */
  public static class InvalidOperationException extends RMServerException {
    public InvalidOperationException(String message) {
      super(message);
    }
  }

  public static class ArgumentException extends RMServerException {
    public ArgumentException(String message) {
      super(message);
    }
  }

  public static class ArgumentNullException extends RMServerException {
    public ArgumentNullException(String message) {
      super(message);
    }
  }

  public static class CryptographicException extends RMServerException {
    public CryptographicException(String message) {
      super(message);
    }
  }

  public static class RMPackagingException extends RMServerException {
    public RMPackagingException(String message) {
      super(message);
    }
  }

  public static class PlatformNotSupportedException extends RMServerException {
    public PlatformNotSupportedException(String message) {
      super(message);
    }
  }
}
