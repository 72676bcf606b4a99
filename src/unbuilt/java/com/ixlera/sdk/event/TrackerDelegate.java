/*
 * Enriches each event with client, time, OS, source and identity data. It then either builds a
 * one-event batch API call, or stores the event and schedules flushing. Storing runs on the IO
 * scheduler and completion on the main thread. Completion asks the work scheduler to flush or to
 * add the event, then restarts a main-thread timer that flushes after the auto-flush timeout.
 * Timestamps are checked against a shared static last time, and a time equal to the previous one
 * is moved on through Clock.advance.
 */
package com.ixlera.sdk.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ixlera.sdk.AccountManagerProvider;
import com.ixlera.sdk.Clock;
import com.ixlera.sdk.ClientSession;
import com.ixlera.sdk.EventBatchApi;
import com.ixlera.sdk.EventStore;
import com.ixlera.sdk.EventWorkScheduler;
import com.ixlera.sdk.EventsBatchClient;
import com.ixlera.sdk.SdkLog;
import com.ixlera.sdk.PushActionHandler;
import com.ixlera.sdk.TrackerEventStore;
import com.ixlera.sdk.core.Ixlera;
import com.ixlera.sdk.core.net.BasicApiCall;
import com.ixlera.sdk.core.net.IApiCall;
import com.ixlera.sdk.core.types.enums.HostApplicationType;
import com.ixlera.sdk.event.model.EventClient;
import com.ixlera.sdk.injector.inapp.IInAppOperationsManager;
import com.ixlera.sdk.injector.inapp.InAppOperationsManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

class TrackerDelegate {
    private final ClientSession clientSession;
    private final EventBatchApi eventApi;
    private final EventStore eventStore;
    private final Runnable flushRunnable;
    private final EventWorkScheduler flushTimer;
    private final Handler handler;
    private final IInAppOperationsManager inAppOperations;
    /**
     * Static, so the timestamp comparison in nextEventTime is shared by every instance.
     */
    private static Date lastEventTime = null;

