/*
 * Bottom-anchored popup with a transparent background showing two tappable text views from
 * pop_range_layout. Callers attach their click handlers through the two setter methods. The
 * content slides in from the top when shown and back out to the top when dismissed, taking 100 ms
 * each way.
 */
package com.galdevex.client.ui.popup

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import com.galdevex.client.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class RangePop(context: Context) : BasePopupWindow(context){

    private val twoTestTubo : TextView
    private val threeTestTubo : TextView

    init{
        // contentView must be assigned before the two findViewById lookups below, because both
        // search inside it.
        contentView = createPopupById(R.layout.pop_range_layout)
        twoTestTubo = contentView.findViewById(R.id.two)
        threeTestTubo = contentView.findViewById(R.id.three)
        popupGravity = Gravity.BOTTOM
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setOnTwoClickListener(listener: View.OnClickListener){
        twoTestTubo.setOnClickListener(listener)
    }

    fun setOnThreeClickListener(listener: View.OnClickListener){
        threeTestTubo.setOnClickListener(listener)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow().apply {
            duration = 100
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toDismiss().apply {
            duration = 100
        }
    }
}
