// Stand-in for the public type SuccessContinuation of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
