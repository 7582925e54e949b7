package com.google.video.widevine.playready.config;

/**
 * Configuration for Revenue Tracking logging: log directory, file name prefix,
 * log and buffer sizes, buffer water mark and flush frequency.
 */
public class RevenueTrackingConfig {
  /**
   * 3145728 bytes is 3 × 1024 × 1024.
   */
  private static final int DEFAULT_BUFFER_SIZE = 3145728; // 3MB

  private static final int DEFAULT_WATER_MARK_PERCENT = 80;

  private static final int DEFAULT_MAX_LOG_MULTIPLIER = 10;

  private static final int DEFAULT_FLUSH_FREQUENCY = 3600; // 1 hour

  // default minimum values
  private static final int MIN_BUFFER_SIZE = 2048;

  /**
   * The water mark bounds are inclusive and enforced only in setBufferWaterMark. Fields set
   * directly within the package skip them.
   */
  private static final int MIN_BUFFER_WATER_MARK_PERCENTAGE = 25;

  private static final int MAX_BUFFER_WATER_MARK_PERCENTAGE = 99;

  private static final int MIN_FLUSH_FREQUENCY = 60; // 1 minute

  private static final int MIN_MAX_LOG_SIZE = 20480;

  
  /**
   * There is no default, so this stays null until set.
   */
  String logDirectory;
  String fileNamePrefix = "RMSDK_RT_";  
  /**
   * The default is 3145728 × 10 = 31457280 bytes.
   */
  int maxLogSize = DEFAULT_BUFFER_SIZE * DEFAULT_MAX_LOG_MULTIPLIER;
  int bufferSize = DEFAULT_BUFFER_SIZE;
  int bufferWaterMark = DEFAULT_WATER_MARK_PERCENT;
  int flushFrequency = DEFAULT_FLUSH_FREQUENCY;  
  /**
   * The setter accepts null here as well as true or false.
   */
  Boolean loggingEnabled = false;

  public RevenueTrackingConfig() { }

  public static int getLogSizeBasedOnBufferSize(int bufferSize) {
    // This is int arithmetic. A bufferSize above 214748364 overflows and returns a negative size.
    return bufferSize * DEFAULT_MAX_LOG_MULTIPLIER;
  }

  /**
   * Gets a value indicating where to log the Revenue Tracking events.
   */
  public String getlogDirectory() {
    return logDirectory;
  }

  /**
   * Sets a value indicating where to log the Revenue Tracking events.
   */
  public void setlogDirectory(String logDirectory) {
    this.logDirectory = logDirectory;
  }

  /**
   * Gets a value indicating the prefix of the file name where to log
   * the Revenue Tracking events.
   */
  public String getFileNamePrefix() {
    return fileNamePrefix;
  }

  /**
   * Sets a value indicating the prefix of the file name where to log
   * the Revenue Tracking events.
   */
  public void setFileNamePrefix(String fileNamePrefix) {
    this.fileNamePrefix = fileNamePrefix;
  }

  /**
   * Gets the maximum size of a RevenueTracking log file.
   */

  public int getMaxLogSize() {
    return maxLogSize;
  }

  /**
   * Sets the maximum size of a RevenueTracking log file. Throws if the
   * value is below 20K.
   */
  public void setMaxLogSize(int maxLogSize) {
    if (maxLogSize < MIN_MAX_LOG_SIZE) {
      throw new IllegalArgumentException("Max log size.");
    }
    this.maxLogSize = maxLogSize;
  }

  /**
   * Gets a value in percent at which the Revenue Tracking log file is written
   * before the full buffer is reached. The default value is 80.
   */
  public int getBufferWaterMark() {
    return bufferWaterMark;
  }

  /**
   * Sets a value in percent at which the Revenue Tracking log file is written
   * before the full buffer is reached. Values outside 25 to 99 are rejected.
   */
  public void setBufferWaterMark(int bufferWaterMark) {
    // A rejected value leaves the previous water mark in place. For example, 100 throws and 80
    // stays.
    if ((bufferWaterMark < MIN_BUFFER_WATER_MARK_PERCENTAGE)
        || (bufferWaterMark > MAX_BUFFER_WATER_MARK_PERCENTAGE)) {
      throw new IllegalArgumentException("Invalid buffer water mark");
    }
    this.bufferWaterMark = bufferWaterMark;
  }

  /**
   * Gets the size of the Revenue Tracking buffer. The default value for the
   * buffer size is 3MB.
   */
  public int getBufferSize() {
    return bufferSize;
  }

  /**
   * Sets the size of the Revenue Tracking buffer. Throws if the value
   * is below 2K.
   */
  public void setBufferSize(int bufferSize) {
    if (bufferSize < MIN_BUFFER_SIZE) {
      throw new IllegalArgumentException("Invalid buffer size.");
    }
    this.bufferSize = bufferSize;
  }

  /**
   * Gets the flush frequency in seconds. Default is 1 hour.
   */
  public int getFlushFrequency() {
    return flushFrequency;
  }

  /**
   * Sets the flush frequency in seconds. Nonzero values lower than 60 seconds
   * are set to 60 seconds.
   */
  public void setFlushFrequency(int value) {
    // Zero is kept as given. Every other value below 60, negatives included, becomes 60. For
    // example, 30 becomes 60, 0 stays 0 and 90 stays 90.
    if (value == 0 || value >= MIN_FLUSH_FREQUENCY) {
      flushFrequency = value;
    } else {
      flushFrequency = MIN_FLUSH_FREQUENCY;
    }
  }

  /**
   * Gets the option to enable Revenue Tracking. Default value is false
   */
  public Boolean getLoggingEnabled() {
    return loggingEnabled;
  }

  /**
   * Sets the option to enable Revenue Tracking. Default value is false
   */
  public void setLoggingEnabled(Boolean value) {
    loggingEnabled = value;
  }

}
