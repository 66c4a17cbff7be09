/*
 * Declares realmGet$/realmSet$ accessor pairs for a survey: id, title, description, a
 * featuredImage link to Image, two boolean flags, a long dateTimestamp, closingText, and a
 * RealmList of SurveyQuestion.
 */
package io.realm;

import ma.lib.core.entity.Image;

import nl.elmeno.thales.common.model.SurveyQuestion;

public interface SurveyRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public Image realmGet$featuredImage();
    public void realmSet$featuredImage(Image value);
    /**
     * allowAnonymous and anonymous are separate boolean pairs, and nothing in this interface links
     * one to the other.
     */
    public boolean realmGet$allowAnonymous();
    public void realmSet$allowAnonymous(boolean value);
    public boolean realmGet$anonymous();
    public void realmSet$anonymous(boolean value);
    /**
     * The timestamp is a primitive long, so it always has a value and cannot be null.
     */
    public long realmGet$dateTimestamp();
    public void realmSet$dateTimestamp(long value);
    public String realmGet$closingText();
    public void realmSet$closingText(String value);
    public RealmList<SurveyQuestion> realmGet$questions();
    public void realmSet$questions(RealmList<SurveyQuestion> value);
}
