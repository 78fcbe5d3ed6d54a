/*
 * A Robolectric test of AppraiserPresenter against a local AppServer. setUp makes the Rx io and
 * main-thread schedulers trampoline, so each presenter call finishes its request before returning,
 * and points Method at the server. tearDown stops the server and resets the plugins. Home records
 * every view callback as text, so the test checks how each response was routed and in what order.
 */
package app.appraiser.list

import android.app.Activity
import app.appraiser.view.AppraiserView
import com.mivilia.network.Method
import com.mivilia.standin.AppServer
import com.module.appraiser.model.AppraiserListRsp
import com.module.appraiser.model.ApprsiserPayRsp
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AppraiserPresenterTest {
    private val server = AppServer(null)

    @Before
    fun setUp() {
        // The trampoline scheduler runs work on the calling thread. Each loadAppraiserList or
        // payAppraiser call therefore consumes its queued response before the next enqueue.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        Method.setServerUrl(server.start())
    }

    @After
    fun tearDown() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private class Home : AppraiserView {
        val events = mutableListOf<String>()
        override fun showAppraiserList(rsp: AppraiserListRsp) { events.add("list:" + rsp.annual_data?.size) }
        override fun showMessage(msg: String) { events.add("message:$msg") }
        override fun showPayResult(rsp: ApprsiserPayRsp) { events.add("pay:" + rsp.order_number) }
        override fun showPayError() { events.add("payError") }
        override fun showProgress() {}
        override fun hideProgress() {}
        /**
         * Returning null exercises the presenter when no activity is available.
         */
        override fun getActivity(): Activity? = null
    }

    @Test
    fun listThenPaymentGiveTheOrderAndAFailedPaymentReportsAnError() {
        val home = Home()
        val presenter = AppraiserPresenter()
        presenter.attachView(home, RuntimeEnvironment.getApplication())

        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"title\":\"t\",\"annual_data\":[{\"project\":\"golf\",\"is_valid\":\"Y\"}]}}")
        presenter.loadAppraiserList(mapOf("uid" to "3"), true)
        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"order_number\":\"NS1\"}}")
        presenter.payAppraiser(mapOf("uid" to "3", "project" to "golf"), true)
        // A nonzero error code has to reach showPayError, not showMessage, so "closed" does not
        // appear in the events.
        server.enqueue("{\"error\":2,\"message\":\"closed\",\"data\":null}")
        presenter.payAppraiser(mapOf("uid" to "3", "project" to "golf"), true)
        // Error 0 with null data has to surface the server text through showMessage, not an empty
        // list.
        server.enqueue("{\"error\":0,\"message\":\"none this year\",\"data\":null}")
        presenter.loadAppraiserList(mapOf("uid" to "3"), false)

        // The events follow the order of the four calls. A failed payment adds only "payError",
        // and the empty list adds only its message.
        assertEquals(listOf("list:1", "pay:NS1", "payError", "message:none this year"), home.events)
    }
}
