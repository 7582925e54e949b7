/*
 * Reads client details from an XML element: the text of its first CLIENTVERSION descendant and the
 * integer value of its first APPSECURITY descendant. It holds the two as an immutable pair. The
 * static lookup helpers return null or 0 when the tag is missing or empty, and the factory uses
 * the same values when no element is given.
 */
package com.google.video.widevine.playready;

import com.ibm.icu.lang.UCharacter;
import com.ibm.icu.util.ULocale;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ClientInfo
{

    private final String clientVersion;
    private final int appSecLevel;

    public static String getStringFromDocument(Element inputElement, String elementName)
    {

        if (inputElement == null)
            throw new IllegalArgumentException("Element is null");

        if (elementName == null)
            throw new IllegalArgumentException("Element name is null");

        String returnValue = null;

        // getElementsByTagName searches all descendants, not just direct children, and only the
        // first match in document order is read.
        Node node = inputElement.getElementsByTagName(elementName).item(0);

        if (node != null)
        {
            if (node.getTextContent().length() > 0)
                returnValue = node.getTextContent();
        }
        return returnValue;
    }

    public static int getIntegerFromDocument(Element inputElement, String elementName)
    {
        if (inputElement == null)
            throw new IllegalArgumentException("Element is null");

        if (elementName == null)
            throw new IllegalArgumentException("Element name is null");

        int returnValue = 0;

        Node node = inputElement.getElementsByTagName(elementName).item(0);

        if (node != null)
        {
            if (node.getTextContent().length() > 0)
            {

                String integerAsString = node.getTextContent().trim();

                // The prefix check ignores case, so "0x1F" and "0X1F" both give 31. Other text is
                // parsed as decimal, so "150" gives 150, and malformed text throws
                // NumberFormatException to the caller.
                if (UCharacter.toLowerCase(ULocale.ROOT, integerAsString).startsWith("0x"))
                {
                    // skip the "0x" prefix before parsing as hex
                    returnValue = Integer.parseInt(integerAsString.substring(2), 16);
                }
                else
                {
                    returnValue = Integer.parseInt(integerAsString, 10);
                }
            }
        }
        return returnValue;
    }

    public static ClientInfo getClientVersionInformation(Element clientInfoNode)
    {

        String clientVersion = null;
        int appSecLevel = 0;


        // A null element yields a ClientInfo holding a null version and level 0 rather than an
        // exception.
        if (clientInfoNode != null)
        {
            clientVersion = ClientInfo.getStringFromDocument(clientInfoNode, "CLIENTVERSION");
            appSecLevel = ClientInfo.getIntegerFromDocument(clientInfoNode, "APPSECURITY");
        }

        return new ClientInfo(clientVersion, appSecLevel);
    }

    public ClientInfo(String clientVersion, int applicationSecurityLevel)
    {
        this.clientVersion = clientVersion;
        this.appSecLevel = applicationSecurityLevel;
    }

    public String getClientVersion()
    {
        return clientVersion;
    }


    public int getApplicationSecurityLevel()
    {
        return appSecLevel;
    }
}
