/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is logged and passed to
 * sendRegistrationToServer, and each incoming message is logged.
 */
package com.jalrora

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class SellerFirebaseService : FirebaseMessagingService()
{
    override fun onNewToken(token: String)
    {
        super.onNewToken(token)
        Log.i("SellerFirebaseService ", "Refreshed token :: $token")
        sendRegistrationToServer(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage)
    {
        super.onMessageReceived(remoteMessage)
        // This logs only the RemoteMessage's toString, not its data payload.
        Log.i("SellerFirebaseService ", "Message :: $remoteMessage")
    }

    private fun sendRegistrationToServer(token: String?) {}
}
