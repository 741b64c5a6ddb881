/*
 * Gives the app one place for its Firebase reads and writes: Firestore paths for users, live
 * polls, the social feed, public and private chat, plus a Storage folder. Nearly every path is
 * rooted at a collection named by the stored "MB_current_event_code" preference; getAppVersion and
 * getUpdaterRef take the event code as a parameter instead. Live data reaches callers through
 * snapshot listeners whose registrations sit in fields, and several methods remove the old
 * registration before storing a new one. Writes either set new auto-ID documents built as hash
 * maps with a fixed shape, or read an existing document, change part of it, and update it. Results
 * reach callers only through callbacks, which run when Firestore answers.
 */
package com.tortavia.app.data

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import timber.log.Timber
import java.io.Serializable
import java.util.Date

/**
 * Each path getter reads the event code from preferenceRepository at call time, so changing the
 * stored code redirects later calls. References built before the change keep the old root.
 */
class FirebaseRepository(var preferenceRepository: PreferenceRepository) {
    private val db = Firebase.firestore
    /**
     * Each field holds the latest registration of one kind of listener, so starting that listener
     * again can detach the previous one first and keep one active per kind.
     */
    private var feedListener: ListenerRegistration? = null
    private var globalChatListener: ListenerRegistration? = null
    private var livePollListener: ListenerRegistration? = null
    private var commentsListener: ListenerRegistration? = null
    private var bookmarkListener: ListenerRegistration? = null

    private fun getFirebaseCollection(): CollectionReference {
        // The collection name comes straight from the preference, so every ref below, and the
        // Storage folder in getFBEventStorageReference, moves together when the event changes.
        return db.collection(preferenceRepository.getStringValue("MB_current_event_code"))
    }

    fun getUsersRef(): CollectionReference {
        // User profiles and bookmark arrays live in the "users" collection under the event's
        // "contents" document; the bookmark methods below index it by user id.
        return getFirebaseCollection()
            .document("contents")
            .collection("users")
    }

    fun getLivePollRef(): CollectionReference {
        return getFirebaseCollection()
            .document("contents")
            .collection("livepoll")
    }

    private fun getChatPlatformRef(): DocumentReference {
        // Private rooms and the global chat room both hang off this one document.
        return getFirebaseCollection().document("chat_platform")
    }

    fun getPrivateChatsRef(): CollectionReference {
        return getChatPlatformRef().collection("chat_rooms")
    }

    private fun getSocialNetworkPlatformRef(): DocumentReference {
        return getFirebaseCollection().document("social_network_platform")
    }

    private fun getAppConfigRef(): DocumentReference {
        return getFirebaseCollection().document("app_config")
    }

