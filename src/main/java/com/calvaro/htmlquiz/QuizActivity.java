/*
 * Runs a multiple-choice HTML quiz on one screen: a bank of forty questions is built in memory,
 * shuffled, and served in rounds of twenty. onCreate binds the views and tap handlers before the
 * first setDataToView call. Each option tap scores the pick against the current question, appends
 * a Right or Wrong record, advances current_position and, through waitForTheNext, redraws the
 * screen 450 ms later. The counters and the results list are shared state read by setDataToView,
 * the score sheet and its restart button. Once twenty answers are in, setDataToView opens a bottom
 * sheet whose restart button reshuffles and resets that state in place; the toolbar menu starts
 * share, rate and store intents.
 */
package com.calvaro.htmlquiz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Keeps all quiz state in plain fields that live as long as this activity instance; nothing here
 * saves them to a Bundle, and onCreate rebuilds and reshuffles the bank from scratch.
 */
public class QuizActivity extends AppCompatActivity {

    /**
     * Bound once by findViews; every later method reads these fields, so findViews must run before
     * any of them.
     */
    private Toolbar toolbar;
    private TextView questionNumber, question;
    /**
     * Option texts are paired by number with the cards below: text i supplies the string compared
     * with the answer, and card i takes the tap and the right or wrong colour.
     */
    private TextView option1_textView, option2_textView, option3_textView, option4_textView;
    private CardView option1_cardView, option2_cardView, option3_cardView, option4_cardView;
    /**
     * Hidden again on every redraw; they become visible only after a wrong answer.
     */
    private TextView explanation_heading, explanation_text;
    /**
     * Right answers in the current round, from 0 to 20. Only the restart button resets it, and the
     * score sheet and share text both show it.
     */
    int current_score = 0;
    /**
     * 1-based number of the question on screen, so it runs one ahead of the answers given: after
     * the 20th tap it reaches 21, the value setDataToView treats as the end of the round.
     */
    int question_attempted = 1;
    /**
     * Index into the shuffled bank of the question on screen. It rises in step with
     * question_attempted, so a round uses indexes 0 to 19 of the forty entries and never wraps.
     */
    int current_position = 0;
    /**
     * True while the answered card shows its colour, until the next question loads; taps are
     * ignored meanwhile.
     */
    boolean waiting_for_next = false;
    /**
     * Filled once by getQuestions and reordered in place by each shuffle; the score sheet's
     * adapter is handed this same list.
     */
    private ArrayList<QuizModel> quizModelArrayList;
    /**
     * One record per answered question, in answer order, so record i belongs to bank entry i of
     * the round. The handlers keep a reference to this object, so it must be cleared rather than
     * replaced.
     */
    ArrayList<RightWrongModel> rightWrongModelArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Views must be bound before clickListeners attaches handlers to the cards and before
        // setDataToView writes into them.
        findViews();
        // Created before clickListeners because the handlers capture this object through their
        // parameter; afterwards it is only cleared, never reassigned.
        rightWrongModelArrayList = new ArrayList<>();
        clickListeners(rightWrongModelArrayList);
        // Makes the toolbar the action bar, which is where the items from onCreateOptionsMenu
        // appear.
        setSupportActionBar(toolbar);

        quizModelArrayList = new ArrayList<>();
        getQuestions(quizModelArrayList);
        // The bank is filled in source order and then shuffled, so each launch starts its round
        // from a random twenty of the forty questions.
        Collections.shuffle(quizModelArrayList);

