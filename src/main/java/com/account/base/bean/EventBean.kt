package com.account.base.bean

/**
 * An EventBus message: its type, and the data that goes with it.
 */
data class EventBean(
    var type: String,
    var data: Any?
)
