/*
 * Its only method always returns null, so any caller gets no IBinder token from an instance.
 */
package com.weltavan.niumowang.thirdpart.cockroach.servertransaction;

import android.os.IBinder;

public class ClientTransaction {

    public IBinder getActivityToken() {
        return null;
    }

}
