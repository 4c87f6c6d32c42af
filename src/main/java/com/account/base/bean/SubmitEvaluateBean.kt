/*
 * Mutable holder for evaluate_id and valuation_price, both nullable strings that start as null.
 */
package com.account.base.bean

data class SubmitEvaluateBean(
    var evaluate_id: String? = null,
    var valuation_price: String? = null,
)
