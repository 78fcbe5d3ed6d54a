package com.h.appointment.common.picUtils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

object PicUtils {

    /**
     * Returns the picture as a JPEG file: a .jpg/.jpeg file as it is, any other picture written
     * next to it under the same name with a .jpg ending.
     */
    fun singleImgToJpg(file: File): File {
        val name = file.name.lowercase()
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return file
        val bitmap = BitmapFactory.decodeFile(file.path) ?: throw IllegalArgumentException("not a picture: $file")
        val jpg = File(file.parentFile, file.nameWithoutExtension + ".jpg")
        FileOutputStream(jpg).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return jpg
    }
}
