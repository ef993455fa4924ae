// Stand-in for the public type OnFailureListener of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
