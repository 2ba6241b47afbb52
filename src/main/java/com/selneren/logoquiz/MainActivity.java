/*
 * Runs one round of the logo quiz. The "quiz" intent extra names the category, which sets the
 * starting hint count and picks random logos from QuizDatabase through LogoQuizDAO.
 * loadLogoQuestion then shows the logo at questionNo with an answer grid and a grid of shuffled
 * suggestion letters. The static fields answer and correct_answer and Common.user_submit_answer
 * hold the current name, and showHint fills user_submit_answer one letter at a time while spending
 * lifeLine. The five heart icons mirror lifeLine: loadLifeLines hides them and addLifeLine redraws
 * them. Unity Ads supplies a bottom banner and an interstitial offered when hints run low, and
 * onCreate must call initiate before the ad loaders because they read the ids it fetches.
 */
package com.selneren.logoquiz;

import static com.selneren.logoquiz.common.Common.ButtonClickSound;
import static com.selneren.logoquiz.common.Common.PopupWindowSound;
import static com.selneren.logoquiz.common.Common.alphabet_character;
import static com.selneren.logoquiz.common.Common.user_submit_answer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selneren.logoquiz.adapter.AnswerAdapter;
import com.selneren.logoquiz.adapter.SuggestionAdapter;
import com.selneren.logoquiz.common.QuizConstantHelper;
import com.selneren.logoquiz.db.LogoQuizDAO;
import com.selneren.logoquiz.db.QuizDatabase;
import com.selneren.logoquiz.model.Logo;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public class MainActivity extends AppCompatActivity {

    /**
     * Slide-in animation loaded once in initiate and started on both the logo layout and the hint
     * layout when a category loads.
     */
    public Animation nextAnim;
    public LinearLayout layout_Hint, layout_LogoQuestion;
    public GridView gridViewAnswer, gridViewSuggestion;
    public ImageView imageViewLogo, imageViewBack, imageViewMenu, imageViewHelp, imageViewHint,
            imageViewLife1, imageViewLife2, imageViewLife3, imageViewLife4, imageViewLife5;
    public AnswerAdapter answerAdapter;
    public SuggestionAdapter suggestionAdapter;
    /**
     * Characters of the current answer, rebuilt by loadLogoQuestion. showHint and setupNullList
     * index user_submit_answer and the answer grid by the same positions, so all three share one
     * length.
     */
    public static char answer[];
    public TextView textViewQuestionCount, textViewTitle;
    /**
     * Name of the current logo as stored in its Logo record; answer is this string's char array.
     */
    public static String correct_answer;
    /**
     * questionNo indexes logoQuestionList and must stay below its size; initiate sets it to 0 for
     * each new round. lifeLine is the hint budget; the heart icons cover the values 0 to 5.
     */
    public static int questionNo, lifeLine;
    /**
     * Suggestion tiles, one string per tile: the answer's non-space letters padded with random
     * letters and shuffled. showHint overwrites a used tile with the text "null" rather than
     * removing it, so the other tiles keep their indices.
     */
    public List<String> suggestSource = new ArrayList<>();
    /**
     * Stays null until initiate matches a category; loadLogoQuestion and showHelpPopup read it
     * without a check.
     */
    public ArrayList<Logo> logoQuestionList;
    /**
     * Each popup method replaces this field with its new dialog, and the button listeners dismiss
     * whichever dialog the field holds when they are clicked.
     */
    Dialog dialog;
    private Logo correctLogo;
    public String quiz;
    private QuizDatabase quizDatabase;
    /**
     * Unity Ads game id, banner and interstitial placement ids and test flag, read from resources
     * in initiate.
     */
    String GameID, BannerID, InterID;
    Boolean TestMode;

    LinearLayout banner_ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Hide the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11 (API level 30) and above
            WindowInsetsController windowInsetsController = getWindow().getInsetsController();
            if (windowInsetsController != null) {
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            // Android 10 (API level 29) and below
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // initiate must run first because it reads GameID, BannerID, InterID and TestMode.
        // LoadBannerAd then starts the UnityAds initialization that LoadInterstitialAd checks for.
        initiate();
        LoadBannerAd();
        LoadInterstitialAd();
    }

    /**
     * Reads the ad settings and binds the views. It then sets up hearts and questions for the
     * category named by the "quiz" extra and wires the help, hint, back and menu buttons.
     */
    public void initiate() {

        GameID = getResources().getString(R.string.game_id);
        BannerID = getResources().getString(R.string.bannar_ad_id);
        InterID = getResources().getString(R.string.interstitial_ad_id);
        TestMode = getResources().getBoolean(R.bool.test_mode);

        nextAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        layout_Hint = findViewById(R.id.layout_Hint);
        layout_LogoQuestion = findViewById(R.id.layout_LogoQuestion);
        gridViewAnswer = findViewById(R.id.gridViewAnswer);
        gridViewSuggestion = findViewById(R.id.gridViewSuggestion);
        imageViewLogo = findViewById(R.id.imageViewLogo);
        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewMenu = findViewById(R.id.imageViewMenu);
        textViewTitle = findViewById(R.id.textViewTitle);
        imageViewLife1 = findViewById(R.id.imageViewLife1);
        imageViewLife2 = findViewById(R.id.imageViewLife2);
        imageViewLife3 = findViewById(R.id.imageViewLife3);
        imageViewLife4 = findViewById(R.id.imageViewLife4);
        imageViewLife5 = findViewById(R.id.imageViewLife5);
        imageViewHint = findViewById(R.id.imageViewHint);
        imageViewHelp = findViewById(R.id.imageViewHelp);
        textViewQuestionCount = findViewById(R.id.textViewQuestionCount);

        // Get the Intent being used to start the Main activity
        Intent intent = getIntent();
        // Get the value of the key "quiz" from the Intent
        quiz = intent.getStringExtra("quiz");

        // A missing "quiz" extra leaves quiz null, and switching on a null String throws
        // NullPointerException in setLifeLines before anything else loads. Hearts are set before
        // the questions load, so the first question already shows the right count.
        setLifeLines(quiz);
        animateLifeLines();

        quizDatabase = new QuizDatabase(this);
        // questionNo is static, so it is reset here; otherwise it would keep its value from an
        // earlier instance of this activity.
        questionNo = 0;
        // Each category loads its QuizConstantHelper question count. An unmatched value loads
        // nothing, and logoQuestionList stays null.
        switch (quiz) {
            case "automobile":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.AUTO_QUESTION_COUNT);
                textViewTitle.setText("Automobile");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "chemical":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.CHEMICAL_QUESTION_COUNT);
                textViewTitle.setText("Chemical");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "fashion":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.FASHION_QUESTION_COUNT);
                textViewTitle.setText("Fashion");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "finance":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.FINANCE_QUESTION_COUNT);
                textViewTitle.setText("Finance");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "food":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.FOOD_QUESTION_COUNT);
                textViewTitle.setText("Food");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "health":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.HEALTH_QUESTION_COUNT);
                textViewTitle.setText("Health");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "hotels":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.HOTELS_QUESTION_COUNT);
                textViewTitle.setText("Hotels");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "manufacturing":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.MFG_QUESTION_COUNT);
                textViewTitle.setText("Manufacturing");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "retail":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.RETAIL_QUESTION_COUNT);
                textViewTitle.setText("Retail");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "technology":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.TECHNOLOGY_QUESTION_COUNT);
                textViewTitle.setText("Technology");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
            case "transportation":
                logoQuestionList = new LogoQuizDAO().GetRandomQuestions(quizDatabase, quiz, QuizConstantHelper.TRANSPORT_QUESTION_COUNT);
                textViewTitle.setText("Transportation");
                layout_LogoQuestion.startAnimation(nextAnim);
                layout_Hint.startAnimation(nextAnim);
                loadLogoQuestion();
                break;
        }

        // Help shows the current logo's description popup and leaves lifeLine as it is.
        imageViewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpPopup();

            }
        });

        imageViewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHint();
            }
        });

        // Back opens the category menu and finishes this activity, so the round is dropped.
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonClickSound(getApplicationContext());

                Intent intent = new Intent(getApplicationContext(), MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Unlike back, this starts settings on top without finishing, so the round is still there
        // on return.
        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ButtonClickSound(getApplicationContext());

                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * Reveals one answer letter per tap at the cost of one lifeLine. It walks suggestSource in
     * shuffled order and takes the first tile whose letter is in the answer but not yet in
     * user_submit_answer. It writes that letter at the first answer position holding it, blanks
     * the tile and rebuilds both grids. Example: answer "BMW", tiles ["X","W",...], lifeLine 3:
     * "X" is skipped, "W" goes to user_submit_answer[2], tile 1 becomes "null" and lifeLine drops
     * to 2. With no lifeLine left, or no tile found, the no-hint popup shows instead.
     */
    public void showHint() {
        if (lifeLine > 0) {
            Boolean characterFound = false;
            int charPosition = 0;
            for (int i = 0; i < suggestSource.size(); i++) {
                // check if character inside answer?
                if (String.valueOf(answer).contains(String.valueOf(suggestSource.get(i).charAt(0)))) {
                    // check if character inside user answer?
                    if (!String.valueOf(user_submit_answer).contains(String.valueOf(suggestSource.get(i).charAt(0)))) {
                        characterFound = true;
                        charPosition = i;
                        char cmp = suggestSource.get(i).charAt(0);
                        // Only the first position whose answer letter matches is filled, so each
                        // hint places one copy of a letter.
                        for (int j = 0; j < answer.length; j++) {
                            if (cmp == answer[j]) {
                                // update user submit answer
                                user_submit_answer[j] = cmp;
                                break;
                            }
                        }
                    }
                }
                // Checked inside the loop, so the grids update and the loop stops right after the
                // first usable tile: one hint per tap.
                if (characterFound) {
                    // update grid answer
                    AnswerAdapter answerAdapter = new AnswerAdapter(getApplicationContext(), user_submit_answer, this);
                    gridViewAnswer.setAdapter(answerAdapter);
                    answerAdapter.notifyDataSetChanged();
                    // update grid suggestion
                    suggestSource.set(charPosition, "null");
                    suggestionAdapter = new SuggestionAdapter(suggestSource, this, this);
                    gridViewSuggestion.setAdapter(suggestionAdapter);
                    suggestionAdapter.notifyDataSetChanged();
                    // Reaching exactly 1 opens the ad popup that can earn a hint back; going from
                    // 1 to 0 shows nothing extra.
                    if (lifeLine > 0) {
                        --lifeLine;
                        loadLifeLines(lifeLine);
                        if (lifeLine == 1) {
                            showAdPopup();
                        }
                    }
                    break;
                }
            }
            if (!characterFound)
                showNoHintPopup();
        } else {
            showNoHintPopup();
        }
    }

    /**
     * Plays the popup sound and shows a dialog saying no hint is available; its OK button only
     * dismisses it.
     */
    private void showNoHintPopup() {
        PopupWindowSound(getApplicationContext());

        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.popup_nohint_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonHelpOk = dialog.findViewById(R.id.buttonHelpOk);
        dialog.show();
        buttonHelpOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the image and description of the logo at questionNo in logoQuestionList. The image is
     * found as a drawable named by the lower-cased image string, as in loadLogoQuestion.
     */
    public void showHelpPopup() {
        PopupWindowSound(getApplicationContext());

        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.popup_help_message);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonHelpOk = dialog.findViewById(R.id.buttonHelpOk);
        TextView textViewHelp = dialog.findViewById(R.id.textViewHelp);
        CircleImageView circleImageViewLogo = dialog.findViewById(R.id.imageViewLogo);
        correctLogo = logoQuestionList.get(questionNo);
        circleImageViewLogo.setImageResource(getResources().getIdentifier(correctLogo.getImage().toLowerCase(), "drawable", getPackageName()));
        textViewHelp.setText(correctLogo.getDescription());
        dialog.show();
        buttonHelpOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offered when showHint lowers lifeLine to 1. Yes dismisses the dialog, shows the interstitial
     * if Unity Ads is initialized, then adds one lifeLine and redraws the hearts; No only
     * dismisses. Example: lifeLine 1, Yes gives 2, so hearts 4 and 5 are visible.
     */
    public void showAdPopup() {
        PopupWindowSound(getApplicationContext());

        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.popup_dialog_show_ad);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button buttonYes = dialog.findViewById(R.id.buttonAdOk);
        Button buttonNo = dialog.findViewById(R.id.buttonAdCancel);
        dialog.show();
        buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ShowInterstitialAd();
                // view ad and give 1 life line to the player
                lifeLine = lifeLine + 1;
                // addLifeLine sets every heart's visibility, so it brings back a heart that
                // loadLifeLines had hidden.
                addLifeLine(lifeLine);
            }
        });

        buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sets up the question at questionNo: the counter text, logo image, answer arrays, suggestion
     * tiles and both grid adapters. logoQuestionList must be set and questionNo must be below its
     * size. Example counter: questionNo 0 in a 10-item list shows "1/10".
     */
    public void loadLogoQuestion() {
        textViewQuestionCount.setText(String.valueOf(questionNo + 1) + "/" + String.valueOf(logoQuestionList.size()));
        correctLogo = logoQuestionList.get(questionNo);
        imageViewLogo.setImageResource(getResources().getIdentifier(correctLogo.getImage().toLowerCase(), "drawable", getPackageName()));
        correct_answer = correctLogo.getLogo();
        // answer keeps its spaces so grid positions line up with the name; suggestSource drops
        // them below.
        answer = correct_answer.toCharArray();
        // add name character into Suggestion List
        user_submit_answer = new char[answer.length];
        suggestSource.clear();
        for (char item_character : answer) {
            suggestSource.add(String.valueOf(item_character));
        }
        // remove blank characters
        suggestSource.removeAll(Arrays.asList(null, " "));
        Random random = new Random();
        // The target is the larger of answer.length * 1.5 (truncated) and 16, and the count starts
        // from answer.length, so spaces lower the final tile count. Examples: "BMW" (3) gives 16
        // and adds 13 letters, for 16 tiles. "Coca Cola" (9) gives max(13, 16) = 16 and adds 7
        // letters to its 8, for 15 tiles. A 12-letter name gives 18.
        int result_cnt = (int) (answer.length * 1.5) > 16 ? (int) (answer.length * 1.5) : 16;
        for (int i = answer.length; i < result_cnt; i++) {
            suggestSource.add(alphabet_character[random.nextInt(alphabet_character.length)]);
            // Shuffling after each addition mixes the answer letters in with the random ones.
            // result_cnt is always above answer.length, so at least one shuffle happens.
            Collections.shuffle(suggestSource);
        }
        // The answer grid starts from setupNullList rather than user_submit_answer: a blank cell
        // for each letter and '_' for each space.
        answerAdapter = new AnswerAdapter(this, setupNullList(), this);
        answerAdapter.notifyDataSetChanged();
        suggestionAdapter = new SuggestionAdapter(suggestSource, this, this);
        suggestionAdapter.notifyDataSetChanged();
        gridViewAnswer.setAdapter(answerAdapter);
        gridViewSuggestion.setAdapter(suggestionAdapter);
    }

    /**
     * Each heart gets its own heart_beat Animation from its own loadAnimation call.
     */
    private void animateLifeLines() {
        imageViewLife1.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_beat));
        imageViewLife2.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_beat));
        imageViewLife3.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_beat));
        imageViewLife4.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_beat));
        imageViewLife5.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.heart_beat));
    }

    /**
     * Every listed category starts with its QuizConstantHelper life count.
     */
    public void setLifeLines(String category) {
        // An unmatched category leaves lifeLine unchanged, and because the field is static it
        // keeps the value from an earlier round. loadLifeLines then hides hearts to match.
        switch (category) {
            case "automobile":
                lifeLine = QuizConstantHelper.AUTO_LIFE_COUNT;
                break;
            case "chemical":
                lifeLine = QuizConstantHelper.CHEMICAL_LIFE_COUNT;
                break;
            case "fashion":
                lifeLine = QuizConstantHelper.FASHION_LIFE_COUNT;
                break;
            case "finance":
                lifeLine = QuizConstantHelper.FINANCE_LIFE_COUNT;
                break;
            case "food":
                lifeLine = QuizConstantHelper.FOOD_LIFE_COUNT;
                break;
            case "health":
                lifeLine = QuizConstantHelper.HEALTH_LIFE_COUNT;
                break;
            case "hotels":
                lifeLine = QuizConstantHelper.HOTELS_LIFE_COUNT;
                break;
            case "manufacturing":
                lifeLine = QuizConstantHelper.MFG_LIFE_COUNT;
                break;
            case "retail":
                lifeLine = QuizConstantHelper.RETAIL_LIFE_COUNT;
                break;
            case "technology":
                lifeLine = QuizConstantHelper.TECHNOLOGY_LIFE_COUNT;
                break;
            case "transportation":
                lifeLine = QuizConstantHelper.TRANSPORT_LIFE_COUNT;
                break;
        }
        loadLifeLines(lifeLine);
    }

    /**
     * Hides hearts starting at heart 1 for lifeLine 0 to 4; 5 or any other value matches no case
     * and changes nothing. No heart is made visible here. The switch reads the static
     * MainActivity.lifeLine, and both callers pass that same value. Example: 2 hides hearts 1 to 3
     * and leaves 4 and 5.
     */
    public void loadLifeLines(int lifeLine) {
        switch (MainActivity.lifeLine) {
            case 4:
                //Life line 4, heart 1 gone
                imageViewLife1.setVisibility(View.INVISIBLE);
                break;
            case 3:
                //Life line 3, heart 1 gone, heart 2 gone
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                //Life line 2, heart 1 gone, heart 2 gone, heart 3 gone
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                //Life line 1, heart 1 gone, heart 2 gone, heart 3 gone, heart 4 gone
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                break;
            case 0:
                //Life line 0, all hearts gone
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                imageViewLife5.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Sets all five hearts for the given count: the last lifeLine hearts are shown and the rest
     * hidden, so this works after a gain or a loss. Values above 5 or below 0 change nothing.
     * Example: 3 hides hearts 1 and 2 and shows hearts 3 to 5.
     */
    public void addLifeLine(int lifeLine) {
        switch (lifeLine) {
            case 5:
                //Life line 5, all heart visible
                imageViewLife1.setVisibility(View.VISIBLE);
                imageViewLife2.setVisibility(View.VISIBLE);
                imageViewLife3.setVisibility(View.VISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 4:
                //Life line 4, heart 1 gone, heart 2 visible
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.VISIBLE);
                imageViewLife3.setVisibility(View.VISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 3:
                //Life line 3, heart 1 gone, heart 2 gone, heart 3 visible
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.VISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 2:
                //Life line 2, heart 1 gone, heart 2 gone, heart 3 gone, heart 4 visible
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.VISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 1:
                //Life line 1, heart 1 gone, heart 2 gone, heart 3 gone, heart 4 gone, heart 5 visible
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                imageViewLife5.setVisibility(View.VISIBLE);
                break;
            case 0:
                //Life line 0, all hearts gone
                imageViewLife1.setVisibility(View.INVISIBLE);
                imageViewLife2.setVisibility(View.INVISIBLE);
                imageViewLife3.setVisibility(View.INVISIBLE);
                imageViewLife4.setVisibility(View.INVISIBLE);
                imageViewLife5.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the starting answer-grid cells: '_' where the answer has a space and a blank ' ' for
     * each letter to guess. Example: "Coca Cola" gives four blanks, '_', four blanks.
     */
    public char[] setupNullList() {
        char result[] = new char[answer.length];
        for (int i = 0; i < answer.length; i++) {
            if (answer[i] == ' ') {
                result[i] = '_';
            } else {
                result[i] = ' ';
            }
        }
        return result;
    }
    /**
     * Starts Unity Ads with the game id and test flag, then loads a 320x50 banner into the
     * banner_ad layout. It needs GameID, BannerID and TestMode, which initiate sets.
     */
    public void LoadBannerAd (){
        banner_ad = findViewById(R.id.banner_ad);

        UnityAds.initialize(this, GameID, TestMode);

        BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();

        banner_ad.addView(bottomBanner);
    }


    /**
     * Loads the interstitial at once if Unity Ads reports initialized. Otherwise, while the
     * initialization started in LoadBannerAd may still be under way, it tries once more after 3000
     * ms on a Handler bound to the calling thread's looper, with no further check.
     */
    public void LoadInterstitialAd (){

        if(UnityAds.isInitialized()) {
            UnityAds.load(InterID);
        }
        else
        {

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Code to run on the main thread
                    UnityAds.load(InterID);
                }
            }, 3000); // 3000 milliseconds delay (3 seconds)
        }


    }


    /**
     * Shows the interstitial only when Unity Ads is initialized, then always calls
     * LoadInterstitialAd to load the next one.
     */
    public void ShowInterstitialAd (){
        if(UnityAds.isInitialized()) {
            UnityAds.show(this, InterID);
        }
        LoadInterstitialAd();
    }
}
