// Stand-in for com.google.firebase.storage.StorageTask (Cloud Storage for Firebase): a Task that forwards every
// Task method to the play-services Task of a TaskCompletionSource.
package com.google.firebase.storage;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

/**
 * Unlike Firebase's StorageTask, this one has no pause, resume or cancel and no progress or paused
 * listeners, so its state and result are only those of the wrapped Task.
 */
public abstract class StorageTask<R> extends Task<R> {
    private final Task<R> t;

    StorageTask(Task<R> task) {
        this.t = task;
    }

    @NonNull
    public abstract R getSnapshot();

    @NonNull @Override public StorageTask<R> addOnSuccessListener(@NonNull OnSuccessListener<? super R> l) { t.addOnSuccessListener(l); return this; }
    @NonNull @Override public StorageTask<R> addOnSuccessListener(@NonNull Activity a, @NonNull OnSuccessListener<? super R> l) { t.addOnSuccessListener(a, l); return this; }
    @NonNull @Override public StorageTask<R> addOnSuccessListener(@NonNull Executor e, @NonNull OnSuccessListener<? super R> l) { t.addOnSuccessListener(e, l); return this; }
    @NonNull @Override public StorageTask<R> addOnFailureListener(@NonNull OnFailureListener l) { t.addOnFailureListener(l); return this; }
    @NonNull @Override public StorageTask<R> addOnFailureListener(@NonNull Activity a, @NonNull OnFailureListener l) { t.addOnFailureListener(a, l); return this; }
    @NonNull @Override public StorageTask<R> addOnFailureListener(@NonNull Executor e, @NonNull OnFailureListener l) { t.addOnFailureListener(e, l); return this; }
    @NonNull @Override public StorageTask<R> addOnCompleteListener(@NonNull OnCompleteListener<R> l) { t.addOnCompleteListener(l); return this; }
    @NonNull @Override public StorageTask<R> addOnCompleteListener(@NonNull Activity a, @NonNull OnCompleteListener<R> l) { t.addOnCompleteListener(a, l); return this; }
    @NonNull @Override public StorageTask<R> addOnCompleteListener(@NonNull Executor e, @NonNull OnCompleteListener<R> l) { t.addOnCompleteListener(e, l); return this; }
    @NonNull @Override public StorageTask<R> addOnCanceledListener(@NonNull OnCanceledListener l) { t.addOnCanceledListener(l); return this; }
    @NonNull @Override public StorageTask<R> addOnCanceledListener(@NonNull Activity a, @NonNull OnCanceledListener l) { t.addOnCanceledListener(a, l); return this; }
    @NonNull @Override public StorageTask<R> addOnCanceledListener(@NonNull Executor e, @NonNull OnCanceledListener l) { t.addOnCanceledListener(e, l); return this; }
    @NonNull @Override public <C> Task<C> continueWith(@NonNull Continuation<R, C> c) { return t.continueWith(c); }
    @NonNull @Override public <C> Task<C> continueWith(@NonNull Executor e, @NonNull Continuation<R, C> c) { return t.continueWith(e, c); }
    @NonNull @Override public <C> Task<C> continueWithTask(@NonNull Continuation<R, Task<C>> c) { return t.continueWithTask(c); }
    @NonNull @Override public <C> Task<C> continueWithTask(@NonNull Executor e, @NonNull Continuation<R, Task<C>> c) { return t.continueWithTask(e, c); }
    @NonNull @Override public <C> Task<C> onSuccessTask(@NonNull SuccessContinuation<R, C> c) { return t.onSuccessTask(c); }
    @NonNull @Override public <C> Task<C> onSuccessTask(@NonNull Executor e, @NonNull SuccessContinuation<R, C> c) { return t.onSuccessTask(e, c); }
    @Nullable @Override public Exception getException() { return t.getException(); }
    @Override public R getResult() { return t.getResult(); }
    @Override public <X extends Throwable> R getResult(@NonNull Class<X> c) throws X { return t.getResult(c); }
    @Override public boolean isCanceled() { return t.isCanceled(); }
    @Override public boolean isComplete() { return t.isComplete(); }
    @Override public boolean isSuccessful() { return t.isSuccessful(); }
}
