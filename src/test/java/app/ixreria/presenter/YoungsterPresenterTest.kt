/*
 * Drives YoungsterPresenter against a queue of JSON replies. Each test enqueues the reply the next
 * request receives, calls a presenter method, then checks the recorded request and what reached
 * the Form view. setUp swaps Rx's io and main-thread schedulers for trampoline, so a presenter
 * call has delivered its result before it returns and the assertions can follow it directly.
 * tearDown shuts the server and resets both plugins so later tests get the normal schedulers.
 */
package app.ixreria.presenter

import android.app.Activity
import app.ixreria.view.YoungsterView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.mivilia.network.Method
import com.mivilia.standin.AppServer
import com.module.ixreria.model.YoungsterRegisterSaveRsp
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.lornenex.baselib.BaseApplication
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class YoungsterPresenterTest {
    private val server = AppServer(null)

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Points the network layer at the freshly started server; this has to happen before any
        // presenter call so its requests go there.
        Method.setServerUrl(server.start())
    }

    @After
    fun tearDown() {
        server.shutdown()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Records results only: the last saved reply and how many times a code was reported sent,
     * while the progress and error layouts do nothing.
     */
    private class Form : YoungsterView {
        var saved: YoungsterRegisterSaveRsp? = null
        var codeSent = 0
        override fun onSaveSuccess(saved: YoungsterRegisterSaveRsp) { this.saved = saved }
        override fun onEmailCodeSent() { codeSent++ }
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun getActivity(): Activity? = null
        override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?) {}
        override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?) {}
    }

    @Test
    fun registrationSendsTheFormWithTheAvatarAndHandsBackTheOrder() {
        val form = Form()
        val presenter = YoungsterPresenter()
        presenter.attachView(form, RuntimeEnvironment.getApplication())
        // Three bytes keep the avatar part from being empty, and the file is removed when the JVM
        // exits.
        val avatar = File.createTempFile("avatar", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }

        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"uid\":\"5\",\"order_number\":\"QS2024\"}}")
        presenter.saveYoungster(true, linkedMapOf("realname" to "Li Lei", "mobile" to "13800000000"), avatar)

        val request = server.takeRequest()
        assertEquals("qingshaonian_add_action", request.query("ac"))
        // The avatar travels as a form part named touxiang next to the text field values.
        assertTrue(request.body.contains("name=\"touxiang\""))
        assertTrue(request.body.contains("Li Lei"))
        assertEquals("QS2024", form.saved?.order_number)
    }

    @Test
    fun anEmptyReplyToTheEmailCodeCountsAsSentButAnEmptySaveDoesNot() {
        val form = Form()
        val presenter = YoungsterPresenter()
        presenter.attachView(form, RuntimeEnvironment.getApplication())

        server.enqueue("{\"error\":0,\"message\":\"sent\",\"data\":null}")
        presenter.sendEmailCode(true, mapOf("email" to "a@b.example"))
        assertEquals(1, form.codeSent)

        // An empty avatar file suffices here, as only the handling of the reply is checked.
        val avatar = File.createTempFile("avatar", ".jpg").apply { deleteOnExit() }
        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":null}")
        presenter.saveForeignYoungster(true, mapOf("realname" to "Tom"), avatar)
        // A save reply whose data is null must not reach onSaveSuccess, so saved stays null.
        assertNull(form.saved)
    }
}
