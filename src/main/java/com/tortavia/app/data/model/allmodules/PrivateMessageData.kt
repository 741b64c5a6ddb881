/*
 * Pairs an attendee with a room map and an unread count, both reassignable var fields.
 */
package com.tortavia.app.data.model.allmodules

import com.tortavia.app.data.model.attendee.AttendeeData

data class PrivateMessageData(val attendee: AttendeeData?=null,
                              var roomData: HashMap<String,Any>?=null,
                              var unreadMessageNumber:String?=null)
