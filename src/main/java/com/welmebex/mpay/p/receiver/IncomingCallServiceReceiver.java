/*
 * Handles the card reader library's incoming-call broadcast. It resets the status text and the
 * swipe button, shows an incoming-call notice, and stops the reader unless it is already idle. If
 * the reader throws an IllegalStateException, the notice is replaced with the exception message.
 */
package com.welmebex.mpay.p.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.bbpos.cswiper.CSwiperController;
import com.welmebex.mpay.p.R;

public class IncomingCallServiceReceiver extends BroadcastReceiver {

private CSwiperController cswiperController;
private TextView tvBtn;
private TextView tvStatus;

public IncomingCallServiceReceiver( CSwiperController cswiperController, TextView tvStatus, TextView tvBtn ) {

this.cswiperController = cswiperController;
this.tvStatus = tvStatus;
this.tvBtn = tvBtn;
}

private void resetUIControls() {
tvStatus.setText( "" );
tvBtn.setEnabled( true );
tvBtn.setText( R.string.enableSwipeButtonText );
}
@Override
public void onReceive( Context context, Intent intent ) {

// Any other action is ignored, so the views and the reader stay as they are.
if( intent.getAction().equals( "com.bbpos.cswiper.INCOMING_CALL" ) ) {

resetUIControls();

tvStatus.setText( R.string.IncomingCallDetected );
try {
if( cswiperController.getCSwiperState()!=CSwiperController.CSwiperControllerState.STATE_IDLE) {
cswiperController.stopCSwiper();
}
} catch( IllegalStateException e ) {
resetUIControls();
tvStatus.setText( "IllegalStateException: " + e.getMessage() );
}
}
}
}
