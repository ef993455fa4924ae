// Stand-in for the public type Continuation of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
