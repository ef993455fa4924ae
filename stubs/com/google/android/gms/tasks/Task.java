// Stand-in for the public type Task of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /**
     * This method has a body that throws here, unlike the Tasks SDK, where it is abstract and each
     * task must supply it.
     */
    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        throw new UnsupportedOperationException();
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        throw new UnsupportedOperationException();
    }

    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        throw new UnsupportedOperationException();
    }
}
