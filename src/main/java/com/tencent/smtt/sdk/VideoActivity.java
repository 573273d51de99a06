/*
 * Runs an Activity whose lifecycle callbacks all pass through ApmAspect.aroundLifecycle before
 * their real work. Each overridden callback builds a JoinPoint from a static descriptor, wraps
 * itself and its arguments in the matching VideoActivity$AjcClosure, and hands that closure to the
 * aspect. The closure's run calls the static *_aroundBody method, which calls the Activity
 * superclass through a private super$ helper and then reports to bd with a per-callback code. The
 * static fields are filled once in the static initializer, so they are ready before the first
 * callback.
 */
package com.tencent.smtt.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.weltavan.apm.aspect.ApmAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class VideoActivity extends Activity {
  /**
   * Each StaticPart describes one intercepted callback; tjp_0 to tjp_5 match onCreate, onResume,
   * onStop, onPause, onDestroy and onActivityResult.
   */
  private static JoinPoint.StaticPart ajc$tjp_0;
  
  private static JoinPoint.StaticPart ajc$tjp_1;
  
  private static JoinPoint.StaticPart ajc$tjp_2;
  
  private static JoinPoint.StaticPart ajc$tjp_3;
  
  private static JoinPoint.StaticPart ajc$tjp_4;
  
  private static JoinPoint.StaticPart ajc$tjp_5;
  
  protected void onCreate(Bundle paramBundle) {
    try {
      // The JoinPoint records this activity as both this and target, plus the Bundle argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, paramBundle);
      // The real onCreate work happens only if the aspect invokes the closure; the closure state
      // order (activity, Bundle, JoinPoint) must match how AjcClosure1.run unpacks it.
      ApmAspect.aspectOf().aroundLifecycle(new VideoActivity$AjcClosure1(new Object[] { this, paramBundle, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      // Anything thrown by the aspect or the body, checked or not, is rethrown unchanged through
      // rethrow$.
      throw rethrow$(throwable);
    }
  }
  
  /**
   * Static body methods reach Activity behavior through the super$ helpers, because a static
   * method cannot call super.
   */
  static final void onCreate_aroundBody0(VideoActivity paramVideoActivity, Bundle paramBundle, JoinPoint paramJoinPoint) {
    paramVideoActivity.super$onCreate(paramBundle);
    // Window feature and format are requested directly after super.onCreate.
    paramVideoActivity.super$requestWindowFeature(1);
    paramVideoActivity.super$getWindow().setFormat(-3);
    Bundle bundle = null;
    Intent intent = paramVideoActivity.super$getIntent();
    // A null Intent, or one without an "extraData" bundle, leaves bundle null, so nothing further
    // is done.
    if (intent != null)
      bundle = intent.getBundleExtra("extraData"); 
    if (bundle != null) {
      // A "callMode" of 1 is written into the extra bundle before it is handed to bd, with the
      // other two arguments null.
      bundle.putInt("callMode", 1);
      bd.a((Context)paramVideoActivity.super$getApplicationContext()).a(null, bundle, null);
    } 
  }
  
  protected void onResume() {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
      ApmAspect.aspectOf().aroundLifecycle(new VideoActivity$AjcClosure3(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  /**
   * After super.onResume, bd is called with this activity and code 2; onStop, onPause and
   * onDestroy use codes 1, 3 and 4.
   */
  static final void onResume_aroundBody2(VideoActivity paramVideoActivity, JoinPoint paramJoinPoint) {
    paramVideoActivity.super$onResume();
    bd.a((Context)paramVideoActivity).a((Activity)paramVideoActivity, 2);
  }
  
  protected void onStop() {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
      ApmAspect.aspectOf().aroundLifecycle(new VideoActivity$AjcClosure5(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  static final void onStop_aroundBody4(VideoActivity paramVideoActivity, JoinPoint paramJoinPoint) {
    paramVideoActivity.super$onStop();
    bd.a((Context)paramVideoActivity).a((Activity)paramVideoActivity, 1);
  }
  
  protected void onPause() {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this);
      ApmAspect.aspectOf().aroundLifecycle(new VideoActivity$AjcClosure7(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  static final void onPause_aroundBody6(VideoActivity paramVideoActivity, JoinPoint paramJoinPoint) {
    paramVideoActivity.super$onPause();
    bd.a((Context)paramVideoActivity).a((Activity)paramVideoActivity, 3);
  }
  
  protected void onDestroy() {
    try {
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this);
      ApmAspect.aspectOf().aroundLifecycle(new VideoActivity$AjcClosure9(new Object[] { this, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  static final void onDestroy_aroundBody8(VideoActivity paramVideoActivity, JoinPoint paramJoinPoint) {
    paramVideoActivity.super$onDestroy();
    bd.a((Context)paramVideoActivity).a((Activity)paramVideoActivity, 4);
  }
  
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
    try {
      // Both int arguments are boxed with Conversions.intObject, once for the JoinPoint arguments
      // and once for the closure state, which AjcClosure11 unboxes.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, new Object[] { Conversions.intObject(paramInt1), Conversions.intObject(paramInt2), paramIntent });
      ApmAspect.aspectOf().aroundLifecycle(new VideoActivity$AjcClosure11(new Object[] { this, Conversions.intObject(paramInt1), Conversions.intObject(paramInt2), paramIntent, joinPoint }).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }
  
  static final void onActivityResult_aroundBody10(VideoActivity paramVideoActivity, int paramInt1, int paramInt2, Intent paramIntent, JoinPoint paramJoinPoint) {
    paramVideoActivity.super$onActivityResult(paramInt1, paramInt2, paramIntent);
    // The result is passed to bd only after the superclass has handled it.
    bd.a((Context)paramVideoActivity).a(paramInt1, paramInt2, paramIntent);
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The unchecked cast to T lets a checked Throwable escape without a throws clause; the
    // RuntimeException return type only lets callers write "throw rethrow$(...)".
    throw (T) thrown;
  }
  
  /**
   * The super$ helpers expose the Activity implementations to the static body methods, which have
   * no instance of their own to call super on.
   */
  private void super$onActivityResult(int p0, int p1, Intent p2) {
    super.onActivityResult(p0, p1, p2);
  }
  
  private void super$onCreate(Bundle p0) {
    super.onCreate(p0);
  }
  
  private boolean super$requestWindowFeature(int p0) {
    return super.requestWindowFeature(p0);
  }
  
  private Window super$getWindow() {
    return super.getWindow();
  }
  
  private Intent super$getIntent() {
    return super.getIntent();
  }
  
  private Context super$getApplicationContext() {
    return super.getApplicationContext();
  }
  
  private void super$onDestroy() {
    super.onDestroy();
  }
  
  private void super$onPause() {
    super.onPause();
  }
  
  private void super$onResume() {
    super.onResume();
  }
  
  private void super$onStop() {
    super.onStop();
  }
  
  static {
    // The static initializer builds one method-execution descriptor per callback from its name,
    // declaring class, parameter types and names, and void return type.
    Factory factory = new Factory("<Unknown>", VideoActivity.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "com.tencent.smtt.sdk.VideoActivity", "android.os.Bundle", "arg0", "", "void"), 0);
    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onResume", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onStop", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onPause", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onDestroy", "com.tencent.smtt.sdk.VideoActivity", "", "", "", "void"), 0);
    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onActivityResult", "com.tencent.smtt.sdk.VideoActivity", "int:int:android.content.Intent", "arg0:arg1:arg2", "", "void"), 0);
  }
}
