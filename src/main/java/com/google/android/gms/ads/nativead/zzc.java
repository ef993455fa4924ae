/*
 * Keeps one object in zza whose type depends on the constructor used: a version set, a native ad
 * view, a signal generator or telemetry data. Each method casts zza to the type it needs, so it
 * works only on an instance built with the matching constructor. accept sends the telemetry to a
 * service and completes a task, while the other methods read the version set or request banner
 * signals.
 */
package com.google.android.gms.ads.nativead;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.common.internal.service.zai;
import com.google.android.gms.common.internal.service.zao;
import com.google.android.gms.common.internal.service.zap;
import com.google.android.gms.internal.ads.zzfym;
import com.google.android.gms.internal.ads.zzfzp;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.platforminfo.LibraryVersion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class zzc implements zzfym, RemoteCall {
    public static volatile zzc INSTANCE$com$google$firebase$platforminfo$GlobalLibraryVersionRegistrar;
    public Object zza;

    public zzc(int i) {
        // Only 2 leaves zza null; any other value starts an empty set, which getRegisteredVersions
        // needs.
        if (i != 2) {
            this.zza = new HashSet();
        }
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        TelemetryData telemetryData = (TelemetryData) this.zza;
        BaseGmsClient client = (zap) obj;
        TaskCompletionSource source = (TaskCompletionSource) obj2;
        Api<TelemetryLoggingOptions> api = zao.zae;
        zaa service = (zai) client.getService();
        Parcel parcel = service.zaa();
        zac.zac(parcel, telemetryData);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for the service and no
            // reply parcel is passed. The finally block recycles the parcel even when transact
            // throws.
            service.zaa.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        // The task is completed with null only after transact returns. A RemoteException skips
        // this step and propagates to the caller.
        source.zza.zzb(null);
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        // The returned view is backed by the set, so later additions show through it. The lock
        // guards only the creation of the view.
        synchronized ((Set) this.zza) {
            return Collections.unmodifiableSet((Set) this.zza);
        }
    }

    @Override
    public zzfzp zza_4() {
        zzaa signalGenerator = (zzaa) this.zza;
        return signalGenerator.zzQ(signalGenerator.zzg, null, "BANNER", null, null).zzc();
    }

    public zzc(NativeAdView nativeAdView) {
        this.zza = nativeAdView;
    }

    public zzc(zzaa signalGenerator) {
        this.zza = signalGenerator;
    }

    public zzc(TelemetryData telemetryData) {
        this.zza = telemetryData;
    }
}
