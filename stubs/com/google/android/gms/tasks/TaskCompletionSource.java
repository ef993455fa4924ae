// Stand-in for the public type TaskCompletionSource of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    public final zzw<TResult> zza = new zzw<>();

    public Task<TResult> getTask() {
        return zza;
    }

    public void setResult(TResult result) {
        zza.zzb(result);
    }
}
