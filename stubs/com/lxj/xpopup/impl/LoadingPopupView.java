// Stand-in for XPopup's LoadingPopupView (not on this build's class path): a spinner and a title, built in code.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {
    public LoadingPopupView(Context context, CharSequence title) {
        super(context);
        LinearLayout panel = panel(this);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.addView(new ProgressBar(context));
        if (title != null && title.length() > 0) {
            panel.addView(text(this, title, 15));
        }
    }

    /** A white rounded vertical panel added to the popup. */
    static LinearLayout panel(CenterPopupView popup) {
        float dp = popup.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadius(8 * dp);
        LinearLayout panel = new LinearLayout(popup.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackground(background);
        int padding = (int) (20 * dp);
        panel.setPadding(padding, padding, padding, padding);
        popup.addView(panel);
        return panel;
    }

    /** Dark text of the given size in sp. */
    static TextView text(CenterPopupView popup, CharSequence value, int sp) {
        TextView view = new TextView(popup.getContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(0xFF333333);
        return view;
    }
}
