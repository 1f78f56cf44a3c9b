package edu.alsanex.SpeedColor;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
