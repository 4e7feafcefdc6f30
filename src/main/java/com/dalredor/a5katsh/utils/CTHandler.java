/*
 * Lazily creates one process-wide wrapper around a Handler bound to the main Looper and hands it
 * out from get(); init() only forces that creation early. Every wrapper method forwards to the
 * same Handler, so work posted through it runs on the main thread whichever thread posts it, and
 * tokens given to postAtTime can later be cleared with removeCallbacksAndMessages.
 */
package com.dalredor.a5katsh.utils;

import android.os.Handler;
import android.os.Looper;

public class CTHandler {

    private static UiThreadHandler mUiThreadHandler;

    public static void init() {
        get();
    }

    public interface UiThreadHandler {
        void post(Runnable action);
        void postDelayed(Runnable action, long delayMillis);
        void postAtTime(Runnable action, Object token, long uptimeMillis);
        void removeCallbacksAndMessages(Object token);
        void removeCallbacks(Runnable action);
        void assertIsMainThread();
        Handler getHandler();
    }

    public static UiThreadHandler get() {
        // The first call builds the wrapper, and later calls return that same instance from the
        // static field.
        if (mUiThreadHandler == null) {
            Looper looper = Looper.getMainLooper();
            // Bound to the main Looper rather than the caller's, so callers need no Looper of
            // their own.
            final Handler handler = new Handler(looper);
            mUiThreadHandler = new UiThreadHandler() {
                public void post(Runnable action) {
                    handler.post(action);
                }

                public void postDelayed(Runnable action, long delayMillis) {
                    handler.postDelayed(action, delayMillis);
                }

                public void postAtTime(Runnable action, Object token, long uptimeMillis) {
                    handler.postAtTime(action, token, uptimeMillis);
                }

                public void removeCallbacksAndMessages(Object token) {
                    handler.removeCallbacksAndMessages(token);
                }

                public void removeCallbacks(Runnable action) {
                    handler.removeCallbacks(action);
                }

                public void assertIsMainThread()
                {
                }

                public Handler getHandler()
                {
                    return handler;
                }
            };
        }

        return mUiThreadHandler;
    }
}