    private fun getFirebaseStorage(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

    private fun getFBStorageReference(): StorageReference {
        return getFirebaseStorage().reference
    }

    fun getFBEventStorageReference(): StorageReference {
        // Uses the same event code as Firestore, so files uploaded through this reference are
        // grouped in one Storage folder per event.
        return getFBStorageReference().child(preferenceRepository.getStringValue("MB_current_event_code"))
    }

    fun getAppVersion(eventCode: String, callback: (arrayListObject: ArrayList<String>) -> Unit) {
        // Builds its path from the eventCode argument rather than the preference, so it does not
        // depend on an event code being stored.
        val document = db.collection(eventCode)
            .document("app_config")

        document.get()
            .addOnSuccessListener { documentSnapshot ->
                if (documentSnapshot.exists() && documentSnapshot.contains("app_version")) {
                    // The cast checks only that the value is an ArrayList; the element type is not
                    // checked.
                    callback(documentSnapshot.get("app_version") as ArrayList<String>)
                } else {
                    // A missing document or field gives an empty list. Only a success listener is
                    // attached, so a failed read never calls the callback.
                    callback(arrayListOf())
                }
            }
    }

    fun getSocialPlatformRef(
        eventCode: String,
        callback: (arrayListObject: ArrayList<DocumentSnapshot>) -> Unit
    ) {
        // The visibility filters match the isHidden false and isPublish true values that
        // addTextPostSocial and addImagePostSocial write, so new posts match as soon as they are
        // created.
        val document = getSocialNetworkPlatformRef()
            .collection("activity_feed")
            .whereEqualTo("isHidden", false)
            .whereEqualTo("isPublish", true)

        // Detaching the previous registration means a second call replaces the earlier callback
        // instead of adding a second live feed.
        feedListener?.remove()
        feedListener = document.addSnapshotListener { snapshot, exception ->
            callback((snapshot?.documents as? ArrayList<DocumentSnapshot>) ?: arrayListOf())

        }
    }

    fun getSocialNetworkNewDocument(collection: String): DocumentReference {
        return getSocialNetworkPlatformRef().collection(collection).document()
    }

    fun getGlobalChatRef(
        eventCode: String,
        callback: (arrayListObject: ArrayList<DocumentSnapshot>) -> Unit
    ) {
        // These filters match the flags written by addTextMessage and addImageMsgPublicChat.
        val document = getChatPlatformRef()
            .collection("global_chat_room")
            .whereEqualTo("isHidden", false)
            .whereEqualTo("isPublish", true)

        globalChatListener?.remove()
        globalChatListener = document.addSnapshotListener { snapshot, exception ->
            callback((snapshot?.documents as? ArrayList<DocumentSnapshot>) ?: arrayListOf())

        }
    }

    fun getLivePollRef(
        eventCode: String,
        callback: (arrayListObject: ArrayList<DocumentSnapshot>) -> Unit
    ) {
        // Calls the parameterless overload for the collection, then keeps only polls whose
        // is_active is true.
        val document = getLivePollRef()
            .whereEqualTo("is_active", true)

        livePollListener?.remove()
        livePollListener = document.addSnapshotListener { snapshot, exception ->
            callback((snapshot?.documents as? ArrayList<DocumentSnapshot>) ?: arrayListOf())

        }
    }

    fun getPrivateChatRef(userId: String, callback: (querySnapshot: QuerySnapshot, String) -> Unit) {
        val document = getPrivateChatsRef()
            .whereEqualTo("type", "people")
            .whereArrayContains("userIds", userId.toIntOrNull() ?: 0)

        document.get()
            .addOnSuccessListener { querySnapshot ->
                callback(querySnapshot, userId)
            }
    }

    fun getBookmarkRef(userId: String, callback: (documentSnapshot: DocumentSnapshot) -> Unit) {
        // An empty id does nothing at all: no listener is set, and any earlier bookmark listener
        // stays active.
        if (userId.isNotEmpty()) {
            val document = getUsersRef().document(userId)
            bookmarkListener?.remove()
            bookmarkListener = document.addSnapshotListener { documentSnapshot, exception ->
                if (documentSnapshot != null) {
                    callback(documentSnapshot)
                }

            }
        }
    }

    fun getUpdaterRef(eventCode: String, callback: (documentSnapshot: DocumentSnapshot) -> Unit) {
        // Like getAppVersion, this reads the explicit event code, not the stored one.
        val document = db.collection(eventCode)
            .document("all_updates")
        document.addSnapshotListener { documentSnapshot, exception ->
            if (documentSnapshot != null) {
                callback(documentSnapshot)
            }

        }
    }

    fun getUserRef(id: String, callback: (documentSnapshot: DocumentSnapshot) -> Unit) {
        val document = getUsersRef().document(id)
        // One-time read. A missing user still reaches the callback as a snapshot with exists()
        // false; a failed read does not.
        document.get()
            .addOnSuccessListener { documentSnapshot ->
                callback(documentSnapshot)

            }
    }

    fun firebaseSignOut() {
        FirebaseAuth.getInstance().signOut()
    }

    fun firebaseSignInUserWithToken(token: String) {
        // The outcome is only logged; no caller is told whether the sign-in succeeded.
        FirebaseAuth.getInstance().signInWithCustomToken(token)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    Timber.tag("FirebaseAuth").w("Login Success")
                } else {
                    Timber.tag("FirebaseAuth").e("Login Failed")
                }

            }
    }

    fun firebaseSigniInAnonymously() {
        // No completion listener is attached, so the result of the anonymous sign-in is not
        // observed here.
        FirebaseAuth.getInstance().signInAnonymously()
    }

    /**
     * The type parameter names the array field in the user document that holds the bookmarked ids.
     */
    fun removeBookmark(userId: String, bookmarkedIdToRemove: String?, type: String) {
        var userDocument = getUsersRef().document(userId)

        val document = userDocument.get().addOnSuccessListener { documentSnapshot ->
            if (documentSnapshot.exists()) {
                val take = documentSnapshot.data?.get(type)
                // Nothing changes when the user document or the field is missing. arrayRemove
                // drops every element equal to the id and does nothing if the id is absent.
                if (take != null) {
                    userDocument.update(type, FieldValue.arrayRemove(bookmarkedIdToRemove))

                }

            }
        }
    }

    /**
     * Handles three cases. With type "sessions" and id "12": an existing field gets "12" added
     * through arrayUnion, and no duplicate is made. An existing document without the field is
     * merged to {sessions: ["12"]}. A missing document is created as just {sessions: ["12"]}.
     */
    fun addBookmark(userId: String, bookmarkedId: String?, type: String) {
        var userDocument = getUsersRef().document(userId)

        val document = userDocument.get().addOnSuccessListener { documentSnapshot ->
            if (documentSnapshot.exists()) {
                val take = documentSnapshot.data?.get(type)
                // Comparing by identity against null gives the same result as != here.
                if (take !== null) {
                    userDocument.update(type, FieldValue.arrayUnion(bookmarkedId))
                }
                else{
                    val data = hashMapOf(
                        type to arrayListOf(bookmarkedId)
                    )
                    // The merge keeps the user's other fields and only adds the new array.
                    userDocument.set(data, SetOptions.merge())
                }
            } else {

                val userHashmap = hashMapOf(
                    type to arrayListOf(bookmarkedId)
                )
                // No merge option is needed because this branch runs only when the document does
                // not exist.
                userDocument.set(userHashmap)
            }
        }
    }

    fun getCommentsRef(postId: String, callback: (querySnapshot: QuerySnapshot?) -> Unit) {
        val document = getSocialNetworkPlatformRef().collection("activity_feed")
            .document(postId).collection("comments").orderBy("date")

        commentsListener?.remove()
        commentsListener = document.addSnapshotListener { snapshot, exception ->
            Timber.tag("getCommentsRef").w(snapshot?.documents.toString());
            // On an error the snapshot is null and is passed on as is, so the callback must handle
            // null.
            callback(snapshot)

        }
    }

    /**
     * The comment is written under the post, then the post's own "comments" summary is read and
     * rewritten in one transaction, with the count raised by one. For example, number 3 becomes 4, and the user is
     * added to users once.
     */
    fun addNewComment(postId: String, text: String, userId: String) {
        val collectionDocument = getSocialNetworkPlatformRef().collection("activity_feed")
            .document(postId).collection("comments").document()

        // imgUrl false marks a text-only entry, as addTextPostSocial does. A non-numeric userId is
        // stored as null.
        val comment = hashMapOf(
            "id" to collectionDocument.id,
            "text" to text,
            "imgUrl" to false,
            "type" to "text",
            "date" to Date().time,
            "userId" to userId.toLongOrNull(),
            "subComments" to hashMapOf(
                "number" to 0,
                "users" to arrayListOf<Long>()
            ),
            "likes" to hashMapOf(
                "number" to 0,
                "users" to arrayListOf<Long>()
            )
        )

        // This write is not awaited. The transaction below starts at once and does not depend on
        // it succeeding.
        collectionDocument.set(comment)

        //Update Post for new comments
        val document = getSocialNetworkPlatformRef().collection("activity_feed")
            .document(postId)

        // The transaction reads the post and writes it back. Firestore reruns it if the post
        // changes in between, so two comments added at once still give two increments.
        db.runTransaction { transaction ->
            val documentSnapshot = transaction.get(document)
            val currentCommentsCounter =
                ((documentSnapshot.data?.get("comments") as? HashMap<*, *>)?.get("number") as Long)
            val currentCommentsUsers =
                ((documentSnapshot.data?.get("comments") as? HashMap<*, *>)?.get("users") as ArrayList<String>)
            if (!currentCommentsUsers.contains(userId)) {
                currentCommentsUsers.add(userId)
            }
            val postData = hashMapOf(
                "number" to currentCommentsCounter + 1,
                "users" to currentCommentsUsers
            )
            // Replaces the whole comments map with the new number and the users list.
            transaction.update(document, "comments", postData)
            // The transaction returns no value.
            null
        }

    }

    fun sendChatMsg(roomId: String, senderId: String, message: String) {
        // Auto-ID message document in the room's messages subcollection. Its id is reused as
        // lastMessageId below.
        val newMessageDoc = getPrivateChatsRef()
            .document(roomId)
            .collection("messages")
            .document()
        val newMessageId = newMessageDoc.id
        // A single timestamp is used for both writes, so the room summary's time equals the
        // message's date.
        val msgTimestamp = Date().time
        var messageObject = hashMapOf(
            "id" to newMessageId,
            "text" to message,
            "sender_id" to senderId.toLong(),
            "type" to "text",
            "date" to msgTimestamp,
            "roomId" to roomId

        )
        newMessageDoc.set(messageObject)

        // Updates the room summary fields that getUnreadChatRoomsFromFireBase compares with each
        // user's last_read_message. The sender is stored as Long to match the Long userId used
        // there.
        getPrivateChatsRef()
            .document(roomId)
            .update(
                mapOf(
                    "lastMessageId" to newMessageId,
                    "lastMessageSenderId" to senderId.toLong(),
                    "lastMessageTimeStamp" to msgTimestamp,
                    "lastMessageText" to message
                )
            )

    }


    fun addTextMessage(text: String, userId: String) {
        val newChatMsgDoc =
            getChatPlatformRef().collection("global_chat_room").document()

        // The visibility flags match the getGlobalChatRef filter, and the empty "reported" map is
        // the one reportPublicChat later fills.
        val chatMsg = hashMapOf(
            "id" to newChatMsgDoc.id,
            "type" to "text",
            "text" to text,
            "userId" to userId.toLong(),
            "date" to Date().time,
            "reported" to hashMapOf(
                "isReported" to false,
                "users" to arrayListOf<Long>()
            ),
            "isHidden" to false,
            "isPublish" to true
        )

        newChatMsgDoc.set(chatMsg)

    }

    fun editPublicChat(chatCollection: String, message: String?, msgId: String?) {
        val newChatMsgDoc =
            getChatPlatformRef().collection(chatCollection)
        // Only the text field changes. A Firestore update fails if the document does not exist.
        newChatMsgDoc.document(msgId ?: "")
            .update("text", message)

    }

    fun removePublicChat(chatCollection: String, msgId: String?) {
        // The collection name is given by the caller, so this works for any chat collection under
        // chat_platform.
        val newChatMsgDoc =
            getChatPlatformRef().collection(chatCollection)
        newChatMsgDoc.document(msgId ?: "")
            .delete()


    }

    fun reportPublicChat(msgId: String?, userId: String) {
        val newChatMsgDoc =
            getChatPlatformRef().collection("global_chat_room")
        // Reads the message first, so the user can be added to the existing reporters list.
        newChatMsgDoc.document(msgId ?: "").get()
            .addOnSuccessListener { documentSnapshot ->
                val itemData =
                    ((documentSnapshot.data?.get("reported") as? HashMap<*, *>)?.get("users") as java.util.ArrayList<String>)
                if (!itemData.contains(userId)) {
                    itemData.add(userId)
                }
                // Marks the message as reported and writes the list back, with this user added
                // only once.
                val reportChat = hashMapOf(
                    "isReported" to true,
                    "users" to itemData
                )
                newChatMsgDoc.document(msgId ?: "")
                    .update("reported", reportChat)

            }

    }

    fun addImageMsgPublicChat(chatCollection: String, imageUrl: String, userId: String) {
        val newChatMsgDoc =
            getChatPlatformRef().collection(chatCollection).document()

        // Image messages carry the URL in imgUrl and have no text field, unlike addTextMessage.
        val chatMsg = hashMapOf(
            "id" to newChatMsgDoc.id,
            "type" to "image",
            "imgUrl" to imageUrl,
            "userId" to userId.toLong(),
            "date" to Date().time,
            "reported" to hashMapOf(
                "isReported" to false,
                "users" to arrayListOf<Long>()
            ),
            "isHidden" to false,
            "isPublish" to true
        )

        newChatMsgDoc.set(chatMsg)


    }

    fun updateLikeSocial(
        postCollection: String,
        postId: String,
        objToUpdate: HashMap<String, *>
    ) {
        // The collection is chosen by the caller. The whole likes map is replaced, so objToUpdate
        // must contain both number and users.
        val newChatMsgDoc =
            getSocialNetworkPlatformRef().collection(postCollection)
        newChatMsgDoc.document(postId)
            .update("likes", objToUpdate)
    }

    fun addImagePostSocial(
        postCollection: String,
        imageUrl: String,
        userId: String,
        chatText: String
    ) {
        // The feed listener reads only "activity_feed", so a post appears there only when
        // postCollection is that name.
        val newSocialPostDoc =
            getSocialNetworkPlatformRef().collection(postCollection).document()
        val chatMsg = hashMapOf(
            "id" to newSocialPostDoc.id,
            "postText" to chatText,
            "imgUrl" to imageUrl,
            "date" to Date().time,
            "comments" to hashMapOf(
                "number" to 0,
                "users" to arrayListOf<Long>()
            ),
            "likes" to hashMapOf(
                "number" to 0,
                "users" to arrayListOf<Long>()
            ),
            "reported" to hashMapOf(
                "isReported" to false,
                "users" to arrayListOf<Long>()
            ),
            "isHidden" to false,
            "isPublish" to true,
            "userId" to userId.toLong()
        )

        newSocialPostDoc.set(chatMsg)


    }

    fun editSocialWallImagePost(
        postCollection: String,
        imageUrl: String?,
        chatText: String,
        postId: String
    ) {
        val newSocialPostDoc =
            getSocialNetworkPlatformRef().collection(postCollection).document(postId)
        // A null imageUrl keeps the current image and changes only the text.
        if (imageUrl != null) {
            newSocialPostDoc.update("imgUrl", imageUrl)

        }
        // Two separate updates, so the image and the text are not changed atomically.
        newSocialPostDoc.update("postText", chatText)

    }

    fun addTextPostSocial(postCollection: String, userId: String, chatText: String) {
        val newSocialPostDoc =
            getSocialNetworkPlatformRef().collection(postCollection).document()
        val chatMsg = hashMapOf(
            "id" to newSocialPostDoc.id,
            "postText" to chatText,
            "imgUrl" to false,
            "date" to Date().time,
            "comments" to hashMapOf(
                "number" to 0,
                "users" to arrayListOf<Long>()
            ),
            "likes" to hashMapOf(
                "number" to 0,
                "users" to arrayListOf<Long>()
            ),
            "reported" to hashMapOf(
                "isReported" to false,
                "users" to arrayListOf<Long>()
            ),
            "isHidden" to false,
            "isPublish" to true,
            "userId" to userId.toLong()
        )

        newSocialPostDoc.set(chatMsg)
    }

    fun reportPost(postId: String, userId: String) {
        // The whole reported map is replaced by a users list with only this reporter. For example,
        // users [5, 7] reported by "9" becomes [9]. A non-numeric id is stored as 0.
        val reportChat = hashMapOf(
            "isReported" to true,
            "users" to arrayListOf<Long>(userId.toLongOrNull() ?: 0)
        )

        getSocialNetworkPlatformRef().collection("activity_feed").document(postId)
            .update("reported", reportChat);
    }

    fun deletePost(postId: String) {
        // Deleting a Firestore document leaves its subcollections, such as the post's comments, in
        // place.
        getSocialNetworkPlatformRef().collection("activity_feed").document(postId)
            .delete();
    }

    fun getOrCreateRoom(
        roomName: String,
        usersArray: ArrayList<Long>,
        callback: (data: Map<String, Any>?) -> Unit
    ) {
        // roomName is used as the document id, so callers that build the same name for the same
        // users reach the same room.
        val newRoomRef = getPrivateChatsRef().document(roomName)
        newRoomRef
            .get()
            .addOnSuccessListener {
                if (it.exists()) {
                    // The room already exists
                    callback(it.data)
                } else {
                    // Room data with one entry per user
                    var roomDataObject = mutableMapOf(
                        "lastMessageId" to null,
                        "numberOfUsers" to usersArray.size,
                        "roomId" to roomName,
                        "isGroupRoom" to false,
                        "userIds" to usersArray,
                        "lastMessageSenderId" to null,
                        "lastMessageTimeStamp" to null,
                        "lastMessageText" to null,
                        "type" to "people"

                    )
                    // Adds one settings map per member, keyed by the id as a string. For
                    // usersArray [3, 8], numberOfUsers is 2 and keys "3" and "8" are added.
                    // muteRoom, blockContact, isBlocked, getStatusRoomMute,
                    // updateLatestMessageAsSeen and the unread counter all read these maps.
                    for (i in usersArray.indices) {
                        roomDataObject.put(usersArray[i].toString(), hashMapOf(
                            "blocked_users" to arrayListOf<Long>(),

                            "dont_show" to false,
                            "is_room_muted" to false,
                            "last_read_message" to null,
                            "user_public_key" to null


                        ))
                    }

                    //Create New Room if not exist
                    newRoomRef.set(roomDataObject)
                        .addOnSuccessListener {
                            // Read back the created room
                            newRoomRef.get()
                                .addOnSuccessListener {
                                    // Reading the room back gives the callback the stored data in
                                    // the same form as the existing-room branch. If the write or
                                    // the read fails, the callback is not called.
                                    callback(it.data)
                                }
                        }
                }
            }
    }


    /**
     * Read, change, write: the member's settings map is read, is_room_muted is set, and the whole
     * map is written back under the member's id. A missing map makes the cast throw and nothing is
     * written.
     */
    fun muteRoom(roomId: String, userId: String, muteUnmute: Boolean) {
        getPrivateChatsRef().document(roomId)
            .get().addOnSuccessListener { documentSnapshot ->
                val userSaveData =
                    (documentSnapshot.data?.get(userId) as HashMap<String, Any>)
                userSaveData.put("is_room_muted", muteUnmute)
                getPrivateChatsRef().document(roomId).update(userId, userSaveData)
            }
    }

    /**
     * Changes the blocked_users list inside myUserId's settings map, so the block is recorded on
     * the blocker's side. isBlocked reads that same list.
     */
    fun blockContact(roomId: String, myUserId: String, senderId: String, blockUnblock: Boolean) {
        getPrivateChatsRef().document(roomId)
            .get()
            .addOnSuccessListener { documentSnapshot ->
                var roomData = (documentSnapshot.data?.get(myUserId) as HashMap<String, Any>)
                val blockedBy = (roomData.get("blocked_users") as ArrayList<Long>)

                if (blockUnblock) {
                    // A non-numeric sender id is recorded as 0. add appends without checking
                    // whether the id is already there.
                    blockedBy.add(senderId.toLongOrNull() ?: 0)
                    roomData.put("blocked_users", blockedBy)
                    getPrivateChatsRef().document(roomId)
                        .update(myUserId, roomData)

                } else {
                    // ArrayList.remove removes only the first matching entry.
                    blockedBy.remove(senderId.toLongOrNull() ?: 0)
                    roomData.put("blocked_users", blockedBy)
                    getPrivateChatsRef().document(roomId)
                        .update(myUserId, roomData)
                }

            }

    }

    /**
     * Detaches the three private-chat listeners. The fields still hold the detached registrations
     * afterwards.
     */
    fun removePrivateChatListeners() {
        isBlockedListener?.remove()
        privateMessageListener?.remove()
        chatRoomDataListener?.remove()
    }

    var privateMessageListener: ListenerRegistration? = null
    fun getPrivateMessagesRef(
        roomId: String,
        amIReadLastMessage: Boolean,
        callback: (querySnapshot: QuerySnapshot) -> Unit
    ) {

        // Messages come oldest first by their epoch-millisecond date. Snapshots that are null
        // because of an error are dropped.
        privateMessageListener =
            getPrivateChatsRef().document(roomId).collection("messages")
                .orderBy("date")
                .addSnapshotListener { snapshot, _ ->
                    if (snapshot != null) {
                        callback(snapshot)
                    }
                }
    }

    var isBlockedListener: ListenerRegistration? = null
    fun isBlocked(roomId: String, senderId: String, myUserId: String, callback: (Boolean?) -> Unit) {
        // Live check of whether myUserId's blocked_users list contains the sender. The callback
        // gets null when the room, the member map or the list is missing, and a non-numeric sender
        // is checked as 0.
        isBlockedListener = getPrivateChatsRef().document(roomId).addSnapshotListener { snapshot, _ ->

            val blockedBy =
                (snapshot?.data?.get(myUserId) as? java.util.HashMap<*, *>)?.get("blocked_users") as? java.util.ArrayList<Long>

                callback( blockedBy?.contains(senderId.toLongOrNull()?:0))

        }

    }

    var chatRoomDataListener: ListenerRegistration? = null
    fun getRoomDataSnapshot(roomName: String, callback: (HashMap<String, Any>?) -> Unit) {
         chatRoomDataListener?.remove()
         // The callback gets null on an error or when the room document does not exist.
         chatRoomDataListener = getPrivateChatsRef().document(roomName)
            .addSnapshotListener { value, error ->
                callback((value?.data as HashMap<String, Any>?))
            }

    }


    fun getStatusRoomMute(roomId: String, userId: String, callback: (Boolean) -> Unit) {
        getPrivateChatsRef().document(roomId)
            .get()
            .addOnSuccessListener { documentSnapshot ->
                var isRoomMute =
                    (documentSnapshot.data?.get(userId) as java.util.HashMap<*, *>)["is_room_muted"]
                callback(isRoomMute as Boolean)
            }
    }

    fun deletePrivateChat(roomId: String, msgId: String) {
        // Deletes only the message. The room's lastMessage fields stay as they were, and
        // resetLastMessage rewrites them.
        getPrivateChatsRef()
            .document(roomId)
            .collection("messages")
            .document(msgId)
            .delete()
    }

    fun resetLastMessage(roomId: String, data: HashMap<String, *>) {
        // data must have the message shape written by sendChatMsg (id, sender_id, date, text). Any
        // missing key is written as null.
        getPrivateChatsRef()
            .document(roomId)
            .update(
                mapOf(
                    "lastMessageId" to data["id"],
                    "lastMessageSenderId" to data["sender_id"],
                    "lastMessageTimeStamp" to data["date"],
                    "lastMessageText" to data["text"]
                )
            )
    }

    fun editPrivateChat(roomId: String, chatText: String, msgId: String?) {
        // A null msgId does nothing. The room's lastMessageText is not changed by this edit.
        if (msgId != null) {
            getPrivateChatsRef()
                .document(roomId)
                .collection("messages")
                .document(msgId)
                .update(
                    "text", chatText
                )
        }

    }

    // Counts rooms whose last message came from someone else and differs from the user's last read message
    fun getUnreadChatRoomsFromFireBase(userId: Long, callback: (num: Int) -> Unit): ListenerRegistration {
        // userId is a Long so it matches the Long values getOrCreateRoom stores in userIds.
        val chatRooms = getPrivateChatsRef()
            .whereEqualTo("type", "people")
            .whereArrayContains("userIds", userId)

        // The registration is returned instead of kept in a field, so the caller owns it and must
        // remove it.
        return chatRooms.addSnapshotListener { querySnapshot, _ ->
            var count2 = 0
            // A null snapshot (error) or no rooms reports 0.
            if ((querySnapshot?.documents?.size ?: 0) > 0) {

                for (j in 0 until (querySnapshot?.documents?.size ?: 0)) {
                    val data = querySnapshot?.documents?.get(j)?.data
                    val latestMessageSenderId = (data?.get("lastMessageSenderId") as? Long)
                    val latestMessageId = data?.get("lastMessageId") as? String
                    val lastReadMessage =
                        ((data?.get(userId.toString()) as? HashMap<*, *>)?.get("last_read_message") as? String)
                    // Example for user 3: a room with last sender 8, lastMessageId "b" and
                    // last_read_message "a" counts. With last_read_message "b" it does not, and
                    // with sender 3 it does not. A room whose last_read_message is null or empty
                    // is never counted.
                    if (!lastReadMessage.isNullOrEmpty()) {
                        if (latestMessageSenderId == null || latestMessageSenderId != userId) {
                            if (lastReadMessage != latestMessageId) {
                                count2 += 1
                            }
                        }
                    }

                }
                callback(count2)

            } else {
                callback(count2)
            }


        }
    }

    /**
     * senderId is the key of the member map that gets the new last_read_message. If the room has
     * no map under that key, the field is updated to null.
     */
    fun updateLatestMessageAsSeen(roomId: String, senderId: String, lastReadMsgId: String) {
        getPrivateChatsRef().document(roomId)
            .get()
            .addOnSuccessListener {
                val listMessageData =
                    it.data?.get(senderId) as? HashMap<String, Any>
                listMessageData?.put("last_read_message", lastReadMsgId)
                getPrivateChatsRef().document(roomId)
                    .update(senderId, listMessageData)
            }
    }

    fun getMessagesRef(roomId: String, callback: (querySnapshot: QuerySnapshot, String) -> Unit) {

    }
}
