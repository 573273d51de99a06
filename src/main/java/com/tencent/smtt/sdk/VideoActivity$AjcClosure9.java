/*
 * Packs a VideoActivity.onDestroy call for the around-advice; run reads the activity and JoinPoint
 * from the stored state and calls onDestroy_aroundBody8.
 */
package com.tencent.smtt.sdk;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoActivity$AjcClosure9 extends AroundClosure {
  public VideoActivity$AjcClosure9(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    VideoActivity.onDestroy_aroundBody8((VideoActivity)arrayOfObject[0], (JoinPoint)arrayOfObject[1]);
    return null;
  }
}
