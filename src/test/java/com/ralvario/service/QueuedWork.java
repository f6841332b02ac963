package com.ralvario.service;

import android.app.job.JobWorkItem;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's job scheduler for InitIntentService: Robolectric's keeps the job but drops its work, so this shadow
 * notes the work that JobIntentService.enqueueWork wraps in a JobWorkItem, and {@link #run(String)} runs it as the
 * system's job service would, one item at a time off the main thread. Tests using it name it in
 * {@code @Config(shadows = QueuedWork.class)}.
 */
@Implements(JobWorkItem.class)
public class QueuedWork {

    private static final List<Intent> WORK = new ArrayList<>();

    @RealObject
    private JobWorkItem real;

    @Implementation
    protected void __constructor__(Intent intent) {
        synchronized (WORK) {
            WORK.add(intent);
        }
        Shadow.invokeConstructor(JobWorkItem.class, real, ClassParameter.from(Intent.class, intent));
    }

    /** Runs the queued work items with this action (all when null), in order, and waits for them. */
    public static void run(String action) {
        List<Intent> due = new ArrayList<>();
        synchronized (WORK) {
            for (Intent intent : new ArrayList<>(WORK)) {
                if (action == null || action.equals(intent.getAction())) {
                    due.add(intent);
                    WORK.remove(intent);
                }
            }
        }
        InitIntentService service = Robolectric.buildService(InitIntentService.class).create().get();
        Thread worker = new Thread(() -> {
            for (Intent intent : due) {
                service.onHandleWork(intent);
            }
        }, "InitIntentService-work");
        worker.start();
        try {
            worker.join(15000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Forgets the queued work (each test's application queues its own). */
    public static void clear() {
        synchronized (WORK) {
            WORK.clear();
        }
    }
}
