/*
 * Packs a VideoActivity.onStop call for the around-advice; run reads the activity and JoinPoint
 * from the stored state and calls onStop_aroundBody4.
 */
package com.tencent.smtt.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoActivity$AjcClosure5 extends AroundClosure {
  public VideoActivity$AjcClosure5(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    VideoActivity.onStop_aroundBody4((VideoActivity)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
