/*
 * Mutable holder pairing valueList with game_id, both nullable and null unless given.
 */
package com.account.base.bean

data class SimilarGoodsParams (
    var valueList:String?=null,
    var game_id:String?=null,
)
