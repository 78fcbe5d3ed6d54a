/*
 * One video entry whose property names match JSON keys directly.
 */
package com.h.appointment.bean

data class UserVideo(
    val video_file: String,
    val video_id: String,
    val video_pic: String
)
