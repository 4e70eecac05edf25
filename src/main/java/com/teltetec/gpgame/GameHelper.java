package com.teltetec.gpgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.teltetec.sdk.util.LogUtil;

/**
 * Signs the player in to Play Games through a GoogleApiClient and tells a listener how it went.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code of the sign-in screen whose result comes back through onActivityResult.
     */
    public static final int RC_RESOLVE = 9001;
    /**
     * Key in the connection hint under which onConnected looks for an invitation id.
     */
    private static final String EXTRA_INVITATION = "invitation";

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    /**
     * Why a sign-in failed: the service's error code.
     */
    public static class SignInFailureReason {
        private final int mServiceErrorCode;

        public SignInFailureReason(int serviceErrorCode) {
            mServiceErrorCode = serviceErrorCode;
        }

        @Override
        public String toString() {
            return "SignInFailureReason(serviceErrorCode:" + mServiceErrorCode + ")";
        }
    }

    private Activity mActivity;
    private GoogleApiClient mGoogleApiClient;
    private GameHelperListener mListener;
    private boolean mDebugLog = false;
    /**
     * True once the player signed in and until the player signs out.
     */
    private boolean mConnectOnStart = false;
    /**
     * Limits how many times onStart connects for a player who has not signed in yet. With 3, the
     * fourth such start does not connect.
     */
    private int mMaxAutoSignInAttempts = 3;
    /**
     * Counts those connects across onStart calls and is never reset here, so once the limit is
     * reached only a sign-in makes starts connect again.
     */
    private int mAutoSignInAttempts = 0;
    private SignInFailureReason mSignInFailureReason;
    private String mInvitationId;

    /**
     * clientsToUse is the set of clients wanted; the Games client is the only one here.
     */
    public GameHelper(Activity activity, int clientsToUse) {
        mActivity = activity;
    }

    public void setMaxAutoSignInAttempts(int max) {
        mMaxAutoSignInAttempts = max;
    }

    /**
     * Builds the Games client; called again, it builds a new one for the listener given.
     */
    public void setup(GameHelperListener listener) {
        mListener = listener;
        // Must run before onStart, onActivityResult, beginUserInitiatedSignIn or reconnectClient,
        // which use the client without a null check.
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }

    /**
     * Connects when sign-in is wanted: the player signed in before and has not signed out, or
     * automatic attempts remain.
     */
    public void onStart(Activity activity) {
        // Kept so that dialogs built later use the current screen.
        mActivity = activity;
        if (mConnectOnStart) {
            mGoogleApiClient.connect();
        } else if (mAutoSignInAttempts < mMaxAutoSignInAttempts) {
            mAutoSignInAttempts++;
            debugLog("Auto sign-in attempt " + mAutoSignInAttempts);
            mGoogleApiClient.connect();
        }
    }

    public void onStop() {
        // The null check lets onStop run before setup.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    public void setGameHelperListener(GameHelperListener listener) {
        mListener = listener;
    }

    /**
     * The sign-in screen's result: OK connects again, anything else ends the sign-in as failed.
     */
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // Results for other request codes are ignored, so a screen can pass every result through
        // here.
        if (requestCode != RC_RESOLVE) {
            return;
        }
        if (responseCode == Activity.RESULT_OK) {
            mGoogleApiClient.connect();
        } else {
            // A cancelled sign-in screen stops the reconnect on start. Automatic attempts still
            // count against their limit.
            mConnectOnStart = false;
            signInFailed(new SignInFailureReason(responseCode));
        }
    }

    public GoogleApiClient getApiClient() {
        return mGoogleApiClient;
    }

    public boolean isSignedIn() {
        return mGoogleApiClient != null && mGoogleApiClient.isConnected();
    }

    public void beginUserInitiatedSignIn() {
        mGoogleApiClient.connect();
    }

    /**
     * Signs out; the next start does not reconnect.
     */
    public void signOut() {
        mConnectOnStart = false;
        // When not connected, only the flag is cleared.
        if (isSignedIn()) {
            // Games.signOut needs a connected client, so it runs before disconnect.
            Games.signOut(mGoogleApiClient);
            mGoogleApiClient.disconnect();
        }
    }

    public Dialog makeSimpleDialog(String message) {
        return new AlertDialog.Builder(mActivity).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    public Dialog makeSimpleDialog(String title, String message) {
        return new AlertDialog.Builder(mActivity).setTitle(title).setMessage(message)
                .setNeutralButton(android.R.string.ok, null).create();
    }

    public void enableDebugLog(boolean enabled) {
        mDebugLog = enabled;
    }

    /**
     * The invitation the game was started from, null when none.
     */
    public String getInvitationId() {
        return mInvitationId;
    }

    public void reconnectClient() {
        mGoogleApiClient.reconnect();
    }

    public boolean hasSignInError() {
        return mSignInFailureReason != null;
    }

    public SignInFailureReason getSignInError() {
        return mSignInFailureReason;
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        debugLog("onConnected");
        // A success clears the last failure, so hasSignInError turns false.
        mSignInFailureReason = null;
        mConnectOnStart = true;
        // Set again on every connect. A null hint, or a hint without the key, leaves no
        // invitation.
        mInvitationId = (connectionHint != null) ? connectionHint.getString(EXTRA_INVITATION) : null;
        if (mListener != null) {
            mListener.onSignInSucceeded();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        signInFailed(new SignInFailureReason(result.getErrorCode()));
    }

    private void signInFailed(SignInFailureReason reason) {
        // The reason is kept until the next onConnected.
        mSignInFailureReason = reason;
        debugLog("Sign-in failed: " + reason);
        if (mListener != null) {
            mListener.onSignInFailed();
        }
    }

    private void debugLog(String message) {
        if (mDebugLog) {
            LogUtil.d("GameHelper: " + message);
        }
    }
}