        // Shows index 0 with question_attempted at 1, so the label reads "Question Attempted :
        // 1/20".
        setDataToView(current_position);
    }

    /**
     * Looks up each widget in activity_quiz by id; an id absent from the layout leaves its field
     * null, and the first use of that field fails.
     */
    private void findViews() {
        toolbar = findViewById(R.id.main_toolbar);

        questionNumber = findViewById(R.id.question_number);
        question = findViewById(R.id.question);

        option1_cardView = findViewById(R.id.option1_cardView);
        option1_textView = findViewById(R.id.option1_textView);

        option2_cardView = findViewById(R.id.option2_cardView);
        option2_textView = findViewById(R.id.option2_textView);

        option3_cardView = findViewById(R.id.option3_cardView);
        option3_textView = findViewById(R.id.option3_textView);

        option4_cardView = findViewById(R.id.option4_cardView);
        option4_textView = findViewById(R.id.option4_textView);

        explanation_heading = findViewById(R.id.explanation_heading_textView);
        explanation_text = findViewById(R.id.explanation_text_textView);
    }

    /**
     * The four listeners differ only in which card and text they use. Each compares the tapped
     * option with the answer, records one result, and schedules the next question. A tap while
     * the next question is pending is ignored.
     */
    private void clickListeners(ArrayList<RightWrongModel> rightWrongModelArrayList) {
        // Option 1 handler. The three below are copies with only the card and text swapped, so any
        // change to scoring has to be made in all four.
        option1_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping taps until the delayed redraw runs keeps one question from being scored
                // twice and current_position from skipping a question.
                if (waiting_for_next) return;
                // Both strings are trimmed and lower-cased before comparing, so a displayed " <B>
                // " would match the answer "<b>". The tapped text is what setDataToView wrote for
                // the current index.
                if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase().equals(option1_textView.getText().toString().trim().toLowerCase())) {
                    // The counters move before the redraw is scheduled, because setDataToView runs
                    // 450 ms later and must then read the next index.
                    current_score++;
                    question_attempted++;
                    current_position++;
                    // Colours only the tapped card; setDataToView puts all four back to the
                    // default design when the next question loads.
                    option1_cardView.setBackground(getResources().getDrawable(R.drawable.right_btn_design));
                    explanation_heading.setVisibility(View.INVISIBLE);
                    explanation_text.setVisibility(View.INVISIBLE);
                    // Sets waiting_for_next at once, so this card's colour stays visible for the
                    // delay and further taps are ignored.
                    waitForTheNext();

                    // Appended after scheduling, but the Runnable runs later on the same thread,
                    // so this record is in place before the next redraw or the score sheet reads
                    // the list.
                    rightWrongModelArrayList.add(new RightWrongModel("Right"));
                } else if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase() != option1_textView.getText().toString().trim().toLowerCase()) {
                    // A wrong pick advances position and attempt count but not current_score, so
                    // the score counts right answers only.
                    question_attempted++;
                    current_position++;
                    option1_cardView.setBackground(getResources().getDrawable(R.drawable.wrong_btn_design));
                    // Reveals the explanation that setDataToView already loaded for this question;
                    // the next redraw hides it again, so it shows for the 450 ms pause.
                    explanation_heading.setVisibility(View.VISIBLE);
                    explanation_text.setVisibility(View.VISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Wrong"));
                }
            }
        });

        // Same as option 1, using card and text 2.
        option2_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waiting_for_next) return;
                if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase().equals(option2_textView.getText().toString().trim().toLowerCase())) {
                    current_score++;
                    question_attempted++;
                    current_position++;
                    option2_cardView.setBackground(getResources().getDrawable(R.drawable.right_btn_design));
                    explanation_heading.setVisibility(View.INVISIBLE);
                    explanation_text.setVisibility(View.INVISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Right"));
                } else if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase() != option2_textView.getText().toString().trim().toLowerCase()) {
                    question_attempted++;
                    current_position++;
                    option2_cardView.setBackground(getResources().getDrawable(R.drawable.wrong_btn_design));
                    explanation_heading.setVisibility(View.VISIBLE);
                    explanation_text.setVisibility(View.VISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Wrong"));
                }
            }
        });

        // Same as option 1, using card and text 3.
        option3_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waiting_for_next) return;
                if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase().equals(option3_textView.getText().toString().trim().toLowerCase())) {
                    current_score++;
                    question_attempted++;
                    current_position++;
                    option3_cardView.setBackground(getResources().getDrawable(R.drawable.right_btn_design));
                    explanation_heading.setVisibility(View.INVISIBLE);
                    explanation_text.setVisibility(View.INVISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Right"));
                } else if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase() != option3_textView.getText().toString().trim().toLowerCase()) {
                    question_attempted++;
                    current_position++;
                    option3_cardView.setBackground(getResources().getDrawable(R.drawable.wrong_btn_design));
                    explanation_heading.setVisibility(View.VISIBLE);
                    explanation_text.setVisibility(View.VISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Wrong"));
                }
            }
        });

        // Same as option 1, using card and text 4.
        option4_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (waiting_for_next) return;
                if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase().equals(option4_textView.getText().toString().trim().toLowerCase())) {
                    current_score++;
                    question_attempted++;
                    current_position++;
                    option4_cardView.setBackground(getResources().getDrawable(R.drawable.right_btn_design));
                    explanation_heading.setVisibility(View.INVISIBLE);
                    explanation_text.setVisibility(View.INVISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Right"));
                } else if (quizModelArrayList.get(current_position).getAnswer().trim().toLowerCase() != option4_textView.getText().toString().trim().toLowerCase()) {
                    question_attempted++;
                    current_position++;
                    option4_cardView.setBackground(getResources().getDrawable(R.drawable.wrong_btn_design));
                    explanation_heading.setVisibility(View.VISIBLE);
                    explanation_text.setVisibility(View.VISIBLE);
                    waitForTheNext();

                    rightWrongModelArrayList.add(new RightWrongModel("Wrong"));
                }
            }
        });
    }

    /**
     * Callers must advance current_position first, because the Runnable reads the field when it
     * fires, not when it is posted.
     */
    private void waitForTheNext() {
        waiting_for_next = true;
        // A Handler built with no arguments uses the calling thread's Looper. Here that is the
        // main thread, since the callers are click handlers, so the Runnable may touch views.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears the gate before redrawing, so the next question accepts taps as soon as
                // it appears.
                waiting_for_next = false;
                // Passes the field, which by now holds the next index: 1 after the first answer,
                // 20 after the last, where the round ends.
                setDataToView(current_position);
            }
        }, 450);
    }

    /**
     * Appends forty entries to the given list in source order. In each entry the sixth argument
     * repeats the text of one of the four options, which the handlers' trimmed, case-insensitive
     * match needs in order to succeed. A round reads indexes 0 to 19, so the bank must keep at
     * least twenty entries or a get call would run past the end.
     */
    private void getQuestions(ArrayList<QuizModel> quizModelArrayList) {

        quizModelArrayList.add(new QuizModel("HTML stands for -", "HighText Machine Language", "HyperText and links Markup Language", "HyperText Markup Language", "None of these", "HyperText Markup Language", "HTML is an acronym that stands for HyperText Markup Language, which is used for creating web pages and web applications.\n HyperText simply means \"Text within Text.\" A text has a link within it, is a hypertext. A markup language is a computer language that is used to apply layout and formatting conventions to a text document."));

        quizModelArrayList.add(new QuizModel("The correct sequence of HTML tags for starting a webpage is -", "Head, Title, HTML, body", "HTML, Body, Title, Head", "HTML, Head, Body ,Title", "HTML, Head, Title, Body", "HTML, Head, Title, Body", "The correct sequence of HTML tags to start a webpage is html, head, title, and body."));

        quizModelArrayList.add(new QuizModel("Which of the following element is responsible for making the text bold in HTML?", "<pre>", "<a>", "<b>", "<br>", "<b>", "The <b> (bold tag) tag in HTML is used to display the written text in bold format."));

        quizModelArrayList.add(new QuizModel("Which of the following tag is used for inserting the largest heading in HTML?", "<h3>", "<h1>", "<h5>", "<h6>", "<h1>", "The <h1> tag is used to insert the main heading or the highest level heading."));

        quizModelArrayList.add(new QuizModel("Which of the following tag is used to insert a line-break in HTML?", "<br>", "<a>", "<pre>", "<b>", "<br>", "The <br> tag in the HTML document is used to create a line break in a text. If we place the <br> tag in HTML code, then it works the same as pressing the enter key in a word processor."));

        quizModelArrayList.add(new QuizModel("How to create an unordered list (a list with the list items in bullets) in HTML?", "<ul>", "<ol>", "<li>", "<i>", "<ul>", "The <ul> tag in HTML is used to display the list items in a bulleted format. There can be four types of an unordered list: disc, circle, square, and none."));

        // After Java unescaping, the first option is a single backslash character.
        quizModelArrayList.add(new QuizModel("Which character is used to represent the closing of a tag in HTML?", "\\", "!", "/", ".", "/", "The forward-slash (/) character is used to indicate the closing of a tag in HTML."));

        quizModelArrayList.add(new QuizModel("How to create a hyperlink in HTML?", "<a href = \"www.google.com\"> Google </a>", "<a url = \"www.google.com\" Google /a>", "<a link = \"www.google.com\"> Google </a>", "<a> www.google.com <Google /a>", "<a href = \"www.google.com\"> Google </a>", "The anchor tag and the href attribute is used to create the link in HTML."));

        quizModelArrayList.add(new QuizModel("How to create an ordered list (a list with the list items in numbers) in HTML?", "<ul>", "<ol>", "<li>", "<i>", "<ol>", "The <ol> tag in HTML is used to display the list items in a numbered format. There can be different types of numbered list: numeric number, capital alphabet, small alphabet, etc."));

        quizModelArrayList.add(new QuizModel("Which of the following element is responsible for making the text italic in HTML?", "<i>", "<italic>", "<it>", "<pre>", "<i>", "The <i> (italic tag) tag in HTML is used to display the written text in italic format."));

        quizModelArrayList.add(new QuizModel("How to insert an image in HTML?", "<img href = \"jtp.png\" />", "<img url = \"jtp.png\" />", "<img link = \"jtp.png\" />", "<img src = \"jtp.png\" />", "<img src = \"jtp.png\" />", "The img tag and the src attribute is used to display an image on the webpage."));

        quizModelArrayList.add(new QuizModel("How to add a background color in HTML?", "<marquee bg color: \"red\">", "<marquee bg-color = \"red\">", "<marquee bgcolor = \"red\">", "<marquee color = \"red\">", "<marquee bgcolor = \"red\">", "The bgcolor attribute is used to set the background color of an HTML element."));

        quizModelArrayList.add(new QuizModel("<input> is -", "a format tag.", "an empty tag.", "All of the above", "None of the above", "an empty tag.", "The <input> tag in HTML is used to represent a form input control in HTML document."));

        quizModelArrayList.add(new QuizModel("Which of the following tag is used to make the underlined text?", "<i>", "<ul>", "<u>", "<pre>", "<u>", "The <u> (underline tag) tag in HTML is used to display the underlined text. It rendered as a solid underlined text, but it can be changed using CSS properties."));

        quizModelArrayList.add(new QuizModel("How to create a checkbox in HTML?", "<input type = \"checkbox\">", "<input type = \"button\">", "<checkbox>", "<input type = \"check\">", "<input type = \"checkbox\">", "To create a checkbox in HTML, we have to use the <input> tag and give the value checkbox to its type attribute."));

        quizModelArrayList.add(new QuizModel("Which of the following tag is used to define options in a drop-down selection list?", "<select>", "<list>", "<dropdown>", "<option>", "<option>", "The <option> tag in HTML is used to define options in a dropdown list within <select> or <datalist> element. A dropdown list must have at least one <option> element."));

        quizModelArrayList.add(new QuizModel("HTML tags are enclosed in -", "# and #", "{ and }", "! and ?", "< and >", "< and >", "All HTML tags must be enclosed within angular < > brackets."));

        quizModelArrayList.add(new QuizModel("Which of the following tag is used to add rows in the table?", "<td> and </td>", "<th> and </th>", "<tr> and </tr>", "None of the above", "<tr> and </tr>", "The <tr> tag in HTML is used to define the rows in the table. It can consist one or more <th> head cells and <td> data cells to define a single row of HTML table."));

        quizModelArrayList.add(new QuizModel("The <hr> tag in HTML is used for -", "new line", "vertical ruler", "new paragraph", "horizontal ruler", "horizontal ruler", "The <hr> tag is used to specify a paragraph-level thematic break in HTML document. It is called a horizontal rule and draws a horizontal line."));

        quizModelArrayList.add(new QuizModel("Which of the following attribute is used to provide a unique name to an element?", "class", "id", "type", "None of the above", "id", "The id attribute is used to specify a unique id for an element of the HTML document. It allocates the unique identifier which can be used by the JavaScript and CSS to perform certain tasks."));

        quizModelArrayList.add(new QuizModel("Which of the following HTML tag is used to display the text with scrolling effect?", "<marquee>", "<scroll>", "<div>", "None of the above", "<marquee>", "The <marquee> tag is a non-standard HTML element that is used to scroll a text or image either horizontally or vertically. In simple words, we can say that it automatically scrolls the image or text in up, down, left, and right direction."));

        quizModelArrayList.add(new QuizModel("Which of the following HTML tag is the special formatting tag?", "<p>", "<b>", "<pre>", "None of the above", "<pre>", "The HTML <pre> tag is used to specify pre-formatted texts. Texts within <pre>…</pre> tag is displayed in a fixed-width font. Usually, it is displayed in courier font. It maintains both line break space."));

        quizModelArrayList.add(new QuizModel("Which of the following is the correct way to send mail in HTML?", "<a href = \"mailto: xy@y\">", "<a href = \"xy@y\">", "<mail xy@y</mail>", "None of the above", "<a href = \"mailto: xy@y\">", "We can use the <a> (anchor tag) tag, and the href attribute to mail a person."));

        quizModelArrayList.add(new QuizModel("Which of the following is the container for <tr>, <th>, and <td> ?", "<data>", "<table>", "<group>", "All of the above", "<table>", "The <table> tag in HTML, is generally used to display data in tabular format. We can create a table to display the data in the tabular form using the <table> element, with the help of <tr>, <th>, and <td> elements."));

        quizModelArrayList.add(new QuizModel("How to insert a background image in HTML?", "<body background = \"img.png\">", "<img background = \"img.png\">", "<bg-image = \"img.png\">", "None of the above", "<body background = \"img.png\">", "To apply a background image on entire document, we have to specify the background attribute in the <body> of the HTML document."));

        quizModelArrayList.add(new QuizModel("What are the types of unordered or bulleted list in HTML?", "disc, square, triangle", "polygon, triangle, circle", "disc, circle, square", "All of the above", "disc, circle, square", "The unordered or bulleted list in HTML is used to display the elements in a bulleted format. Mainly, there are three types of an unordered list: disc, circle, and square."));

        quizModelArrayList.add(new QuizModel("Which of the following is the correct way to create a list using the lowercase letters?", "<ol alpha = \"a\" >", "<ol type = \"a\">", "<ol letter = \"a\">", "None of the above", "<ol type = \"a\">", "The type attribute is used with the <ol> tag to specify the type of list items."));

        quizModelArrayList.add(new QuizModel("Which of the following is the correct way to start an ordered list with the count of numeric value 4?", "<ol type = \"1\" initial = \"4\">", "<ol type = \"1\" begin = \"4\">", "<ol type = \"1\" num = \"4\">", "<ol type = \"1\" start = \"4\">", "<ol type = \"1\" start = \"4\">", "The start attribute is used with the <ol> tag to specify where to start the list items."));

        quizModelArrayList.add(new QuizModel("Which of the following HTML attribute is used to define inline styles?", "style", "type", "class", "None of the above", "style", "The style attribute in HTML is used to change the style of existing HTML elements. It can be used with any HTML tag. To apply the style on the HTML tag, you should have the basic knowledge of CSS properties."));

        quizModelArrayList.add(new QuizModel("Which of the following is the paragraph tag in HTML?", "<p>", "<b>", "<pre>", "None of the above", "<p>", "The <p> (paragraph tag) tag in HTML is used to define a paragraph in a webpage. The HTML <p> tag indicates the starting of new paragraph."));

        quizModelArrayList.add(new QuizModel("An HTML program is saved by using the ____ extension.", ".ht", ".html", ".hml", "None of the above", ".html", "The .html or .htm extension both are used to save the HTML program. We can save our HTML file either by using the .html extension or by .htm extension. When the file delivered to the network, the HTML extension indicates that the content of file is HTML."));

        quizModelArrayList.add(new QuizModel("A program in HTML can be rendered and read by -", "Web browser", "Server", "Interpreter", "None of the above", "Web browser", "HTML programs can be read and rendered by the web browser. A web browser can support several web pages."));

        quizModelArrayList.add(new QuizModel("The tags in HTML are -", "case-sensitive", "in upper case", "not case sensitive", "in lowercase", "not case sensitive", "HTML is a case-insensitive language, which means we can use tags either in the upper-case or in lower-case. It is recommended to write all tags in the lowercase for readability, consistency, etc."));

        quizModelArrayList.add(new QuizModel("Which of the following is the root tag of the HTML document?", "<body>", "<head>", "<title>", "<html>", "<html>", "The <html> tag represents the root of an HTML document, hence also called as the root element. It is a container of all elements (except !Doctype) such as <head>, <body> and each element which appears in the HTML document."));

        quizModelArrayList.add(new QuizModel("In HTML5, which of the following tag is used to initialize the document type?", "<Doctype HTML>", "<\\Doctype html>", "<Doctype>", "<!DOCTYPE html>", "<!DOCTYPE html>", "The <!DOCTYPE html> tag is used to inform the browser about the version of HTML used in the document. It is called as the document type declaration (DTD)."));

        quizModelArrayList.add(new QuizModel("Which of the following tag is used to create a combo box (or drop-down box)?", "<list>", "<select>", "<input type = \"dropdown\">", "<ul>", "<select>", "HTML <select> tag is used to create a drop down list with multiple options. The <option> element is nested within the <select> tag to define options in a list."));

        quizModelArrayList.add(new QuizModel("Which of the following are the attributes of the tag?", "method", "action", "Both (a) & (b)", "None of the above", "Both (a) & (b)", "The <form> tag creates the HTML form for taking the input from the user. Both method and action are attributes of the <form> tag. The action attribute specifies where the form data is sent when the form is submitted, and the method attribute specifies the HTTP method (GET & POST) when sending the form data."));

        quizModelArrayList.add(new QuizModel("Which is the correct way to comment out something in HTML?", "Using ## and #", "Using <!-- and -->", "Using </-- and -/->", "Using <!-- and -!>", "Using <!-- and -->", "To comment out something in HTML, we have to place the information between the <!-- and --> tags. Comments are some text or code which provides an explanation about the code and not visible to the user. It increase the readability of code and makes the code easy to understand."));

        quizModelArrayList.add(new QuizModel("Which HTML tag is used to display the power in expression, i.e., (x2 - y2)?", "<sup>", "<sub>", "<p>", "None of the above", "<sup>", "HTML <sup> tag is termed as a superscript tag, which is used to define the superscript text. The text within <sup> tag appears with an upper baseline and renders with a smaller size than the surrounding text."));

        // Last of the forty entries; with twenty per round, each round shows half of the bank.
        quizModelArrayList.add(new QuizModel("Which of the following is the correct way to change the font face in HTML?", "<font name = \"Calibri\"> ……… </font>", "<font face = \"Calibri\"> ……… </font>", "<font = \"Calibri\"> ……… </font>", "None of the above", "<font face = \"Calibri\"> ……… </font>", "HTML <font> tag defines the font style for the text contained within it. The face attribute of the <font> tag is used to define the face of text in an HTML document."));
    }

    /**
     * Redraws for the given index or ends the round. Both paths first reset the explanation and
     * all four card backgrounds, so the last answer's colour is gone whether the next question or
     * the score sheet follows.
     */
    private void setDataToView(int current_position) {
        explanation_heading.setVisibility(View.INVISIBLE);
        explanation_text.setVisibility(View.INVISIBLE);
        option1_cardView.setBackground(getResources().getDrawable(R.drawable.default_btn_design));
        option2_cardView.setBackground(getResources().getDrawable(R.drawable.default_btn_design));
        option3_cardView.setBackground(getResources().getDrawable(R.drawable.default_btn_design));
        option4_cardView.setBackground(getResources().getDrawable(R.drawable.default_btn_design));
        // A round is 20 questions; after the last one the score sheet is shown
        if (question_attempted >= 21) {
            // current_position is 20 here and is not read, so no bank entry at that index is
            // needed for the round to end.
            showBottomSheet();
        } else {
            // The 20 in this label, the 21 above and "out of 20" in the share text all describe
            // the same round length and must change together.
            questionNumber.setText("Question Attempted : " + question_attempted + "/20");
            // All six texts come from one bank entry, the same one the tap handlers compare
            // against.
            question.setText(quizModelArrayList.get(current_position).getQuestion());
            option1_textView.setText(quizModelArrayList.get(current_position).getOption1());
            option2_textView.setText(quizModelArrayList.get(current_position).getOption2());
            option3_textView.setText(quizModelArrayList.get(current_position).getOption3());
            option4_textView.setText(quizModelArrayList.get(current_position).getOption4());

            explanation_heading.setText("Explanation");
            // Filled now but left invisible until a wrong tap reveals it.
            explanation_text.setText(quizModelArrayList.get(current_position).getExplanation());
        }
    }


    /**
     * Builds a new sheet each time a round ends. The dialog is a local variable, so the restart
     * listener captures it in order to dismiss it.
     */
    private void showBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(QuizActivity.this);
        View bottomSheetView = LayoutInflater.from(getApplicationContext())
                .inflate(
                        R.layout.score_bottom_layout,
                        findViewById(R.id.score_linearLayout)
                );
        TextView score_textView = bottomSheetView.findViewById(R.id.total_score);
        Button restart_quiz_btn = bottomSheetView.findViewById(R.id.restart_quiz_btn);
        Button share_btn = bottomSheetView.findViewById(R.id.share_score_btn);
        RecyclerView recyclerView = bottomSheetView.findViewById(R.id.recycler_view);
        // Both lists are passed by reference; at this point the results hold twenty records that
        // line up with bank indexes 0 to 19.
        recyclerView.setAdapter(new RecyclerViewAdapter(QuizActivity.this, quizModelArrayList, rightWrongModelArrayList));

        // One point per Right record, so the value lies between 0 and 20.
        score_textView.setText("Your score is " + current_score);
        restart_quiz_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reorders the same bank again, so the next round draws a fresh twenty of the
                // forty before the counters reset.
                Collections.shuffle(quizModelArrayList);
                current_position = 0;
                question_attempted = 1;
                current_score = 0;
                // Clears in place rather than assigning a new list: the tap handlers still hold
                // this object from onCreate, and a replacement would leave them filling the old
                // list while the next sheet reads the new one.
                rightWrongModelArrayList.clear();
                // Redraws question 1 before dismissing, so the quiz screen is already reset when
                // the sheet closes.
                setDataToView(current_position);
                // The only dismiss call for this dialog; the sheet is made non-cancellable below.
                bottomSheetDialog.dismiss();
            }
        });
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Reads current_score at tap time, so it reports the finished round's score while
                // the sheet is open. The store link is built from getPackageName(), so it follows
                // the app id.
                String body = "Can you beat me ?\nMy Score is " + current_score +" out of 20"+ "\nTry this App - HTML Quiz \nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en";
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, body);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A chooser lets the user pick the target app instead of sending the text straight
                // to a default.
                startActivity(Intent.createChooser(intent, "Share with"));
            }
        });
        // With cancel turned off, back presses and taps outside do not close the sheet, so leaving
        // the sheet goes through the restart button that resets the state.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items come from main_menu, and onOptionsItemSelected matches their ids.
        getMenuInflater().inflate(R.menu.main_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens a fixed profile link with ACTION_VIEW; whichever installed app or browser claims
        // the link handles it.
        if (item.getItemId() == R.id.main_insta) {
            Uri userUri = Uri.parse("https://www.instagram.com/example_user/");
            Intent instaIntent = new Intent(Intent.ACTION_VIEW, userUri);
            instaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(instaIntent);
        }
        else if (item.getItemId() == R.id.main_share || item.getItemId() == R.id.share) {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            String text = "Html Quiz App\nhttps://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=en";
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            i.putExtra(Intent.EXTRA_TEXT, text);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(Intent.createChooser(i, "Share with"));
        }
        else if (item.getItemId() == R.id.rate) {
            // Tries the market: scheme first. If starting it throws, for example
            // ActivityNotFoundException when nothing handles that scheme, the catch opens a web
            // link to the same listing.
            try {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMarket);
            } catch (Exception e) {
                Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(goToMarket);
            }
        }
        else if (item.getItemId() == R.id.more_apps) {
            // Opens a store search for the developer's other apps, again left to whatever app
            // claims the link.
            Uri google_play_uri = Uri.parse("https://play.google.com/store/search?q=pub%3AExample%20Developer&c=apps");
            Intent playStore_intent = new Intent(Intent.ACTION_VIEW, google_play_uri);
            playStore_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(playStore_intent);
        }
        // Every item, including those handled above, also goes to the superclass, and its result
        // is returned.
        return super.onOptionsItemSelected(item);
    }
}
