/*
 * Packs many unrelated deferred actions into one Runnable: each constructor fixes a kind number
 * and stores its two arguments in zza and zzb, and run() switches on that kind and casts the two
 * operands back to the types that kind expects. The kinds cover Play services Task continuations
 * (kinds 0 and 24), ad work such as loading a JavaScript engine, reporting media track metadata
 * and laying out native-ad views, measurement worker jobs, and copying an InputStream into a
 * ParcelFileDescriptor. Instances share no state beyond their own three final fields. The code
 * needs no call order beyond building the object and running it.
 */
package com.google.android.gms.tasks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.measurement.internal.Jobs;
import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.zzas;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.zza;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzai;
import com.google.android.gms.internal.ads.zzauq;
import com.google.android.gms.internal.ads.zzbiu;
import com.google.android.gms.internal.ads.zzbj$$IA$1;
import com.google.android.gms.internal.ads.zzbjc;
import com.google.android.gms.internal.ads.zzbln;
import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzbls;
import com.google.android.gms.internal.ads.zzbmb;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbsy;
import com.google.android.gms.internal.ads.zzbsz;
import com.google.android.gms.internal.ads.zzbth;
import com.google.android.gms.internal.ads.zzbtk;
import com.google.android.gms.internal.ads.zzbtv;
import com.google.android.gms.internal.ads.zzbtw;
import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcfy;
import com.google.android.gms.internal.ads.zzcgp;
import com.google.android.gms.internal.ads.zzcgv;
import com.google.android.gms.internal.ads.zzchh;
import com.google.android.gms.internal.ads.zzcic;
import com.google.android.gms.internal.ads.zzcid;
import com.google.android.gms.internal.ads.zzcim;
import com.google.android.gms.internal.ads.zzciy;
import com.google.android.gms.internal.ads.zzcmc;
import com.google.android.gms.internal.ads.zzcmp;
import com.google.android.gms.internal.ads.zzcmw;
import com.google.android.gms.internal.ads.zzcoc;
import com.google.android.gms.internal.ads.zzdol;
import com.google.android.gms.internal.ads.zzdoq;
import com.google.android.gms.internal.ads.zzdpm;
import com.google.android.gms.internal.ads.zzdpq;
import com.google.android.gms.internal.ads.zzdql;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzdzs;
import com.google.android.gms.internal.ads.zzed;
import com.google.android.gms.internal.ads.zzen;
import com.google.android.gms.internal.ads.zzfbm;
import com.google.android.gms.internal.ads.zzfhm;
import com.google.android.gms.internal.ads.zzfhy;
import com.google.android.gms.internal.ads.zzfoz;
import com.google.android.gms.internal.ads.zzfww;
import com.google.android.gms.internal.ads.zzfzq;
import com.google.android.gms.internal.ads.zzgm;
import com.google.android.gms.internal.ads.zzip;
import com.google.android.gms.internal.ads.zzkp;
import com.google.android.gms.internal.ads.zzku;
import com.google.android.gms.internal.ads.zzms;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zzns;
import com.google.android.gms.internal.ads.zzok;
import com.google.android.gms.internal.ads.zzwj;
import com.google.android.gms.internal.ads.zzwl;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzyc;
import com.google.android.gms.internal.ads.zzyd;
import com.google.android.gms.internal.ads.zzzc;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzee;
import com.google.android.gms.measurement.internal.zzgq;
import com.google.android.gms.measurement.internal.zzid;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzkz;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * All three fields are final and set only by constructors, so an instance always performs the one
 * action chosen when it was built.
 */
public final class zzc implements Runnable {
    // Selects which of the merged tasks run() performs.
    public final int $r8$classId;
    /**
     * First operand; which type it holds depends on the kind, and a mismatch would only show up as
     * a ClassCastException once run() executes.
     */
    public final Object zza;
    /**
     * Second operand, typed per kind like zza; several constructors fill zzb from their first
     * parameter, so the argument order does not tell which field holds what.
     */
    public final Object zzb;

    /**
     * Kind 14: zza holds the Context and zzb holds the TaskCompletionSource.
     */
    public zzc(Context context, TaskCompletionSource source) {
        this.$r8$classId = 14;
        this.zza = context;
        this.zzb = source;
    }

