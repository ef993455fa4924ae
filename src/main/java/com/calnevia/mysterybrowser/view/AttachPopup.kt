package com.calnevia.mysterybrowser.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.mystery.browser.R

/**
 * The small About menu shown at its anchor: Terms and Privacy.
 */
class AttachPopup(context: Context, private val callBack: CallBack) : AttachPopupView(context) {

    interface CallBack {
        fun clickTerms()
        fun clickPrivacy()
    }

    override fun getImplLayoutId() = R.layout.popup_attach

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_terms).setOnClickListener {
            callBack.clickTerms()
            dismiss()
        }
        findViewById<View>(R.id.tv_privacy).setOnClickListener {
            callBack.clickPrivacy()
            dismiss()
        }
    }
}
