/*
 * An empty subclass of JPush's JCommonService that adds no behavior of its own.
 */
package com.lornenex.jpush;

import cn.jpush.android.service.JCommonService;

public class JpushMessageServer extends JCommonService {
}
