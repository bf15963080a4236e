package com.alnolix.temlibrary;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.alnolix.temlibrary";
    public static final boolean DEBUG = false;
}
