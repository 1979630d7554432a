/*
 * Sorts a route string into one of the MenuNavigateType values and calls the matching
 * NavigateController callback. handleNavigate gets the kind from getNavigateType. For a main-tab
 * route it also gets a tab number from getMainTabType. It then either calls a
 * NavigateMainController's tab method or passes the number to toMainTab. Both annotations have
 * SOURCE retention, so they only mark Int values and are gone after compilation.
 */
package com.galdevex.client.utils

class NavigateUtil {

    /**
     *  各种类型的跳转路径
     */
    @MustBeDocumented
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class MenuNavigateType {
        companion object {
            /**
             *  路由错误
             */
            const val NULL = -1

            /**
             *  跳到外层MainTab
             */
            const val MAIN_TAB = 0

            /**
             *  跳到 DanDan 内部功能 Activity
             */
            const val ACTIVITY = 1

            /**
             *  跳到 Web
             */
            const val WEB = 2
        }
    }

    /**
     *  MainTab 跳转 Tab 类型
     */
    @MustBeDocumented
    @Target(
        AnnotationTarget.VALUE_PARAMETER,
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class NavigateMineTab {
        companion object {
            const val DOCTOR = 1
            const val HOSPITAL = 2
            const val MINE = 3
            const val POSTS = 4
        }
    }


    /**
     * Implementers must supply only toDanDanActivity and toWeb. toMainTab and default have empty
     * bodies, so a controller that doesn't override them ignores those routes.
     */
    interface NavigateController {
        fun toMainTab(type: Int) {}
        fun toDanDanActivity(path: String)
        fun toWeb(url: String)
        fun default() {}
    }

    interface NavigateMainController : NavigateController {
        fun goDoctor()
        fun goHospital()
        fun goPosts()
        fun goMine()
    }


    companion object {

        private fun getNavigateType(navigateStr: String?): Int {
            if (navigateStr.isNullOrBlank()) {
                return MenuNavigateType.NULL
            }

            when {
                navigateStr.startsWith("mainTab") -> {
                    return MenuNavigateType.MAIN_TAB
                }

                navigateStr.startsWith("http://") || navigateStr.startsWith("https://") -> {
                    return MenuNavigateType.WEB
                }

                else -> return MenuNavigateType.ACTIVITY
            }
        }

        private fun getMainTabType(navigateStr: String?): Int {
            if (getNavigateType(navigateStr) != MenuNavigateType.MAIN_TAB) { return -1 }

            // Spaces are stripped and the text after the first colon is parsed, so mainTab: 2
            // yields 2. With no colon the whole string is parsed, which fails and returns -1, as
            // any non-integer does. The !! holds because MAIN_TAB implies a non-blank string.
            return try {
                val type = navigateStr!!.replace(" ", "").let {
                    it.substring(it.indexOf(":") + 1)
                }.toInt()
                type
            } catch (e: Exception) {
                -1
            }
        }

        fun handleNavigate(navigateStr: String?, controller: NavigateController) {
            val type = getNavigateType(navigateStr)

            when (type) {
                MenuNavigateType.NULL -> {
                    controller.default()
                }
                MenuNavigateType.MAIN_TAB -> {
                    val mainTabType = getMainTabType(navigateStr)

                    // For a NavigateMainController only the numbers 1 to 4 lead to a call. Any
                    // other value, including -1 from a failed parse, does nothing and never
                    // reaches default().
                    if (controller is NavigateMainController) {
                        when (mainTabType) {
                            NavigateMineTab.DOCTOR -> controller.goDoctor()
                            NavigateMineTab.HOSPITAL -> controller.goHospital()
                            NavigateMineTab.POSTS -> controller.goPosts()
                            NavigateMineTab.MINE -> controller.goMine()
                        }
                    } else {

                        // Plain controllers receive the raw number, which may be -1.
                        controller.toMainTab(mainTabType)
                    }
                }
                // navigateStr cannot be null in this branch or in the else branch, because null
                // and blank strings go to NULL first. The else branch covers WEB.
                MenuNavigateType.ACTIVITY -> {
                    // APP 内部路由跳转
                    controller.toDanDanActivity(navigateStr!!)
                }
                else -> {
                    // WEB
                    controller.toWeb(navigateStr!!)
                }
            }
        }
    }

}
