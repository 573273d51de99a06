/*
 * Nickname editing screen built on a data-bound layout whose presenter is UserNameEditPresenter.
 * The field is prefilled from UserManager, and each edit is run through stringFilter, which strips
 * disallowed characters and moves the cursor to the end. A delete icon is visible while the field
 * holds text and hidden when it is empty.
 */
package com.weltavan.niumowang.user.view.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.weltavan.module.utils.java.StringUtils;
import com.weltavan.niumowang.app.base.MTLActivity;
import com.weltavan.niumowang.user.R;
import com.weltavan.niumowang.user.UserManager;
import com.weltavan.niumowang.user.databinding.UserActivityNameEditBinding;
import com.weltavan.niumowang.user.presenter.UserNameEditPresenter;
import com.weltavan.niumowang.user.view.DataBindingView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class UserNameEditActivity extends MTLActivity<UserNameEditPresenter> implements DataBindingView<UserActivityNameEditBinding> {
    /**
     * Set in onCreateLayout and returned by getDataBinding. It is null until the layout has been
     * created.
     */
    UserActivityNameEditBinding binding;

    @Override
    protected UserNameEditPresenter createPresenter() {
        return new UserNameEditPresenter(this);
    }

    @Override
    protected void onCreateLayout(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.user_activity_name_edit);
        // Stores the presenter in the binding so the layout's bindings can reach it.
        binding.setPresenter(nmwPresenter);
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        String userName = UserManager.get().getUserEn().getNickname();
        if (!StringUtils.isEmpty(userName)) {
            // The prefill runs before the watcher is attached, so the stored nickname appears as
            // is without being filtered.
            binding.userNameEditText.setText(userName);
            binding.userNameEditText.setSelection(userName.length());
        }
        binding.userNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String edit = binding.userNameEditText.getText().toString();
                String result = stringFilter(edit);
                // This equality check stops recursion: setText fires the watcher again, but the
                // second pass finds already-filtered text and leaves it alone. For example, typing
                // "ab c!" is rewritten to "abc" with the cursor at its end.
                if (!edit.equals(result)) {
                    binding.userNameEditText.setText(result);
                    binding.userNameEditText.setSelection(result.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the rewrite above, so the icon follows the
                // filtered text.
                if (!StringUtils.isEmpty(s.toString())) {
                    binding.userNameDeleteIv.setVisibility(View.VISIBLE);
                } else {
                    binding.userNameDeleteIv.setVisibility(View.GONE);
                }

            }
        });

    }

    /**
     * 只允许字母、数字和汉字
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Matches any single character that is not an ASCII letter, an ASCII digit or a character
        // from U+4E00 to U+9FA5. Every match is removed, so "Tom_1 号" becomes "Tom1号".
        String regEx = "[^a-zA-Z0-9\\u4E00-\\u9FA5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(str);
        return matcher.replaceAll("").trim();
    }

    @Override
    public void initData() {

    }

    @Override
    public UserActivityNameEditBinding getDataBinding() {
        return binding;
    }
}
