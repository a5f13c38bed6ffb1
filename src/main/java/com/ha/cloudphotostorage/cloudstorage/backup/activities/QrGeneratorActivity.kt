/*
 * Reads the shared archive name, removes a trailing ".zip", encodes the rest as a 512 by 512 QR
 * matrix, and copies that matrix pixel by pixel into a bitmap for the image view.
 */
package com.ha.cloudphotostorage.cloudstorage.backup.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.ha.cloudphotostorage.cloudstorage.backup.databinding.ActivityQrgeneratorBinding
import com.ha.cloudphotostorage.cloudstorage.backup.utils.BaseActivity
import com.ha.cloudphotostorage.cloudstorage.backup.utils.MyApplication

/**
 * Draws the transfer code, the archive name without ".zip", as a QR image.
 */
class QrGeneratorActivity : BaseActivity() {

    lateinit var binding: ActivityQrgeneratorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrgeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // For example "a1b2.zip" encodes "a1b2"; a name without the suffix is encoded unchanged.
        // RemoteDownloadActivity adds the suffix back.
        val code = MyApplication.ZIP_FILE_NAME.removeSuffix(".zip")
        val matrix = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 512, 512)
        // RGB_565 is enough because only black and white are written.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        binding.idIVQrcode.setImageBitmap(bitmap)
    }
}
