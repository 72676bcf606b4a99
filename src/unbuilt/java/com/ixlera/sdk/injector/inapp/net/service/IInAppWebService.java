package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;

import java.util.List;

import te0.g_2;

/**
 * Network calls for in-app campaigns. Each returns a deferred g_2 rather than a result, so no
 * request happens until the caller runs it.
 */
public interface IInAppWebService {
    g_2<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload);

    g_2<CheckGlobalControlGroup> checkGlobalControlGroup(List<String> shardIds);

    g_2<DefinitionSegments> getDefinitions();

    g_2<RenderJinja> renderJinjaOrForceCheckSegment(Boolean forceCheckSegment, RenderJinjaOrCheckSegmentPayload payload);


}
