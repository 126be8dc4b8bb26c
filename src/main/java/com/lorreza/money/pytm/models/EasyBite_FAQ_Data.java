/*
 * Holds one question and its answer as strings, filled by Gson from keys of the same names; either
 * is null when its key is absent.
 */
package com.lorreza.money.pytm.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One FAQ entry. */
public class EasyBite_FAQ_Data {

    @SerializedName("question")
    @Expose
    private String question;
    @SerializedName("answer")
    @Expose
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
