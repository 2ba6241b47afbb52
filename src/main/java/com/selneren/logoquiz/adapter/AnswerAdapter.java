/*
 * Shows each character of a char array as one button in the answer grid, and reads MainActivity's
 * answer to decide which cells stay hidden. SuggestionAdapter rebuilds this adapter over
 * Common.user_submit_answer each time a letter is placed.
 */
package com.selneren.logoquiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.selneren.logoquiz.MainActivity;
import com.selneren.logoquiz.R;

public class AnswerAdapter extends BaseAdapter {

    //global Variable
    private Context context;
    /**
     * Holds one cell per element. Any char other than '_' gets a framed button, including the zero
     * chars of slots not yet filled.
     */
    private char[] answerCharArray;
    private MainActivity mainActivity;

    //Constructor
    public AnswerAdapter(Context context, char[] answerCharArray, MainActivity mainActivity) {
        this.context = context;
        this.answerCharArray = answerCharArray;
        this.mainActivity = mainActivity;
    }

    //elements before views
    @Override
    public int getCount() {
        return answerCharArray.length;
    }

    @Override
    public Object getItem(int i) {
        return answerCharArray[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    //views for every items
    @Override
    public View getView(int i, View view, ViewGroup parent) {
        Button answerButton;
        // A button is set up only when it is created, and a reused view is returned unchanged. A
        // change in the array is therefore shown by installing a new adapter.
        if (view == null) {
            answerButton = new Button(context);
            answerButton.setPadding(8, 8, 8, 8);
            answerButton.setTextColor(Color.YELLOW);
            answerButton.setTextSize(20);
            answerButton.setAllCaps(true);

            //Set button text
            if (answerCharArray[i] == '_') {
                answerButton.setVisibility(View.INVISIBLE);
            } else if (mainActivity.answer[i] == ' ') {
                // Positions holding a space in mainActivity.answer stay hidden, so a two-word
                // answer shows a gap. answer must be at least as long as this array.
                answerButton.setVisibility(View.INVISIBLE);
            } else {
                answerButton.setText(String.valueOf(answerCharArray[i]));
                answerButton.setBackgroundResource(R.drawable.letter_frame);
            }
        } else {
            answerButton = (Button) view;
        }
        return answerButton;
    }
}
