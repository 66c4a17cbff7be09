/*
 * Assigns each bindable property and layout variable name an int id. The ids run in alphabetical
 * order of name from 1, with _all fixed at 0. The mappers' lookup tables and the setVariable
 * checks compare against these values, so an id and its name must stay in step everywhere.
 */
package ma.feature.giveaways;

public class BR {
    /**
     * 0 stands for every property at once.
     */
    public static final int _all = 0;
    public static final int active = 1;
    public static final int answer = 2;
    public static final int canAccept = 3;
    public static final int colored = 4;
    /**
     * The empty content binding tests variableId against 5, which matches this value.
     */
    public static final int content = 5;
    public static final int count = 6;
    public static final int emptyContent = 7;
    public static final int event = 8;
    public static final int header = 9;
    public static final int image = 10;
    public static final int item = 11;
    public static final int like = 12;
    public static final int loading = 13;
    public static final int loggedIn = 14;
    public static final int mandatory = 15;
    public static final int message = 16;
    public static final int model = 17;
    public static final int news = 18;
    public static final int number = 19;
    public static final int profile = 20;
    public static final int profileVisible = 21;
    public static final int question = 22;
    public static final int selected = 23;
    public static final int showLike = 24;
    /**
     * The mappers list 25 under the name stub, in step with this constant.
     */
    public static final int stub = 25;
    public static final int subscript = 26;
    public static final int survey = 27;
    public static final int tag = 28;
    public static final int tagNumber = 29;
    public static final int text = 30;
    public static final int title = 31;
    public static final int url = 32;
    public static final int vacancy = 33;
}
