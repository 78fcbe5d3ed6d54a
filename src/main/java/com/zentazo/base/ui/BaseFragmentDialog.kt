/*
 * Base dialog fragment that inflates a data-binding layout, shows it at full width and wrapped
 * height on a transparent background, and runs Retrofit requests tied to its view. Subclasses
 * supply layoutId and may override initView, which receives the binding after onCreateView has set
 * it. Requests go through post, either directly or through the two hpost forms. Each subscription
 * is collected in disposables, which onDestroyView clears so that callbacks stop once the view is
 * gone.
 */
package com.zentazo.base.ui

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lornenex.baselib.http.BaseResponse
import com.lornenex.baselib.http.HttpObserver
import com.lornenex.baselib.http.ResponseTransformers
import com.lornenex.baselib.http.RetrofitClient
import com.h.appointment.AppointmentApi
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * 实现 fragment + Databinding
 */
abstract class BaseFragmentDialog<VB : ViewDataBinding> : DialogFragment() {

    lateinit var binding: VB

    private val disposables = CompositeDisposable()

    abstract val layoutId: Int
    open fun initView(binding: VB) {}

    open fun DBgetApi(): AppointmentApi {
        return RetrofitClient.getInstance().createService(AppointmentApi::class.java)
    }


    /**
     * The extension form lets a call chain end with .hpost { } and forwards all three callbacks to
     * post in post's own parameter order.
     */
    fun <T> Observable<BaseResponse<T>>.hpost(
        error: (String) -> Unit = {},
        onEmptyData: (String) -> Unit = {},
        succ: (T) -> Unit = {}
    ) {
        post(this, succ, error, onEmptyData)
    }

    /**
     * Function form of post: successblock runs before succ, both only on a successful reply.
     */
    fun <T> hpost(
        observer: Observable<BaseResponse<T>>,
        error: (String) -> Unit = {},
        successblock: () -> Unit = {},
        succ: (T) -> Unit = {}
    ) {
        // This form has no empty-data parameter, so post falls back to its default no-op for that
        // case.
        post(observer, { successblock(); succ(it) }, error)
    }

    /**
     * The subscription is kept and disposed when the dialog's view is destroyed.
     */
    @SuppressLint("CheckResult")
    open fun <T> post(
        observer: Observable<BaseResponse<T>>,
        succ: (T) -> Unit = {},
        error: (String) -> Unit = {},
        onEmptyData: (String) -> Unit = {},
    ) {
        // Both transformers are applied before subscribing, and HttpObserver then dispatches the
        // result to the three overrides below.
        observer
            .compose(ResponseTransformers.ioMainTransformer())
            .compose(ResponseTransformers.handleResponse())
            .doOnSubscribe { disposables.add(it) }
            .subscribeWith(
                object : HttpObserver<T>(context) {
                    override fun onSuccess(t: T) {
                        succ.invoke(t)
                    }

                    // A null failure message is dropped, so error never runs for it.
                    override fun onFailure(msg: String?) {
                        msg?.let {
                            error.invoke(it)
                        }
                    }

                    // The base class handling runs first, and the caller's callback runs only when
                    // a message is present.
                    override fun onEmptyData(msg: String?) {
                        super.onEmptyData(msg)
                        msg?.let {
                            onEmptyData.invoke(it)
                        }
                    }
                }
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be assigned here because it is lateinit, and initView in onViewCreated
        // would throw if it read the binding before this point.
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, container, false);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
    }

    override fun onDestroyView() {
        // Unlike dispose, clear leaves the container usable, so requests posted after the view is
        // recreated are still tracked.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        //设置宽高
        dialog?.window?.run {
            // On each start the window is set to full width with its height wrapped to the
            // content, and its background is replaced with a transparent one.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }
}
