/*
 * Handles the server side of license acquisition and secure stop, turning a client's XML challenge
 * into a parsed object and building the XML reply. parseLicenseChallenge(String) resets the
 * robustness configuration, loads the XML and passes the document to the private overload. That
 * overload decrypts it in place, validates the certificate chains, checks the client signature and
 * any TEE signature, and gathers header, features, revocation info, nonce and client time through
 * getDataFromChallenge. generateLicense checks each license against the client's security level
 * and feature support, numbers non-persistent licenses from the nonce, picks server revocation
 * lists newer than the client's, and formats the response, signing it through
 * signLicenseAcquisitionResponse when a persistent license and a nonce are both present. The
 * secure stop pair parses a SecureStopData challenge and signs the formatted reply with the
 * publisher key taken from that parsed challenge.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.certificates.CertificateRevocationList;
import com.google.video.widevine.playready.certificates.DeviceCertificate;
import com.google.video.widevine.playready.certificates.DomainCertificate;
import com.google.video.widevine.playready.certificates.PCCertificate;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.ContentKeyType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.enums.LicenseChallengeEnums;
import com.google.video.widevine.playready.enums.LicenseType;
import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.enums.SupportedFeature;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.LicenseAcquisition;
import com.google.video.widevine.playready.interfaces.ServerAuthorization;
import com.google.video.widevine.playready.licenses.License;
import com.google.video.widevine.playready.licenses.LicenseChallenge;
import com.google.video.widevine.playready.licenses.MediaLicense;
import com.google.video.widevine.playready.licenses.PlayRight;
import com.google.video.widevine.playready.licenses.SecureStopDataChallenge;
import com.google.video.widevine.playready.licenses.SimpleNonPersistentLicense;
import com.google.video.widevine.playready.packaging.PlayReadyHeader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Entry point for PR Server implementers. It has methods parseLicenseChallenge 
 * and generateLicense. For Secure Stop, there are also the methods
 * parseLicenseChallenge (different overload) and generateSecureStopResponse. 
 */
public class PlayReady 
{
	/**
	 * Byte value with all bits set; incrementNonce treats a byte equal to it as a carry position
	 * rather than a byte it can add one to.
	 */
	private static final int HEX_FF_TO_BYTE_MAX = 0xFF;

	ServerAuthorization serverAuthorization;
	/**
	 * Passed unchanged to CertValidationHelper.validateDomainCert for each chain whose leaf is not
	 * a client certificate; nothing in this class assigns it.
	 */
	LicenseAcquisition handler;
	
	/**
	 * Instance state rather than a parameter: the string overload replaces it on every call and
	 * validateClientCert reads it during certificate parsing, so two parses running at once on one
	 * instance would overwrite each other's configuration.
	 */
	RobustnessVersionConfig.RobustnessVersionConfigurations robustnessVersionConfigurations;

	/**
    * Overload for raw text formatted xml.
    * 
    * @param xmlChallenge - string that has the XML value of the 
    *                       challenge sent from the client
    * @return a properly formatted LicenseChallenge object
    */
	public LicenseChallenge parseLicenseChallenge(String xmlChallenge) 
		       throws PRExceptions.RMServerException
	{
		// Must be set before the document overload runs, because client certificate validation
		// reads this field and not an argument.
		this.robustnessVersionConfigurations = new RobustnessVersionConfig.RobustnessVersionConfigurations();
		// The parsed Document is the only input the private overload receives; if the helper
		// yields null, that overload rejects it as an empty challenge.
		Document challenge = Helpers.loadXmlFromString(xmlChallenge);
		return parseLicenseChallenge(challenge);

	}	

