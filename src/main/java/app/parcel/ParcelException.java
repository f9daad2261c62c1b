/*
 * Checked exception that carries only a message, with no cause.
 */
package app.parcel;

public class ParcelException extends Exception {
    public ParcelException(String res) {
        super(res);
    }
}
