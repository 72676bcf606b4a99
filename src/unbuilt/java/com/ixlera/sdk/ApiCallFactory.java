package com.ixlera.sdk;

import an0.c1_2;

import cl0.c0_2;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface ApiCallFactory {
    /**
     * The list may be null.
     */
    c1_2 createCall(SdkConfig sdkConfig, @Nullable List<c0_2> list);
}
