/*
 * Builds fixed option lists and maps for pickers and labels. Each function that returns a
 * collection builds a new one on every call, so a caller can change its copy without affecting
 * later calls. Most entries pair display text with a code, which is a String or an Int depending
 * on the holder type. The stage and chapter lookups each build their full list privately and then
 * pick one entry by index. They turn an out-of-range index into a valid entry instead of throwing.
 */
package com.galdevex.client.constant

import android.graphics.Color
import com.galdevex.client.R
import com.galdevex.client.bean.DateInfo
import com.galdevex.client.bean.IntervalItem
import com.galdevex.client.bean.Option
import com.galdevex.client.bean.RemarkState
import com.galdevex.client.bean.VoteDayInfo

object MapData {
    /**
     * Every item is created with false as its first argument. The two ints give the upper bound
     * first and then the lower bound, so "3-5万" gets 5 and 3. Open ends use 0: "3万以下" has a lower
     * bound of 0 and "20万以上" has an upper bound of 0.
     */
    fun screenData(): List<IntervalItem> {

        val mList = mutableListOf<IntervalItem>()
        mList.add(IntervalItem(false, "3万以下", 3, 0))
        mList.add(IntervalItem(false, "3-5万", 5, 3))
        mList.add(IntervalItem(false, "5-10万", 10, 5))
        mList.add(IntervalItem(false, "10-20万", 20, 10))
        mList.add(IntervalItem(false, "20万以上", 0, 20))
        return mList
    }

    /**
     * Gives the numbers 1 to 12 in order, each labelled with a two-digit, zero-padded string.
     */
    fun dateData(): MutableList<DateInfo> {
        val mList = mutableListOf<DateInfo>()
        mList.add(DateInfo(1, "01"))
        mList.add(DateInfo(2, "02"))
        mList.add(DateInfo(3, "03"))
        mList.add(DateInfo(4, "04"))
        mList.add(DateInfo(5, "05"))
        mList.add(DateInfo(6, "06"))
        mList.add(DateInfo(7, "07"))
        mList.add(DateInfo(8, "08"))
        mList.add(DateInfo(9, "09"))
        mList.add(DateInfo(10, "10"))
        mList.add(DateInfo(11, "11"))
        mList.add(DateInfo(12, "12"))
        return mList
    }

    /**
     * Any non-zero type adds an entry with a null code ahead of codes "0" to "3". The default type
     * 0 returns only those four entries.
     */
    fun remarkData(type: Int = 0): MutableList<RemarkState> {
        val mList = mutableListOf<RemarkState>()
        if (type != 0) {
            mList.add(RemarkState("全部", null))
        }
        mList.add(RemarkState("暂无", "0"))
        mList.add(RemarkState("跟进中", "1"))
        mList.add(RemarkState("成功对接", "2"))
        mList.add(RemarkState("忽略", "3"))
        return mList
    }

    /**
     * Type 0 gives four entries coded "0" to "3". Any other type gives a separate two-entry list
     * that reuses codes "0" and "1", so a code alone does not identify the entry without its type.
     */
    fun payData(type: Int = 0): MutableList<Option> {
        val mList = mutableListOf<Option>()
        if (type == 0) {
            mList.add(Option("微信", "0"))
            mList.add(Option("支付宝", "1"))
            mList.add(Option("系统退款", "2"))
            mList.add(Option("平台充值", "3"))
        } else {
            mList.add(Option("客户咨询", "0"))
            mList.add(Option("客户报名", "1"))
        }
        return mList
    }

    /**
     * Returns five color ints parsed from hex on each call. Color.parseColor throws
     * IllegalArgumentException for a malformed string.
     */
    fun labelColors(): MutableList<Int> {
        val mList = mutableListOf<Int>()
        mList.add(Color.parseColor("#FDF5C6"))
        mList.add(Color.parseColor("#F0E6FE"))
        mList.add(Color.parseColor("#FCE9EB"))
        mList.add(Color.parseColor("#E8F7FC"))
        mList.add(Color.parseColor("#E8FCF1"))
        return mList
    }

    /**
     * Codes run from 1 to 8 and then jump to 13. They are stored as strings, so they compare as
     * text.
     */
    fun integralData(): MutableList<Option> {
        val mList = mutableListOf<Option>()
        mList.add(Option("发布作品", "1"))
        mList.add(Option("阅读作品", "2"))
        mList.add(Option("评论作品", "3"))
        mList.add(Option("分享作品", "4"))
        mList.add(Option("邀请新人", "5"))
        mList.add(Option("积分中奖", "6"))
        mList.add(Option("达人创作", "7"))
        mList.add(Option("抽奖", "8"))
        mList.add(Option("签到", "13"))
        return mList
    }

