/*
 * Kotlin extension helpers shared by the appointment screens: image loading with Glide, dp
 * conversion, an image upload body for OkHttp, and wiring for banners, refresh layouts, option
 * pickers and WebViews. Each helper works alone and keeps no state between calls. The setup
 * helpers install listeners that capture the list or lambdas passed in, so those objects live as
 * long as the view does.
 */
package com.h.appointment

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.BindingAdapter
import android.support.v4.view.ViewPager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.h.appointment.common.utils.StringFormatUtil
import com.noober.background.drawable.DrawableCreator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.stx.xhb.xbanner.XBanner
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.File

/**
 * Data-binding adapter for the ImgUrl attribute. When the url is null or empty, nothing loads and
 * the view keeps whatever image it already had.
 */
@BindingAdapter("ImgUrl")
fun ImageView.ImgUrl(url: String?) {
    if (url != null && url.isNotEmpty()) Glide.with(this).load(url).into(this)
}

/**
 * Multiplies by screen density and adds 0.5 so that truncating to Int rounds to the nearest pixel.
 * For example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0. The Float result itself keeps the
 * extra 0.5.
 */
fun Context.dp2px(dp: Float): Float {
    return dp * resources.displayMetrics.density + 0.5f
}

/**
 * Same formula as dp2px, so both return identical values.
 */
fun Context.dp2px2(dp: Float): Float {
    return dp * resources.displayMetrics.density + 0.5f
}

/**
 * Returns a fresh DrawableCreator.Builder on every call, so settings never carry over between
 * drawables.
 */
fun getBLbg()=DrawableCreator.Builder()

/**
 * contentLength reads the file size when OkHttp asks for it. writeTo opens a new source on every
 * call and closes it through use, so the same body can be written more than once, for example on a
 * retry.
 */
fun File.getPicRequestBody()= object : RequestBody() {
    override fun contentLength() = length()
    override fun contentType() = MediaType.parse("image/*" )
    override fun writeTo(sink: BufferedSink) {
        Okio.source(this@getPicRequestBody).use { sink.writeAll(it) }
    }
}

/**
 * Unlike ImgUrl, this loads with no empty check, so an empty url goes straight to Glide.
 */
fun ImageView.load(url:String){
    Glide.with(this).load(url).into(this)
}

/**
 * The receiver is passed as the full string and text as the part to colour. color is a color
 * resource id, not an ARGB value.
 */
fun String.setColor(context:Context,text:String,color:Int=R.color.appintment_FF0000) = StringFormatUtil(context,this,text,color).result

fun <T> XBanner.setItem(
    list:List<T>
    ,getPicBean: (T) -> XBannerPic
    ,click:(T)->Unit={}
    ,onScoll:(T)->Unit={}
) {
    // picls is built once with map, which keeps order and size, so a banner position indexes the
    // same element in both picls and list.
    val picls=list.map(getPicBean)
    setAutoPlayAble(true)
    setBannerData(picls)
    setBannerCurrentItem(0)
    // Each page's ImageView is filled from picls by position, and the model argument goes unused.
    loadImage { banner, model, view, position ->
        (view as ImageView).load(picls[position].pic)
    }
    // Clicks map the position back to the original item in list, not to the XBannerPic.
    setOnItemClickListener { banner, model, view, position ->
        click(list[position])
    }
    setOnPageChangeListener(object :ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // The page position is read straight from list, so the list must not change while the banner
        // is shown.
        override fun onPageSelected(position: Int) {
            onScoll(list[position])
        }
    })
}

fun SmartRefreshLayout.setLin(reLoad:()->Unit,loadMore:()->Unit){
    setOnRefreshListener { refreshLayout ->
        reLoad()
        // The refresh indicator closes as soon as reLoad returns, not when any asynchronous work
        // it starts has finished. Load-more behaves the same way.
        refreshLayout.finishRefresh()
    }
    setOnLoadMoreListener { refreshLayout ->
        loadMore()
        refreshLayout.finishLoadMore()
    }
}

fun <T> showOptionsPicker(context:Context,list:List<T>,suc:(T,Int)->Unit){
    // options1 is the selected index in the first and only column. It is used both to pick the
    // item from list and to pass the index to suc.
    val pick: OptionsPickerView<T> = OptionsPickerBuilder(context,{
        options1, _, _, _ ->
        suc(list[options1],options1)
    }).setSubmitText("确定")
        .setCancelText("取消")
        .build<T>()
    // The picker shows the same list that the callback indexes into, so positions always line up.
    pick.setPicker(list)
    pick.show()
}

fun EditText.str()=text.toString()
@SuppressLint("SetJavaScriptEnabled")
fun WebView.initSetting(){
    val settings = settings
    settings.allowFileAccess = true // 设置可以访问文件
    settings.javaScriptEnabled = true // 设置支持Javascript
    settings.setGeolocationEnabled(true) // 启用地理定位
    settings.builtInZoomControls =true // 设置支持手势缩放
    settings.textSize = WebSettings.TextSize.SMALLER
    settings.javaScriptCanOpenWindowsAutomatically = true // 设置允许js弹窗

    // With useWideViewPort the page is laid out at its declared viewport width, and
    // loadWithOverviewMode then zooms it out to fit the screen.
    settings.loadWithOverviewMode = true;
    settings.useWideViewPort = true;

    // This disables zoom support even though builtInZoomControls was set to true above.
    settings.setSupportZoom(false)
    settings.setSupportMultipleWindows(false) // 不允许开启多窗口
    settings.domStorageEnabled = true

    settings.pluginState = WebSettings.PluginState.ON_DEMAND

    settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // 排版适应屏幕
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN;

    // This replaces the SINGLE_COLUMN value set just above, so NARROW_COLUMNS is the layout that
    // takes effect.
    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS;

    // Context.MODE_PRIVATE creates these folders private to the app.
    settings.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());//设置数据库缓存路径
    // getDir creates the geolocation folder if it is absent and returns its path for WebView's
    // geolocation permission store.
    settings.setGeolocationDatabasePath(context.getDir("geolocation",Context.MODE_PRIVATE).path)
    val appCachePath = context.filesDir.absolutePath
}
