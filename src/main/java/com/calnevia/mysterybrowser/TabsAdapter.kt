/*
 * Binds each WindowBean to an item_windows row: it shows the image and close views and loads
 * item.bm into the image with Glide.
 */
package com.calnevia.mysterybrowser

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mystery.browser.R
import com.calnevia.mysterybrowser.db.WindowBean

class TabsAdapter(data: MutableList<WindowBean>) :
    BaseQuickAdapter<WindowBean, BaseViewHolder>(R.layout.item_windows, data) {
    init {
        // Taps on the close view go to the adapter's child-click listener, not the row's click
        // listener.
        addChildClickViewIds(R.id.iv_windows_close)
    }

    override fun convert(holder: BaseViewHolder, item: WindowBean) {
        val ivItem = holder.getViewOrNull<ImageView>(R.id.iv_windows_img)
        val ivClose = holder.getViewOrNull<ImageView>(R.id.iv_windows_close)
        // Both views are set visible on every bind, so a recycled row does not keep a different
        // visibility.
        ivClose?.run { visibility = View.VISIBLE }
        ivItem?.run { visibility = View.VISIBLE }
        ivItem?.apply {
            Glide.with(this@TabsAdapter.context).load(item.bm).into(this)
        }
    }
}
