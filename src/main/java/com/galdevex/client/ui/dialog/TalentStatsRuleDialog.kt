/*
 * Supplies the RuleDialog base with a fixed Chinese rule text explaining how daily reading,
 * comment, like, favourite and share counts convert into points, with leftovers below each
 * threshold carried into the next settlement.
 */
package com.galdevex.client.ui.dialog

class TalentStatsRuleDialog:RuleDialog() {
    override fun findRuleText(): String {
        return "阅读量：用户点击内容进入详情页并停留至少10秒，记1个阅读量，同一用户多次点击同一篇阅读，不重复计算。满50阅读量，记1分，类推。不满足50的倍数的数据则累计进入下一次统计发放。\n" +
                "\n" +"评论量：参与评论的用户数，同一用户多次评论同一篇，记1个评论量，不重复计算。满10评论量，记10分，类推。不满足10的倍数的数据则累计进入下一次统计发放。\n" +
                "\n" +"获赞量：作品获赞总次数。满10获赞量，记10分，类推。不满足10的倍数的数据则累计进入下一次统计发放。\n" +
                "\n" +"收藏量：累计被收藏的总次数。满8收藏量，记10分，类推。不满足8的倍数的数据则累计进入下一次统计发放。\n" +
                "\n" +"分享量：仅计算单个用户首次点击查看分享链接的次数。满5分享量，记10分，类推。不满足5的倍数的数据则累计进入下一次统计发放。\n" +
                "\n" +
                "       每天24点更新前一日数据，系统自动兑换积分收益，即时自动发放到达人积分账户"
    }
}
