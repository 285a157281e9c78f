package com.welnetro.rs;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