	/**
	 * Verifies all certificates and signatures for the given challenge. If 
	 * anything fails, throws an exception.
	 * 
	 * @param challenge - XML document parsed from String
	 * @return a properly formatted LicenseChallenge object
	 * @throws InvalidChallengeException - Challenge is missing data required for proper operation. For 
	 *                                     example, not having a client certificate.
	 * @throws RMServerException - if something catastrophic happened while parsing the challenge. For 
	 *                             example, something is wrong with the users server configuration
	 */
    private LicenseChallenge parseLicenseChallenge(Document challenge) 
            throws PRExceptions.RMServerException
    {
    	// Output lists that parseAndVerifyCertificates fills: domain certificates that passed
    	// validation, domain certificates that failed, and every chain read in document order.
    	List<DomainCertificate> domCertList = new ArrayList<>();
    	List<DomainCertificate> invalidDomCertList = new ArrayList<>();
    	List<CertificateChain> certChains = new ArrayList<>();
    	
        // Checked before cloning, since cloneNode on a null document would throw a
        // NullPointerException instead of an InvalidChallengeException.
        if(null == challenge)
        {
        	throw new PRExceptions.InvalidChallengeException("Empty challenge.");
        }       
       
        // keep an untouched copy for the signature check, then decrypt
        Document challengeToVerify = (Document)challenge.cloneNode(true);
        // Decryption changes challenge in place; every later read, such as CLIENTINFO and
        // CertificateChains, uses the decrypted tree, while only the signature check uses the
        // clone taken before this call.
        CryptoHelper.decryptWithServerKey(challenge, "WMRMServer");

        // get the client version
        Element clientInfoNode = (Element)(challenge.getElementsByTagName("CLIENTINFO").item(0));
	    // The client version read here is passed into client certificate validation, so it has to
	    // be read before the chains are parsed.
	    ClientInfo clientInfo = ClientInfo.getClientVersionInformation(clientInfoNode);

        // Only the first CertificateChains element counts; if the decrypted challenge has none,
        // item(0) returns null and the hasChildNodes call on the next line throws a
        // NullPointerException.
        Element certificateCollectionsNode = (Element)(challenge.getElementsByTagName("CertificateChains").item(0));
        // make sure we actually have a certificate chain
        if(!certificateCollectionsNode.hasChildNodes())
        {
            throw new PRExceptions.InvalidChallengeException("Client Certificate Required");
        }

        // parse thru the certificate chains and validate them
        List<Certificate> clientCertList = new ArrayList<>();
        // Throws if no chain has a client leaf or if a second one does; on return clientCertList
        // holds the single validated client certificate.
        parseAndVerifyCertificates(certificateCollectionsNode, clientInfo, domCertList, 
                                    invalidDomCertList, clientCertList, certChains);

        // Exactly one client certificate is required before the signature can be checked, because
        // the verification key comes from it.
        if(clientCertList.size() != 1)
        {
            throw new PRExceptions.InvalidChallengeException("Client Certificate Not Found");
        }

        Certificate clientCert = clientCertList.get(0);

        // A SILVERLIGHT client certificate makes the signature optional and leaves the key null;
        // PC and DEVICE certificates supply their SIGN-usage public key and must pass
        // verification.
        boolean signatureOptional = (clientCert.getType() == CertificateType.SILVERLIGHT);
		ECC256.ECCKey clientPublicKey = null;
        if(!signatureOptional)
        {
			// Builds the verification key from the certificate's SIGN-usage public key blob alone.
			clientPublicKey = ECC256.ECCKey.fromBlobs(clientCert.getPublicKey(KeyUsage.SIGN), null);
        }

        // verify the client's signature over the whole challenge
        if(!CryptoHelper.verify(challengeToVerify, clientPublicKey, signatureOptional))
        {
            throw new PRExceptions.InvalidChallengeException("Challenge Sign Failed");
        }

        // A TEESignature element switches on three extra checks: its Version must be present and
        // not 1, a TEE element must exist, and the TEE element's XML must verify against a key
        // derived from the client's signing key.
        Element teeSignatureNode = Helpers.getSingleElementXPath(challenge, 
                "//Challenge/LA/Data/Features/TEESignature");
        if (teeSignatureNode != null) {
            // DOM returns an empty string, not null, for a missing attribute, so the isEmpty test
            // below covers a TEESignature without a Version.
            String teeSignatureVersion = teeSignatureNode.getAttribute("Version");
            // Reject a missing or version 1 TEE signature
            if(teeSignatureVersion.isEmpty() || teeSignatureVersion.equals("1"))
            {
                throw new PRExceptions.InvalidChallengeException("Invalid TEE Signature Version");
            }

            Element teeFeaturesNode = Helpers.getSingleElementXPath(challenge,
                "//Challenge/LA/Data/Features/TEE");
            // Check if the TEE Tag exists
            if (teeFeaturesNode == null)
            {
                throw new PRExceptions.InvalidChallengeException("TEE Tags Required");
            }

            // The TEE signature is checked over this serialized string, so any change in how the
            // element is serialized changes the bytes and fails verification.
            String outerXml = Helpers.elementNodeToString(teeFeaturesNode);
            // Removes the default namespace declaration written on the element; for a namespace of
            // urn:x the text ' xmlns="urn:x"' is cut. If the element has no namespace the searched
            // text becomes ' xmlns="null"', so only that literal would be removed.
            outerXml = outerXml.replace(" xmlns=\"" + teeFeaturesNode.getNamespaceURI() + "\"", "");
            byte[] byteArray = outerXml.getBytes(StandardCharsets.UTF_8);
            
            // The signature is the base64 text of the TEESignature element; text that is not valid
            // base64 makes the decoder throw IllegalArgumentException, which is not an
            // RMServerException.
            byte[] signatureData = java.util.Base64.getDecoder().decode(teeSignatureNode.getTextContent());

            // Generate the public key needed to verify the tee signature
            byte[] teeSignaturePubKeyModified = ECC256.ECDsaPlayready.create(clientPublicKey).generateTeeSigningPublicKey();

            ECC256.ECCKey clientPublicKeyModified = ECC256.ECCKey.fromBlobs(teeSignaturePubKeyModified, null);

            // Verify if the tee signature is valid
            if(clientPublicKeyModified != null && !ECC256.ECDsaPlayready.create(clientPublicKeyModified).verify(byteArray, signatureData))
            {
                throw new PRExceptions.InvalidChallengeException("Invalid TEE Signature");
            }

        } else {
            // Check if the TEE Tag exists
            Element teeTag = Helpers.getSingleElementXPath(challenge,
                                    "//Challenge/LA/Data/Features/TEE");
            // If omitted
            if (teeTag != null && ((DeviceCertificate)clientCert).getPlatform() != PlatformIdentifier.XBOX_ONE) 
            {
                // Reached when a TEE element is present without a TEESignature and the client's
                // device platform is anything other than XBOX_ONE.
                throw new PRExceptions.InvalidChallengeException("Invali dTEE Signature Omitted");
            }
        }

        // Passed along only as a placeholder; getDataFromChallenge rebuilds revocation data itself
        // from the challenge's RevocationLists element.
        List<CertificateRevocationList.RevocationList> revocationList = new ArrayList<>();
        // LicenseChallenge receives arrays sized to each list; an empty list yields a zero-length
        // array, not null.
        DomainCertificate[] domain_certs = new DomainCertificate[domCertList.size()];
        DomainCertificate[] invalid_domain_certs = new DomainCertificate[invalidDomCertList.size()];
        domCertList.toArray(domain_certs);
        invalidDomCertList.toArray(invalid_domain_certs);
        
        // The decrypted challenge is used from here on, so the header, features, nonce and client
        // time are all read in plain form.
        return getDataFromChallenge(challenge, clientInfo, clientCert, domain_certs, invalid_domain_certs, 
        		revocationList);
    }
    
    
    /**
     * Creates the licenses for a given challenge. The response is signed when
     * it contains a persistent license and the challenge carries a nonce.
     * 
     * @param challenge - Parsed challenge from the client
     * @param licenses - The licenses that need to be in the response rights
     * @param customData - optional custom data added to the response
     * @return the license acquisition response as a string
     */
    public String generateLicense(LicenseChallenge challenge, List<License> licenses, String customData) throws PRExceptions.RMServerException
    {
        // An empty list is refused before any per-license check runs; a null list throws
        // NullPointerException at this call.
        if(licenses.isEmpty())
        {
        	throw new PRExceptions.RMServerException("Zero licenses");
        }

        // This local copy is advanced once per non-persistent license. The original stays in the
        // challenge.
        UUID nonce = challenge.getLicenseNonce();

        // Set when the client certificate lists the PLAY_READY3FEATURES feature; it chooses which
        // policy check runs and lifts the one-non-persistent-license limit below.
        boolean clientSupportsPlayReady3Features = false;
        for (int i = 0; i < (challenge.getClientCertificate().getSupportedFeatures()).length; i++) 
        {
            if ((challenge.getClientCertificate().getSupportedFeatures())[i] == SupportedFeature.PLAY_READY3FEATURES) 
            {
            	clientSupportsPlayReady3Features = true;
            	break;
            }
        }

        Collection<LicenseChallengeEnums.ClientFeature> clientFeatureList = challenge.getClientFeatureList();
        // AES-CBC support is assumed for WINDOWS and WINDOWS_ON_ARM devices and looked up in the
        // challenge's feature list for every other platform.
        boolean clientSupportsAesCbc = true;

    	// A client certificate that is not a DEVICE certificate counts as OEM, so its CBC support
    	// always comes from the feature list.
    	PlatformIdentifier platform = PlatformIdentifier.OEM;
        if (challenge.getClientCertificate().getType() == CertificateType.DEVICE) 
        {
        	platform = ((DeviceCertificate)challenge.getClientCertificate()).getPlatform();
        }
       	if (platform != PlatformIdentifier.WINDOWS && platform != PlatformIdentifier.WINDOWS_ON_ARM)
       	{
       		clientSupportsAesCbc = clientFeatureList.contains(LicenseChallengeEnums.ClientFeature.AESCBC);
        }
        // Counts non-persistent licenses, media or simple, in list order; for a client without PR3
        // support the second one aborts generation.
        int nonPersistentLicenseCount = 0;
        for (int i = 0; i < licenses.size(); i++) 
        {
            // A license's minimum must be non-negative and no higher than the client certificate's
            // level; for example a license needing 3000 sent to a client at 2000 fails, while one
            // needing 2000 sent to a client at 3000 passes.
            if (licenses.get(i).getMinimumSecurityLevel() < 0) 
            {
            	throw new PRExceptions.LicenseGenerationFailureException("License Security Level Must Be Non Negative");
            } 
            else if (licenses.get(i).getMinimumSecurityLevel() > challenge.getClientCertificate().getSecurityLevel()) 
            {
            	throw new PRExceptions.LicenseGenerationFailureException("Client Security Level Cannot Be Lower Than License Security Level");
            }
            
            // Policy is chosen per client, not per license: every license in the response goes
            // through the same check.
            if (clientSupportsPlayReady3Features) 
            {
            	enforceLicensePolicyForPR3Client(licenses.get(i));
            } 
            else 
            {
            	enforceLicensePolicyForNonPR3Client(licenses.get(i));
            }

            // Key-type and non-persistent rules below apply only to MediaLicense; other license
            // types are counted through the SimpleNonPersistentLicense branch or not at all.
            if (licenses.get(i) instanceof MediaLicense) 
            {
                MediaLicense ml = (MediaLicense)licenses.get(i);
                if(ml.getContentEncryptionKey().getKeyType() == ContentKeyType.AES128BIT_CBC 
                   && !clientSupportsAesCbc) 
                {
                    // can't generate license that points to decryption keys that the client cannot use
                	throw new PRExceptions.LicenseGenerationFailureException("Client does not support aes128cbc.");
                }
                // For a client without PR3 support, a non-persistent media license must have
                // binding key type 3 and a CTR or COCKTAIL content key; a CBC key or any other
                // binding type is refused even when the client supports AES-CBC.
                if (ml.getType() == LicenseType.NON_PERSISTENT) 
                {
                	// Only allow AES counter mode keys for license root keys in the case
                    // of older clients which don't know how to do anything but counter mode.
                    // Cocktail keys can only be local keys.
                    if (!clientSupportsPlayReady3Features && (ml.getBindingKey().getBindingKeyType() != 3 || 
                         (ml.getContentEncryptionKey().getKeyType() != ContentKeyType.AES128BIT_CTR && ml.getContentEncryptionKey().getKeyType() != ContentKeyType.COCKTAIL))) 
                    {
                    	throw new PRExceptions.LicenseGenerationFailureException("Non Persistent license cannot be root or leaf license nor can use algorithms other than aes128ctr or cocktail.");
                    }
                    // The count is raised before the limit check, so the check fires on the second
                    // non-persistent license, not the first.
                    nonPersistentLicenseCount += 1;
                    if(nonPersistentLicenseCount > 1)
                    {
                        if(!clientSupportsPlayReady3Features)
                        {
                        	throw new PRExceptions.LicenseGenerationFailureException("Multiple Non Persistent Licenses Not Allowed In One Response");
                        }
                    }
                    // With a nonce, each non-persistent license takes the current value as its id
                    // and the next one gets the value plus one; three such licenses starting at
                    // ...00 get ...00, ...01 and ...02 in list order, and persistent licenses use
                    // none.
                    if (challenge.getLicenseNonce() != null) 
                    {
                        ml.setLicenseId(nonce);
                        nonce = incrementNonce(nonce);
                    }
                } 
            } 
            else if (licenses.get(i) instanceof SimpleNonPersistentLicense)    
            {
            	// A SimpleNonPersistentLicense always counts as non-persistent and skips the
            	// key-type and CBC checks that media licenses go through.
            	if (challenge.getLicenseNonce() != null)
            	{
            		licenses.get(i).setLicenseId(nonce);
            		nonce = incrementNonce(nonce);
            	}
            	nonPersistentLicenseCount += 1;
            	if(nonPersistentLicenseCount > 1)
                {
                    if(!clientSupportsPlayReady3Features)
                    {
                    	throw new PRExceptions.LicenseGenerationFailureException("Multiple Non Persistent Licenses Not Allowed In One Response");
                    }
                }
            }
        }

        // Check for existence of Persistent Licenses in the License Set
        boolean persistentLicenseExists = licenses.size() > nonPersistentLicenseCount;

        // The nonce exactly as received, not the advanced copy; it is echoed in the response and,
        // with a persistent license present, triggers signing.
        UUID licenseNonce = challenge.getLicenseNonce();

        List<CertificateRevocationList.RevocationList> revocationsToReturn = null;
        // Revocation lists are returned only when the client reported some and the server has a
        // non-empty set; otherwise revocationsToReturn stays null and no RevInfo element is
        // written.
        if (challenge.getRevocationDataList() != null) 
        {
            List<CertificateRevocationList.RevocationList> serverRevocationLists =  ServerAuthorizationHelper.getServerRevocationList();
            if (serverRevocationLists != null && !serverRevocationLists.isEmpty())
            {
                revocationsToReturn = new ArrayList<>();
                // For each client list the server list with the same id is returned only when the
                // client's version is lower; a client at version 5 gets the server's version 7
                // list, a client at version 7 gets nothing.
                for (int j = 0; j < challenge.getRevocationDataList().size(); j++) 
                {
	                for (CertificateRevocationList.RevocationList serverRevocationEntry : serverRevocationLists)
	                {
	                    if(challenge.getRevocationDataList().get(j).listId.compareTo(serverRevocationEntry.listId) != 0)
	                    {
	                        continue;
	                    }
	
	                    if(challenge.getRevocationDataList().get(j).version < serverRevocationEntry.version)
	                    {
	                        revocationsToReturn.add(serverRevocationEntry);
	                    }
	                    // Stops at the first server entry with a matching id, so at most one entry
	                    // is added per client list even if ids repeat on the server.
	                    break;
	                }
                }
            }
        }
        
        // Every license receives the server's revocation info version before serialization.
        Document responseXml = formatLicenseResponse(licenses,
                ServerAuthorizationHelper.getServerRevInfoVersion(), revocationsToReturn, 
                challenge.getClientCertificate(), persistentLicenseExists, licenseNonce, customData);
        
        // The formatted document is turned into the final acquire-license response string by the
        // helper.
        return Helpers.elementNodeToAcquireLicenseResponse(responseXml);
    }
    
