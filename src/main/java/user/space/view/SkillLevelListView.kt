/*
 * Declares no-op default callbacks for a screen with two lists: skill levels and the organisations
 * for a level. Each list has its own empty hook, and the screen also has loading and retry hooks.
 * Only the two error layouts must be implemented.
 */
package user.space.view

import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.ThrowLayout
import com.module.user_space.model.LevelOrgListRsp
import com.module.user_space.model.SkillLevelListRsp

interface SkillLevelListView : BaseView {
    fun showSkillLevels(rsp: SkillLevelListRsp){}
    fun showSkillLevelsEmpty(){}
    fun showLevelOrgListEmpty(){}
    fun showLoading(){}
    fun onRetry2(){}
    fun showLevelOrgList(rsp: LevelOrgListRsp){}
    fun hideSkillLoading(){}
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener)
}
