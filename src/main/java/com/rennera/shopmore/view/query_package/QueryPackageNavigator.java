/*
 * Declares the navigation requests a query package screen makes of its host.
 */
package com.rennera.shopmore.view.query_package;

public interface QueryPackageNavigator {
    void finishWithResult(int i);

    void navigateToPackageDetail(int i);

    void navigateToRegister();
}
