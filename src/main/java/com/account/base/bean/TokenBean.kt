/*
 * Holds one non-null code string, which stays empty unless set when built or assigned later.
 */
package com.account.base.bean

data class TokenBean(
    var code: String = ""
)
