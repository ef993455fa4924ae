/*
 * Packs six deferred tasks into one Runnable. Each constructor fixes $r8$classId and fills the
 * untyped slots zza to zzd, and run() casts the slots back for that id and makes the matching
 * calls. Id 0 builds a zzbzt and passes it the callback, and ids 1 to 3 forward their arguments to
 * methods on other objects. Id 5 builds a zzaw through zzz and hands it to zzF. Id 4 checks Play
 * services, then either schedules a rewarded.zzc task or answers the listener with an empty array.
 * All slots are final, so an instance always runs the one task its constructor chose.
 */
package com.google.android.gms.ads.query;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.overlay.zzd;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.ads.zzbzt;
import com.google.android.gms.internal.ads.zzdxl;
import com.google.android.gms.internal.ads.zzehf;
import com.google.android.gms.internal.ads.zzelq;
import com.google.android.gms.internal.ads.zzfdk;
import com.google.android.gms.internal.ads.zzfdw;
import com.google.android.gms.internal.ads.zzrz;
import com.google.android.gms.internal.ads.zzse;
import com.google.android.gms.internal.ads.zzsr;
import com.google.android.gms.internal.ads.zzss;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzgr;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzkz;

import java.util.ArrayDeque;
import java.util.Objects;

public final class zza implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int $r8$classId;
    /**
     * The slots hold whatever the chosen constructor stored; their meaning and runtime type differ
     * per id and must match the casts in run().
     */
    public final Object zza;
    public final Object zzb;
    public final Object zzc;
    public final Object zzd;

    /**
     * Ids 1 to 3 only forward. Id 1 calls zzh twice with the same logger, first for zzc with "to"
     * and then for zzd with "of". Id 2 goes through the owner's zzd field, and id 3 reads zza and
     * zzb from the zzsr source.
     */
    @Override
    public final void run() {
        // Ids 0 to 3 are tested directly. The last test is "not 4", so id 4 runs the final else,
        // and id 5, the only other id any constructor sets, runs the "not 4" branch.
        int classId = this.$r8$classId;
        if (classId == 0) {
            AdRequest adRequest = (AdRequest) zzc;
            // A null AdRequest is allowed: zzbzt then gets null instead of the request's zza
            // field.
            new zzbzt((Context) zza, (AdFormat) zzb, adRequest == null ? null : adRequest.zza).zzb((QueryInfoGenerationCallback) zzd);
        } else if (classId == 1) {
            ((zzc) zza).zzh((zzdxl) zzb, (ArrayDeque) zzc, "to");
            ((zzc) zza).zzh((zzdxl) zzb, (ArrayDeque) zzd, "of");
        } else if (classId == 2) {
            ((zzelq) zza).zzd.zze((zzfdw) zzb, (zzfdk) zzc, (zzehf) zzd);
        } else if (classId == 3) {
            ((zzss) zzb).zzaj(((zzsr) zza).zza, ((zzsr) zza).zzb, (zzrz) zzc, (zzse) zzd);
        } else if (classId != 4) {
            // For id 5 the second string is always "_err" from the constructor, and the timestamp
            // comes from zzav().currentTimeMillis() when run() executes, not when the task was
            // built.
            zzaw event = ((zzkz) ((zzd) zzd).zza).zzv().zzz((String) zza, (String) zzb, (Bundle) zzc, "auto", ((zzkz) ((zzd) zzd).zza).zzav().currentTimeMillis(), false, true);
            zzkz manager = (zzkz) ((zzd) zzd).zza;
            // If zzz returns null, this throws NullPointerException with the message "null
            // reference" and zzF is never called.
            Objects.requireNonNull(event, "null reference");
            manager.zzF(event, (String) zza);
        } else {
            // For id 4, zzt() is fetched from the service's zza field at run time.
            zzjs measurement = ((AppMeasurementDynamiteService) zzd).zza.zzt();
            zzcf listener = (zzcf) zza;
            zzaw event = (zzaw) zzb;
            String str = (String) zzc;
            // Both calls come before the availability check and before anything is scheduled.
            measurement.zzg();
            measurement.zza();
            zzgr helper = measurement.zzs.zzv();
            Objects.requireNonNull(helper);
            // Any status other than 0 takes this fallback, so the listener is answered here and no
            // zzc task is created.
            if (GoogleApiAvailabilityLight.zza.isGooglePlayServicesAvailable(helper.zzs.zze, 12451000) != 0) {
                measurement.zzs.zzay().zzg.zza("Not bundling data. Service unavailable or out of date");
                // An empty array, not null, goes to zzS here, while the id-4 task in rewarded.zzc
                // passes null when nothing was bundled.
                measurement.zzs.zzv().zzS(listener, new byte[0]);
            } else {
                // The rewarded.zzc constructor taking (zzjs, zzaw, String, zzcf) sets id 4, so zzR
                // receives the task that sends the event through measurement.zzb and reports the
                // bytes to the listener.
                measurement.zzR(new com.google.android.gms.ads.rewarded.zzc(measurement, event, str, listener));
            }
        }
    }

    public zza(Context context, AdFormat adFormat, AdRequest adRequest, QueryInfoGenerationCallback queryInfoGenerationCallback) {
        this.$r8$classId = 0;
        this.zza = context;
        this.zzb = adFormat;
        this.zzc = adRequest;
        this.zzd = queryInfoGenerationCallback;
    }

    public zza(zzc signalGenerator, zzdxl logger, ArrayDeque arrayDeque, ArrayDeque arrayDeque2) {
        this.$r8$classId = 1;
        this.zza = signalGenerator;
        this.zzb = logger;
        this.zzc = arrayDeque;
        this.zzd = arrayDeque2;
    }

    public zza(zzelq owner, zzfdw adResponse, zzfdk adConfig, zzehf adapter) {
        this.$r8$classId = 2;
        this.zza = owner;
        this.zzb = adResponse;
        this.zzc = adConfig;
        this.zzd = adapter;
    }

    public zza(zzsr source, zzss listener, zzrz loadInfo, zzse mediaLoad) {
        this.$r8$classId = 3;
        this.zza = source;
        this.zzb = listener;
        this.zzc = loadInfo;
        this.zzd = mediaLoad;
    }

    /**
     * Unlike ids 0 to 3, the service goes into zzd and the listener into zza, which is what the
     * id-4 casts expect.
     */
    public zza(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcf resultListener, zzaw event, String str) {
        this.$r8$classId = 4;
        this.zzd = appMeasurementDynamiteService;
        this.zza = resultListener;
        this.zzb = event;
        this.zzc = str;
    }

    /**
     * zzb is fixed to "_err", so callers supply only the first string and the bundle.
     */
    public zza(zzd owner, String str, Bundle bundle) {
        this.$r8$classId = 5;
        this.zzd = owner;
        this.zza = str;
        this.zzb = "_err";
        this.zzc = bundle;
    }
}
