/*
 * Fixed set of account groups, each pairing a numeric id with a display label. The ids are not
 * consecutive, so a group is identified by its id, not its ordinal.
 */
package nl.valsaro.ceo.model;

public enum AccountGroup {
    TMOBILE(1, "T-mobile"),
    OBERON(5, "Oberon"),
    AMP(10, "AMP"),
    CENDRIS(15, "Cendris"),
    FAN(20, "Fan"),
    KLANT_EXPERT(25, "Klant Expert"),
    VANAD(30, "Vanad"),
    ASR(31, "ASR"),
    HAARLEMMERMEER(32, "Gemeente Haarlemmermeer"),
    RUUD(33, "Testgroep Bas"),
    EMPOWER_SOCIETY(34, "Empower Society"),
    VRIENDEN_VAN_TMOBILE(35, "Vrienden van T-Mobile"),
    YT(36, "YT");

    private final int id;
    private final String name;

    AccountGroup(int id, String  name) {
        this.id = id;
        this.name = name;
    }

    public final int getId() {
        return id;
    }

    /**
     * Returns the display label, not the constant's name(); for RUUD this gives "Testgroep Bas".
     */
    public final String getName() {
        return name;
    }

}
