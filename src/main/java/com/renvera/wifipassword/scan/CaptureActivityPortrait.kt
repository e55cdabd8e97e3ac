package com.renvera.wifipassword.scan

import com.journeyapps.barcodescanner.CaptureActivity

/** The QR camera screen, held in portrait by its manifest entry. */
class CaptureActivityPortrait : CaptureActivity()
