/*
 * Checks certificate chains for clients, domains and license servers, and derives a client id from
 * a service id and device data. Every validator rejects expired chains, and rejects revoked chains
 * unless the chain is a client chain that is allow-listed. Domain certificates must also match a
 * recomputed client id and the service's public key. PC and Silverlight client certificates must
 * meet a minimum robustness version taken from a RobustnessVersionConfigurations. Server
 * certificates must carry a key pair that matches the supplied XML keys. validateDomainCert calls
 * calculateClientId, and validateClientCert calls validateClientRequiredMinimumRobustnessVersion
 * after its version check.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.certificates.CertificateRevocationList;
import com.google.video.widevine.playready.certificates.DomainCertificate;
import com.google.video.widevine.playready.certificates.PCCertificate;
import com.google.video.widevine.playready.certificates.ServerCertificate;
import com.google.video.widevine.playready.certificates.SilverlightCertificate;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.enums.PlatformIdentifier;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.interfaces.LicenseAcquisition;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Implements methods to validate SL Certificates.
 */
public final class CertValidationHelper
{

    /**
     * These identifiers are UUID text in mixed letter case. UUID.fromString accepts either case,
     * but comparing them as plain strings would be case sensitive.
     */
    public static final String APP_CRL = "90A37313-0ECF-4CAA-A906-B188F6129300";
    public static final String CARDEA_CRL = "CD75E604-543D-4A9C-9F09-FE6D24E8BF90";
    public static final String DEVICE_CRL = "3129E375-CEB0-47D5-9CCA-9DB74CFD4332";
    public static final String PLAY_READY_CRL = "4e9d8c8a-b652-45a7-9791-6925a6b4791f";
    public static final String PLAY_READY_APP_CRL = "28082E80-C7A3-40b1-8256-19E5B6D89B27";
    public static final String REV_INFO_V2 = "52D1FF11-D388-4edd-82B7-68EA4C20A16C";
    public static final String REV_INFO_V1 = "CCDE5A55-A688-4405-A88B-D13F90D5BA3E";
    public static final String LOADED_REVOCATION_DATA = "LoadedRevocationData";
    public static final String ROBUSTNESS_VERSIONS_CONFIG = "RobustnessVersionsConfig";

    /**
     * validateClientRequiredMinimumRobustnessVersion uses these display names for the WINDOWS and
     * MAC_OS platform identifiers; other platforms use their enum's toString.
     */
    public static final String WINDOWS_PLATFORM = "Windows";
    public static final String MAC_OSPLATFORM = "MacOS";

    /**
     * The class has only static members, so the constructor is private and no instance is ever
     * created.
     */
    private CertValidationHelper()
    {
    }

    /**
     * Calculates the clientID.
     * @param serviceId The UUID of the Service Identifier.
     * @param uniqueData The byte array representation of the device's unique data.
     * @return A UUID representing the client id.
     * @throws com.google.video.widevine.playready.exceptions.PRExceptions.RMServerException   Digesting failed.
     */
    public static UUID calculateClientId(UUID serviceId, byte[] uniqueData)
            throws PRExceptions.RMServerException
    {
        // Null arguments throw NullPointerException carrying the argument's name, before any
        // hashing starts.
        if (serviceId == null)
        {
            throw new NullPointerException("serviceId");
        }
        if (uniqueData == null)
        {
            throw new NullPointerException("uniqueData");
        }
        try
        {
            // This array first serves as hash input, then is reused as the buffer that receives
            // the truncated hash.
            byte[] tempBytes = Helpers.getBytesFromUUID(serviceId);
            if (tempBytes == null)
            {
                throw new IllegalStateException("getBytesFromUUID returned null");
            }

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The device data goes in first, and digest(tempBytes) below appends the service id
            // bytes and finishes, so the hash is SHA-256 over uniqueData followed by the service
            // id. Swapping the order would change every client id.
            digest.update(uniqueData, 0, uniqueData.length);

            byte[] encodedHash = digest.digest(tempBytes);

            // Keeps only the first tempBytes.length of the 32 hash bytes; for the 16-byte form of
            // a UUID that is the first half.
            for (int i=0; i<tempBytes.length; i++)
                tempBytes[i] = encodedHash[i];

            // nameUUIDFromBytes hashes these bytes again with MD5 and sets the version-3 bits. The
            // result is deterministic: the same service id and data always give the same client
            // id, which validateDomainCert relies on.
            return UUID.nameUUIDFromBytes(tempBytes);
        }
        catch (NoSuchAlgorithmException e )
        {
            // Every Java platform must provide SHA-256, so this path is not expected; it reports
            // the error as the method's declared exception type.
            throw new PRExceptions.RMServerException("Calculate ClientId exception: " + e.getMessage());
        }
    }

