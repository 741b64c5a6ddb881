/*
 * Holds a notification's fields, each nullable and null by default.
 */
package com.tortavia.app.data.model.allmodules

data class NotificationResponse(val date: String?=null,
                                val image: String?=null,
                                val at: Long?=null,
                                val data: Data?=null,
                                val id: String?=null,
                                val text: String?=null,
                                val time: String?=null,
                                val title: String?=null
)
