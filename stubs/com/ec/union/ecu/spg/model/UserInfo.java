/* Stand-in for the ECUnion sign-in SDK (not in this repository, not served): a signed-in user. */
package com.ec.union.ecu.spg.model;

public class UserInfo {

    private final String mUserId;
    private final String mUserName;

    public UserInfo(String userId, String userName) {
        mUserId = userId;
        mUserName = userName;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + mUserId + ", userName=" + mUserName + "}";
    }
}
