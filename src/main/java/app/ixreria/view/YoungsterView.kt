/*
 * Callbacks a presenter sends to its screen: loading state, top pictures, province, city and
 * nationality lists, a save result, and captcha and email-code notices; all but the two error
 * layouts do nothing by default.
 */
package app.ixreria.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.ixreria.model.CityRsp
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.ProvinceRsp
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp

interface YoungsterView : BaseView {

    fun showLoading() {}

    fun dismissLoading() {}

    fun showTopPics(topPics: List<TopPicRsp>) {}

    fun showProvinces(province: ProvinceRsp) {}

    fun showCities(city: CityRsp) {}

    fun showNationalities(nationality: NationalityRsp) {}

    fun onSaveSuccess(saved: YoungsterRegisterSaveRsp) {}

    fun onCaptchaFetched() {}

    fun onEmailCodeSent() {}

    fun onLoadFailed() {}

    fun onLoadFinished() {}

    /**
     * Redeclared without a body, this and showNullMessageLayout lose BaseView's empty default and
     * become abstract, so every implementer must supply both.
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)
}
