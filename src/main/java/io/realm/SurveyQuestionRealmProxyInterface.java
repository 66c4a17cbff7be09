/*
 * Declares the same accessor pairs as the registration question interface (id, question, type,
 * mandatory, answers, myAnswer), plus an int maxChars pair. Each value is read with realmGet$ and
 * written with realmSet$.
 */
package io.realm;

import nl.elmeno.thales.common.model.Answer;

public interface SurveyQuestionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$mandatory();
    public void realmSet$mandatory(boolean value);
    public int realmGet$maxChars();
    public void realmSet$maxChars(int value);
    public RealmList<Answer> realmGet$answers();
    public void realmSet$answers(RealmList<Answer> value);
    public String realmGet$myAnswer();
    public void realmSet$myAnswer(String value);
}
