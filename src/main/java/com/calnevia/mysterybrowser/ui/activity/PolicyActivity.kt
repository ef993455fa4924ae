/*
 * Shows the policy text in a TextView with a scrolling movement method, so long text scrolls
 * inside the view; the back image just finishes the activity.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mystery.browser.R

class PolicyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prolicy)
        findViewById<TextView>(R.id.tv_policy).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }
}
