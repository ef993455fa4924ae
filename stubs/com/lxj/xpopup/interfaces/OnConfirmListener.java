// Stand-in for XPopup's OnConfirmListener (not on this build's class path).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
