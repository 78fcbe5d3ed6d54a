package com.mivilia.dingyue;

import com.mivilia.User;
import com.mivilia.tool.mDialog;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

import session.SessionUtil;

/** The manifest's application; before each test it drops what an earlier test left in the app's statics. */
public class TestAppApplication extends AppApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        ReflectionHelpers.setStaticField(mDialog.class, "dialog", null);
        User.user = null;
        SessionUtil.setUid(null);
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
