// Stand-in for XPopup's PopupAnimation (not on this build's class path): the stand-in popups are not animated.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
