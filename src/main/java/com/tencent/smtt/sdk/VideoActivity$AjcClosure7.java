/*
 * Packs a VideoActivity.onPause call for the around-advice; run reads the activity and JoinPoint
 * from the stored state and calls onPause_aroundBody6.
 */
package com.tencent.smtt.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoActivity$AjcClosure7 extends AroundClosure {
  public VideoActivity$AjcClosure7(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    VideoActivity.onPause_aroundBody6((VideoActivity)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