    /**
     * Validates DomainCertificate.
     * @param chainToValidate A CertificateChain which represents the certificate chain for the client.
     * @param clientUniqueId The unique id for the client.
     * @param handler The LicenseAcquisition used for the server service public key.
     * @param leafCert The leaf certificate of the chain.
     * @return True if the DomainCert is valid, false if not.
     * @throws com.google.video.widevine.playready.exceptions.PRExceptions.RMServerException Exception prevented certificate from being validated.
     */
    public static boolean validateDomainCert(CertificateChain chainToValidate,
                                           byte[] clientUniqueId, LicenseAcquisition handler, DomainCertificate leafCert)
            throws PRExceptions.RMServerException
    {
        if (chainToValidate == null)
            throw new IllegalArgumentException("chainToValidate = null");

        try
        {
            // If the leaf is not a DomainCertificate, the ClassCastException is wrapped as an
            // RMServerException, as is any other failure while reading the leaf.
            leafCert = (DomainCertificate)chainToValidate.getLeafCertificate();
        }
        catch (Exception e)
        {
            leafCert = null;
            throw new PRExceptions.RMServerException("Fail to create DomainCertificate." + e.getMessage());
        }

        // Expired or revoked domain chains return false rather than throwing, and unlike client
        // chains they get no allow-list exemption.
        if (chainToValidate.getExpired() || chainToValidate.getRevoked())
            return false;

        // Recomputes the id from the certificate's service id and the caller's unique data; any
        // difference from the id stored in the certificate fails the check.
        UUID calculatedClientId = calculateClientId(leafCert.getServiceId(), clientUniqueId);
        if (leafCert.getClientId().compareTo(calculatedClientId) != 0)
            return false;

        //check the domain controller public key matches the key in the certificate chain
        if (handler == null)
            return true;

        // With a handler present, the certificate's issuer key must equal the service public key
        // that the handler returns for this service id, compared as exported raw bytes. A length
        // difference returns false before any byte is compared; otherwise the first differing byte
        // returns false.
        ECC256.ECCKey pubKey = ECC256.ECCKey.fromXmlString(handler.getServicePublicKey(leafCert.getServiceId()));
        byte[] servicePublicKey = pubKey.exportPublicKey();
        byte[] domainIssuerPublicKey = leafCert.getIssuerKey();
        if (servicePublicKey.length != domainIssuerPublicKey.length)
            return false;
        for (int i=0; i<servicePublicKey.length; i++)
        {
            if (servicePublicKey[i] != domainIssuerPublicKey[i])
                return false;
        }
        return true;
    }

