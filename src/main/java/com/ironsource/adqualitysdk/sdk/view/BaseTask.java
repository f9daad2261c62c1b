package com.ironsource.adqualitysdk.sdk.view;

/**
 * A unit of work that TaskRunner or a Handler runs.
 */
abstract class BaseTask implements Runnable {
}
