// Stand-in for the public type OnCompleteListener of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
