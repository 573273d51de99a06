/*
 * Packs the arguments of a VideoActivity.onCreate call so the lifecycle around-advice can run the
 * real body later; run reads the stored state as activity, Bundle and JoinPoint and calls
 * onCreate_aroundBody0.
 */
package com.tencent.smtt.sdk;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoActivity$AjcClosure1 extends AroundClosure {
  public VideoActivity$AjcClosure1(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    VideoActivity.onCreate_aroundBody0((VideoActivity)arrayOfObject[0], (Bundle)arrayOfObject[1], (JoinPoint)arrayOfObject[2]);
    return null;
  }
}
