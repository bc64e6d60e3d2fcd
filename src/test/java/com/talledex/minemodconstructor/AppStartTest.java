/*
 * Robolectric test that launches the app the way the launcher would. It checks by class name that
 * the first screen shown is the start fragment.
 */
package com.talledex.minemodconstructor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talledex.minemodconstructor.fragment.screens.start.StartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app from its launcher intent, and the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void launcherIntentReachesTheStartScreen() throws Exception {
        Activity activity = AppTestSupport.launch().get();
        String screen = AppTestSupport.screen(activity).getClass().getSimpleName();
        // Printed so the screen reached shows in the test output even when the assertion passes.
        System.out.println("Screen reached: " + screen);
        assertEquals(StartFragment.class.getSimpleName(), screen);
    }
}
