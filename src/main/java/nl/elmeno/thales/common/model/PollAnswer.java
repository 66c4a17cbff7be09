package nl.elmeno.thales.common.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One answer of a poll; selected marks the answer the user chose.
 */
public class PollAnswer extends RealmObject {

    /**
     * This key is the primary key, so copyToRealmOrUpdate with a copy replaces the stored answer
     * with the same id.
     */
    @PrimaryKey
    private int answerId;
    private String text;
    private boolean selected;

    public int getAnswerId() {
        return answerId;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * An unmanaged copy with the given selection, e.g. to store with copyToRealmOrUpdate; null for
     * null.
     */
    public static PollAnswer copyWithSelected(PollAnswer answer, boolean selected) {
        if (answer == null) {
            return null;
        }
        PollAnswer copy = new PollAnswer();
        copy.answerId = answer.answerId;
        copy.text = answer.text;
        // Only selected can differ from the original; the id and text are copied unchanged.
        copy.selected = selected;
        return copy;
    }
}
