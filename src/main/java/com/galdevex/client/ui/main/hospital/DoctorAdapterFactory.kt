/*
 * Supplies a new HospitalDetailActivity.DoctorAdapter each time it is invoked.
 */
package com.galdevex.client.ui.main.hospital

object DoctorAdapterFactory: () -> HospitalDetailActivity.DoctorAdapter {
    override fun invoke(): HospitalDetailActivity.DoctorAdapter {
        return HospitalDetailActivity.DoctorAdapter()
    }
}
