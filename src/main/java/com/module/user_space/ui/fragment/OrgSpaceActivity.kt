/*
 * Hosts either a coach space fragment or an organization space fragment in R.id.fragmentContent,
 * chosen from the intent's action extra and given the toUid extra.
 */
package com.module.user_space.ui.fragment

import android.text.TextUtils
import app.userspace.presenter.UserSpacePresenter
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import user.space.view.OrgAddView

class OrgSpaceActivity : RootActivity<OrgAddView, UserSpacePresenter>() {
  private var toUid:String=""
  companion object{
  }
  override fun attachLayoutRes(): Int {
    return R.layout.activity_org_space
  }

  override fun createPresenter(): UserSpacePresenter {
    return UserSpacePresenter()
  }

  override fun initViews() {
   noStatusImmersionBar(false,false)
    toUid=intent?.getStringExtra("toUid")?:""
    var action = "" // 跳转页面判断：教练员空间页（coach_space），其余为机构空间页
    intent?.getStringExtra("action")?.let {
      action = it
    }
    // The fragment is added only when none is present, so a recreated activity keeps the
    // restored one.
    if (supportFragmentManager.findFragmentById(R.id.fragmentContent) != null) return
    // Only the exact action "coach_space" selects TeenagersSpaceFragment; a missing or any other
    // action falls back to OrgSpaceFragment, both built with toUid (empty when absent).
    if (TextUtils.equals(action, "coach_space")) {
      supportFragmentManager.beginTransaction()
      .add(R.id.fragmentContent, TeenagersSpaceFragment.createInstance(toUid))
      .commit()
    }else{
      supportFragmentManager.beginTransaction()
        .add(R.id.fragmentContent, OrgSpaceFragment.newInstance(toUid))
        .commit()
    }
  }

  override fun onResume() {
    super.onResume()
  }
}
