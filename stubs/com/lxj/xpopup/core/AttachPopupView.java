// Stand-in for XPopup's AttachPopupView (not on this build's class path): a popup whose dialog sits just below the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        super.show();
        if (atView != null) {
            int[] xy = new int[2];
            atView.getLocationOnScreen(xy);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.gravity = Gravity.TOP | Gravity.START;
            lp.x = xy[0];
            lp.y = xy[1] + atView.getHeight();
            dialog.getWindow().setAttributes(lp);
        }
        return this;
    }
}
