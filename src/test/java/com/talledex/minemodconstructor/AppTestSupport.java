/*
 * Shared helpers for the Robolectric tests. launch starts the launcher activity, idle and
 * idleUntil run work posted to the main looper, and screen reads the navigation host's current
 * destination. openInformation chains them to reach the information screen.
 */
package com.talledex.minemodconstructor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.talledex.minemodconstructor.fragment.screens.info.InformationFragment;
import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and reads the screen it shows.
 */
public class AppTestSupport {
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the activity the manifest marks as launcher, so the tests follow whatever the
        // manifest declares.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume. The idle after it lets
        // navigation and other posted work finish.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that other threads post to it. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 30 s and idles the looper each round. A condition that is
        // already true returns without idling at all.
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            Thread.sleep(20);
            idle();
        }
    }

    /** The fragment the navigation host shows. */
    public static Fragment screen(Activity activity) {
        Fragment host = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the destination on
        // screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Starts the app and taps the start button: the information screen. */
    public static InformationFragment openInformation() throws ClassNotFoundException {
        Activity activity = launch().get();
        ((StartFragment) screen(activity)).startButton.performClick();
        // The click only posts the navigation, so idling lets it complete before the screen is
        // read.
        idle();
        return (InformationFragment) screen(activity);
    }
}
