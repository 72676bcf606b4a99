/*
 * Keeps a local cache for in-app campaigns and answers whether a campaign may be shown now.
 * Definitions, their event triggers, chosen variants, display records and global control group
 * membership each live in their own database. Writes are queued on the library's disk IO executor
 * and return at once, while reads and checks block the calling thread until their query finishes.
 * Rows are keyed by the client UUID from Client and the session's email as client id, and carry a
 * purge date that the expiry sweep compares with device time. Display checks combine capping
 * counts from the display table with schedule windows evaluated against server-synchronised time.
 */
package com.ixlera.sdk.injector.inapp.persistence;

import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.ClientSession;
import com.ixlera.sdk.SdkLogger;
import com.ixlera.sdk.ServerTimeSync;
import com.ixlera.sdk.client.Client;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.injector.inapp.net.model.InAppDefinition;
import com.ixlera.sdk.injector.inapp.net.model.capping.Capping;
import com.ixlera.sdk.injector.inapp.net.model.capping.CappingType;
import com.ixlera.sdk.injector.inapp.net.model.controlGroups.InAppGCGInfo;
import com.ixlera.sdk.injector.inapp.net.model.eventTrigger.EventTrigger;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.Day;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.DayRange;
import com.ixlera.sdk.injector.inapp.net.model.scheduleTime.ScheduleTime;
import com.ixlera.sdk.injector.inapp.persistence.storage.LibraryExecutors;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGCGStorageInfo;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGlobalControlGroupsDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppDefinitionDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.definitions.InAppStorageDefinition;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantContainer;
import com.ixlera.sdk.injector.inapp.persistence.storage.variant.VariantDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.core.CompletableObserver;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Single shared instance; the database handles, session and time-sync helpers are fetched once in
 * the constructor and reused by every call.
 */
public class InAppStorageManager implements IInAppStorageManager{

    /**
     * Set lazily by getInstance and typed as the interface, so callers depend only on
     * IInAppStorageManager.
     */
    private static IInAppStorageManager instance;

    private final VariantDatabase variantsDb;
    private final InAppDefinitionDatabase inAppDefinitionsDb;
    private final InAppTriggerDatabase triggersDb;
    private final InAppDisplayDatabase displayDb;
    private final InAppGlobalControlGroupsDatabase globalControlGroupDb;
    /**
     * Its getEmail is written as the client id in definition, trigger, variant and display rows;
     * its getSessionKey is the uuid for display rows and for the lifetime count in
     * isCappingPassed.
     */
    private final ClientSession accountManager;
    /**
     * Converts the device clock to server time for the capping and schedule checks.
     */
    private final ServerTimeSync timeManager;

    private InAppStorageManager() {
        this.variantsDb = VariantDatabase.getInstance(Ixlera.getApplicationContext());
        this.inAppDefinitionsDb = InAppDefinitionDatabase.getInstance(Ixlera.getApplicationContext());
        this.triggersDb = InAppTriggerDatabase.getInstance(Ixlera.getApplicationContext());
        this.displayDb = InAppDisplayDatabase.getInstance(Ixlera.getApplicationContext());
        this.globalControlGroupDb = InAppGlobalControlGroupsDatabase.getInstance(Ixlera.getApplicationContext());
        this.accountManager = AccountManagerProvider.getAccountManager();
        this.timeManager = ServerTimeSync.getInstance();
    }

    /**
     * The instance is created on first call, and it needs the Ixlera application context to be
     * available at that point.
     */
    public static IInAppStorageManager getInstance() {
        if (instance == null) {
            instance = new InAppStorageManager();
        }
        return instance;
    }


