// Stand-in for XPopup's BottomPopupView (com.lxj.xpopup.core, served by no registry).
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {

    public BottomPopupView(Context context) {
        super(context);
    }
}
