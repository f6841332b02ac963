package com.ralvario.personal.account;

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
 * The host's part of InitIntentService's work: Robolectric's job scheduler keeps a job but drops its work, so this
 * keeps each work item as JobIntentService makes it (made anew each time, unlike the scheduler, which
 * JobIntentService holds from the first application of the JVM), and {@link #run(String)} hands the queued work of
 * one action to the service off the main thread, as the system's job runner does. Named in @Config(shadows = ...).
 */
@Implements(JobWorkItem.class)
public class AccountJobs {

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

    /** Runs the queued work of this action, in order, and waits for it. */
    static void run(String action) throws Exception {
        List<Intent> due = new ArrayList<>();
        synchronized (WORK) {
            for (Intent intent : new ArrayList<>(WORK)) {
                if (action.equals(intent.getAction())) {
                    due.add(intent);
                    WORK.remove(intent);
                }
            }
        }
        InitIntentService service = Robolectric.buildService(InitIntentService.class).create().get();
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        Thread worker = new Thread(() -> {
            for (Intent intent : due) {
                try {
                    onHandleWork.invoke(service, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, "InitIntentService-work");
        worker.start();
        worker.join(15000);
    }

    /** Forgets the queued work (each test's application queues its own). */
    static void clear() {
        synchronized (WORK) {
            WORK.clear();
        }
    }
}
