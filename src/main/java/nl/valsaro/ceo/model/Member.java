/*
 * Person reference with id, full name, picture and first and last names, either filled by Gson or
 * built from an Account by createFrom. getShortcode derives initials for display.
 */
package nl.valsaro.ceo.model;

import com.google.gson.annotations.SerializedName;

public class Member {
    private int id;
    private String name;
    private Picture picture;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Picture getPicture() {
        return picture;
    }

    public String getFirstName() {
        return firstName;
    }

    public static Member createFrom(Account account) {
        Member member = new Member();
        // Account ids are strings here; a non-numeric id throws NumberFormatException.
        member.id = Integer.parseInt(account.getId());
        member.name = account.getFullName();
        member.firstName = account.getFirstName();
        member.lastName = account.getLastName();
        member.picture = new Picture(account.getImageUrl());

        return member;
    }

    public String getShortcode() {
        // Initials from the first letters of both names, so names starting with A and B give "AB";
        // either name null gives an empty string, while an empty name would throw on charAt(0).
        return (firstName != null && lastName != null) ? "" + firstName.charAt(0) + lastName.charAt(0) : "";
    }
}
