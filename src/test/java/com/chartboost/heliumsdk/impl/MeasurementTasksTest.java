/*
 * Runs ScheduledEventTask and ServiceTask against objects built by service(), and checks them
 * through what they log, what lands in the AtomicReferences and the client's lastUsed. JUnit makes
 * a fresh instance for each test, so config and scheduler are never shared between tests.
 * ShadowLog is cleared before each test.
 */
package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzag;
import com.google.android.gms.measurement.internal.zzdu;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfo;
import com.google.android.gms.measurement.internal.zzfr;
import com.google.android.gms.measurement.internal.zzhx;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MeasurementTasksTest {
    private final zzag config = new zzag();
    private final zzfo scheduler = new zzfo();

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    private zzfr service(String appId) {
        return new zzfr(config, new zzeh(), scheduler, appId);
    }

    /**
     * Returns the messages of one log priority, in the order they were logged.
     */
    private static List<String> logs(int type) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == type) {
                out.add(item.msg);
            }
        }
        return out;
    }

    /** Waits until everything queued on the scheduler so far has run. */
    private void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        scheduler.l(done::countDown);
        // The time bound turns a stuck worker into a test failure instead of a hang.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void scheduledEventQueuesBothTimestampsOnSchedulerThread() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        // Blocks the worker until release, so anything run() queues has to wait behind it.
        scheduler.l(() -> {
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        ScheduledEventOwner owner = new ScheduledEventOwner(new zzhx(service("app")));

        // 111 and 222 are just distinct values to look for in the log message.
        new ScheduledEventTask(owner, 111L, 222L).run();

        // The worker is busy, so nothing ran on the calling thread.
        assertTrue(logs(Log.VERBOSE).isEmpty());
        release.countDown();
        drain();
        // After release and drain, the first VERBOSE entry must hold both timestamps.
        String logged = logs(Log.VERBOSE).get(0);
        assertTrue(logged, logged.contains("111") && logged.contains("222"));
    }

    @Test
    public void scheduledEventWithoutSchedulerThrows() {
        // With null in the scheduler's place, run must throw IllegalStateException.
        zzfr noScheduler = new zzfr(config, new zzeh(), null, "app");
        ScheduledEventTask task = new ScheduledEventTask(new ScheduledEventOwner(new zzhx(noScheduler)), 1L, 2L);
        assertThrows(IllegalStateException.class, task::run);
    }

    @Test
    public void flagTaskSetsAppValueAndWakesWaiter() throws Exception {
        // The per-app value the waiter expects to see, stored for the app id "app".
        config.c.put("app", zzdu.L.a, "per-app");
        AtomicReference<String> ref = new AtomicReference<>();
        AtomicReference<String> seen = new AtomicReference<>();
        CountDownLatch waiting = new CountDownLatch(1);
        // countDown happens while holding ref's monitor, and any notify on ref needs that monitor.
        // So the notify can only come after wait() releases it, and it cannot be missed.
        Thread waiter = new Thread(() -> {
            synchronized (ref) {
                waiting.countDown();
                try {
                    ref.wait();
                } catch (InterruptedException ignored) {
                }
                seen.set(ref.get());
            }
        });
        waiter.start();
        assertTrue(waiting.await(5, TimeUnit.SECONDS));

        new ServiceTask(new zzhx(service("app")), ref, 0).run();

        // The bounded join and the isAlive check prove the waiter was woken, and it must have read
        // "per-app".
        waiter.join(5000);
        assertFalse(waiter.isAlive());
        assertEquals("per-app", seen.get());
    }

    @Test
    public void flagTaskFallsBackToDefault() {
        config.c.put("app", zzdu.L.a, "per-app");
        AtomicReference<String> noAppId = new AtomicReference<>();
        AtomicReference<String> otherApp = new AtomicReference<>();
        // Neither a null app id nor an app id with no stored value gets "per-app"; both must get
        // "none".
        new ServiceTask(new zzhx(service(null)), noAppId, 0).run();
        new ServiceTask(new zzhx(service("other")), otherApp, 0).run();
        assertEquals("none", noAppId.get());
        assertEquals("none", otherApp.get());
    }

    @Test
    public void consentTaskSendsSettingsToBoundServiceAndMarksItUsed() {
        zzjm client = new zzjm(service("app"));
        List<zzq> sent = new ArrayList<>();
        // The sender is replaced by one that records what the task hands it.
        client.d = sent::add;
        zzq settings = new zzq();

        new ServiceTask(client, settings, 1).run();

        assertEquals(1, sent.size());
        assertSame(settings, sent.get(0));
        // A successful send must stamp lastUsed and log no error.
        assertTrue(client.lastUsed > 0);
        assertTrue(logs(Log.ERROR).isEmpty());
    }

    @Test
    public void consentTaskLogsMissingServiceAndServiceFailure() {
        zzjm client = new zzjm(service("app"));
        // With no sender set yet, this run must log the missing-service message.
        new ServiceTask(client, new zzq(), 1).run();
        // On the second run the sender throws RemoteException, and its text "dead" must appear in
        // the logged error.
        client.d = settings -> {
            throw new RemoteException("dead");
        };
        new ServiceTask(client, new zzq(), 1).run();

        List<String> errors = logs(Log.ERROR);
        assertEquals("Failed to send consent settings to service", errors.get(0));
        assertTrue(errors.get(1), errors.get(1).startsWith("Failed to send consent settings to the service")
                && errors.get(1).contains("dead"));
        // After two failed sends, lastUsed must still be 0.
        assertEquals(0, client.lastUsed);
    }
}
