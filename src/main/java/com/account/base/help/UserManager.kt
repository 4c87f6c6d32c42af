/*
 * Keeps the token, the user as Gson JSON, the certification flag and the IM token in the "user"
 * preferences file. Because logout clears that whole file, it removes every one of these values at
 * once.
 */
package com.account.base.help

import android.content.Context
import com.account.base.BaseApplication
import com.account.base.bean.User
import com.google.gson.Gson

/**
 * The logged-in user and token, kept across starts.
 */
object UserManager {
    private val sp get() = BaseApplication.app.getSharedPreferences("user", Context.MODE_PRIVATE)

    val token: String? get() = sp.getString("token", null)

    fun saveToken(token: String?) = sp.edit().putString("token", token).apply()

    fun saveUser(user: User) = sp.edit().putString("user", Gson().toJson(user)).apply()

    /**
     * Null when no user has been saved or after logout.
     */
    fun getUser(): User? = sp.getString("user", null)?.let { Gson().fromJson(it, User::class.java) }

    fun storeIdVerify(isCertified: String?) = sp.edit().putString("is_certified", isCertified).apply()

    fun saveImToken(imToken: String?) = sp.edit().putString("im_token", imToken).apply()

    /**
     * Both a missing token and an empty one count as logged out.
     */
    fun isLogin() = !token.isNullOrEmpty()

    fun logout() = sp.edit().clear().apply()
}
