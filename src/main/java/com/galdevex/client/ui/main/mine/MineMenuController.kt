/*
 * Builds the entry lists for a fragment's personal-menu grid. Each public builder adds menu labels
 * in a fixed order and passes each one through the private getFunctionInfo, which maps the label
 * to an icon and a click action. The labels are string constants nested in MineMenu, and the
 * `when` in getFunctionInfo compares them by string equality, so a label and its branch must use
 * the same constant. A click action either starts an activity from the fragment's host or hands
 * the label back to the caller's onClick.
 */
package com.galdevex.client.ui.main.mine

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galdevex.client.R
import com.galdevex.client.bean.FunctionInfo
import com.galdevex.client.ui.activity.MyActivity
import com.galdevex.client.ui.activity.manager.ManagerActivity
import com.galdevex.client.ui.asset.RechargeActivity
import com.galdevex.client.ui.care.CareListActivity
import com.galdevex.client.ui.contact.ExclusiveActivity
import com.galdevex.client.ui.main.mine.collect.CollectListActivity
import com.galdevex.client.ui.main.mine.publish.PublishMyActivity
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

object MineMenuController {
    /**
     * SOURCE retention keeps this annotation out of the compiled output. Its companion serves as
     * the shared namespace for the label constants used by functionData, functionData1 and
     * getFunctionInfo.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    @MustBeDocumented
    annotation class MineMenu {
        companion object {
            const val TEXT1 = "我的发布"
            const val TEXT2 = "我的呵护"
            const val TEXT3 = "投诉建议"
            const val TEXT7 = "机构入驻"
            const val TEXT8 = "机构资料"
            const val TEXT9 = "专属客服"
            const val TEXT10 = "在线充值"
            const val TEXT11 = "用户咨询"
            const val TEXT12 = "竞价排名"
            const val TEXT13 = "我的活动"
            const val TEXT14 = "我的咨询"
            const val TEXT15 = "我的收藏"
            const val TEXT16 = "活动管理"
            const val TEXT17 = "账号注销"
            const val TEXT18 = "旦旦达人"
        }
    }

    /**
     * Only userType 0 gets the seven-entry list with branch default icons, and every other value,
     * negative ones included, gets the four-entry list. For userType 1 the result is TEXT12,
     * TEXT11, TEXT10, TEXT16 in that order, and TEXT11 is the only one of these whose click goes
     * to onClick.
     */
    fun functionData(fragment: Fragment, userType: Int, onClick: (String) -> Unit): List<FunctionInfo> {
        val functions = mutableListOf<FunctionInfo>()
        if (userType == 0) {
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT15, onClick))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT14, onClick))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT13, onClick))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT1, onClick))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT7, onClick))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT2, onClick))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT18, onClick))
        } else {
            // Each icon passed here equals that branch's default, so dropping the argument would
            // leave the menu unchanged.
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT12, onClick, R.drawable.ic_mine_menu_bid))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT11, onClick, R.drawable.ic_mine_menu_clue))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT10, onClick, R.drawable.ic_mine_menu_recharge))
            functions.add(fragment.getFunctionInfo(MineMenu.TEXT16, onClick, R.drawable.ic_mine_menu_activity))
        }
        return functions
    }

    /**
     * Returns six entries with no user type check. TEXT18 and TEXT2 fall back to their branch
     * default icons, and TEXT18 is the one entry here whose click is routed to onClick.
     */
    fun functionData1(fragment: Fragment, onClick: (String) -> Unit): List<FunctionInfo> {
        val functions = mutableListOf<FunctionInfo>()
        functions.add(fragment.getFunctionInfo(MineMenu.TEXT1, onClick, R.drawable.ic_mine_menu_posts))
        functions.add(fragment.getFunctionInfo(MineMenu.TEXT15, onClick, R.drawable.ic_mine_menu_collect))
        functions.add(fragment.getFunctionInfo(MineMenu.TEXT9, onClick, R.drawable.ic_mine_menu_service))
        functions.add(fragment.getFunctionInfo(MineMenu.TEXT8, onClick, R.drawable.ic_mine_menu_ins_info))
        functions.add(fragment.getFunctionInfo(MineMenu.TEXT18, onClick))
        functions.add(fragment.getFunctionInfo(MineMenu.TEXT2, onClick))
        return functions
    }

    /**
     * The click lambdas capture this fragment and call requireActivity only when tapped, which
     * throws IllegalStateException if the fragment is detached by then. onClick defaults to null
     * and the delegating branches use a safe call, so without a handler those taps do nothing.
     */
    private fun Fragment.getFunctionInfo(
        text: String,
        onClick: ((String) -> Unit)? = null,
        imgRes: Int? = null
    ): FunctionInfo {
        // Every branch uses imgRes with the elvis operator, so a caller-supplied icon wins and
        // null falls back to the branch icon.
        return when (text) {
            MineMenu.TEXT1 -> {
                FunctionInfo(text, imgRes ?: R.drawable.ic_mine_menu_posts) {
                    startActivity(Intent(requireActivity(), PublishMyActivity::class.java))
                }
            }
            MineMenu.TEXT15 -> {
                // 我的收藏
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_collect)) {
                    startActivity(Intent(requireActivity(), CollectListActivity::class.java))
                }
            }
            MineMenu.TEXT14 -> {
                // 我的咨询
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_clue)) {
                    startActivity(Intent(requireActivity(), ConsultHistoryActivity::class.java))
                }
            }
            MineMenu.TEXT13 -> {
                // 我的活动
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_activity)) {
                    startActivity(Intent(requireActivity(), MyActivity::class.java))
                }
            }
            MineMenu.TEXT9 -> {
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_service)) {
                    startActivity(Intent(requireActivity(), ExclusiveActivity::class.java))
                }
            }
            MineMenu.TEXT10 -> {
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_recharge)) {
                    startActivity(Intent(requireActivity(), RechargeActivity::class.java))
                }
            }

            // TEXT18, TEXT7 and TEXT11 start no activity here; the label itself is passed to
            // onClick so the caller can tell which entry was tapped.
            MineMenu.TEXT18 -> {
                // 旦旦达人
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_talent)) { onClick?.invoke(text) }
            }
            MineMenu.TEXT2 -> {
                // 呵护
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_care)) {
                    startActivity(Intent(requireActivity(), CareListActivity::class.java))
                }
            }
            MineMenu.TEXT7 -> {
                // 机构入驻
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_ins_in)) { onClick?.invoke(text) }
            }
            MineMenu.TEXT8 -> {
                // 机构资料
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_ins_info)) {
                    // Opens the same activity as the TEXT9 entry, differing only by the integer
                    // extra type set to 1.
                    startActivity(Intent(requireActivity(), ExclusiveActivity::class.java).apply {
                        putExtra("type", 1)
                    })
                }
            }

            MineMenu.TEXT12 -> {
                FunctionInfo(text, imgRes ?: R.drawable.ic_mine_menu_bid) {
                    startActivity(Intent(requireActivity(), BidActivity::class.java))
                }
            }

            MineMenu.TEXT11 -> {
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_clue)) { onClick?.invoke(text) }
            }

            MineMenu.TEXT16 -> {
                FunctionInfo(text, (imgRes ?: R.drawable.ic_mine_menu_activity)) {
                    startActivity(Intent(requireActivity(), ManagerActivity::class.java))
                }
            }

            else -> {
                // Labels with no branch, such as TEXT3 or TEXT17, get this fixed label instead of
                // the passed text, the collect icon when imgRes is null, and a click action that
                // does nothing.
                FunctionInfo("其他", (imgRes ?: R.drawable.ic_mine_menu_collect)) {

                }
            }
        }
    }
}
