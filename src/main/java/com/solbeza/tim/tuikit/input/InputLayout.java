/*
 * Builds a horizontal input bar in code: a text field that stretches to fill the row, then the
 * file and send buttons. Taps and focus on the field, and taps on the file button, go to the
 * ChatInputHandler. The send button reads the text and hands it to whichever sending handler is
 * set. Handlers may be set or replaced at any time, and each event is dropped while its handler is
 * null.
 */
package com.solbeza.tim.tuikit.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solbeza.tim.tuikit.message.MessageInfoUtil;
import com.tencent.imsdk.TIMMessage;

/**
 * 聊天/评论输入栏：输入框、"发送"、"文件"按钮。
 * 聊天模式把文字做成TIMMessage交给MessageHandler；评论模式(setCommentHandler)把文字交给CommentHandler。
 * 录音要麦克风，这里没有录音按钮。
 */
public class InputLayout extends LinearLayout {

    public interface ChatInputHandler {
        void onInputAreaClick();

        /**
         * 录音状态：1 开始，2 结束，3 取消，4 太短，5 失败
         */
        void onRecordStatusChanged(int status);

        void onstartSendFile();
    }

    public interface MessageHandler {
        void sendMessage(TIMMessage msg);
    }

    public interface CommentHandler {
        void sendText(String msg);

        void sendVoice(String voicePath, int duration);
    }

    private final EditText mTextInput;
    private final Button mSendButton;
    private final Button mFileButton;
    private ChatInputHandler mChatInputHandler;
    private MessageHandler mMessageHandler;
    private CommentHandler mCommentHandler;
    private boolean mSendFileDisable;
    private int mMoreType;
    private int mFocusType;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTextInput = new EditText(context);
        mTextInput.setHint("请输入消息");
        // Width 0 with weight 1 lets the field take all the space the two wrap-content buttons
        // leave.
        addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mFileButton = new Button(context);
        mFileButton.setText("文件");
        addView(mFileButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mTextInput.setOnClickListener(v -> {
            if (mChatInputHandler != null) {
                mChatInputHandler.onInputAreaClick();
            }
        });
        // Gaining focus also notifies the handler, so focus moved by requestFocus in isMoreClick
        // is reported the same way as a tap.
        mTextInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && mChatInputHandler != null) {
                mChatInputHandler.onInputAreaClick();
            }
        });
        mFileButton.setOnClickListener(v -> {
            if (mChatInputHandler != null) {
                mChatInputHandler.onstartSendFile();
            }
        });
        mSendButton.setOnClickListener(v -> send());
    }

    /**
     * Text that is empty or only whitespace is ignored, but non-blank text is sent untrimmed. A
     * CommentHandler, when set, wins over the MessageHandler. In chat mode the text is wrapped
     * into a TIMMessage by MessageInfoUtil.buildTextMessage.
     */
    private void send() {
        String text = mTextInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        if (mCommentHandler != null) {
            mCommentHandler.sendText(text);
        } else if (mMessageHandler != null) {
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        }
        // The field is cleared after any non-blank send attempt, whether or not a handler was set.
        mTextInput.setText("");
    }

    /**
     * 禁用发送文件(单聊)
     */
    public void disableSendFileAction(boolean disable) {
        mSendFileDisable = disable;
        // GONE also frees the button's width for the text field. Calling again with false brings
        // the button back, including after isMoreClick hid it.
        mFileButton.setVisibility(disable ? View.GONE : View.VISIBLE);
    }

    /**
     * 评论模式：type 1；focusType 0 不弹键盘，1/2 弹出键盘准备输入
     */
    public void isMoreClick(int type, int focusType) {
        mMoreType = type;
        mFocusType = focusType;
        if (type == 1) {
            mFileButton.setVisibility(View.GONE);
        }
        // Any nonzero focusType both focuses the field and asks the input method to show the
        // keyboard. If the manager lookup returns null, only the focus moves.
        if (focusType != 0) {
            mTextInput.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(mTextInput, 0);
            }
        }
    }

    public EditText getInputText() {
        return mTextInput;
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        }
        // Clearing focus means the next focus gain fires onInputAreaClick again.
        mTextInput.clearFocus();
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        mChatInputHandler = handler;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setCommentHandler(CommentHandler handler) {
        mCommentHandler = handler;
    }
}
