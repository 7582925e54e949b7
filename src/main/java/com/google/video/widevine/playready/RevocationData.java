/*
 * Loads server revocation data from either an XML string or configured file paths, and keeps the
 * parsed lists together with the signed revocation information version (RIV) that sets their
 * versions. Both constructors parse the revocation XML, load the optional allow list of
 * certificate hashes, then call loadRevocationData. That method turns each /RevInfo/Revocation
 * element into a list entry, requires a RIV whose signature verifies, copies RIV versions onto
 * matching lists and builds the CRL using the allow list. The allow list must be loaded first
 * because the CRL constructor receives it, and any load failure surfaces as RMServerException.
 */
package com.google.video.widevine.playready;

import com.google.video.widevine.playready.certificates.CertificateRevocationList;
import com.google.video.widevine.playready.config.RMSDKConfig;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.BCertChain;

import java.io.File;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.xml.xpath.XPathExpressionException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class RevocationData {
    private CertificateRevocationList serverCrl;
    /**
     * Set only when the embedded RIV parses and its signature verifies; a constructor that returns
     * normally never leaves it null, because loadRevocationData throws in that case.
     */
    private RevocationInformationVersion serverRevInfo;
    private int serverRevInfoVersion;
    /**
     * Entries keep XML document order; each version starts at 0 and is then overwritten by the
     * RIV, or by a list's own sequence number.
     */
    private List<CertificateRevocationList.RevocationList> loadedRevocationLists;
    private String revocationDataFile;
    /**
     * Taken from the config; replaced with an empty string when it is null or names no existing
     * file.
     */
    private String revocationAllowFile;

    public CertificateRevocationList getServerCrl() {
        return serverCrl;
    }
    public RevocationInformationVersion getServerRevInfo() {
        return serverRevInfo;
    }
    public int getServerRevInfoVersion() {
        return serverRevInfoVersion;
    }
    public List<CertificateRevocationList.RevocationList> getLoadedRevocationLists() {
        return loadedRevocationLists;
    }
    public String getRevocationDataFile() {
        return revocationDataFile;
    }

    private String revocationXml;
    private String revocationAllowFileXml;
    /**
     * Certificate hashes of a fixed size packed back to back; an empty array when there is no
     * allow source.
     */
    private byte[] revocationAllowList;

    public RevocationData(String revocationXml, String revocationAllowFileXml) throws PRExceptions.RMServerException {
        try {
            this.revocationXml = revocationXml;
            this.revocationAllowFileXml = revocationAllowFileXml;

            Document crlData = null;

            // The inner wrap names which input failed, and the outer catch wraps the result again
            // with a general prefix.
            try {
                crlData = Helpers.loadXmlFromString(this.revocationXml);
            } catch (Exception e) {
                throw new PRExceptions.RMServerException("Server Revocation Data File" + e.getMessage());
            }

            // Must run before loadRevocationData, which builds the CRL from revocationAllowList;
            // this constructor never sets revocationAllowFile, so a null or empty allow XML gives
            // an empty allow list.
            loadRevocationAllowList();
            loadRevocationData(crlData);
        } catch (PRExceptions.RMServerException | XPathExpressionException e) {
            throw new PRExceptions.RMServerException("Faild to load revocation." + e.getMessage());
        }
    }

    public RevocationData(RMSDKConfig options) throws PRExceptions.RMServerException {
        try {
            // revocationAllowFileXml stays null here, so the allow list comes only from the file,
            // and only if that file exists.
            revocationDataFile = options.revocationDataFile();
            revocationAllowFile = options.revocationAllowFile();

            Document crlData = null;
            try {
                crlData = Helpers.loadXmlFromFile(revocationDataFile);
            } catch (Exception e) {
                throw new PRExceptions.RMServerException("Server Revocation Data File" + e.getMessage());
            }

            loadRevocationAllowList();
            loadRevocationData(crlData);
        } catch (PRExceptions.RMServerException | XPathExpressionException e) {
            throw new PRExceptions.RMServerException("Faild to load revocation." + e.getMessage());
        }
    }

    /**
     * Compares parsed UUIDs by value, so the case of the hex digits does not matter; returns the
     * first matching index, or -1 when nothing matches or the list is empty.
     */
    private static int findEntryInList(String guidToFind, List<CertificateRevocationList.RevocationList> listToSearch) {
        int returnIndex = -1;

        UUID listIDToFind = UUID.fromString(guidToFind);

        for (int revEntryIndex = 0; revEntryIndex < listToSearch.size(); ++revEntryIndex) {
            if (listIDToFind.equals(listToSearch.get(revEntryIndex).listId)) {
                returnIndex = revEntryIndex;
                break;
            }
        }
        return returnIndex;
    }

    private static void addRevocationEntryToList(String listData, UUID listId, int version, List<CertificateRevocationList.RevocationList> revocationList) {
        CertificateRevocationList.RevocationList listEntry = new CertificateRevocationList.RevocationList();
        listEntry.listData = listData;
        listEntry.listId = listId;
        listEntry.version = version;
        revocationList.add(listEntry);
    }

    /**
     * Each Revocation element needs ListData and ListID children; ListID is Base64 of GUID bytes,
     * reordered to UUID byte order. A missing child throws, and the caller wraps that error.
     * Version 0 is a placeholder.
     */
    private static void addRevocationEntriesToList(Document crlData, List<CertificateRevocationList.RevocationList> revocationList) throws PRExceptions.RMServerException {
        NodeList revocationNodes = Helpers.getNodesXPath(crlData, "/RevInfo/Revocation");
        if (revocationNodes != null && revocationNodes.getLength() > 0) {
            for (int i = 0; i < revocationNodes.getLength(); ++i) {
                String listData = ((Element) revocationNodes.item(i)).getElementsByTagName("ListData").item(0).getTextContent().trim();
                String listId = ((Element) revocationNodes.item(i)).getElementsByTagName("ListID").item(0).getTextContent().trim();
                byte[] guidArray = Helpers.guidToUuidBytes(Base64.getDecoder().decode(listId));
                UUID listIdentifier = Helpers.uuidFromBytes(guidArray);
                addRevocationEntryToList(listData, listIdentifier, 0, revocationList);
            }
        }
    }

    private void loadRevocationData(Document crlData) throws PRExceptions.RMServerException {
        // Resets all derived state before reading, so values from an earlier load never remain.
        loadedRevocationLists = new ArrayList<>();
        serverCrl = null;
        serverRevInfo = null;
        serverRevInfoVersion = 0;

        try {
            //Read revocation entries from crlData into loadedRevocationLists

            addRevocationEntriesToList(crlData, loadedRevocationLists);

            //Get the information of the RIV list, and if available use that Sequence Number as
            //the RIV version.

            int listIndex = findEntryInList("52D1FF11-D388-4edd-82B7-68EA4C20A16C", loadedRevocationLists);
            // The RIV counts only if its signature verifies; its sequence number then also becomes
            // the version of its own list entry.
            if (listIndex >= 0) {
                RevocationInformationVersion revInfo = new RevocationInformationVersion(loadedRevocationLists.get(listIndex).listData);
                if (revInfo.verifySignature()) {
                    serverRevInfoVersion = revInfo.getSequenceNumber();
                    serverRevInfo = revInfo;
                    loadedRevocationLists.get(listIndex).version = serverRevInfoVersion;
                }
            }

            if (serverRevInfo == null) {
                throw new PRExceptions.RMServerException("Revocation Data");
            }

            //Update the versions of the lists named in the RIV.
            CertificateRevocationList.RevocationList[] versionEntries = serverRevInfo.getEntries();
            // The inner loop has no break, so if two loaded lists share an ID, both get the
            // version. Lists that the RIV does not name keep version 0.
            for (int versionIndex = 0; versionIndex < versionEntries.length; ++versionIndex) {
                for (int revEntryIndex = 0; revEntryIndex < loadedRevocationLists.size(); ++revEntryIndex) {
                    if (versionEntries[versionIndex].listId.compareTo(loadedRevocationLists.get(revEntryIndex).listId) == 0) {
                        loadedRevocationLists.get(revEntryIndex).version = versionEntries[versionIndex].version;
                    }
                }
            }

            //Use the sequence number of the RIV v1 list as its version
            listIndex = findEntryInList("CCDE5A55-A688-4405-A88B-D13F90D5BA3E", loadedRevocationLists);
            // Runs after the RIV loop, so this list's own sequence number replaces any version the
            // RIV gave it.
            if (listIndex >= 0) {
                RevocationInformationVersion rivV1 = new RevocationInformationVersion(loadedRevocationLists.get(listIndex).listData);
                loadedRevocationLists.get(listIndex).version = rivV1.getSequenceNumber();
            }

            //Load the certificate revocation list, if present.
            listIndex = findEntryInList("4e9d8c8a-b652-45a7-9791-6925a6b4791f", loadedRevocationLists);
            // serverCrl stays null when no such list is present.
            if (listIndex >= 0) {
                serverCrl = new CertificateRevocationList(loadedRevocationLists.get(listIndex).listData, revocationAllowList);
            }
        } catch (Exception e) {
            // Every failure above, including the missing RIV, is rethrown with its message
            // appended to this prefix.
            throw new PRExceptions.RMServerException("Server Revocation Data" + e.getMessage());
        }
    }

    private void loadRevocationAllowList() throws PRExceptions.RMServerException, XPathExpressionException {
        Document revocationAllowData = null;
        // A non-empty inline allow XML takes precedence over the file path; when neither source is
        // present, the method returns early with an empty list.
        if (revocationAllowFileXml != null && !revocationAllowFileXml.isEmpty()) {
            revocationAllowData = Helpers.loadXmlFromString(revocationAllowFileXml);
        } else {
            if (revocationAllowFile == null || !new File(revocationAllowFile).exists()) {
                this.revocationAllowList = new byte[0];
                this.revocationAllowFile = "";

                return;
            }
            try {
                revocationAllowData = Helpers.loadXmlFromFile(this.revocationAllowFile);
            } catch (Exception e) {
                throw new PRExceptions.RMServerException("Revocation Allow File" + e.getMessage());
            }
        }
        loadRevocationAllowData(revocationAllowData);
    }

    private void loadRevocationAllowData(Document revocationAllowData) throws PRExceptions.RMServerException, XPathExpressionException {
        NodeList revocationAllowNodes = Helpers.getNodesXPath(revocationAllowData, "/RevAllowInfo/AllowList/CertificateHash");
        int digestSize = BCertChain.Consts.DRM_BCERT_SHA256_DIGEST_LENGTH;
        // Each hash is copied to offset digestSize × idx. For example, three hashes give an array
        // of 3 × digestSize bytes, with the third hash starting at 2 × digestSize. A digest of the
        // wrong length aborts the load.
        int allowListSize = digestSize * revocationAllowNodes.getLength();
        revocationAllowList = new byte[allowListSize];

        for (int idx = 0; idx < revocationAllowNodes.getLength(); idx++) {
            // The text is trimmed first, because Base64.getDecoder rejects whitespace with
            // IllegalArgumentException.
            byte[] digest = Base64.getDecoder().decode((((Element) revocationAllowNodes.item(idx)).getTextContent().trim()));
            if (digest.length != digestSize) {
                throw new PRExceptions.RMServerException("Invalid Revocation Allow Digest");
            }

            System.arraycopy(digest, 0, revocationAllowList, (digestSize * idx), digestSize);
        }
    }
}
