// Stand-in for XPopup's SimpleCallback (com.lxj.xpopup.interfaces, served by no registry).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public class SimpleCallback {

    public void onDismiss(BasePopupView popupView) {
    }
}
