/*
 * Shows the terms text in a view that scrolls on its own and closes when the back image is tapped.
 */
package com.calnevia.mysterybrowser.ui.activity

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mystery.browser.R

class TermsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
        // This lets the TextView scroll its own text.
        findViewById<TextView>(R.id.tv_term).movementMethod = ScrollingMovementMethod.getInstance()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }
}