    @Override
    public final void run() {
        // Read once into a local so the whole switch works on one value.
        int kind = this.$r8$classId;
        switch (kind) {
        // Continuation path: a canceled task goes to zzc.zzc() without calling then(), and any
        // other task is passed whole to the Continuation so it can read a failure itself.
        case 0:
            if (((Task) this.zza).isCanceled()) {
                ((zzd) this.zzb).zzc.zzc();
            } else {
                Object result;
                try {
                    result = ((Continuation) ((zzd) this.zzb).zzb).then((Task) this.zza);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // zza receives the underlying failure and not the wrapper; other causes are
                    // passed along still wrapped.
                    if (e.getCause() instanceof Exception) {
                        ((zzd) this.zzb).zzc.zza((Exception) e.getCause());
                    } else {
                        ((zzd) this.zzb).zzc.zza(e);
                    }

                    // Each catch returns, so zzb(result) below is reached only when then()
                    // returned normally and the outcome is reported exactly once.
                    return;
                } catch (Exception e) {
                    ((zzd) this.zzb).zzc.zza(e);
                    return;
                }

                ((zzd) this.zzb).zzc.zzb(result);
            }
            return;
        // When services.zzn.zzj rejects the three request values, the same three are handed to
        // zzd; otherwise a licenses zzg task for the request is submitted to the executor.
        case 1: {
            zzas request = (zzas) this.zza;
            ExecutorService executor = (zzfzq) this.zzb;
            // A null request fails here with NullPointerException before any of its fields are
            // read.
            Objects.requireNonNull(request);
            com.google.android.gms.ads.internal.zzt services = com.google.android.gms.ads.internal.zzt.zza;
            if (!services.zzn.zzj(request.zza, request.zzd, request.zze_2)) {
                services.zzn.zzd(request.zza, request.zzd, request.zze_2);
            } else {
                executor.execute(new com.google.android.gms.oss.licenses.zzg(request));
            }
            return;
        }
        case 3:
            // Nothing to run for this kind.
            break;
        // Loads a JavaScript engine: builds zzbsz from the factory's context and params, wires
        // load and reload handlers, hands it a source chosen from factory.zzc, then schedules a
        // follow-up.
        case 4: {
            zzbtw factory = (zzbtw) this.zza;
            zzbtv callback = (zzbtv) this.zzb;
            Objects.requireNonNull(factory);

            zzbsz engine;
            // Only building the engine is guarded; the wiring steps below run unguarded.
            try {
                Context engineContext = factory.zzb;
                zzcgv engineParams = factory.zzd;
                engine = new zzbsz(engineContext, engineParams);
            } catch (Throwable e) {
                // On failure the error is reported under the
                // "SdkJavascriptFactory.loadJavascriptEngine" label, callback.zzg() is invoked,
                // and the break skips all wiring.
                zzcgp.zzm(6);
                zzcfy state = com.google.android.gms.ads.internal.zzt.zza.zzh;
                zzcaf.zzb(state.zze_2, state.zzf).zzd(e, "SdkJavascriptFactory.loadJavascriptEngine");
                callback.zzg();
                break;
            }

            // The load listener reaches the engine's client by way of a zzxo wrapper stored in its
            // zzj field.
            zzok loadedListener = new zzok(factory, callback, engine);
            zzcoc engineClient = engine.zza.zzP();
            zzxo clientListener = new zzxo(loadedListener);
            ((zzcmw) engineClient).zzj = clientListener;
            zzbth loadedHandler = new zzbth(factory, callback, engine);
            // Both handlers are registered on the engine before any source is handed to it below.
            engine.zza.zzaf("/jsLoaded", new zzbsy(engine, loadedHandler));
            // The holder is created first and receives reloadHandler afterwards, because the
            // handler takes the holder as an argument; each ends up referring to the other.
            com.google.android.gms.ads.nativead.zzc reloadHolder = new com.google.android.gms.ads.nativead.zzc(2);
            zzbth reloadHandler = new zzbth(factory, engine, reloadHolder);
            reloadHolder.zza = reloadHandler;
            engine.zza.zzaf("/requestReload", new zzbsy(engine, reloadHandler));
            String source;
            // The ".js" test comes first, so a value such as "lib.js" becomes a small HTML page
            // whose script tag has src="lib.js". Only values that do not end in ".js" but start
            // with "<html>" are passed as-is through zza, and anything else is passed as-is
            // through zzm.
            if (factory.zzc.endsWith(".js")) {
                source = String.format("<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>", factory.zzc);
                zzbsz.zzs(new com.google.android.gms.ads.zzc(engine, source));
            } else if (factory.zzc.startsWith("<html>")) {
                source = factory.zzc;
                zzbsz.zzs(new zza(engine, source));
            } else {
                source = factory.zzc;
                zzbsz.zzs(new zzm(engine, source));
            }

            // Handler.postDelayed takes milliseconds, so the zzbtk task for this factory, callback
            // and engine runs one minute after the load starts.
            zzs.zza.postDelayed(new zzbtk(factory, callback, engine), 60000L);
            break;
        }
        // Reports the media player's track formats as an "onMetadataEvent" map, then notifies the
        // zzr listener. Note that zzb holds the zzcic and zza holds the MediaPlayer.
        case 5: {
            zzcic player = (zzcic) this.zzb;
            MediaPlayer mediaPlayer = (MediaPlayer) this.zza;
            zzbiu metadataFlag = zzbjc.zzbD;
            // If the flag is off, player.zze_2 is null or there is no MediaPlayer, metadata
            // collection is skipped entirely, but the listener below is still called.
            if ((Boolean) zzay.zza.zzd.zzb(metadataFlag) && player.zze_2 != null && mediaPlayer != null) {
                MediaPlayer.TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
                if (trackInfo != null) {
                    HashMap<String, String> metadata = new HashMap<>();
                    int length = trackInfo.length;
                    for (int index = 0; index < length; index++) {
                        MediaPlayer.TrackInfo info = trackInfo[index];
                        if (info != null) {
                            int trackType = info.getTrackType();
                            // getTrackType() values 1 and 2 are MediaPlayer's
                            // MEDIA_TRACK_TYPE_VIDEO and MEDIA_TRACK_TYPE_AUDIO; other track types
                            // add nothing. Keys are overwritten, so with two video tracks the
                            // later one's values remain.
                            if (trackType != 1) {
                                if (trackType == 2) {
                                    MediaFormat format = info.getFormat();
                                    if (format != null) {
                                        if (format.containsKey("mime")) {
                                            metadata.put("audioMime", format.getString("mime"));
                                        }
                                        // MediaFormat's "codecs-string" key exists only from API
                                        // level 30, so older devices never report audioCodec or
                                        // videoCodec.
                                        if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                            metadata.put("audioCodec", format.getString("codecs-string"));
                                        }
                                    }
                                }
                            } else {
                                MediaFormat format = info.getFormat();
                                if (format != null) {
                                    if (format.containsKey("frame-rate")) {
                                        // MediaFormat.getFloat throws ClassCastException when the
                                        // frame rate was stored as an integer, so the fallback
                                        // reads the same key as an int; 30 gives "30" and 29.97f
                                        // gives "29.97".
                                        try {
                                            metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        } catch (ClassCastException e) {
                                            metadata.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }
                                    }
                                    if (format.containsKey("bitrate")) {
                                        // The bitrate is also stored in player.zzt_2 as a side
                                        // effect of building the map value.
                                        metadata.put("bitRate",
                                                String.valueOf(player.zzt_2 = Integer.valueOf(format.getInteger("bitrate"))));
                                    }
                                    if (format.containsKey("width") && format.containsKey("height")) {
                                        // Width and height are joined with an "x", so 1280 and 720
                                        // give "1280x720"; the entry is added only when both keys
                                        // are present.
                                        metadata.put("resolution",
                                                format.getInteger("width") + "x" + format.getInteger("height"));
                                    }
                                    if (format.containsKey("mime")) {
                                        metadata.put("videoMime", format.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                        metadata.put("videoCodec", format.getString("codecs-string"));
                                    }
                                }
                            }
                        }
                    }
                    // An empty map, for example when no track had a readable format, produces no
                    // event at all.
                    if (!metadata.isEmpty()) {
                        player.zze_2.zzd("onMetadataEvent", metadata);
                    }
                }
            }
            // Reached on every path through this case, whatever the flag or the track data.
            zzcid listener = ((zzcic) this.zzb).zzr;
            if (listener != null) {
                ((zzcim) listener).zzf();
            }
            return;
        }
        // Forwards the captured map to the view as an "onGcacheInfoEvent".
        case 6: {
            zzbsn view = (zzciy) this.zza;
            Map event = (Map) this.zzb;
            int classInit = zzcmc.$r8$clinit;
            view.zzd("onGcacheInfoEvent", event);
            return;
        }
        case 7:
            ((zzdol) this.zza).zzT((zzdql) this.zzb);
            return;
        // Places the native ad's choices view and media into the view holder: it finds an optional
        // asset container, builds or reuses the choices view, then fills the first media container
        // it finds.
        case 8: {
            zzdpq controller = (zzdpq) this.zza;
            zzdql viewHolder = (zzdql) this.zzb;
            ViewGroup assetContainer;
            findContainer: {
                // Only when controller.zzc.zzf() or zze() holds are the two asset ids tried, in
                // order; the first one that resolves to a ViewGroup wins and exits the labeled
                // block.
                if (controller.zzc.zzf() || controller.zzc.zze()) {
                    String[] assetIds = {"1098", "3011"};
                    for (int index = 0; index < 2; index++) {
                        View candidate = viewHolder.zzg(assetIds[index]);
                        if (candidate != null && candidate instanceof ViewGroup) {
                            assetContainer = (ViewGroup) candidate;
                            break findContainer;
                        }
                    }
                }
                // Reached when no asset id matched or the search was not attempted, so the choices
                // view is placed in an overlay instead.
                assetContainer = null;
            }

            Context viewContext = viewHolder.zzf().getContext();
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            zzdoq nativeAd = controller.zzd;
            View existingView;
            // nativeAd.zzd is read under the ad's own lock, the same monitor used for every read
            // of it in this case.
            synchronized (nativeAd) {
                existingView = nativeAd.zzd;
            }

            View adChoicesView;
            // A view already held by the ad is reused. Otherwise a new zzblo is built only when
            // zzl() returns a zzbln, and any other zzl() result leaves no choices view.
            if (existingView != null) {
                synchronized (nativeAd) {
                    adChoicesView = nativeAd.zzd;
                }

                zzbls options = controller.zzi;
                // Positioning params from zzg are applied only when the view goes into the
                // overlay; inside an asset container the container decides its layout.
                if (options != null && assetContainer == null) {
                    zzdpq.zzg(layoutParams, options.zze);
                    adChoicesView.setLayoutParams(layoutParams);
                }
            } else if (!(nativeAd.zzl() instanceof zzbln)) {
                adChoicesView = null;
            } else {
                zzbln adChoicesInfo = (zzbln) nativeAd.zzl();
                if (assetContainer == null) {
                    zzdpq.zzg(layoutParams, adChoicesInfo.zzk);
                }

                adChoicesView = new zzblo(viewContext, adChoicesInfo, layoutParams);
                zzbiu descriptionFlag = zzbjc.zzcV;
                // The accessibility description comes from the zzcV flag value.
                adChoicesView.setContentDescription((CharSequence) zzay.zza.zzd.zzb(descriptionFlag));
            }

            if (adChoicesView != null) {
                // A View can have only one parent and addView throws IllegalStateException
                // otherwise, so a reused view is detached from its previous parent first.
                if (adChoicesView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adChoicesView.getParent()).removeView(adChoicesView);
                }

                // An asset container is cleared and then holds only the choices view; without one
                // the view is wrapped in a full-size RelativeLayout added to the holder's overlay,
                // and it is not placed at all if zzh() returns null.
                if (assetContainer != null) {
                    assetContainer.removeAllViews();
                    assetContainer.addView(adChoicesView);
                } else {
                    RelativeLayout wrapper = new com.google.android.gms.ads.formats.zza(viewHolder.zzf().getContext());
                    wrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    wrapper.addView(adChoicesView);
                    FrameLayout overlay = viewHolder.zzh();
                    if (overlay != null) {
                        overlay.addView(wrapper);
                    }
                }

                // The choices view is registered with the holder under the zzk() key, whether or
                // not it was placed in a container.
                viewHolder.zzq(viewHolder.zzk(), adChoicesView, true);
            }

            // Scans the zzdpm.zza id list in order and stops at the first id that resolves to a
            // ViewGroup. With ids {a, b}, where a resolves to a plain View, b is tried; if none
            // match, mediaContainer stays null.
            zzfww mediaIds = (zzfww) zzdpm.zza;
            int mediaIdCount = mediaIds.zzc;
            int index = 0;
            ViewGroup mediaContainer;

            while (true) {
                if (index >= mediaIdCount) {
                    mediaContainer = null;
                    break;
                }

                View candidate = viewHolder.zzg((String) mediaIds.get(index));
                index++;
                if (candidate instanceof ViewGroup) {
                    mediaContainer = (ViewGroup) candidate;
                    break;
                }
            }

            // The zzm task is submitted to the controller's zzh executor even when mediaContainer
            // is null.
            controller.zzh.execute(new zzm(controller, mediaContainer));
            if (mediaContainer != null) {
                // The first attempt passes true; only when it fails is the flag-gated attempt with
                // false tried, and the static image is the last resort.
                if (controller.zzh(mediaContainer, true)) {
                    zzdoq ad = controller.zzd;
                    if (ad.zzr() != null) {
                        ad.zzr().zzaq(new zzzc(viewHolder, mediaContainer));
                    }
                } else {
                    zzbiu videoFlag = zzbjc.zzik;
                    zzay flags = zzay.zza;
                    if ((Boolean) flags.zzd.zzb(videoFlag) && controller.zzh(mediaContainer, false)) {
                        zzdoq ad = controller.zzd;
                        zzcmp videoView;
                        synchronized (ad) {
                            videoView = ad.zzj;
                        }

                        if (videoView != null) {
                            zzcmp currentVideoView;
                            // The video view is read a second time under the lock before use,
                            // matching the lock-per-read pattern used for nativeAd.zzd above.
                            synchronized (ad) {
                                currentVideoView = ad.zzj;
                            }

                            currentVideoView.zzaq(new zzzc(viewHolder, mediaContainer));
                        }
                    } else {
                        // The container is cleared before the image is fetched, so any early
                        // return below leaves it empty.
                        mediaContainer.removeAllViews();
                        View rootView = viewHolder.zzf();
                        Context imageContext = null;
                        if (rootView != null) {
                            imageContext = rootView.getContext();
                        }

                        if (imageContext != null) {
                            zzbmb image = controller.zzj.zza();
                            if (image != null) {
                                IObjectWrapper drawableWrapper;
                                try {
                                    drawableWrapper = image.zzi();
                                    // A null drawable wrapper or a RemoteException ends the case
                                    // with the container left empty.
                                    if (drawableWrapper == null) {
                                        return;
                                    }
                                } catch (RemoteException e) {
                                    zzcgp.zzj("Could not get main image drawable");
                                    return;
                                }

                                Drawable drawable = (Drawable) ObjectWrapper.unwrap(drawableWrapper);
                                if (drawable != null) {
                                    ImageView imageView = new ImageView(imageContext);
                                    imageView.setImageDrawable(drawable);
                                    IObjectWrapper scaleTypeWrapper = viewHolder.zzj();
                                    // A scale type supplied by the holder is used only when the
                                    // zzfl flag is on; in every other case CENTER_INSIDE applies.
                                    if (scaleTypeWrapper != null) {
                                        zzbiu scaleTypeFlag = zzbjc.zzfl;
                                        if ((Boolean) flags.zzd.zzb(scaleTypeFlag)) {
                                            imageView.setScaleType((ImageView.ScaleType) ObjectWrapper.unwrap(scaleTypeWrapper));
                                        } else {
                                            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                        }
                                    } else {
                                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                    }

                                    // -1 is MATCH_PARENT, so the image fills the media container.
                                    imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    mediaContainer.addView(imageView);
                                }
                            }
                        }
                    }
                }
            }
            return;
        }
        // Reads an int from the source and passes it to zzwl.zzh together with target.zza.
        case 9: {
            zzed source = (zzed) this.zza;
            zzwj target = (zzwj) this.zzb;
            int value = source.zza();
            zzwl.zzh(target.zza, value);
            return;
        }
        // Does not do the work itself; it moves it onto service.zzi by submitting a zza task that
        // holds the service and the future.
        case 10: {
            zzdzs service = (zzdzs) this.zza;
            zzchh future = (zzchh) this.zzb;
            service.zzi.execute(new zza(service, future));
            return;
        }
        // Forwards the captured error to loader.zze.zze.zza.
        case 11: {
            zzfbm loader = (zzfbm) this.zza;
            com.google.android.gms.ads.internal.client.zze error = (com.google.android.gms.ads.internal.client.zze) this.zzb;
            loader.zze.zze.zza(error);
            return;
        }
        // Copies the input stream into the file descriptor, closing both streams on every path. An
        // I/O failure ends the task quietly, while any other Throwable escapes run().
        case 12: {
            InputStream input = (InputStream) this.zza;
            ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.zzb;
            try {
                // Closing an AutoCloseOutputStream also closes the ParcelFileDescriptor, so
                // output.close() releases the descriptor too.
                OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                try {
                    // Copies with a 1024-byte buffer; the closes here and below handle both
                    // streams.
                    IOUtils.copyStream(input, output, false, 1024);
                } catch (Throwable copyError) {
                    try {
                        // If the close also fails, both throwables go to zzai.zza and the original
                        // copy failure is what gets rethrown.
                        output.close();
                    } catch (Throwable closeError) {
                        zzai.zza(copyError, closeError);
                    }
                    throw copyError;
                }
                output.close();
            } catch (Throwable error) {
                // On any failure the input is closed as well, with a close failure again passed to
                // zzai.zza alongside the first error.
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable closeError) {
                        zzai.zza(error, closeError);
                    }
                }
                // I/O failures are dropped; anything else propagates.
                try {
                    throw error;
                } catch (IOException ignored) {
                    return;
                }
            }

