// Stand-in for an internal class of the Google Play services Tasks SDK: the task a TaskCompletionSource completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class zzw<TResult> extends Task<TResult> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    @Override
    public synchronized boolean isCanceled() {
        return canceled;
    }

    @Override
    public synchronized TResult getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (canceled) {
            throw new CancellationException();
        }
        if (exception != null) {
            throw new RuntimeExecutionException(exception);
        }
        return result;
    }

    /**
     * A second completion is silently ignored here, unlike the Tasks SDK, where
     * TaskCompletionSource.setResult throws on a task that is already complete.
     */
    public void zzb(TResult value) {
        complete(value, null, false);
    }

    public void zza(Exception e) {
        complete(null, e, false);
    }

    public void zzc() {
        complete(null, null, true);
    }

    // Only the first completion counts. Listeners are called outside the lock.
    private void complete(TResult value, Exception e, boolean cancel) {
        List<Runnable> pending;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Runnable listener : pending) {
            listener.run();
        }
    }

    // Runs the listener once the task is complete, at once if it already is.
    private Task<TResult> whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.run();
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return whenComplete(() -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this)));
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        return whenComplete(() -> executor.execute(() -> {
            if (isSuccessful()) {
                listener.onSuccess(getResult());
            }
        }));
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(() -> executor.execute(() -> {
            if (exception != null) {
                listener.onFailure(exception);
            }
        }));
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return whenComplete(() -> executor.execute(() -> {
            if (canceled) {
                listener.onCanceled();
            }
        }));
    }
}
