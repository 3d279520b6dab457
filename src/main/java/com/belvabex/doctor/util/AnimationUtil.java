/*
 * Builds a new 100 ms alpha fade on each call. One fades from transparent to opaque, the other
 * from opaque to transparent.
 */
package com.belvabex.doctor.util;

import android.view.animation.AlphaAnimation;

public class AnimationUtil {
    /**
     * 生成一个渐入动画
     * @return
     */
    public static AlphaAnimation showAnimation(){
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
        // setFillAfter keeps the final alpha once the fade ends; without it the view would snap
        // back to its starting opacity.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(100);
        return alphaAnimation;
    }

    /**
     * 生成渐隐动画
     * @return
     */
    public static AlphaAnimation hideAnimation(){
        AlphaAnimation alphaAnimation=new AlphaAnimation(1,0);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setDuration(100);
        return alphaAnimation;
    }


}
