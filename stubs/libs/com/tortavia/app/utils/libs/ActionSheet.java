// Stands in for the vendored ActionSheet library (baoyz ActionSheet API): the bottom sheet type that
// ActionSheetListener.onDismiss receives. DialogArticleTap extends it and does the work.
package com.tortavia.app.utils.libs;

import androidx.fragment.app.DialogFragment;

public class ActionSheet extends DialogFragment {
}
