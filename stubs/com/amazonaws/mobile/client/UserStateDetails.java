// Stand-in for the AWS mobile client's user state, answered by federatedSignIn.
package com.amazonaws.mobile.client;

public final class UserStateDetails {
    /**
     * This holds a plain String, where the real class holds a UserState enum.
     */
    private final String userState;

    public UserStateDetails(String userState) {
        this.userState = userState;
    }

    /** "SIGNED_IN" after a federated sign-in. */
    public String getUserState() {
        return userState;
    }
}
