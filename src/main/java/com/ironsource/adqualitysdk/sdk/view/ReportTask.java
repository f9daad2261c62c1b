/*
 * Holds only the callback given at construction, as a final field; the items arrive as a raw List.
 */
package com.ironsource.adqualitysdk.sdk.view;

import java.util.List;

/**
 * A request for a list of items; its callback receives them.
 */
final class ReportTask {
    final ItemsCallback callback;

    ReportTask(ItemsCallback callback) {
        this.callback = callback;
    }

    /** Told the items a report found. */
    interface ItemsCallback {
        void onItems(List items);
    }
}
