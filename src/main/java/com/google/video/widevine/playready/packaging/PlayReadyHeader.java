/*
 * Builds and parses a PlayReady header record: a DOM WRMHEADER element is walked top-down, with
 * the root's version and namespace checked first, then DATA, PROTECTINFO, KIDS and KID children
 * filling the key-info list, URLs, service id, custom attributes and decryptor setting. The
 * version string, set at construction or read from the root, decides which child elements are
 * legal and whether more than one key info may be added. Setters drop the cached data and header
 * XML strings through resetStoredHeader, except while parsingMode is set during a parse, so the
 * XML captured from the source element survives. The two inner classes hold one named attribute
 * and one key's id and algorithm.
 */
package com.google.video.widevine.playready.packaging;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.CocktailContentKey;
import com.google.video.widevine.playready.ContentKey;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.EncryptionKeyInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;

/// Represents PlayReady Header
public class PlayReadyHeader extends PlayReadyRecord {
  /// Root node in PlayReady Header
  public static final String PLAY_READY_XMLHEADER_ROOT = "WRMHEADER";

  /** PlayReady Version */

  /// Valid PlayReady Versions
  public static final String PLAY_READY_HEADER_VERSION40 = "4.0.0.0";
  public static final String PLAY_READY_HEADER_VERSION41 = "4.1.0.0";
  public static final String PLAY_READY_HEADER_VERSION42 = "4.2.0.0";
  public static final String PLAY_READY_HEADER_VERSION43 = "4.3.0.0";

  public static final int MAX_URL_SIZE = (1 << 12); // 4K bytes

  public static final String ALG_ID = "ALGID";
  public static final String DATA = "DATA";
  public static final String PROTECT_INFO = "PROTECTINFO";
  public static final String KEY_LEN = "KEYLEN";
  public static final String LAINFO = "LAINFO";
  public static final String KID = "KID";
  public static final String KIDS = "KIDS";
  public static final String VALUE = "VALUE";
  public static final String CHECKSUM = "CHECKSUM";

  public static final String CUSTOM_ATTRIBUTES = "CUSTOMATTRIBUTES";

  /** Node Names */

  public static final String DECRYPTOR_SETUP = "DECRYPTORSETUP";

  /** Encryption Types */

  public static final String ENCRYPTION_TYPE_AESCTR = "AESCTR";
  public static final String ENCRYPTION_TYPE_AESCBC = "AESCBC";
  public static final String ENCRYPTION_TYPE_COCKTAIL = "COCKTAIL";

  /** Data Node Names */

  public static final String LA_URL = "LA_URL";
  public static final String LUI_URL = "LUI_URL";
  public static final String DSID = "DS_ID";


  /**
   * Text values accepted for a DECRYPTORSETUP element; a match with any entry maps to ON_DEMAND in
   * parseDataElement, so adding a string here makes it another spelling of ON_DEMAND.
   */
  private String[] decryptorSetupStrings = {
      "ONDEMAND"
  };

  /**
   * Decoded byte length that a CHECKSUM must have when the key algorithm is AES CTR.
   */
  public static final int AES128BIT_CTRCHECKSUM_LENGTH = 8;

  /**
   * Decoded byte length of a COCKTAIL checksum; parseProtectInfo also accepts it as a KEYLEN value
   * and requires it as the KEYLEN when the algorithm is COCKTAIL.
   */
  public static final int COCKTAIL_CHECKSUM_LENGTH = 7;
  private UUID serviceId; /// DS ID

  private List<PlayReadyHeaderAttribute> attributes = new ArrayList<PlayReadyHeaderAttribute>();

  /**
   * Set only for REGULAR headers, to the latest key info added through addEncryptionKeyInfo cast
   * to ContentKey, and cleared along with the key list.
   */
  private ContentKey contentKey;
  private URI laUrl; /// LA URL
  private URI luiUrl; /// LUI URL
  private List<EncryptionKeyInfo> keyInfos;

  private PlayReadyHeaderType headerType; /// Header type

