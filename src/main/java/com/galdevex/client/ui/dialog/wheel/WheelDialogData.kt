/*
 * Carries the title, choices and preselected value that WheelDialog.newInstance packs into
 * arguments.
 */
package com.galdevex.client.ui.dialog.wheel

class WheelDialogData(var title: String?, var values: MutableList<String>?, var selectValue: String?)
