package com.module.user_space.model

//图片视频
data class UserVideo( var pic_file:String="",
                     var video_file:String="")
