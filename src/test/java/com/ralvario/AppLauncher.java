/*
 * Starts the app under Robolectric against the local backend server and records what the first
 * real screen shows, without asserting anything. The queued init work runs first, then
 * WelcomeActivity is set up, and the activity it starts next is built from the intent it captured.
 * The main looper is then run for a while so that network answers can arrive. Finally the visible
 * texts are printed and the decor view is drawn into target/screen.png.
 */
package com.ralvario;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralvario.home.activity.WelcomeActivity;
import com.ralvario.service.QueuedWork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host (README: Start): the backend stand-in, MyApplication, WelcomeActivity routing on to the
 * main screen; prints the screen's texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = QueuedWork.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Reading SERVER first initialises AppTestSupport, which starts the server and sets the
        // ralvario.backend property.
        System.out.println("backend stand-in: " + AppTestSupport.SERVER.baseUrl());
        // As the system does: the init work MyApplication queued runs (saved user, analytics, web core, download resume).
        QueuedWork.run(null);
        System.out.println("init work ran (InitIntentService)");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent[] next = new Intent[1];
        // getNextStartedActivity stays null until the splash routes on, and waitFor idles the
        // looper between checks so delayed routing can run. The one-element array lets the lambda
        // pass the intent out.
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        System.out.println("splash routed to: " + next[0].getComponent().getClassName());
        // The class is loaded from the captured component name and built with the same intent, so
        // whichever screen the splash chose is the one opened, along with its extras.
        Activity main = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        // Fifty rounds of 40 ms real sleep and 100 ms of looper time give about 2 s of wall time
        // and 5 s of main-thread time. This lets answers from other threads and delayed posts
        // settle.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        View decor = main.getWindow().getDecorView();
        System.out.println("---- screen texts ----\n" + AppTestSupport.texts(decor, new StringBuilder()));
        // createBitmap rejects a zero width or height, which a decor that has not been laid out
        // would report, so each side is at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen.png");
        // The server lives in a JVM-wide static, so stopping it here ends it for anything that
        // runs after this in the same JVM.
        AppTestSupport.SERVER.stop();
    }
}
