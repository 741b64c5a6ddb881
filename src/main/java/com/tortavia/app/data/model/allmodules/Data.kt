/*
 * Holds three nullable strings, used as NotificationResponse's nested data.
 */
package com.tortavia.app.data.model.allmodules

data class Data(val module_id: String?=null,
                val module_name: String?=null,
                val category:String?=null)
