package com.calnevia.mysterybrowser.view

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.CenterPopupView
import com.mystery.browser.R

/**
 * The centred "connect the VPN?" prompt; each button calls back, then dismisses.
 */
class OpenPopup(context: Context, private val callBack: CallBack) : CenterPopupView(context) {

    interface CallBack {
        fun onClose()
        fun onConfirm()
    }

    override fun getImplLayoutId() = R.layout.popup_open

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            callBack.onClose()
            dismiss()
        }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            callBack.onConfirm()
            dismiss()
        }
    }
}
