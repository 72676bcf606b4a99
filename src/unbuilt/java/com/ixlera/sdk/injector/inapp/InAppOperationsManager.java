/*
 * Runs in-app campaigns from fetching definitions to showing them. checkAvailableInApps stores
 * definitions when forced or when the cron's time limit has passed, and may record control-group
 * membership. For each event, checkMatchingCampaigns lets findCampaign pick, on the IO scheduler,
 * the triggered definitions that match and pass time, capping and group checks, sorted by
 * priority. Back on the main thread, the first one gets a variant from storage or the API and is
 * rendered locally or through the API before the renderer shows it. The singleton's listener and
 * currentEvent are shared across these paths.
 */
package com.ixlera.sdk.injector.inapp;

import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.ClientManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.injector.inapp.cron.InAppCron;
import com.ixlera.sdk.injector.inapp.net.model.AbxAndSegmentDetails;
import com.ixlera.sdk.injector.inapp.net.model.Audience;
import com.ixlera.sdk.injector.inapp.net.model.CampaignDetails;
import com.ixlera.sdk.injector.inapp.net.model.CheckAbxAndSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinja;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaContext;
import com.ixlera.sdk.injector.inapp.net.model.RenderJinjaOrCheckSegmentPayload;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.variant.Variant;
import com.ixlera.sdk.injector.inapp.net.service.IInAppWebService;
import com.ixlera.sdk.injector.inapp.net.service.InAppWebService;
import com.ixlera.sdk.injector.inapp.persistence.IInAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.InAppStorageManager;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.ui.IInAppRenderingManager;
import com.ixlera.sdk.injector.inapp.ui.InAppRenderingManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fetches in-app definitions, matches tracked events against their triggers and hands the chosen
 * variant of the first accepted campaign to the rendering manager.
 */
public class InAppOperationsManager implements IInAppOperationsManager {

    /**
     * Sets how many delayed retries a rendering request gets: with attempts 1, 2 and 3 the handler
     * waits 1, 2 and 3 seconds, and the fourth error is passed on.
     */
    private static final int MAX_RETRIES = 3;
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still share one
     * manager.
     */
    private static InAppOperationsManager instance;

    private final IInAppStorageManager storage = InAppStorageManager.getInstance();
    private final IInAppWebService webService = InAppWebService.getInstance();
    private final IInAppRenderingManager renderer = InAppRenderingManager.getInstance();
    /**
     * Holds the update time limit that checkAvailableInApps tests and resets after each stored
     * fetch.
     */
    private final InAppCron cron = new InAppCron();
    /**
     * Starts as OnInAppListener.NULL, and registerInAppListener never stores null, so render calls
     * onContextFromAppRequired without a null check.
     */
    private OnInAppListener listener = OnInAppListener.NULL;
    // The event being matched; read by the match check of DefinitionPredicate.
    private Event currentEvent;

    public static synchronized InAppOperationsManager getInstance() {
        if (instance == null) {
            instance = new InAppOperationsManager();
        }
        return instance;
    }

