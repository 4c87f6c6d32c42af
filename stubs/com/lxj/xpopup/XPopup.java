// Stand-in for XPopup's XPopup.Builder (com.lxj.xpopup, served by no registry): the options the app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public class XPopup {

    public static class Builder {
        private boolean hasShadowBg = true;
        private SimpleCallback callback;

        public Builder(Context context) {
        }

        /** Each popup here is shown once and dropped on dismiss, so this changes nothing. */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        /** No soft keyboard is opened here, so this changes nothing. */
        public Builder autoOpenSoftInput(boolean autoOpenSoftInput) {
            return this;
        }

        public Builder setPopupCallback(SimpleCallback callback) {
            this.callback = callback;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.hasShadowBg = hasShadowBg;
            popupView.callback = callback;
            return popupView;
        }
    }
}
