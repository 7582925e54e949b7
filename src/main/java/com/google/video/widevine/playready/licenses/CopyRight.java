/*
 * Models a copy right: a copy count that defaults to Integer.MAX_VALUE, plus copy enablers that
 * are unique by technology ID. addToContext writes the copy count to the XMR context and then lets
 * each enabler write itself. It fails if no enabler has been added.
 */
package com.google.video.widevine.playready.licenses;

import com.google.video.widevine.playready.CopyEnabler;
import com.google.video.widevine.playready.Right;
import com.google.video.widevine.playready.exceptions.PRExceptions;
import com.google.video.widevine.playready.rmsdk.XMR;

import java.util.ArrayList;
import java.util.List;

public class CopyRight extends Right {

    private int copyCount;
    /**
     * Created by the first addCopyEnabler call, so getCopyEnablers returns null until then and the
     * live list afterwards.
     */
    private List<CopyEnabler> copyEnablers;

    public CopyRight() {
        this.copyCount = Integer.MAX_VALUE;
    }

    public int getCopyCount() {
        return this.copyCount;
    }

    /**
     * Any int is accepted, including zero and negative values.
     */
    public void setCopyCount(int value) {
        this.copyCount = value;
    }

    public void addCopyEnabler(CopyEnabler copyEnabler) {

        if (this.copyEnablers == null) {
            this.copyEnablers = new ArrayList<>();
        }

        // Technology IDs are compared with equals; a second enabler with an equal ID is rejected
        // and the first one stays.
        for (CopyEnabler ce : this.copyEnablers) {
            if (ce.getTechnologyId().equals(copyEnabler.getTechnologyId())) {
                throw new IllegalArgumentException(String.format(
                        "CopyEnabler with technology id %s already added.",
                        copyEnabler.getTechnologyId()));
            }
        }

        this.copyEnablers.add(copyEnabler);
    }

    @Override
    public void addToContext(XMR xmr) throws PRExceptions.RMServerException {

        if ((this.copyEnablers == null)
                || this.copyEnablers.isEmpty()) {
            throw new PRExceptions.RMServerException(
                    "No CopyEnabler has been added to CopyRight");
        }

        // The copy count entry is written before the enablers, which follow in insertion order.
        xmr.addCopyRight(this.getCopyCount());

        if (this.copyEnablers != null) {
            for (CopyEnabler ce : this.copyEnablers) {
                ce.addToContext(xmr);
            }
        }
    }

    public List<CopyEnabler> getCopyEnablers() {
        return this.copyEnablers;
    }
}
