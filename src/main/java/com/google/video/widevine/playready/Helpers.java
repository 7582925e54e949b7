/*
 * Parses XML into DOM documents, serializes nodes back to text, wraps responses in a SOAP
 * envelope, and converts GUID and UUID byte orders. load is the single parse path for both strings
 * and files: it refuses DOCTYPE declarations and then strips whitespace-only text. The
 * serialization in elementNodeToString is what signatures and encrypted payloads are computed
 * over, so parsing and serialization must stay in step. Each call builds its own factory, parser,
 * XPath or transformer, so nothing is shared between calls.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.exceptions.PRExceptions;

import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * XML, GUID and byte-array helpers of the package. Documents are loaded without namespace
 * awareness, so element names and XPaths carry no prefixes, and whitespace-only text nodes are
 * dropped, so every child the parsers walk is an element.
 */
public final class Helpers {
  /**
   * Fixed prefix of every SOAP reply; it declares the soap prefix that the closing tags in
   * SOAP_ENVELOPE_END use.
   */
  private static final String SOAP_ENVELOPE_START = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
      + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
      + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
      + " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>";
  private static final String SOAP_ENVELOPE_END = "</soap:Body></soap:Envelope>";

  private Helpers() {}

  /**
   * Parses an XML string.
   *
   * @throws PRExceptions.RMServerException if the text is not well-formed XML
   */
  public static Document loadXmlFromString(String xml) throws PRExceptions.RMServerException {
    return load(new InputSource(new StringReader(xml)));
  }

  /**
   * Parses an XML file.
   *
   * @throws PRExceptions.RMServerException if the file cannot be read or is not well-formed XML
   */
  public static Document loadXmlFromFile(String path) throws PRExceptions.RMServerException {
    // The path becomes a file URI that the parser opens itself; a relative path resolves against
    // the working directory.
    return load(new InputSource(new File(path).toURI().toString()));
  }

  private static Document load(InputSource source) throws PRExceptions.RMServerException {
    try {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // Any document containing a DOCTYPE is rejected while parsing, so no DTD or entity
      // declarations are processed.
      factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
      Document document = factory.newDocumentBuilder().parse(source);
      // Runs before the document is returned, so callers that walk siblings, such as
      // CryptoHelper.verify, meet elements rather than indentation.
      dropWhitespaceText(document);
      return document;
    } catch (Exception e) {
      throw new PRExceptions.RMServerException("Invalid XML: " + e.getMessage());
    }
  }

