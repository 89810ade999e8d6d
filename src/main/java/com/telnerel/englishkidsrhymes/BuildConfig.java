package com.telnerel.englishkidsrhymes;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
