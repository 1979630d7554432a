/*
 * Builds the hospital detail view binding: it inflates the layout, sets it as the activity's
 * content view, applies the input-mode workaround to the target activity and returns the binding.
 */
package com.galdevex.client.ui.main.hospital

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.galdevex.client.databinding.ActivityHospitallDetailBinding
import com.galdevex.client.utils.AndroidBug5497Workaround

class InflateHospitalDetailBinding(private val activity: Activity, private val target: HospitalDetailActivity): () -> ViewBinding {
    override fun invoke(): ViewBinding {
        val mBinding = ActivityHospitallDetailBinding.inflate(activity.layoutInflater)
        activity.setContentView(mBinding.root)
        /**
         * 调整布局输入模式
         */
        AndroidBug5497Workaround.assistActivity(target)
        return mBinding
    }
}
