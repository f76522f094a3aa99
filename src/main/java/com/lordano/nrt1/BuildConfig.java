package com.lordano.nrt1;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
