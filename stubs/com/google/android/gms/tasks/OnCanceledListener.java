// Stand-in for the public type OnCanceledListener of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
