/*
 * Holds the ARouter route paths that RouterManager passes to build(), grouped by module in nested
 * interfaces whose companion objects hold compile-time constants. Each path starts with a slash
 * and a first segment that ARouter takes as its group, such as /ModuleLogin.
 */
package com.account.base.help.router

interface RouterConstants {

    interface App {
        companion object {
            const val MAIN_ACTIVITY = "/app/MainActivity"
        }
    }

    interface Home {
        companion object {

            const val ESTIMATE_INFO_ACTIVITY = "/ModuleHome/EstimateInfoActivity"
            const val ESTIMATE_REPORT_ACTIVITY = "/ModuleHome/EstimateReportActivity"
        }
    }

    interface Mine {
        companion object {
            const val SETTING_ACTIVITY = "/ModuleMine/SettingActivity"
        }
    }


    interface Login {
        companion object {
            const val LOGIN_ACTIVITY = "/ModuleLogin/LoginActivity"
            const val AGREEMENT_ACTIVITY = "/ModuleLogin/AgreementActivity"
        }
    }

    interface BASE {
        companion object {
            const val WEB_ACTIVITY = "/ModuleBase/WebViewActivity"
        }
    }

}