  private DecryptorSetup decryptorSetting; /// Decryptor Setting
  private String version; /// Version
  /**
   * True only while parsePlayReadyHeaderFromXMLNode runs, so that setters the parser calls leave
   * dataNode and headerXml in place.
   */
  private boolean parsingMode;
  /**
   * Serialized DATA element, captured at the end of parseDataElement and dropped by any later
   * setter call.
   */
  private String dataNode; /// Data Node as String
  /**
   * Serialized WRMHEADER element, captured after a successful parse and dropped by any later
   * setter call.
   */
  private String headerXml; /// Header XML Node as String
  /// Header Types
  public enum PlayReadyHeaderType {
    REGULAR, /// Regular Header Used for a Single Kid
    SCALABLE /// Scalable Header Used for Several Encryption Keys
  }


  /// Constructs a PlayReadyHeader object of the given type.
  /// Throws IllegalStateException for an unknown header type.
  public PlayReadyHeader(PlayReadyHeaderType headerType) {
    super();
    // The record type is what PlayReadyObject compares to reject a second record of the same kind.
    this.type = PlayReadyRecordType.RMHEADER;
    keyInfos = new ArrayList<EncryptionKeyInfo>();

    if (headerType == PlayReadyHeaderType.REGULAR) version = PLAY_READY_HEADER_VERSION40;
    else if (headerType == PlayReadyHeaderType.SCALABLE) version = PLAY_READY_HEADER_VERSION41;
    else
      throw new IllegalStateException("Invalid Play Ready Header Type");
    this.headerType = headerType;
  }

  /// Creates the class with the provided PlayReady header defined using a XML Node
  public static PlayReadyHeader fromXmlNode(Element xmlObject) throws PRExceptions.RMServerException {
    // SCALABLE is only a starting value here: parseWrmHeaderElement overwrites both version and
    // header type from the root's version attribute, giving REGULAR for 4.0.0.0.
    PlayReadyHeader header = new PlayReadyHeader(PlayReadyHeaderType.SCALABLE);

    header.parsePlayReadyHeaderFromXMLNode(xmlObject);
    return header;
  }

  /// Getter for the PlayReady Header Type
  public PlayReadyHeaderType getHeaderType() {
    return headerType;
  }

  /// Setter for the PlayReady Header Type
  public void setHeaderType(PlayReadyHeaderType value) throws PRExceptions.RMServerException {
    // Only headerType changes; the version and the cached XML strings are left as they are.
    if (value != PlayReadyHeaderType.REGULAR && value != PlayReadyHeaderType.SCALABLE)
      throw new PRExceptions.RMServerException("Invalid PlayReady Header Type");

    headerType = value;
  }

  /*          @brief Gets the EncryptionKeyInfo    - defines one Key Id and
                            respective Content Encryption Key                                */
  ///<value>EncryptionKeyInfo info</value>
  public List<EncryptionKeyInfo> getEncryptionKeyInfos() {
    // Returns the field itself, so changes made through the returned list skip the one-key check
    // and resetStoredHeader.
    return keyInfos;
  }

  /*<summary>
                                       Adds an EncryptionKeyInfo.
                                            </summary>

                                            @param keyInfo
                                            @exception com.google.video.widevine.playready.exceptions.PRExceptions.RMServerException*/
  public void addEncryptionKeyInfo(EncryptionKeyInfo keyInfo) throws PRExceptions.RMServerException {
    if (keyInfos.size() > 0 && !supportsPerStreamKeys()) {
      throw new PRExceptions.RMServerException("Allow No More Than One Encryption Key Info");
    }

    keyInfos.add(keyInfo);
    if (headerType == PlayReadyHeaderType.REGULAR) {
      contentKey = (com.google.video.widevine.playready.ContentKey) keyInfo;
    }
    resetStoredHeader();
  }

  /*<summary>
                                           Clear the EncryptionKeyInfo.
                                                </summary>*/
  public void clearEncryptionKeyInfos() {

    keyInfos.clear();
    // contentKey is only tracked for REGULAR headers, so only they clear it here.
    if (headerType == PlayReadyHeaderType.REGULAR) {
      contentKey = null;
    }
    resetStoredHeader();
  }


  /// Enumerates for the Decryptor Setup
  public enum DecryptorSetup {
    NOT_PRESENT, /// Decryptor Setup Not Present
    ON_DEMAND /// Decryptor Setup On Demand
  }

  /// Getter for the Decryptor Setting
  public DecryptorSetup getDecryptorSetting() {
    return decryptorSetting;
  }

