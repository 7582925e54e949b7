/*
 * Decodes a Base64 revocation information blob and reads fields at fixed byte offsets: identifier
 * at 0, signed length at 4, format version at 8, sequence number at 12, issue time at 16 and entry
 * count at 24. After that come 24-byte entries, a signature type byte, a two-byte signature
 * length, the signature, and a certificate chain filling the rest. Each getter resets the shared
 * stream before it reads, so getters can be called in any order. getEntries relies on
 * getEntryCount leaving the stream at offset 28. verifySignature checks the header and the signer
 * chain before it checks the signature over the header and entries.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.certificates.Certificate;
import com.google.video.widevine.playready.certificates.CertificateChain;
import com.google.video.widevine.playready.certificates.CertificateRevocationList;
import com.google.video.widevine.playready.enums.CertificateType;
import com.google.video.widevine.playready.enums.KeyUsage;
import com.google.video.widevine.playready.exceptions.PRExceptions;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

@SuppressWarnings("Duplicates")
public final class RevocationInformationVersion {
    /**
     * Compared with the byte-swapped result of getIdentifierValue, not with the raw big-endian
     * bytes.
     */
    private static final int RLV2 = 0x32564C52;

    /**
     * reset() goes back to offset 0, because a ByteArrayInputStream mark starts at 0 and this
     * class never sets another mark.
     */
    private final ByteArrayInputStream reader;

    public RevocationInformationVersion(String revInfoString) {
        // Invalid Base64 makes the decoder throw IllegalArgumentException from this constructor.
        reader = new ByteArrayInputStream(internalBase64Decode(revInfoString));
    }

    public int getIdentifierValue() {
        reader.reset();

        byte[] buffer = new byte[4];
        reader.read(buffer, 0, buffer.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        // Only this field is byte-swapped; the other integer fields are read big-endian as stored.
        return convertBigEndian(byteBuffer.getInt());
    }

    public int getSignedLength() {
        reader.reset();
        reader.skip(4);

        byte[] buffer = new byte[4];
        reader.read(buffer, 0, buffer.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        return byteBuffer.getInt();
    }

    public byte getFormatVersion() {
        reader.reset();
        reader.skip(8);

        byte[] buffer = new byte[1];
        reader.read(buffer, 0, buffer.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        return byteBuffer.get();
    }

    public int getSequenceNumber() {
        reader.reset();
        reader.skip(12);

        byte[] buffer = new byte[4];
        reader.read(buffer, 0, buffer.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        return byteBuffer.getInt();
    }

    public LocalDateTime getIssuedTime() {
        reader.reset();
        reader.skip(16);

        byte[] buffer = new byte[8];
        reader.read(buffer, 0, buffer.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        // The eight bytes are read as big-endian seconds since the epoch, taken as UTC with no
        // nanoseconds.
        return LocalDateTime.ofEpochSecond(byteBuffer.getLong(), 0, ZoneOffset.UTC);
    }

    public int getEntryCount() {
        reader.reset();
        reader.skip(24);

        byte[] buffer = new byte[4];
        reader.read(buffer, 0, buffer.length);
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);

        return byteBuffer.getInt();
    }

    /**
     * No reset is done here: getEntryCount leaves the stream at offset 28, where the first entry
     * begins. Each entry is a 16-byte GUID followed by 8 version bytes.
     */
    public CertificateRevocationList.RevocationList[] getEntries() {
        int entryCount = getEntryCount();
        CertificateRevocationList.RevocationList[] returnValue = new CertificateRevocationList.RevocationList[entryCount];

        for (int count = 0; count < entryCount; count++) {
            returnValue[count] = new CertificateRevocationList.RevocationList();
            byte[] guidBytes = new byte[16];
            reader.read(guidBytes, 0, guidBytes.length);

            byte[] versionBytes = new byte[8];
            reader.read(versionBytes, 0, versionBytes.length);
            // Reversing, reading an int and then swapping gives the last four version bytes as a
            // big-endian int. For example, 00 00 00 00 00 00 00 05 reverses to 05 00 00 00 00 00
            // 00 00, getInt gives 0x05000000, and the swap gives 5.
            ByteBuffer byteBuffer = ByteBuffer.wrap(Helpers.reverseByteArray(versionBytes));
            long version = convertBigEndian(byteBuffer.getInt());

            returnValue[count].listId = Helpers.uuidFromBytes(Helpers.guidToUuidBytes(guidBytes));
            returnValue[count].version = version;
        }
        return returnValue;
    }

    /**
     * Returns false as soon as any check fails: signed length, signature type 0x02, format version
     * 0x02, the RLV2 identifier, an unexpired chain and a CRL signer leaf. Only after all of these
     * pass is ECDSA run with the leaf's SIGN_CRL key.
     */
    public boolean verifySignature() throws PRExceptions.RMServerException {
        boolean returnValue = false;

        int entryCount = getEntryCount();
        reader.reset();
        // 28 header bytes plus 24 bytes per entry; with 2 entries, 28 + 48 = 76 bytes are signed.
        int sizeOfSignedData = 28 + (entryCount * 24);
        byte[] rivDataToVerify = new byte[sizeOfSignedData];
        reader.read(rivDataToVerify, 0, rivDataToVerify.length);

        byte[] sigTypeBuffer = new byte[1];
        reader.read(sigTypeBuffer, 0, sigTypeBuffer.length);
        byte signatureType = ByteBuffer.wrap(sigTypeBuffer).get();

        byte[] sigLengthBuffer = new byte[2];
        reader.read(sigLengthBuffer, 0, sigLengthBuffer.length);
        // Read as a signed big-endian short and widened to int.
        int signatureLength = ByteBuffer.wrap(sigLengthBuffer).getShort();
        byte[] signatureValue = new byte[signatureLength];
        reader.read(signatureValue, 0, signatureValue.length);

        List<Byte> certChainList = new ArrayList<>();
        // Every byte after the signature belongs to the signer certificate chain.
        while (reader.available() != 0) {
            certChainList.add((byte) reader.read());
        }
        byte[] certificateChain = new byte[certChainList.size()];
        for (int i = 0; i < certChainList.size(); i++)
        {
            certificateChain[i] = certChainList.get(i);
        }

//Check Length
        if (getSignedLength() == rivDataToVerify.length) {
//  Check TYPE
            if (signatureType == 0x02) {
//  Check FORMAT VERSION
                if (getFormatVersion() == 0x02) {
//  Check RLV2
                    if (getIdentifierValue() == RLV2) {
                        CertificateChain crlSignerChain = new CertificateChain(certificateChain);

                        //                  Check Signing Certificate Expiration
                        if (!crlSignerChain.getExpired()) {
                            //The leaf certificate is the certificate used to sign the CRL.
                            Certificate crlSignerCertificate = crlSignerChain.getLeafCertificate();

//                    Check the certificate is a CRL Signer
                            if (crlSignerCertificate.getType() == CertificateType.CRL_SIGNER) {
                                //Extract the Public Key.
                                ECC256.ECCKey crlPublicKey = ECC256.ECCKey.fromBlobs(crlSignerCertificate.getPublicKey(KeyUsage.SIGN_CRL), null);
//                      VERIFY SIGNATURE
                                returnValue = ECC256.ECDsaPlayready.create(crlPublicKey).verify(rivDataToVerify, signatureValue);
                            }
                        }
                    }
                }
            }
        }

        return returnValue;
    }

    private static byte[] internalBase64Decode(String stringData) {
        // Maps '!' to '+' and '*' to '/' so that the standard decoder accepts this alphabet.
        stringData = stringData.replace("!", "+");
        stringData = stringData.replace("*", "/");

        return Base64.getDecoder().decode(stringData);
    }

    /**
     * Reverses the byte order, e.g. 0x11223344 becomes 0x44332211.
     */
    private static int convertBigEndian(int original) {

        int returnValue = 0;
        int originalMask = 0xFF;
        int maskValue = 0;

        // Each pass isolates byte i and moves it down with an unsigned shift, so the top byte does
        // not sign-extend, then moves it up to position 3 - i. The positions never overlap, so the
        // addition acts like OR; for 0x80000000, pass i = 3 puts 0x80 in the lowest byte.
        for (int i = 0; i < 4; i++) {
            maskValue = (originalMask << (8 * i));
            returnValue += ((original & maskValue) >>> (8 * i)) << (8 * (3 - i));
        }
        return returnValue;
    }
}
