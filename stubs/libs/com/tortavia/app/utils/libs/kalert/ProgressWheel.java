// Stands in for the KAlertDialog library's ProgressWheel view (used by the alert_dialog layout): the served
// com.pnikosis:materialish-progress:1.7 ProgressWheel under the app's package name.
package com.tortavia.app.utils.libs.kalert;

import android.content.Context;
import android.util.AttributeSet;

public class ProgressWheel extends com.pnikosis.materialishprogress.ProgressWheel {
    public ProgressWheel(Context context) { super(context); }

    public ProgressWheel(Context context, AttributeSet attrs) { super(context, attrs); }
}
