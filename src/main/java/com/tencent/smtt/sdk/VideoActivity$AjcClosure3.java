/*
 * Packs a VideoActivity.onResume call for the around-advice; run reads the activity and JoinPoint
 * from the stored state and calls onResume_aroundBody2.
 */
package com.tencent.smtt.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoActivity$AjcClosure3 extends AroundClosure {
  public VideoActivity$AjcClosure3(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    VideoActivity.onResume_aroundBody2((VideoActivity)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
