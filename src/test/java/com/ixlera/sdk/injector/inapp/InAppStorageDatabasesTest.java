/*
 * Each test writes rows through one DAO and then checks what that DAO's queries select, count or
 * delete. Every call is an RxJava source. subscribeOn runs it on an IO thread, and the blocking
 * wait holds the test until it ends, so each step sees the rows the previous step wrote.
 * Timestamps sit on both sides of the current time, so expiry and time-window queries are checked
 * across their cut-off.
 */
package com.ixlera.sdk.injector.inapp;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixlera.sdk.core.persistence.storage.CircuitBreakerDao;
import com.ixlera.sdk.core.persistence.storage.CircuitBreakerData;
import com.ixlera.sdk.core.persistence.storage.IxleraCoreDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGCGStorageInfo;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGlobalControlGroupsDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.controlGroups.InAppGlobalControlGroupsDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplay;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.display.InAppDisplayDatabase;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTrigger;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDao;
import com.ixlera.sdk.injector.inapp.persistence.storage.eventTrigger.InAppTriggerDatabase;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The in-app trigger, control-group and display tables and the core circuit-breaker table, through the SDK's Room databases and DAOs, on the
 * IO scheduler as InAppStorageManager calls them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppStorageDatabasesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void triggersAreFoundByClientAndActionName() {
        InAppTriggerDao dao = InAppTriggerDatabase.getInstance(context).triggerDao();
        // The expiry is a minute ahead, so the trigger is still valid when searched. The same Date
        // is asserted back, which shows the expiration survives storage to the millisecond.
        Date later = new Date(System.currentTimeMillis() + 60_000);
        dao.saveInAppTriggers(Arrays.asList(
                new InAppTrigger("c1", "u1", null, "product.addToCart", later),
                new InAppTrigger("c2", "u1", null, "screen.view", later),
                new InAppTrigger("c3", "u2", null, "product.addToCart", later))).subscribeOn(Schedulers.io()).blockingAwait();

        // Of the three rows only c1 matches both values: c2 has u1 but another action name, and c3
        // has the action name under u2.
        List<InAppTrigger> found = dao.searchForTrigger("u1", "product.addToCart").subscribeOn(Schedulers.io()).blockingGet();

        assertEquals(1, found.size());
        assertEquals("c1", found.get(0).getCampaignHash());
        assertEquals(later, found.get(0).getExpiration());
    }

    @Test
    public void expiredControlGroupEntriesAreCleared() {
        InAppGlobalControlGroupsDao dao = InAppGlobalControlGroupsDatabase.getInstance(context).inAppGCGDao();
        long now = System.currentTimeMillis();
        // Under u1, g1 expired one second ago and g2 expires a minute from now.
        dao.saveInAppGCGInfos(Arrays.asList(
                new InAppGCGStorageInfo("u1", "id", "g1", true, new Date(now - 1_000)),
                new InAppGCGStorageInfo("u1", "id", "g2", false, new Date(now + 60_000)))).subscribeOn(Schedulers.io()).blockingAwait();

        // The assertions below expect this to drop g1 and keep g2.
        dao.clearExpiredGCG(now).subscribeOn(Schedulers.io()).blockingAwait();

        // Both group ids are asked for, so the single result shows the deletion and not a narrower
        // search.
        List<InAppGCGStorageInfo> left = dao.searchForInAppGCG(Arrays.asList("g1", "g2"), "u1").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(1, left.size());
        assertEquals("g2", left.get(0).getControlGroupUuid());
        // A user with no entries gets an empty list, not null or an error.
        assertEquals(Collections.emptyList(), dao.searchForInAppGCG(Arrays.asList("g2"), "u2").subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void displaysAreCountedByEitherClientIdentifierAndTrimmedToTheLimit() {
        InAppDisplayDao dao = InAppDisplayDatabase.getInstance(context).displayDao();
        long now = System.currentTimeMillis();
        // There are four displays: two of c1 under u1 a minute apart, one of c1 under u2 already
        // carrying id1, and one of c2 under u1.
        for (InAppDisplay d : Arrays.asList(new InAppDisplay("c1", "u1", null, new Date(now - 60_000)),
                new InAppDisplay("c1", "u1", null, new Date(now)), new InAppDisplay("c1", "u2", "id1", new Date(now)),
                new InAppDisplay("c2", "u1", null, new Date(now)))) {
            dao.insertDisplayedInApp(d).subscribeOn(Schedulers.io()).blockingAwait();
        }
        // Gives the u1 rows the client id id1, so all three c1 displays now share id1 while
        // keeping their two uuids.
        dao.updateClientIdInRowsWithUuid("u1", "id1").subscribeOn(Schedulers.io()).blockingAwait();

        // u9 matches no row, yet the expected count is 3: a row counts when either its uuid or its
        // client id matches, and id1 now covers every c1 row.
        assertEquals(3, (int) dao.getDisplayLifetimeCountForCampaign("u9", "id1", "c1").subscribeOn(Schedulers.io()).blockingGet());
        // Only displays after now minus one second count, which leaves out the c1 row from a
        // minute earlier: 3 minus 1 gives 2.
        assertEquals(2, (int) dao.getDisplayCountForCampaign("u2", "id1", "c1", now - 1_000).subscribeOn(Schedulers.io()).blockingGet());
        // After trimming to a limit of 2, one of the three c1 displays is expected to remain.
        dao.deleteDisplayedInAppAboveLimit(2).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(1, (int) dao.getDisplayLifetimeCountForCampaign("u1", "id1", "c1").subscribeOn(Schedulers.io()).blockingGet());
    }

    @Test
    public void circuitBreakerCountsFailuresAfterTheGivenTime() {
        CircuitBreakerDao dao = IxleraCoreDatabase.getDatabase(context).getCoreDao();
        long now = System.currentTimeMillis();
        // k has two failures ten seconds apart; the row under another identifier must not enter
        // any count for k.
        for (CircuitBreakerData data : Arrays.asList(new CircuitBreakerData("k", new Date(now - 10_000)),
                new CircuitBreakerData("k", new Date(now)), new CircuitBreakerData("other", new Date(now)))) {
            dao.insert2(data).subscribeOn(Schedulers.io()).blockingAwait();
        }

        // A cut-off five seconds back excludes the older k failure, so 1 counts; twenty seconds
        // back takes in both.
        assertEquals(1, dao.countRecentFailures("k", now - 5_000).subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(2, dao.countRecentFailures("k", now - 20_000).subscribeOn(Schedulers.io()).blockingGet());
        // Deleting by identifier removes every k row, so even a cut-off of 0 finds none.
        dao.deleteByIdentifier("k").subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, dao.countRecentFailures("k", 0L).subscribeOn(Schedulers.io()).blockingGet());
    }
}
