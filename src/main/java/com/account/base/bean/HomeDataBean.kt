/*
 * Home screen data; its version info carries upgrade notes, a force flag and a download url.
 */
package com.account.base.bean

data class HomeDataBean(
    var versionInfo: VersionInfo? = null
) {
    data class VersionInfo(
        var version: String? = null,
        var upgrade_content: String? = null,
        var is_force_upgrade: Int? = null,
        var download_url: String? = null
    )
}