  /// Setter for the Decryptor Setting
  public void setDecryptorSetting(DecryptorSetup value) throws PRExceptions.RMServerException {
    // REGULAR headers accept only NOT_PRESENT, SCALABLE headers accept both values, and a null
    // value throws in either case.
    if (headerType == PlayReadyHeaderType.REGULAR && value != DecryptorSetup.NOT_PRESENT) {
      throw new PRExceptions.RMServerException("Not Support Decryptor Setting");
    }
    if (value == DecryptorSetup.NOT_PRESENT || value == DecryptorSetup.ON_DEMAND) {
      decryptorSetting = value;
    } else {
      throw new PRExceptions.RMServerException("Invalid Decryptor Setting");
    }
    resetStoredHeader();
  }



  /// Getter for the License Acquisition Url
  public URI getLicenseAcquisitionUrl() {
    return laUrl;
  }

  /// Setter for the License Acquisition Url
  public void setLicenseAcquisitionUrl(URI value) {
    laUrl = value;
    resetStoredHeader();
  }

  /// Getter for the License User Interface Url
  public URI getLicenseUserInterfaceUrl() {
    return luiUrl;
  }

  /// Setter for the License User Interface Url
  public void setLicenseUserInterfaceUrl(URI value) {
    luiUrl = value;
    resetStoredHeader();
  }

  /// Getter for the Domain Service Id
  public UUID getServiceId() {
    return serviceId;
  }

  /// Setter for the Domain Service Id
  public void setServiceId(UUID value) {
    serviceId = value;
    resetStoredHeader();
  }

  /// Getter for the Version of PlayReady Header
  public String getVersion() {
    return version;
  }

  /// Add PlayReady User Attribute
  public void addAttribute(PlayReadyHeaderAttribute attribute) {
    attributes.indexOf(attribute);
    boolean attrFound = false;
    // Attributes are keyed by name compared with equals, so case matters: an existing name gets
    // the new value copied onto the stored object, keeping its position, and only a new name
    // appends the given object.
    for (PlayReadyHeaderAttribute attr : attributes) {
      if (attr.getName().equals(attribute.getName())) {
        attr.setValue(attribute.getValue());
        attrFound = true;
        break;
      }
    }

    if (!attrFound) {
      attributes.add(attribute);
    }
    resetStoredHeader();
  }

  /// Get the count of the User attributes
  public int getAttributeCount() {
    return attributes.size();
  }

  /// Get specific attribute by index
  public PlayReadyHeaderAttribute getAttribute(int index) {
    // Valid indexes run from 0 to getAttributeCount() minus one, in insertion order.
    if (index >= attributes.size() || index < 0) throw new IndexOutOfBoundsException("index");

    return attributes.get(index);
  }

  /// Get specific attribute by name
  public PlayReadyHeaderAttribute getGetAttribute(String name) {
    // Linear scan returning the first attribute whose name equals the argument, or null when none
    // does.
    for (PlayReadyHeaderAttribute attr : attributes) {
      if (attr.getName().equals(name)) return attr;
    }

    return null;
  }

  /// Removes attribute
  public void removeAttribute(PlayReadyHeaderAttribute attribute) {
    int index = -1;

    // Matches by name rather than identity, so any attribute object with the same name removes the
    // stored one; when no name matches nothing changes and the cache is kept.
    for (int i = 0; i < attributes.size(); i++) {
      PlayReadyHeaderAttribute attr = attributes.get(i);
      if (attr.getName().equals(attribute.getName())) {
        index = i;
        break;
      }
    }

    if (index != -1) {
      attributes.remove(index);
      resetStoredHeader();
    }
  }

  /// Reset the internal stored header XML
  private void resetStoredHeader() {
    // During a parse the setters called by the parser must not wipe dataNode and headerXml, which
    // the parse fills itself.
    if (!this.parsingMode) {
      dataNode = null;
      headerXml = null;
    }
  }

  /// Check mandatory parameters
  private void checkMandatoryParameters() throws PRExceptions.RMServerException {
    // Only REGULAR headers are checked: they need at least one key info, and the first one must
    // carry a key id.
    if (headerType == PlayReadyHeaderType.REGULAR) {
      /// Check the existence of key Info
      if (keyInfos.size() == 0) {
        throw new PRExceptions.RMServerException("Key Info Properties");
      }

      if (keyInfos.get(0).getKeyId() == null) {
        throw new PRExceptions.RMServerException("KeyID");
      }
      ContentKey contentKey = (ContentKey) keyInfos.get(0);
      if (contentKey == null) {
        EncryptionKeyInformation keyInfo = (EncryptionKeyInformation) keyInfos.get(0);
        if (keyInfo.getKeyData() == null)
          throw new PRExceptions.RMServerException("Content Encryption Key");
      }
    }
  }