    /**
     * Raw device clock with no server adjustment; used for purge dates, expiry sweeps and display
     * timestamps.
     */
    private Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Purge or expiration date for definitions, triggers and control group rows, e.g. called at
     * 10:00 it returns 16:00 the same day.
     */
    private Date getCurrentDatePlus6Hours() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR, 6);
        return cal.getTime();
    }

    /**
     * Expiration for saved variants; Calendar clamps the day, so 31 August plus six months gives
     * the last day of February.
     */
    private Date getCurrentDatePlus6Months() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 6);
        return cal.getTime();
    }

    /**
     * Lifetime display count for a campaign, keyed by Client.getUuid and the given client id;
     * subscribeOn moves the query to the IO scheduler, but blockingGet still makes the caller wait
     * for it.
     */
    private Integer getDisplayCountForCampaign(String campaignHash, String clientId){
        return displayDb.displayDao().getDisplayLifetimeCountForCampaign(Client.getUuid(), clientId, campaignHash).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * When no sync has happened yet it asks for one first, then converts the device time either
     * way; callers check the result for null and fail their check in that case.
     */
    private Date getSynchronizedTimeFromServer(){
        if (timeManager.isSynced()) {
            return timeManager.toServerTime(getCurrentDate());
        } else {
            timeManager.sync();
            return timeManager.toServerTime(getCurrentDate());
        }
    }

    /**
     * On-time capping: counts displays newer than now minus the window and passes while the count
     * is below the limit, e.g. limit 3, window 60 minutes, server time 12:00 counts displays since
     * 11:00; 2 gives true, 3 gives false.
     */
    private Boolean isCampaignActiveForCappingOnTime(final InAppDefinition inAppDefinition, Capping campaignCapping, String clientId) {
        final Date currentDate = getSynchronizedTimeFromServer();
        if (currentDate == null) {
            return Boolean.FALSE;
        } else {
            final Integer cappingTimeInMinutes = campaignCapping.getDefinition().getTimeMinutes();
            final Integer cappingLimit = campaignCapping.getDefinition().getManyTimes();
            // Joda DateTime arithmetic; its millis are the cutoff handed to the display DAO.
            final DateTime currentMomentMinusCappingTimeInMinutes = new DateTime(currentDate).minusMinutes(cappingTimeInMinutes);

            Integer displayCount = displayDb.displayDao().getDisplayCountForCampaign(Client.getUuid(), clientId, inAppDefinition.getCampaignHash(), currentMomentMinusCappingTimeInMinutes.getMillis()).subscribeOn(Schedulers.io()).blockingGet();
            return cappingLimit > displayCount;
        }
    }

    /**
     * Checks if current client moment is inside campaign's day window time
     *
     * @param dayRange     Object consisting tagged day and start/stop moments
     * @param clientMoment Current client's moment in time
     * @return True if current client's moment is within day windows time range, false if not
     */
    private Boolean isCampaignMatchingDayWindowTime(DayRange dayRange, DateTime clientMoment) {
        String startDayTimeString = dayRange.getTimeStart();
        String stopDayTimeString = dayRange.getTimeStop();

        // 24-hour "HH:mm" strings such as "09:30"; Joda throws IllegalArgumentException on text
        // that does not fit this pattern.
        DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern("HH:mm");
        LocalTime campaignStartTime = LocalTime.parse(startDayTimeString, dateTimeFormatter);
        LocalTime campaignStopTime = LocalTime.parse(stopDayTimeString, dateTimeFormatter);

        // Changing client time zone to UTC for calculations
        LocalTime currentClientTime = clientMoment.withZone(DateTimeZone.UTC).toLocalTime();

        SdkLogger.debug("isCampaignMatchingDayWindowTime " + "startDate: " + campaignStartTime + " stopDate: " + campaignStopTime + " currentDate: " + currentClientTime);

        // Both bounds are exclusive: with 09:00 to 17:00, a UTC time of 09:00 gives false and
        // 12:00 gives true; a range whose stop is earlier than its start, such as 22:00 to 02:00,
        // matches no time.
        return campaignStartTime.isBefore(currentClientTime) && campaignStopTime.isAfter(currentClientTime);
    }

    /**
     * Checks if client's moment is within general time range
     *
     * @param scheduleTime Object consisting general start and stop moments
     * @param clientMoment Current client's moment in time
     * @return True if current client's moment is within general time range, false if not
     */
    private Boolean isCampaignMatchingWindowTime(ScheduleTime scheduleTime, Date clientMoment) {
        // A null start or stop leaves that side of the general range open.
        Date startDate = scheduleTime.getGeneralRange().getStart();
        Date stopDate = scheduleTime.getGeneralRange().getStop();
        // No bounds at all means the campaign is never limited by date.
        if (startDate == null && stopDate == null) {
            return Boolean.TRUE;
        } else if (startDate == null) {
            // Stop only: true strictly before the stop moment, false at or after it.
            if (clientMoment.before(stopDate)) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        } else if (stopDate == null) {
            // Start only: true at or after the start moment.
            if (clientMoment.before(startDate)) {
                return Boolean.FALSE;
            } else {
                return Boolean.TRUE;
            }
        } else {
            // Both set: strictly between, so exactly at the start gives false here although the
            // start-only branch would give true.
            return clientMoment.after(startDate) && clientMoment.before(stopDate);
        }
    }

    /**
     * Runs on the disk executor: loads every stored definition for the current UUID and deletes
     * each one not found in the given list, which List.contains decides through
     * InAppDefinition.equals; an empty list deletes all of them. Trigger rows are left as they
     * are.
     */
    @Override
    public void clearDefinitionsFromUnavailableCampaigns(final List<InAppDefinition> inAppsToBeDisplayed) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String uuid = Client.getUuid();
                // No subscribeOn, so the query runs on the disk executor thread that this Runnable
                // occupies.
                List<InAppStorageDefinition> inAppStorageDefinitions = inAppDefinitionsDb.inAppDefinitionDao().getAllDefinitionsForClient(uuid).blockingGet();
                for (InAppStorageDefinition definition : inAppStorageDefinitions) {
                    InAppDefinition inAppDefinition = definition.getInAppDefinition();

                    if (!inAppsToBeDisplayed.contains(inAppDefinition)) {
                        inAppDefinitionsDb.inAppDefinitionDao().deleteInAppDefinition(definition).blockingAwait();
                    }
                }
            }
        });
    }


    /**
     * Sweeps variants, definitions, triggers and control group rows against device time in that
     * order; blockingAwait rethrows a failed sweep, which stops the later ones in the same run.
     * Display rows are not swept here; their size is bounded in saveInAppDisplayed.
     */
    @Override
    public void clearExpiredDefinitionsAndVariantsAndGCGFromCache() {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                variantsDb.variantDao().clearExpiredVariants(getCurrentDate().getTime()).subscribeOn(Schedulers.io()).blockingAwait();
                inAppDefinitionsDb.inAppDefinitionDao().clearExpiredDefinitions(getCurrentDate().getTime()).blockingAwait();
                triggersDb.triggerDao().clearExpiredTriggers(getCurrentDate().getTime()).blockingAwait();
                globalControlGroupDb.inAppGCGDao().clearExpiredGCG(getCurrentDate().getTime()).blockingAwait();
            }
        });
    }

    /**
     * Removes control group rows for the given uuid on the disk executor; the caller does not wait
     * for it.
     */
    @Override
    public void clearGCGForUuid(final String uuid) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                globalControlGroupDb.inAppGCGDao().clearGCGForUuid(uuid).blockingAwait();
            }
        });
    }

    /**
     * Deletes the campaign's definition and triggers for the current UUID; both completables are
     * started on the IO scheduler without waiting, so the two deletions run independently in no
     * set order.
     */
    @Override
    public void deleteDefinitionAndTriggers(final String campaignHash) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String uuid = Client.getUuid();
                // The observers have empty bodies, so completion and errors are not reported to
                // the caller.
                inAppDefinitionsDb.inAppDefinitionDao().deleteDefinitionByCampaignHash(campaignHash, uuid).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
                triggersDb.triggerDao().deleteInAppTriggerByCampaignHash(campaignHash, uuid).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
            }
        });
    }

    /**
     * Returns a copy of the list minus campaigns whose lifetime display count has reached their
     * limit, e.g. limit 5 with 5 displays is removed and 4 is kept; other capping types are not
     * checked here.
     */
    @Override
    public List<InAppDefinition> filterCappingForLifetime(List<InAppDefinition> inAppsToBeDisplayed) {
        // Removing from a copy while looping over the original avoids a
        // ConcurrentModificationException; remove drops the first equal element, and a second
        // remove for the same campaign does nothing.
        List<InAppDefinition> filteredInApps = new ArrayList<>(inAppsToBeDisplayed);

        for (InAppDefinition inAppDefinition : inAppsToBeDisplayed) {
            List<Capping> inAppCappings = inAppDefinition.getConditions().getCapping();

            for (Capping campaignCapping : inAppCappings) {
                // Capping types arrive as strings and are matched against the enum's name.
                if (campaignCapping.getType().equals(CappingType.LIFETIME.name())) {
                    Integer limit = campaignCapping.getDefinition().getManyTimes();
                    String campaignHash = inAppDefinition.getCampaignHash();
                    String clientId = accountManager.getEmail();
                    Integer displayCount = getDisplayCountForCampaign(campaignHash, clientId);
                    SdkLogger.debug("Filter capping for lifetime display count: " + displayCount + " limit: " + limit + " for campaign hash: " + campaignHash);

                    // A null count keeps the campaign.
                    if (displayCount != null && displayCount >= limit) {
                        filteredInApps.remove(inAppDefinition);
                    }
                }
            }
        }
        return filteredInApps;
    }

    /**
     * Returns the campaign's stored variant for the current UUID and email, or null when none is
     * stored.
     */
    @Override
    public String getChosenVariantIdForCampaign(String campaignHash) {
        String uuid = Client.getUuid();
        String clientId = accountManager.getEmail();
        List<VariantContainer> chosenVariant = variantsDb.variantDao()
                .searchForVariant(uuid, clientId, campaignHash)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        if (chosenVariant.size() == 1) {
            return chosenVariant.get(0).getVariantId();
        } else if (chosenVariant.size() > 1) {
            Date expirationDate = chosenVariant.get(0).getExpiration();
            String variantId = chosenVariant.get(0).getVariantId();
            for (VariantContainer variantContainer : chosenVariant) {
                if (variantContainer.getExpiration().before(expirationDate)) {
                    variantId = variantContainer.getVariantId();
                    expirationDate = variantContainer.getExpiration();
                }
            }
            return variantId;
        } else {
            return null;
        }
    }

    /**
     * Unwraps stored rows into definitions in the order and count the DAO returns them; unmatched
     * hashes simply produce no entry, so the result can be empty.
     */
    @Override
    public List<InAppDefinition> getDefinitionsByCampaignHash(final List<String> withCampaignHashes) {
        String uuid = Client.getUuid();
        List<InAppStorageDefinition> response = inAppDefinitionsDb.inAppDefinitionDao()
                .searchForInAppDefinitionsByCampaignHashList(withCampaignHashes, uuid)
                .subscribeOn(Schedulers.io())
                .blockingGet();

        List<InAppDefinition> inAppDefinitions = new ArrayList<>();
        for (InAppStorageDefinition definition : response) {
            InAppDefinition inAppDefinition = definition.getInAppDefinition();
            inAppDefinitions.add(inAppDefinition);
        }
        return inAppDefinitions;
    }

    @Override
    public Boolean isCappingPassed(InAppDefinition inAppDefinition) {
        // Fails as soon as a limit is reached; passes only if at least one lifetime or on-time capping was checked
        boolean cappingPassed = false;
        List<Capping> cappingList = inAppDefinition.getConditions().getCapping();
        // A campaign without cappings always passes.
        if (cappingList.isEmpty()) {
            return Boolean.TRUE;
        }

        for (Capping campaignCapping : cappingList) {
            if (campaignCapping.getType().equals(CappingType.LIFETIME.name())) {
                int cappingDisplayLimit = campaignCapping.getDefinition().getManyTimes();
                // Keyed by the session key and email, the same keys saveInAppDisplayed writes into
                // display rows; the result is unboxed into an int.
                int cappingDisplayCount = displayDb.displayDao()
                        .getDisplayLifetimeCountForCampaign(
                                accountManager.getSessionKey(),
                                accountManager.getEmail(),
                                inAppDefinition.getCampaignHash())
                        .subscribeOn(Schedulers.io())
                        .blockingGet();

                SdkLogger.debug("isCappingPassed: displayLimit: " + Integer.toString(cappingDisplayLimit));
                SdkLogger.debug("isCappingPassed: displayCount: " + Integer.toString(cappingDisplayCount));
                // Limit 3 with 2 displays continues to the next capping; with 3 displays the
                // campaign fails.
                if (cappingDisplayLimit <= cappingDisplayCount) {
                    return Boolean.FALSE;
                }
                cappingPassed = true;
            }

            if (campaignCapping.getType().equals(CappingType.ON_TIME.name())) {
                // A false result returns at once, so after the loop this flag is only false if no
                // lifetime or on-time capping was seen.
                cappingPassed = isCampaignActiveForCappingOnTime(inAppDefinition, campaignCapping, accountManager.getEmail());
                if (!cappingPassed) {
                    return Boolean.FALSE;
                }
            }
        }
        return cappingPassed;
    }

    /**
     * Passes when server time lies in the general window and, if day ranges are given, one of them
     * names today and contains the current time.
     */
    @Override
    public Boolean isTimeConditionsPassed(InAppDefinition inAppDefinition) {
        Date currentDate = getSynchronizedTimeFromServer();
        if (currentDate == null) {
            return Boolean.FALSE;
        }

        boolean generalTimeMatches = isCampaignMatchingWindowTime(inAppDefinition.getConditions().getScheduleTime(), currentDate);
        if (generalTimeMatches) {
            // The DateTime uses Joda's default zone for the weekday, while the time-of-day check
            // converts to UTC, so near midnight the two can refer to different dates.
            DateTime currentClientMoment = new DateTime(currentDate);
            // Joda numbers days 1 for Monday through 7 for Sunday; Day.getByDayIdentifier maps
            // that number to the name compared below.
            int currentDayIdentifier = currentClientMoment.dayOfWeek().get();
            List<DayRange> dayRanges = inAppDefinition.getConditions().getScheduleTime().getDayRange();

            // Missing or empty day ranges place no weekday limit once the general window matches.
            if (dayRanges == null) {
                return Boolean.TRUE;
            }
            if (dayRanges.isEmpty()) {
                SdkLogger.debug("isTimeConditionsPassed: daywindow times are empty");
                return Boolean.TRUE;
            }

            // The first range matching both today's name and its time window is enough; outside
            // the general window the method falls through to false.
            for (DayRange range : dayRanges) {
                if (range.getDay().equals(Day.getByDayIdentifier(currentDayIdentifier).name())
                        && isCampaignMatchingDayWindowTime(range, currentClientMoment)) {
                    return Boolean.TRUE;
                }
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Runs on the disk executor: stores the definition with a six-hour purge date, then one
     * trigger row per event trigger using the action's name. The saves are not chained, so
     * triggers are written even when the definition save fails, and outcomes only reach the log.
     */
    @Override
    public void saveInAppDefinitionAndTriggers(final InAppDefinition inAppDefinition) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String campaignHash = inAppDefinition.getCampaignHash();
                String uuid = Client.getUuid();
                String clientId = accountManager.getEmail();
                Date purgeDate = getCurrentDatePlus6Hours();

                InAppStorageDefinition inAppStorageDefinition = new InAppStorageDefinition(campaignHash, uuid, clientId, purgeDate, inAppDefinition);
                inAppDefinitionsDb.inAppDefinitionDao().saveInAppDefinition(inAppStorageDefinition).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        SdkLogger.debug("Completed saving definition to DefinitionsDB");
                    }

                    @Override
                    public void onError(Throwable e) {
                        SdkLogger.error("Error while saving definition to DefinitionsDB: " + e.toString());
                    }
                });

                List<EventTrigger> triggersList = inAppDefinition.getConditions().getEventTriggers();
                for (EventTrigger trigger : triggersList) {
                    InAppTrigger inAppTrigger = new InAppTrigger(campaignHash, uuid, clientId, trigger.getAction().getName(), purgeDate);
                    triggersDb.triggerDao().saveInAppTrigger(inAppTrigger).subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            SdkLogger.debug("Completed saving triggers to TriggersDB");
                        }

                        @Override
                        public void onError(Throwable e) {
                            SdkLogger.error("Error while saving triggers to TriggersDB: " + e.toString());
                        }
                    });
                }
            }
        });
    }

    /**
     * Rows are built on the calling thread, each definition getting its own six-hour purge date
     * taken at call time; both batch inserts then run on the disk executor.
     */
    @Override
    public void saveInAppDefinitionsAndTriggers(List<InAppDefinition> inAppDefinitions) {
        final List<InAppStorageDefinition> inAppStorageDefinitionsList = new ArrayList<>();
        final List<InAppTrigger> inAppTriggersList = new ArrayList<>();

        for (InAppDefinition inAppDefinition : inAppDefinitions) {
            String campaignHash = inAppDefinition.getCampaignHash();
            String uuid = Client.getUuid();
            String clientId = accountManager.getEmail();
            Date purgeDate = getCurrentDatePlus6Hours();

            inAppStorageDefinitionsList.add(new InAppStorageDefinition(campaignHash, uuid, clientId, purgeDate, inAppDefinition));
            List<EventTrigger> triggersList = inAppDefinition.getConditions().getEventTriggers();
            for (EventTrigger trigger : triggersList) {
                inAppTriggersList.add(new InAppTrigger(campaignHash, uuid, clientId, trigger.getAction().getName(), purgeDate));
            }
        }

        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Triggers are inserted only after the definitions insert completes; a failure
                // there rethrows and skips the trigger insert.
                inAppDefinitionsDb.inAppDefinitionDao().saveInAppDefinitions(inAppStorageDefinitionsList).blockingAwait();
                triggersDb.triggerDao().saveInAppTriggers(inAppTriggersList).blockingAwait();
            }
        });
    }

    /**
     * Records one display with the session key, email and device time; the capping checks count
     * these rows.
     */
    @Override
    public void saveInAppDisplayed(final String campaignHash) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                InAppDisplay inAppDisplay = new InAppDisplay(campaignHash, accountManager.getSessionKey(), accountManager.getEmail(), getCurrentDate());
                displayDb.displayDao().insertDisplayedInApp(inAppDisplay).subscribeOn(Schedulers.io()).subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        SdkLogger.debug("Saving display to displayDB completed");
                        // Trimming to 1000 rows runs inside the completion callback, so it only
                        // happens after a successful insert.
                        displayDb.displayDao().deleteDisplayedInAppAboveLimit(1000).blockingAwait();
                    }

                    @Override
                    public void onError(Throwable e) {
                        SdkLogger.error("Saving display to displayDB error: " + e.toString());
                    }
                });
            }
        });
    }

    /**
     * Each row takes its uuid and client id from the given info rather than the session, and
     * expires six hours after the task runs; all rows go to the DAO in one batch.
     */
    @Override
    public void saveInAppGCGGroupsInfo(final List<InAppGCGInfo> groupsInfo) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                List<InAppGCGStorageInfo> inAppGCGStorageInfos = new ArrayList<>();
                for (InAppGCGInfo gcgInfo : groupsInfo) {
                    String clientUuid = gcgInfo.getClientUuid();
                    String clientEmail = gcgInfo.getClientId();
                    String controlGroupUuid = gcgInfo.getControlGroupUuid();
                    Boolean isInGCG = gcgInfo.isInGCG();
                    Date expirationDate = getCurrentDatePlus6Hours();

                    inAppGCGStorageInfos.add(new InAppGCGStorageInfo(clientUuid, clientEmail, controlGroupUuid, isInGCG, expirationDate));
                }

                globalControlGroupDb.inAppGCGDao().saveInAppGCGInfos(inAppGCGStorageInfos).blockingAwait();
            }
        });
    }

    /**
     * Stores the chosen variant for the current UUID and email with a six-month expiration; if the
     * DAO keeps several rows for one campaign, the one saved first expires first and is the one
     * getChosenVariantIdForCampaign returns.
     */
    @Override
    public void saveVariant(final String campaignHash, final String variantId) {
        SdkLogger.debug("Save variant with campaignHash: " + campaignHash + " and variantId: " + variantId);
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                String uuid = Client.getUuid();
                String clientId = accountManager.getEmail();
                VariantContainer variantContainer = new VariantContainer(campaignHash, uuid, clientId, variantId, getCurrentDatePlus6Months());

                variantsDb.variantDao().saveVariant(variantContainer).blockingAwait();
            }
        });
    }

    /**
     * Blocks the caller until the query finishes, then maps rows back to the network model,
     * leaving out their expiration dates.
     */
    @Override
    public List<InAppGCGInfo> searchForGCG(final List<String> uuids, final String clientId) {
        List<InAppGCGStorageInfo> response = globalControlGroupDb.inAppGCGDao()
                .searchForInAppGCG(uuids, clientId)
                .subscribeOn(Schedulers.io()).blockingGet();

        List<InAppGCGInfo> inAppGCGInfos = new ArrayList<>();
        for (InAppGCGStorageInfo info : response) {
            InAppGCGInfo inAppGCGInfo = new InAppGCGInfo(info.getClientUuid(), info.getClientId(), info.getControlGroupUuid(), info.isInGCG());
            inAppGCGInfos.add(inAppGCGInfo);
        }
        return inAppGCGInfos;
    }

    /**
     * Triggers stored for the current UUID under this action name; the caller waits for the query.
     */
    @Override
    public List<InAppTrigger> searchForTrigger(final String actionName) {
        String uuid = Client.getUuid();
        return triggersDb.triggerDao().searchForTrigger(uuid, actionName).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * The session email passed as the second argument is read when the task runs on the disk
     * executor, not when this method is called.
     */
    @Override
    public void updateClientIdInDefinitionsTable(final String newClientId) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                inAppDefinitionsDb.inAppDefinitionDao().updateClientIdInRowsWithUuid(newClientId, accountManager.getEmail()).subscribeOn(Schedulers.io()).blockingAwait();
            }
        });
    }

    /**
     * Same pattern for display rows: new client id plus the session email read at execution time.
     */
    @Override
    public void updateClientIdInDisplayTable(final String newClientId) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                displayDb.displayDao().updateClientIdInRowsWithUuid(newClientId, accountManager.getEmail()).subscribeOn(Schedulers.io()).blockingAwait();
            }
        });
    }

    /**
     * Same pattern for variant rows; the update is queued and the caller does not wait for it.
     */
    @Override
    public void updateClientIdInVariantsTable(final String newClientId) {
        LibraryExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                variantsDb.variantDao().updateClientIdInRowsWithUuid(newClientId, accountManager.getEmail()).subscribeOn(Schedulers.io()).blockingAwait();
            }
        });
    }
}
