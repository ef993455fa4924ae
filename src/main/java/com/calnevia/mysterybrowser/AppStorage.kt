package com.calnevia.mysterybrowser

import com.tencent.mmkv.MMKV

/**
 * The app's own flags and saved cookies.
 */
object AppStorage {
    val mmkv: MMKV = MMKV.mmkvWithID("app")
}