    /**
     * The null day count marks the permanent entry. The same labels and counts appear as keys in
     * voteMapData.
     */
    fun voteDayData(): MutableList<VoteDayInfo> {
        val mList = mutableListOf<VoteDayInfo>()
        mList.add(VoteDayInfo("永久", null))
        mList.add(VoteDayInfo("1天", 1))
        mList.add(VoteDayInfo("7天", 7))
        mList.add(VoteDayInfo("30天", 30))
        return mList
    }

    /**
     * Returns a new array of seven menu titles on each call, in fixed index order.
     */
    fun getNoticeMenus(): Array<String> {
        return arrayOf("评论与回复", "收到的赞", "新增粉丝", "官方消息", "日日活动助手", "健康小管家", "机构新评论")

    }

    //新增页面蒙版数据
    fun modelData(): MutableMap<Int, String> {
        // Keys 0 and 1 come from Constant.TYPE_0 and TYPE_1, while 2 is a literal. Changing those
        // constants would move the first two keys but leave the third at 2.
        val mMap = mutableMapOf<Int, String>()
        mMap[Constant.TYPE_0] = "公开"
        mMap[Constant.TYPE_1] = "隐私"
        mMap[2] = "呵护"
        return mMap
    }

    //动态顶置时间
    fun voteMapData(): MutableMap<Int?, String> {
        // The key type is nullable so the permanent option can sit under null, matching
        // voteDayData; get(null) returns its label.
        val mMap = mutableMapOf<Int?, String>()
        mMap[null] = "永久"
        mMap[1] = "1天"
        mMap[7] = "7天"
        mMap[30] = "30天"
        return mMap
    }

    //年龄段
    fun ageBandList(): MutableList<AgeInfo> {
        // Age band codes run from 1 to 4 in list order.
        val mList = mutableListOf<AgeInfo>()
        mList.add(AgeInfo(1, "30岁以下"))
        mList.add(AgeInfo(2, "30到39岁"))
        mList.add(AgeInfo(3, "40到49岁"))
        mList.add(AgeInfo(4, "49岁以上"))
        return mList
    }

    /**
     * The list is rebuilt on every call. Each entry's stage equals its list position, so for a
     * valid stage the returned entry carries that same number.
     */
    private fun kePuStageList(): MutableList<KePuStage> {
        val mList = mutableListOf<KePuStage>()
        mList.add(
            KePuStage(
                0, "备孕",
                "备孕中",
                R.drawable.ic_science_stage1,
                R.drawable.ic_ke_pu_home_stage1,
                "平台为您定制备孕知识服务"
            )
        )
        mList.add(
            KePuStage(
                1, "不孕不育",
                "不孕不育",
                R.drawable.ic_science_stage2,
                R.drawable.ic_ke_pu_home_stage2,
                "平台为您定制不孕不育知识服务"
            )
        )
        mList.add(
            KePuStage(
                2, "试管婴儿",
                "试管婴儿",
                R.drawable.ic_science_stage3,
                R.drawable.ic_ke_pu_home_stage3,
                "平台为您定制试管婴儿知识服务"
            )
        )
        return mList
    }

    fun kePuStage(stage: Int): KePuStage {
        val mList = kePuStageList()
        // An out-of-range stage falls back to the first entry, so both -1 and 3 return stage 0.
        return if (stage < 0 || stage >= mList.size) {
            mList[0]
        } else {
            mList[stage]
        }
    }

    /**
     * The list is rebuilt on every call. Each chapter's index equals its list position, and its
     * color is parsed from a hex string.
     */
    private fun kePuChapterList(): MutableList<KePuChapter> {
        val mList = mutableListOf<KePuChapter>()
        mList.add(
            KePuChapter(
                0,
                "新手篇",
                R.drawable.ic_ke_pu_level1,
                Color.parseColor("#68E295"),
                "新手精选"
            )
        )
        mList.add(
            KePuChapter(
                1,
                "菜鸟篇",
                R.drawable.ic_ke_pu_level2,
                Color.parseColor("#6BBCFF"),
                "菜鸟精选"
            )
        )
        mList.add(
            KePuChapter(
                2,
                "进阶篇",
                R.drawable.ic_ke_pu_level3,
                Color.parseColor("#C58AF2"),
                "进阶精选"
            )
        )
        mList.add(
            KePuChapter(
                3,
                "出师篇",
                R.drawable.ic_ke_pu_level4,
                Color.parseColor("#F6AC08"),
                "出师精选"
            )
        )
        return mList
    }

    fun kePuChapter(index: Int): KePuChapter {
        val mList = kePuChapterList()
        // Unlike kePuStage, an out-of-range index is clamped to the nearer end: -2 gives chapter 0
        // and 9 gives chapter 3.
        return if (index < 0) {
            mList[0]
        } else if (index >= mList.size) {
            mList[mList.size - 1]
        } else {
            mList[index]
        }
    }


}
