/*
 * Groups area data, a show list and a page title; every field defaults to null.
 */
package com.module.user_space.model

data class OrgShowRsp (

		var area_data : List<AreaDatas>? = null,
		var list_data : List<OrgShows>? = null,
		var page_title : String? = null
)
