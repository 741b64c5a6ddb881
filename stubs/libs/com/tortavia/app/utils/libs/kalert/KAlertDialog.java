// Stands in for the vendored KAlertDialog library: an alert with an optional title, HTML content, a
// type mark (0 normal, 3 warning), a confirm button and an optional
// cancel button, drawn with the app's alert_dialog layout (AlertDialogBinding) and alert_dialog_light
// style. A button with a listener calls it (the listener dismisses); one without dismisses the dialog.
package com.tortavia.app.utils.libs.kalert;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;

import com.tortavia.app.R;
import com.tortavia.app.databinding.AlertDialogBinding;

public class KAlertDialog extends Dialog {

    public interface KAlertClickListener {
        void onClick(KAlertDialog kAlertDialog);
    }

    private final AlertDialogBinding binding;
    private KAlertClickListener confirmListener;
    private KAlertClickListener cancelListener;

    public KAlertDialog(Context context, int alertType) {
        super(context, R.style.alert_dialog_light);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = AlertDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AlertDialogBinding b = binding;
        for (View v : new View[]{b.titleText, b.contentText, b.contentText2, b.customImage, b.customImageFrame,
                b.editText, b.customViewContainer, b.errorFrame, b.successFrame, b.warningFrame,
                b.progressDialog, b.cancelButton}) {
            v.setVisibility(View.GONE);
        }
        if (alertType == 3) b.warningFrame.setVisibility(View.VISIBLE);
        b.customConfirmButton.setOnClickListener(v -> click(confirmListener));
        b.cancelButton.setOnClickListener(v -> click(cancelListener));
    }

    private void click(KAlertClickListener listener) {
        if (listener != null) listener.onClick(this);
        else dismiss();
    }

    public KAlertDialog setTitleText(String text) {
        binding.titleText.setText(text);
        binding.titleText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public KAlertDialog setContentText(String text) {
        binding.contentText.setText(HtmlCompat.fromHtml(text == null ? "" : text, HtmlCompat.FROM_HTML_MODE_LEGACY));
        binding.contentText.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    /** Background colour (a colour resource) of the confirm button. */
    public KAlertDialog confirmButtonColor(int color) {
        ViewCompat.setBackgroundTintList(binding.customConfirmButton,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(), color)));
        return this;
    }

    /** Confirm button text, its text colour (a colour resource) and click listener. */
    public KAlertDialog setConfirmClickListener(String text, int textColor, KAlertClickListener listener) {
        binding.customConfirmButton.setText(text);
        binding.customConfirmButton.setTextColor(ContextCompat.getColor(getContext(), textColor));
        confirmListener = listener;
        return this;
    }

    /** Shows the cancel button with this text, text colour (a colour resource) and click listener. */
    public KAlertDialog setCancelClickListener(String text, int textColor, KAlertClickListener listener) {
        binding.cancelButton.setText(text);
        binding.cancelButton.setTextColor(ContextCompat.getColor(getContext(), textColor));
        binding.cancelButton.setVisibility(View.VISIBLE);
        cancelListener = listener;
        return this;
    }
}
