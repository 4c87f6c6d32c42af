/*
 * Callback receiving the token once obtaining it succeeds.
 */
package com.account.base.listener

interface OneKeyLoginListener{
    fun getTokenSuccess(token: String)
}
