/* Stand-in for the ECUnion sign-in SDK (not in this repository, not served): the quit dialog's answer. */
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {

    void onQuit();

    void onCancel();
}
