/*
 * Confirm callback for the consult dialog: it fills the ConsultInfo with the institution and user
 * ids and submits it through mViewModel.freeConsult.
 */
package com.galdevex.client.ui.main.hospital

import com.galdevex.client.base.ClientApplication
import com.galdevex.client.bean.ConsultInfo

internal class ConsultConfirmAction(private val activity: HospitalDetailActivity) : (ConsultInfo) -> Unit{
    override fun invoke(info: ConsultInfo) {
        // Nothing is submitted when checkLogin returns false.
        if (ClientApplication.instant.checkLogin(activity)) {
            // Before detail info has loaded, institutionId keeps whatever value the dialog gave
            // it.
            activity.mDetailInfo?.let {
                info.institutionId = it.id
            }
            info.userId = activity.appViewModel.getUserId()
            activity.mViewModel.freeConsult(info)
        }
    }
}
