package com.dordalia.shark.adventure;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
