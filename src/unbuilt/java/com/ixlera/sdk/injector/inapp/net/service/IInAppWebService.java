package com.ixlera.sdk.injector.inapp.net.service;

import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegment;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.DefinitionSegments;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.CheckGlobalControlGroup;

import java.util.List;
import io.reactivex.rxjava3.core.Observable;


/**
 * Network calls for in-app campaigns. Each returns a deferred Observable rather than a result, so no
 * request happens until the caller runs it.
 */
public interface IInAppWebService {
    Observable<CheckAbxAndSegment> checkAbxAndSegments(CheckAbxAndSegmentPayload payload);

    Observable<CheckGlobalControlGroup> checkGlobalControlGroup(List<String> shardIds);

    Observable<DefinitionSegments> getDefinitions();

    Observable<RenderJinja> renderJinjaOrForceCheckSegment(Boolean forceCheckSegment, RenderJinjaOrCheckSegmentPayload payload);


}
