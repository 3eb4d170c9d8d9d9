/*
 * Holds one question record whose text, four options, answer and explanation are set once by the
 * constructor and only read back through getters. The constructor stores its arguments without
 * checking them, so the answer must be passed as the exact text of one option, or no option will
 * ever match it.
 */
package com.calvaro.htmlquiz;

/**
 * One question of the bank: its text, four options, the answer (which repeats one option's text)
 * and the explanation shown after a wrong answer.
 */
public class QuizModel {

    private final String question;
    private final String option1, option2, option3, option4;
    /**
     * The answer is matched by string equality against the text shown on an option card, so
     * spelling, case and spacing must agree with that option.
     */
    private final String answer;
    private final String explanation;

    public QuizModel(String question, String option1, String option2, String option3, String option4, String answer, String explanation) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
        this.explanation = explanation;
    }

    public String getQuestion() {
        return question;
    }

    public String getOption1() {
        return option1;
    }

    public String getOption2() {
        return option2;
    }

    public String getOption3() {
        return option3;
    }

    public String getOption4() {
        return option4;
    }

    public String getAnswer() {
        return answer;
    }

    public String getExplanation() {
        return explanation;
    }
}
