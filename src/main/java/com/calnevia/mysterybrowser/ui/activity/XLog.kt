package com.calnevia.mysterybrowser.ui.activity

import timber.log.Timber

fun String.xLogD() = Timber.d(this)
