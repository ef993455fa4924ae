// Stand-in for XPopup's CenterPopupView (not on this build's class path): a popup in a centred dialog.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
