/*
 * Shows each suggested letter as a button and runs the game's move logic when one is tapped. A tap
 * places the letter in the first unfilled matching slot of Common.user_submit_answer and hides the
 * used suggestion by replacing it with the string "null"; if the letter cannot be placed, the tap
 * costs a life. The code reads and writes MainActivity's fields directly, including answer,
 * lifeLine, questionNo and suggestSource, and rebuilds both grids' adapters after each change.
 * Once the filled slots spell correct_answer, it waits half a second and then moves to the next
 * question or ends the quiz as passed.
 */
package com.selneren.logoquiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.selneren.logoquiz.GameOverActivity;
import com.selneren.logoquiz.MainActivity;
import com.selneren.logoquiz.R;
import com.selneren.logoquiz.common.Common;

import java.util.List;

public class SuggestionAdapter extends BaseAdapter {

    //global Variable
    private List<String> suggestSource;
    private Context context;
    private MainActivity mainActivity;

    //Constructor
    public SuggestionAdapter(List<String> suggestSource, Context context, MainActivity mainActivity) {
        this.suggestSource = suggestSource;
        this.context = context;
        this.mainActivity = mainActivity;
    }

    //elements before views
    @Override
    public int getCount() {
        return suggestSource.size();
    }

    @Override
    public Object getItem(int i) {
        return suggestSource.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    //views for every items
    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        Button button;
        if (view == null) {
            // An entry of "null" marks a used suggestion. Its invisible cell is framed and sized
            // like a letter button, so the grid keeps its shape.
            if (suggestSource.get(i).equals("null")) {
                button = new Button(context);
                button.setBackgroundResource(R.drawable.letter_frame);
                button.setPadding(8, 8, 8, 8);
                button.setTextSize(20);
                button.setVisibility(View.INVISIBLE);
            } else {
                button = new Button(context);
                button.setPadding(8, 8, 8, 8);
                button.setBackgroundResource(R.drawable.letter_frame);
                button.setTextColor(Color.YELLOW);
                button.setText(suggestSource.get(i));
                button.setTextSize(20);
                button.setAllCaps(true);

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The letter must occur somewhere in the answer. Only its first char is
                        // used below, so each suggestion acts as a single letter.
                        if (String.valueOf(mainActivity.answer).contains(suggestSource.get(i))) {
                            String suggestCharacter = suggestSource.get(i);
                            boolean isAnswerFound = false;

                            char[] alpha = suggestCharacter.toCharArray();

                            // Scans left to right for a slot that holds this letter and is still
                            // 0, the default char of a new array, so repeated letters fill in
                            // order. For answer AAB, two taps on A fill slot 0 and then slot 1.
                            for (int j = 0; j < mainActivity.answer.length; j++) {
                                if (alpha[0] == mainActivity.answer[j]) {
                                    if (Common.user_submit_answer[j] == 0) {
                                        Common.user_submit_answer[j] = alpha[0];
                                        isAnswerFound = true;
                                        break;
                                    }
                                }
                            }

                            // A new adapter is installed because getView sets up a button only
                            // when it creates one.
                            AnswerAdapter answerAdapter = new AnswerAdapter(context, Common.user_submit_answer, mainActivity);
                            mainActivity.gridViewAnswer.setAdapter(answerAdapter);
                            answerAdapter.notifyDataSetChanged();

                            // If no free slot is found, every copy of the letter is already
                            // placed, and the tap counts as a wrong move.
                            if (isAnswerFound) {
                                // Marks the suggestion as used in MainActivity's own list, which
                                // the new adapter then reads.
                                mainActivity.suggestSource.set(i, "null");

                                mainActivity.suggestionAdapter = new SuggestionAdapter(mainActivity.suggestSource, context, mainActivity);
                                mainActivity.gridViewSuggestion.setAdapter(mainActivity.suggestionAdapter);
                                mainActivity.suggestionAdapter.notifyDataSetChanged();
                            } else {
                                Common.WrongAnswerSound(context);
                                //wrong answer - decrement life
                                mainActivity.lifeLine--;
                                // Lives can fall past zero: with lifeLine at 0, one more miss
                                // makes it -1 and ends this category as failed.
                                if (mainActivity.lifeLine < 0) {
                                    Intent intent = new Intent(context, GameOverActivity.class);
                                    intent.putExtra("status", "failed");
                                    intent.putExtra("quiz", mainActivity.quiz);
                                    context.startActivity(intent);
                                    mainActivity.finish();
                                } else {
                                    mainActivity.loadLifeLines(mainActivity.lifeLine);
                                    // The ad popup is offered only at the moment lives drop to
                                    // exactly 1.
                                    if (mainActivity.lifeLine == 1) {
                                        mainActivity.showAdPopup();
                                    }
                                }
                            }

                            //Checking correct answer
                            String result = "";

                            // Builds the attempt as a string, writing a space for each 0 slot.
                            // Slots left empty because the answer has a space there still match
                            // correct_answer; for example, slots A, B, 0, C give "AB C".
                            for (char a : Common.user_submit_answer) {
                                if (a != 0) {
                                    result += String.valueOf(a);
                                } else {
                                    result += " ";
                                }
                            }
                            if (result.equals(mainActivity.correct_answer)) {
                                Common.CorrectAnswerSound(context);
                                // One 500 ms tick runs before onFinish, so the next question
                                // follows half a second after the correct sound starts.
                                new CountDownTimer(500, 500) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                    }

                                    @Override
                                    public void onFinish() {

                                        //increment questionNo
                                        mainActivity.questionNo++;

                                        //Ads at particular question number
                                        if (mainActivity.questionNo == 5 || mainActivity.questionNo == 14 || mainActivity.questionNo == 29) {
                                            // Interstitials show only when questionNo becomes 5,
                                            // 14 or 29.
                                            mainActivity.ShowInterstitialAd();
                                        }

                                        // Reaching the size of logoQuestionList ends the quiz as
                                        // passed.
                                        if (mainActivity.questionNo >= mainActivity.logoQuestionList.size()) {

                                            Intent intent = new Intent(context, GameOverActivity.class);
                                            intent.putExtra("status", "passed");
                                            intent.putExtra("quiz", mainActivity.quiz);
                                            context.startActivity(intent);
                                            mainActivity.finish();
                                        } else {
                                            // Replaces the attempt with a new all-zero array, so
                                            // every slot reads as unfilled again.
                                            Common.user_submit_answer = new char[mainActivity.correct_answer.length()];
                                            AnswerAdapter answerAdapterNew = new AnswerAdapter(context, mainActivity.setupNullList(), mainActivity);
                                            mainActivity.gridViewAnswer.setAdapter(answerAdapterNew);
                                            answerAdapterNew.notifyDataSetChanged();
                                            mainActivity.suggestionAdapter = new SuggestionAdapter(mainActivity.suggestSource, context, mainActivity);
                                            mainActivity.gridViewSuggestion.setAdapter(mainActivity.suggestionAdapter);
                                            mainActivity.suggestionAdapter.notifyDataSetChanged();

                                            //Animation next question
                                            mainActivity.layout_LogoQuestion.startAnimation(mainActivity.nextAnim);
                                            mainActivity.gridViewAnswer.startAnimation(mainActivity.nextAnim);
                                            mainActivity.gridViewSuggestion.startAnimation(mainActivity.nextAnim);
                                            mainActivity.layout_Hint.startAnimation(mainActivity.nextAnim);

                                            //set logo and answer
                                            mainActivity.loadLogoQuestion();
                                        }
                                    }
                                }.start();
                            }
                        } else {
                            Common.WrongAnswerSound(context);
                            //wrong answer - decrement life
                            mainActivity.lifeLine--;
                            // Follows the same life rule as a letter with no free slot: going
                            // below zero ends the quiz, and dropping to exactly 1 offers the ad
                            // popup.
                            if (mainActivity.lifeLine < 0) {
                                Intent intent = new Intent(context, GameOverActivity.class);
                                intent.putExtra("status", "failed");
                                intent.putExtra("quiz", mainActivity.quiz);
                                context.startActivity(intent);
                                mainActivity.finish();
                            } else {
                                mainActivity.loadLifeLines(mainActivity.lifeLine);
                                if (mainActivity.lifeLine == 1) {
                                    mainActivity.showAdPopup();
                                }
                            }
                        }
                    }
                });
            }
        } else {
            // A reused view keeps its text, visibility and listener, and that listener keeps the
            // index i fixed when the button was created.
            button = (Button) view;
        }
        return button;
    }
}
