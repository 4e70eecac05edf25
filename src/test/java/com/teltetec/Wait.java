package com.teltetec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work that the program does on threads of its own, running the main looper meanwhile.
 */
public class Wait {

    /**
     * Polls up to 200 times, 50 ms apart, about ten real seconds, before failing.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // counted in real sleeps: the program's clock is Robolectric's, which stands still
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries == 200) {
                fail("timed out");
            }
            Thread.sleep(50);
            // Runs what the worker threads posted to the main looper, such as Handler callbacks.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