  /// Parses Key Id information from XML node
  private void parseKeyIdInfo(Element node) throws PRExceptions.RMServerException {
    EncryptionKeyInformation keyInfo = null;
    Attr algIdNode = null;

    // Reads one KID element's ALGID, VALUE and CHECKSUM attributes into a new key info and adds it
    // through addEncryptionKeyInfo, which applies the per-version key count.
    algIdNode = node.getAttributeNode(ALG_ID);

    if (algIdNode == null || algIdNode.getValue().isEmpty()) {
      switch (version) {
        case PlayReadyHeader.PLAY_READY_HEADER_VERSION43:
          algIdNode = null;
          break;
        default:
          throw new PRExceptions.RMServerException("Invalid Algorithm Id");
      }
    }

    Attr valueNode = node.getAttributeNode(VALUE);
    // VALUE is the key id text; the string constructor turns it into a UUID through
    // CocktailContentKey.normalizeKid and also keeps the text.
    if (valueNode == null || valueNode.getValue().isEmpty()) {
      throw new PRExceptions.RMServerException("InvalidK ey IdP lay Ready");
    }
      Attr checksumNode = node.getAttributeNode(CHECKSUM);

      if (algIdNode == null) {
        keyInfo =
            new EncryptionKeyInformation(valueNode.getValue(), ContentKeyType.UNSPECIFIED);
      } else if (algIdNode.getValue().equals(ENCRYPTION_TYPE_AESCBC)) {
        /// AES128Bit_CBC
        keyInfo =
            new EncryptionKeyInformation(valueNode.getValue(), ContentKeyType.AES128BIT_CBC);
        // AES CBC keys may not carry a checksum at all.
        if (checksumNode != null)
          throw new PRExceptions.RMServerException("Invalid Checksum PlayReady");
      } else if (algIdNode.getValue().equals(ENCRYPTION_TYPE_AESCTR)) {
        keyInfo =
            new EncryptionKeyInformation(valueNode.getValue(), ContentKeyType.AES128BIT_CTR);

        // An AES CTR checksum is optional, but when present its Base64 value must decode to
        // exactly 8 bytes; for example 12 Base64 characters without padding decode to 9 bytes and
        // are rejected, and text that is not Base64 makes the decoder throw
        // IllegalArgumentException.
        if (checksumNode != null) {
          byte[] checksum = Base64.getDecoder().decode(checksumNode.getValue());

          if (checksum.length != AES128BIT_CTRCHECKSUM_LENGTH)
            throw new PRExceptions.RMServerException("Invalid Checksum Play Ready");
        }
      }
    else if (algIdNode.getValue().equals(ENCRYPTION_TYPE_COCKTAIL)) {
        keyInfo =
            new EncryptionKeyInformation(valueNode.getValue(), ContentKeyType.COCKTAIL);

          // A COCKTAIL checksum, when present, must decode to exactly 7 bytes.
          if (checksumNode != null) {
          byte[] checksum = Base64.getDecoder().decode(checksumNode.getValue());

          if (checksum.length != COCKTAIL_CHECKSUM_LENGTH) {
            throw new PRExceptions.RMServerException("Invalid Checksum Play Ready");
          }
        }
      } else {
        // Comparisons are exact, so any other ALGID text, lowercase forms included, is rejected.
        throw new PRExceptions.RMServerException("Invalid Algorithm Id");
        }
    addEncryptionKeyInfo(keyInfo);
  }

  /// Parses KIDS informations
  private void parseKIDS(Element node) throws PRExceptions.RMServerException {
    // Every element child of KIDS must be a KID, each parsed and added in document order; any
    // other element aborts the whole parse.
    for (int i = 0; i < node.getChildNodes().getLength(); ++i) {
      // Text, whitespace and comment nodes between elements are skipped.
      if (!(node.getChildNodes().item(i) instanceof Element)) continue;
      Element childNode = (Element) node.getChildNodes().item(i);

      switch (childNode.getTagName()) {

          /// Key Id Info
        case KID:
          parseKeyIdInfo(childNode);
          break;

        default:
          throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");
      }
    }
  }

