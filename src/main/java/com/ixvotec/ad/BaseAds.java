/*
 * Abstract ad lifecycle: subclasses must supply onCreate, canShow, show, prepare and setListener,
 * while onResume and onPaused do nothing unless overridden.
 */
package com.ixvotec.ad;

import android.app.Activity;

/**
 * 广告基类: the type an app holds either ad by.
 */
public abstract class BaseAds {

    public abstract void onCreate(Activity activity);

    public void onResume(Activity activity) {
    }

    public void onPaused(Activity activity) {
    }

    public abstract boolean canShow(int reportFrom);

    public abstract boolean show(int reportFrom);

    public abstract void prepare();

    public abstract void setListener(IAdListener listener);
}
