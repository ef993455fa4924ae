// Stand-in for an internal class of the Google Play services Tasks SDK: a continuation and the task it completes.
package com.google.android.gms.tasks;

public class zzd implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public int $r8$classId;
    // The Continuation or SuccessContinuation to run.
    public Object zzb;
    public zzw<Object> zzc;

    @Override
    public void onSuccess(Object result) {
        zzc.zzb(result);
    }

    @Override
    public void onFailure(Exception e) {
        zzc.zza(e);
    }

    @Override
    public void onCanceled() {
        zzc.zzc();
    }
}
