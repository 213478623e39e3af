package com.frontrowofficial;

/** The build's constants (Gradle would generate this class; the Maven build keeps it as source). */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.frontrowofficial";
    public static final String VERSION_NAME = "1.0";
}
