/*
 * Packages a small deferred task as a Runnable: each constructor stores its argument in zza and
 * fixes $r8$classId, and run() switches on that id to act on the stored object. The tasks resume
 * an ad view's remote client, notify a listener and post follow-up work to zzs.zza, report an
 * event key once, and hand a loaded native ad to the listener for its format. Others record an
 * initialization timeout or set and clear flags on the target.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzbs;
import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzaql;
import com.google.android.gms.internal.ads.zzaro;
import com.google.android.gms.internal.ads.zzbbr;
import com.google.android.gms.internal.ads.zzbjh;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbnl;
import com.google.android.gms.internal.ads.zzbob;
import com.google.android.gms.internal.ads.zzbrq;
import com.google.android.gms.internal.ads.zzbsf;
import com.google.android.gms.internal.ads.zzbsl;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.android.gms.internal.ads.zzcic;
import com.google.android.gms.internal.ads.zzcid;
import com.google.android.gms.internal.ads.zzcim;
import com.google.android.gms.internal.ads.zzcjq;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcsw;
import com.google.android.gms.internal.ads.zzczs;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdoq;
import com.google.android.gms.internal.ads.zzdpb;
import com.google.android.gms.internal.ads.zzdzs;
import com.google.android.gms.internal.ads.zzezu;
import com.google.android.gms.internal.ads.zzffe;
import com.google.android.gms.internal.ads.zzffh;
import com.google.android.gms.internal.ads.zzkq;
import com.google.android.gms.internal.ads.zztl;
import com.google.android.gms.measurement.internal.zzis;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class zzf implements Runnable {
    // Selects which task run() performs; set by the constructor used.
    public final int $r8$classId;
    /**
     * Holds the constructor argument. run casts it without checks, relying on each constructor
     * pairing one type with one id.
     */
    public final Object zza;

    public zzf(BaseAdView adView) {
        this.$r8$classId = 0;
        this.zza = adView;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                BaseAdView adView = (BaseAdView) this.zza;
                try {
                    zzdu adViewClient = adView.zza;
                    // A missing zzdu throws NullPointerException, which neither catch below
                    // handles. Only an IllegalStateException is reported to zzcaf, under the tag
                    // BaseAdView.resume.
                    Objects.requireNonNull(adViewClient);
                    try {
                        zzbs remoteClient = adViewClient.zzj;
                        // With no remote client there is nothing to call and the task ends
                        // quietly. A RemoteException is logged with code #007 and swallowed.
                        if (remoteClient != null) {
                            remoteClient.zzB();
                        }
                    } catch (RemoteException e) {
                        zzcgp.zzl("#007 Could not call remote method.", e);
                    }
                } catch (IllegalStateException e2) {
                    zzcaf.zza(adView.getContext()).zzd(e2, "BaseAdView.resume");
                }
                return;
            case 1:
                zzaql owner = (zzaql) this.zza;
                owner.zzf();
                return;
            case 2:
                ((zzbbr) this.zza).zzj(3);
                return;
            case 3:
                zzcid listener = ((zzcic) this.zza).zzr;
                if (listener != null) {
                    zzcim listenerImpl = (zzcim) listener;
                    // zzb runs inline on the calling thread, while the zzg task is posted to
                    // zzs.zza rather than run here. With no listener, neither step happens.
                    listenerImpl.zza.zzb();
                    zzs.zza.post(new com.google.android.gms.tasks.zzg(listenerImpl));
                    return;
                }
                return;
            case 4:
                zzcid overlayListener = ((zzcjq) this.zza).zzg;
                if (overlayListener != null) {
                    zzcim overlayListenerImpl = (zzcim) overlayListener;
                    // The view is hidden at once, before the posted zzaro task runs; with no
                    // listener nothing happens.
                    overlayListenerImpl.zzd.setVisibility(4);
                    zzs.zza.post(new zzaro(overlayListenerImpl));
                    return;
                }
                return;
            case 5:
                String eventKey = (String) this.zza;
                int i = zzcmw.$r8$clinit;
                zzbjh reporter = zzt.zza.zzh.zzf();
                // Keys already in zzg are skipped. Otherwise the payload carries sdkVersion then
                // ue, in that order because LinkedHashMap keeps insertion order, and is sent
                // through reporter.zzg.
                if (!reporter.zzg.contains(eventKey)) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put("sdkVersion", reporter.zzf);
                    linkedHashMap.put("ue", eventKey);
                    reporter.zzg(reporter.zzb(reporter.zzb, linkedHashMap), null);
                    return;
                }
                return;
            case 6:
                zzffh.zzb(((zzcsw) this.zza).zza, true);
                return;
            case 7:
                ((zzczs) this.zza).zzd = false;
                return;
            case 8:
                zzdol renderer = (zzdol) this.zza;
                try {
                    zzdoq nativeAd = renderer.zze_3;
                    // The format code from zzc picks the listener: 1, 2, 6 and 7 use fixed slots
                    // of zzi, 3 looks up zzi.zzg by custom template id, and any other code is only
                    // logged. A missing listener ends the task without a call. Branches 1, 2 and 6
                    // call zzq("Google", true) before handing over the ad built by their
                    // provider's zzb(); 3 does so only when zzr() is non-null, and 7 never does.
                    switch (nativeAd.zzc()) {
                        case 1:
                            if (renderer.zzi.zzb != null) {
                                renderer.zzq("Google", true);
                                renderer.zzi.zzb.zze((zzbmv) renderer.zzj.zzb());
                                return;
                            }
                            return;
                        case 2:
                            if (renderer.zzi.zzc != null) {
                                renderer.zzq("Google", true);
                                renderer.zzi.zzc.zze((zzbmt) renderer.zzk.zzb());
                                return;
                            }
                            return;
                        case 3:
                            zzdpb templates = renderer.zzi;
                            String customTemplateId = nativeAd.zzy();
                            // The lookup is repeated below with the same key from zze_3, so the
                            // template found here is the one that receives the ad.
                            if (((zzbnl) templates.zzg.getOrDefault(customTemplateId, null)) != null) {
                                if (renderer.zze_3.zzr() != null) {
                                    renderer.zzq("Google", true);
                                }
                                ((zzbnl) renderer.zzi.zzg.getOrDefault(renderer.zze_3.zzy(), null)).zze((zzbmy) renderer.zzn.zzb());
                                return;
                            }
                            return;
                        case 6:
                            if (renderer.zzi.zzd != null) {
                                renderer.zzq("Google", true);
                                renderer.zzi.zzd.zze((zzbob) renderer.zzl.zzb());
                                return;
                            }
                            return;
                        case 7:
                            zzbsl unifiedListener = renderer.zzi.zzf;
                            if (unifiedListener != null) {
                                unifiedListener.zzg((zzbsf) renderer.zzm.zzb());
                                return;
                            }
                            return;
                        default:
                            zzcgp.zzg("Wrong native template id!");
                            return;
                    }
                } catch (RemoteException e) {
                    zzcgp.zzm(6);
                    return;
                }
            case 9:
                zzdzs initializer = (zzdzs) this.zza;
                synchronized (initializer) {
                    // If zzc is already true under the lock, nothing is recorded. Otherwise the
                    // MobileAds entry is stored as failed with "Timeout.", the timeout is logged
                    // to zzl and zzo, and zze is given an exception.
                    if (!initializer.zzc) {
                        // Time since zzd, narrowed to int: with zzd 1000 and a clock reading of
                        // 31000 this records 30000.
                        int elapsedRealtime = (int) (zzt.zza.zzk.elapsedRealtime() - initializer.zzd);
                        initializer.zzn.put("com.google.android.gms.ads.MobileAds", new zzbrq("com.google.android.gms.ads.MobileAds", false, elapsedRealtime, "Timeout."));
                        initializer.zzl.zzb("com.google.android.gms.ads.MobileAds", "timeout");
                        initializer.zzo.zzo(new zzkq("com.google.android.gms.ads.MobileAds", "timeout"));
                        initializer.zze.zze(new Exception());
                    }
                }
                return;
            case 10:
                ((zzezu) this.zza).zzd.zza(zzffe.zzd(6, null, null));
                return;
            case 11:
                ((zztl) this.zza).zzF = true;
                return;
            // Id 12, set only by the zzis constructor, has no case of its own and lands here,
            // clearing zzh.
            default:
                ((zzis) this.zza).zzh = null;
                return;
        }
    }

    public zzf(zzaql owner) {
        this.$r8$classId = 1;
        this.zza = owner;
    }

    public zzf(zzbbr target) {
        this.$r8$classId = 2;
        this.zza = target;
    }

    public zzf(zzcic target) {
        this.$r8$classId = 3;
        this.zza = target;
    }

    public zzf(zzcjq target) {
        this.$r8$classId = 4;
        this.zza = target;
    }

    public zzf(zzcsw target) {
        this.$r8$classId = 6;
        this.zza = target;
    }

    public zzf(zzczs target) {
        this.$r8$classId = 7;
        this.zza = target;
    }

    public zzf(zzdol renderer) {
        this.$r8$classId = 8;
        this.zza = renderer;
    }

    public zzf(zzdzs initializer) {
        this.$r8$classId = 9;
        this.zza = initializer;
    }

    public zzf(zzezu target) {
        this.$r8$classId = 10;
        this.zza = target;
    }

    public zzf(zztl target) {
        this.$r8$classId = 11;
        this.zza = target;
    }

    public zzf(zzis target) {
        this.$r8$classId = 12;
        this.zza = target;
    }

    /**
     * The String constructor takes id 5 even though it comes last, so ids do not follow
     * constructor order.
     */
    public zzf(String eventKey) {
        this.$r8$classId = 5;
        this.zza = eventKey;
    }
}
