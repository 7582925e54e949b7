/*
 * Holds the playback policy of a license right and writes it into an XMR context. The settings are
 * a first-play expiration, five output protection levels, three lists of explicit output
 * protections keyed by UUID, extended playback restrictions and play enablers. Each list stays
 * null until its first add. The output protection and play enabler adders reject an entry whose
 * identifier is already present. addToContext enables the playback policy first and then emits
 * only the settings that differ from their defaults, in a fixed order.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.ClonedPKConstants;
import com.google.video.widevine.playready.ExtendedRestriction;
import com.google.video.widevine.playready.Helpers;
import com.google.video.widevine.playready.PlayEnabler;
import com.google.video.widevine.playready.Right;
import com.google.video.widevine.playready.rmsdk.XMR;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Defines the right to play content.
 */

public class PlayRight extends Right {

    private static final short MINIMUM_PROTECTION_LEVEL = 0;
    /**
     * Scans the list in order and throws on the first entry whose UUID equals the new one.
     * Configuration data is not compared, so the same UUID with different data still counts as a
     * duplicate.
     */
    static void checkForDuplicateExplicitOutputProtection(
            List<ExplicitOutputProtection> outputProtections,
            ExplicitOutputProtection protectionToAdd)
    {
        for (ExplicitOutputProtection outputProtection : outputProtections)
        {
            if (outputProtection.getIdentifier().equals(protectionToAdd.getIdentifier()))
            {
                throw new IllegalArgumentException("No Duplicate Output Protections");
            }
        }
    }

    /**
     * Duration.ZERO is the default and means no first-play expiration is written to the XMR.
     */
    public Duration getFirstPlayExpiration() {
        return firstPlayExpiration;
    }
    public void setFirstPlayExpiration(Duration value) {
        firstPlayExpiration = value;
    }
    /**
     * The five output protection levels default to 0 and are written only as a group, by
     * addToContext.
     */
    public int getUncompressedDigitalVideoOPL() {
        return uncompressedDigitalVideo;
    }
    public void setUncompressedDigitalVideoOPL(int value) {
        uncompressedDigitalVideo = value;
    }
    public int getCompressedDigitalVideoOPL() {
        return compressedDigitalVideo;
    }
    public void setCompressedDigitalVideoOPL(int value) {
        compressedDigitalVideo = value;
    }
    public int getAnalogVideoOPL() {
        return analogVideo;
    }
    public void setAnalogVideoOPL(int value) {
        analogVideo = value;
    }
    public int getCompressedDigitalAudioOPL() {
        return compressedDigitalAudio;
    }
    public void setCompressedDigitalAudioOPL(int value) {
        compressedDigitalAudio = value;
    }
    public int getUncompressedDigitalAudioOPL() {
        return uncompressedDigitalAudio;
    }
    public void setUncompressedDigitalAudioOPL(int value) {
        uncompressedDigitalAudio = value;
    }
    /**
     * Returns the live list, or null if nothing was added yet. Elements added directly to the
     * returned list skip the duplicate check.
     */
    public List<ExplicitOutputProtection> getAnalogVideoOutputProtectionList() {
        return analogVideoOutputProtections;
    }
    public List<ExplicitOutputProtection> getDigitalAudioOutputProtectionList() {
        return digitalAudioOutputProtections;
    }
    public List<ExplicitOutputProtection> getDigitalVideoOutputProtectionList() {
        return digitalVideoOutputProtections;
    }
    /**
     * Unlike the output protection adders, this performs no null or duplicate check. Restrictions
     * are written to the XMR in the order they were added.
     */
    @Override
    public void addExtendedRestriction(ExtendedRestriction restrictionToAdd) {
        if (playbackRestrictions == null) {
            playbackRestrictions = new ArrayList<ExtendedRestriction>();
        }

        playbackRestrictions.add(restrictionToAdd);
    }

    /**
     * Wraps the id and data in an ExplicitOutputProtection and delegates, so the same null and
     * duplicate rules apply.
     */
    public void addAnalogVideoOutputProtection(UUID analogVideoProtectionId,
            byte[] analogVideoProtectionData) {
        ExplicitOutputProtection data = new ExplicitOutputProtection(analogVideoProtectionId,
                analogVideoProtectionData);
        addAnalogVideoOutputProtection(data);
    }

