package com.mivilia.qingshaonian

/**
 * The youth ranking page as the server sends it (parsed with Gson): the header, the share data,
 * the groups to choose from and one page of rows.
 */
class RankBean {
    var data: Data? = null

    class Data {
        var share_url: String? = null
        var share_logo: String? = null
        var rank_type: List<Type>? = null
        var title_name: String? = null
        var logo: String? = null
        var banner: Banner? = null
        var rank_list: List<RankLine>? = null
    }
}
