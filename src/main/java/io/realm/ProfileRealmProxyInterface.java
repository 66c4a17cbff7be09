/*
 * Declares realmGet$ and realmSet$ accessor pairs for each stored profile field. The fields are
 * plain int and String values, single links to Location, FunctionTitle and Image, and RealmList
 * collections of Department, Hobby and Expertise.
 */
package io.realm;

import ma.lib.core.entity.Image;
import ma.lib.profile.Department;
import ma.lib.profile.Expertise;
import ma.lib.profile.FunctionTitle;
import ma.lib.profile.Hobby;
import ma.lib.profile.Location;

public interface ProfileRealmProxyInterface {
    /**
     * id and credits are int, so reading them cannot yield null, unlike the String, link and list
     * accessors.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$firstName();
    public void realmSet$firstName(String value);
    public String realmGet$lastName();
    public void realmSet$lastName(String value);
    public String realmGet$bio();
    public void realmSet$bio(String value);
    public int realmGet$credits();
    public void realmSet$credits(int value);
    public Location realmGet$location();
    public void realmSet$location(Location value);
    public String realmGet$office();
    public void realmSet$office(String value);
    public RealmList<Department> realmGet$department();
    public void realmSet$department(RealmList<Department> value);
    public FunctionTitle realmGet$jobTitle();
    public void realmSet$jobTitle(FunctionTitle value);
    public RealmList<Hobby> realmGet$hobbies();
    public void realmSet$hobbies(RealmList<Hobby> value);
    public RealmList<Expertise> realmGet$expertises();
    public void realmSet$expertises(RealmList<Expertise> value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    /**
     * age is typed String here, not a number.
     */
    public String realmGet$age();
    public void realmSet$age(String value);
    public String realmGet$emailAddress();
    public void realmSet$emailAddress(String value);
    public String realmGet$facebookAccount();
    public void realmSet$facebookAccount(String value);
    public String realmGet$linkedinAccount();
    public void realmSet$linkedinAccount(String value);
    public String realmGet$twitterAccount();
    public void realmSet$twitterAccount(String value);
    /**
     * The picture link uses Image from ma.lib.core.entity, not a class from the profile package.
     */
    public Image realmGet$profilePicture();
    public void realmSet$profilePicture(Image value);
}
