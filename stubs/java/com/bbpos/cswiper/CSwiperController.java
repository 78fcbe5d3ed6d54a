// Stand-in for the BBPOS CSwiper card reader (not served by Maven Central; the device is not rebuilt): with no reader attached, a start reports that no device is detected.
package com.bbpos.cswiper;

import android.content.Context;

import java.util.HashMap;

public class CSwiperController {
    public enum CSwiperControllerState {
        STATE_IDLE, STATE_WAITING_FOR_DEVICE
    }

    public enum DecodeResult {
        DECODE_SWIPE_FAIL
    }

    public enum PINKey {
        PIN_KEY_ENTER
    }

    public interface CSwiperStateChangedListener {
        void onWaitingForDevice();

        void onDeviceUnplugged();

        void onDevicePlugged();

        void onError(int errorState, String errorMessage);

        void onInterrupted();

        void onNoDeviceDetected();

        void onTimeout();

        void onWaitingForCardSwipe();

        void onDecodingStart();

        void onDecodeCompleted(HashMap<String, String> decodeData);

        void onDecodeError(DecodeResult decodeResult);

        void onGetKsnCompleted(String ksn);

        void onWaitingForPinEntry();

        void onPinEntryDetected(PINKey pinKey);

        void onEPBDetected();

        void onCardSwipeDetected();
    }

    private final CSwiperStateChangedListener listener;
    private CSwiperControllerState state = CSwiperControllerState.STATE_IDLE;

    public CSwiperController(Context context, CSwiperStateChangedListener listener) {
        this.listener = listener;
    }

    public void setDetectDeviceChange(boolean detect) {
    }

    public CSwiperControllerState getCSwiperState() {
        return state;
    }

    /**
     * The BBPOS library waits for a reader on the audio jack; this stub reports waiting, then no
     * device at once, and goes back to idle, so no swipe, decode or PIN callback ever comes.
     */
    public void startCSwiper() {
        state = CSwiperControllerState.STATE_WAITING_FOR_DEVICE;
        listener.onWaitingForDevice();
        state = CSwiperControllerState.STATE_IDLE;
        listener.onNoDeviceDetected();
    }

    public void stopCSwiper() {
        state = CSwiperControllerState.STATE_IDLE;
    }

    public void deleteCSwiper() {
        state = CSwiperControllerState.STATE_IDLE;
    }
}
