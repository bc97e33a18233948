/*
 * Creates or edits one phrase text and sends it to ImChatRepository. The intent built by
 * call2CommonLanguageEditActivity carries an optional ImChatModel and a type: 1 creates a new
 * phrase, and 2 updates the model's wordId. onCreate prefills the editor from the model's
 * template, drops any input that matches an emoji pattern, and keeps a length counter current.
 * Confirming from the menu trims the text, rejects empty input, and calls createImChat or
 * updateImChatWords. On success each of these posts an ImChatEvent on the default EventBus and
 * closes the screen half a second later.
 */
package com.taldetor.jzhf.ui.module.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import com.taldetor.jzhf.R;
import com.taldetor.jzhf.data.repository.CommonRepository;
import com.taldetor.jzhf.data.repository.ImChatRepository;
import com.taldetor.jzhf.data.repository.MemberRepository;
import com.taldetor.jzhf.databinding.ActivityCommonLanguageEditBinding;
import com.taldetor.jzhf.frame.FrameActivity;
import com.taldetor.jzhf.model.entity.ImChatModel;
import com.taldetor.jzhf.model.entity.UserModel;
import com.taldetor.jzhf.model.event.ImChatEvent;
import com.taldetor.jzhf.reactivex.DefaultDisposableSingleObserver;
import com.taldetor.jzhf.utils.PhoneCompat;
import com.taldetor.jzhf.utils.SensitiveWordFilter;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CommonLanguageEditActivity extends FrameActivity<ActivityCommonLanguageEditBinding> {

    /**
     * Intent keys. The model extra holds a Parcelable ImChatModel and is null in the add case.
     */
    private static final String PARAM_INTENT_MODEL = "param_intent_name";
    private static final String PARAM_INTENT_TYPE = "param_intent_type";

    @Inject
    ImChatRepository repository;
    @Inject
    CommonRepository mCommonRepository;
    @Inject
    MemberRepository memberRepository;
    @Inject
    SensitiveWordFilter mSensitiveWordFilter;

    /**
     * model is null in create mode. type stays -1 when the intent has no type extra; then no title
     * is set and confirming sends nothing.
     */
    private ImChatModel model;
    private int type;


    /**
     * putExtra with a null model stores null, so getParcelableExtra in onCreate returns null.
     */
    public static Intent call2CommonLanguageEditActivity(Context context, ImChatModel model, int type) {
        Intent intent = new Intent(context, CommonLanguageEditActivity.class);
        intent.putExtra(PARAM_INTENT_MODEL, model);
        intent.putExtra(PARAM_INTENT_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = getIntent().getParcelableExtra(PARAM_INTENT_MODEL);
        if (model != null) {
            String name = model.getWordsTemplate();
            if (!TextUtils.isEmpty(name)) {
                if (name.contains("%s")) {
                    getViewBinding().editWord.setText(String.format(Locale.getDefault(), name, memberRepository.getUserInfos() != null ? memberRepository.getUserInfos().getNickName() : null));
                    // Moves the cursor to the end of the prefilled text.
                    getViewBinding().editWord.setSelection(getViewBinding().editWord.getText().toString().length());
                } else {
                    getViewBinding().editWord.setText(name);
                    getViewBinding().editWord.setSelection(getViewBinding().editWord.getText().toString().length());
                }
            }
        }
        type = getIntent().getIntExtra(PARAM_INTENT_TYPE, -1);
        if (1 == type) {
            setTitle("添加");
        } else if (2 == type) {
            setTitle("编辑");
        }

        // Returning "" drops the whole inserted chunk if any character in it matches, not just the
        // emoji itself. Returning null accepts the input unchanged.
        InputFilter emojiFilter = new InputFilter() {

            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    toast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };

        // setFilters replaces any filters already on the field, including a length limit set in
        // the layout, with only the emoji filter.
        getViewBinding().editWord.setFilters(new InputFilter[]{emojiFilter});
        getViewBinding().editWord.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged does work, so the counter updates once after each change
                // to the text.
                onSingnatureEditChanged(editable);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_confirm, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_confirm) {
            // Whitespace is trimmed before both the empty check and the request, so an entry of
            // only spaces counts as empty.
            String s = getViewBinding().editWord.getText().toString().trim();

            if (TextUtils.isEmpty(s)) {
                toast("请输入内容");
                return true;
            }

            if (1 == type) {
                createImChat(s);
            } else if (2 == type) {
                updateImChatWords(s);
            }

            // The keyboard is hidden right after the request is started, whether it later succeeds
            // or fails.
            PhoneCompat.hideKeyboard(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateImChatWords(String s) {
        UserModel userInfos = memberRepository.getUserInfos();
        // The update sends the model's wordId, and sends null as the user id when no user info is
        // stored. bindToLifecycle ties the request to this screen's lifecycle.
        repository.updateImChatWords(s, model.getWordId(), userInfos != null ? userInfos.getUserId() : null)
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new DefaultDisposableSingleObserver<Object>() {

                    // The progress bar is shown when the subscription starts and dismissed in both
                    // onSuccess and onError, so a failure does not leave it on screen.
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressBar();
                        toast("编辑成功");
                        // 刷新
                        EventBus.getDefault().post(new ImChatEvent());
                        // The 500 ms delay, posted on the edit view, keeps the screen open long
                        // enough for the toast to show before finish.
                        getViewBinding().editWord.postDelayed(() -> finish(), 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
    }

    private void createImChat(String s) {
        UserModel userInfos = memberRepository.getUserInfos();
        // Creation sends only the text and the user id, which is null when no user info is stored.
        repository.createImChat(s, userInfos != null ? userInfos.getUserId() : null)
                .compose(getLifecycleProvider().bindToLifecycle())
                .subscribe(new DefaultDisposableSingleObserver<Object>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(Object object) {
                        super.onSuccess(object);
                        dismissProgressBar();
                        toast("添加成功");
                        // 刷新
                        EventBus.getDefault().post(new ImChatEvent());
                        getViewBinding().editWord.postDelayed(() -> finish(), 500);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressBar();
                    }
                });
    }

    /**
     * Shows the current length over a fixed 60; for example, 12 characters display as "12/60". The
     * length counts UTF-16 chars.
     */
    void onSingnatureEditChanged(Editable s) {
        int length = s.toString().length();
        getViewBinding().tvWordNumber.setText(String.format(Locale.getDefault(), "%d/%d", length, 60));
    }
}
