/*
 * Shows the privacy layout and nothing else; it keeps no state.
 */
package com.renvera.wifipassword.scan

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PrivacyActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy)
    }
}