  /// Parses protect information
  private void parseProtectInfo(Element node) throws PRExceptions.RMServerException {
    // fAlgIdFound and keyLen gather what the REGULAR checks after the loop need; keyLen 0 means no
    // KEYLEN element was seen.
    boolean fAlgIdFound = false;
    int keyLen = 0;

    for (int i = 0; i < node.getChildNodes().getLength(); ++i) {
      EncryptionKeyInformation keyInfo = null;
      if (!(node.getChildNodes().item(i) instanceof Element)) continue;
      Element childNode = (Element) node.getChildNodes().item(i);

      switch (childNode.getTagName()) {
          /// KIDS
        case KIDS:
          switch (version) {
            case PlayReadyHeader.PLAY_READY_HEADER_VERSION42:
            case PlayReadyHeader.PLAY_READY_HEADER_VERSION43:
              parseKIDS(childNode);
              break;
            default:
              throw new PRExceptions.RMServerException("Illegal Xml Element In PlayReady");
          }
          break;

          /// Key Id Infos
        case KID:
          if (!version.equals(PlayReadyHeader.PLAY_READY_HEADER_VERSION41)) {
                    throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");

          }
          parseKeyIdInfo(childNode);
          break;

          /// AlgID
        case ALG_ID:
          if (headerType != PlayReadyHeaderType.REGULAR) {
            throw new PRExceptions.RMServerException("Illegal Xml Element In PlayReady");
          }

          /// AlgId must not be empty
          if (childNode.getTextContent().isEmpty()) {
            throw new PRExceptions.RMServerException("Invalid Algorithm Id");
          }
          keyInfo = (EncryptionKeyInformation) this.keyInfos.get(0);
          // valueOf needs the element text to be the exact name of a ContentKeyType constant and
          // throws IllegalArgumentException otherwise; AESCTR and AES128BIT_CTR both end up stored
          // as AES128BIT_CTR.
          switch (ContentKeyType.valueOf(childNode.getTextContent())) {
            case AES128BIT_CTR:
            case AESCTR:
              keyInfo.setEncryptionType(ContentKeyType.AES128BIT_CTR);
              break;

            case AES128BIT_CBC:
              keyInfo.setEncryptionType(ContentKeyType.AES128BIT_CBC);
              break;
            case COCKTAIL:
              keyInfo.setEncryptionType(ContentKeyType.COCKTAIL);
              break;

              /// Error
            default:
              throw new PRExceptions.RMServerException("Invalid Algorithm Id");
          }

          fAlgIdFound = true;
          break;

          /// KeyLen
        case KEY_LEN:
          if (headerType != PlayReadyHeaderType.REGULAR) {
            throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");
          }
          // parseInt throws NumberFormatException on non-numeric text; only DRM_AES_KEYSIZE_128
          // and the 7-byte cocktail length pass, and a repeated KEYLEN keeps the last value.
          keyLen = Integer.parseInt(childNode.getTextContent());
          /// Keylen must be 16 bytes or the cocktail length
          if ((keyLen != ClonedPKConstants.DRM_AES_KEYSIZE_128) && (keyLen != COCKTAIL_CHECKSUM_LENGTH))
            throw new PRExceptions.RMServerException("Invalid Key Len Value");
          break;

          /// Error
        default:
          throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");
      }
    }

    /// __check the mandatory fields\parameters__
    if (headerType == PlayReadyHeaderType.REGULAR) {
      if (!fAlgIdFound) {
        throw new PRExceptions.RMServerException("Invalid Algorithm Id");
      }

      /// We found AlgId but not KeyLen
      if (keyLen == 0) {
        throw new PRExceptions.RMServerException("Invalid Key Len Value");
      }

      if (keyInfos.get(0).getEncryptionType() == ContentKeyType.COCKTAIL
          && keyLen != COCKTAIL_CHECKSUM_LENGTH) {
        throw new PRExceptions.RMServerException("InvalidKeyLenValue");
      }
    }
  }


