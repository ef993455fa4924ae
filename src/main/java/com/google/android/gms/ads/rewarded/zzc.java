/*
 * Bundles six deferred tasks into one Runnable: a constructor fixes $r8$classId and fills the four
 * Object slots, and run() casts the slots back for that id. Id 0 loads through zzccu and reports
 * an IllegalStateException instead of throwing it. Id 1 builds a parameter map with an action
 * entry and hands it to the reporter. Id 2 asks a service client for a cache entry and completes a
 * future with a stream or an error. Id 3 forwards to zzah, id 4 sends an event through
 * measurement.zzb and always hands the listener bytes or null, and id 5 schedules a zzcla task.
 */
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbdy;
import com.google.android.gms.internal.ads.zzbea;
import com.google.android.gms.internal.ads.zzbeb;
import com.google.android.gms.internal.ads.zzbed;
import com.google.android.gms.internal.ads.zzbei;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbel;
import com.google.android.gms.internal.ads.zzben;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzccu;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.android.gms.internal.ads.zzchh;
import com.google.android.gms.internal.ads.zzcla;
import com.google.android.gms.internal.ads.zzdxl;
import com.google.android.gms.internal.ads.zzdxv;
import com.google.android.gms.internal.ads.zzdxx;
import com.google.android.gms.internal.ads.zzeaz;
import com.google.android.gms.internal.ads.zzrz;
import com.google.android.gms.internal.ads.zzse;
import com.google.android.gms.internal.ads.zzsr;
import com.google.android.gms.internal.ads.zzss;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzee;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzq;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class zzc implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int $r8$classId;
    /**
     * Each slot is set once by a constructor; its type depends on the id and must match the casts
     * in run().
     */
    public final Object zza;
    public final Object zzb;
    public final Object zzc;
    public final Object zzd;

    @Override
    public final void run() {
        // Ids 0 to 4 are tested in order, so the final else serves id 5, the only other id a
        // constructor sets.
        int classId = this.$r8$classId;
        // Only the id-1 branch uses params.
        Map params;
        if (classId == 0) {
            Context context = (Context) this.zza;
            String adUnitId = (String) this.zzb;
            AdRequest adRequest = (AdRequest) this.zzc;
            zzeaz listener = (zzeaz) this.zzd;
            try {
                // adRequest must be non-null, because its zza field is read without a check. Only
                // IllegalStateException is caught here; any other exception leaves run().
                new zzccu(context, adUnitId).zza(adRequest.zza, listener);
            } catch (IllegalStateException e) {
                // The exception is reported through zzcaf with the tag "RewardedAd.load" and is
                // not rethrown.
                zzcaf.zza(context).zzd(e, "RewardedAd.load");
            }
        } else if (classId == 1) {
            zzdxx reporter = (zzdxv) this.zza;
            String action = (String) this.zzb;
            zzdxl logger = (zzdxl) this.zzc;
            Pair[] pairs = (Pair[]) this.zzd;
            // Without a logger, the reporter's zzb map is copied, so the reporter's own map stays
            // unchanged. With a logger, the logger's zza map is written directly and keeps these
            // entries afterwards.
            if (logger == null) {
                params = new ConcurrentHashMap(reporter.zzb);
            } else {
                params = logger.zza;
            }
            // "action" is put before the pairs, so a pair keyed "action" replaces it: action
            // "load" with the pair ("action", "shown") sends "shown".
            params.put("action", action);
            for (Pair pair : pairs) {
                // In the ConcurrentHashMap copy, a pair with a null key or value throws
                // NullPointerException.
                params.put((String) pair.first, (String) pair.second);
            }
            reporter.zza(params, false);
        } else if (classId == 2) {
            zzbej cache = (zzbej) this.zza;
            zzbea client = (zzbea) this.zzb;
            zzbeb request = (zzbeb) this.zzc;
            zzchh future = (zzchh) this.zzd;
            try {
                zzbed service = (zzbed) client.getService();
                // zzp() chooses whether zzg or zzf is called for the same request.
                zzbdy entry = client.zzp() ? service.zzg(request) : service.zzf(request);
                if (entry.zze()) {
                    PushbackInputStream stream = new zzbei(cache, entry.zzc());
                    // One byte is read to test whether the stream is empty, and unread puts it
                    // back so the zzben consumer still sees the whole stream.
                    int read = stream.read();
                    if (read != -1) {
                        stream.unread(read);
                        future.zzd(new zzben(stream, entry.zzd(), entry.zzg(), entry.zza(), entry.zzf()));
                        // Success returns here, skipping the zzbel.zze(cache.zzc) call that both
                        // failure paths make.
                        return;
                    }
                    // An empty stream becomes an IOException, so the catch below fails the future
                    // and runs the same cleanup.
                    throw new IOException("Unable to read from cache.");
                }
                // Reached when entry.zze() is false; the future is failed rather than left
                // pending.
                future.zze(new RuntimeException("No entry contents."));
                zzbel.zze(cache.zzc);
            } catch (IOException | RemoteException e2) {
                zzcgp.zzm(6);
                // An IOException or RemoteException from the steps above fails the future with
                // that same exception.
                future.zze(e2);
                zzbel.zze(cache.zzc);
            }
        } else if (classId == 3) {
            ((zzss) this.zzb).zzah(((zzsr) this.zza).zza, ((zzsr) this.zza).zzb, (zzrz) this.zzc, (zzse) this.zzd);
        } else if (classId == 4) {
            byte[] bytes = null;
            zzjs measurement = (zzjs) this.zzd;
            try {
                zzee service = measurement.zzb;
                // With no service, the event is discarded with a log message and bytes stays null.
                if (service == null) {
                    measurement.zzs.zzay().zzd.zza("Discarding data. Failed to send event to service to bundle");
                } else {
                    bytes = service.zzu((zzaw) this.zza, (String) this.zzb);
                    // zzQ runs only after zzu returns without throwing.
                    measurement.zzQ();
                }
            } catch (RemoteException e) {
                // The failure is logged, and bytes remains null for the listener.
                measurement.zzs.zzay().zzd.zzb("Failed to send event to the service to bundle", e);
            } finally {
                // The listener always receives a result, null when nothing was bundled.
                measurement.zzs.zzv().zzS((zzcf) this.zzc, bytes);
            }
        } else {
            // For id 5, the same zzg-then-zza order is used as in the id-4 branch of query.zza,
            // followed by zzO(false).
            zzjs measurement = ((AppMeasurementDynamiteService) this.zzd).zza.zzt();
            zzcf listener = (zzcf) this.zza;
            String str = (String) this.zzb;
            String str2 = (String) this.zzc;
            measurement.zzg();
            measurement.zza();
            // The zzq is built in run(), before scheduling, and passed into the zzcla task
            // together with both strings and the listener.
            zzq info = measurement.zzO(false);
            measurement.zzR(new zzcla(measurement, str, str2, info, listener));
        }
    }

    public zzc(Context context, String adUnitId, AdRequest adRequest, zzeaz listener) {
        this.$r8$classId = 0;
        this.zza = context;
        this.zzb = adUnitId;
        this.zzc = adRequest;
        this.zzd = listener;
    }

    /**
     * The logger comes second as a parameter but is stored in zzc, with the action in zzb,
     * matching the casts in run().
     */
    public zzc(zzdxv reporter, zzdxl logger, String action, Pair[] pairs) {
        this.$r8$classId = 1;
        this.zza = reporter;
        this.zzc = logger;
        this.zzb = action;
        this.zzd = pairs;
    }

    public zzc(zzbej cache, zzbea client, zzbeb request, zzchh future) {
        this.$r8$classId = 2;
        this.zza = cache;
        this.zzb = client;
        this.zzc = request;
        this.zzd = future;
    }

    public zzc(zzsr source, zzss listener, zzrz loadInfo, zzse mediaLoad) {
        this.$r8$classId = 3;
        this.zza = source;
        this.zzb = listener;
        this.zzc = loadInfo;
        this.zzd = mediaLoad;
    }

    /**
     * This constructor sets id 5, which run() handles in its final else.
     */
    public zzc(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcf listener, String str, String str2) {
        this.$r8$classId = 5;
        this.zzd = appMeasurementDynamiteService;
        this.zza = listener;
        this.zzb = str;
        this.zzc = str2;
    }

    /**
     * Sets id 4; query.zza schedules this task through zzR once its Play services status is 0.
     */
    public zzc(zzjs measurement, zzaw event, String str, zzcf listener) {
        this.$r8$classId = 4;
        this.zzd = measurement;
        this.zza = event;
        this.zzb = str;
        this.zzc = listener;
    }
}
