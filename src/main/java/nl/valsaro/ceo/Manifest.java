package nl.valsaro.ceo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Custom permission string built from the application id and used for C2D messaging.
     */
    public static final String C2D_MESSAGE = "nl.valsaro.ceo.permission.C2D_MESSAGE";
  }
}
