package com.ralvario.main;

import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.ralvario.service.InitIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of InitIntentService's jobs. Robolectric's job scheduler keeps a job but drops its work, so this
 * shadow keeps each work item as JobIntentService makes it (a JobWorkItem around the intent; JobIntentService holds
 * on to the first application's JobScheduler, so the item, made anew each time, is where to look), and
 * {@link #run()} hands the queued work to the service one item after another off the main thread, as the system's
 * job runner does. Tests using it name it in @Config(shadows = ...).
 */
@Implements(JobWorkItem.class)
public class HostJobs {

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

    /** Runs the work queued so far (work it queues waits for the next call). */
    static void run() throws Exception {
        List<Intent> due;
        synchronized (WORK) {
            due = new ArrayList<>(WORK);
            WORK.clear();
        }
        InitIntentService service = Robolectric.buildService(InitIntentService.class).create().get();
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        Throwable[] failed = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                for (Intent intent : due) {
                    onHandleWork.invoke(service, intent);
                }
            } catch (Throwable e) {
                failed[0] = e;
            }
        }, "InitIntentService-work");
        worker.start();
        worker.join(15000);
        if (failed[0] != null) {
            throw new AssertionError(failed[0]);
        }
    }

    /** Forgets the queued work (each test's application queues its own). */
    static void clear() {
        synchronized (WORK) {
            WORK.clear();
        }
    }
}
