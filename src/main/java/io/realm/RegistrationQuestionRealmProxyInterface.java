/*
 * Declares realmGet$/realmSet$ accessor pairs for a registration question: an int id, String
 * question, type and myAnswer, a boolean mandatory, and a RealmList of Answer.
 */
package io.realm;

import nl.elmeno.thales.common.model.Answer;

public interface RegistrationQuestionRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$question();
    public void realmSet$question(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public boolean realmGet$mandatory();
    public void realmSet$mandatory(boolean value);
    public RealmList<Answer> realmGet$answers();
    public void realmSet$answers(RealmList<Answer> value);
    public String realmGet$myAnswer();
    public void realmSet$myAnswer(String value);
}
