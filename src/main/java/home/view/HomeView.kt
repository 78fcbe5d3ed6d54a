/*
 * Declares the callbacks HomePagePresenter uses to hand home-screen data and loading errors to its
 * screen, on top of BaseView.
 */
package home.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.appraiser.model.HomePageAdDialogRsp
import com.module.home_page.model.HomeBannerRsp
import com.module.home_page.model.HomeMainListRsp

interface HomeView : BaseView {

    fun showBanners(list: List<HomeBannerRsp>) {}

    /**
     * This method has no default body, so every implementation must supply it, as with the two
     * error-layout overrides below.
     */
    fun showAdDialogs(list: List<HomePageAdDialogRsp>)

    fun showMainList(rsp: HomeMainListRsp) {}

    fun showLoadError() {

    }

    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)

}