    public TrackerDelegate(HostApplicationType hostApplicationType) {
        this.clientSession = AccountManagerProvider.getClientSession();
        this.inAppOperations = InAppOperationsManager.getInstance();
        this.eventApi = EventsBatchClient.getInstance();
        this.eventStore = TrackerEventStore.getInstance();
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;
        Runnable runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                TrackerDelegate.this.flush();
            }
        };
        this.flushRunnable = runnable;
        EventWorkScheduler eventWorkScheduler = new EventWorkScheduler();
        this.flushTimer = eventWorkScheduler;
        // Periodic token refresh is scheduled only for hosts other than Flutter, React Native and
        // Xamarin.
        if (hostApplicationType != HostApplicationType.FLUTTER && hostApplicationType != HostApplicationType.REACT_NATIVE && hostApplicationType != HostApplicationType.XAMARIN) {
            eventWorkScheduler.schedulePeriodicTokenRefresh();
        }
    }

    /**
     * The emitter completes in every case, even for a null event or an SDK that is not ready.
     * onComplete therefore still reschedules flushing when nothing was stored.
     */
    private void completeWithEvent(Event event, CompletableEmitter emitter) {
        if (isSdkReady() && event != null) {
            storeEvent(event);
        }
        emitter.onComplete();
    }

    private Completable createSubscription(Event event) {
        return Completable.create(emitter -> completeWithEvent(event, emitter));
    }

    private void storeEvent(@NonNull Event event) {
        SdkLog.logInfo(this, "Event count = " + this.eventStore.getEventCount());
        this.eventStore.addUniqueEvent(event);
    }

    /**
     * Ready means an application context is available. A NullPointerException from the lookup
     * counts as not ready.
     */
    private boolean isSdkReady() {
        boolean result = false;
        try {
            if (Ixlera.getApplicationContext() != null) {
                result = true;
            }
        } catch (NullPointerException e) {
        }
        return result;
    }

    /**
     * Date.equals compares milliseconds. If two calls both read t, the second gets
     * Clock.advance(t). Only the immediately previous time is compared.
     */
    private Date nextEventTime() {
        Date eventTime = new Date();
        if (eventTime.equals(lastEventTime)) {
            eventTime = Clock.advance(eventTime);
        }
        lastEventTime = eventTime;
        return eventTime;
    }

    /**
     * Enriches the event the same way track does, always setting an event time, and wraps a
     * single-event batch request that runs on IO and delivers on the main thread. It neither
     * checks do-not-track nor stores the event.
     */
    public IApiCall buildApiCall(Event event) {
        event.setClientParams(EventClient.from(this.clientSession.getSessionKey()).toHashMap());
        event.setEventTime(nextEventTime());
        event.addOperatingSystem();
        event.setMobileAppSource();
        if (this.clientSession.hasSession()) {
            event.setCustomIdentifier(this.clientSession.getOrigin());
        }
        if (this.clientSession.isActive()) {
            event.setCustomEmail(this.clientSession.getRealm());
        }
        this.inAppOperations.checkMatchingCampaigns(event);
        ArrayList arrayList = new ArrayList();
        arrayList.add(event);
        return new BasicApiCall(this.eventApi.sendEventBatch(arrayList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }

    public void flush() {
        // Any pending delayed flush is cancelled before the work scheduler is asked to flush, so
        // the timer does not trigger a second flush later.
        this.handler.removeCallbacks(this.flushRunnable);
        this.flushTimer.scheduleFlush();
    }

    public void setClientUuid(String newUuid) {
        this.clientSession.setDeviceId(newUuid);
    }

    public void setCustomIdentity(String customIdentity) {
        this.clientSession.setClientId(customIdentity);
    }

    public void startSession() {
        new PushActionHandler().handleClickEvent();
    }

    public void track(Event event) {
        event.setClientParams(EventClient.from(this.clientSession.getSessionKey()).toHashMap());
        // client.applicationStarted keeps the time already set on it and leaves the shared last
        // time untouched.
        if (!Objects.equals(event.getAction(), "client.applicationStarted")) {
            event.setEventTime(nextEventTime());
        }
        event.addOperatingSystem();
        event.setMobileAppSource();
        if (this.clientSession.hasSession()) {
            event.setCustomIdentifier(this.clientSession.getOrigin());
        }
        if (this.clientSession.isActive()) {
            event.setCustomEmail(this.clientSession.getRealm());
        }
        // Campaign matching runs before the do-not-track check, so it happens even for events that
        // are then dropped.
        this.inAppOperations.checkMatchingCampaigns(event);
        if (Ixlera.settings.sdk.getDoNotTrack()) {
            return;
        }
        Completable completable = createSubscription(event).subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        CompletableObserver observer = new CompletableObserver() {
            @Override
            public void onComplete() {
                // Actions listed in eventsTriggeringFlush request a flush; all others only
                // register an added event.
                if (Ixlera.settings.tracker.eventsTriggeringFlush.contains(event.getAction())) {
                    TrackerDelegate.this.flushTimer.scheduleFlush();
                } else {
                    TrackerDelegate.this.flushTimer.scheduleAddEvent();
                }
                // Removing before posting restarts the countdown. The auto-flush then fires once,
                // after the last event, rather than once per event.
                TrackerDelegate.this.handler.removeCallbacks(TrackerDelegate.this.flushRunnable);
                TrackerDelegate.this.handler.postDelayed(TrackerDelegate.this.flushRunnable, Ixlera.settings.tracker.autoFlushTimeout);
            }

            @Override
            public void onError(Throwable e) {
                SdkLog.logInfo(TrackerDelegate.this, "Failed to store event " + event.getAction() + ": " + e);
                // A failed store still registers an added event and restarts the timer, just as a
                // successful one does.
                TrackerDelegate.this.flushTimer.scheduleAddEvent();
                TrackerDelegate.this.handler.removeCallbacks(TrackerDelegate.this.flushRunnable);
                TrackerDelegate.this.handler.postDelayed(TrackerDelegate.this.flushRunnable, Ixlera.settings.tracker.autoFlushTimeout);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        };
        completable.observeOn(scheduler).subscribe(observer);
    }
}
