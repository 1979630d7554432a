/*
 * Factory object that creates a new CooperationAdapter on every invoke call.
 */
package com.galdevex.client.ui.main.hospital

internal object CooperationAdapterFactory : () -> CooperationAdapter {
    override fun invoke(): CooperationAdapter {
        return CooperationAdapter()
    }
}
