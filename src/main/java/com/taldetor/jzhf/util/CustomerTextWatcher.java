/*
 * Keeps an EditText's content matching a whole-string regex by undoing any edit that breaks it.
 * beforeTextChanged remembers the last matching text. When the new text fails to match,
 * onTextChanged restores that text and moves the cursor to its end. Empty text is always let
 * through.
 */
package com.taldetor.jzhf.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * 自定义输入框输入字符，format方式
 *
 */
public class CustomerTextWatcher implements TextWatcher {
	private EditText shaixuanNextEt1;
	private String oldStr;
	private String rentReg;

	public CustomerTextWatcher(EditText shaixuanNextEt1, String rentReg) {
		this.shaixuanNextEt1 = shaixuanNextEt1;
		this.rentReg = rentReg;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		if (Pattern.matches(rentReg, s)) {
			oldStr = s.toString();
		} else if (oldStr == null) {
			oldStr = "";
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (TextUtils.isEmpty(s)) {
			return;
		}
		if (!Pattern.matches(rentReg, s)) {
			// setText fires this watcher again. The restored text either matches or is empty, so
			// that second pass returns without another reset.
			shaixuanNextEt1.setText(oldStr);
			int position = oldStr.length() == 0 ? 0 : oldStr.length();
			if (position <= shaixuanNextEt1.getText().toString().length()) {
				shaixuanNextEt1.setSelection(position);
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
