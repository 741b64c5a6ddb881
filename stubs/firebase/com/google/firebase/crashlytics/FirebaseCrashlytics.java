// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics: recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;
import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; real Crashlytics stores a non-fatal report instead.
     */
    public void recordException(@NonNull Throwable throwable) {
        Log.e("FirebaseCrashlytics", "Non-fatal exception recorded", throwable);
    }
}
