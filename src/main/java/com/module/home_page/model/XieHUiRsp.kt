/*
 * Holds a page's title, its list ads and its banner ads; XieHuiRegListActivityPresenter fills it
 * from the response's data object with Gson.
 */
package com.module.home_page.model

import com.mivilia.ad.AdBean

class XieHUiRsp {


    var page_title: String? = null
        private set
    var data_list: List<AdBean>? = null
        private set

    var banner: List<AdBean>? = null
        private set
}
