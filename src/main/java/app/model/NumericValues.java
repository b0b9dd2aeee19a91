/*
 * Serializable holder pairing a long value and a float value, either of which may be null.
 */
package app.model;

import java.io.Serializable;

public class NumericValues implements Serializable {

    public Long longValue;

    public Float floatValue;

}