  /**
   * Parses data node
   *
   * @throws com.google.video.widevine.playready.exceptions.PRExceptions.RMServerException
   */
  private void parseDataElement(Element node) throws PRExceptions.RMServerException {
    // Walks the DATA children in document order; text nodes are skipped and any unknown element
    // tag throws.
    boolean protectInfoPresent = false;

    for (int i = 0; i < node.getChildNodes().getLength(); ++i) {
      if (!(node.getChildNodes().item(i) instanceof Element)) continue;
      Element childNode = (Element) node.getChildNodes().item(i);

      switch (childNode.getTagName()) {
          /// PROTECT_INFO
        case PROTECT_INFO:
          protectInfoPresent = true;
          parseProtectInfo(childNode);
          break;

          /// Key Id Info - exists only in 4.0.0.0 version
        case KID:
          if (headerType == PlayReadyHeaderType.REGULAR) {

            EncryptionKeyInformation keyInfo =
                (EncryptionKeyInformation) keyInfos.get(0);
            byte[] uuidBytes = Helpers.guidToUuidBytes(Base64.getDecoder().decode(childNode.getTextContent()));

            keyInfo.setKeyId(Helpers.uuidFromBytes(uuidBytes));
            break;
          }
          throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");

          /// Checksum - exists only in 4.0.0.0 version
        case CHECKSUM:
          if (headerType == PlayReadyHeaderType.REGULAR) {

            // The switch reads the type set by ALGID inside PROTECTINFO, so PROTECTINFO must come
            // before CHECKSUM in the XML; before that the type is still null and switching on it
            // throws NullPointerException.
            switch ((keyInfos.get(0)).getEncryptionType()) {
              case AES128BIT_CTR:
                byte[] checksum = Base64.getDecoder().decode(childNode.getTextContent());

                if (checksum.length != AES128BIT_CTRCHECKSUM_LENGTH)
                  throw new PRExceptions.RMServerException("Invalid Checksum Play Ready");
                break;

              case AES128BIT_CBC:

                /// AES128Bit CBC is not expecting to see here checksum
                throw new PRExceptions.RMServerException("Invalid Checksum Play Ready");

              // Every type other than CTR and CBC, COCKTAIL included, is held to the 7-byte
              // checksum length.
              default:
                byte[] checksum2 = Base64.getDecoder().decode(childNode.getTextContent());

                if (checksum2.length != COCKTAIL_CHECKSUM_LENGTH)
                  throw new PRExceptions.RMServerException("Invalid Checksum PlayReady");
                break;
            }
            break;
          }
          throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");

          /// LA URL
        case LA_URL:
          // URI syntax errors surface as IllegalArgumentException rather than RMServerException.
          try {
            setLicenseAcquisitionUrl(new URI(childNode.getTextContent()));
          } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid License Acquisition Url");
          }
          break;

          /// Custom Attributes
        case CUSTOM_ATTRIBUTES:
          // Each element child of CUSTOMATTRIBUTES becomes an attribute named by its tag, with its
          // text as value; a repeated tag keeps the last value through addAttribute.
          for (int j = 0; j < childNode.getChildNodes().getLength(); j++) {
            if (!(childNode.getChildNodes().item(j) instanceof Element)) continue;
            Element attributeNode = (Element) childNode.getChildNodes().item(j);
            addAttribute(
                new PlayReadyHeaderAttribute(
                    attributeNode.getTagName(), attributeNode.getTextContent()));
          }
          break;

          /// LUI URL
        case LUI_URL:
          try {
            setLicenseUserInterfaceUrl(new URI(childNode.getTextContent()));
          } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid License User Interface Url");
          }
          break;

          /// DECRYPTOR_SETUP
        case DECRYPTOR_SETUP:
          // DECRYPTORSETUP is legal only in SCALABLE headers and its text must equal an entry of
          // decryptorSetupStrings exactly; the field is set directly, not through
          // setDecryptorSetting.
          if (headerType == PlayReadyHeaderType.SCALABLE) {

            int j = 0;
            // j is declared outside the loop so that j equal to the array length afterwards means
            // no entry matched.
            for (j = 0; j < decryptorSetupStrings.length; ++j) {

              if (childNode.getTextContent().equals(decryptorSetupStrings[j])) {
                decryptorSetting = DecryptorSetup.ON_DEMAND;
                break;
              }
            }

            /// Decryptor Setup matches none of the known settings
            if (j == decryptorSetupStrings.length) {
              throw new PRExceptions.RMServerException("Invalid Decryptor Setting");
            }
            break;
          }
          throw new PRExceptions.RMServerException("IllegalXml Element In PlayReady");

          /// DSID Element - represents Domain Service ID
        case DSID:
          // DS_ID must decode to 16 bytes, the size of a UUID.
          byte[] serviceId = Base64.getDecoder().decode(childNode.getTextContent());

          if (serviceId.length != 0x10)
            throw new PRExceptions.RMServerException("Invalid DS Id Value");
          setServiceId(Helpers.uuidFromBytes(serviceId));
          break;

        default:
          throw new PRExceptions.RMServerException("Illegal Xml Element In Play Ready");
      }
    }

    // REGULAR headers must have a PROTECTINFO child, since ALGID and KEYLEN live there.
    if (headerType == PlayReadyHeaderType.REGULAR) {
      if (!protectInfoPresent)
        throw new PRExceptions.RMServerException("No Protect Info");
    }

    // Captured after all children are handled, so the string reflects the whole DATA element.
    this.dataNode = Helpers.elementNodeToString(node);
  }

  /// Parses WRMHEADER Element
  private void parseWrmHeaderElement(Element rootNode) throws PRExceptions.RMServerException {
    // The element passed in must itself be WRMHEADER.
    if ((rootNode.getTagName().equals(PLAY_READY_XMLHEADER_ROOT)) == false) {
      throw new PRExceptions.RMServerException("Invalid Root Node");
    }

    // At most two attributes are allowed, the version and the namespace declaration checked below.
    if (rootNode.getAttributes().getLength() > 2) {
      throw new PRExceptions.RMServerException("Invalid Attribute");
    }

    Attr versionNode = rootNode.getAttributeNode("version");
    Attr namespaceNode = rootNode.getAttributeNode("xmlns");

    if (versionNode == null) {
      throw new PRExceptions.RMServerException("Invalid Attribute");
    }

    /// Not Supporting other versions
    switch (versionNode.getValue()) {
      case PLAY_READY_HEADER_VERSION40:
      case PLAY_READY_HEADER_VERSION41:
      case PLAY_READY_HEADER_VERSION42:
      case PLAY_READY_HEADER_VERSION43:

        // All four versions need the PlayReady header namespace as the xmlns value.
        if (namespaceNode == null || namespaceNode.getValue().equals(
                "http://schemas.microsoft.com/DRM/2007/03/PlayReadyHeader") == false)
          throw new PRExceptions.RMServerException("Invalid Attribute");

        version = versionNode.getValue();
        if (version.equals(PlayReadyHeader.PLAY_READY_HEADER_VERSION40)) {
          EncryptionKeyInformation keyInfo = new EncryptionKeyInformation();
          keyInfos.add(keyInfo);
          headerType = PlayReadyHeaderType.REGULAR;
        } else headerType = PlayReadyHeaderType.SCALABLE;
        break;
      default:
        throw new PRExceptions.RMServerException("Invalid Attribute");
    }
  }

  /// Create a new PlayReady Header object from XML
  private void parsePlayReadyHeaderFromXMLNode(Element rootNode) throws PRExceptions.RMServerException {
    // parsingMode brackets the parse so setters keep the cached strings; if the parse throws, the
    // flag stays set and fromXmlNode returns no header.
    parsingMode = true;
    parsePlayReadyHeader(rootNode);
    headerXml = Helpers.elementNodeToString(rootNode);
    parsingMode = false;
  }

  /// Parses WRMHEADER
  private void parsePlayReadyHeader(Element rootNode) throws PRExceptions.RMServerException {
    // Root attributes come first because the version read there decides which children are legal.
    parseWrmHeaderElement(rootNode);
    for (int i = 0; i < rootNode.getChildNodes().getLength(); ++i) {
      if (!(rootNode.getChildNodes().item(i) instanceof Element)) continue;
      Element childNode = (Element) rootNode.getChildNodes().item(i);

      switch (childNode.getTagName()) {
          /// DATA
        case DATA:
          parseDataElement(childNode);
          break;

        default:
          throw new PRExceptions.RMServerException("Illegal Xml Element In PlayReady");
      }
    }

    // A REGULAR header must end with exactly one key info that received a key id from the DATA KID
    // element.
    if (headerType == PlayReadyHeaderType.REGULAR) {
      if ((keyInfos.size() != 1) || (keyInfos.get(0).getKeyId() == null)) {
        throw new PRExceptions.RMServerException("Invalid Key Id Play Ready");
      }
    }
  }



  @Override
  public byte[] toByteArray() {
    // Encodes the toString() form as UTF-16LE, two bytes per character for characters in the Basic
    // Multilingual Plane.
    return toString().getBytes(StandardCharsets.UTF_16LE);
  }

  public boolean supportsPerStreamKeys() {
    if (version != null) {
      switch (version) {
        case PlayReadyHeader.PLAY_READY_HEADER_VERSION42:
          return true;
        case PlayReadyHeader.PLAY_READY_HEADER_VERSION43:
          return true;
        default:
          break;
      }
    }

    return false;
  }

  private void verifyProtocolVersion(int protocolVersion) throws PRExceptions.RMServerException {
    if (version != null) {
      switch (version) {
        case PLAY_READY_HEADER_VERSION42:
          if (protocolVersion < 4) {
            throw new PRExceptions.InvalidChallengeException("42 Headers Require Lic Acq4");
          }
          break;

        case PLAY_READY_HEADER_VERSION43:
          if (protocolVersion < 5) {
            throw new PRExceptions.InvalidChallengeException("43 Headers Require Lic Acq5");
          }
          break;

        default:
          // nothing to do
          break;
      }
    }
  }

  /*<summary>
                                                       Represents the attributes of the PlayReady Header
                                            </summary>*/
  public class PlayReadyHeaderAttribute {

    /** name of attribute */
    private String name;

    /** value of attribute */
    private String value;

    /// Default constructor
    public PlayReadyHeaderAttribute() {}

    /// Constructs with Name and Value
    public PlayReadyHeaderAttribute(String name, String value) {
      // This is a non-static inner class, so code outside the header creates one through an
      // existing header, as in header.new PlayReadyHeaderAttribute(name, value).
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return this.name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getValue() {
      return this.value;
    }

    public void setValue(String value) {
      this.value = value;
    }

  }

  /// Represents Encryption information for the particular ContentID(Key) and its corresponding
  /// Encryption Key
  public class EncryptionKeyInformation implements EncryptionKeyInfo {
    /// Key ID UUID Representation
    private UUID keyId;
    /**
     * Keeps the key id text as given to the string constructor, or the UUID's canonical text after
     * setKeyId.
     */
    private String strKeyId; /// Key ID String Representation
    private ContentKeyType encryptionType; /// Encryption Scheme type

    private byte[] keyData; /// Key Data

    private EncryptionKeyInformation() {}

    public EncryptionKeyInformation(UUID keyId, ContentKeyType encryptionType) {
      this.keyId = keyId;
      this.encryptionType = encryptionType;
    }

    /**
     * Derives the UUID through normalizeKid while keeping the original text for getKeyIdAsString.
     */
    private EncryptionKeyInformation(String keyIdAsString, ContentKeyType encryptionType) {
      setKeyIdAsString(keyIdAsString);
      this.encryptionType = encryptionType;
    }

    @Override
    public UUID getKeyId() {
      return keyId;
    }

    public void setKeyId(UUID value) {
      keyId = value;
      // A null value throws NullPointerException here; the string form becomes the canonical UUID
      // text, which can differ from text that went through the string constructor.
      strKeyId = value.toString();
    }

    @Override
    public String getKeyIdAsString() {
      return strKeyId;
    }

    private void setKeyIdAsString(String value) {
      keyId = CocktailContentKey.normalizeKid(value);
      strKeyId = value;
    }

    private byte[] getKeyData() {
      return keyData;
    }

    private void setKeyData(byte[] value) {
      keyData = value;
    }

    @Override
    public ContentKeyType getEncryptionType() {
      return encryptionType;
    }

    /**
     * Accepts only the four listed types, so other constants such as AESCTR must be mapped first,
     * as parseProtectInfo does.
     */
    private void setEncryptionType(ContentKeyType value) throws PRExceptions.RMServerException {
      switch (value) {
        case AES128BIT_CTR:
        case AES128BIT_CBC:
        case UNSPECIFIED:
        case COCKTAIL:
          encryptionType = value;
          break;
        default:
          throw new PRExceptions.RMServerException("Invalid Content Key Type");
      }
    }
  }
}
