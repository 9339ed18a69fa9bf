/*
 * The QR code of a text: ZXing's QR encoder makes its matrix; show adds a text node with its size
 * and the text it encodes.
 */
package unnamed

import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

object QrCodes {
    @JvmStatic
    fun matrix(text: String): BitMatrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)

    @JvmStatic
    fun show(text: String, c: Composer) {
        val matrix = matrix(text)
        node(c, null) { c.text("QR ${matrix.width}×${matrix.height}: $text") }
    }
}