  private static void dropWhitespaceText(Node node) {
    Node child = node.getFirstChild();
    while (child != null) {
      // The next sibling is read before the child may be removed, because a removed node no longer
      // has siblings.
      Node next = child.getNextSibling();
      // Only TEXT_NODE is considered, so CDATA and comments stay. Text with any non-blank
      // character is kept whole, including its surrounding spaces.
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty()) {
        node.removeChild(child);
      } else {
        dropWhitespaceText(child);
      }
      child = next;
    }
  }

  /**
   * Returns the first element the XPath selects from the node, or null when it selects none.
   */
  public static Element getSingleElementXPath(Node node, String xpath)
      throws PRExceptions.RMServerException {
    // NODE yields the first selected node in document order, or null. The XPath must select
    // elements, because the result is cast to Element.
    return (Element) evaluate(node, xpath, true);
  }

  /**
   * Returns the nodes the XPath selects from the node.
   */
  public static NodeList getNodesXPath(Node node, String xpath)
      throws PRExceptions.RMServerException {
    return (NodeList) evaluate(node, xpath, false);
  }

  private static Object evaluate(Node node, String xpath, boolean single)
      throws PRExceptions.RMServerException {
    try {
      // A new XPath is made on every call. Names in the expression match unprefixed element names
      // because documents are not parsed namespace-aware.
      return XPathFactory.newInstance().newXPath()
          .evaluate(xpath, node, single ? XPathConstants.NODE : XPathConstants.NODESET);
    } catch (XPathExpressionException e) {
      throw new PRExceptions.RMServerException("Invalid XPath " + xpath + ": " + e.getMessage());
    }
  }

  /**
   * Returns the outer XML of the node, without XML declaration or indentation. Signatures are
   * computed over these bytes, so a node serializes the same way before sending and after parsing.
   */
  public static String elementNodeToString(Node node) {
    StringWriter writer = new StringWriter();
    try {
      Transformer transformer = TransformerFactory.newInstance().newTransformer();
      // No indent property is set, and whitespace text was dropped on load, so the output contains
      // no layout text.
      transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      transformer.transform(new DOMSource(node), new StreamResult(writer));
    } catch (TransformerException e) {
      // Transformation failures are rethrown unchecked, so callers declare no exception.
      throw new IllegalStateException(e);
    }
    return writer.toString();
  }

  /**
   * Returns the license response document as the SOAP reply of AcquireLicense.
   */
  public static String elementNodeToAcquireLicenseResponse(Document response) {
    return soapResponse("AcquireLicense", response);
  }

  /**
   * Returns the secure stop response document as the SOAP reply of ProcessSecureStopData.
   */
  public static String elementNodeToSecureStopResponse(Document response) {
    return soapResponse("ProcessSecureStopData", response);
  }

  private static String soapResponse(String method, Document response) {
    // Example: for AcquireLicense the body is AcquireLicenseResponse wrapping
    // AcquireLicenseResult, which wraps the response root inserted as raw XML without its own
    // declaration.
    return SOAP_ENVELOPE_START + "<" + method + "Response><" + method + "Result>"
        + elementNodeToString(response.getDocumentElement()) + "</" + method + "Result></" + method
        + "Response>" + SOAP_ENVELOPE_END;
  }

  /**
   * Returns the 16 bytes of the UUID in GUID order: the first three fields little-endian, the
   * last eight bytes as they are.
   */
  public static byte[] getBytesFromUUID(UUID uuid) {
    // Writes the UUID big-endian, then reuses the self-inverse swap to get GUID order. Example:
    // UUID 00112233-4455-6677-8899-aabbccddeeff gives the bytes 33 22 11 00 55 44 77 66 88 99 aa
    // bb cc dd ee ff.
    return guidToUuidBytes(ByteBuffer.allocate(16)
        .putLong(uuid.getMostSignificantBits())
        .putLong(uuid.getLeastSignificantBits())
        .array());
  }

  /**
   * Returns the UUID whose big-endian bytes these 16 bytes are.
   */
  public static UUID uuidFromBytes(byte[] bytes) {
    ByteBuffer buffer = ByteBuffer.wrap(bytes);
    // No reordering is done, so bytes in GUID order must first pass through guidToUuidBytes. Fewer
    // than 16 bytes throw BufferUnderflowException, and any bytes past 16 are ignored.
    return new UUID(buffer.getLong(), buffer.getLong());
  }

  /**
   * Reorders 16 GUID-order bytes to UUID (big-endian) order. The swap is its own inverse, so it
   * also turns UUID order into GUID order. The argument is not changed.
   */
  public static byte[] guidToUuidBytes(byte[] guid) {
    byte[] bytes = guid.clone();
    // Reverses the leading 4-byte, 2-byte and 2-byte fields in turn; bytes 8 to 15 are left
    // untouched.
    reverse(bytes, 0, 4);
    reverse(bytes, 4, 6);
    reverse(bytes, 6, 8);
    return bytes;
  }

  private static void reverse(byte[] bytes, int from, int to) {
    // Swaps bytes pairwise from both ends of the range from (inclusive) to to (exclusive); the
    // middle byte of an odd-length range stays in place.
    for (int i = from, j = to - 1; i < j; i++, j--) {
      byte b = bytes[i];
      bytes[i] = bytes[j];
      bytes[j] = b;
    }
  }

  /**
   * Returns a copy of the array, or null for null.
   */
  public static byte[] duplicateByteArray(byte[] source) {
    return source == null ? null : source.clone();
  }

  /**
   * Returns a copy of the first length bytes of the array.
   */
  public static byte[] duplicateByteArray(byte[] source, int length) {
    // Arrays.copyOf pads with zero bytes when length exceeds the array's length.
    return Arrays.copyOf(source, length);
  }

  /**
   * Returns a copy of the array in reverse order.
   */
  public static byte[] reverseByteArray(byte[] source) {
    byte[] bytes = source.clone();
    reverse(bytes, 0, bytes.length);
    return bytes;
  }

  /**
   * Decodes the first count bytes of a native UTF-8 string, up to its first NUL.
   */
  public static String convertNativeUtf8ByteBlobToString(byte[] blob, int count) {
    int length = 0;
    // Stops at count or at the first zero byte, whichever comes first. count may exceed
    // blob.length only if a zero byte occurs earlier.
    while (length < count && blob[length] != 0) {
      length++;
    }
    return new String(blob, 0, length, StandardCharsets.UTF_8);
  }
}
