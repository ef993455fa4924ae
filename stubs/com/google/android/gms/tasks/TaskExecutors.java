// Stand-in for the public type TaskExecutors of the Google Play services Tasks SDK.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    // Runs each command at once on the calling thread.
    public static final Executor zza = Runnable::run;
}
