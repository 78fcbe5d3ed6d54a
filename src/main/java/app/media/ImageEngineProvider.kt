package app.media

import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * The image engine that the picture picker draws its thumbnails with: Glide.
 */
object ImageEngineProvider {

    private val engine = ImageEngine { context, url, imageView -> Glide.with(context).load(url).into(imageView) }

    @JvmStatic
    fun getEngine(): ImageEngine = engine
}