    /**
     * The null check runs before the list is created, so a rejected null leaves the list
     * unchanged.
     */
    public void addAnalogVideoOutputProtection(ExplicitOutputProtection analogVideoProtection) {
        if (analogVideoProtection == null) {
            throw new IllegalArgumentException("analogVideoProtection is null");
        }

        if (analogVideoOutputProtections == null) {
            analogVideoOutputProtections = new ArrayList<ExplicitOutputProtection>();
        }

        // The duplicate check runs before add, so a rejected entry leaves the list as it was.
        checkForDuplicateExplicitOutputProtection(analogVideoOutputProtections,
                analogVideoProtection);
        analogVideoOutputProtections.add(analogVideoProtection);
    }

    /**
     * Same wrapping and delegation as the analog video overload.
     */
    public void addDigitalAudioOutputProtection(UUID digitalAudioProtectionId,
            byte[] digitalAudioProtectionData) {
        ExplicitOutputProtection data = new ExplicitOutputProtection(digitalAudioProtectionId,
                digitalAudioProtectionData);
        addDigitalAudioOutputProtection(data);
    }

    public void addDigitalAudioOutputProtection(ExplicitOutputProtection digitalAudioProtection) {
        if (digitalAudioProtection == null) {
            throw new IllegalArgumentException("digitalAudioProtection is null");
        }

        if (digitalAudioOutputProtections == null) {
            digitalAudioOutputProtections = new ArrayList<ExplicitOutputProtection>();
        }

        // Duplicates are checked only within the digital audio list. The same UUID may still
        // appear in the video lists.
        checkForDuplicateExplicitOutputProtection(digitalAudioOutputProtections,
                digitalAudioProtection);
        digitalAudioOutputProtections.add(digitalAudioProtection);
    }

    /**
     * Same wrapping and delegation as the analog video overload.
     */
    public void addDigitalVideoOutputProtection(UUID digitalVideoProtectionId,
            byte[] digitalVideoProtectionData) {
        ExplicitOutputProtection data = new ExplicitOutputProtection(digitalVideoProtectionId,
                digitalVideoProtectionData);
        addDigitalVideoOutputProtection(data);
    }

    public void addDigitalVideoOutputProtection(ExplicitOutputProtection digitalVideoProtection) {
        if (digitalVideoProtection == null) {
            throw new IllegalArgumentException("digitalVideoProtection is null");
        }

        if (digitalVideoOutputProtections == null) {
            digitalVideoOutputProtections = new ArrayList<ExplicitOutputProtection>();
        }

        // Duplicates are checked only within the digital video list.
        checkForDuplicateExplicitOutputProtection(digitalVideoOutputProtections,
                digitalVideoProtection);
        digitalVideoOutputProtections.add(digitalVideoProtection);
    }

    /**
     * Play enablers to add to this right.
     * @param playEnabler the play enabler to add; its technology id must not already be present
     */
    public void addPlayEnabler(PlayEnabler playEnabler) {
        if (playEnablers == null) {
            playEnablers = new ArrayList<PlayEnabler>();
        }

        // Technology ids are compared with equals. The first match throws, and the message names
        // the repeated id.
        for (PlayEnabler tempPlayEnabler : playEnablers) {
            if (tempPlayEnabler.getTechnologyId().equals(playEnabler.getTechnologyId())) {
                throw new IllegalArgumentException(
                        String.format("PlayEnabler with technology id %s already added.",
                                playEnabler.getTechnologyId()));
            }
        }

        playEnablers.add(playEnabler);
    }

    /**
     * Stops at the first restriction flagged must-understand. Returns false when no restrictions
     * have been added.
     */
    public boolean containsMustUnderstandExtendedRestriction() {
        boolean containsMustUnderstandRestriction = false;
        if (playbackRestrictions != null) {
            for (ExtendedRestriction res : playbackRestrictions) {
                if (res.getMustUnderstand()) {
                    containsMustUnderstandRestriction = true;
                    break;
                }
            }
        }
        return containsMustUnderstandRestriction;
    }

