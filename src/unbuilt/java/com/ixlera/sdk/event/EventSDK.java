/*
 * Sends tracker events either directly through the web service or by storing them locally for
 * background workers to deliver. sendEvent stamps each event with client data, time and
 * credentials, checks it against in-app campaigns and stores it on the io scheduler. Then, on the
 * main thread, it enqueues a flush or add-event job and restarts a delay timer, and when that
 * timer fires, stopFlushing enqueues a flush job. buildTrackApiCall prepares the event the same
 * way but returns a call that posts it as a one-item batch without storing it.
 */
package com.ixlera.sdk.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.persistence.ClientAccountManager;
import com.ixlera.sdk.client.persistence.IClientAccountManager;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.utils.LogBase;
import com.ixlera.sdk.event.model.EventClient;
import com.ixlera.sdk.event.net.service.ITrackerWebService;
import com.ixlera.sdk.event.net.service.TrackerWebService;
import com.ixlera.sdk.event.persistence.IEventsStorage;
import com.ixlera.sdk.event.persistence.sqllite.SQLiteStorage;
import com.ixlera.sdk.event.worker.EventWorkersManager;
import com.ixlera.sdk.EventObservable;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;
import com.ixlera.sdk.EventCompletableEmitter;
import com.ixlera.sdk.EventEmitter;
import com.ixlera.sdk.ObserveOnStage;
import com.ixlera.sdk.EventCompletableObserver;

import java.util.ArrayList;
import java.util.Date;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

class EventSDK {

    private final IClientAccountManager accountManager = ClientAccountManager.getInstance();
    private final IInAppOperationsManager inAppOperationsManager = InAppOperationsManager.getInstance();
    private final ITrackerWebService trackerWebService = TrackerWebService.getInstance();
    private final IEventsStorage eventsStorage = SQLiteStorage.getInstance();
    /**
     * Main-thread handler for the flush timer; flushRunnable is the only task posted to it.
     */
    private final Handler flushHandler = new Handler(Looper.getMainLooper());
    private final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            stopFlushing();
        }
    };
    private final EventWorkersManager workersManager = new EventWorkersManager();

    public EventSDK() {
        // The periodic worker job is scheduled once per instance, on construction.
        workersManager.schedulePeriodicJob();
    }

    public IApiCall buildTrackApiCall(Event eventData) {
        // Client data and event time are overwritten on every call, so the event time is when the
        // call is built, not when the event was made.
        eventData.setClient(EventClient.from(accountManager.getPendingApiKey()).toHashMap());
        eventData.setEventTime(new Date());
        eventData.prepareForSending();
        if(accountManager.hasSecret()) {
            eventData.setSecret(accountManager.getSecret());
        }

        if(accountManager.hasAccessToken()) {
            eventData.setAccessToken(accountManager.getAccessToken());
        }

        inAppOperationsManager.checkMatchingCampaigns(eventData);

        ArrayList<Event> eventList = new ArrayList<>();
        eventList.add(eventData);

        // The request is subscribed on the io scheduler, and its results are observed on the main
        // thread.
        return new BasicApiCall<>(
                trackerWebService.postEventBatch(eventList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
        );
    }

    public void setClientId(String clientId) {
        // The client id is stored as the access token that later events carry.
        accountManager.setAccessToken(clientId);
    }

    public void sendEvent(Event event) {
        event.setClient(EventClient
                .from(accountManager.getPendingApiKey())
                .toHashMap()
        );
        event.setEventTime(new Date());
        event.prepareForSending();
        if(accountManager.hasSecret()) {
            event.setSecret(accountManager.getSecret());
        }

        if(accountManager.hasAccessToken()) {
            event.setAccessToken(accountManager.getAccessToken());
        }

        inAppOperationsManager.checkMatchingCampaigns(event);

        ObserveOnStage observable = createEventObservable(event)
                .subscribeOn(Schedulers.io());

        Scheduler scheduler = AndroidSchedulers.mainThread();
        new ObserveOnStage(observable, scheduler, 0).subscribe(new EventCompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                // Actions listed in eventsTriggeringFlush enqueue a flush job at once; all other
                // actions only enqueue an add-event job.
                if(Ixlera.settings.tracker.eventsTriggeringFlush.contains(event.getAction())) {
                    workersManager.enqueueFlushJob();
                } else {
                    workersManager.enqueueAddEventJob();
                }
                // Removing before posting restarts the timer on each event: with an
                // autoFlushTimeout of 5000 and events at 0 and 3000 ms, the flush runs at 8000 ms.
                flushHandler.removeCallbacks(flushRunnable);
                flushHandler.postDelayed(flushRunnable, Ixlera.settings.tracker.autoFlushTimeout);
            }

            @Override
            public void onError(Throwable e) {
                // A failed store still enqueues an add-event job and restarts the timer, so the
                // workers run just as they do after a success.
                LogBase.logFrom(EventSDK.this, "Event could not be stored: " + e);
                workersManager.enqueueAddEventJob();
                flushHandler.removeCallbacks(flushRunnable);
                flushHandler.postDelayed(flushRunnable, Ixlera.settings.tracker.autoFlushTimeout);
            }
        });
    }

    private EventObservable createEventObservable(Event event) {
        return EventObservable.create(emitter -> processEventInternal(event, emitter));
    }

    public void setClientToken(String clientToken) {
        accountManager.setApiKey(clientToken);
    }

    private boolean isApplicationContextAvailable() {
        try {
            // A NullPointerException from the lookup is treated as no context.
            return Ixlera.getApplicationContext() != null;
        } catch (NullPointerException e) {
            return false;
        }
    }

    public void stopFlushing() {
        flushHandler.removeCallbacks(flushRunnable);
        workersManager.enqueueFlushJob();
    }

    private void processEventInternal(Event event, EventEmitter eventEmitter) {
        // The emitter always completes, so an event dropped for lack of a context, or because it
        // is null, still reaches onComplete and restarts the timer.
        if (isApplicationContextAvailable() && event != null) {
            storeEvent(event);
        }
        ((EventCompletableEmitter) eventEmitter).complete();
    }

    private void storeEvent(@NonNull Event event) {
        // Logs the count from before the event is added.
        LogBase.logFrom(this, "Event count = " + eventsStorage.getEventCount());
        eventsStorage.addUniqueEvent(event);
    }
}
