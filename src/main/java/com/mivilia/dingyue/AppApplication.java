package com.mivilia.dingyue;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.lornenex.baselib.BaseApplication;

/**
 * The app's Application. The SDKs start in initsdk(), which the screens call once the user has
 * agreed to the privacy policy; nothing is started before that.
 */
public class AppApplication extends BaseApplication {

	public void initsdk() {
		JCollectionAuth.setAuth(this, true);
		JPushInterface.init(this);
	}
}
