/*
 * Base activity that puts each subclass screen inside a shared bottom-menu layout with five tabs.
 * Each tab click starts MainActivity with a "go" extra: 1 home, 2 doctor, 3 hospital, 7 posts, 4
 * mine. The appViewModel is fetched through ViewModelProvider keyed to ClientApplication.instant,
 * so every activity reads the same homeMenuLiveData, and that value chooses the checked tab. Enter
 * and exit animations wrap the whole lifecycle.
 */
package com.galdevex.client.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.selvenor.base.BaseVMActivity
import com.selvenor.utils.clickWithTrigger
import com.galdevex.client.R
import com.galdevex.client.ui.main.MainActivity
import com.galdevex.client.viewmodel.AppViewModel

abstract class BaseBottomMenuVMActivity<VM : ViewModel> : BaseVMActivity<VM>() {

    override fun layoutResId() = R.layout.activity_base_bottom_menu

    /**
     * app ViewModel
     */
    val appViewModel: AppViewModel by lazy { ViewModelProvider(ClientApplication.instant).get(AppViewModel::class.java) }


    override fun initImmersionBar() {
        //设置共同沉浸式样式
        setImmersionBar(R.color.status_bar_color , true, false)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition is set before super.onCreate so it applies to this activity's opening.
        overridePendingTransition(R.anim.layout_alpha_show, R.anim.layout_center)
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.viewHome).apply {
            clickWithTrigger {
                // Clicking the tab that is already checked does nothing. The doctor click at 59
                // has no such check, so it always starts MainActivity.
                if (this@BaseBottomMenuVMActivity.findViewById<RadioButton>(R.id.radioHome).isChecked) return@clickWithTrigger
                startActivity(Intent(this@BaseBottomMenuVMActivity, MainActivity::class.java).apply {
                    putExtra("go", 1)
                })
            }
        }
        findViewById<View>(R.id.viewDoctor).apply {
            clickWithTrigger {
                startActivity(Intent(this@BaseBottomMenuVMActivity, MainActivity::class.java).apply {
                    putExtra("go", 2)
                })
            }
        }
        findViewById<View>(R.id.viewHospital).apply {
            clickWithTrigger {
                if (this@BaseBottomMenuVMActivity.findViewById<RadioButton>(R.id.radioHospital).isChecked) return@clickWithTrigger
                startActivity(Intent(this@BaseBottomMenuVMActivity, MainActivity::class.java).apply {
                    putExtra("go", 3)
                })
            }
        }
        findViewById<View>(R.id.viewPosts).apply {
            clickWithTrigger {
                if (this@BaseBottomMenuVMActivity.findViewById<RadioButton>(R.id.radioPosts).isChecked) return@clickWithTrigger
                startActivity(Intent(this@BaseBottomMenuVMActivity, MainActivity::class.java).apply {
                    putExtra("go", 7)
                })
            }
        }
        findViewById<View>(R.id.viewMine).apply {
            clickWithTrigger {
                if (this@BaseBottomMenuVMActivity.findViewById<RadioButton>(R.id.radioMine).isChecked) return@clickWithTrigger
                startActivity(Intent(this@BaseBottomMenuVMActivity, MainActivity::class.java).apply {
                    putExtra("go", 4)
                })
            }
        }
        // Sets the checked tab from the shared menu value. For example, 7 checks radioPosts. A
        // null value, or any value not listed, leaves every radio button as the layout set it.
        when (appViewModel.homeMenuLiveData.value) {
            1 -> {
                findViewById<RadioButton>(R.id.radioHome).isChecked = true
            }
            2 -> {
                findViewById<RadioButton>(R.id.radioDoctor).isChecked = true
            }
            3 -> {
                findViewById<RadioButton>(R.id.radioHospital).isChecked = true
            }
            7 -> {
                findViewById<RadioButton>(R.id.radioPosts).isChecked = true
            }
            4 -> {
                findViewById<RadioButton>(R.id.radioMine).isChecked = true
            }
        }
    }

    /**
     * Subclass views are placed in the bottomMenuContent frame. removeAllViews keeps at most one
     * child there, so a second call replaces the first view. The frame must already exist, so the
     * menu layout has to be in place first.
     */
    override fun setContentView(view: View) {
        findViewById<FrameLayout>(R.id.bottomMenuContent).apply {
            removeAllViews()
            addView(view)
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish and mirrors the enter pair used in
        // onCreate.
        overridePendingTransition(R.anim.layout_center, R.anim.layout_alpha_hide)
    }
}
