// Stand-in for React Native's ViewManager (com.facebook.react.uimanager): the app names the type only (a ReactPackage
// returns its view managers); it registers none.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
