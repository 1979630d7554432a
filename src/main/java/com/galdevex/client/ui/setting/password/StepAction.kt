/*
 * Callback a step calls to move the flow forward with the phone number.
 */
package com.galdevex.client.ui.setting.password

interface StepAction {
    fun nextStep(phone: String)
}
