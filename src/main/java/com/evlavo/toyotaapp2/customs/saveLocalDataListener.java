/*
 * Declares a callback with one method that takes no arguments and returns nothing.
 */
package com.evlavo.toyotaapp2.customs;

public interface saveLocalDataListener {
	void saveLocalData();
}
