/*
 * Holds PlayReady records with at most one per record type; the list is created on first add, and
 * a record whose type is already present is rejected.
 */
package com.google.video.widevine.playready.packaging;

import java.util.ArrayList;
import java.util.List;

public class PlayReadyObject {
  public void addPlayReadyRecord(PlayReadyRecord record) {
    if (records == null) records = new ArrayList<PlayReadyRecord>();

    for (PlayReadyRecord playreadyrecord : records) {
      if (playreadyrecord.type == record.type) {
        throw new IllegalArgumentException("PlayReadyObject is duplicate record.");
      }
    }
    records.add(record);
  }

  private List<PlayReadyRecord> records;
}
