/*
 * Hosts a SchoolYzSpaceFragment in fragmentContent, built from the school uid passed in the
 * "toUid" intent extra.
 */
package com.module.user_space.ui.activity

import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.module.user_space.ui.fragment.SchoolYzSpaceFragment
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView

/**
 *  优质特色校-首页
 */
class YouzhiSchoolSpaceActivity : RootActivity<OrgAddView, UserSpacePresenter>() {
    private var schoolUid = ""

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_space
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun initViews() {
        noStatusImmersionBar(false, false)
        // A missing intent or extra gives an empty uid, and that empty uid is still passed to the
        // fragment.
        schoolUid = intent?.getStringExtra("toUid") ?: ""
        // Added only when the container holds no fragment yet, so a restored fragment is reused.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContent) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContent, SchoolYzSpaceFragment.newInstance(schoolUid)).commit()
        }
    }



}
