/*
 * A vote option whose count rises or falls on selection and is shown with the 票 suffix.
 */
package com.galdevex.client.widget

data class VoteBean(private val name: String?, var result: Int) : PostsVoteView.VoteBeanItf() {
    override fun getName() = name

    override fun getResultStr() = "${result}票"

    override fun getProgress() = result

    override fun doSelected(isSelected: Boolean) {
        if (isSelected) result++ else result--
    }

}
