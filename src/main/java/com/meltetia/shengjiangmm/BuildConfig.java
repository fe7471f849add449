package com.meltetia.shengjiangmm;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
