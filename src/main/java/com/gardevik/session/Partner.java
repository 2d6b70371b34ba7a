/*
 * Immutable name and version pair. create passes both strings through the shared checks before the
 * private constructor runs, and it is the only way to build an instance.
 */
package com.gardevik.session;

import gardevik.util.Checks;

public class Partner {
    private final String name;
    private final String version;

    private Partner(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Partner create(String name, String version) {
        Checks.checkNotNullOrEmpty(name, "Name is null or empty");
        Checks.checkNotNullOrEmpty(version, "Version is null or empty");
        return new Partner(name, version);
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }
}
