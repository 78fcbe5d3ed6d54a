package app.ixreria.view

import app.base.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.ixreria.model.CityRsp
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.ProvinceRsp
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp

interface RegisterView : BaseView {

    /**
     * Default no-op bodies let an implementer override only the callbacks its screen uses.
     */
    fun showLoading() {}

    fun dismissLoading() {}

    fun showTopPics(topPics: List<TopPicRsp>) {}

    fun showProvince(province: ProvinceRsp) {}

    fun showCity(city: CityRsp) {}

    fun showNationality(nationality: NationalityRsp) {}

    fun showRegisterSaved(saved: YoungsterRegisterSaveRsp) {}

    /**
     * Redeclared without a body, so every implementer must supply both error layouts.
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)
}
