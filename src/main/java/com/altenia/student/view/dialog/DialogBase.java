/*
 * Inflates a fixed layout with a title, a content text and two buttons, all routed to one onClick.
 * Each defSet call fills a view, may reveal it, and returns this, so calls chain before show.
 */
package com.altenia.student.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.altenia.student.R;

/**
 * Confirm dialog built by a chain of defSet… calls. Only what is set is shown. A button calls its
 * listener, if any, and then dismisses the dialog.
 */
public class DialogBase extends Dialog implements View.OnClickListener {

    public interface OnButtonClickListener {
        void onClick(DialogBase dialog);
    }

    private TextView titleText;
    private TextView contentText;
    private Button cancelButton;
    private Button confirmButton;
    private OnButtonClickListener cancelListener;
    private OnButtonClickListener confirmListener;

    public DialogBase(Context context) {
        super(context);
        // Android throws if a window feature is requested after content is set, so this must come
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_dialog_base);
        titleText = (TextView) findViewById(R.id.dialog_tv_title);
        contentText = (TextView) findViewById(R.id.dialog_tv_content);
        cancelButton = (Button) findViewById(R.id.dialog_btn_cancel);
        confirmButton = (Button) findViewById(R.id.dialog_btn_confirm);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public DialogBase defSetTitleTxt(String title) {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Unlike the title, this leaves visibility unchanged.
     */
    public DialogBase defSetContentTxt(String content) {
        contentText.setText(content);
        return this;
    }

    public DialogBase defSetCancelBtn(String text, OnButtonClickListener listener) {
        cancelButton.setText(text);
        cancelButton.setVisibility(View.VISIBLE);
        // A null listener makes the button only dismiss.
        cancelListener = listener;
        return this;
    }

    public DialogBase defSetConfirmBtn(String text, OnButtonClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setVisibility(View.VISIBLE);
        confirmListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel.
        OnButtonClickListener listener = v == confirmButton ? confirmListener : cancelListener;
        if (listener != null) {
            // The listener runs while the dialog is still showing; dismiss always follows, so a
            // listener can't keep the dialog open.
            listener.onClick(this);
        }
        dismiss();
    }
}