            // On the success path the input is closed last, and an IOException from that close is
            // ignored.
            try {
                input.close();
            } catch (IOException ignored) {
            }
            return;
        }
        // Forwards the event to reporter.zza.zzd.zzc.
        case 13: {
            zzfhy reporter = (zzfhy) this.zza;
            zzfhm event = (zzfhm) this.zzb;
            reporter.zza.zzd.zzc(event);
            return;
        }
        // Creates a zzfoz for the context with the "GLAS" label and a null third argument, and
        // passes it to the completion source's zza.zzb.
        case 14: {
            Context context = (Context) this.zza;
            TaskCompletionSource source = (TaskCompletionSource) this.zzb;
            zzfoz logger = zzfoz.zzb(context, "GLAS", null);
            source.zza.zzb(logger);
            return;
        }
        // Builds a zzgm event with the collector's current event time and the captured name. It
        // stores that time under key 1012 in collector.zze, passes the event to the listener set
        // under the same key, then calls zzc on that set.
        case 15: {
            zznr owner = (zznr) this.zza;
            String name = (String) this.zzb;
            zzns listener = owner.zzb;
            int classInit = zzen.zza;
            zzms collector = (zzms) ((zzip) listener).zza.zzr;
            zzkp eventTime = collector.zzad();
            zzgm event = new zzgm(eventTime, name);
            // The time is recorded in zze before the listeners are reached.
            collector.zze.put(1012, eventTime);
            zzdt listeners = collector.zzf;
            listeners.zzd(1012, event);
            listeners.zzc();
            return;
        }
        // Same steps as the previous case, but with a zzku event whose third argument is 0, under
        // key 1019.
        case 16: {
            zzyc owner = (zzyc) this.zza;
            String name = (String) this.zzb;
            zzyd listener = owner.zzb;
            int classInit = zzen.zza;
            zzms collector = (zzms) ((zzip) listener).zza.zzr;
            zzkp eventTime = collector.zzad();
            zzku event = new zzku(eventTime, name, 0);
            collector.zze.put(1019, eventTime);
            zzdt listeners = collector.zzf;
            listeners.zzd(1019, event);
            listeners.zzc();
            return;
        }
        // Calls zzA() on the store first, then looks up app info for the property's app id. zzO is
        // used when property.zzc.zza() is null and zzU otherwise.
        case 17:
            ((zzgq) this.zzb).zza.zzA();
            if (((zzac) this.zza).zzc.zza() == null) {
                zzkz store = ((zzgq) this.zzb).zza;
                zzac property = (zzac) this.zza;
                Objects.requireNonNull(store);
                String appId = property.zza;
                // A null app id fails with NullPointerException("null reference") before the
                // lookup.
                Objects.requireNonNull(appId, "null reference");
                com.google.android.gms.measurement.internal.zzq appInfo = store.zzac(appId);
                // When no app info is found for the id, nothing further happens.
                if (appInfo != null) {
                    store.zzO(property, appInfo);
                }
            } else {
                zzkz store = ((zzgq) this.zzb).zza;
                zzac property = (zzac) this.zza;
                Objects.requireNonNull(store);
                String appId = property.zza;
                Objects.requireNonNull(appId, "null reference");
                com.google.android.gms.measurement.internal.zzq appInfo = store.zzac(appId);
                if (appInfo != null) {
                    store.zzU(property, appInfo);
                }
            }
            return;
        // Calls zzA() on the worker's store, then passes the captured app info to zzL.
        case 18:
            ((zzgq) this.zzb).zza.zzA();
            ((zzgq) this.zzb).zza.zzL((com.google.android.gms.measurement.internal.zzq) this.zza);
            return;
        // Fills the AtomicReference with a value computed from the owner and wakes a thread
        // waiting on that same reference.
        case 19:
            // notify() may only be called by a thread that holds the object's monitor, so the set
            // and the notify both happen inside this block.
            synchronized ((AtomicReference) this.zza) {
                try {
                    AtomicReference reference = (AtomicReference) this.zza;
                    zzid owner = (zzid) this.zzb;
                    // The value comes from zzk.zzs, given zzh().zzl() and the zzeb.zzJ setting.
                    // The notify sits in a finally, so a waiter is woken even when computing the
                    // value throws.
                    reference.set(owner.zzs.zzk.zzs(owner.zzs.zzh().zzl(), zzeb.zzJ));
                } finally {
                    ((AtomicReference) this.zza).notify();
                }
            }
            return;
        // Passes the captured Boolean to the owner's zzaa with true as the second argument.
        case 20:
            ((zzid) this.zzb).zzaa((Boolean) this.zza, true);
            return;
        // Sends the app info to the service held in client.zzb; when there is none, only the
        // failure message is logged.
        case 21: {
            zzjs client = (zzjs) this.zzb;
            zzee service = client.zzb;
            if (service == null) {
                client.zzs.zzay().zzd.zza("Failed to send measurementEnabled to service");
            } else {
                try {
                    Objects.requireNonNull((com.google.android.gms.measurement.internal.zzq) this.zza, "null reference");
                    // zzQ() runs only after zzs returned without a RemoteException; a
                    // RemoteException is logged instead.
                    service.zzs((com.google.android.gms.measurement.internal.zzq) this.zza);
                    ((zzjs) this.zzb).zzQ();
                } catch (RemoteException e) {
                    ((zzjs) this.zzb).zzs.zzay().zzd.zzb("Failed to send measurementEnabled to the service", e);
                }
            }
            return;
        }
        // Adds the pending Runnable to the store's zzq list, then calls zzX().
        case 22: {
            ((zzkz) this.zza).zzA();
            zzkz store = (zzkz) this.zza;
            Runnable pending = (Runnable) this.zzb;
            // zzA() and zzaz().zzg() both run before the list is touched.
            store.zzaz().zzg();
            // The list is created on first use, so a null zzq means nothing was ever queued.
            if (store.zzq == null) {
                store.zzq = new ArrayList<>();
            }

            // The runnable is appended even if an identical one is already queued.
            store.zzq.add(pending);
            ((zzkz) this.zza).zzX();
            return;
        }
        case 23:
            ((AppMeasurementDynamiteService) this.zzb).zza.zzq().zzT((Jobs) this.zza);
            return;
        // SuccessContinuation path, reached by kind 24: it applies then() to the task's result and
        // chains the returned Task's outcome back to the zzd listener.
        default: {
            Task next;
            try {
                // getResult() throws RuntimeExecutionException when the task failed, so then() is
                // never called with a failed result.
                next = ((SuccessContinuation) ((zzd) this.zzb).zzb).then(((Task) this.zza).getResult());
            } catch (RuntimeExecutionException e) {
                if (e.getCause() instanceof Exception) {
                    ((zzd) this.zzb).onFailure((Exception) e.getCause());
                } else {
                    ((zzd) this.zzb).onFailure(e);
                }

                return;
            } catch (CancellationException e) {
                // Both branches of this switch make the same zzc.zzc() call, whatever the
                // listener's kind.
                zzd listener = (zzd) this.zzb;
                switch (listener.$r8$classId) {
                case 1:
                    listener.zzc.zzc();
                    return;
                default:
                    listener.zzc.zzc();
                    return;
                }
            } catch (Exception e) {
                ((zzd) this.zzb).onFailure(e);
                return;
            }

            // A continuation that returns null is reported as a failure with a
            // NullPointerException, not treated as success.
            if (next == null) {
                ((zzd) this.zzb).onFailure(new NullPointerException("Continuation returned null"));
            } else {
                Executor executor = TaskExecutors.zza;
                // The same zzd is registered for success, failure and cancellation on
                // TaskExecutors.zza, so whichever way the next task ends reaches it.
                next.addOnSuccessListener(executor, (zzd) this.zzb);
                next.addOnFailureListener(executor, (zzd) this.zzb);
                next.addOnCanceledListener(executor, (zzd) this.zzb);
            }
            return;
        }
        }
    }

    public zzc(zzas request, zzfzq executor) {
        this.$r8$classId = 1;
        this.zza = request;
        this.zzb = executor;
    }

    public zzc(zzbtw factory, zzbtv callback) {
        this.$r8$classId = 4;
        this.zza = factory;
        this.zzb = callback;
    }

    /**
     * Kind 5 stores the player in zzb and the MediaPlayer in zza, the reverse of the parameter
     * order.
     */
    public zzc(zzcic player, MediaPlayer mediaPlayer) {
        this.$r8$classId = 5;
        this.zzb = player;
        this.zza = mediaPlayer;
    }

    public zzc(zzciy view, Map event) {
        this.$r8$classId = 6;
        this.zza = view;
        this.zzb = event;
    }

    public zzc(zzdol ad, zzdql viewHolder) {
        this.$r8$classId = 7;
        this.zza = ad;
        this.zzb = viewHolder;
    }

    public zzc(zzdpq controller, zzdql viewHolder) {
        this.$r8$classId = 8;
        this.zza = controller;
        this.zzb = viewHolder;
    }

    public zzc(zzdzs service, zzchh future) {
        this.$r8$classId = 10;
        this.zza = service;
        this.zzb = future;
    }

    public zzc(zzed source, zzwj target) {
        this.$r8$classId = 9;
        this.zza = source;
        this.zzb = target;
    }

    public zzc(zzfbm loader, com.google.android.gms.ads.internal.client.zze error) {
        this.$r8$classId = 11;
        this.zza = loader;
        this.zzb = error;
    }

    public zzc(zzfhy reporter, zzfhm event) {
        this.$r8$classId = 13;
        this.zza = reporter;
        this.zzb = event;
    }

    public zzc(zzgm event, zzauq signals) {
        this.$r8$classId = 3;
        this.zzb = event;
        this.zza = signals;
    }

    public zzc(zznr owner, String name) {
        this.$r8$classId = 15;
        this.zza = owner;
        this.zzb = name;
    }

    public zzc(zzyc owner, String name) {
        this.$r8$classId = 16;
        this.zza = owner;
        this.zzb = name;
    }

    public zzc(AppMeasurementDynamiteService service, Jobs jobs) {
        this.$r8$classId = 23;
        this.zzb = service;
        this.zza = jobs;
    }

    public zzc(zzgq worker, zzac property) {
        this.$r8$classId = 17;
        this.zzb = worker;
        this.zza = property;
    }

    /**
     * Kind 18 stores the worker in zzb and the app info in zza.
     */
    public zzc(zzgq worker, com.google.android.gms.measurement.internal.zzq appInfo) {
        this.$r8$classId = 18;
        this.zzb = worker;
        this.zza = appInfo;
    }

    public zzc(zzid owner, Boolean enabled) {
        this.$r8$classId = 20;
        this.zzb = owner;
        this.zza = enabled;
    }

    /**
     * Kind 19 stores the owner in zzb and the reference in zza, the object that run() locks and
     * notifies.
     */
    public zzc(zzid owner, AtomicReference reference) {
        this.$r8$classId = 19;
        this.zzb = owner;
        this.zza = reference;
    }

    public zzc(zzjs client, com.google.android.gms.measurement.internal.zzq appInfo) {
        this.$r8$classId = 21;
        this.zzb = client;
        this.zza = appInfo;
    }

    public zzc(zzkz store, Runnable pending) {
        this.$r8$classId = 22;
        this.zza = store;
        this.zzb = pending;
    }

    /**
     * Kind 0 stores the listener in zzb and the task in zza, for the Continuation path.
     */
    public zzc(zzd listener, Task task) {
        this.$r8$classId = 0;
        this.zzb = listener;
        this.zza = task;
    }

    /**
     * Sets kind 24, which run() handles in its default branch; the third argument selects this
     * overload and is not stored.
     */
    public zzc(zzd listener, Task task, zzbj$$IA$1 marker) {
        this.$r8$classId = 24;
        this.zzb = listener;
        this.zza = task;
    }

    /**
     * Kind 12: zza holds the InputStream and zzb holds the descriptor that receives the copy.
     */
    public zzc(InputStream input, ParcelFileDescriptor descriptor) {
        this.$r8$classId = 12;
        this.zza = input;
        this.zzb = descriptor;
    }
}
