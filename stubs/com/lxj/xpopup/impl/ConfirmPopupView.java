// Stand-in for XPopup's ConfirmPopupView (not on this build's class path): title, content and two buttons, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Text, colours and sizes are fixed in code here, so no custom layout given to XPopup applies;
 * either button runs its listener, when given, then always dismisses the popup.
 */
public class ConfirmPopupView extends CenterPopupView {
    public ConfirmPopupView(Context context, CharSequence title, CharSequence content,
            CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
            OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        LinearLayout panel = LoadingPopupView.panel(this);
        TextView titleView = LoadingPopupView.text(this, title, 18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        panel.addView(titleView);
        panel.addView(LoadingPopupView.text(this, content, 15));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        panel.addView(buttons);
        if (!isHideCancel) {
            buttons.addView(button(cancelText, () -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }));
        }
        buttons.addView(button(confirmText, () -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }));
    }

    /** A text button that runs the action, then dismisses the popup. */
    private TextView button(CharSequence label, Runnable action) {
        TextView view = LoadingPopupView.text(this, label, 15);
        view.setTextColor(0xFF1E88E5);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, 0);
        view.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
        return view;
    }
}