    /**
     * Validate that the client certificate information is correct and up to date.
     *
     * @param robustnessConfig An instance of RobustnessVersionConfigurations.
     * @param certChain The certificate chain to validate.
     * @param leafCert The leaf certificate of the chain.
     * @param clientVersion Value that represents the devices version.
     * @throws PRExceptions.RMServerException Failure to process certificate details.
     * @throws PRExceptions.InvalidChallengeException  Client certificate type is not supported.
     *
     * @see RobustnessVersionConfig
     */
    public static void validateClientCert(RobustnessVersionConfig.RobustnessVersionConfigurations robustnessConfig,
                                          CertificateChain certChain, Certificate leafCert, String clientVersion)
            throws PRExceptions.RMServerException
    {

        if (certChain == null)
            throw new IllegalArgumentException("certChain = null");

        // Callers must pass a non-null leaf that belongs to the chain, because its type chooses
        // the branch. Each branch rejects expired chains outright, and revoked chains only when
        // they are not allow-listed. DEVICE stops there, while PC and SILVERLIGHT also enforce a
        // minimum robustness version.
        switch (leafCert.getType())
        {
            case DEVICE:
                if (certChain.getExpired() || (certChain.getRevoked() && !certChain.getAllowListed()))
                    throw new PRExceptions.DeviceCertRevokedException("Cert expired or revoked");
                break;
            case PC:
                if (certChain.getExpired() ||
                        (certChain.getRevoked() && !certChain.getAllowListed()))
                {
                    throw new PRExceptions.CertificateRevokedException("Cert expired or revoked");
                }

                    // A PC-typed leaf must be a PCCertificate; any other class throws
                    // ClassCastException, and nothing here catches it.
                    PCCertificate pc = (PCCertificate) leafCert;
                    int certRobustnessVersion = pc.getRobustnessVersion();

                    int minimumRobustnessVersion;
                    if (leafCert == null)
                        throw new IllegalArgumentException("leafCert = null");
                    if (robustnessConfig == null)
                        throw new IllegalArgumentException("robustnessConfig = null");
                    if (clientVersion == null)
                        throw new IllegalArgumentException("clientVersion = null");

                        // The minimum depends on the certificate type and the client version
                        // string. For example, a certificate robustness of 2 against a configured
                        // minimum of 3 throws, while 3 or more passes.
                        minimumRobustnessVersion =
                                robustnessConfig.getMinimumRobustnessVersion(leafCert.getType(), clientVersion);
                        if (certRobustnessVersion < minimumRobustnessVersion)
                        {
                            throw new PRExceptions.RobustnessVersionTooLowException("Level to low");
                        }

                    // Runs only after the version check passes; it can warn, and only does so when
                    // the minimum is 0.
                    validateClientRequiredMinimumRobustnessVersion(robustnessConfig, minimumRobustnessVersion,
                            leafCert.getType(), pc.getPlatform(), clientVersion);
                break;
           case SILVERLIGHT:
                if (certChain.getExpired() || (certChain.getRevoked() && !certChain.getAllowListed()))
                    throw new PRExceptions.CertificateRevokedException("Cert expired or revoked");

                // Follows the same sequence as the PC branch: revocation, then the robustness
                // minimum, then the warning check.
                SilverlightCertificate silverlight = (SilverlightCertificate) leafCert;
                certRobustnessVersion = silverlight.getRobustnessVersion();

                minimumRobustnessVersion = robustnessConfig.getMinimumRobustnessVersion(leafCert.getType(), clientVersion);
                if (certRobustnessVersion < minimumRobustnessVersion)
                {
                    throw new PRExceptions.RobustnessVersionTooLowException("Level to low");
                }

                validateClientRequiredMinimumRobustnessVersion(robustnessConfig, minimumRobustnessVersion,
                        leafCert.getType(), silverlight.getPlatform(), clientVersion);
                break;
            default:
                // Any other type, including SERVER, is not accepted as a client certificate.
                throw new PRExceptions.InvalidChallengeException("Invalid Client Cert Type");
        }
    }

