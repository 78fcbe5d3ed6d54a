/*
 * Groups name, level, org and kaoguanName strings with an optional ChildData, all defaulting to
 * null.
 */
package com.module.user_space.model

data class TestData(
     var name: String?=null,
     var level: String?=null,
     var org: String?=null,
     var kaoguanName:String?=null,
     var childData:ChildData?=null
)
