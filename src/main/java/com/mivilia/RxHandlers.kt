package com.mivilia

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import logging.AppLogger

/**
 * The error and completion handlers of a request whose result handler does all the work: a
 * failure is only logged, the completion does nothing.
 */
val logRequestFailure = Consumer<Throwable> { AppLogger.log("RxHandlers", "request failed: ${it.message}") }
val ignoreCompletion = Action { }
