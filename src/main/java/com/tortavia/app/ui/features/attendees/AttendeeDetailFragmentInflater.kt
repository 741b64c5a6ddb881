/*
 * Wraps the generated AttendeeDetailViewBinding.inflate in a three-argument function object, so it
 * can be passed wherever a (LayoutInflater, ViewGroup?, Boolean) binding factory is expected.
 */
package com.tortavia.app.ui.features.attendees

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortavia.app.databinding.AttendeeDetailViewBinding

internal object AttendeeDetailFragmentInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, AttendeeDetailViewBinding> {

    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): AttendeeDetailViewBinding {
        return AttendeeDetailViewBinding.inflate(p1, p2, p3)
    }
}
