// Stand-in for TUIChat's InputView (com.tencent.qcloud.tuikit.tuichat.classicui.widget.input): the chat page's input
// row, a LinearLayout holding the text field.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputView extends LinearLayout {
    private final EditText textInput;

    public InputView(Context context) {
        super(context);
        textInput = new EditText(context);
        addView(textInput, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
