/*
 * Wraps one int, zza, behind several callback interfaces, with $r8$classId choosing the behaviour
 * where it matters. As a stack-trace strategy it cuts a trace down to zza frames, keeping both the
 * start and the end. As a consumer it hands zza to the object it receives, and as a supplier it
 * returns zza boxed.
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.ads.zzccs;
import com.google.android.gms.internal.ads.zzdhf;
import com.google.android.gms.internal.ads.zzezg;
import com.google.android.gms.internal.ads.zzfam;
import com.google.android.gms.internal.ads.zzftn;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public class zza implements zzdhf, zzfam, zzftn, StackTraceTrimmingStrategy {
    public final int $r8$classId;
    public int zza;

    public zza(int classId) {
        this.$r8$classId = classId;
        // Id 5 starts with a limit of 2 frames. Every other id leaves zza at 0 unless the
        // two-argument constructor sets it.
        if (classId == 5) {
            this.zza = 2;
        }
    }

    @Override
    public StackTraceElement[] getTrimmedStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.zza) {
            return stackTrace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[this.zza];
        int limit = this.zza;
        // Odd limits give the extra frame to the head. With zza 5 and 8 frames, tail is 2 and head
        // is 3, so frames 0 to 2 and 6 to 7 are kept.
        int tailCount = limit / 2;
        int headCount = limit - tailCount;
        System.arraycopy(stackTrace, 0, trimmed, 0, headCount);
        System.arraycopy(stackTrace, stackTrace.length - tailCount, trimmed, headCount, tailCount);
        return trimmed;
    }

    @Override
    public void zza_8(Object obj) {
        try {
            switch (this.$r8$classId) {
                case 3:
                    ((zzezg) obj).zzf(this.zza);
                    return;
                default:
                    ((zzccs) obj).zze(this.zza);
                    return;
            }
        } catch (Throwable thrown) {
            // The callees may throw checked exceptions this method does not declare.
            throw sneakyThrow(thrown);
        }
    }

    public zza(int value, int classId) {
        this.$r8$classId = classId;
        this.zza = value;
    }

    @Override
    public Object zza_6() {
        return Integer.valueOf(this.zza);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
