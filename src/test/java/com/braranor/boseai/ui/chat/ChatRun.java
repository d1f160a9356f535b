/*
 * Shared helpers for the chat tests. The test class must set backend before any login. logIn goes
 * through StartTest.logIn and then completes the day's sign-in task. await and waitFor poll while
 * advancing the main looper's clock.
 */
package com.braranor.boseai.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult;
import com.braranor.bose.dataprovider.serverconfig.api.network.Status;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendStandIn;
import growth.data.GrowthRepository;
import com.braranor.boseai.StartTest;

/** What the chat tests share: logging in (and signing in for the day) on the backend stand-in, and letting the main looper run while waiting. */
final class ChatRun {
    static BackendStandIn backend;

    static String logIn(String tel) {
        String token = StartTest.logIn(backend, tel);
        await(GrowthRepository.INSTANCE.getTaskCompletion(1)); // the day's sign-in: 10 points, the AI service's too
        return token;
    }

    static <T> void await(LiveData<ApiResult<T>> live) {
        live.observeForever(r -> { });
        waitFor(() -> live.getValue() != null && live.getValue().getStatus() != Status.LOADING);
        // Unlike StartTest.await, any finished result other than SUCCESS fails the test here.
        assertEquals(Status.SUCCESS, live.getValue().getStatus());
    }

    static void idle() {
        // idleFor moves the looper's clock 10 ms ahead, so delayed posts also come due, not only
        // those ready now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of 10 ms looper time plus a 10 ms real sleep, about 5 seconds. The
        // assertion after the loop fails if done never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue(done.getAsBoolean());
    }
}
