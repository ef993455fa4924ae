/*
 * Loads ads per named scene from a placement config. It tries a scene's placements in priority
 * order and keeps at most one ready ad per scene. The public loadAd reads the config, rejects
 * disabled scenes, serves a fresh cached ad, and otherwise hands the sorted placements to the
 * private loadAd, which tries one at a time through AdmobAdLoader. The two maps are shared state:
 * cacheHashMap holds preloaded ads, and cacheAdSceneListener decides whether a preloaded result is
 * cached or delivered. AdScene.isRequesting keeps one request per scene in flight.
 */
package com.calnevia.mysterybrowser.loader

import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

object  AdLoader{
    const val TAG: String = "AdLoader"

    /**
     * One ready ad per scene key. cache overwrites any earlier ad, and a cache hit in loadAd
     * removes the entry, so each cached ad is handed out once.
     */
    var cacheHashMap: HashMap<String, Ad> = hashMapOf()
    /**
     * Holds the latest listener per scene. A loaded ad goes to whatever listener is stored here
     * when the network call finishes, not to the one captured at request time. A null value during
     * a preload means the ad goes into cacheHashMap instead.
     */
    var cacheAdSceneListener: HashMap<String, AdmobListener?> = hashMapOf()

    // The stored config is Base64 encoded; the bundled default is used when none is stored
    private fun getAdPlacements(): List<AdPlacements>? {
        // Any failure in Base64 decoding, JSON parsing or Gson mapping yields null, which loadAd
        // reports as code -1. The config is reparsed on every call, so each caller gets fresh
        // placement lists it may sort and consume.
        return try {
            val adConfig = AdStorage.adConfig
            val content = String(
                Base64.decode(
                    if (adConfig.isNullOrEmpty()) {
                        "ewoJImFkX3BsYWNlbWVudHMiOiBbewoJCSJuYW1lIjogIlNwbGFzaF9vcGVuIiwKCQkic2hvdyI6IDEsCgkJImlkcyI6IFt7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJvcGVuIiwKCQkJInByaW9yaXR5IjogMywKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS81NjQ3MjE4MDQzIiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9LCB7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJvcGVuIiwKCQkJInByaW9yaXR5IjogMiwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS8yNjc4MzExOTE2IiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9LCB7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJvcGVuIiwKCQkJInByaW9yaXR5IjogMSwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS80MzI3MjMxNjY1IiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9XQoJfSwgewoJCSJuYW1lIjogIkhvbWVfbmF0aXZlIiwKCQkic2hvdyI6IDEsCgkJImlkcyI6IFt7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJuYXRpdmUiLAoJCQkicHJpb3JpdHkiOiAzLAoJCQkiaWQiOiAiY2EtYXBwLXB1Yi0zMzE4MDkyNjM5MjMxMzQ5Lzc1OTQ3NjI1MjUiLAoJCQkiZXhwaXJlZF90aW1lIjogMzAwMAoJCX0sIHsKCQkJInNvdXJjZSI6ICJhZG1vYiIsCgkJCSJ0eXBlIjogIm5hdGl2ZSIsCgkJCSJwcmlvcml0eSI6IDIsCgkJCSJpZCI6ICJjYS1hcHAtcHViLTMzMTgwOTI2MzkyMzEzNDkvODM4MTIzMDU4NiIsCgkJCSJleHBpcmVkX3RpbWUiOiAzMDAwCgkJfSwgewoJCQkic291cmNlIjogImFkbW9iIiwKCQkJInR5cGUiOiAibmF0aXZlIiwKCQkJInByaW9yaXR5IjogMSwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS85NjYzMzU2ODExIiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9XQoJfSwgewoJCSJuYW1lIjogIkJyb3dzZXJfaG9tZV9uYXRpdmUiLAoJCSJzaG93IjogMSwKCQkiaWRzIjogW3sKCQkJInNvdXJjZSI6ICJhZG1vYiIsCgkJCSJ0eXBlIjogIm5hdGl2ZSIsCgkJCSJwcmlvcml0eSI6IDMsCgkJCSJpZCI6ICJjYS1hcHAtcHViLTMzMTgwOTI2MzkyMzEzNDkvNzUwMDIyNzkwOSIsCgkJCSJleHBpcmVkX3RpbWUiOiAzMDAwCgkJfSwgewoJCQkic291cmNlIjogImFkbW9iIiwKCQkJInR5cGUiOiAibmF0aXZlIiwKCQkJInByaW9yaXR5IjogMiwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS8zMDIxMDU0NzA3IiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9LCB7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJuYXRpdmUiLAoJCQkicHJpb3JpdHkiOiAxLAoJCQkiaWQiOiAiY2EtYXBwLXB1Yi0zMzE4MDkyNjM5MjMxMzQ5LzkyMTU3NjIxMTkiLAoJCQkiZXhwaXJlZF90aW1lIjogMzAwMAoJCX1dCgl9LCB7CgkJIm5hbWUiOiAiQ2xlYW5fbmF0aXZlIiwKCQkic2hvdyI6IDEsCgkJImlkcyI6IFt7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJuYXRpdmUiLAoJCQkicHJpb3JpdHkiOiAzLAoJCQkiaWQiOiAiY2EtYXBwLXB1Yi0zMzE4MDkyNjM5MjMxMzQ5LzY3Njg3MjgwMjIiLAoJCQkiZXhwaXJlZF90aW1lIjogMzAwMAoJCX0sIHsKCQkJInNvdXJjZSI6ICJhZG1vYiIsCgkJCSJ0eXBlIjogIm5hdGl2ZSIsCgkJCSJwcmlvcml0eSI6IDIsCgkJCSJpZCI6ICJjYS1hcHAtcHViLTMzMTgwOTI2MzkyMzEzNDkvMTM2NTIzMDI0MyIsCgkJCSJleHBpcmVkX3RpbWUiOiAzMDAwCgkJfSwgewoJCQkic291cmNlIjogImFkbW9iIiwKCQkJInR5cGUiOiAibmF0aXZlIiwKCQkJInByaW9yaXR5IjogMSwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS83MDY4MTQ4OTExIiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9XQoJfSwgewoJCSJuYW1lIjogIlRhYnNfbmF0aXZlIiwKCQkic2hvdyI6IDEsCgkJImlkcyI6IFt7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJuYXRpdmUiLAoJCQkicHJpb3JpdHkiOiAzLAoJCQkiaWQiOiAiY2EtYXBwLXB1Yi0zMzE4MDkyNjM5MjMxMzQ5LzkxNDQ0ODIwNjciLAoJCQkiZXhwaXJlZF90aW1lIjogMzAwMAoJCX0sIHsKCQkJInNvdXJjZSI6ICJhZG1vYiIsCgkJCSJ0eXBlIjogIm5hdGl2ZSIsCgkJCSJwcmlvcml0eSI6IDIsCgkJCSJpZCI6ICJjYS1hcHAtcHViLTMzMTgwOTI2MzkyMzEzNDkvNTc1NTA2NzI0NSIsCgkJCSJleHBpcmVkX3RpbWUiOiAzMDAwCgkJfSwgewoJCQkic291cmNlIjogImFkbW9iIiwKCQkJInR5cGUiOiAibmF0aXZlIiwKCQkJInByaW9yaXR5IjogMSwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS80NDQxOTg1NTc1IiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9XQoJfSwgewoJCSJuYW1lIjogIlJldHVybl9pbnRlcnN0aXRpYWwiLAoJCSJzaG93IjogMSwKCQkiaWRzIjogW3sKCQkJInNvdXJjZSI6ICJhZG1vYiIsCgkJCSJ0eXBlIjogImludGVyc3RpdGlhbCIsCgkJCSJwcmlvcml0eSI6IDMsCgkJCSJpZCI6ICJjYS1hcHAtcHViLTMzMTgwOTI2MzkyMzEzNDkvNjI4MTY4MDg1MSIsCgkJCSJleHBpcmVkX3RpbWUiOiAzMDAwCgkJfSwgewoJCQkic291cmNlIjogImFkbW9iIiwKCQkJInR5cGUiOiAiaW50ZXJzdGl0aWFsIiwKCQkJInByaW9yaXR5IjogMiwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS8yNzcwNjQ1NDA2IiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9LCB7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAoJCQkicHJpb3JpdHkiOiAxLAoJCQkiaWQiOiAiY2EtYXBwLXB1Yi0zMzE4MDkyNjM5MjMxMzQ5LzkzOTQ4OTEzNjgiLAoJCQkiZXhwaXJlZF90aW1lIjogMzAwMAoJCX1dCgl9LCB7CgkJIm5hbWUiOiAiQ2xlYW5faW50ZXJzdGl0aWFsIiwKCQkic2hvdyI6IDEsCgkJImlkcyI6IFt7CgkJCSJzb3VyY2UiOiAiYWRtb2IiLAoJCQkidHlwZSI6ICJpbnRlcnN0aXRpYWwiLAoJCQkicHJpb3JpdHkiOiAzLAoJCQkiaWQiOiAiY2EtYXBwLXB1Yi0zMzE4MDkyNjM5MjMxMzQ5Lzc5MDI2ODA0NDIiLAoJCQkiZXhwaXJlZF90aW1lIjogMzAwMAoJCX0sIHsKCQkJInNvdXJjZSI6ICJhZG1vYiIsCgkJCSJ0eXBlIjogImludGVyc3RpdGlhbCIsCgkJCSJwcmlvcml0eSI6IDIsCgkJCSJpZCI6ICJjYS1hcHAtcHViLTMzMTgwOTI2MzkyMzEzNDkvMzU2MDk4Mjg5MiIsCgkJCSJleHBpcmVkX3RpbWUiOiAzMDAwCgkJfSwgewoJCQkic291cmNlIjogImFkbW9iIiwKCQkJInR5cGUiOiAiaW50ZXJzdGl0aWFsIiwKCQkJInByaW9yaXR5IjogMSwKCQkJImlkIjogImNhLWFwcC1wdWItMzMxODA5MjYzOTIzMTM0OS84MDgxODA5NjkxIiwKCQkJImV4cGlyZWRfdGltZSI6IDMwMDAKCQl9XQoJfV0KfQ=="
                    } else {
                        adConfig
                    },
                    Base64.NO_WRAP
                ), Charsets.UTF_8
            )
            // ad_placements is an array; getString returns its JSON text so Gson can map it into
            // the typed list.
            val json = JSONObject(content).getString("ad_placements")
            val objectType = object : TypeToken<List<AdPlacements>>() {}.type
            Gson().fromJson(json, objectType)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns the placement block whose name equals the scene, with its ids ordered highest
     * priority first, or null if there is no config or no match.
     */
    private fun getSceneAdPlacement(scene: String): AdPlacements? {
        val adPlacements = getAdPlacements()
        if (adPlacements == null || adPlacements.isEmpty()) return null
        var index = -1
        // The loop does not stop at a match, so if two entries share a name the last one wins.
        adPlacements.forEachIndexed { i, placement ->
            if (placement.name == scene) {
                index = i
            }
        }
        if (index > -1) {
            val placements = adPlacements[index]
            val ids = placements.ids
            if (ids != null && ids.size > 1) {
                // In-place sort: priorities 1, 3, 2 become 3, 2, 1, so the private loadAd, which
                // always takes index 0, tries the priority-3 placement first.
                ids.sortByDescending { it.priority }
            }
            return placements
        }
        return null
    }

    fun cache(scene: String, ad: Ad) {
        cacheHashMap[scene] = ad
    }

    fun checkCache(scene: String): Boolean {
        val ad = cacheHashMap[scene]
        if (ad != null) {
            // A cached ad counts as usable only until it expires. Then it is dropped, and the
            // scene falls through to a network load.
            if (!ad.isExpired) {
                return true
            }
            cacheHashMap.remove(scene)
            return false
        }
        return false
    }

    /**
     * Entry point for both display and preload. Failure codes sent to the listener are -1 for no
     * config or no entry for the scene, -2 for a scene turned off, and -3 when every placement was
     * tried without an ad.
     */
    fun loadAd(adScene: AdScene, listener: AdmobListener?, isPre: Boolean = false) {
        val adSceneValue = adScene.scene
        // The listener is stored before the in-flight check. A second call made while a request
        // runs therefore replaces the listener that will receive that request's ad, and starts no
        // request of its own.
        cacheAdSceneListener[adSceneValue] = listener
        if (adScene.isRequesting) return
        adScene.isRequesting = true
        val adPlacements = getSceneAdPlacement(adSceneValue)
        if (adPlacements == null) {
            adScene.isRequesting = false
            listener?.onAdLoadFailed(-1,"loadAd: ad config is null")
            return
        }
        val adShow = adPlacements.show
        // A null show value counts as enabled; only an explicit 0 turns the scene off.
        if (adShow != null && adShow == 0) {
            adScene.isRequesting = false
            listener?.onAdLoadFailed(-2,"ad close")
            return
        }
        if (checkCache(adSceneValue)) {
            adScene.isRequesting = false
            // A preload that finds a fresh cached ad leaves it in place for a later display call.
            if (isPre) return
            val ad = cacheHashMap[adSceneValue]
            if(ad!=null){
                listener?.let {
                    // Rebinds the cached ad's callbacks to the current caller, since the ad was
                    // loaded without this listener.
                    ad.onResetListener(listener)
                }
                listener?.onAdLoaded(ad)
            }
            cacheHashMap.remove(adSceneValue)
            return
        }
        loadAd(adPlacements.ids, adScene, adSceneValue,listener, isPre)
    }

    /**
     * Fills the cache without a callback: the null listener stored in cacheAdSceneListener makes a
     * successful load land in cacheHashMap.
     */
    fun preLoadAd(scene: AdScene) {
        loadAd(scene, null, true)
    }

    /**
     * Preload whose result goes straight to the listener rather than the cache. The listener entry
     * is cleared after delivery, so a later preload without a listener caches again.
     */
    fun preLoadAdWithListener(scene: AdScene, listener: AdmobListener) {
        loadAd(scene, listener, true)
    }

    // Tries the placements in order until one of them delivers an ad
    private fun loadAd(
        ids: ArrayList<Placement>?,
        adScene: AdScene,
        adSceneValue:String,
        listener: AdmobListener?,
        isPre: Boolean
    ) {
        // Reached when the list is empty from the start or after every placement was consumed.
        // Example: with ids [p3, p2, p1], p3 returns no ad and the callback retries with [p2, p1];
        // p2 is skipped for an empty id, p1 fails, and this branch reports -3. Failures go to the
        // listener passed into this call, while successes go to the one in cacheAdSceneListener.
        if (ids == null || ids.size == 0) {
            adScene.isRequesting = false
            listener?.onAdLoadFailed(-3,"loadNext: ad config is request null")
            return
        }
        // Consumes the head of the list. The list is the fresh copy from getSceneAdPlacement, so
        // removing entries does not affect later loads.
        val placement = ids.removeAt(0)
        if (TextUtils.isEmpty(placement.id)) {
            loadAd(ids, adScene, adSceneValue,listener, isPre)
            return
        }
        if(TextUtils.isEmpty(placement.source)){
            loadAd(ids, adScene, adSceneValue,listener, isPre)
            return
        }
        // Relies on an activity being on top; the loaders receive both its application context and
        // the activity itself.
        val context = ActivityUtils.getTopActivity().applicationContext
        // The when has only an else branch, so every source value uses AdmobAdLoader.
        val adLoader = when (placement.source) {
            else -> AdmobAdLoader(context)
        }
        when (placement.type) {
            AdType.INTERSTITIAL -> adLoader.loadInterstitialAd(ActivityUtils.getTopActivity(), listener,
                isPre,placement
            ) { ad, code, msg ->
                if (ad == null) {
                    // No ad from this placement: move on to the next one in the same consumed
                    // list, with isRequesting still set.
                    loadAd(ids, adScene, adSceneValue,listener, isPre)
                    return@loadInterstitialAd
                }
                // During a preload, the ad is cached unless a listener is registered for the
                // scene; in that case it is delivered once and the registration is cleared. A
                // display call delivers the ad without caching it or clearing the listener.
                if (isPre) {
                    if (cacheAdSceneListener[adSceneValue] == null) {
                        cache(adSceneValue, ad)
                    } else {
                        cacheAdSceneListener[adSceneValue]?.onAdLoaded(ad)
                        cacheAdSceneListener[adSceneValue] = null
                    }
                } else {
                    cacheAdSceneListener[adSceneValue]?.onAdLoaded(ad)
                }
                // Cleared only on success; after a failed placement the flag stays set until the
                // list runs out.
                adScene.isRequesting = false
            }
            // Same delivery rules as the interstitial branch, for open ads.
            AdType.OPEN -> adLoader.loadSplashAd(ActivityUtils.getTopActivity(), listener, isPre,placement)
            { ad, code, msg ->
                if (ad == null) {
                    loadAd(ids, adScene, adSceneValue,listener, isPre)
                    return@loadSplashAd
                }
                if (isPre) {
                    if (cacheAdSceneListener[adSceneValue] == null) {
                        cache(adSceneValue, ad)
                    } else {
                        cacheAdSceneListener[adSceneValue]?.onAdLoaded(ad)
                        cacheAdSceneListener[adSceneValue] = null
                    }
                } else {
                    cacheAdSceneListener[adSceneValue]?.onAdLoaded(ad)
                }
                adScene.isRequesting = false
            }
            // Same delivery rules as the interstitial branch, for native ads.
            AdType.NATIVE -> adLoader.loadNativeAd(ActivityUtils.getTopActivity(), listener, isPre,placement)
            { ad, code, msg ->
                if (ad == null) {
                    loadAd(ids, adScene, adSceneValue,listener, isPre)
                    return@loadNativeAd
                }
                if (isPre) {
                    if (cacheAdSceneListener[adSceneValue] == null) {
                        cache(adSceneValue, ad)
                    } else {
                        cacheAdSceneListener[adSceneValue]?.onAdLoaded(ad)
                        cacheAdSceneListener[adSceneValue] = null
                    }
                } else {
                    cacheAdSceneListener[adSceneValue]?.onAdLoaded(ad)
                }
                adScene.isRequesting = false
            }
        }
    }
}
