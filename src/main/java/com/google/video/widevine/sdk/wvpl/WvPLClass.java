/*
 * Base for objects that own a native peer handle, where 0 means no peer. getPeer() builds the
 * handle on demand through initializePeer(), and close() or finalize() destroys it through
 * destroyPeer() and resets it to 0.
 */
package com.google.video.widevine.sdk.wvpl;

import java.io.Closeable;
import java.io.IOException;

abstract class WvPLClass implements Closeable {
  @Override
  public void close() throws IOException {
    // The 0 check makes close() idempotent, and the reset lets a later getPeer() build a fresh
    // peer.
    if (peer != 0) {
      destroyPeer();
      resetPeer();
    }
  }

  @Override
  public void finalize() {
    try {
      close();
    } catch (IOException e) {
      System.out.println("IOException when closing: " + e.getMessage());
    }
  }

  protected long getPeer() {
    if (peer == 0) {
      initializePeer();
    }
    return peer;
  }

  protected void resetPeer() {
    peer = 0;
  }

  abstract void initializePeer();
  abstract void destroyPeer();

  protected long peer = 0L;
}
