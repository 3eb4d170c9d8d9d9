/*
 * Launches QuizActivity through the same launcher-intent helper the tests use and prints the
 * activity class, toolbar title, question counter, question and four option labels to standard
 * output. It asserts nothing of its own, so it fails only if the launch, its launcher check or a
 * view lookup throws.
 */
package com.calvaro.htmlquiz;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: Robolectric stands in for the phone, opens the manifest's launcher
 * entry and prints what the quiz screen shows. Not a test; surefire runs it only when named.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        QuizActivity activity = QuizActivityTest.start();
        System.out.println("Started " + activity.getClass().getName());
        System.out.println(((Toolbar) activity.findViewById(R.id.main_toolbar)).getTitle());
        // The ids are printed in screen order: counter, question, then options 1 to 4.
        int[] ids = {R.id.question_number, R.id.question, R.id.option1_textView, R.id.option2_textView, R.id.option3_textView, R.id.option4_textView};
        for (int id : ids) {
            System.out.println(((TextView) activity.findViewById(id)).getText());
        }
    }
}