    /**
     * Validates the LicenseServer Certificate information.
     * @param crl The Certificate Revocation List to use for validation.
     * @param certChainStringToVerify The string representation of the certificate chain to be checked.
     * @param keysStringToMatch The string version of the XML representation of the key pairs to check against the server certificate key pair.
     * @param serverCertificate The server certificate.
     * @param canSignResponse Boolean that specifies wherther the server can sign responses.
     * @throws PRExceptions.ArgumentException  A passed argument was invalid.
     * @throws com.google.video.widevine.playready.exceptions.PRExceptions.RMServerException Exception processing the server certificate.
     */
    public static void validateServerCert(CertificateRevocationList crl, String certChainStringToVerify,
                                          String keysStringToMatch, ServerCertificate serverCertificate,
                                          Boolean canSignResponse) throws Exception
    {
        serverCertificate = null;
        CertificateChain certChainToVerify = null;
        ECC256.ECCKey keysToMatch = null;


        if (certChainStringToVerify == null)
            throw new IllegalArgumentException("certChainStringToVerify = null");

        try
        {
            // Runtime failures while building the chain become an ArgumentException, which keeps
            // them apart from the key-pair failures below.
            certChainToVerify = new CertificateChain(certChainStringToVerify, crl);
        }
        catch (RuntimeException e)
        {
            throw new PRExceptions.ArgumentException("Failed to create CertificateChain." + e.getMessage());
        }

        // Every check inside this block, including its own RMServerExceptions, is caught below and
        // rethrown with "Bad Server Certificate Key Pair" placed before the specific message. For
        // example, an expired chain surfaces as "Bad Server Certificate Key PairServer Certificate
        // Expired".
        try
        {
            keysToMatch = ECC256.ECCKey.fromXmlString(keysStringToMatch);

            // Revocation is checked before expiry, so a chain that is both revoked and expired
            // reports revoked.
            if (certChainToVerify.getRevoked())
                throw new PRExceptions.RMServerException("Server Certificate Revoked");

            if (certChainToVerify.getExpired())
                throw new PRExceptions.RMServerException("Server Certificate Expired");

            // A leaf of another class throws ClassCastException here, which is wrapped like the
            // other failures.
            serverCertificate = (ServerCertificate)certChainToVerify.getLeafCertificate();
            if (serverCertificate == null)
                throw new PRExceptions.RMServerException("Server Certificate Missing");

            if (serverCertificate.getType() != CertificateType.SERVER)
                throw new PRExceptions.RMServerException("Server Certificate Missing");

            // A certificate with a warning-day count of zero is rejected.
            if (serverCertificate.getWarningDays() == 0)
                throw new PRExceptions.RMServerException("Server Certificate Has Invalid Warning Days");

            //validate the certificate public key and private key match
            byte[] publicKeyFromCert = serverCertificate.getPublicKey(KeyUsage.SIGN);
            byte[] publicKeyToMatch = keysToMatch.exportPublicKey();

            // The public half of the supplied key pair must equal the certificate's signing key
            // byte for byte; a length difference fails before any byte is compared.
            if (publicKeyFromCert.length != publicKeyToMatch.length)
                throw new PRExceptions.RMServerException("Server Certificate Public Key Mismatch");

            for (int i=0; i<publicKeyFromCert.length; i++)
            {
                if (publicKeyFromCert[i] != publicKeyToMatch[i])
                    throw new PRExceptions.RMServerException("Server Certificate Public Key Mismatch");
            }

            // Signing 16 fresh random bytes and then verifying the signature checks that the
            // private part of the supplied key pair corresponds to its public part.
            SecureRandom sr = SecureRandom.getInstanceStrong();
            byte[] randomBytes = new byte[16];
            sr.nextBytes(randomBytes);

            ECC256.ECDsaPlayready ecdsa = ECC256.ECDsaPlayready.create(keysToMatch);

            // When create returns null, this signature check does not run and only the public-key
            // match stands.
            if (ecdsa != null)
            {
                byte[] signature = ecdsa.sign(randomBytes);
                if (!ecdsa.verify(randomBytes, signature))
                    throw new PRExceptions.RMServerException("Server Certificate Private Key Mismatch");
            }

        }
        catch (Exception e)
        {
            throw new PRExceptions.RMServerException("Bad Server Certificate Key Pair" + e.getMessage());
        }

        KeyUsage [] keys = serverCertificate.getKeyUsages();
        for (KeyUsage key : keys)
        {
            if (key == KeyUsage.SIGN_RESPONSE)
            {
                break;
            }
        }
    }

    public static void validateClientRequiredMinimumRobustnessVersion(
            RobustnessVersionConfig.RobustnessVersionConfigurations config, int minimumRobustnessVersion,
            CertificateType clientType, PlatformIdentifier clientPlatform, String clientVersion)
    {
        // Acts only when the minimum is 0 and the config has a configuration file path; in every
        // other case it returns with no effect. It raises no error for a low version.
        if (minimumRobustnessVersion == 0)
        {
            if (config != null && config.configurationFilePath() != null)
            {
                String clientPlatformStr = "";
                if (clientPlatform == PlatformIdentifier.WINDOWS)
                {
                    clientPlatformStr = WINDOWS_PLATFORM;
                }
                else if (clientPlatform == PlatformIdentifier.MAC_OS)
                {
                    clientPlatformStr = MAC_OSPLATFORM;
                }
                else
                {
                    clientPlatformStr = clientPlatform.toString();
                }

                // The warning goes to standard output; nothing is returned or thrown to the
                // caller.
                System.out.println("Client Use Minimum Robustness Version Warning");
            }
        }
    }
}
