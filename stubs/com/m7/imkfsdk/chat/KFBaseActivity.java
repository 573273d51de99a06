// Stand-in for 7moor's KFBaseActivity (com.m7.imkfsdk.chat): the base of the customer-service SDK's screens.
package com.m7.imkfsdk.chat;

import android.app.Activity;

public class KFBaseActivity extends Activity {
}
