// Stand-in for XPopup's OnCancelListener (not on this build's class path).
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
