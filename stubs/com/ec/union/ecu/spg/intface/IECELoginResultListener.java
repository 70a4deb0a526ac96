/* Stand-in for the ECUnion sign-in SDK (not in this repository, not served): a login's result. */
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

public interface IECELoginResultListener {

    void onSuccess(UserInfo userInfo);

    void onFailure(String errMsg);
}