    /**
     * Considers only the digital video list. Analog and audio protections do not affect the
     * result.
     */
    public boolean containsDigitalVideoOp() {
        return(digitalVideoOutputProtections != null && !digitalVideoOutputProtections.isEmpty());
    }

    /**
     * Null until addExtendedRestriction is first called.
     */
    public List<ExtendedRestriction> getPlaybackRestrictions() {
        return playbackRestrictions;
    }

    /**
     * Null until addPlayEnabler is first called.
     */
    public List<PlayEnabler> getPlayEnablers() {
        return playEnablers;
    }

    private Duration firstPlayExpiration = Duration.ZERO;
    private int uncompressedDigitalVideo = 0;
    private int compressedDigitalVideo = 0;
    private int analogVideo = 0;
    private int compressedDigitalAudio = 0;
    private int uncompressedDigitalAudio = 0;

    /**
     * Null means "none added", and addToContext skips the list entirely.
     */
    private List<ExplicitOutputProtection> analogVideoOutputProtections = null;
    private List<ExplicitOutputProtection> digitalAudioOutputProtections = null;
    private List<ExplicitOutputProtection> digitalVideoOutputProtections = null;
    private List<ExtendedRestriction> playbackRestrictions;
    private List<PlayEnabler> playEnablers;

	@Override
	public void addToContext(XMR xmr) {
        // Called before any other XMR call, so that every later setting attaches to an enabled
        // playback policy.
        xmr.enablePlayBackPolicy();

        if (!firstPlayExpiration.isZero()) {
            // getSeconds drops sub-second parts: Duration.ofMillis(90500) is written as 90.
            xmr.setExpireAfterFirstPlay(firstPlayExpiration.getSeconds());
        }

        // If any single level is positive, all five are sent together. For example,
        // analogVideo=150 with the rest at 0 gives addPlayOPLs(0, 0, 150, 0, 0). Negative values
        // never trigger the call.
        if (uncompressedDigitalVideo > 0 || compressedDigitalVideo > 0 ||
            analogVideo > 0 || compressedDigitalAudio > 0 || uncompressedDigitalAudio > 0) {

            xmr.addPlayOPLs(uncompressedDigitalVideo, compressedDigitalVideo,
                    analogVideo, compressedDigitalAudio,
                    uncompressedDigitalAudio);
        }

        if (analogVideoOutputProtections != null) {
            // Add analog video output protections to the context
            for (ExplicitOutputProtection analogVideoOutputProtection :
                analogVideoOutputProtections) {
                // The UUID is converted to bytes with Helpers.getBytesFromUUID. Entries are
                // emitted in insertion order.
                xmr.addAnalogVideoOutputConfigRestriction(
                        Helpers.getBytesFromUUID(analogVideoOutputProtection.getIdentifier()),
                        analogVideoOutputProtection.getConfigurationData());
            }
        }

        if (digitalAudioOutputProtections != null) {
            // Add digital audio output protections to the context
            for (ExplicitOutputProtection digitalAudioOutputProtection : digitalAudioOutputProtections) {
                xmr.addDigitalAudioOutputConfigRestriction(
                        Helpers.getBytesFromUUID(digitalAudioOutputProtection.getIdentifier()),
                        digitalAudioOutputProtection.getConfigurationData());
            }
        }

        if (digitalVideoOutputProtections != null) {
            for (ExplicitOutputProtection digitalVideoOutputProtection : digitalVideoOutputProtections) {
                xmr.addDigitalVideoOutputConfigRestriction(
                        Helpers.getBytesFromUUID(digitalVideoOutputProtection.getIdentifier()),
                        digitalVideoOutputProtection.getConfigurationData());
            }
        }

        if (playbackRestrictions != null) {
            for (ExtendedRestriction playbackRestriction : playbackRestrictions) {
                // Each restriction is tagged with the playback policy container type, so it is
                // placed under the playback policy rather than another container.
                addRestrictionToContext(xmr,
                        ClonedPKConstants.XMR_OBJECT_TYPE_PLAYBACK_POLICY_CONTAINER, playbackRestriction);
            }
        }

        if (playEnablers != null) {
            for (PlayEnabler playEnabler : playEnablers) {
                // Each enabler writes its own data into the same XMR.
                playEnabler.addToContext(xmr);
            }
        }
    }
}