    /**
     * Time window and capping both have to pass, and the client must be in none of the campaign's
     * global control groups.
     */
    static boolean isDefinitionAccepted(InAppOperationsManager manager, InAppDefinition definition) {
        // Boolean.TRUE.equals makes a null answer from storage count as failing, so either check
        // returning null rejects the definition.
        if (!Boolean.TRUE.equals(manager.storage.isTimeConditionsPassed(definition))
                || !Boolean.TRUE.equals(manager.storage.isCappingPassed(definition))) {
            return false;
        }
        List<String> groups = definition.getOptions() == null ? null : definition.getOptions().getUsesGlobalControlGroups();
        // When no groups are listed, no membership lookup is needed.
        if (groups == null || groups.isEmpty()) {
            return true;
        }
        // Membership is looked up for the current client id; one row with isInGCG true rejects the
        // definition, while false or null rows are ignored.
        for (InAppGCGInfo info : manager.storage.searchForGCG(groups, ClientAccountManager.getInstance().getClientId())) {
            if (Boolean.TRUE.equals(info.isInGCG())) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the definition's event triggers names the action of the current event.
     */
    static boolean isDefinitionMatched(InAppOperationsManager manager, InAppDefinition definition) {
        Event event = manager.currentEvent;
        // Without a current event, conditions or triggers there is nothing to compare, so the
        // definition is not matched.
        if (event == null || definition.getConditions() == null || definition.getConditions().getEventTriggers() == null) {
            return false;
        }
        for (EventTrigger trigger : definition.getConditions().getEventTriggers()) {
            // A trigger with no action is skipped; the comparison is exact and case-sensitive,
            // e.g. event action "purchase" matches only a trigger action named "purchase".
            if (trigger.getAction() != null && event.getAction() != null && event.getAction().equals(trigger.getAction().getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void registerInAppListener(OnInAppListener listener) {
        // Null is replaced by the NULL listener, and the renderer gets the same object, so both
        // sides call one listener.
        this.listener = listener == null ? OnInAppListener.NULL : listener;
        renderer.setInAppListener(this.listener);
    }

    @Override
    public void removeInAppListener() {
        // Goes through registerInAppListener so the renderer is reset to the NULL listener too.
        registerInAppListener(null);
    }

    @Override
    public void checkMatchingCampaigns(final Event event) {
        // Checked up front to skip matching while a campaign is on screen; show checks again
        // because the work below finishes later.
        if (event == null || renderer.isCampaignCurrentlyShown()) {
            return;
        }
        Observable.fromCallable(() -> findCampaign(event))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    // Only the head of the sorted list is displayed; lower-priority candidates are
                    // dropped for this event.
                    if (!found.isEmpty()) {
                        display(found.get(0), event);
                    }
                }, e -> SdkLogger.error("In-app matching failed: " + e));
    }

    // Runs on the IO scheduler: the storage reads the databases synchronously.
    private synchronized List<InAppDefinition> findCampaign(Event event) {
        // Synchronized because currentEvent is shared: two events matched at once on the IO pool
        // could otherwise overwrite each other's event before the match checks read it.
        List<String> hashes = new ArrayList<>();
        for (InAppTrigger trigger : storage.searchForTrigger(event.getAction())) {
            hashes.add(trigger.getCampaignHash());
        }
        // When no trigger names this action, currentEvent is left untouched and no definitions are
        // loaded.
        if (hashes.isEmpty()) {
            return Collections.emptyList();
        }
        // Set before the predicates run, since the match check reads currentEvent rather than a
        // parameter.
        currentEvent = event;
        DefinitionPredicate accepted = new DefinitionPredicate(this, 0);
        DefinitionPredicate matched = new DefinitionPredicate(this, 1);
        List<InAppDefinition> candidates = new ArrayList<>();
        for (InAppDefinition definition : storage.filterCappingForLifetime(storage.getDefinitionsByCampaignHash(hashes))) {
            // With &&, accepted.test runs only for definitions whose matched.test returned true.
            if (matched.test(definition) && accepted.test(definition)) {
                candidates.add(definition);
            }
        }
        // The highest priority wins; a missing priority counts as the lowest.
        Collections.sort(candidates, (a, b) -> Integer.compare(priorityOf(b), priorityOf(a)));
        // Collections.sort is stable, so equal priorities keep storage order; e.g. priorities 5,
        // none and 10 come out as 10, 5, none.
        return candidates;
    }

    private static int priorityOf(InAppDefinition definition) {
        Integer priority = definition.getOptions() == null ? null : definition.getOptions().getPriority();
        // Integer.MIN_VALUE puts definitions without options or priority after any set value.
        return priority == null ? Integer.MIN_VALUE : priority;
    }

    /**
     * Asks the API for the variant (and the segment, when the audience is one) unless both are
     * known, then renders the variant, through the API when it is dynamic or the segment is forced.
     */
    private void display(final InAppDefinition definition, final Event event) {
        final String hash = definition.getCampaignHash();
        final Audience audience = definition.getAudience();
        // A null isSegment counts as not a segment audience.
        final boolean segment = audience != null && Boolean.TRUE.equals(audience.getIsSegment());
        String storedVariantId = storage.getChosenVariantIdForCampaign(hash);
        // A stored variant is reused without a request only for non-segment audiences; segment
        // audiences always ask the API.
        if (storedVariantId != null && !segment) {
            render(definition, event, storedVariantId);
            return;
        }
        List<String> only = Collections.singletonList(hash);
        List<String> none = Collections.emptyList();
        // Traced: a segment with no stored variant sends the hash in both lists, a non-segment
        // with no stored variant sends it only in the second, and a segment with a stored variant
        // sends it only in the first.
        webService.checkAbxAndSegments(new CheckAbxAndSegmentPayload(segment ? only : none, storedVariantId == null ? only : none))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // For a segment audience the stored variant is not used until the response
                    // lists this campaign as a segment.
                    String variantId = segment ? null : storedVariantId;
                    if (response.getData() != null && response.getData().getCampaigns() != null) {
                        for (AbxAndSegmentDetails details : response.getData().getCampaigns()) {
                            if (!hash.equals(details.getCampaignHash())) {
                                continue;
                            }
                            // The campaign is not in the segment, so the lambda returns before
                            // saving or rendering anything.
                            if (segment && !Boolean.TRUE.equals(details.getIsSegment())) {
                                return;
                            }
                            // For a confirmed segment this falls back to the stored variant, which
                            // a variant id from the API then replaces.
                            if (variantId == null) {
                                variantId = storedVariantId;
                            }
                            if (details.getVariantId() != null) {
                                variantId = details.getVariantId();
                            }
                        }
                    }
                    // A segment audience whose hash is missing from the response stays null even
                    // with a stored variant, so nothing is saved or shown.
                    if (variantId != null) {
                        // Saved before rendering, so for a non-segment audience the next event for
                        // this campaign skips the request.
                        storage.saveVariant(hash, variantId);
                        render(definition, event, variantId);
                    }
                }, e -> SdkLogger.error("In-app variant check failed: " + e));
    }

    /**
     * variantId must be non-null: both callers check it first, and equals is called on it.
     */
    private void render(final InAppDefinition definition, Event event, String variantId) {
        Variant variant = null;
        if (definition.getContents() != null && definition.getContents().getVariants() != null) {
            for (Variant candidate : definition.getContents().getVariants()) {
                // There is no break, so if two variants share the id, the later one wins.
                if (variantId.equals(candidate.getId())) {
                    variant = candidate;
                }
            }
        }
        // An id no longer present in the definition's contents shows nothing.
        if (variant == null) {
            return;
        }
        Audience audience = definition.getAudience();
        boolean forceSegment = audience != null && Boolean.TRUE.equals(audience.getForceSegment());
        // Static variants of unforced audiences are shown as stored, with no API call and no
        // listener context.
        if (!Boolean.TRUE.equals(variant.getIsDynamic()) && !forceSegment) {
            show(variant, definition);
            return;
        }
        InAppMessageData data = new InAppMessageData(definition.getCampaignHash(), variantId,
                definition.getOptions() == null ? null : definition.getOptions().getAdditionalParameters(), false);
        // The listener supplies app context that is sent along with the event for API rendering;
        // with no listener registered, this is the NULL listener's answer.
        HashMap<String, Object> contextApp = listener.onContextFromAppRequired(data);
        RenderJinjaOrCheckSegmentPayload payload = new RenderJinjaOrCheckSegmentPayload(
                new RenderJinjaContext(contextApp, event),
                new CampaignDetails(definition.getCampaignHash(), variantId, variant.getIsDynamic()));
        // Each call builds a new retry handler, so its attempt count starts at zero for every
        // rendering. retryWhen resubscribes when the returned observable emits and fails when it
        // errors; onErrorResumeNext then hands the final error to a mapper built around the error
        // handler.
        webService.renderJinjaOrForceCheckSegment(forceSegment, payload)
                .retryWhen(errors -> errors.flatMap(new InAppErrorMapper(new InAppDefinitionRetryHandler(), definition, 2)))
                .onErrorResumeNext(new InAppErrorMapper(new InAppDefinitionErrorHandler(this), definition, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rendered -> {
                    // The response is cast to RenderJinja, and only a returned variant is shown.
                    RenderJinja result = (RenderJinja) rendered;
                    if (result.getData() != null && result.getData().getVariant() != null) {
                        show(result.getData().getVariant(), definition);
                    }
                }, e -> SdkLogger.error("In-app rendering failed: " + e));
    }

    // A display counts for capping only when the renderer took the campaign (the listener let it
    // show and no other campaign was on screen).
    private void show(Variant variant, InAppDefinition definition) {
        // The async steps since checkMatchingCampaigns may have let another campaign appear, so
        // this rechecks before showing.
        if (renderer.isCampaignCurrentlyShown()) {
            return;
        }
        renderer.show(variant, definition.getCampaignHash(), definition.getOptions(), false);
        if (renderer.isCampaignCurrentlyShown()) {
            storage.saveInAppDisplayed(definition.getCampaignHash());
        }
    }

    /**
     * Fetches the definitions when forced or when the stored update time limit has passed, then
     * replaces the stored ones.
     */
    @Override
    public void checkAvailableInApps(Boolean forceCheck) {
        // A null forceCheck counts as not forced, and a null answer from the cron counts as not
        // passed.
        if (!Boolean.TRUE.equals(forceCheck) && !Boolean.TRUE.equals(cron.isTimeLimitPassed())) {
            return;
        }
        // There is no observeOn, so the storage writes below run on the IO scheduler thread.
        webService.getDefinitions()
                .subscribeOn(Schedulers.io())
                .subscribe(segments -> {
                    // A missing list is treated as empty before it is handed to storage.
                    List<InAppDefinition> definitions = segments.getData() == null
                            ? new ArrayList<>() : segments.getData();
                    // Old rows are cleared before the new definitions and triggers are saved.
                    storage.clearExpiredDefinitionsAndVariantsAndGCGFromCache();
                    storage.clearDefinitionsFromUnavailableCampaigns(definitions);
                    storage.saveInAppDefinitionsAndTriggers(definitions);
                    // The time limit is reset only after a successful fetch; on error it is not
                    // reset, so the next call fetches again.
                    cron.prepareTimeLimit();
                    if (Ixlera.settings.inAppMessaging.checkGlobalControlGroupsOnDefinitionsFetch) {
                        checkGlobalControlGroups(definitions);
                    }
                }, e -> SdkLogger.error("In-app definitions fetch failed: " + e));
    }

    private void checkGlobalControlGroups(List<InAppDefinition> definitions) {
        // Collects each group name once, keeping first-seen order; e.g. [A, B] and [B, C] give [A,
        // B, C].
        final List<String> groups = new ArrayList<>();
        for (InAppDefinition definition : definitions) {
            if (definition.getOptions() != null && definition.getOptions().getUsesGlobalControlGroups() != null) {
                for (String group : definition.getOptions().getUsesGlobalControlGroups()) {
                    if (!groups.contains(group)) {
                        groups.add(group);
                    }
                }
            }
        }
        // When no campaign uses a control group, no request is made.
        if (groups.isEmpty()) {
            return;
        }
        webService.checkGlobalControlGroup(groups)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.getData() == null || response.getData().getControlGroupsHashmap() == null) {
                        return;
                    }
                    // The uuid and client id are read when the response arrives, not when the
                    // request was sent.
                    String uuid = ClientManager.getInstance().getUuid();
                    String clientId = ClientAccountManager.getInstance().getClientId();
                    List<InAppGCGInfo> infos = new ArrayList<>();
                    for (Map.Entry<String, Boolean> entry : response.getData().getControlGroupsHashmap().entrySet()) {
                        // Adds one row per group in the response map, keeping its membership flag
                        // as given, null included.
                        infos.add(new InAppGCGInfo(uuid, clientId, entry.getKey(), entry.getValue()));
                    }
                    storage.saveInAppGCGGroupsInfo(infos);
                }, e -> SdkLogger.error("Global control group check failed: " + e));
    }

