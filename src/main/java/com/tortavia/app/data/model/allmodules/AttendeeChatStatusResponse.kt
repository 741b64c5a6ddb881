/*
 * Wraps an optional ChatStatusData, which is null when not supplied.
 */
package com.tortavia.app.data.model.allmodules

data class AttendeeChatStatusResponse(val data: ChatStatusData?=null)
