/*
 * Inflates the open-source layout and gives its single button a listener built with this activity;
 * nothing else happens when the screen is created.
 */
package com.kunize.cryptocurrency

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import app.ui.OpenSourceLinkListener

// Open-source screen: its button opens the licence list through OpenSourceLinkListener.
class OpenSourceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_source)
        findViewById<Button>(R.id.openSourceLicense).setOnClickListener(OpenSourceLinkListener(this))
    }
}
