package com.galdevex.client

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.ui.main.hospital.HospitalDetailActivity
import com.galdevex.client.ui.main.hospital.HospitalTabFragment
import com.galdevex.client.ui.main.hospital.InsTabFragment
import com.galdevex.client.ui.main.hospital.search.HospitalSearchActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HospitalTabTest : StartSetup() {

    private fun started(): Intent = shadowOf(app).nextStartedActivity ?: error("no screen started")

    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The hospital tab, opened from the bottom bar. */
    private fun hospitalTab(): Fragment {
        val main = launch<MainActivity>(Intent(app, MainActivity::class.java))
        main.tap(R.id.viewHospital)
        return main.supportFragmentManager.findFragmentByTag("hospital")!!
    }

    /** The institution list of the hospital tab, once its four institutions show. */
    private fun institutions(): Fragment {
        val tab = hospitalTab()
        tab.tap(R.id.tvInstitutions)
        frame()
        val institutions = tab.child(InsTabFragment::class.java.name)
        waitFor("the institutions") { institutions.titles().size == 4 }
        return institutions
    }

    private fun Fragment.child(tag: String) = childFragmentManager.findFragmentByTag(tag)!!

    private fun Fragment.tap(id: Int) = tap(requireView().findViewById<View>(id))

    /** Taps the menu of the hospital or institution list (附近/热门, 价格, 服务范围, 筛选 ...). */
    private fun Fragment.menu(name: String) {
        val menus = requireView().findViewById<ViewGroup>(R.id.menuGroup)
        tap((0 until menus.childCount).map { menus.getChildAt(it) }.first { name in texts(it) })
        frame()
    }

    /** The list shown under the view. */
    private fun View.list(): RecyclerView? = when {
        this is RecyclerView && isShown -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).list() }
        else -> null
    }

    /** The row at the position of the list shown, scrolled into view. */
    private fun Fragment.row(position: Int): View? {
        val list = requireView().list() ?: return null
        list.scrollToPosition(position)
        frame()
        return list.layoutManager!!.findViewByPosition(position)
    }

    /** The titles of every row of the list shown, scrolled through. */
    private fun Fragment.titles() = (0 until (requireView().list()?.adapter?.itemCount ?: 0)).map {
        row(it)?.findViewById<TextView>(R.id.title)?.text.toString()
    }

    /** Taps the row of the grid (a dialog's choices) showing the text. */
    private fun RecyclerView.tapRow(text: String) = tap((0 until childCount).map { getChildAt(it) }.first { text in texts(it) })

    private fun DialogFragment.grid(id: Int) = requireView().findViewById<RecyclerView>(id)

    /** The tab switches between the hospital and the institution list, and searches the kind shown. */
    @Test
    fun hospitalAndInstitutionListsSwitchAndSearchTheirKind() {
        val tab = hospitalTab()
        waitFor("the hospitals") { tab.titles().take(2) == listOf("杭州安康生殖医院", "杭州钱塘妇产医院") }
        tab.tap(R.id.tvInstitutions)
        waitFor("the institutions") { tab.titles() == listOf("安心生殖中心", "杭州优孕健康咨询中心", "美国加州生殖医学中心", "泰国曼谷辅助生殖中心") }
        tab.tap(R.id.search)
        val search = started()
        assertEquals(HospitalSearchActivity::class.java.name to 1, search.component!!.className to search.getIntExtra("type", -1))
        tab.tap(R.id.tvHospital)
        waitFor("the hospitals again") { tab.titles().size == 6 }
    }

    /** With a place known the hospitals open nearest first; 价格 sorts them both ways; a row's address and the row open their screens. */
    @Test
    fun hospitalsNearbyThenByPrice() {
        saved(agree = true)
        atPlace("30.27", "120.15") {
            val hospitals = hospitalTab().child(HospitalTabFragment::class.java.name)
            waitFor("the nearby hospitals") { hospitals.titles().take(3) == listOf("杭州安康生殖医院", "杭州钱塘妇产医院", "上海仁和生殖医学中心") }
            hospitals.menu("价格")
            waitFor("the cheapest first") { hospitals.titles().take(2) == listOf("杭州钱塘妇产医院", "成都天府生殖医院") }
            hospitals.menu("价格")
            waitFor("the dearest first") { hospitals.titles().take(2) == listOf("上海仁和生殖医学中心", "北京协安妇产医院") }
            val row = hospitals.row(0)!!
            tap(row.findViewById<View>(R.id.location))
            assertTrue(ShadowDialog.getLatestDialog() is BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
            tap(row)
            val detail = started()
            assertEquals(HospitalDetailActivity::class.java.name, detail.component!!.className)
            assertEquals(0 to "103", detail.getIntExtra("type", -1) to detail.getStringExtra("id"))
        }
    }

    /** 同城 asks a logged-out user to log in, also with a place known. */
    @Test
    fun sameCityAsksALoggedOutUserToLogIn() {
        saved(agree = true)
        atPlace("30.27", "120.15") {
            val institutions = institutions()
            institutions.menu("同城")
            pass(1)
            assertTrue("去登录" in texts(institutions.requireView()))
            assertEquals(emptyList<String>(), institutions.titles())
        }
    }

    /** The institution filter by region and price, a country's own list (the first after 国内, which stands for none), and the service scope. */
    @Test
    fun institutionFiltersRegionPriceCountryAndService() {
        val institutions = institutions()
        institutions.menu("筛选")
        waitFor("the filter") { institutions.childFragmentManager.findFragmentByTag("filterDialog") != null }
        val filter = institutions.child("filterDialog") as DialogFragment
        frame()
        filter.grid(R.id.province_recycler).tapRow("浙江省")
        frame()
        filter.grid(R.id.city_recycler).tapRow("杭州市")
        filter.grid(R.id.money_recycler).tapRow("3万以下")
        tap(filter.requireView().findViewById<View>(R.id.confirm))
        waitFor("the institutions in 杭州 under 30,000 yuan") { institutions.titles() == listOf("杭州优孕健康咨询中心") }

        institutions.menu("筛选")
        waitFor("the filter again") { (institutions.childFragmentManager.findFragmentByTag("filterDialog") as DialogFragment?)?.isResumed == true }
        val countries = (institutions.child("filterDialog") as DialogFragment).grid(R.id.country_recycler)
        frame()
        val none = countries.getChildAt(0)
        assertEquals(listOf("国内"), texts(none))
        assertEquals(ContextCompat.getColor(app, R.color.main_color), none.findViewById<TextView>(R.id.tag_name).currentTextColor)
        val first = countries.getChildAt(1)
        assertEquals(listOf("美国"), texts(first))
        assertEquals(ContextCompat.getColor(app, R.color.def_text_color), first.findViewById<TextView>(R.id.tag_name).currentTextColor)
        tap(first)
        frame()
        val foreign = (institutions.child("filterDialog") as DialogFragment).child("FilterForeignDialog")
        waitFor("the institutions in 美国") { foreign.view?.let { texts(it) }?.contains("美国加州生殖医学中心") == true }
        foreign.tap(R.id.close)
        institutions.child("filterDialog").tap(R.id.close)
        frame()

        institutions.menu("服务范围")
        waitFor("the services") { institutions.childFragmentManager.findFragmentByTag("ServiceScopeDialog") != null }
        val services = institutions.child("ServiceScopeDialog") as DialogFragment
        frame()
        services.grid(R.id.recycler).tapRow("冻卵")
        waitFor("the institutions offering 冻卵") { institutions.titles() == listOf("安心生殖中心", "美国加州生殖医学中心") }

        // Turned with the filter open, the main screen comes back.
        institutions.menu("筛选")
        waitFor("the filter") { institutions.childFragmentManager.findFragmentByTag("filterDialog") != null }
        val turned = (institutions.requireActivity() as MainActivity).turned()
        assertTrue(turned.supportFragmentManager.findFragmentByTag("hospital")!!.isAdded)
    }
}
