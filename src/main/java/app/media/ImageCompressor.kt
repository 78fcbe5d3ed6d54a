package app.media

import com.lornenex.baselib.BaseApplication
import id.zelory.compressor.Compressor
import java.io.File

/**
 * Shrinks a picked picture before upload; the result is a new file in the app's cache.
 */
object ImageCompressor {

    @JvmStatic
    fun compress(file: File): File = Compressor(BaseApplication.getContext()).compressToFile(file)
}
