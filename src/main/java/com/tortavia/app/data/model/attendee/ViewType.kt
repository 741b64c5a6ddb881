/*
 * Enumerates four listing kinds, each tagged with an integer from 0 to 3.
 */
package com.tortavia.app.data.model.attendee

enum class ViewType(type: Int) {

    SPEAKERS(0),
    ATTENDEES(1),
    SPONSORS(2),
    EXHIBITORS(3)
}
