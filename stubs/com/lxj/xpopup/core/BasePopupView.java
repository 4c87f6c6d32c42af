// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core, served by no registry): show() lays the
// popup's layout at the bottom of its activity's content, dismiss() removes it.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * Unlike XPopup, whose show and dismiss run animations and call onDismiss once dismissal finishes,
 * this stub adds or removes the view at once and calls onDismiss inside dismiss().
 */
public class BasePopupView extends FrameLayout {
    public boolean hasShadowBg = true;
    public SimpleCallback callback;
    private boolean created;
    private View shade;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
        }
        Context context = getContext();
        while (!(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        if (hasShadowBg) {
            shade = new View(context);
            shade.setBackgroundColor(0x80000000);
            shade.setClickable(true);
            content.addView(shade, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return this;
    }

    public void dismiss() {
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (shade != null) ((ViewGroup) shade.getParent()).removeView(shade);
        shade = null;
        if (callback != null) callback.onDismiss(this);
    }
}
