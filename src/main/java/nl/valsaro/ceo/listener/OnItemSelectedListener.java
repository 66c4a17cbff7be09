/*
 * Callback contract that receives whichever object was selected, typed only as Object.
 */
package nl.valsaro.ceo.listener;

public interface OnItemSelectedListener {
    void onSelected(Object data);
}
