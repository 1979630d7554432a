/*
 * Factory object that creates a new HospitalDetailActivity.HonorAdapter on each invoke call.
 */
package com.galdevex.client.ui.main.hospital

internal object HonorAdapterFactory : () -> HospitalDetailActivity.HonorAdapter {
    override fun invoke(): HospitalDetailActivity.HonorAdapter {
        return HospitalDetailActivity.HonorAdapter()
    }
}
