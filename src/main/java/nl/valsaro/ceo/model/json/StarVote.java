/*
 * Star vote read from JSON: stars given with a description and date, from one account to another.
 * The sender arrives as a list, of which only the first element is used.
 */
package nl.valsaro.ceo.model.json;

import java.util.Date;
import java.util.List;

import nl.valsaro.ceo.util.DateUtil;

public class StarVote {

    public int id;
    public Date date;
    public int stars;
    public List<Account> account;
    public Account accountTo;
    public String description;

    public String showDescription() {
        // Gives the description in quotes, then a line break, then the date as formatted by
        // DateUtil.
        return "\"" + description + "\"\n"  + DateUtil.showDate(date);
    }

    /**
     * Returns null both when the list is missing and when it is empty.
     */
    public Account getAccountFrom() {
        return account != null && account.size() > 0 ? account.get(0) : null;
    }

    public static class Account {
        public int id;
        public String name;
        public String function_title;
        public String function_description;
        public String bio;
        public boolean isDeleted;
        public nl.valsaro.ceo.model.Account.Stars stars;
        public Image picture;
    }

}
