/*
 * Two-method module contract; both calls take no arguments and return nothing.
 */
package app.glide;

@Deprecated
public interface ConfigModule {
    void initialize();

    void register();
}
