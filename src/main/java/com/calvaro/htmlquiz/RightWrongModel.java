/*
 * Wraps one immutable result string that the score-sheet adapter shows beside its question's text.
 */
package com.calvaro.htmlquiz;

/**
 * The result of one answered question, "Right" or "Wrong".
 */
public class RightWrongModel {

    private final String rightWrong;

    public RightWrongModel(String rightWrong) {
        this.rightWrong = rightWrong;
    }

    public String getRightWrong() {
        return rightWrong;
    }
}
