// Stand-in for the public type OnSuccessListener of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