    // Rejects licenses a PlayReady 3.0 or newer client cannot handle.
    private static void enforceLicensePolicyForPR3Client(License license) throws PRExceptions.RMServerException
    {
    	// Every right must be a PlayRight without a must-understand extended restriction; a
    	// license with no rights passes unchecked.
    	for(Right right : license.getRights())
    	{
    		if(right instanceof PlayRight)
    		{
    			PlayRight playRight = (PlayRight)right;
    			if(playRight.containsMustUnderstandExtendedRestriction())
    			{
    				throw new PRExceptions.LicenseGenerationFailureException("PlayReady 3.0 or newer client does not support extensible restriction that is must-understand.");
    			}
    		}
    		else
    		{
    			throw new PRExceptions.LicenseGenerationFailureException("PlayReady 3.0 or newer client supports PlayRight only.");
    		}
    	}
    }
    
    // Rejects licenses a PlayReady 2.11 or older client cannot handle.
    private static void enforceLicensePolicyForNonPR3Client(License license) throws PRExceptions.RMServerException
    {
        // Only media licenses are checked; any other license type passes this policy unchanged.
        MediaLicense ml = (license instanceof MediaLicense) ? (MediaLicense)license : null;
        if (ml != null)
        { 
            // A secure stop publisher id on the license means secure stop is requested, which
            // these clients cannot honor.
            if (ml.getSecureStopPublisherId() != null)
            {
            	throw new PRExceptions.LicenseGenerationFailureException("PlayReady 2.11 or older client does not support secure stop.");
            }
            // Enforce Policy for Non Persistent Licenses
            for(Right right : license.getRights())
            {
            	if(right instanceof PlayRight)
            	{
            		PlayRight pr = (PlayRight)right;
            		// Explicit digital video output protection is refused on any play right,
            		// persistent or not.
            		if (pr.containsDigitalVideoOp())
            		{
            			throw new PRExceptions.LicenseGenerationFailureException("PlayReady 2.11 or older client does not support explicit digital video output protection.");
	                }
    			    if (ml.getType() == LicenseType.NON_PERSISTENT) 
	                { 
    			    	// FirstPlayExpiration must be zero on a non-persistent license; any
    			    	// non-zero duration is refused.
    			    	if (!pr.getFirstPlayExpiration().isZero())
	                 {
    			    		 throw new PRExceptions.LicenseGenerationFailureException("PlayReady 2.11 or older client does not support FirstPlayExpiration on Non Persistent licenses.");
	                }
	                }
    		    } 
            }
            // A non-persistent license for these clients may carry neither a begin date nor an
            // expiration date; setting either one fails.
            if (ml.getType() == LicenseType.NON_PERSISTENT && (ml.getExpirationDate() != null || ml.getBeginDate() != null)) 
            {
            	throw new PRExceptions.LicenseGenerationFailureException("PlayReady 2.11 or older client does not support BeginDate or ExpirationDate on Non Persistent licenses.");
            }
        }
    }
    
