/*
 * Holds three nullable integer lists, each null by default, not empty.
 */
package com.tortavia.app.data.model.allmodules

data class ChatStatusData(val requested: List<Int>? =null,
                     val pending: List<Int>? =null,
                     val friends: List<Int>? =null)
