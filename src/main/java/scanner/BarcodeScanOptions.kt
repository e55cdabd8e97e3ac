package scanner

/** What the QR scanner is opened with: the barcode formats, intent extras and the capture screen. */
class BarcodeScanOptions {
    var formats: Collection<String>? = null
    val extras: MutableMap<String, Any> = LinkedHashMap()
    var captureActivity: Class<*>? = null
}
