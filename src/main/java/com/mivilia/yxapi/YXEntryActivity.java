/*
 * Entry activity for Yixin callbacks through the ShareSDK handler base; received messages are
 * ignored.
 */
package com.mivilia.yxapi;

import cn.sharesdk.yixin.utils.YXMessage;
import cn.sharesdk.yixin.utils.YixinHandlerActivity;

/**
 * @ClassName: YXEntryActivity 
 */
public class YXEntryActivity extends YixinHandlerActivity{

	@Override
	public void onReceiveMessageFromYX(YXMessage message) {

	}
}
