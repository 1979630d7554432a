/*
 * Reuses the home search screen for hospitals, reading an int "type" extra lazily and passing it
 * with each submitted query to the result fragment.
 */
package com.galdevex.client.ui.main.hospital.search

import androidx.fragment.app.Fragment

import com.galdevex.client.ui.main.home.search.HomeSearchActivity

/**
 * 医院搜索
 */
class HospitalSearchActivity : HomeSearchActivity() {
    private val type by lazy {  intent.getIntExtra("type",0) }
    override fun getResultFragment(value: String): Fragment = SearchHospitalResultFragment.newInstance(type, value)

    override fun getSPKey(): String = "history"
}
