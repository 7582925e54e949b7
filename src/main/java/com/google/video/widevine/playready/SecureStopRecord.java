/*
 * Immutable value for one secure stop session: its id, start and update times, and whether it has
 * stopped. The secure stop response writes each record's session id as a Base64 SessionID element.
 */
package com.google.video.widevine.playready;

import java.time.LocalDateTime;
import java.util.UUID;

/**
 * SecureStopRecord holds the state of a single secure stop session.
 */
public class SecureStopRecord {
  private final UUID sessionId;
  private final LocalDateTime startTime;
  private final LocalDateTime updateTime;
  private final boolean stopped;

  /**
   * Arguments are stored as given, with no null check and no check that updateTime follows
   * startTime.
   */
  public SecureStopRecord(
      UUID sessionId, LocalDateTime startTime, LocalDateTime updateTime, boolean stopped) {
    this.sessionId = sessionId;
    this.startTime = startTime;
    this.updateTime = updateTime;
    this.stopped = stopped;
  }

  public UUID getSessionId() {
    return this.sessionId;
  }

  public LocalDateTime getStartTime() {
    return this.startTime;
  }

  public LocalDateTime getUpdateTime() {
    return this.updateTime;
  }

  public boolean getStopped() {
    return this.stopped;
  }
}
