package nl.elmeno.thales;

/**
 * This class is used to trigger writing the data binding classes.
 */
public class DataBindingTriggerClass {
}
