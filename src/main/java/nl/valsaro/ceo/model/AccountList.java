/*
 * Holds the accounts list read from an API response under the "accounts" key, with value-based
 * equality. equals and hashCode depend only on that list, and canEqual lets the other side of a
 * comparison refuse equality, so a subclass can opt out.
 */
package nl.valsaro.ceo.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of accounts, used for deserialization of API response
 */
public class AccountList {
    @SerializedName("accounts")
    List<Account> accounts;

    protected boolean canEqual(Object o) {
        return o instanceof AccountList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountList)) {
            return false;
        }
        AccountList other = (AccountList) o;
        // Asking the other object, not this one, keeps equals symmetric when a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        List<Account> thisAccounts = getAccounts();
        List<Account> otherAccounts = other.getAccounts();
        return thisAccounts == null ? otherAccounts == null : thisAccounts.equals(otherAccounts);
    }

    @Override
    public int hashCode() {
        List<Account> thisAccounts = getAccounts();
        // A null list hashes to 59, which agrees with equals treating two null lists as equal.
        return 59 + (thisAccounts == null ? 0 : thisAccounts.hashCode());
    }

    public void setAccounts(List<Account> accounts) {
        this.accounts = accounts;
    }

    @Override
    public String toString() {
        return "AccountList(accounts=" + getAccounts() + ")";
    }

    public List<Account> getAccounts() {
        return accounts;
    }
}
