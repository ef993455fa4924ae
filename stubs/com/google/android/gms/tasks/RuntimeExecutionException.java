// Stand-in for the public type RuntimeExecutionException of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
