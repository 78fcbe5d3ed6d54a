/*
 * Drives two user-space presenters with queued JSON replies and synchronous Rx schedulers,
 * checking the request's query and the calls each view receives. The Space and Org views turn
 * every call into a string in an events list, so one assertion checks which callbacks ran, in what
 * order and with what data. The first test also shows that a reply with error 1 ends in the
 * empty-space callback.
 */
package app.userspace.presenter

import android.app.Activity
import com.lornenex.baselib.widget.common.ThrowLayout
import com.mivilia.network.Method
import com.mivilia.standin.AppServer
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.VipOrgRsp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.lornenex.baselib.BaseApplication
import org.robolectric.RuntimeEnvironment
import user.space.view.OrgGoodTeacherView
import user.space.view.UserSpaceView

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class UserSpacePresentersTest {
    /**
     * One server per test instance; setUp starts it and tearDown shuts it down.
     */
    private val server = AppServer(null)

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work on the calling thread, so each presenter call
        // has delivered its result before the next line runs.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Method.setServerUrl(server.start())
    }

    @After
    fun tearDown() {
        // Resetting the plugins keeps the trampoline schedulers from carrying over into other
        // tests.
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private class Space : UserSpaceView {
        val events = mutableListOf<String>()
        /**
         * Logs the key_value of the first jigou_data entry, so the event shows which section
         * arrived.
         */
        override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) { events.add("space:" + rsp.jigou_data?.get(0)?.key_value) }
        override fun showOrgUserSpaceEmpty() { events.add("empty") }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun getActivity(): Activity? = null
        override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener) {}
        override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener) {}
    }

    private class Org : OrgGoodTeacherView {
        val events = mutableListOf<String>()
        /**
         * Logs the list size, so the reply's two empty objects give vip:2.
         */
        override fun showVipOrg(rsp: VipOrgRsp) { events.add("vip:" + rsp.list_data?.size) }
        override fun showOrgShow(rsp: OrgShowRsp) { events.add("show") }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun getActivity(): Activity? = null
        override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener) {}
        override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener) {}
    }

    @Test
    fun anOrganisationSpaceShowsItsSectionsAndAFailedLoadEndsTheRefresh() {
        val space = Space()
        val presenter = UserSpacePresenter2()
        presenter.attachView(space, RuntimeEnvironment.getApplication())

        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"jigou_data\":[{\"key_value\":\"jigou_rongyu\",\"key_name\":\"honours\"}]}}")
        presenter.loadOrgUserSpace(true, mapOf("uid" to "1", "touid" to "8"))
        // The space is requested from the user_center module.
        assertEquals("user_center", server.takeRequest().query("mod"))
        server.enqueue("{\"error\":1,\"message\":\"no such space\",\"data\":null}")
        // The error reply goes to showOrgUserSpaceEmpty rather than showOrgUserSpace.
        presenter.loadOrgUserSpace(false, mapOf("uid" to "1", "touid" to "8"))

        assertEquals(listOf("space:jigou_rongyu", "empty"), space.events)
    }

    @Test
    fun theVipOrganisationListComesFromTheGcctIndex() {
        val org = Org()
        val presenter = VipOrgPresenter()
        presenter.attachView(org, RuntimeEnvironment.getApplication())

        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{},{}]}}")
        presenter.fetchVipOrg(true, mapOf("type" to "1"))

        val request = server.takeRequest()
        assertEquals("gcct", request.query("mod"))
        assertEquals("gcct_index", request.query("ac"))
        assertEquals(listOf("vip:2"), org.events)
    }
}