    /**
     * The client changed: stored rows move to the new client id and the definitions are fetched
     * again.
     */
    @Override
    public void onClientContextChanged() {
        // Stored rows move to the new client id before the forced fetch, which bypasses the cron
        // limit.
        String clientId = ClientAccountManager.getInstance().getClientId();
        storage.updateClientIdInDefinitionsTable(clientId);
        storage.updateClientIdInVariantsTable(clientId);
        storage.updateClientIdInDisplayTable(clientId);
        checkAvailableInApps(true);
    }

    @Override
    public void forceInAppClose(String reason) {
        renderer.forceInAppClose(reason);
    }

    /**
     * Shows the given variant of a stored campaign as a test, with no trigger, capping or variant
     * choice involved.
     */
    @Override
    public void showTestInApp(final String definition, final String contextHashDef) {
        // definition holds a campaign hash and contextHashDef a variant id; storage is read on the
        // IO scheduler and rendering happens on the main thread.
        Observable.fromCallable(() -> storage.getDefinitionsByCampaignHash(Collections.singletonList(definition)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(found -> {
                    for (InAppDefinition stored : found) {
                        if (stored.getContents() == null || stored.getContents().getVariants() == null) {
                            continue;
                        }
                        for (Variant variant : stored.getContents().getVariants()) {
                            if (variant.getId() != null && variant.getId().equals(contextHashDef)) {
                                // There is no break and no shown check, so every stored variant
                                // with this id is passed to the renderer.
                                renderer.showTestingInApp(variant, definition);
                            }
                        }
                    }
                }, e -> SdkLogger.error("Test in-app failed: " + e));
    }

    @Override
    public Boolean isCampaignShown() {
        return renderer.isCampaignCurrentlyShown();
    }

    @Override
    public void setCampaignIsShown(Boolean isShown) {
        // A null argument clears the flag.
        renderer.setIsCampaignCurrentlyShown(Boolean.TRUE.equals(isShown));
    }

    /**
     * Ends a failed rendering of a definition with no result; a campaign that the API no longer
     * knows is removed from storage.
     */
    public static final class InAppDefinitionErrorHandler implements Function<Throwable, Observable<Object>> {
        /**
         * Gives the static helpers access to the manager's storage.
         */
        private final InAppOperationsManager manager;

        InAppDefinitionErrorHandler(InAppOperationsManager manager) {
            this.manager = manager;
        }

        /**
         * Logs with the campaign hash and returns an empty Observable as Object, which completes
         * without emitting anything.
         */
        static Object resumeOnError(InAppDefinitionErrorHandler handler, InAppDefinition definition, Throwable error) {
            SdkLogger.error("In-app " + definition.getCampaignHash() + " not rendered: " + error);
            return Observable.empty();
        }

        static Object resumeOnFailure(InAppDefinitionErrorHandler handler, InAppDefinition definition, Throwable error) {
            // Deletes the stored definition and triggers before logging, so the campaign can no
            // longer be found for later events.
            handler.manager.storage.deleteDefinitionAndTriggers(definition.getCampaignHash());
            return resumeOnError(handler, definition, error);
        }

        @Override
        public Observable<Object> apply(Throwable error) {
            // Gives the same result as resumeOnError but without a definition to name.
            SdkLogger.error("In-app not rendered: " + error);
            return Observable.empty();
        }
    }

    /**
     * Retries a failed request for a definition after a growing delay, at most MAX_RETRIES times.
     */
    public static final class InAppDefinitionRetryHandler implements Function<Throwable, Observable<Object>> {
        /**
         * Counts calls to apply on this handler instance; it is never reset.
         */
        private int attempts;

        /**
         * The definition is not used; this simply forwards to apply.
         */
        static Object retryOnError(InAppDefinitionRetryHandler handler, InAppDefinition definition, Throwable error) {
            return handler.apply(error);
        }

        @Override
        public Observable<Object> apply(Throwable error) {
            // Incremented before the test: calls 1 to 3 delay, and the fourth returns the error.
            if (++attempts > MAX_RETRIES) {
                return Observable.error(error);
            }
            // Waits attempts seconds, 1, 2 then 3, so three retries add 6 seconds in total; the
            // tick is cast to Object to fit the function's type.
            return Observable.timer(attempts, TimeUnit.SECONDS).map(tick -> (Object) tick);
        }
    }
}
