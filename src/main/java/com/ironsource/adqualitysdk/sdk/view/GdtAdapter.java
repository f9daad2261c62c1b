/*
 * Only passes the name to AdapterBase; everything else is inherited from it.
 */
package com.ironsource.adqualitysdk.sdk.view;

/**
 * The adapter of Tencent GDT: it offers the scripts what every adapter offers.
 */
final class GdtAdapter extends AdapterBase {
    GdtAdapter(String name) {
        super(name);
    }
}
