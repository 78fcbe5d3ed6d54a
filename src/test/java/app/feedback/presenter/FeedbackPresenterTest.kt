/*
 * A Robolectric test of FeedbackPresenter against a local AppServer, with Rx io and main-thread
 * work run synchronously so each load completes before its assertions. It checks that a successful
 * load sends mod=feedback and ac=feedback_list and hands the parsed list to the screen. It also
 * checks that a server error leaves the screen untouched, and that progress shows and hides in
 * matched pairs both times.
 */
package app.feedback.presenter

import android.app.Activity
import app.feedback.view.FeedbackView
import com.mivilia.network.Method
import com.mivilia.standin.AppServer
import com.module.feedback.model.FeedBacksRsp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.lornenex.baselib.BaseApplication
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackPresenterTest {
    private val server = AppServer(null)

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Method is pointed at the server's fresh address before each test, so no request reaches
        // a real host.
        Method.setServerUrl(server.start())
    }

    @After
    fun tearDown() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private class Screen : FeedbackView {
        var shown: FeedBacksRsp? = null
        /**
         * The counter goes up in showProgress and down in hideProgress. Zero after a load means
         * every show was matched by a hide.
         */
        var progress = 0
        override fun showFeedbacks(rsp: FeedBacksRsp) { shown = rsp }
        override fun showProgress() { progress++ }
        override fun hideProgress() { progress-- }
        override fun getActivity(): Activity? = null
    }

    @Test
    fun feedbackListReachesTheScreenAndAFailureLeavesItAlone() {
        val screen = Screen()
        val presenter = FeedbackPresenter()
        presenter.attachView(screen, RuntimeEnvironment.getApplication())

        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"feedback_id\":\"9\",\"feedback_content\":\"slow\",\"feedback_re\":\"fixed\"}]}}")
        presenter.loadFeedbacks(true, mapOf("uid" to "7", "page" to "1"))

        // takeRequest returns the request the presenter sent, so its query string can be checked
        // after the fact.
        val request = server.takeRequest()
        assertEquals("feedback", request.query("mod"))
        assertEquals("feedback_list", request.query("ac"))
        assertEquals("fixed", screen.shown?.list_data?.get(0)?.feedback_re)
        assertEquals(0, screen.progress)

        // shown is reset first, so that null afterwards proves the failed load delivered nothing,
        // not that the old value stayed.
        screen.shown = null
        server.enqueue("{\"error\":3,\"message\":\"no login\",\"data\":null}")
        presenter.loadFeedbacks(true, mapOf("uid" to "7", "page" to "2"))
        assertNull(screen.shown)
        // Even on error 3, hideProgress has to run, bringing the counter back to zero.
        assertEquals(0, screen.progress)
    }
}
