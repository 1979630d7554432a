/*
 * Reuses the home search screen for these articles, with its own history key and
 * HomeSearchKePuFragment built from 2 and the query.
 */
package com.galdevex.client.ui.kepu

import androidx.fragment.app.Fragment
import com.galdevex.client.ui.main.home.search.HomeSearchActivity
import com.galdevex.client.ui.main.home.search.HomeSearchKePuFragment

//搜索科普文章
class KePuSearchActivity : HomeSearchActivity() {

    override fun getSPKey(): String = "history_ke_pu_search"
    override fun getResultFragment(value: String): Fragment =
        HomeSearchKePuFragment.newInstance(2, value)

}
