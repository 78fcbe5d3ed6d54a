/*
 * Hosts SchoolSpaceFragment for the user whose uid arrives in the toUid extra. The uid is passed
 * on as it is, or as an empty string when missing. The activity has no screen logic of its own,
 * and the fragment owns the content.
 */
package com.module.user_space.ui.activity

import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.module.user_space.ui.fragment.SchoolSpaceFragment
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView

class SchoolSpaceActivity : RootActivity<OrgAddView, UserSpacePresenter>() {

    private var toUid = ""

    override fun attachLayoutRes(): Int = R.layout.activity_org_space

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun initViews() {
        noStatusImmersionBar(false,false)
        val uid = intent?.getStringExtra("toUid")
        // A null extra and an empty one both become "", so the fragment never receives null.
        toUid = if (uid.isNullOrEmpty()) {
            ""
        } else {
            uid ?: ""
        }
        // Added only when the container holds no fragment yet, so a restored fragment is reused.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContent) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContent, SchoolSpaceFragment.newInstance(toUid))
                .commit()
        }
    }

}
