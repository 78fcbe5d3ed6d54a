/*
 * Serializable picture and video-URL entry, sent as an Intent extra to the viewer.
 */
package com.widget

import java.io.Serializable

class PicsVideosData() : Serializable {
    var videoUrl: String = ""
    var pics: String = ""

    constructor(pics: String, videoUrl: String): this() {
        this.pics = pics
        this.videoUrl = videoUrl
    }
}