    /**
     * Builds Response/LicenseResponse with Version 1, one License element per license in list
     * order, an optional RevInfo block and optional CustomData; when signing is needed, the nonce,
     * response id and signing chain are appended after these.
     */
    private Document formatLicenseResponse(List<License> licenses, int revInfoVersion, 
                                List<CertificateRevocationList.RevocationList> revocations, Certificate clientCert, 
                                boolean persistentLicenseExists, UUID licenseNonce, String customData) throws PRExceptions.RMServerException 
    {
        Document responseXml = null;
        try 
        {
            // A fresh empty document from the default factory; no parsing happens, so the
            // factory's parser settings do not matter here.
            responseXml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } 
        catch (ParserConfigurationException e) 
        {
        	// The parser message is appended directly after the text, with no separator.
        	throw new PRExceptions.RMServerException("Internal XML error" + e.getMessage());
        }
        // root element
        Element responseElement = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols/messages", "Response");
        responseXml.appendChild(responseElement);

        Element licenseResponseNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "LicenseResponse");
            responseElement.appendChild(licenseResponseNode);
            		    	
        Element versionElement = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "Version");
        versionElement.setTextContent("1");
        licenseResponseNode.appendChild(versionElement);

        Element licensesNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "Licenses");
        licenseResponseNode.appendChild(licensesNode);

        for (int i = 0; i < licenses.size(); i++) 
        {
            Element licenseNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "License");
            licensesNode.appendChild(licenseNode);
            // Sets the revocation info version on the caller's license object before its XMR text
            // is produced, so the serialized license carries it and the object keeps it after this
            // call.
            licenses.get(i).setRIVVersion(revInfoVersion);
            // setTextContent stores the license string as text, so any markup characters in it are
            // escaped in the output.
            licenseNode.setTextContent(licenses.get(i).getXmrLicenseAsString());
        }

        if (revocations != null && !revocations.isEmpty()) 
        {
            Element revocationListsNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "RevInfo");
            licenseResponseNode.appendChild(revocationListsNode);
            	        	
            for (CertificateRevocationList.RevocationList current : revocations)
            {
            	Element revocationNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "Revocation");
                revocationListsNode.appendChild(revocationNode);
                		            	
            	Element listIDNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "ListID");
                revocationNode.appendChild(listIDNode);
                // The list id is written as base64 of the UUID's bytes from getBytesFromUUID.
                listIDNode.setTextContent(Base64.getEncoder().encodeToString(Helpers.getBytesFromUUID(current.listId)));
                 	       
                Element listDataNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "ListData");
                revocationNode.appendChild(listDataNode);
                // List data is written exactly as held by the server revocation entry.
                listDataNode.setTextContent(current.listData);
            }
        }

        // Null or empty custom data is left out entirely rather than written as an empty element.
        if (customData != null && !customData.isEmpty()) 
        {
        	Element customDataElement = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "CustomData");
        	customDataElement.setTextContent(customData);
        	licenseResponseNode.appendChild(customDataElement);
        }

        // Unsigned responses go back as built; signing needs both a persistent license and a nonce
        // from the challenge.
        if (persistentLicenseExists && licenseNonce != null)
        {
            return signLicenseAcquisitionResponse(licenseNonce, licenseResponseNode, responseXml, clientCert);
        }
        
        return responseXml;
        
    }
 
    /**
     * Appends LicenseNonce, ResponseID and SigningCertificateChain to LicenseResponse in that
     * order, then signs LicenseResponse with the server key pair; the three elements are added
     * before sign is called.
     */
    private Document signLicenseAcquisitionResponse(UUID licenseNonce, Element licenseResponseNode, 
                Document responseXml, Certificate clientCert) throws PRExceptions.RMServerException
    {
        // Nonce bytes come from getBytesFromUUID, the same conversion used for the ResponseID
        // input, so both fields are derived from the same bytes.
        String licenseNonceString = Base64.getEncoder().encodeToString(Helpers.getBytesFromUUID(licenseNonce));
        Element licenseNonceElement = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", 
                                                                    "LicenseNonce");
        licenseNonceElement.setTextContent(licenseNonceString);
        licenseResponseNode.appendChild(licenseNonceElement);

        // Now add ResponseID
        byte[] responseId = getResponseId(clientCert, licenseNonce);
        String responseIdStr = Base64.getEncoder().encodeToString(responseId);            
        Element responseIdElement = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "ResponseID");
        responseIdElement.setTextContent(responseIdStr);    
        licenseResponseNode.appendChild(responseIdElement);

        Element signCertNode = responseXml.createElementNS("http://schemas.microsoft.com/DRM/2007/03/protocols", "SigningCertificateChain");
        signCertNode.setTextContent(ServerAuthorizationHelper.getServerCertificate());
        licenseResponseNode.appendChild(signCertNode);

        // Looked up by tag name; the element was created without a prefix, so its tag name is
        // exactly LicenseResponse and this returns the same node as licenseResponseNode.
        Element nodeToSign = (Element)(responseXml.getElementsByTagName("LicenseResponse").item(0));

        // The server's key pair is read from its XML form each time a response is signed.
        ECC256.ECCKey signingKey = ECC256.ECCKey.fromXmlString(ServerAuthorizationHelper.getServerCertificateKeyPair());
        
        return CryptoHelper.sign(responseXml, nodeToSign, signingKey, false);
    }

    /**
     * SHA-256 over the client id bytes followed by the nonce bytes, giving 32 bytes; PC
     * certificates supply their hardware id, all other types their client id UUID as bytes.
     */
    private static byte[] getResponseId(Certificate clientCert, UUID licenseNonce)
		throws PRExceptions.RMServerException
    {
        byte[] clientId = null;
        if (clientCert.getType() == CertificateType.PC) 
        {
            PCCertificate pc = (PCCertificate)clientCert;
            clientId = pc.getHWID();
        } 
        else 
        {
            clientId = Helpers.getBytesFromUUID(clientCert.getClientId());
        }
        // A missing or empty id is refused, so the digest never hashes the nonce alone.
        if (clientId == null || clientId.length == 0)
        {
        	throw new PRExceptions.RMServerException("clientId is invalid in the client certificate");
        }

        byte[] nonceBytes = Helpers.getBytesFromUUID(licenseNonce);
        MessageDigest digest = null;
        try 
        {
            // Every Java platform must provide SHA-256, so the catch below guards a case the
            // platform rules out.
            digest = MessageDigest.getInstance("SHA-256");
        } 
        catch (NoSuchAlgorithmException e) 
        {
        	throw new PRExceptions.RMServerException("Error creating digest");
        }

        digest.update(clientId, 0, clientId.length);
        // digest(nonceBytes) feeds the nonce after the client id and then finishes, so the input
        // order is clientId then nonce.
        return digest.digest(nonceBytes);
    }
    
    /**
     * Builds each chain against the server CRL, sorts chains by leaf type, validates the single
     * client chain inside the loop, and validates domain chains only after the loop, since their
     * check needs the client id.
     */
    private void parseAndVerifyCertificates(Element certificateCollectionsNode, ClientInfo clientInfo,
            List<DomainCertificate> domCertList, List<DomainCertificate> invalidDomCertList, 
            List<Certificate> clientCertList, List<CertificateChain> certChains) 
                    throws PRExceptions.RMServerException
    {
        CertificateChain currentChain = null;
        Certificate leafCert = null;
        // The same CRL is applied to every chain in the challenge.
        CertificateRevocationList crl = ServerAuthorizationHelper.getServerCrl();
        boolean clientCertFound = false;
        List<CertificateChain> domainCertChains = new ArrayList<>();
        // getElementsByTagName matches CertificateChain elements at any depth under the
        // collection, in document order.
        NodeList certs = certificateCollectionsNode.getElementsByTagName("CertificateChain");
        for(int i = 0; i < certs.getLength(); i++)
        {
            Element currentCert = (Element)certs.item(i);
            try
            {
                // The trimmed text is the encoded chain; a RuntimeException from construction is
                // rewrapped, which also ends the loop at the first bad chain.
                currentChain = new CertificateChain(currentCert.getTextContent().trim(), crl);
                leafCert = currentChain.getLeafCertificate();
            }
            catch(RuntimeException e)
            {
                currentChain = null;
                throw new PRExceptions.RMServerException("Runtime error." + e.getMessage());
            }
            
            // get the client cert out of the chain and make sure its a client cert
            if ((leafCert.getType() == CertificateType.PC || leafCert.getType() == CertificateType.DEVICE 
                 || leafCert.getType() == CertificateType.SILVERLIGHT)) 
            {
                // A second chain with a PC, DEVICE or SILVERLIGHT leaf makes the whole challenge
                // invalid, whatever order the chains arrive in.
                if (clientCertFound) 
                {
                    // If there are multiple client certs in the chain, error out
                    throw new PRExceptions.InvalidChallengeException("Client Certificate Allowed");
                } 
                else 
                {
                    // Uses the robustness configuration set by the string overload and the client
                    // version from CLIENTINFO; the leaf is recorded only after this call returns.
                    CertValidationHelper.validateClientCert(robustnessVersionConfigurations, currentChain, leafCert, clientInfo.getClientVersion());
                    clientCertList.add(leafCert);
                    clientCertFound = true;
                }
            } 
            else 
            {
                // Chains with any other leaf type wait for domain validation after the loop, when
                // the client id is known.
                domainCertChains.add(currentChain);
            }
            // Every chain, client or not, is recorded in certChains.
            certChains.add(currentChain);
            currentChain = null;
        }

        // A challenge whose chains all have non-client leaves is refused here, before any domain
        // check runs.
        if(!clientCertFound)
        {
        	throw new PRExceptions.InvalidChallengeException("Challenge MissingCert Chain");	
        }

        // Each waiting chain is validated against the client's id passed as the UTF-8 bytes of the
        // UUID's text form, the 36-character hyphenated string, not its 16 raw bytes.
        for ( CertificateChain element : domainCertChains) 
        {
	        // A leaf that is not a DomainCertificate gives null; a chain that fails is recorded as
	        // invalid only when its leaf is a DomainCertificate.
	        DomainCertificate certToAdd = (element.getLeafCertificate() instanceof DomainCertificate) ? (DomainCertificate)element.getLeafCertificate() : null;
	    	if (CertValidationHelper.validateDomainCert(element, 
	        				clientCertList.get(0).getClientId().toString().getBytes(StandardCharsets.UTF_8), handler, certToAdd)) 
	        {
	            domCertList.add(certToAdd);
	        }
	        else if(certToAdd != null)
	        {
	            invalidDomCertList.add(certToAdd);
	        }
        }
    }
    
    /**
     * Reads the Name attribute of each Feature under Features into an EnumSet; a name must match a
     * ClientFeature constant exactly, or valueOf throws IllegalArgumentException.
     */
    private static Collection<LicenseChallengeEnums.ClientFeature> parseFeatures(Document challenge) throws PRExceptions.RMServerException 
    {
		Collection <LicenseChallengeEnums.ClientFeature> featureList = EnumSet.noneOf(LicenseChallengeEnums.ClientFeature.class);

		Element featuresNode = Helpers.getSingleElementXPath(challenge, 
		"//Challenge/LA/Data/Features");
    	if (featuresNode == null || !featuresNode.hasChildNodes()) 
    	{
    		return featureList;
     	}
    	
    	// The XPath is absolute, so the context node does not narrow it; it still selects only
    	// Feature elements under the challenge's Features path.
    	NodeList featureNodes = Helpers.getNodesXPath(featuresNode, "//Challenge/LA/Data/Features/Feature");
    	
    	if (featureNodes == null) 
    	{
    		return featureList;
    	}

		for (int i = 0; i < featureNodes.getLength(); i++)	
		{
	    	String nameAttribute = ((Element)featureNodes.item(i)).getAttribute("Name");
	    	if (nameAttribute != null) 
	    	{
	    		featureList.add(LicenseChallengeEnums.ClientFeature.valueOf(nameAttribute));
	    	}
	    }
	    return featureList;
    }
    
    /**
     * Prop names are decimal numbers mapped through TeeProperties.getValue into a HashSet, so a
     * repeated number is stored once; a non-numeric name throws NumberFormatException.
     */
    private static Collection<LicenseChallengeEnums.TeeProperties> parseTeeProperties(Document challenge) throws PRExceptions.RMServerException 
    {
		Collection <LicenseChallengeEnums.TeeProperties> teePropertyList = new HashSet<>();

		Element teeNode = Helpers.getSingleElementXPath(challenge, 
		        "//Challenge/LA/Data/Features/TEE");
    	if (teeNode == null || !teeNode.hasChildNodes()) 
    	{
    		return teePropertyList;
    	}
    	
    	NodeList teePropertyNodes = Helpers.getNodesXPath(teeNode, "//Challenge/LA/Data/Features/TEE/Prop");

    	if (teePropertyNodes == null) 
    	{
    		return teePropertyList;
    	}

		for (int i = 0; i < teePropertyNodes.getLength(); i++) 
		{
	    	String nameAttribute = ((Element)teePropertyNodes.item(i)).getAttribute("Name");
	    	if (nameAttribute != null) 
	    	{
	    		teePropertyList.add(LicenseChallengeEnums.TeeProperties.getValue(Integer.parseInt(nameAttribute)));
	    	}
	    }
	    return teePropertyList;
    }

    /**
     * Same pattern as the properties parse but for API elements, and empty names are skipped
     * instead of being parsed as numbers.
     */
    private static Collection<LicenseChallengeEnums.TeeAPIs> parseTeeAPIs(Document challenge) throws PRExceptions.RMServerException 
    {
		Collection <LicenseChallengeEnums.TeeAPIs> teeAPIsList = new HashSet<>();

		Element teeNode = Helpers.getSingleElementXPath(challenge, 
		        "//Challenge/LA/Data/Features/TEE");
    	if (teeNode == null || !teeNode.hasChildNodes()) 
    	{
    		return teeAPIsList;
    	}
    	
    	NodeList teeAPIsNodes = Helpers.getNodesXPath(teeNode, "//Challenge/LA/Data/Features/TEE/API");

    	if (teeAPIsNodes == null) 
    	{
    		return teeAPIsList;
    	}

		for (int i = 0; i < teeAPIsNodes.getLength(); i++) 
		{
	    	String nameAttribute = ((Element)teeAPIsNodes.item(i)).getAttribute("Name");
	    	if (nameAttribute != null && !nameAttribute.isEmpty()) 
	    	{
	    		teeAPIsList.add(LicenseChallengeEnums.TeeAPIs.getValue(Integer.parseInt(nameAttribute)));
	    	}
	    }
	    return teeAPIsList;
    }

    /**
     * Reads every direct child of REE and casts each to Element, so REE must hold only element
     * children; names are decimal numbers mapped through ReeFeatures.getValue.
     */
    private static Collection<LicenseChallengeEnums.ReeFeatures> parseReeFeatures(Document challenge) throws PRExceptions.RMServerException 
    {
		Collection <LicenseChallengeEnums.ReeFeatures> reeFeatureList = new HashSet<>();

		Element featuresNode = Helpers.getSingleElementXPath(challenge, 
		        "//Challenge/LA/Data/Features/REE");
    	if (featuresNode == null || !featuresNode.hasChildNodes()) 
    	{
    		return reeFeatureList;
    	}
    	
    	NodeList reeFeatureNodes = featuresNode.getChildNodes();

		for (int i = 0; i < reeFeatureNodes.getLength(); i++) 
		{
	    	String nameAttribute = ((Element)reeFeatureNodes.item(i)).getAttribute("Name");
	    	if (nameAttribute != null && !nameAttribute.isEmpty()) 
	    	{
	    		reeFeatureList.add(LicenseChallengeEnums.ReeFeatures.getValue(Integer.parseInt(nameAttribute)));
	    	}
	    }
	    return reeFeatureList;
    }
    
    /**
     * ListID is base64 of GUID-ordered bytes converted to UUID order, and Version is parsed as a
     * long; listData stays null because only the id and version are read from the challenge.
     */
    private static CertificateRevocationList.RevocationList getRevocationInfoFromXmlNode(Element revListInfoNode) throws PRExceptions.RMServerException
    {
        CertificateRevocationList.RevocationList returnValue = new CertificateRevocationList.RevocationList();
        Element listIdNode = (Element)revListInfoNode.getElementsByTagName("ListID").item(0);
        if(listIdNode == null){
            throw new PRExceptions.InvalidChallengeException("Revocation List Format");
        }
        byte[] guidBytes = Base64.getDecoder().decode(listIdNode.getTextContent());
        returnValue.listId = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(guidBytes));
        Element versionNode = (Element)revListInfoNode.getElementsByTagName("Version").item(0);
        if(versionNode == null){
            throw new PRExceptions.InvalidChallengeException("Revocation List Format");
        }
        // A non-numeric version throws NumberFormatException rather than an
        // InvalidChallengeException.
        returnValue.version = Long.parseLong(versionNode.getTextContent());
        returnValue.listData = null;
        return returnValue;

    }
    
    private static PlayReadyHeader getContentHeader(Document challenge) throws PRExceptions.RMServerException
    {
        PlayReadyHeader contentHeader = null;
        Element contentHeaderNode = Helpers.getSingleElementXPath(challenge, "//Challenge/LA/ContentHeader/WRMHEADER");
        if (contentHeaderNode != null)
        {
            try
            {
                Attr versionAttribute = contentHeaderNode.getAttributeNode("version");
                if (versionAttribute == null)
                {
                    throw new PRExceptions.InvalidChallengeException("Content Header Version");
                }

                switch (versionAttribute.getValue())
                {
                    case "4.0.0.0":
                    case "4.1.0.0":
                    case "4.2.0.0":
                    case "4.3.0.0":
                    	contentHeader = PlayReadyHeader.fromXmlNode(contentHeaderNode);
                        break;
                    default:
                        throw new PRExceptions.InvalidChallengeException("Content Header Version");
                }
            }
            catch(PRExceptions.RMServerException e)
            {
                throw new PRExceptions.RMServerException("Faild to parse Content Header: " + e.getMessage());
            }
        }
        else
        {
            throw new PRExceptions.InvalidChallengeException("Conten Header Missing");
        }
        return contentHeader;
    }

     /**
      * Reads every field LicenseChallenge needs from the decrypted challenge; the content header
      * is parsed first, so a bad header fails before any other field is read.
      */
     private static LicenseChallenge getDataFromChallenge(Document challenge, 
                                           ClientInfo clientInfo, Certificate clientCert, 
                                           DomainCertificate[] domainCerts, 
                                           DomainCertificate[] invalidDomainCerts,
                                           List<CertificateRevocationList.RevocationList> revocationData) throws PRExceptions.RMServerException 
    {
        String customData = null;
        LocalDateTime clientTime = null;

        PlayReadyHeader contentHeader = getContentHeader(challenge);

        Element dataNode = Helpers.getSingleElementXPath(challenge, 
		        "//Challenge/LA/Data");

        if (dataNode != null)
        {
            // An LA/Data element that serializes to an empty string is refused.
            String outerXml = Helpers.elementNodeToString(dataNode);
            if (outerXml.isEmpty())
            {
                throw new PRExceptions.InvalidChallengeException("TEE Tags Required");
            }
        }

        // The four feature parses are independent; absent Features, TEE or REE elements give empty
        // collections, not null.
        Collection<LicenseChallengeEnums.ClientFeature> featureList = parseFeatures(challenge);
        Collection<LicenseChallengeEnums.TeeProperties> teePropertyList = parseTeeProperties(challenge);
        Collection<LicenseChallengeEnums.TeeAPIs> teeApiList = parseTeeAPIs(challenge);
        Collection<LicenseChallengeEnums.ReeFeatures> reeFeatureList = parseReeFeatures(challenge);

        // Replaces the parameter: revocation data is rebuilt from RevocationLists, stays null when
        // that element is absent, and is an empty list when the element has no children;
        // generateLicense tests for null.
        revocationData = null;
        Element revocationListsNode = Helpers.getSingleElementXPath(challenge, "//Challenge/LA/RevocationLists");		        
        if (revocationListsNode != null)
        {
            // Get all the revocationList elements here
            revocationData = new ArrayList<>(revocationListsNode.getChildNodes().getLength());
            // Each child is cast to Element and must contain ListID and Version, or the challenge
            // is refused.
            for(int i=0; i<revocationListsNode.getChildNodes().getLength(); i++)
            {
                revocationData.add(getRevocationInfoFromXmlNode((Element)revocationListsNode.getChildNodes().item(i)));
            }
        }

        // Takes the first CustomData element anywhere in the document; empty text is treated the
        // same as absent.
        Element customDataNode = (Element)challenge.getElementsByTagName("CustomData").item(0);
        if(customDataNode != null && !customDataNode.getTextContent().isEmpty())
        {
            customData = customDataNode.getTextContent();
        }

        Element licenseNonceNode = Helpers.getSingleElementXPath(challenge, "//Challenge/LA/LicenseNonce");
        UUID licenseNonce;
        if (licenseNonceNode != null && !licenseNonceNode.getTextContent().isEmpty())
        {
            // The nonce is base64 of GUID-ordered bytes, converted to UUID byte order before the
            // UUID is built.
            byte[] nonceInBinary = Base64.getDecoder().decode(licenseNonceNode.getTextContent());		            
            licenseNonce = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(nonceInBinary));
        }
        else
        {
            licenseNonce = null;
        }
        
        Element clientTimeNode = Helpers.getSingleElementXPath(challenge, "//Challenge/LA/ClientTime");
        if (clientTimeNode != null && !clientTimeNode.getTextContent().isEmpty())
        {
            // Client time is whole seconds since the epoch in UTC, parsed as an int; for example
            // 86400 becomes 1970-01-02T00:00, and values outside int range throw
            // NumberFormatException.
            clientTime = LocalDateTime.ofEpochSecond(Integer.parseInt(clientTimeNode.getTextContent()), 0, ZoneOffset.UTC);
        }

    	// Default empty TEE and REE elements are stored when the challenge lacks them, so the
    	// feature data always carries XML text.
    	String teeXML = "<TEE></TEE>";
    	String reeXML = "<REE></REE>";
    	Element teeNode = Helpers.getSingleElementXPath(challenge, "//Challenge/LA/Data/Features/TEE");
    	Element reeNode = Helpers.getSingleElementXPath(challenge, "//Challenge/LA/Data/Features/REE");
    	if(teeNode != null)
    	{
    		teeXML = Helpers.elementNodeToString(teeNode);
    	}
    	if(reeNode != null)
    	{
    		reeXML = Helpers.elementNodeToString(reeNode);
    	}
    	LicenseChallenge.ReeAndTeeFeatures reeAndTeeFeatureData = new LicenseChallenge.ReeAndTeeFeatures(teePropertyList, teeApiList, reeFeatureList, teeXML, reeXML);
    	return new LicenseChallenge(contentHeader, clientCert, domainCerts,
                invalidDomainCerts, customData, clientInfo, licenseNonce, clientTime,
                featureList, reeAndTeeFeatureData, revocationData);
    }

    /**
     * Increments the nonce by one.
     * @param nonce - the GUID to increment
     * @return the incremented nonce
     */
    static UUID incrementNonce(UUID nonce)
    {
        // Treats the UUID's 16 bytes as one big-endian number: bytes ending 00 FF FF become 01 00
        // 00, since each trailing FF turns to zero and the first non-FF byte gets one added;
        // all-FF input wraps to all zeros.
        byte[] bytes = Helpers.getBytesFromUUID(nonce);

        // Increment as a big-endian counter, carrying over 0xFF bytes
        for (int i = bytes.length - 1; i >= 0; i--)
        {
        	if (bytes[i] != (byte)HEX_FF_TO_BYTE_MAX)
        	{
        		bytes[i]++;
        		break;
        	}
        	bytes[i] = 0;
        }
        // The bytes are passed through guidToUuidBytes before the UUID is rebuilt.
        return Helpers.uuidFromBytes(Helpers.guidToUuidBytes(bytes));
    }
    
    /**
     * Parse the XML document containing a secure stop data challenge
     * @param xmlChallenge XML document containing the secure stop data challenge
     * @param ssKey SecureStop2AesKey for the secure stop session
     * @return SecureStopDataChallenge containing information needed to generate SecureStopResponse
     * @throws RMServerException in an event of parsing failure
     */
    public SecureStopDataChallenge parseLicenseChallenge(String xmlChallenge,
    													SecureStop2AesKey ssKey) throws PRExceptions.RMServerException
    {
    	// Reads CLIENTINFO from SecureStopData and hands the whole document, client info and
    	// session key to SecureStopHelper; this path does not reset the robustness configuration.
    	Document challenge = Helpers.loadXmlFromString(xmlChallenge);
    	Element clientInfoNode = Helpers.getSingleElementXPath(challenge, 
    												"//Challenge/SecureStopData/CLIENTINFO");
        ClientInfo clientInfo = ClientInfo.getClientVersionInformation(clientInfoNode);

        return SecureStopHelper.getSecureStopDataFromChallenge(challenge, clientInfo, ssKey);
    }
    
    /**
     * Generate secure stop response that should be sent to the client
     * @param secureStopData SecureStopDataChallenge returned by parseLicenseChallenge
     * @param publisherCertificate Publisher certificate 
     * @param customData optional
     * @return signed secure stop response that needs to be sent to the client
     * @throws RMServerException in an event of marshalling failure
     */
    public String generateSecureStopResponse(SecureStopDataChallenge secureStopData, String publisherCertificate,
    										String customData) 
    	            throws PRExceptions.RMServerException
    {
    	//Format response
    	Document secureStopResponseDocument = SecureStopHelper.formatSecureStopDataResponse(secureStopData, 
    								publisherCertificate, customData);
    	//Sign response
    	Element nodeToSign = (Element)(secureStopResponseDocument.getElementsByTagName("SecureStopResponse").item(0));

    	// Signs with the publisher private key carried in the parsed secure stop data, not with
    	// the server key used for license responses.
    	ECC256.ECCKey signKey = ECC256.ECCKey.fromXmlString(secureStopData.getPublisherPrivateKey());
    	return Helpers.elementNodeToSecureStopResponse(
    	    CryptoHelper.sign(secureStopResponseDocument, nodeToSign, signKey, false));
    }
}
