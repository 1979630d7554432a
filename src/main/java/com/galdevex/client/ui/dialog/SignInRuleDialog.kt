/*
 * Supplies the fixed check-in rules text to RuleDialog through findRuleText. Per rule 2, a full
 * seven-day cycle earns 6×10+30 = 90 points.
 */
package com.galdevex.client.ui.dialog

/**
 * 签到规则
 */
class SignInRuleDialog : RuleDialog() {
    override fun findRuleText(): String {
        return "1.7天为一个签到周期；\n\n" +
                "2.得分：第一至六天，每天10分，连续签到7天，第七天可得30分。第七天结束，重新开始新一轮签到周期；\n\n" +
                "3.只要进入【签到】页面即可自动完成当日签到，获得当天签到积分；\n\n" +
                "4.连续签到将按照连签发放奖励。中途断签，则重新从第一天开始；\n\n" +
                "5.积极完成今日任务，海量积分在等你；\n\n" +
                "6.满足条件的用户，入驻达人，发布优秀作品，积分奖励更丰富；\n\n" +
                "7.积分可用于咨询专家，人工闪电咨询、商品兑换等，一旦使用不予退还。"
    }
}
