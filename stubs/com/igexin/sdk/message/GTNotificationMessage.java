// Stand-in for Getui's GTNotificationMessage (com.igexin.sdk.message): a notification the SDK showed; the app reads
// nothing from it.
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
