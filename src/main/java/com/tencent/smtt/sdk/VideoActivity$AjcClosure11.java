/*
 * Packs the arguments of a VideoActivity.onActivityResult call for the around-advice; run turns
 * state slots 1 and 2 back into ints with Conversions.intValue and passes them, the Intent and the
 * JoinPoint on to onActivityResult_aroundBody10.
 */
package com.tencent.smtt.sdk;

import android.content.Intent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoActivity$AjcClosure11 extends AroundClosure {
  public VideoActivity$AjcClosure11(Object[] paramArrayOfObject) {
    super(paramArrayOfObject);
  }
  
  /**
   * The argument array passed to run is ignored, and run always returns null.
   */
  public Object run(Object[] paramArrayOfObject) {
    Object[] arrayOfObject = this.state;
    VideoActivity.onActivityResult_aroundBody10((VideoActivity)arrayOfObject[0], Conversions.intValue(arrayOfObject[1]), Conversions.intValue(arrayOfObject[2]), (Intent)arrayOfObject[3], (JoinPoint)arrayOfObject[4]);
    return null;
  }
}
